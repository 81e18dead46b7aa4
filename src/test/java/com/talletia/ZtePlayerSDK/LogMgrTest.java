/*
 * Points the LogMgr singleton's file logging at a temporary folder, creates seven log files and
 * calls RemoveOldLogFile with a count limit of five. The tests expect the four newest kept, the
 * count kept when all files share one time, and files not named as logs left in place.
 */
package com.talletia.ZtePlayerSDK;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The player log folder keeps only the newest files when a count limit is set. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LogMgrTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private LogMgr logToTmp() {
    LogMgr mgr = LogMgr.getInstance();
    String dir = tmp.getRoot().getPath();
    // Error-level logging to files in the temporary folder; setLogProfile must report 0.
    assertEquals(0, mgr.setLogProfile(LogMgr.LOG_LEVEL.LOG_LEVEL_ERROR, LogMgr.SAVE_MODE.SAVE_MODE_FILE,
        dir, "ZTEPlayer", 0, 0, RuntimeEnvironment.getApplication()));
    return mgr;
  }

  @Test
  public void rotationDropsTheOldestLogFiles() throws Exception {
    LogMgr mgr = logToTmp();
    for (int i = 0; i < 7; i++) {
      File f = tmp.newFile("ZTEPlayer_Error_" + i + ".txt");
      // File i gets time (i+1) million ms, so file 0 is oldest and file 6 newest.
      f.setLastModified(1_000_000L * (i + 1));
    }
    mgr.SetSaveLogFileCount(5);
    mgr.RemoveOldLogFile(mgr.GetLogDir());
    String[] left = tmp.getRoot().list();
    Arrays.sort(left);
    // With a limit of 5, seven files become four: files 0 to 2, the oldest, are deleted.
    assertArrayEquals(new String[] {"ZTEPlayer_Error_3.txt", "ZTEPlayer_Error_4.txt",
        "ZTEPlayer_Error_5.txt", "ZTEPlayer_Error_6.txt"}, left);
  }

  @Test
  public void rotationCountsFilesOfTheSameTime() throws Exception {
    LogMgr mgr = logToTmp();
    for (int i = 0; i < 7; i++) {
      tmp.newFile("ZTEPlayer_Error_" + i + ".txt").setLastModified(1_000_000L);
    }
    mgr.SetSaveLogFileCount(5);
    mgr.RemoveOldLogFile(mgr.GetLogDir());
    // All seven share one time, yet four must remain, so ties in age do not stop the count.
    assertEquals(4, tmp.getRoot().list().length);
  }

  @Test
  public void rotationLeavesOtherTextFilesInTheFolder() throws Exception {
    LogMgr mgr = logToTmp();
    // notes.txt is older than every log file, so its survival shows that only files with the log
    // name are removed.
    tmp.newFile("notes.txt").setLastModified(500_000L);
    for (int i = 0; i < 7; i++) {
      tmp.newFile("ZTEPlayer_Error_" + i + ".txt").setLastModified(1_000_000L * (i + 1));
    }
    mgr.SetSaveLogFileCount(5);
    mgr.RemoveOldLogFile(mgr.GetLogDir());
    String[] left = tmp.getRoot().list();
    Arrays.sort(left);
    assertArrayEquals(new String[] {"ZTEPlayer_Error_3.txt", "ZTEPlayer_Error_4.txt",
        "ZTEPlayer_Error_5.txt", "ZTEPlayer_Error_6.txt", "notes.txt"}, left);
  }
}
