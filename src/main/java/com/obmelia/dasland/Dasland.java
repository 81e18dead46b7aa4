package com.obmelia.dasland;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Combines native check flags with scans of installed package names and APK paths, plus an
 * optional SafetyNet status, into one SecureDeviceResult.
 */
public class Dasland
{
    /**
     * List containing the package names of known root applications.
     */
    private static final String[] ROOT_PACKAGE_NAMES = new String[]
    {
        "com.noshufou.android.su",
        "superuser",
        "supersu",
        "hideroot",
        "hiderooting",
        "com.amphoras.hidemyroot",
        "otarootkeeper",
        "rootbackup",
        "com.zachspong.temprootremovejb",
        "com.ramdroid.appquarantine",
        "com.devadvance.rootcloak",
        "de.robv.android.xposed",
        "com.yellowes.su",
        "com.saurik.substrate",
        "com.topjohnwu.magisk",
        "rootedhide",
        "hideyourroot",
        "com.hexamob.howtoroot"
    };

    /**
     * List containing the package names of whitelisted applications.
     * In case these apps are installed they will not trigger as root application.
     */

    private static final String[] WHITELISTED_PACKAGES = new String[]
    {
        "com.binhbv.supersudoku",
        "com.tr1p1ea.supersurpriseegg.free"
    };

    /**
     * List containing the potential text matches for the binaries used by
     * root applications.
     */
    private static final String[] ROOT_PATH_NAMES = new String[]
    {
        "superuser",
        "androidroot",
        "root.apk",
        "com.noshufou.android.su",
        "hidemyroot"
    };

    /**
     * List containing whitelisted path names.
     * In case these apps are installed their paths should not be considered to be
     * root apks
     */
    private static final String[] WHITELISTED_PATHS = new String[]
    {
        "apnwidget_baseroot.apkroot.apk",
        "com.binhbv.supersudoku-1/base.apk",
        "com.tr1p1ea.supersurpriseegg.free-1/base.apk",
    };

    /**
     * List of Build.MODEL values for which we don't want to initialize Google Safety Net module.
     */
    private static final List<String> SKIPPED_MODELS = Arrays.asList("SHIELD Android TV");

    /**
     * Component performing the Google SafetyNet check.
     */
    private c safetyNetChecker;

    /**
     * Stores information if Google SafetyNet condition is initialized.
     */
    private boolean safetyNetInitialized = false;

    /**
     * Exception used when SafetyNet module initialization cannot be started.
     */
    public class SafetyNetClassesMissing extends Exception
    {
        SafetyNetClassesMissing()
        {
            super("Google Safety Net classes missing");
        }
    }

    /**
     * Exception used in case SafetyNet module initialization fails.
     */
    public class SafetyNetInitilizationError extends Exception
    {
        private int mError;

        SafetyNetInitilizationError(int error)
        {
            super("Google Safety Net initialization failed: "+ error);
            mError = error;
        }

        public int getError()
        {
            return mError;
        }
    }

    private Context context;

    /**
     * Throws NullPointerException for a null context and RuntimeException if the native library
     * cannot load. SafetyNet setup problems are only logged, so construction still succeeds.
     */
    public Dasland(Context context) throws RuntimeException
    {
        if(context == null) {
            throw new NullPointerException("Dasland: Context is null!");
        }

        NativeLibraryLoader.loadNativeLibrary();
        this.context = context;

        // On these models SafetyNet is never initialized, so runSafetyNetCheck always reports
        // UNKNOWN.
        if (SKIPPED_MODELS.contains(Build.MODEL)) {
            return;
        }

        try
        {
            initSafetyNet();
        }
        catch (SafetyNetClassesMissing e)
        {
            Log.e("Dasland", e.getMessage());
        }
        catch (SafetyNetInitilizationError e)
        {
            Log.e("Dasland", e.getMessage());
        }
    }

    private void initSafetyNet() throws SafetyNetClassesMissing, SafetyNetInitilizationError
    {
        try
        {
            // Looking the class up by name makes its absence a SafetyNetClassesMissing instead of
            // an error at the constructor call below.
            Class.forName("com.obmelia.dasland.c");
        }
        catch(NoClassDefFoundError e)
        {
            Log.w("Dasland", e.getMessage());
            throw new SafetyNetClassesMissing();
        }
        catch(ClassNotFoundException e)
        {
            Log.w("Dasland", e.getMessage());
            throw new SafetyNetClassesMissing();
        }

        try
        {
            safetyNetChecker = new c(context);
            // Set only after construction succeeds. runSafetyNetCheck relies on this flag, not on
            // a null check.
            safetyNetInitialized = true;
        }
        catch (com.obmelia.dasland.PlayServicesUnavailableException e)
        {
            Log.w("Dasland", e.getMessage());
            throw new SafetyNetInitilizationError(e.getErrorCode());
        }
    }

