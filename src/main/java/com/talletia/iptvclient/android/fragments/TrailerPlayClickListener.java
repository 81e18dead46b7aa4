/*
 * Handles clicks on the trailer control. It first checks that episode data is present, nothing is
 * already playing and loading is done. It then creates a fresh VOPlayerFragment and fills a bundle
 * with the trailer address and the first episode's name and DLNA URI. A new PlayerHelper plays it
 * into playerContainer with autoplay on. Each guard that fails returns silently.
 */
package com.talletia.iptvclient.android.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.talletia.iptvclient.android.baseclient.constants.ContentType;
import com.talletia.iptvclient.android.baseclient.callback.DlnaUri;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.android.baseclient.model.EpisodeInfo;
import com.talletia.iptvclient.android.player.PlayerHelper;
import com.talletia.iptvclient.android.player.model.PlayContent;
import com.talletia.iptvclient.android.voplayer.VOPlayerFragment;

import java.net.URLDecoder;

/**
 * Plays the series' trailer (its head's "trailer" address) in the embedded player; a series
 * without one plays nothing.
 */
class TrailerPlayClickListener implements View.OnClickListener {
    final DetailSeriesFragment fragment;

    TrailerPlayClickListener(DetailSeriesFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        String strPlayUrl;

        if (fragment.programList.size() <= 0) {
            return;
        }

        // The first episode supplies the title, DLNA URI, genre and description that go with the
        // trailer.
        EpisodeInfo episodeInfo = fragment.programList.get(0);
        if (null == episodeInfo) {
            return;
        }

        // A click while playback is active or before any episode reply has arrived is ignored.
        if (fragment.isPlaybackActive()) {
            return;
        }
        if (!fragment.ready) {
            return;
        }
        strPlayUrl = "";
        // Only addresses containing "%20" are URL-decoded, so "a%20b.mp4" becomes "a b.mp4"; the
        // decoder also turns any "+" into a space. All other addresses are used exactly as given.
        if (fragment.seriesHeadInfo.getTrailer().contains("%20")) {
            try {
                strPlayUrl = URLDecoder.decode(fragment.seriesHeadInfo.getTrailer(), "UTF-8");
            } catch (Exception e) {
                // A decoding failure leaves the address empty, which the next check turns into no
                // playback.
                strPlayUrl = "";
            }
        } else {
            strPlayUrl = fragment.seriesHeadInfo.getTrailer();
        }
        if ((strPlayUrl == null) || (strPlayUrl.length() <= 0)) {
            return;
        }
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        // Each accepted click creates a new player fragment and a new PlayerHelper, replacing the
        // ones the fragment held, with the fragment as the player callback.
        fragment.voPlayerFragment = new VOPlayerFragment();
        fragment.voPlayerFragment.setPlayerCallback(fragment);
        DownloadSettings.getInstance().setEnabled(true);
        Bundle bundle = new Bundle();
        fragment.playerHelper = new PlayerHelper();
        bundle.putString("URL", strPlayUrl);
        bundle.putString("programname", episodeInfo.getName());
        bundle.putString("auth_contenttype", String.valueOf(ContentType.TYPE_CONTENT_SENIOR_TRAILER.getValue()));
        // Autoplay, attachment to the fragment and the target fragment with request code 20 are
        // all set before play is called.
        fragment.playerHelper.setAutoPlay(true);
        bundle.putString("playuri4dlna", DlnaUri.buildDlnaUri(episodeInfo.getGenre(), episodeInfo.getContentId(),
                episodeInfo.getCpCode(), episodeInfo.getDirector()));
        PlayContent content = new PlayContent();
        content.setText(episodeInfo.getGenre());
        content.setDescription(episodeInfo.getDescription());
        fragment.playerHelper.attach(fragment);
        fragment.voPlayerFragment.setTargetFragment(fragment, 20);
        // The player is placed through the child fragment manager into the view whose id is
        // playerContainer's.
        fragment.playerHelper.play(content, bundle, fragment.getActivity(), fragmentManager, fragment.playerContainer.getId(), fragment.voPlayerFragment);
    }
}
