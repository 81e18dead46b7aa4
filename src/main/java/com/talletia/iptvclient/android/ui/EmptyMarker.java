/*
 * Declares an empty class with no fields or methods.
 */
package com.talletia.iptvclient.android.ui;

class EmptyMarker
{
}
