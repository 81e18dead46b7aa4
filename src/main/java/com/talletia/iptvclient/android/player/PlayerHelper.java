package com.talletia.iptvclient.android.player;

/**
 * Opens and drives the app's player for a page. Only what the remote-control screen needs so far:
 * it hands the player the face picture and name of the user it recognised.
 */
public class PlayerHelper
{
    private String facePath;

    private String userName;

    /** The recognised user's face picture (a file path) and name, for the player to show. */
    public void updateFace(String facePath, String userName)
    {
        this.facePath = facePath;
        this.userName = userName;
    }
}
