/*
 * Empty interface with no members, usable only as a type tag.
 */
package com.talletia.iptvclient.common.uiframe;

public interface Marker
{
}
