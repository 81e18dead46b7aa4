/*
 * Stand-in for zime.media.ZMCEVideoGLRender, the GL renderer of the ZIME media engine that draws
 * the far end's video into a GLSurfaceView. No media runs here: the renderer keeps the decoder
 * settings the SDK gives it and attaches itself to the view it is given.
 */
package zime.media;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class ZMCEVideoGLRender implements GLSurfaceView.Renderer
{
    private boolean useMediaCodec;
    private int colorFormat;
    private boolean amlogic;
    private GLSurfaceView surface;

    public void useMediaCodecInfo(boolean use, int colorFormat)
    {
        this.useMediaCodec = use;
        this.colorFormat = colorFormat;
    }

    public void setAmlogicEnable(boolean enable)
    {
        this.amlogic = enable;
    }

    /**
     * Makes this the view's renderer; a null view is ignored.
     */
    public void setGLSurface(GLSurfaceView view)
    {
        this.surface = view;
        if (view != null) {
            view.setEGLContextClientVersion(2);
            view.setRenderer(this);
            view.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config)
    {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height)
    {
        gl.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl)
    {
        gl.glClearColor(0f, 0f, 0f, 1f);
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
    }
}
