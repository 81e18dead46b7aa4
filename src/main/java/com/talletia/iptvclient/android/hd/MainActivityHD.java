package com.talletia.iptvclient.android.hd;

import android.support.v4.app.FragmentActivity;

/**
 * The tablet's main screen (first version: the start opens it; the tablet part fills it).
 */
public class MainActivityHD extends FragmentActivity {
}
