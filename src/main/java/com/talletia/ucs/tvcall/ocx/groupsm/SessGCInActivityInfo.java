/*
 * Empty class, so only its type distinguishes it from others.
 */
package com.talletia.ucs.tvcall.ocx.groupsm;

public class SessGCInActivityInfo
{

}
