package com.talletia.iptvclient.common.uiframe;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The two-button ConfirmDialog for callers that take the pressed button's id: confirm reports the
 * OK button's id, cancel (button or back key) the cancel button's id.
 */
public class CommonConfirmDialog extends ConfirmDialog
{
    public CommonConfirmDialog(Context context, int windowStyle, int layoutId, int frameLayoutId, int titleId,
            int msgId, final int okBtnId, final int cancelBtnId, final DialogCallBack callBack)
    {
        super(context, windowStyle, layoutId, frameLayoutId, titleId, msgId, okBtnId, cancelBtnId,
                new DialogCallback()
                {
                    @Override
                    public void onConfirm()
                    {
                        callBack.onClick(okBtnId);
                    }

                    @Override
                    public void onCancel()
                    {
                        callBack.onClick(cancelBtnId);
                    }

                    @Override
                    public ViewGroup.LayoutParams getLayoutParams()
                    {
                        return null;
                    }
                });
    }
}
