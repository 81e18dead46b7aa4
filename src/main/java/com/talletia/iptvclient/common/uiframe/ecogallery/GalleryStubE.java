/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.talletia.iptvclient.common.uiframe.ecogallery;

class GalleryStubE {
}
