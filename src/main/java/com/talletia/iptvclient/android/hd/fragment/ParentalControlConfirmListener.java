/*
 * Sends the parental-control change shown in the current child fragment to the parent fragment's
 * callback: the selected limit level in mode 1, or the new limit password in mode 2. Any other
 * mode does nothing.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;
import android.view.View.OnClickListener;

import com.talletia.androidsdk.common.config.ConfigStore;

class ParentalControlConfirmListener implements OnClickListener {

    final ParentalControlFragmentHD parentalControlFragment;

    ParentalControlConfirmListener(ParentalControlFragmentHD fragment) {
        parentalControlFragment = fragment;
    }

    public void onClick(View view) {
        if (parentalControlFragment.currentMode == 1) {
            LevelModificationFragmentHD fragment = (LevelModificationFragmentHD) parentalControlFragment
                    .getChildFragmentManager().findFragmentByTag(
                            "LevelModificationFragment");

            // The IsShowBlockTitle config value chooses the callback form: "1" uses the
            // two-argument call, and any other value, or none, adds an empty third argument.
            if ("1".equals(ConfigStore.getValue("IsShowBlockTitle"))) {
                parentalControlFragment.callback(
                        "changeLimitLevel",
                        String.valueOf(fragment.getSelectedLevel()));
            } else {
                parentalControlFragment.callback(
                        "changeLimitLevel",
                        String.valueOf(fragment.getSelectedLevel()), "");
            }
        } else if (parentalControlFragment.currentMode == 2) {
            // This needs a child fragment added under this tag; findFragmentByTag returns null
            // otherwise.
            ChangePwdFragmentHD fragment = (ChangePwdFragmentHD) parentalControlFragment
                    .getChildFragmentManager().findFragmentByTag(
                            "ChangePwdFragment");

            // Nothing is sent when checkPassword fails, and the inputs are kept for correction; on
            // success the inputs are cleared right after the callback, before any server reply.
            if (fragment.checkPassword()) {
                parentalControlFragment.callback(
                        "changeLimitPassword", fragment.getNewPassword(), "");
                fragment.clearInputs();
            }
        }
    }

}