    /**
     * This method searches for known root applications existing on the device.
     * @return Returns the list of known root application packages found on the device.
     */
    private List<String> findBlackListedPackages()
    {
        List<PackageInfo> installedPackages = context.getPackageManager()
                .getInstalledPackages(0);

        List<String> blackListedPackages = new ArrayList<>();
        for(PackageInfo p : installedPackages)
        {
            // Lowercased once, so the lowercase lists below match case-insensitively.
            String packageName = p.packageName.toLowerCase();
            boolean found = false;
            for(String i : WHITELISTED_PACKAGES)
            {
            	// Whitelist entries match as suffixes and exempt the package from every root name.
            	if(packageName.endsWith(i))
            		found = true;
            }
            if(!found) {
                for (String s : ROOT_PACKAGE_NAMES) {
                    // Substring match with no break. A name containing several entries is added
                    // once per match, so duplicates are possible. Example:
                    // "com.example.supersu.hideroot" is added twice.
                    if (packageName.contains(s)) {
                        // The original-case package name is recorded, not the lowercased one.
                        blackListedPackages.add(p.packageName);
                    }
                }
            }
        }
        return blackListedPackages;
    }

    /**
     * This method parses installed application list searching for application names that are
     * part of known root applications.
     * @return Returns the list of root applications found and their installed location.
     */
    private List<String> findBlackListedApplications()
    {
        List<ApplicationInfo> installedApplications = context.getPackageManager()
                .getInstalledApplications(0);

        List<String> blackListedInstalledApplications = new ArrayList<>();

        for (ApplicationInfo a : installedApplications)
        {
            // The full APK path is matched. Whitelisted paths must be the trailing part of it.
            String applicationPath = a.publicSourceDir.toLowerCase();
        	boolean skip = false;
            for(String apkPath:WHITELISTED_PATHS)
            {
            	if(applicationPath.endsWith(apkPath))
            		skip = true;
            }
            if(!skip) {
                for (String s : ROOT_PATH_NAMES) {
                    // As with packages, a path matching several names is added once per match.
                    if (applicationPath.contains(s)) {
                        blackListedInstalledApplications.add(a.publicSourceDir);
                    }
                }
            }
        }
        return blackListedInstalledApplications;
    }

    /**
     * This method collects information about device security from Google Play Services.
     * @return Returns status of Google SafetyNet check.
     */
    private SecureDeviceResult.SafetyNetCheckResult runSafetyNetCheck() {
        try {
            if(safetyNetInitialized) {
                // Any exception from the checker is logged and reported as UNKNOWN.
                return safetyNetChecker.checkSafetyNet();
            }
        }
        catch (Exception e)
        {
            Log.e("Dasland", e.getMessage());
        }

        return SecureDeviceResult.SafetyNetCheckResult.UNKNOWN;
    }

    private int nativeIsSecureDevice() { return DaslNative.isSecureDevice(); }

    private byte[] nativeReport() { return DaslNative.report(); }

    /**
     * Collects the native report on device security state.
     * @return Returns the report on device security state.
     */
    public byte[] collectReport()
    {
        return nativeReport();
    }

    /**
     * Method tests device and returns information on its security state.
     * @return Returns structure comprising an information regarding this device security.
     */
    public SecureDeviceResult performSecureDeviceCheck()
    {
        // Run the check first
        int result = nativeIsSecureDevice();

        // Convert check results to our output object
        SecureDeviceResult res = new SecureDeviceResult();

        // Bits 1, 2, 4, 8 and 0x40 map to the flags below. All other bits are ignored.
        if ((result & 1) != 0) {
            res.mPropertyCheckFailed = true;
        }

        if ((result & 2) != 0) {
            res.mFileSystemCheckFailed = true;
        }

        if ((result & 4) != 0) {
            res.mExecutableCheckFailed = true;
        }

        if ((result & 8) != 0) {
            res.mDirectoryPermissionCheckFailed = true;
        }

        if ((result & 0x40) != 0) {
            res.mMemoryCheckFailed = true;
        }

        // Both scans and the SafetyNet check run again on every call. Nothing is cached.
        res.mBlackListedJavaPackages = findBlackListedPackages();
        res.mBlackListedInstalledApplications = findBlackListedApplications();
        res.mSafetyNetCheckStatus = runSafetyNetCheck();

        return res;
    }
}
