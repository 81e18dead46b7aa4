package com.talletia.iptvclient.android.widget;

import android.content.Context;
import android.widget.ImageView;

/**
 * An image advert over the player: its picture's address, where it shows (0 top, 1 bottom,
 * 3 left, 4 right) and for how many seconds.
 */
public class AdImageView extends ImageView {

    private final String imageUrl;
    private final int position;
    private final int duration;

    public AdImageView(Context context, String imageUrl, int position, int duration) {
        super(context);
        this.imageUrl = imageUrl;
        this.position = position;
        this.duration = duration;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getPosition() {
        return position;
    }

    public int getDuration() {
        return duration;
    }
}
