package com.talletia.iptvclient.common.uiframe;

/**
 * Hears which button of a CommonConfirmDialog was pressed, by the button's view id.
 */
public interface DialogCallBack
{
    void onClick(int resID);
}
