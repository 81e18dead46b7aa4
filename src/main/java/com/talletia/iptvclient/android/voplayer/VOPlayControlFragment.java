package com.talletia.iptvclient.android.voplayer;

import com.talletia.iptvclient.android.fragmentlib.SupportFragment;

/**
 * The player's control bar, and the listeners a page gives the player for full screen and
 * episode changes. Pages use different parts of each, so every method has a default.
 */
public class VOPlayControlFragment extends SupportFragment {

    public interface ControlCallback {
        default void onFullScreenChanged(boolean fullScreen) {
        }

        default void requestRecommendFromEpg() {
        }

        default void requestAddFavorite() {
        }

        default int requestDelFavorite() {
            return 0;
        }

        default int fillVideoInfo() {
            return 0;
        }
    }

    public interface OnEpisodeSwitchListener {
        default void playPrevious() {
        }

        default void playNext() {
        }
    }

    public interface OnScreenChangeListener {
        default void onEnterFullScreen(int screenHeight) {
        }

        default void onExitFullScreen() {
        }

        default int getPlayerTop() {
            return 0;
        }

        default int getPlayerHeight() {
            return 0;
        }
    }
}
