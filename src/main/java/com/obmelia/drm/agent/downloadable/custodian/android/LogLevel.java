package com.obmelia.drm.agent.downloadable.custodian.android;

/**
 * The DRM agent's log levels; the ordinal is what the native layer receives.
 */
public enum LogLevel {
    NONE, ERROR, WARNING, INFO, DEBUG, TRACE
}
