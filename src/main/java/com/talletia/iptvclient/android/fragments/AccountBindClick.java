/*
 * Click handler for the account-info fragment's bind control, choosing its path from the
 * fragment's isBound flag. With no bound account it opens the QR-code scan guide screen for a
 * result. With a bound account it builds a confirmation dialog whose confirm action is a
 * UserBindStarter holding this listener.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.Intent;
import android.view.View;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.QRCodeScanGuideActivity;
import com.talletia.iptvclient.common.uiframe.ConfirmDialog;

class AccountBindClick
    implements View.OnClickListener
{

    /**
     * Owning fragment; onClick reads its isBound flag and boundAccount value.
     */
    final AccountInfoFragment fragment;

    AccountBindClick(AccountInfoFragment accountInfoFragment)
    {
        fragment = accountInfoFragment;
    }

    @Override
    public void onClick(View view)
    {
        if (!fragment.isBound)
        {
            Intent intent = new Intent(fragment.getActivity(), QRCodeScanGuideActivity.class);
            // The "purpose" extra of "bindaccount" tells the scan screen which flow it serves.
            intent.putExtra("purpose", "bindaccount");
            // The request is started on the activity with request code 0, so the result reaches
            // the activity's onActivityResult.
            fragment.getActivity().startActivityForResult(intent, 0);
        } else
        {
            ConfirmDialog confirmDialog = new ConfirmDialog(fragment.getActivity(), R.style.FullScreenDialog, R.layout.common_confirm_dialog, 0, R.id.common_confirm_dlg_title, R.id.common_confirm_dlg_content, R.id.more_logout_dialog_ok, R.id.more_logout_dialog_cancel, new UserBindStarter(this));
            // The for_sure_head resource is a format pattern, and boundAccount fills its
            // placeholder.
            String message = String.format(fragment.getResources().getString(R.string.for_sure_head), new Object[] {
                fragment.boundAccount
            });
            confirmDialog.setTitle(fragment.getResources().getString(R.string.account_unbind_account));
            confirmDialog.setMessage(message);
            confirmDialog.setPositiveText(fragment.getResources().getString(R.string.common_ok));
            confirmDialog.setNegativeText(fragment.getResources().getString(R.string.common_cancel));
        }
    }
}
