package com.talletia.iptvclient.android.baseclient.epg;

/**
 * Test helper. Robolectric empties every looper's queue between tests, and with it the pending
 * reset of an earlier test's search; this clears the manager's busy flag as that reset would have.
 */
public final class SearchReset {

    private SearchReset() {
    }

    public static DeviceManager manager() {
        DeviceManager manager = DeviceManager.getInstance();
        manager.busy = false;
        return manager;
    }
}
