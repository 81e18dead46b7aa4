/*
 * Package-private class with no fields, methods or behavior of its own.
 */
package com.talletia.iptvclient.common.uiframe;

class EmptyFrameA {
}
