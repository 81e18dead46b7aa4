/*
 * Handles a click on a subtitle entry by storing the position as pendingSubtitleIndex and applying
 * it through the track manager.
 */
package com.talletia.iptvclient.android.voplayer;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.callback.BroadBandHandlerCallback;

class SubtitleSelectListener implements BroadBandHandlerCallback.ItemCallback {
    final TrackSelector owner;

    SubtitleSelectListener(TrackSelector owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int position, View view) {
        // Without a track manager the click is ignored.
        if (owner.trackManager != null) {
            owner.pendingSubtitleIndex = position;
            // The adapter highlight moves only when applySubtitle returns true, while the index is
            // stored either way.
            if (owner.trackManager.applySubtitle(owner.pendingSubtitleIndex)) {
                owner.pendingSubtitleAdapter.setSelectedPosition(owner.pendingSubtitleIndex);
            }
        }
    }
}
