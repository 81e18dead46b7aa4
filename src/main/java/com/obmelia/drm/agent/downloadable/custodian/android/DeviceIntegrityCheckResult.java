/*
 * Holds the outcome of several device integrity checks in public mutable fields that callers fill
 * in directly, and reduces them to one verdict in isSecureDevice. The device counts as secure only
 * when every boolean check flag is false, both detected lists are empty and the SafetyNet status
 * is not INSECURE, so UNKNOWN still counts as secure. equals and hashCode cover all eight fields,
 * comparing lists by their own equals and the report bytes by content, so two results filled with
 * the same data compare equal and hash alike.
 */
package com.obmelia.drm.agent.downloadable.custodian.android;

import java.util.Arrays;
import java.util.List;

/**
 * Results of checks for device integrity, a device is considered secure when:
 *
 * <ul> 
 * <li>property check failed is false</li>
 * <li>file system check failed is false</li>
 * <li>executable check failed is false</li>
 * <li>directory permission check failed is false</li>
 * <li>list of blacklistedJavaPackages detected is empty</li>
 * <li>list of blacklistedInstalledApps detected is empty</li>
 * <li>the safetyNetCheckResult is not insecure</li>
 * </ul>
 */
public class DeviceIntegrityCheckResult {

	public boolean mPropertyCheckFailed;
    public boolean mFileSystemCheckFailed;
    public boolean mExecutableCheckFailed;
    public boolean mDirectoryPermissionCheckFailed;
    public List<String> mBlackListedJavaPackages;
    public List<String> mBlackListedInstalledApplications;
    /**
     * Starts as UNKNOWN rather than null, and isSecureDevice treats UNKNOWN the same as SECURE.
     */
    public SafetyNetCheckResult mSafetyNetCheckStatus = SafetyNetCheckResult.UNKNOWN;
    public byte[] mRootCheckReport;

    /**
     * Uses the non-short-circuit | so every term is evaluated, which means both lists must be
     * non-null or isEmpty throws NullPointerException even when an earlier flag has already
     * failed. Example: mFileSystemCheckFailed true with two empty lists makes the OR true, so the
     * method returns false.
     */
    public boolean isSecureDevice() {
        return !(mPropertyCheckFailed |
                mFileSystemCheckFailed |
                mExecutableCheckFailed |
                mDirectoryPermissionCheckFailed |
                !mBlackListedJavaPackages.isEmpty() |
                !mBlackListedInstalledApplications.isEmpty() |
                mSafetyNetCheckStatus == SafetyNetCheckResult.INSECURE);
    }

    public enum SafetyNetCheckResult {
        UNKNOWN,
        SECURE,
        INSECURE
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // An instanceof test rather than a class comparison, so an instance of a subclass can
        // compare equal to this one.
        if (!(o instanceof DeviceIntegrityCheckResult)) {
            return false;
        }

        final DeviceIntegrityCheckResult that = (DeviceIntegrityCheckResult) o;

        if (mPropertyCheckFailed != that.mPropertyCheckFailed ||
                mFileSystemCheckFailed != that.mFileSystemCheckFailed ||
                mExecutableCheckFailed != that.mExecutableCheckFailed ||
                mDirectoryPermissionCheckFailed != that.mDirectoryPermissionCheckFailed) {
            return false;
        }
        // Two null lists count as equal, but a null list never equals a non-null empty list.
        if (mBlackListedJavaPackages != null ?
                !mBlackListedJavaPackages.equals(that.mBlackListedJavaPackages) : that.mBlackListedJavaPackages != null) {
            return false;
        }
        if (mBlackListedInstalledApplications != null ?
                !mBlackListedInstalledApplications.equals(that.mBlackListedInstalledApplications) : that.mBlackListedInstalledApplications != null) {
            return false;
        }
        if (mSafetyNetCheckStatus != that.mSafetyNetCheckStatus) {
            return false;
        }
        // Compares the report byte by byte, and two null arrays are equal.
        return Arrays.equals(mRootCheckReport, that.mRootCheckReport);
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals with a multiplier of 31. For flags true,
        // false, false, false the running value is 1, 31, 961 and then 29791 before the list terms
        // are added.
        int result = (mPropertyCheckFailed ? 1 : 0);
        result = 31 * result + (mFileSystemCheckFailed ? 1 : 0);
        result = 31 * result + (mExecutableCheckFailed ? 1 : 0);
        result = 31 * result + (mDirectoryPermissionCheckFailed ? 1 : 0);
        result = 31 * result + (mBlackListedJavaPackages != null ? mBlackListedJavaPackages.hashCode() : 0);
        result = 31 * result + (mBlackListedInstalledApplications != null ? mBlackListedInstalledApplications.hashCode() : 0);
        result = 31 * result + (mSafetyNetCheckStatus != null ? mSafetyNetCheckStatus.hashCode() : 0);
        result = 31 * result + (mRootCheckReport != null ? Arrays.hashCode(mRootCheckReport) : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SecureDeviceResult{" +
                "mPropertyCheckFailed=" + mPropertyCheckFailed +
                ", mFileSystemCheckFailed=" + mFileSystemCheckFailed +
                ", mExecutableCheckFailed=" + mExecutableCheckFailed +
                ", mDirectoryPermissionCheckFailed=" + mDirectoryPermissionCheckFailed +
                ", mBlackListedJavaPackages=" + mBlackListedJavaPackages +
                ", mBlackListedInstalledApplications=" + mBlackListedInstalledApplications +
                ", mSafetyNetCheckStatus=" + mSafetyNetCheckStatus +
                ", mRootCheckReport=" + mRootCheckReport +
                '}';
    }
}
