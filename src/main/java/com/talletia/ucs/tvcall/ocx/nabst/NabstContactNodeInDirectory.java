/*
 * Declares a class with no fields or methods, so its instances carry no data.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstContactNodeInDirectory
{

}
