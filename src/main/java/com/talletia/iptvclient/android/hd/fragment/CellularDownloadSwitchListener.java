/*
 * Reacts to the mobile network download switch on DownloadSetFragmentHD. Turning it on stores 1 at
 * once. Turning it off stores nothing yet and shows a confirmation dialog instead.
 * CellularConfirmListener then stores 0, or CellularCancelListener stores 1 and turns the switch
 * back on.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.dialogs.CommonDialog;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.android.ui.ShSwitchView;

class CellularDownloadSwitchListener implements ShSwitchView.SwitchListener
{
    /**
     * The dialog listeners read this through their parent field to reach floatViewSwitch.
     */
    final DownloadSetFragmentHD fragment;

    CellularDownloadSwitchListener(DownloadSetFragmentHD downloadSetFragment)
    {
        fragment = downloadSetFragment;
    }

    @Override
    public void onSwitchChanged(boolean isOpen) {
        if (isOpen)
        {
            DownloadSettings.getInstance().setMobileNetworkDownload(1);
        } else
        {
            android.content.Context context = fragment.getActivity();
            final CommonDialog cellularDialog = new CommonDialog(context);
            // Outside touches and back are both turned off here, so the user has to answer with
            // one of the two buttons.
            cellularDialog.setCanceledOnTouchOutside(false);
            cellularDialog.setCancelable(false);
            cellularDialog.setTitle(com.iptvclient.android.fastway.R.string.change_confirm);
            cellularDialog.setMessageId(com.iptvclient.android.fastway.R.string.permit_2G_3G_network_download_confirm);
            cellularDialog.setPositiveButton(R.string.confirm, new CellularConfirmListener(this));

            cellularDialog.setNegativeButton(com.iptvclient.android.fastway.R.string.common_cancel,
                    new CellularCancelListener(this));
            cellularDialog.show();
        }
    }

}
