/*
 * Mutable holder for the license terms of one piece of content: its rights status, acquisition
 * URL, validity window and expiry settings. equals and hashCode cover all six fields, so two
 * instances match only when every field matches. Null is allowed for the object fields, and two
 * nulls count as equal.
 */
package com.obmelia.drm.agent.downloadable.custodian.android;

import java.util.Date;

/**
 * Contains information on the license related to some content.
 */
public class ContentInfo {

    /**
     * Compared directly in equals and added last in hashCode, so it shifts the hash by its own
     * value.
     */
    public int mExpirationInterval;

    /**
     * The status of the rights.
     */
    public RightsStatus mRightsStatus;

    /**
     * The URL to acquire a license.
     */
    public String mLicenseAcquisitionURL;

    /**
     * Time when this rights become applicable
     */
    public Date mRightsStartTime;

    /**
     * Time when this rights will expire
     */
    public Date mRightsEndTime;

    /**
     * Contributes 1 or 0 to the hash. For example, with all object fields null, false here and an
     * interval of 5, the hash is 5. With true, it is 31 * 1 + 5 = 36.
     */
    public boolean mRightsExpireAfterFirstUse;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ContentInfo)) return false;

        ContentInfo that = (ContentInfo) other;

        if (this.mRightsExpireAfterFirstUse != that.mRightsExpireAfterFirstUse) return false;
        if (this.mExpirationInterval != that.mExpirationInterval) return false;
        // Compared by reference identity, not equals, so equal-looking but distinct status objects
        // make the infos unequal.
        if (this.mRightsStatus != that.mRightsStatus) return false;
        if (this.mLicenseAcquisitionURL != null ? !this.mLicenseAcquisitionURL.equals(that.mLicenseAcquisitionURL) : that.mLicenseAcquisitionURL != null) {
            return false;
        }
        if (this.mRightsStartTime != null ? !this.mRightsStartTime.equals(that.mRightsStartTime) : that.mRightsStartTime != null) return false;
        if (this.mRightsEndTime != null ? !this.mRightsEndTime.equals(that.mRightsEndTime) : that.mRightsEndTime != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, only in a different order. Equal objects therefore still
        // produce equal hashes.
        int result = mRightsStatus != null ? mRightsStatus.hashCode() : 0;
        result = 31 * result + (mLicenseAcquisitionURL != null ? mLicenseAcquisitionURL.hashCode() : 0);
        result = 31 * result + (mRightsStartTime != null ? mRightsStartTime.hashCode() : 0);
        result = 31 * result + (mRightsEndTime != null ? mRightsEndTime.hashCode() : 0);
        result = 31 * result + (mRightsExpireAfterFirstUse ? 1 : 0);
        result = 31 * result + mExpirationInterval;
        return result;
    }

    @Override
    public String toString() {
        return "ContentInfo{" +
                "mExpirationInterval=" + mExpirationInterval +
                ", mRightsStatus=" + mRightsStatus +
                ", mLicenseAcquisitionURL='" + mLicenseAcquisitionURL + '\'' +
                ", mRightsStartTime=" + mRightsStartTime +
                ", mRightsEndTime=" + mRightsEndTime +
                ", mRightsExpireAfterFirstUse=" + mRightsExpireAfterFirstUse +
                '}';
    }
}
