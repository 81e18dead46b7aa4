package com.talletia.iptvclient.android.model2;

/**
 * EventBus notice: the episode being played should be highlighted.
 */
public class EpisodeHighlightEvent {
}
