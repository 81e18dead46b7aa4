/*
 * Keeps the confirm-password controls of ForgetPasswordFirstFragmentHD in step with edits. The
 * clear icon is shown only for non-empty text, the earlier confirm result is hidden, and the next
 * button state is recomputed after each change.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ForgetPasswordCodeWatcher implements TextWatcher
{

    final ForgetPasswordFirstFragmentHD fragment;

    ForgetPasswordCodeWatcher(ForgetPasswordFirstFragmentHD fragment)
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

    @Override
    public void afterTextChanged(Editable s)
    {
        // Show or hide clear button.
        if (s.length() > 0)
        {
            fragment.confirmPasswordClearImage.setVisibility(View.VISIBLE);
        }
        else
        {
            fragment.confirmPasswordClearImage.setVisibility(View.GONE);
        }

        // Any edit makes the last confirm check stale, so its result text is hidden right away.
        fragment.confirmPasswordResultText.setVisibility(View.GONE);

        // Update next button state.
        fragment.updateNextButtonState();
    }
}
