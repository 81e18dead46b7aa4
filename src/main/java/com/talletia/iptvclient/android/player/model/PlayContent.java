package com.talletia.iptvclient.android.player.model;

/**
 * What a page asks the player to play: a media item with a short text (such as its genre).
 */
public class PlayContent extends MediaInfo {

    private String text;

    public void setText(String text) {
        this.text = text;
    }
}
