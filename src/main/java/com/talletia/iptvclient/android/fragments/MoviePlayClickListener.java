/*
 * Starts trailer playback for the first movie detail bean when the play control is clicked. It
 * needs a non-empty videoDetailList, a non-null first bean, no active player and the fragment's
 * isReady flag. It then resolves the trailer URL, stores a new VOPlayerFragment and PlayerHelper
 * on the fragment, fills a Bundle of playback arguments, and hands everything to PlayerHelper.play
 * with the fragment's player container as the host view.
 */
package com.talletia.iptvclient.android.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.callback.DlnaUri;
import com.talletia.iptvclient.android.baseclient.constants.ContentType;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.model.VideoDetailBean;
import com.talletia.iptvclient.android.player.PlayerHelper;
import com.talletia.iptvclient.android.player.model.DetailInfo;
import com.talletia.iptvclient.android.voplayer.BaseVOPlayerFragment;
import com.talletia.iptvclient.android.voplayer.VOPlayerFragment;

import java.net.URLDecoder;

class MoviePlayClickListener implements View.OnClickListener {
    final DetilMovieFragment fragment;

    MoviePlayClickListener(DetilMovieFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // An empty list shows a retry toast and logs an error, and nothing else is attempted.
        if (this.fragment.videoDetailList.size() <= 0) {
            ToastMessenger.getInstance().showText("Failed to play,please try again later");
            Logger.error("DetilMovieFragment", "video detail bean list is empty");
            return;
        }
        VideoDetailBean mVideo = this.fragment.videoDetailList.get(0);
        if (mVideo != null && !this.fragment.isPlayerActive() && this.fragment.isReady) {
            String trailerUrl;
            Logger.debug("DetilMovieFragment", "!video.getTrailer().equals 222222222222222");
            // Only a trailer containing an encoded space ("%20") is decoded as UTF-8, and a
            // decoding failure gives an empty URL. Any other trailer is used as given.
            if (mVideo.getTrailer().contains("%20")) {
                try {
                    trailerUrl = URLDecoder.decode(mVideo.getTrailer(), "UTF-8");
                } catch (Exception ex) {
                    trailerUrl = "";
                }
            } else {
                trailerUrl = mVideo.getTrailer();
            }
            // A null or empty URL ends the click silently, with no toast.
            if (trailerUrl != null && trailerUrl.length() > 0) {
                FragmentManager fm = this.fragment.getChildFragmentManager();
                this.fragment.voPlayer = new VOPlayerFragment();
                // The cast needs DetilMovieFragment to implement
                // BaseVOPlayerFragment.PlayerCallback; otherwise it throws ClassCastException.
                this.fragment.voPlayer.setPlayerCallback((BaseVOPlayerFragment.PlayerCallback) this.fragment);
                // The playing flag is set before play is invoked, and this method never clears it.
                DownloadSettings.getInstance().setPlaying(true);
                Bundle args = new Bundle();
                this.fragment.playerHelper = new PlayerHelper();
                args.putString("URL", trailerUrl);
                args.putString("isprotection", mVideo.getProtection());
                args.putString("programname", mVideo.getProgramName());
                args.putString("auth_contenttype", String.valueOf(ContentType.TYPE_CONTENT_SENIOR_TRAILER.getValue()));
                this.fragment.playerHelper.setTrailerMode(true);
                args.putString("playuri4dlna", DlnaUri.build(mVideo.getId(), mVideo.getType(), mVideo.getVersion(), mVideo.getToken()));
                DetailInfo details = new DetailInfo();
                details.setText(mVideo.getId());
                details.setDescription(mVideo.getDescription());
                this.fragment.playerHelper.attach((Fragment) this.fragment);
                // Request code 20 links the player fragment back to this fragment as its target.
                this.fragment.voPlayer.setTargetFragment(this.fragment, 20);
                this.fragment.playerHelper.play(details, args, this.fragment.getActivity(), fm, this.fragment.playerContainer.getId(), this.fragment.voPlayer);
            }
        }
    }
}
