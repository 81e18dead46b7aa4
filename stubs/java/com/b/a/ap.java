/*
 * Stands in for the image loader's target (com.b.a.ap, shortened names of Picasso's Target):
 * a(Bitmap, from) on success, a(Drawable) on failure, b(Drawable) before loading.
 */
package com.b.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface ap {
    void a(Bitmap bitmap, ab.d from);

    void a(Drawable errorDrawable);

    void b(Drawable placeHolderDrawable);
}
