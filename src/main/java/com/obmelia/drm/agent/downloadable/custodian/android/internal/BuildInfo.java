package com.obmelia.drm.agent.downloadable.custodian.android.internal;

/**
 * This class contains build-specific information, such as build date,
 * build revision and version number.
 */
public final class BuildInfo {

    /**
     * Version number: <major>.<minor>.<patch>.
     * The build number is not included in the string, you must access
     * the buildNumber variable instead
     */
    public static String version = "1.7.5";
    /**
     * Build time stamp in UTC ("yyyy-MM-dd'T'HH:mm:ssZ").
     */
    public static String buildDate = "2017-06-02T16:15:17+0000";
    /**
     * Build number
     */
    public static String buildNumber = "${buildNumber}";

}
