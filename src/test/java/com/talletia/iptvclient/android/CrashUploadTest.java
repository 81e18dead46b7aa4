package com.talletia.iptvclient.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talletia.androidsdk.common.CrashHandler;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.iptvclient.android.fragments.PhoneScreen;
import com.talletia.iptvclient.common.uiframe.ConfigReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The crash log that the crash handler of a release build wrote goes to the server at the next
 * login, and is then kept as the one sent last; a log the server refuses stays to be sent again.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashUploadTest {

    @Test
    public void crashLogIsSentAtTheNextLogin() throws Exception {
        // the start's configuration and crash handler, as Splashscreen sets them up, and a crash
        ConfigReader.init(RuntimeEnvironment.getApplication());
        File dir = new File(ConfigStore.getRootPath() + "NORTHWIND/");
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            CrashHandler handler = CrashHandler.getInstance(dir.getPath() + "/");
            handler.init(RuntimeEnvironment.getApplication());
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        File[] written = dir.listFiles((d, name) -> name.startsWith("Crash_"));
        assertEquals(1, written.length);

        PhoneScreen.mainAsAlice();
        PhoneScreen.waitFor(() -> dir.listFiles((d, name) -> name.startsWith("latestRetain_")).length == 1);
        assertEquals(0, dir.listFiles((d, name) -> name.startsWith("Crash_")).length);
        assertTrue(dir.listFiles()[0].getName().endsWith(written[0].getName().substring("Crash_".length())));

        // The next crash's log (its message is 2 MB) is more than the server takes: refused, it
        // stays to be sent again and the one sent last stays kept.
        String kept = dir.listFiles()[0].getName();
        try {
            CrashHandler.getInstance(dir.getPath() + "/").init(RuntimeEnvironment.getApplication());
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                    new IllegalStateException(new String(new char[1 << 21]).replace('\0', 'x')));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        String refused = dir.listFiles((d, name) -> name.startsWith("Crash_"))[0].getName();
        PhoneScreen.mainAsAlice();
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(new java.util.TreeSet<String>(java.util.Arrays.asList(kept, refused)),
                new java.util.TreeSet<String>(java.util.Arrays.asList(dir.list())));
    }
}
