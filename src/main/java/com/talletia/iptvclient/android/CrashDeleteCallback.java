/*
 * Upload callback that renames the crash file whatever result it receives, turning "Crash_" in its
 * path into "delete_".
 */
package com.talletia.iptvclient.android;

import com.talletia.androidsdk.log.FileUploader;
import com.talletia.androidsdk.log.Logger;

import java.io.File;

class CrashDeleteCallback implements FileUploader.UploadCallback {
    final UserSession loginManager;
    final File crashFile;
    final String crashFileName;
    CrashDeleteCallback(UserSession lm, File file, String fileName) {
        this.loginManager = lm;
        crashFile = file;
        this.crashFileName = fileName;
    }


    @Override
    public void onCrashFileUploadReturn(String arg0, String arg1) {
        // replace changes every "Crash_" in the full path string, so logs/Crash_1.txt becomes
        // logs/delete_1.txt.
        final String delteCrashFileName = crashFileName.replace("Crash_", "delete_");
        File deleteFile = new File(delteCrashFileName);
        crashFile.renameTo(deleteFile);
        Logger.debug("LoginImp", "upload file,rename filename=" + crashFile.getName());
    }
}
