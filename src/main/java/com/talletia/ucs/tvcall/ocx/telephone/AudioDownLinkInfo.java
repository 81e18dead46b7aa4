/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.talletia.ucs.tvcall.ocx.telephone;

public class AudioDownLinkInfo
{

}
