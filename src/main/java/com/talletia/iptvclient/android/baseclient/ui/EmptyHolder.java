/*
 * Class with no fields or methods, so it holds no state or behaviour.
 */
package com.talletia.iptvclient.android.baseclient.ui;

class EmptyHolder {
}
