/*
 * Shows or hides the nickname clear button as the nickname input gains or loses focus. It reads
 * the input and the button straight from the fields of the owning change-nickname fragment.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.androidsdk.common.util.StringUtils;

/**
 * 昵称输入框的焦点监听
 */
class AccountNicknameFocusListener implements View.OnFocusChangeListener
{

    final AccountChangeNicknameFragmentHD accountNicknameFragment;

    AccountNicknameFocusListener(AccountChangeNicknameFragmentHD fragment)
    {
        accountNicknameFragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        if (hasFocus)
        {
            // On gaining focus the button is shown only if the field has text; an empty field
            // leaves the button's visibility as it was, which is GONE if focus was lost before.
            if (!StringUtils.isEmpty(accountNicknameFragment.nicknameEdit.getText().toString()))
            {
                accountNicknameFragment.nicknameClear.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            accountNicknameFragment.nicknameClear.setVisibility(View.GONE);
        }
    }
}
