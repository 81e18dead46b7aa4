/*
 * Adapts an unblock-and-refresh step on one gallery, fixed at construction, to a Runnable.
 */
package com.talletia.iptvclient.common.uiframe.ecogallery;

/**
 * Clears the gallery's blocked flag and refreshes it.
 */
class GalleryStopRunnable implements Runnable{
        final EcoGallery gallery;
        
        GalleryStopRunnable(EcoGallery mGallery){
                gallery = mGallery;
        }
        
        @Override
        public void run(){
                // The flag is cleared first, so refresh already sees the gallery unblocked.
                gallery.blocked = false;
                gallery.refresh();
        }
        
}
