/*
 * Consumer thread that drains SdkLogger's queue forever, writing each entry to a log file and to
 * logcat at the matching priority. The file writer is opened on the first entry taken, after the
 * log directory and file are created if missing, and is reused for every later entry.
 */
package com.talletia.sdk.util;

import android.util.Log;

import com.talletia.common.log.file.LogFileWriter;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

final class LogWriterThread
  extends Thread
{
  @Override
  public final void run()
  {
    LogFileWriter logFileWriter = null;
    // The path is read once when run starts, so a later setLogPath call does not move a running
    // writer.
    String sdkLogFullPath = SdkLogger.getLogPath() + "/" + "rcssdk.log";
    while (true)
    {
      try
      {
        // take blocks until an entry arrives; an interruption is logged and the loop waits again.
        LogEntry entry = SdkLogger.logQueue.take();
        if (logFileWriter == null) {
          File file = new File(sdkLogFullPath);
          if (!file.getParentFile().exists()) {
            boolean mkOk = file.getParentFile().mkdirs();
            if (!mkOk) {
              Log.e(SdkLogger.tag, "------------Create Log File Error:mkdirs---------------");
            }
          }
          if (!file.exists()) {
              try {
				file.createNewFile();
			} catch (IOException e) {
			} catch (RuntimeException e) {
			}
          }
          logFileWriter = LogFileWriter.open(sdkLogFullPath, 1);
          // If opening fails, run returns and the thread ends, so nothing drains the queue
          // afterwards.
          if (logFileWriter == null) {
            return;
          }
          logFileWriter.setLimit(10);
        }

        String tag = entry.getTag();
        String message = entry.getMessage();
        int level = entry.getLevel();
        Exception error = entry.getException();
        
        StringBuilder msg = new StringBuilder();
        msg.append("");
        msg.append(message);
        // Only the file text gets the stack trace; logcat receives the exception object instead.
        if (error != null) {
          StringWriter sw = new StringWriter();
          error.printStackTrace(new PrintWriter(sw));
          msg.append(sw.toString());
        }
        int result = -1;
        // Levels 4 down to 1 map to error, warn, info and debug; any other level leaves result at
        // -1, which is reported below as a write error.
        switch (level){
        case 4:
        	result = logFileWriter.error(tag, msg.toString());
        	Log.e(tag, message, error);
        	break;
        case 3:        
        	result = logFileWriter.warn(tag, msg.toString());
        	Log.w(tag, message, error);
        	break;
        case 2:
        	result = logFileWriter.info(tag, msg.toString());
        	Log.i(tag, message, error);
        	break;
        case 1:
        	result = logFileWriter.debug(tag, msg.toString());
        	Log.d(tag, message, error);
        	break;
        }
        
        if (result != 0) {
          Log.e(tag, "------------Write Oper Log Error: " + result);
        }
      }
      catch (InterruptedException e) {
        Log.e(SdkLogger.tag, "------------Write Oper Log Error---------------", e);
      } catch (RuntimeException e) {
        Log.e(SdkLogger.tag, "------------Write Oper Log Error---------------", e);
      }

    }
  }
}
