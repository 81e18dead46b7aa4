package com.talletia.iptvclient.android;

import android.support.v4.app.FragmentActivity;

/**
 * The phone's main screen (first version: the start opens it; the phone part fills it).
 */
public class MainActivityNew extends FragmentActivity {
}
