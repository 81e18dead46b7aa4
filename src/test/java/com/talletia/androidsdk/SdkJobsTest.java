/*
 * Exercises three SDK jobs. UpgradeMgr's version check against the StandInServer upgrade endpoint
 * must classify version names; UserMgr's media services and language calls, sent back to back,
 * must each get one success answer; and CrashHandler must call its callback and write one crash
 * log. Asynchronous answers are awaited by idling the main looper until a callback fills a field
 * or a deadline passes.
 */
package com.talletia.androidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talletia.androidsdk.common.CrashHandler;
import com.talletia.androidsdk.service.UpgradeMgr;
import com.talletia.androidsdk.service.UserMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

import standin.server.StandInServer;

/** The version check, the client's media services and language sent together, and a crash writes its log. */
@RunWith(RobolectricTestRunner.class)
public class SdkJobsTest {

    /**
     * Last result from the upgrade callback; -1 until the first answer.
     */
    private int result = -1;

    /**
     * Return code of the latest check; null means no answer yet.
     */
    private String code;

    private void check(String version) throws InterruptedException {
        // Reset so the loop below waits for this call's answer, not the previous one.
        code = null;
        new UpgradeMgr().checkByVersionName(StandInServer.baseUrl() + "/iptvappsvr/upgrade/check", version,
                new UpgradeMgr.UpgradeListener() {
                    @Override
                    public void onCheckResult(String returnCode, String errorMsg, int r) {
                        code = returnCode;
                        result = r;
                    }
                });
        // Waits up to 10 seconds, idling the main looper every 20 ms so callbacks posted to it
        // run; on timeout code stays null and the caller's assertions fail.
        long end = System.currentTimeMillis() + 10000;
        while (code == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void upgradeCheckComparesVersionNames() throws Exception {
        // 1.9.9 must be offered an optional upgrade with code "0"; 2.1.0 and 2.10 must get none.
        check("1.9.9");
        assertEquals("0", code);
        assertEquals(UpgradeMgr.RESULT_OPTIONAL, result);
        check("2.1.0");
        assertEquals(UpgradeMgr.RESULT_NONE, result);
        check("2.10");
        assertEquals(UpgradeMgr.RESULT_NONE, result);
    }

    @Test
    public void mediaServicesAndLanguageSentTogetherEachGetTheirAnswer() throws Exception {
        StandInServer.start();
        AppContext.init(RuntimeEnvironment.getApplication(), null);
        final String[] answers = new String[2];
        UserMgr userMgr = new UserMgr();
        userMgr.setUserMediaServices("2", new UserMgr.UserMediaServicesListener() {
            @Override
            public void onUserMediaServicesReturn(String returnCode, String errorMsg) {
                // A second call of the same listener replaces the code with "twice", so a
                // duplicate answer fails the final assertion.
                answers[0] = answers[0] == null ? returnCode : "twice";
            }
        });
        userMgr.setUserLanguage("eng", new UserMgr.UserLanguageListener() {
            @Override
            public void onUserLanguageReturn(String returnCode, String errorMsg) {
                answers[1] = answers[1] == null ? returnCode : "twice";
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while ((answers[0] == null || answers[1] == null) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle after both answers, so a late duplicate is still delivered before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[0, 0]", Arrays.toString(answers));
    }

    @Test
    public void crashWritesItsLog() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "crashlogs/");
        // The handler in place now is restored in finally, so whatever init installs does not
        // reach later tests.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        final boolean[] told = {false};
        try {
            CrashHandler handler = CrashHandler.getInstance(dir.getPath() + "/");
            handler.setCallback(new CrashHandler.CrashCallback() {
                @Override
                public boolean handleCrash(Thread t, Throwable e) {
                    told[0] = true;
                    // The callback returns false; the log must be written all the same.
                    return false;
                }
            });
            handler.init(RuntimeEnvironment.getApplication());
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        File[] logs = dir.listFiles();
        assertTrue(told[0]);
        assertEquals(1, logs.length);
        assertTrue(logs[0].getName().matches("Crash_\\d{14}\\.txt"));
        String text = new String(java.nio.file.Files.readAllBytes(logs[0].toPath()), "UTF-8");
        assertTrue(text, text.contains("IllegalStateException: boom") && text.contains("App Package:"));
    }
}
