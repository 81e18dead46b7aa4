package com.talletia.iptvclient.android;

import com.talletia.iptvclient.android.app.BaseApp;

/**
 * The app for the phone tests. Robolectric calls onTerminate after each test, and BaseApp's ends
 * the process with System.exit, which would end the test JVM: here it does nothing.
 */
public class PhoneTestApp extends BaseApp {
    @Override
    public void onTerminate() {
    }
}
