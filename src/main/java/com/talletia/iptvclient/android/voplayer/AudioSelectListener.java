/*
 * Handles a click on an audio track entry by recording the position as the selected audio index
 * and asking the track manager to switch to it.
 */
package com.talletia.iptvclient.android.voplayer;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.callback.BroadBandHandlerCallback;

class AudioSelectListener implements BroadBandHandlerCallback.ItemCallback {
    final TrackSelector owner;

    AudioSelectListener(TrackSelector owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int position, View view) {
        // Without a track manager the click is ignored.
        if (owner.trackManager != null) {
            owner.selectedAudioIndex = position;
            // The adapter highlight moves only when the switch succeeds, while the stored index is
            // updated either way.
            if (owner.trackManager.selectAudio(owner.selectedAudioIndex)) {
                owner.audioAdapter.setSelectedPosition(owner.selectedAudioIndex);
            }
        }
    }
}
