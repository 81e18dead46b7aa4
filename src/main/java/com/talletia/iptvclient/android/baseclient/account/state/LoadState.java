package com.talletia.iptvclient.android.baseclient.account.state;

/**
 * Where a page's load stands: started, done with data, or failed.
 */
public enum LoadState
{
    BEGIN, SUCCESS, FAILED
}
