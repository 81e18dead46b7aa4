/*
 * Confirm button of the limit-password dialog shown before the parental level changes. It compares
 * the typed text with the session's limit password exactly. On a match it hides the keyboard,
 * passes the selected level to handleConfirmResult as "changeLimitLevel" and closes the dialog. On
 * a mismatch the dialog stays open, the field is emptied and the wrong-password tip is shown.
 */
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

    LimitPasswordConfirmDialogListener(ParentalControlFragment parentalFragment, EditText editText, LevelModificationFragment levelModificationFragment, CommonInputDialog inputDialog)
    {
        fragment = parentalFragment;
        text = editText;
        levelFragment = levelModificationFragment;
        dialog = inputDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which)
    {
        if (text.getText().toString().equals(fragment.userSession.getLimitPassword()))
        {
            fragment.hideSoftInput(text);
            // The level is passed as a string, so a selected level of 3 becomes "3".
            fragment.handleConfirmResult("changeLimitLevel", String.valueOf(levelFragment.getSelectedLevel()), "");
            dialog.dismiss();
        } else
        {
            text.setText("");
            dialog.setTipsText(fragment.getActivity().getResources().getString(R.string.limitpwd_is_wrong));
        }
    }
}
