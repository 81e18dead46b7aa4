/*
 * Stands in for the image loader's memory policy (com.b.a.x, shortened names of Picasso's
 * MemoryPolicy).
 */
package com.b.a;

import com.squareup.picasso.MemoryPolicy;

public enum x {
    NO_CACHE(MemoryPolicy.NO_CACHE),
    NO_STORE(MemoryPolicy.NO_STORE);

    final MemoryPolicy policy;

    x(MemoryPolicy policy) {
        this.policy = policy;
    }
}
