/*
 * Marker interface that extends Shareable and declares no methods of its own.
 */
package com.talletia.androidsdk.share;

public interface ShareChannel extends Shareable {
}
