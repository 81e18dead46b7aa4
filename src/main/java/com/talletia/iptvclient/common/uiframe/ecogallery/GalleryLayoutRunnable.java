/*
 * Adapts the gallery's relayout call to a Runnable, bound to one gallery fixed at construction.
 */
package com.talletia.iptvclient.common.uiframe.ecogallery;

/**
 * Runs the gallery's relayout.
 */
class GalleryLayoutRunnable implements Runnable{
    
        final EcoGallery gallery;
        
        GalleryLayoutRunnable(EcoGallery mGallery){
                gallery = mGallery;
        }
		@Override
		public void run() {
			gallery.relayout();
		}
        
		

}
