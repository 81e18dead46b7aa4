/*
 * When run, clicks the child of the bar's tab container at the stored index.
 */
package com.talletia.iptvclient.android.widget;

class DelayedClickRunnable implements Runnable {
  final BottomBar bar;
  final int index;

  DelayedClickRunnable(BottomBar bar, int index) {
    this.bar = bar;
    this.index = index;
  }

  @Override
  public void run() {
    bar.tabContainer.getChildAt(index).performClick();
  }
}
