/*
 * Caps the create-room fragment's room name input at 8 characters. On each change it reads the
 * field's current text rather than the s argument. When the text is longer than 8, it shows a
 * toast, keeps the first 8 characters and puts the cursor at the end.
 */
package com.talletia.iptvclient.android.live.fragment;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;

/**
 * 输入字数判断
 */
class LengthLimitWatcher implements TextWatcher
{

    final ITVCreateLivingRoomFragment fragment;

    LengthLimitWatcher(ITVCreateLivingRoomFragment fragment)
    {
        this.fragment=fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
       //do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        Editable editable = fragment.roomNameInput.getText();
        int len = editable.length();

        if(len > 8)
        {
            ToastMessenger.getInstance().showText("超过字符限制");
            String newStr = editable.toString().substring(0, 8);
            // setText fires onTextChanged again, but the text is now 8 long, so the check stops
            // the repeat. For example, pasting 10 characters leaves the first 8.
            fragment.roomNameInput.setText(newStr);
            Selection.setSelection(fragment.roomNameInput.getText(), 8);
        }
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        //do nothing
    }
}
