package com.talletia.iptvclient.android.fragments;

import android.content.DialogInterface;
import android.widget.EditText;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.dialog.CommonInputDialog;

class LimitPasswordConfirmDialogListener
    implements DialogInterface.OnClickListener
{

    final ParentalControlFragment fragment;
    final CommonInputDialog dialog;
    final EditText text;
    final LevelModificationFragment levelFragment;

    LimitPasswordConfirmDialogListener(ParentalControlFragment parentalfragment, EditText edittext, LevelModificationFragment levelfragment, CommonInputDialog commoninputdialog)
    {
        fragment = parentalfragment;
        text = edittext;
        levelFragment = levelfragment;
        dialog = commoninputdialog;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        if (text.getText().toString().equals(fragment.userSession.getLimitPassword()))
        {
            fragment.hideSoftInput(text);
            fragment.handleConfirmResult("changeLimitLevel", String.valueOf(levelFragment.getSelectedLevel()), "");
            dialog.dismiss();
        } else
        {
            text.setText("");
            dialog.setTipsText(fragment.getActivity().getResources().getString(R.string.limitpwd_is_wrong));
        }
    }
}
