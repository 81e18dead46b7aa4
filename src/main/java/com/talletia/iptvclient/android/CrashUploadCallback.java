/*
 * Upload callback for a crash log. On result "0" it deletes the session's previously retained
 * crash file, if there is one, and renames the uploaded file from a "Crash_" name to a
 * "latestRetain_" name. Any other result is only logged.
 */
package com.talletia.iptvclient.android;

import com.talletia.androidsdk.log.FileUploader;
import com.talletia.androidsdk.log.Logger;

import java.io.File;

class CrashUploadCallback implements FileUploader.UploadCallback {
    final UserSession loginManager;
    final File crashFile;
    final String crashFileName;
    CrashUploadCallback(UserSession userSession, File file, String fileName) {
        this.loginManager = userSession;
        crashFile = file;
        this.crashFileName = fileName;
    }


    @Override
    public void onCrashFileUploadReturn(String arg0, String arg1) {
        if (arg0.equals("0")) {
            // retainCrash is read from the session and is null when no file has been retained.
            if (loginManager.retainCrash != null) {
                Logger.debug("LoginImp", "deleteRetainCrash=" + loginManager.retainCrash.getName());
                loginManager.retainCrash.delete();
            }
            // Every "Crash_" in the full path is replaced, so logs/Crash_1.txt becomes
            // logs/latestRetain_1.txt.
            final String renameCrashFileName = crashFileName.replace("Crash_", "latestRetain_");
            File fRetain = new File(renameCrashFileName);
            crashFile.renameTo(fRetain);
            Logger.debug("LoginImp", "upload file,rename filename=" + crashFile.getName());
            Logger.debug("LoginImp", "rename latest Crash Log success!and upload latset Crash Log!");
        } else {
            Logger.debug("LoginImp", "onCrashFileUploadReturn error! arg0 = " + arg0 + ",arg1 = " + arg1);
        }
    }
}
