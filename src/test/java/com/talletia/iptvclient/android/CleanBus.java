package com.talletia.iptvclient.android;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

/**
 * The default EventBus is static and outlives each test's activities (tests share a sandbox), so
 * a screen left by an earlier test would also act on this test's navigation events: the phone
 * tests start from a bus without subscribers.
 */
final class CleanBus {
    private CleanBus() {
    }

    static void reset() throws Exception {
        EventBus bus = EventBus.getDefault();
        Field field = EventBus.class.getDeclaredField("typesBySubscriber");
        field.setAccessible(true);
        Map<?, ?> subscribers = (Map<?, ?>) field.get(bus);
        for (Object subscriber : new ArrayList<Object>(subscribers.keySet())) {
            bus.unregister(subscriber);
        }
    }
}
