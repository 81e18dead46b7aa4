/*
 * Sends empty message 82 to the outer handler every 250 ms for as long as the outer repeating flag
 * stays true.
 */
package com.talletia.iptvclient.android.ui;

class AnimationTickThread extends Thread {

	AnimationTickThread(MessageEmotionPagerAdapter.EmotionTouchListener holder) {
		this.holder = holder;
	}
	
	@Override
	public void run() {
		super.run();
		// The flag is read again on each pass, so clearing it ends the loop within about one 250
		// ms sleep.
		while (holder.outer.repeating) {
			holder.outer.handler.sendEmptyMessage(82);
			try {
				sleep(250);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	final MessageEmotionPagerAdapter.EmotionTouchListener holder;
}
