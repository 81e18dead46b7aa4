/*
 * Reacts to edits by showing fragment.phoneNumberClearImage for non-empty text and hiding it for
 * empty text, then recomputing the next button state. The icon it toggles is fixed, whatever field
 * this watcher is attached to.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ForgetPasswordPasswordWatcher implements TextWatcher {

    final ForgetPasswordFirstFragmentHD fragment;

    ForgetPasswordPasswordWatcher(ForgetPasswordFirstFragmentHD fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Nothing to do.
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        // Nothing to do.
    }

    /**
     * Unlike the new-password and confirm-password watchers, this one has no result text to hide.
     */
    @Override
    public void afterTextChanged(Editable s)
    {
        // Show or hide clear button.
        if (s.length() > 0)
        {
            fragment.phoneNumberClearImage.setVisibility(View.VISIBLE);
        }
        else
        {
            fragment.phoneNumberClearImage.setVisibility(View.GONE);
        }

        // Update next button state.
        fragment.updateNextButtonState();
    }
}
