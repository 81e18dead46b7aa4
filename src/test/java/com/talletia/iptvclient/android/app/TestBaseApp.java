package com.talletia.iptvclient.android.app;

import com.talletia.androidsdk.common.http.HttpRequest;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * BaseApp for Robolectric (robolectric.properties names it): Robolectric calls onTerminate after
 * every test, and BaseApp's ends the process with System.exit, which would end the test JVM.
 * Everything else is BaseApp's own.
 */
public class TestBaseApp extends BaseApp {
    /**
     * Instead, the test ends once the requests it left out are answered: an answer coming in while
     * Robolectric sets up the next test would run there before that test's app is made.
     */
    @Override
    public void onTerminate() {
        try {
            Field field = HttpRequest.class.getDeclaredField("EXECUTOR");
            field.setAccessible(true);
            ThreadPoolExecutor requests = (ThreadPoolExecutor) field.get(null);
            for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                    && requests.getCompletedTaskCount() < requests.getTaskCount(); ) {
                Thread.sleep(10);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
