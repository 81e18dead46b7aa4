/*
 * Builds a tab cell in code: a 180 dp wide vertical column, centered in the frame, holding a 27 dp
 * icon above an 18 sp label. Selecting swaps in the selected icon, a black label and a white
 * column background. Deselecting restores the normal icon and uses the fastway label and
 * background colors. Position starts at -1 until setPosition assigns it, and assigning 0 also
 * selects the tab.
 */
package com.talletia.iptvclient.android.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.saiwubigkoo.pickerview.R;

public class TabItemView extends FrameLayout {
  private Context context;
  private int normalIconRes;
  private int selectedIconRes;
  private ImageView icon;
  private TextView label;
  private int position;
  private LinearLayout container;

  public TabItemView(Context context, AttributeSet attrs, int defStyleAttr, int
      normalIconRes, int selectedIconRes, CharSequence content) {
    super(context, attrs, defStyleAttr);
    // Set before init so getPosition reports -1 until setPosition is called.
    position = -1;
    init(context, normalIconRes, selectedIconRes, content);
  }

  public TabItemView(Context context, int normalIconRes, int selectedIconRes, CharSequence content) {
    // Chains through the AttributeSet constructor with null attributes and default style 0.
    this(context, null, normalIconRes, selectedIconRes, content);
  }

  public TabItemView(Context context, AttributeSet attrs, int normalIconRes, int selectedIconRes,
      CharSequence content) {
    this(context, attrs, 0, normalIconRes, selectedIconRes, content);
  }

  /**
   * The initial look is the normal icon with a white label and no column background.
   * setSelected(false) later applies different unselected colors.
   */
  private void init(Context context, int normalIconRes, int selectedIconRes, CharSequence content) {
    this.context = context;
    this.normalIconRes = normalIconRes;
    this.selectedIconRes = selectedIconRes;
    container = new LinearLayout(context);
    container.setOrientation(LinearLayout.VERTICAL);
    container.setGravity(Gravity.CENTER);
    // dp values are converted to pixels with the current display metrics, so sizes stay consistent
    // across screen densities.
    int width = (int) android.util.TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180.0f, getResources()
            .getDisplayMetrics());
    LayoutParams params = new LayoutParams(width, LayoutParams.MATCH_PARENT);
    params.gravity = Gravity.CENTER;
    container.setLayoutParams(params);
    icon = new ImageView(context);
    width = (int) android.util.TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27.0f, getResources()
            .getDisplayMetrics());
    LinearLayout.LayoutParams lpIcon = new LinearLayout.LayoutParams(width, width);
    icon.setImageResource(this.normalIconRes);
    icon.setLayoutParams(lpIcon);
    container.addView(icon);
    label = new TextView(context);
    label.setText(content);
    LinearLayout.LayoutParams lpLabel = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    lpLabel.topMargin = (int) android.util.TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, getResources()
            .getDisplayMetrics());
    // Without a unit argument, TextView treats 18 as scaled pixels.
    label.setTextSize(18.0f);
    label.setTextColor(ContextCompat.getColor(context, R.color.white));
    label.setLayoutParams(lpLabel);
    container.addView(label);
    addView(container);
  }

  @Override
  public void setSelected(boolean selected) {
    // Calls super first so isSelected and the drawable state match the icon and colors applied
    // below.
    super.setSelected(selected);
    if (selected) {
      icon.setImageResource(selectedIconRes);
      label.setTextColor(ContextCompat.getColor(context, R.color.black));
      container.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
    } else {
      icon.setImageResource(this.normalIconRes);
      // Unselected colors come from the fastway R class, while selected ones come from the R class
      // imported at the top.
      label.setTextColor(ContextCompat.getColor(context, com.iptvclient.android.fastway.R.color
          .account_text_color_hd));
      container.setBackgroundColor(ContextCompat.getColor(context, com.iptvclient.android.fastway.R.color.common_column_bg));
    }
  }

  public void setPosition(int position) {
    this.position = position;
    // Only position 0 auto-selects. Any other position leaves the current selected state
    // unchanged.
    if (position == 0) setSelected(true);
  }

  public int getPosition() {
    return position;
  }
}
