package com.talletia.iptvclient.android.baseclient.search;

/**
 * Base of the paged search lists (SearchTvodList, SearchChannelList): each keeps its rows by
 * absolute position and fetches pages from the search server as they are needed.
 */
public abstract class BaseSearchList
{
}
