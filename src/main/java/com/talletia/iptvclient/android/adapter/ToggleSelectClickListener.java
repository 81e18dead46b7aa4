/*
 * Toggles a row's selection in a SelectableAdapter while edit mode is on, keeping selectedCount in
 * step with the flag list and refreshing the list. After every tap, in edit mode or not, it finds
 * the fragment in base_container. It enables that fragment's edit buttons when anything is
 * selected and disables them otherwise.
 */
package com.talletia.iptvclient.android.adapter;

import android.view.View;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.fragments.ParentalControlFragment;

class ToggleSelectClickListener implements View.OnClickListener {
    final SelectableAdapter adapter;
    final int position;

    ToggleSelectClickListener(SelectableAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.editMode) {
            // Each flip changes the count by exactly one, so the count matches the number of true
            // flags only if the two started in agreement.
            if (adapter.selectedItems.get(position)) {
                adapter.selectedItems.set(position, false);
                adapter.selectedCount--;
                adapter.notifyDataSetChanged();
            } else {
                adapter.selectedItems.set(position, true);
                adapter.selectedCount++;
                adapter.notifyDataSetChanged();
            }
        }
        // When base_container holds no fragment, the result is null and the button update below is
        // skipped.
        ParentalControlFragment selectFragment = (ParentalControlFragment) adapter.fragment.getActivity().getSupportFragmentManager().findFragmentById(R.id.base_container);
        if (adapter.selectedCount > 0) {
            if (selectFragment != null) {
                selectFragment.enableEditButtons();
            }
        } else {
            if (selectFragment != null) {
                selectFragment.disableEditButtons();
            }
        }
    }
}
