// Stand-in for the third-party download engine (download.engine.core, not served by Maven
// Central) that BaseApp starts: it keeps the application context and makes its download folder.
// It downloads nothing by itself.
package download.engine.core.api.manager;

import android.content.Context;

import java.io.File;

public class DownloadEngine
{
    private static final DownloadEngine INSTANCE = new DownloadEngine();

    private Context context;

    private File downloadDir;

    public static DownloadEngine getInstance()
    {
        return INSTANCE;
    }

    public void setContext(Context context)
    {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Makes the download folder (files/download); false without a context. */
    public boolean init()
    {
        if (context == null)
        {
            return false;
        }
        downloadDir = new File(context.getFilesDir(), "download");
        return downloadDir.isDirectory() || downloadDir.mkdirs();
    }
}
