/*
 * Marker interface with no methods, the common supertype of the share targets and handlers.
 */
package com.talletia.androidsdk.share;

public interface Shareable {
}
