package com.talletia.iptvclient.android.baseclient.search;

/**
 * Values of the search server's "searchtype" parameter.
 */
public class SearchConstants
{
    /** Search by words of any language: the type the hint request sends when none is given. */
    public static final String TYPE_SEARCHTYPE_WORDS_CBT = "4";
}
