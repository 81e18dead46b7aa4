/*
 * Handles list clicks for the track type the owner shows. Audio clicks select that audio track;
 * subtitle clicks select a subtitle or, for the last entry, turn subtitles off. owner is assigned
 * after construction and must be set before the first click.
 */
package com.talletia.iptvclient.android.voplayer;

import android.view.View;
import android.widget.AdapterView;

import com.talletia.iptvclient.android.iptvclient.player.common.AssetType;

class TrackItemClickListener implements AdapterView.OnItemClickListener {
    TrackSelector owner;

    TrackItemClickListener() {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (owner.trackManager == null) {
            return;
        }
        // Clicks for any other asset type are ignored.
        if (owner.assetType == AssetType.Asset_Audio) {
            owner.selectedAudioIndex = position;
            // The highlight follows only a successful switch, while the index is stored either
            // way.
            if (owner.trackManager.selectAudio(owner.selectedAudioIndex)) {
                owner.audioAdapter.setSelectedPosition(owner.selectedAudioIndex);
            }
        } else if (owner.assetType == AssetType.Asset_Subtitle) {
            // Every entry except the last is a real subtitle: with 4 entries, positions 0 to 2
            // enable subtitles and select that track, and position 3 turns them off.
            if (position >= 0 && position < owner.subtitleList.size() - 1) {
                // Subtitles are enabled before selection, so choosing a track after the off entry
                // shows it again.
                owner.trackManager.setSubtitleEnabled(true);
                owner.subtitleIndex = position;
                if (owner.trackManager.selectSubtitle(owner.subtitleIndex)) {
                    owner.subtitleAdapter.setSelectedPosition(owner.subtitleIndex);
                }
            } else if (position == owner.subtitleList.size() - 1) {
                // the last entry switches subtitles off
                owner.trackManager.setSubtitleEnabled(false);
                // Turning subtitles off highlights the last entry without waiting for a result
                // from the track manager.
                owner.subtitleIndex = position;
                owner.subtitleAdapter.setSelectedPosition(owner.subtitleIndex);
            }
        }
    }
}
