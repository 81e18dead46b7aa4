/*
 * Handles a tap on one cell of an emotion grid by looking up the item at the stored position and
 * either deleting or inserting through the grid's outer object.
 */
package com.talletia.iptvclient.android.ui;

import android.view.View;

class EmotionClickListener implements View.OnClickListener {
    
	EmotionClickListener(MessageEmotionPagerAdapter.EmotionGridAdapter holder, int position) {
		this.holder = holder;
		this.position = position;
	}

	public void onClick(View view) {
	        // The item is looked up by position at click time, so if the list changes after
	        // binding, a tap reaches whatever item now sits at that index.
	        EmotionItem item = holder.lists.get(position);
	        // 9999 marks the delete key
	        if(item.getType() == 9999)
	        {
	        	holder.outer.deleteEmotion();
	        }
	        else
	        {
	        	// Any other type inserts the item's code string.
	        	holder.outer.insertEmotion(item.getCode());
	        }
	}

	final MessageEmotionPagerAdapter.EmotionGridAdapter holder;
	final int position;
	
}
