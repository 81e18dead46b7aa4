/*
 * Handles the server reply to a parental level change made in ParentalControlFragment. On return
 * code 0 it records the new level in the user session, switches the fragment from its edit and
 * confirm layouts back to the normal one, and updates the level list fragment. Any other code only
 * shows the server's message as a long toast.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.talletia.androidsdk.service.UserMgr;

class LevelModificationCallback implements UserMgr.ModifyLevelCallback
{
    final ParentalControlFragment fragment;
    final int level;
    final String levelName;

    LevelModificationCallback(ParentalControlFragment fragment, int level, String levelName)
    {
        this.fragment = fragment;
        this.level = level;
        this.levelName = levelName;
    }

    @Override
    public void onResult(String returnCode, String returnMsg)
    {
        // TextUtils.equals is null-safe, so a null return code is treated as a failure rather than
        // throwing.
        if (TextUtils.equals(returnCode, "0"))
        {
            fragment.userSession.setLevel(level);

            fragment.normalLayout.setVisibility(View.VISIBLE);
            fragment.editLayout.setVisibility(View.INVISIBLE);
            fragment.confirmLayout.setVisibility(View.INVISIBLE);

            // Requires a fragment registered under this tag in the activity's support fragment
            // manager. notifyDataSetChanged comes last so the list redraws with both the new level
            // and the locked state.
            LevelModificationFragment levelFragment = (LevelModificationFragment) fragment.activity.getSupportFragmentManager().findFragmentByTag("LevelModificationFragment");
            levelFragment.setCurrentLevel(level);
            levelFragment.setEditable(false);
            levelFragment.getAdapter().notifyDataSetChanged();
        } else
        {
            Toast.makeText(fragment.activity, returnMsg, Toast.LENGTH_LONG).show();
        }
    }
}
