/*
 * Stands in for the image loader that the VR player calls under shortened names (com.b.a.ab);
 * the loading is done by the registry's Picasso 2.5.2 under them.
 */
package com.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.util.Map;
import java.util.WeakHashMap;

public class ab {

    /** Where a bitmap came from. */
    public enum d {
        MEMORY, DISK, NETWORK
    }

    /** Picasso holds its targets weakly: each adapter lives as long as the caller's target. */
    private static final Map<ap, Target> TARGETS = new WeakHashMap<ap, Target>();

    private final Picasso picasso;

    private ab(Picasso picasso) {
        this.picasso = picasso;
    }

    public static ab a(Context context) {
        return new ab(Picasso.with(context));
    }

    public Request a(Uri uri) {
        return new Request(picasso.load(uri));
    }

    public static class Request {
        private final RequestCreator creator;

        Request(RequestCreator creator) {
            this.creator = creator;
        }

        /** Resizes to the given size. */
        public Request a(int width, int height) {
            creator.resize(width, height);
            return this;
        }

        /** Fits the resized image inside the size. */
        public Request b() {
            creator.centerInside();
            return this;
        }

        public Request a(x policy, x... more) {
            MemoryPolicy[] rest = new MemoryPolicy[more.length];
            for (int i = 0; i < more.length; i++) {
                rest[i] = more[i].policy;
            }
            creator.memoryPolicy(policy.policy, rest);
            return this;
        }

        public void a(final ap target) {
            Target adapter;
            synchronized (TARGETS) {
                adapter = TARGETS.get(target);
                if (adapter == null) {
                    adapter = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            target.a(bitmap, d.valueOf(from.name()));
                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {
                            target.a(errorDrawable);
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                            target.b(placeHolderDrawable);
                        }
                    };
                    TARGETS.put(target, adapter);
                }
            }
            creator.into(adapter);
        }
    }
}
