package com.talletia.iptvclient.android.app;

/**
 * BaseApp for Robolectric (robolectric.properties names it): Robolectric calls onTerminate after
 * every test, and BaseApp's ends the process with System.exit, which would end the test JVM.
 * Everything else is BaseApp's own.
 */
public class TestBaseApp extends BaseApp {
    @Override
    public void onTerminate() {
    }
}
