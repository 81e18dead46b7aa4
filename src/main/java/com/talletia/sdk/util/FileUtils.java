/*
 * Static helpers that work on a path string: one returns the part after the last separator, the
 * other returns the file's length, or zero when the file is absent.
 */
package com.talletia.sdk.util;

import android.os.Environment;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public final class FileUtils
{
  public static final List<FileUtil.IEvent> eventListeners = new LinkedList<>();

  private static String externalStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath();

  public static String getFileName(String filePath)
  {
    if (StringUtils.isBlank(filePath)) {
      return "";
    }
    // With no separator, lastIndexOf gives -1 and substring(0) returns the whole path; "a/b.txt"
    // gives "b.txt".
    int index = filePath.lastIndexOf(File.separator);
    return filePath.substring(index + 1);
  }

  public static long getFileSize(String filePath)
  {
    long size = 0L;
    File file = new File(filePath);
    if (!file.exists()) {
      return size;
    }
    return file.length();
  }
}
