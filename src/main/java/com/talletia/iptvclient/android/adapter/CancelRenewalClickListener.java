/*
 * Handles taps on a row's unsubscribe button. It builds a ConfirmDialog from the common confirm
 * layout with a CancelRenewalCallback that carries this listener, then fills the title, message
 * and button texts from string resources.
 */
package com.talletia.iptvclient.android.adapter;

import android.view.View;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.model.ConsumeRecord;
import com.talletia.iptvclient.common.uiframe.ConfirmDialog;

class CancelRenewalClickListener implements View.OnClickListener {

    final SubscriptionAdapter2 adapter;
    /**
     * Record whose product, content and column codes the confirm callback later sends to the
     * server.
     */
    final ConsumeRecord item;

    CancelRenewalClickListener(SubscriptionAdapter2 adapter, ConsumeRecord item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        try{
            // The adapter's context must be able to host a dialog; any exception while building it
            // is caught and only logged.
            ConfirmDialog confirmDialog = new ConfirmDialog(adapter.context, R.style.FullScreenDialog, R.layout.common_confirm_dialog, 0, R.id.common_confirm_dlg_title,
                    R.id.common_confirm_dlg_content, R.id.more_logout_dialog_ok, R.id.more_logout_dialog_cancel, new CancelRenewalCallback(this));
            confirmDialog.setTitle(adapter.context.getResources().getString(R.string.common_delete_confirm));
            confirmDialog.setMessage(adapter.context.getResources().getString(R.string.cancel_sub_order_content));
            confirmDialog.setPositiveText(adapter.context.getResources().getString(R.string.common_ok));
            confirmDialog.setNegativeText(adapter.context.getResources().getString(R.string.common_cancel));
        }catch (Exception ex){
            Logger.error("AdapterSubscription",ex.getMessage());
        }
    }

}
