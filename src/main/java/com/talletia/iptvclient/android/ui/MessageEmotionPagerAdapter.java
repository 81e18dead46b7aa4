/*
 * Pages the emotion list from EmojiManager through a ViewPager, 24 per page in an 8-column
 * GridView, and edits the given EditText. All page GridViews are built once in the constructor and
 * reused; instantiateItem and destroyItem only attach and detach them. Each cell gets a click
 * listener, except items of type 9999. Those get a touch listener that sets repeating while
 * pressed, and on release clears it and the Handler's pending messages of what 82. insertEmotion
 * and deleteEmotion edit the text at the input's cursor.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.iptvclient.android.fastway.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息表情viewpager适配器
 */
public class MessageEmotionPagerAdapter extends PagerAdapter {

	/** 表情页数，每页最多24个 */
	private int pageCount;

	/** 表情列表 */
	private List<EmotionItem> emotions;

	/** ViewPager的页 */
	private List<View> views;

	/** 输入框 */
	private EditText inputEdit;

	/** LayoutInflater布局渲染器 */
	private LayoutInflater inflater;

	/** 表情管理器 */
	private EmojiManager emotionManager;

	private Context context; // 上下文

	/** 是否正在按住删除键 */
	boolean repeating = false;
	/**
	 * Handler supplied by the caller. Its queued messages with what 82 are removed when a press
	 * ends.
	 */
	Handler handler;

	/**
	 * 表情适配器构造函数
	 * 
	 * @param context
	 * @param inputEdit
	 * @param h
	 */
	public MessageEmotionPagerAdapter(Context context, EditText inputEdit, Handler h) {
		this.context = context;
		this.inputEdit = inputEdit;
		this.handler = h;
		// initPages must run first, because it creates views and sets the pageCount that the loop
		// reads.
		initPages(context);
		// With no emotions, pageCount stays 0, so no pages are built and getCount returns 0.
		for (int i = 0; i < pageCount; i++) {
			GridView gridView = new GridView(context);
			gridView.setNumColumns(8);// 8列
			gridView.setAdapter(new EmotionGridAdapter(i));// 适配器
			views.add(gridView);
		}
	}

	@Override
	public int getCount() {
		return pageCount;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page's key object is its GridView itself, so an identity comparison is enough.
		return view == object;
	}

	/**
	 * Only detaches the view. It stays in views and is re-added by a later instantiateItem.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {// 初始化ViewPager中的view
		View view = views.get(position);
		container.addView(view);
		return view;
	}

	/**
	 * 初始化页面
	 * 
	 * @param context
	 */
	private void initPages(Context context) {
		emotionManager = EmojiManager.getInstance();
		inflater = LayoutInflater.from(context);
		emotions = new ArrayList<EmotionItem>();
		emotions = emotionManager.getFaceItems();
		views = new ArrayList<View>();
		int size = emotions.size();
		if (size == 0) {
			return;
		} else {
			// Rounds up: 50 emotions give 50 / 24 = 2 with remainder 2, so 3 pages.
			pageCount = size / 24;
			if (size % 24 == 0) {
				pageCount = pageCount;
			} else {
				pageCount = pageCount + 1;
			}
		}
	}

