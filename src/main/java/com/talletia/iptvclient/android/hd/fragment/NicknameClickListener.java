/*
 * Save handler for AccountChangeNicknameFragmentHD. It hides the soft keyboard if an input method
 * is active, then asks the fragment to save the nickname.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class NicknameClickListener implements View.OnClickListener
{
    final AccountChangeNicknameFragmentHD fragment;

    NicknameClickListener(AccountChangeNicknameFragmentHD accountChangeNicknameFragment)
    {
        fragment = accountChangeNicknameFragment;
    }

    @Override
    public void onClick(View view)
    {
        Context context = view.getContext();
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager.isActive())
            inputManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        fragment.saveNickname();
    }
}
