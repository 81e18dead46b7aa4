package com.talletia.iptvclient.android.baseclient.model;

/**
 * A channel in a user's watch history: the row's id, the user, the channel's code and the
 * column it was watched in.
 */
public class SubscribeChannel
{
    public int id;

    public String userName;

    public String channelCode;

    public String columnCode;
}
