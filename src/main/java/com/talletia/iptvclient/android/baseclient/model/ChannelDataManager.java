package com.talletia.iptvclient.android.baseclient.model;

import java.util.ArrayList;

/**
 * The channel list of this run, shared by the screens: stored by whoever queried the EPG
 * last and read by the channel pages instead of asking the server again.
 */
public class ChannelDataManager
{
    private static ChannelDataManager instance;

    private ArrayList<ChannelItem> channels = new ArrayList<ChannelItem>();

    public static synchronized ChannelDataManager getInstance()
    {
        if (instance == null)
        {
            instance = new ChannelDataManager();
        }
        return instance;
    }

    public synchronized ArrayList<ChannelItem> getChannelList()
    {
        return channels;
    }

    public synchronized void setChannelList(ArrayList<ChannelItem> list)
    {
        channels = list == null ? new ArrayList<ChannelItem>() : list;
    }
}
