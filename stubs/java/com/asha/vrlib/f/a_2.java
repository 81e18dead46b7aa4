/*
 * Stand-in for the VR renderer's bitmap texture (MD360, shortened names): its callback takes the
 * loaded panorama.
 */
package com.asha.vrlib.f;

import android.graphics.Bitmap;

public class a_2 {
    public interface b {
        void a(Bitmap bitmap);
    }
}
