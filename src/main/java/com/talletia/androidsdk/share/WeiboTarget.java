/*
 * Marker subtype of Shareable, implemented by WeiboHandler, that adds no methods.
 */
package com.talletia.androidsdk.share;

public interface WeiboTarget extends Shareable {

}
