/*
 * Applies MessageToaster's shared background resource and text colour to the message view,
 * skipping either one while it is zero; the container is left as built.
 */
package com.talletia.iptvclient.common.uiframe;

import android.widget.LinearLayout;
import android.widget.TextView;

final class ToastStyler implements CustomToast.ToastStyleCallback {
    @Override
    public void decorate(LinearLayout container, TextView messageContainer) {
        if (MessageToaster.backgroundRes != 0) {
            messageContainer.setBackgroundResource(MessageToaster.backgroundRes);
        }
        if (MessageToaster.textColor != 0) {
            messageContainer.setTextColor(MessageToaster.textColor);
        }
    }
}
