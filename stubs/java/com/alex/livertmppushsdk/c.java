/*
 * Stand-in for the RTMP push SDK's software video encoder (com.alex.livertmppushsdk, native
 * library not available), under the name the broadcast screen calls. The colour conversions and
 * rotations of camera frames are done here; H.264 encoding needs the native encoder, so encode
 * gives no frame.
 */
package com.alex.livertmppushsdk;

public class c {
    private final int width;
    private final int height;
    private final int frameRate;
    private final int bitrate;
    private int format;
    private boolean started;

    public c(int width, int height, int frameRate, int bitrate) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.bitrate = bitrate;
    }

    /** Starts the encoder for the camera's preview format. */
    public void a(int previewFormat) {
        format = previewFormat;
        started = true;
    }

    /** Stops the encoder. */
    public void a() {
        started = false;
    }

    /** Without the native H.264 encoder there is no encoded frame. */
    public byte[] encode(byte[] i420) {
        return null;
    }

    /** YV12 (Y, V, U planes) to I420 (Y, U, V planes). */
    public void convertYv12(byte[] in, byte[] out, int w, int h) {
        int ySize = w * h;
        int cSize = ySize / 4;
        System.arraycopy(in, 0, out, 0, ySize);
        System.arraycopy(in, ySize + cSize, out, ySize, cSize);
        System.arraycopy(in, ySize, out, ySize + cSize, cSize);
    }

    /** NV21 (Y plane, interleaved V/U) to I420. */
    public byte[] convertNv21(byte[] in, int w, int h) {
        int ySize = w * h;
        int cSize = ySize / 4;
        byte[] out = new byte[ySize + 2 * cSize];
        System.arraycopy(in, 0, out, 0, ySize);
        for (int i = 0; i < cSize; i++) {
            out[ySize + cSize + i] = in[ySize + 2 * i];
            out[ySize + i] = in[ySize + 2 * i + 1];
        }
        return out;
    }

    /** Front camera: I420 frame turned 270 degrees and mirrored, giving an h by w frame. */
    public byte[] processFrontFrame(byte[] in, int w, int h) {
        return rotate(in, w, h, true);
    }

    /** Back camera: I420 frame turned 90 degrees, giving an h by w frame. */
    public byte[] processBackFrame(byte[] in, int w, int h) {
        return rotate(in, w, h, false);
    }

    private static byte[] rotate(byte[] in, int w, int h, boolean mirror) {
        byte[] out = new byte[in.length];
        rotatePlane(in, 0, w, h, out, 0, mirror);
        int cw = w / 2;
        int ch = h / 2;
        rotatePlane(in, w * h, cw, ch, out, w * h, mirror);
        rotatePlane(in, w * h + cw * ch, cw, ch, out, w * h + cw * ch, mirror);
        return out;
    }

    /** Turns a plane 90 degrees clockwise; mirrored, the result reads as turned 270 and flipped. */
    private static void rotatePlane(byte[] in, int inOff, int w, int h, byte[] out, int outOff, boolean mirror) {
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int nx = h - 1 - y;
                if (mirror) {
                    nx = y;
                }
                out[outOff + x * h + nx] = in[inOff + y * w + x];
            }
        }
    }
}
