/*
 * Handles a tap on a subscription's cancel link. It measures whole days from the stored start time
 * to now and, only past 15 days, builds a ConfirmDialog whose confirm goes to
 * CancelDialogCallback. Otherwise it shows a limit toast. Any exception is logged and swallowed,
 * so a bad date never reaches the caller.
 */
package com.talletia.iptvclient.android.adapter;

import android.text.TextUtils;
import android.view.View;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.utils.DateUtils;
import com.talletia.iptvclient.android.model.SubscriptionItem;
import com.talletia.iptvclient.common.uiframe.ConfirmDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

class SubscriptionCancelListener implements View.OnClickListener {
    final SubscriptionAdapter adapter;
    final String columnCode;
    final String programCode;
    final SubscriptionItem item;

    /**
     * The orderTime parameter is stored as columnCode, so from SubscriptionAdapter columnCode
     * holds the end time and programCode holds the start time.
     */
    SubscriptionCancelListener(SubscriptionAdapter adapter, String orderTime, String programCode, SubscriptionItem item) {
        this.adapter = adapter;
        this.columnCode = orderTime;
        this.programCode = programCode;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        try {
            String time = "";
            Date date = new Date();    // 获取当前时间
            // The start time is parsed with this same pattern passed to DateUtils, so it has to be
            // in "dd/MM/yyyy HH:mm" form.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            time = sdf.format(date);    // 把当前时间按照格式化处理
            // Requires an end time, through columnCode, before any check runs; without one the tap
            // does nothing.
            if (!TextUtils.isEmpty(time) && !TextUtils.isEmpty(columnCode)) {
                // Floors seconds to hours and then hours to days, so 1,360,800 s gives 378 h, then
                // 15 days and a toast, while 1,382,400 s gives 384 h, then 16 days and the dialog.
                Double timeELellapsed = Math.floor(Double.valueOf(String.valueOf(DateUtils.getDurationSeconds(programCode, time, "dd/MM/yyyy HH:mm", 1))) / 3600);
                timeELellapsed = Math.floor(timeELellapsed / 24);                   // 天
                if (timeELellapsed > 15) {
                    try {
                        ConfirmDialog confirmDialog = new ConfirmDialog(adapter.context, R.style.FullScreenDialog, R.layout.common_confirm_dialog,
                                0, R.id.common_confirm_dlg_title, R.id.common_confirm_dlg_content, R.id.more_logout_dialog_ok, R.id.more_logout_dialog_cancel,
                                new CancelDialogCallback(this));
                        confirmDialog.setTitle(adapter.context.getResources().getString(R.string.common_delete_confirm));
                        confirmDialog.setMessage(adapter.context.getResources().getString(R.string.cancel_sub_order_content));
                        confirmDialog.setPositiveText(adapter.context.getResources().getString(R.string.common_ok));
                        confirmDialog.setNegativeText(adapter.context.getResources().getString(R.string.common_cancel));
                    } catch (Exception e) {
                        Logger.error("AdapterSubscription", e.getMessage());
                    }
                } else {
                    // Covers 15 days or fewer, which includes a start time in the future, where
                    // the count is negative.
                    ToastMessenger.getInstance().showText(adapter.context.getResources().getString(R.string.order_cancel_limit));
                }
            }
        } catch (Exception exception) {
            Logger.error("AdapterSubscription", exception.getMessage());
        }
    }
}
