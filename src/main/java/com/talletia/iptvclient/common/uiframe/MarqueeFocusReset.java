/*
 * Ends a TextViewMarqueeNoFocus's scrolling after its last marquee round: when onRoundEnd reports
 * zero remaining, the text is ellipsized at the end and made unfocusable. The other two callbacks
 * do nothing.
 */
package com.talletia.iptvclient.common.uiframe;

import android.text.TextUtils;

class MarqueeFocusReset implements ClickMarqueeTextView.MarqueeCallback {

    final TextViewMarqueeNoFocus textView;

    MarqueeFocusReset(TextViewMarqueeNoFocus textView) {
        this.textView = textView;
    }

    @Override
    public void secondstart(int remainder) {
    }

    @Override
    public void finished(int remainder) {
    }

    @Override
    public void onRoundEnd(int remainder) {
        if (remainder == 0) {
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setFocusable(false);
        }
    }
}
