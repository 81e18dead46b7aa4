/*
 * Toggles a level selection in the level list, but only while the fragment is in edit mode.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class LevelItemClickListener implements View.OnClickListener {
    final LevelModificationFragment.LevelAdapter owner;
    final int position;

    LevelItemClickListener(LevelModificationFragment.LevelAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (this.owner.fragment.isEditMode) {
            // selectedLevel is 1-based against the 0-based position: tapping position 2 selects 3,
            // and tapping it again while 3 is selected drops to 2.
            this.owner.fragment.selectedLevel = this.owner.fragment.selectedLevel == this.position + 1 ? this.position : this.position + 1;
            this.owner.fragment.adapter.notifyDataSetChanged();
        }
    }
}
