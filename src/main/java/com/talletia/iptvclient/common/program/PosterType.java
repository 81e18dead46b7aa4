package com.talletia.iptvclient.common.program;

/**
 * Which poster of a programme's poster list (posterfilelist, separated by ";") to show.
 */
public enum PosterType
{
    TYPE_POSTER_MOBILE_ORDINARY(0);

    private final int index;

    PosterType(int index)
    {
        this.index = index;
    }

    public int getIndex()
    {
        return index;
    }
}
