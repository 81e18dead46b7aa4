/*
 * Per-index tab callbacks: a boolean intercept query and a selection notice.
 */
package com.talletia.iptvclient.android.widget;

public interface TabChangeListener {
  boolean onIntercept(int index);

  void onSelected(int index);
}
