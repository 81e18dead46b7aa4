/*
 * Holds the track lists of a playing video and routes a picked index to the player. The
 * constructor wraps the player in a TrackManager whose subtitle calls pass through an on/off flag.
 * It also builds one adapter over the player's audio track names and one over subtitleList, and
 * points pendingSubtitleAdapter at the subtitle adapter. Each adapter paints its chosen row yellow
 * and the rest white.
 */
package com.talletia.iptvclient.android.voplayer;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talletia.iptvclient.android.iptvclient.player.VideoPlayer;
import com.talletia.iptvclient.android.iptvclient.player.common.AssetType;

import java.util.ArrayList;
import java.util.List;

/**
 * The audio or subtitle track list of the playing video. The last subtitle entry turns subtitles
 * off.
 */
class TrackSelector {

    /** Switches the tracks of the playing video. */
    interface TrackManager {
        boolean selectAudio(int index);

        boolean selectSubtitle(int index);

        boolean applySubtitle(int index);

        void setSubtitleEnabled(boolean enabled);
    }

    /** A track list that marks the chosen entry. */
    static final class TrackAdapter extends BaseAdapter {
        private final List<String> names;
        /**
         * -1 matches no position, so every row draws white until a row is chosen.
         */
        private int selected = -1;

        TrackAdapter(List<String> names) {
            this.names = names;
        }

        void setSelectedPosition(int position) {
            selected = position;
            // Redraws the list so the yellow mark moves to the new row; a position outside the
            // list marks none.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return names.size();
        }

        @Override
        public Object getItem(int position) {
            return names.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused only when it is a TextView; anything else gets a fresh one.
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            view.setText(names.get(position));
            view.setTextColor(position == selected ? Color.YELLOW : Color.WHITE);
            return view;
        }
    }

    final AssetType assetType;
    TrackManager trackManager;
    int selectedAudioIndex;
    int subtitleIndex;
    int pendingSubtitleIndex;
    final List<String> subtitleList = new ArrayList<String>();
    TrackAdapter audioAdapter;
    TrackAdapter subtitleAdapter;
    TrackAdapter pendingSubtitleAdapter;

    TrackSelector(AssetType assetType, final VideoPlayer player) {
        this.assetType = assetType;
        trackManager = new TrackManager() {
            // Starts on; while off, both subtitle methods return false without reaching the
            // player.
            private boolean subtitlesOn = true;

            @Override
            public boolean selectAudio(int index) {
                return player.selectAudioTrack(index);
            }

            @Override
            public boolean selectSubtitle(int index) {
                return subtitlesOn && player.selectSubtitleTrack(index);
            }

            @Override
            public boolean applySubtitle(int index) {
                // Goes through selectSubtitle, so the on/off flag gates it the same way.
                return selectSubtitle(index);
            }

            @Override
            public void setSubtitleEnabled(boolean enabled) {
                subtitlesOn = enabled;
            }
        };
        audioAdapter = new TrackAdapter(player.getAudioTracks());
        subtitleAdapter = new TrackAdapter(subtitleList);
        // The same adapter object, so a position marked through either field shows in both.
        pendingSubtitleAdapter = subtitleAdapter;
    }
}
