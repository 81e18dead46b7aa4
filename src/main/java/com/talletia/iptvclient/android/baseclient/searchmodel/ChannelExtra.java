package com.talletia.iptvclient.android.baseclient.searchmodel;

import java.io.Serializable;

/**
 * Extra channel data a programme record may carry (ProgramInfo keeps it; it must be serializable
 * like the record).
 */
public class ChannelExtra implements Serializable
{
    private static final long serialVersionUID = 1L;
}
