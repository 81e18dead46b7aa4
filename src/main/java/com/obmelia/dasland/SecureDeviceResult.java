package com.obmelia.dasland;

import java.util.List;

/**
 * Plain holder with public mutable fields, filled by performSecureDeviceCheck.
 */
public class SecureDeviceResult
{
    /**
     * Enum type used to describe the status of Google Safety Net compatibility check
     */
    public enum SafetyNetCheckResult
    {
        UNKNOWN,
        SECURE,
        INSECURE
    };

    /**
     * Stores information about failed system properties check.
     */
    public boolean mPropertyCheckFailed;

    /**
     * Stores information about result of file system check.
     */
    public boolean mFileSystemCheckFailed;

    /**
     * Stores information about result of executable tests.
     */
    public boolean mExecutableCheckFailed;

    /**
     * Stores information about result of checking device's process memory.
     */
    public boolean mMemoryCheckFailed;

    /**
     * Stores result of Google Safety Net compatibility check.
     */
    public SafetyNetCheckResult mSafetyNetCheckStatus = SafetyNetCheckResult.UNKNOWN;

    /**
     * Stores information about result of directory permission check.
     */
    public boolean mDirectoryPermissionCheckFailed;

    /**
     * Stores information about installed but forbidden Java packages.
     */
    public List<String> mBlackListedJavaPackages;

    /**
     * Stores information about installed but forbidden applications.
     */
    public List<String> mBlackListedInstalledApplications;

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (!(o instanceof SecureDeviceResult)) return false;

        SecureDeviceResult that = (SecureDeviceResult) o;

        if (this.mPropertyCheckFailed != that.mPropertyCheckFailed ||
            this.mFileSystemCheckFailed != that.mFileSystemCheckFailed ||
            this.mExecutableCheckFailed != that.mExecutableCheckFailed ||
            this.mDirectoryPermissionCheckFailed != that.mDirectoryPermissionCheckFailed ||
            this.mMemoryCheckFailed != that.mMemoryCheckFailed)
            return false;
        // Lists compare with List.equals, so element order matters. Two null lists are equal.
        if (mBlackListedJavaPackages != null ? !mBlackListedJavaPackages.equals(that.mBlackListedJavaPackages) : that.mBlackListedJavaPackages != null)
            return false;
        if (mBlackListedInstalledApplications != null ? !mBlackListedInstalledApplications.equals(that.mBlackListedInstalledApplications) : that.mBlackListedInstalledApplications != null)
            return false;
        return mSafetyNetCheckStatus == that.mSafetyNetCheckStatus;
    }

    /**
     * Overwritten hash code method. Takes into account all values returned by this class.
     * @return Returns this class hash code.
     */
    @Override
    public int hashCode()
    {
        // Hashes exactly the fields compared in equals, keeping equal results at equal hashes. The
        // field order differs from equals, which is harmless.
        int result = (mPropertyCheckFailed ? 1 : 0);
        result = 31 * result + (mFileSystemCheckFailed ? 1 : 0);
        result = 31 * result + (mExecutableCheckFailed ? 1 : 0);
        result = 31 * result + (mDirectoryPermissionCheckFailed ? 1 : 0);
        result = 31 * result + (mBlackListedJavaPackages != null ? mBlackListedJavaPackages.hashCode() : 0);
        result = 31 * result + (mBlackListedInstalledApplications != null ? mBlackListedInstalledApplications.hashCode() : 0);
        result = 31 * result + (mSafetyNetCheckStatus != null ? mSafetyNetCheckStatus.hashCode() : 0);
        result = 31 * result + (mMemoryCheckFailed ? 1 : 0);
        return result;
    }

    /**
     * Returns information is this device secure to use.
     * Method will return false if Dasland detected a trace of insecure operation/app/flag and true otherwise.
     * Additionally, if Google SafetyNet check reported the device as insecure, false is returned.
     * @return Returns information whether this device is secure to use or not.
     */
    public boolean isSecureDevice()
    {
        // Both lists must be non-null here. performSecureDeviceCheck always sets them.
        // Non-short-circuit | evaluates every operand.
        boolean securityChecksStatus = mPropertyCheckFailed | mFileSystemCheckFailed | mExecutableCheckFailed |
                                        mDirectoryPermissionCheckFailed | !mBlackListedJavaPackages.isEmpty() |
                                        !mBlackListedInstalledApplications.isEmpty();

        // Only INSECURE fails the SafetyNet part. UNKNOWN counts as passing.
        return !(securityChecksStatus | (mSafetyNetCheckStatus == SafetyNetCheckResult.INSECURE) | mMemoryCheckFailed);
    }

    /**
     * Overwritten method which returns simple text description of this class content.
     * @return Returns formatted text with information on what this class contains.
     */
    @Override
    public String toString()
    {
        return "SecureDeviceResult{" +
                "mPropertyCheckFailed=" + mPropertyCheckFailed +
                ", mFileSystemCheckFailed=" + mFileSystemCheckFailed +
                ", mExecutableCheckFailed=" + mExecutableCheckFailed +
                ", mDirectoryPermissionCheckFailed=" + mDirectoryPermissionCheckFailed +
                ", mMemoryCheckFailed=" + mMemoryCheckFailed +
                ", mBlackListedJavaPackages=" + mBlackListedJavaPackages +
                ", mBlackListedInstalledApplications=" + mBlackListedInstalledApplications +
                ", mSafetyNetCheckStatus=" + mSafetyNetCheckStatus +
                '}';
    }

}
