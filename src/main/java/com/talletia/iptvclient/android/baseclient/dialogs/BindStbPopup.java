/*
 * Bottom-anchored popup that asks the user to confirm pairing a set-top box. The constructor
 * inflates the layout, shows the user ID, and wires the cancel and pair buttons to separate
 * listener classes, which read back this popup's package-private listener and deviceId.
 * showWithDim slides the popup in from the bottom and halves the host window's alpha. The dismiss
 * override sets alpha back to 1, so a close through dismiss undoes the dim. Both alpha changes
 * apply only when the context is a FragmentActivity.
 */
package com.talletia.iptvclient.android.baseclient.dialogs;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

/**
 * 机顶盒配对的popup window
 *
 */

public class BindStbPopup extends PopupWindow {

  /**
   * Package-private so BindStbPairListener can call onPair. It may be null, and then the pair
   * button does nothing.
   */
  BindStbListener listener = null;

  /**
   * 设备ID
   */
  String deviceId;

  /**
   * 用户ID
   */
  private String userId;

  private View rootView;

  private TextView userIdText;

  private TextView pairButton;

  private TextView cancelButton;

  private Context context;

  /**
   * 绑定机顶盒的popWindow构造函数，用于绑定机顶盒使用
   */
  public BindStbPopup(Context context, String deviceId,
                      String userId, BindStbListener bindSTBListener) {
    super(context);
    this.context = context;
    this.deviceId = deviceId;
    this.userId = userId;
    this.listener = bindSTBListener;
    LayoutInflater inflater =
        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflated without a parent; the window size is set explicitly just below.
    rootView = inflater.inflate(R.layout.stbmgr_popup_bindstb, null);
    setContentView(rootView);
    setWidth(ViewGroup.LayoutParams.FILL_PARENT);
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    // A background drawable is set so that, with outside touch and focus on, a tap outside or the
    // Back key can close the popup; the empty BitmapDrawable draws nothing.
    setBackgroundDrawable(new BitmapDrawable());
    setOutsideTouchable(true);
    setFocusable(true);
    // 设置动画效果 //
    this.setAnimationStyle(R.style.mypopwindow_anim_bottom_up);
    // Views must be bound before listeners, because bindListeners uses the button fields that
    // bindViews fills.
    bindViews();
    bindListeners();
  }

  /**
   * 初始化控件
   */
  private void bindViews() {
    userIdText = (TextView) rootView.findViewById(R.id.txt_userid);
    userIdText.setText(userId);
    pairButton = (TextView) rootView.findViewById(R.id.txt_pair);
    cancelButton = (TextView) rootView.findViewById(R.id.txt_cancel);
    ViewStyler.scale(userIdText);
    ViewStyler.scale(pairButton);
    ViewStyler.scale(cancelButton);
    ViewStyler.scale(rootView.findViewById(R.id.fl_bindstb_title));
    ViewStyler.scale(rootView.findViewById(R.id.txt_confrim_binddevice));
    ViewStyler.scale(rootView.findViewById(R.id.line));
    ViewStyler.scale(rootView.findViewById(R.id.ll_confirm_btn));
  }

  private void bindListeners() {

    cancelButton.setOnClickListener(new BindStbCancelListener(this));

    pairButton.setOnClickListener(new BindStbPairListener(this));
  }

  /**
   * 在底部弹出popWindow并调暗背景
   */
  public void showWithDim(View anchor) {
    // Shown first, then the host window is dimmed to alpha 0.5; dismiss brings it back to 1.
    showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    if (context instanceof android.support.v4.app.FragmentActivity) {
      WindowManager.LayoutParams lp =
          ((android.support.v4.app.FragmentActivity) context).getWindow().getAttributes();
      lp.alpha = 0.5f;
      ((android.support.v4.app.FragmentActivity) context).getWindow().setAttributes(lp);
    }
  }

  @Override
  public void dismiss() {
    // Alpha is restored before super.dismiss closes the window. This override runs for the cancel
    // and pair buttons as well as for outside taps and Back.
    if (context instanceof android.support.v4.app.FragmentActivity) {
      WindowManager.LayoutParams lp =
          ((android.support.v4.app.FragmentActivity) context).getWindow().getAttributes();
      lp.alpha = 1f;
      ((android.support.v4.app.FragmentActivity) context).getWindow().setAttributes(lp);
    }
    super.dismiss();
  }

  /**
   * Implemented by the caller to receive the device ID when the user confirms pairing; it is
   * called after the popup has closed.
   */
  public interface BindStbListener {
    void onPair(String deviceId);
  }
}