	/**
	 * Touch listener for the press-and-hold cell. It returns true for every event so this view
	 * keeps receiving the gesture through ACTION_UP.
	 */
	class EmotionTouchListener implements View.OnTouchListener {
		final MessageEmotionPagerAdapter outer = MessageEmotionPagerAdapter.this;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Each press starts a new AnimationTickThread, which is given this listener.
				repeating = true;
				(new AnimationTickThread(this)).start();
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				repeating = false;
				// Removes messages with what 82 that are still queued on the shared handler.
				handler.removeMessages(82); // 删除重复消息
				break;
			}
			return true;
		}

	}

	public class EmotionGridAdapter extends BaseAdapter {
		final MessageEmotionPagerAdapter outer = MessageEmotionPagerAdapter.this;
		ViewHolder holder = null;
		ArrayList<EmotionItem> lists = new ArrayList<EmotionItem>(); // 本页显示的表情

		/**
		 * 选项适配器构造函数
		 * 
		 * @param page
		 */
		public EmotionGridAdapter(int page) {
			// Page p holds emotions p*24 to p*24+23, cut off at the list end. For 50 emotions,
			// page 2 holds indices 48 and 49.
			for (int i = page * 24; i < page * 24 + 24; i++) {
				if (i == emotions.size())
					break;
				lists.add(emotions.get(i));
			}
		}

		@Override
		public int getCount() {
			return lists == null ? 0 : lists.size();

		}

		@Override
		public Object getItem(int position) {
			return lists == null ? null : lists.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.message_emotion_item, null);
				holder.layout = (LinearLayout) convertView.findViewById(R.id.ll_message_emotion_bar);
				holder.icon = (ImageView) convertView.findViewById(R.id.message_emotion_image);
				int windowWidth = context.getResources().getDisplayMetrics().widthPixels;
				// Cell width splits the screen width, less 64 px, into 8 columns, and the height
				// is 1.3 times the width. A 1080 px screen gives (1080 - 64) / 8 = 127 wide and
				// 127 * 13 / 10 = 165 high.
				int width = (windowWidth - 64) / 8;// 控件宽，8列
				int height = width * 13 / 10;

				AbsListView.LayoutParams lp = new AbsListView.LayoutParams(width, height);// 布局属性
				convertView.setLayoutParams(lp);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			EmotionItem item = lists.get(position);

			holder.icon.setImageDrawable(item.getIcon());
			// Recycled cells may still carry either listener, so each branch clears the other one
			// before setting its own.
			if (item.getType() == 9999) {
				holder.layout.setOnClickListener(null);
				holder.layout.setOnTouchListener(new EmotionTouchListener());
			} else {
				holder.layout.setOnTouchListener(null);
				holder.layout.setOnClickListener(new EmotionClickListener(this, position));
			}

			return convertView;
		}

		private class ViewHolder {
			LinearLayout layout;
			ImageView icon;
		}
	}

	/**
	 * 插入表情
	 * 
	 * @param emotionText
	 */
	void insertEmotion(String emotionText) {
		// getSelectionStart returns -1 when there is no cursor, which falls into the append
		// branch.
		int selection = inputEdit.getSelectionStart();
		// Only a cursor strictly inside the text inserts in place, padded with one space on each
		// side.
		if (selection > 0 && selection < inputEdit.getText().toString().length()) { // 光标在输入框的中间

			inputEdit.getEditableText().insert(selection, " " + emotionText + " ");
			// Moves the cursor past the emotion and both spaces. Inserting "[ab]" at 3 moves it to
			// 3 + 4 + 2 = 9.
			selection += emotionText.length() + 2;
		} else {
			// A cursor at 0 or absent appends at the end with no space; a cursor at the end
			// appends with a leading space.
			if (selection <= 0) {
				inputEdit.append(emotionText);
			} else {
				inputEdit.append(" " + emotionText);
			}
			selection = inputEdit.getText().length();
		}
		// The whole text is rebuilt through replaceWithFaces, then the cursor computed above is
		// restored.
		inputEdit.setText(EmojiManager.getInstance().replaceWithFaces(inputEdit.getText().toString()));
		inputEdit.setSelection(selection);
	}

	/**
	 * 删除表情
	 */
	final void deleteEmotion() {
		int selection = inputEdit.getSelectionStart();
		// Nothing is deleted when the cursor is at the start or absent.
		if (selection > 0) {
			String text = inputEdit.getText().toString();
			if (TextUtils.isEmpty(text))
				return;
			String preString = text.substring(0, selection);
			// If indexOfText gives an index in the text before the cursor, everything from there
			// to the cursor is removed. On -1, only the single character before the cursor is
			// removed.
			int begin = EmojiManager.getInstance().indexOfText(preString);
			if (begin != -1) {
				inputEdit.getEditableText().delete(begin, selection);
			} else {
				inputEdit.getEditableText().delete(preString.length() - 1, selection);
			}
		}
	}

}
