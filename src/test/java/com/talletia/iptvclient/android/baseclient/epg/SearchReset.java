package com.talletia.iptvclient.android.baseclient.epg;

import com.talletia.androidsdk.cast.bean.Device;
import com.talletia.iptvclient.android.remote.Await;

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

    /** The box with this UDN found and chosen, as the box manager leaves it. */
    public static Device choose(final String udn) throws Exception {
        final DeviceManager manager = manager();
        manager.searchDevices();
        final Device[] found = new Device[1];
        Await.until(() -> {
            for (Device d : manager.getDevices()) {
                if (udn.equals(d.getUDN())) found[0] = d;
            }
            return found[0] != null;
        });
        return manager.selectDevice(found[0]);
    }
}
