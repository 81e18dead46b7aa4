package com.talletia.iptvclient.common.uiframe.gifview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;

/**
 * Decodes a GIF (through android.graphics.Movie) and gives its frames one after another.
 */
@SuppressWarnings("deprecation")
public class GifDecoder
{
    /** Told when a GIF has been read. */
    public interface DecodeListener
    {
    }

    private static final int FRAME_DELAY = 100;

    private DecodeListener listener;

    private Movie movie;

    private long start;

    public void setListener(DecodeListener listener)
    {
        this.listener = listener;
    }

    /** Milliseconds until the next frame (0 when nothing is loaded). */
    public int nextDelay()
    {
        return movie == null ? 0 : FRAME_DELAY;
    }

    /** The frame for now, or null when nothing is loaded. */
    public Bitmap getFrame()
    {
        if (movie == null || movie.width() <= 0 || movie.height() <= 0)
        {
            return null;
        }
        int duration = movie.duration() > 0 ? movie.duration() : 1;
        movie.setTime((int) ((System.currentTimeMillis() - start) % duration));
        Bitmap frame = Bitmap.createBitmap(movie.width(), movie.height(), Bitmap.Config.ARGB_8888);
        movie.draw(new Canvas(frame), 0, 0);
        return frame;
    }
}
