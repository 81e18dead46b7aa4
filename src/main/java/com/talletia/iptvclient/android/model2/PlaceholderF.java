/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.talletia.iptvclient.android.model2;

public class PlaceholderF {

}
