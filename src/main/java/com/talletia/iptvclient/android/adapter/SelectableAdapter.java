package com.talletia.iptvclient.android.adapter;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list whose rows are ticked in edit mode: a row's tap toggles it (ToggleSelectClickListener),
 * and the parental page's lock buttons follow whether any row is ticked.
 */
public abstract class SelectableAdapter extends BaseAdapter {

    final Fragment fragment;
    boolean editMode;
    /** One flag per row. */
    final List<Boolean> selectedItems = new ArrayList<>();
    int selectedCount;

    protected SelectableAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setEditMode(boolean edit) {
        editMode = edit;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /** No row ticked, one flag for each row. */
    public void resetSelection() {
        selectedItems.clear();
        for (int i = 0; i < getCount(); i++) {
            selectedItems.add(false);
        }
        selectedCount = 0;
    }

    public boolean isSelected(int position) {
        return position < selectedItems.size() && selectedItems.get(position);
    }

    /** The ticked rows' positions. */
    public List<Integer> selected() {
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < selectedItems.size(); i++) {
            if (selectedItems.get(i)) {
                positions.add(i);
            }
        }
        return positions;
    }

    /** What a tap on the row at this position does. */
    protected View.OnClickListener toggleListener(int position) {
        return new ToggleSelectClickListener(this, position);
    }
}
