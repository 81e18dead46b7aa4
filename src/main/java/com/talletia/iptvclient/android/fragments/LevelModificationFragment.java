/*
 * Reads the user's limit level from UserSession into both currentLevel and selectedLevel, then
 * lists the names from the parental_levels array through LevelAdapter. Row marks follow
 * selectedLevel, and each row gets a LevelItemClickListener that holds its position. The level and
 * edit state are read and set from outside through the public getters and setters.
 */
package com.talletia.iptvclient.android.fragments;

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

/**
 * The parental rating levels. Level n allows the first n rows, which are marked; in edit mode a
 * tap on a row changes the selected level, which the parental control page sends on confirm.
 */
public class LevelModificationFragment extends android.support.v4.app.Fragment {

    boolean isEditMode = false;
    /**
     * selectedLevel is the level being chosen and the one the marks show; currentLevel is the
     * level read from the session.
     */
    int selectedLevel;
    int currentLevel;
    LevelAdapter adapter;
    private String[] levelNames;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.level_modification_fragment, container, false);
        levelNames = getResources().getStringArray(R.array.parental_levels);
        currentLevel = new UserSession(getActivity()).getLimitLevel();
        // Both start equal, so the marks first show the session's level.
        selectedLevel = currentLevel;
        adapter = new LevelAdapter();
        ((ListView) rootView.findViewById(R.id.level_list)).setAdapter(adapter);
        return rootView;
    }

    public int getSelectedLevel() {
        return selectedLevel;
    }

    /**
     * Returns the same value as getSelectedLevel.
     */
    public int getLevelIndex() {
        return selectedLevel;
    }

    /**
     * Only stores the value; rows change once the adapter redraws them.
     */
    public void setLevelIndex(int level) {
        selectedLevel = level;
    }

    public int getCurrentLevel() {
        return currentLevel;
    }

    public void setCurrentLevel(int level) {
        currentLevel = level;
    }

    public void setEditMode(boolean edit) {
        isEditMode = edit;
    }

    public void setEditable(boolean edit) {
        setEditMode(edit);
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    class LevelAdapter extends BaseAdapter {
        final LevelModificationFragment fragment = LevelModificationFragment.this;

        @Override
        public int getCount() {
            // levelNames is null until onCreateView, so the list has no rows before then.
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
            // A recycled row keeps its inflated views and only its text, mark and listener are
            // reset.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.level_item, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.level_name)).setText(levelNames[position]);
            ((ImageView) convertView.findViewById(R.id.level_check))
                    .setVisibility(position < selectedLevel ? View.VISIBLE : View.INVISIBLE);
            // A fresh listener on each bind, because a recycled row may have held a different
            // position.
            convertView.setOnClickListener(new LevelItemClickListener(this, position));
            return convertView;
        }
    }
}
