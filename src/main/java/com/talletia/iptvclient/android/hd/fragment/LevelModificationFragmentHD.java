/*
 * Lists the parental rating names from a string array and marks each row below the selected level.
 * The level starts from the session's limit level when the view is built; setLevelState and
 * setEditMode let the owning screen change it and the edit flag, and the adapter reads the level
 * on each getView. A changed level shows only after the adapter from getAdapter is told its data
 * changed.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;

/**
 * Parental rating list. Rows up to the selected level are marked; a row tap changes the level only
 * in edit mode, and ParentalControlFragmentHD sends the selected level on confirm.
 */
public class LevelModificationFragmentHD extends SupportFragment {

    /**
     * Starts false, so row taps change nothing until setEditMode(true).
     */
    boolean editable = false;
    /**
     * A row count, not a row index: 0 marks no row, the array length marks all.
     */
    int selectedLevel;
    LevelAdapter adapter;
    private String[] levelNames;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.level_modification_fragment_hd, container, false);
        levelNames = getResources().getStringArray(R.array.parental_levels_hd);
        selectedLevel = new UserSession(getActivity()).getLimitLevel();
        adapter = new LevelAdapter();
        ((ListView) rootView.findViewById(R.id.level_list)).setAdapter(adapter);
        return rootView;
    }

    /**
     * Returns the same field as getLevelState.
     */
    public int getSelectedLevel() {
        return selectedLevel;
    }

    public int getLevelState() {
        return selectedLevel;
    }

    public void setLevelState(int state) {
        selectedLevel = state;
    }

    public void setEditMode(boolean edit) {
        editable = edit;
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    class LevelHolder {
        final LevelModificationFragmentHD owner = LevelModificationFragmentHD.this;
        TextView nameText;
        ImageView checkImage;
    }

    class LevelAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Zero before onCreateView has loaded the names, so an early layout pass shows an
            // empty list.
            return levelNames == null ? 0 : levelNames.length;
        }

        @Override
        public Object getItem(int position) {
            return levelNames[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LevelHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.level_item_hd, null);
                holder = new LevelHolder();
                holder.nameText = (TextView) convertView.findViewById(R.id.level_name);
                holder.checkImage = (ImageView) convertView.findViewById(R.id.level_check);
                convertView.setTag(holder);
            } else {
                holder = (LevelHolder) convertView.getTag();
            }
            // Name first, then the check: with selectedLevel 3, positions 0, 1 and 2 show it and
            // position 3 onwards does not.
            holder.nameText.setText(levelNames[position]);
            // Level n allows the first n rows.
            holder.checkImage.setVisibility(position < selectedLevel ? View.VISIBLE : View.INVISIBLE);
            // A fresh listener on each bind, since a recycled row would otherwise keep the
            // position it was first drawn for.
            convertView.setOnClickListener(new LevelItemClickListener(holder, position));
            return convertView;
        }
    }
}
