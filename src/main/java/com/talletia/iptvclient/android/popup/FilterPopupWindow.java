/*
 * Shows a small drop-down popup offering a local or an STB download filter, with the current
 * choice in red. Taps on either option go to LocalClickListener or StbClickListener, which report
 * to the FilterListener and then close the popup. Opening dims the activity window to half alpha,
 * and FilterDismissListener restores full alpha on any close.
 */
package com.talletia.iptvclient.android.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

public class FilterPopupWindow extends PopupWindow {
    private View contentView;
    private Context context;

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    /**
     * Package-private so the click listeners can call it; when null, taps on either option do
     * nothing.
     */
    FilterListener listener;
    private TextView localText;
    private TextView stbText;
    private int contentWidth;
    private LinearLayout container;

    public interface FilterListener {
        public void onLocalSelected();
        public void onStbSelected();
    }

    public FilterPopupWindow(Context context) {
        super(context);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.download_filter_popwin, null);
        // measure(0, 0) measures with an unspecified size, which gives the content's natural width
        // that toggle uses to place the popup.
        contentView.measure(0, 0);
        contentWidth = contentView.getMeasuredWidth();
        container = contentView.findViewById(R.id.popwin_filter_llayout);
        localText = contentView.findViewById(R.id.popwin_filter_local_txtview);
        stbText = contentView.findViewById(R.id.popwin_filter_stb_txtview);
        ViewStyler.styleView(container);
        ViewStyler.styleView(localText);
        ViewStyler.styleView(stbText);
        DownloadSettings settings = DownloadSettings.getInstance();
        // The initial highlight comes from the stored download mode: 3 selects STB, and any other
        // value selects local.
        if (settings.getDownloadMode() == 3) {
            selectStb();
        }
        else {
            selectLocal();
        }
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A transparent background together with outside-touchable and focusable lets a tap
        // outside the popup close it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        setFocusable(true);
        bindListeners();
    }

    private void bindListeners() {
        setOnDismissListener(new FilterDismissListener(this));
        localText.setOnClickListener(new LocalClickListener(this));
        stbText.setOnClickListener(new StbClickListener(this));
    }

    /**
     * Only recolours the two labels; the download mode is not changed and the listener is not
     * told.
     */
    public void selectLocal() {
        localText.setTextColor(context.getResources().getColor(R.color.red));
        stbText.setTextColor(context.getResources().getColor(R.color.text_grey_new3));
    }

    public void selectStb() {
        localText.setTextColor(context.getResources().getColor(R.color.text_grey_new3));
        stbText.setTextColor(context.getResources().getColor(R.color.red));
    }

    /**
     * Opens or closes the popup from the same anchor; for the x offset, contentWidth 200, getScale
     * 1.5, anchor width 100 and dpToPx(12) of 18 give -300 + 50 + 18 = -232 pixels.
     */
    public void toggle(View anchor) {
        if (!this.isShowing()) {
            setWindowAlpha(0.5f);
            showAsDropDown(anchor,(int)(-(contentWidth * ViewStyler.getScale()) + anchor.getWidth()/2 + ViewStyler.dpToPx(12)),0);
        } else {
            dismiss();
            setWindowAlpha(1.0f);
        }
    }

    /**
     * context must be an Activity or the cast throws ClassCastException; FLAG_DIM_BEHIND is added
     * on every call, including resets to 1.0.
     */
    void setWindowAlpha(float alpha){
        WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
        params.alpha = alpha;
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(params);
    }
}
