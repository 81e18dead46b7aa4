/*
 * Bridges Unity scripts to the EPG HTTP server. Unity calls execute with an action plus a target
 * object and method name. execute hands off to a builder that forms a URL template with
 * {epgdomain} and {frame} placeholders. startRequest fills those from the Bundle stored by
 * setBundle, sends a GET with the session cookie and delivers the raw reply to Unity through
 * UnitySendMessage on the UI thread. The one shared instance keeps a single Bundle for all calls,
 * and execute and getEpgDomain read it without a null check, so setBundle must run first. Request
 * failures are only logged, so Unity gets no reply for them.
 */
package com.talletia.iptvclient.android.vr;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.constants.MediaServiceType;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class PluginForUnity
{
    private static final String TAG = "PluginForUnity";

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static PluginForUnity mPluginForUnity = null;

    /**
     * Launch extras read by key ("domain", "frame", "session", "video_column", "VR_Column"); null
     * until setBundle receives a non-null bundle.
     */
    private Bundle mBundle;

    /**
     * Page size sent as numperpage on every searchvod request.
     */
    private static int NUM_PER_PAGE = 15;



    /**
     * Private so that the only instance comes from getInstance.
     */
    private PluginForUnity()
    {

    }

    /**
     * set bundle
     * 
     * @param bundle bundle
     */
    public void setBundle(Bundle bundle)
    {
        // A null bundle leaves any previously stored bundle in place.
        if (bundle == null)
        {
            Logger.debug(TAG, "bundle is null return!");
            return;
        }

        Logger.debug(TAG, "setBundel " + bundle.get("domain"));

        mBundle = bundle;
    }

    /**
     * get instance
     * 
     * @return PluginForUnity
     */
    public static PluginForUnity getInstance()
    {

        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both passed the outer check from each creating one.
        if (mPluginForUnity == null)
        {
            synchronized (PluginForUnity.class)
            {
                if (mPluginForUnity == null)
                {
                    mPluginForUnity = new PluginForUnity();
                }
            }
        }
        return mPluginForUnity;
    }

    /**
     * get epg domain
     * 
     * @return epg domain and port
     */
    public String getEpgDomain()
    {
        Logger.debug(TAG, "called From Unity  getEpgDomain epgDomain is "
                + mBundle.getString("domain"));
        // A domain value d and a port p give "d:p".
        return mBundle.getString("domain") + ":"
                + ServerConfig.getPort();
    }

    /**
     * get data from the network,just like epg http api
     * 
     * @param action        action
     * @param objectName    objectName
     * @param methodName    methodName
     * @param params        params
     */
    public void execute(String action, String objectName, String methodName, String params)
    {
        Logger.debug(TAG, "action is " + action);

        // All three names are required, but params may be empty; each builder decides what it
        // needs.
        if (StringUtils.isEmpty(action) || StringUtils.isEmpty(objectName) || StringUtils.isEmpty(methodName))
        {
            Logger.debug(TAG, "invalid params,make sure you have pass the valid params");
            return;
        }

        // Actions are matched exactly and case-sensitively; an unknown action sends no request and
        // Unity gets no reply.
        if ("homebanner".equals(action))
        {
            getHomeBannerData(objectName, methodName, params);
        }
        else if ("gamebanner".equals(action))
        {
            getVRGameData(objectName, methodName, params);
        }
        else if ("homechanel".equals(action))
        {
            getHomeChannel(objectName, methodName, params);
        }
        else if ("getdetail".equals(action))
        {
            Logger.debug(TAG, "the params is " + params);
            getMovieById(objectName, methodName, params);
        }
        else if ("searchvod".equals(action))
        {
            getListByColumnId(objectName, methodName, params);
        }
        else if ("panoramiclist".equals(action))
        {
            getVRPictureData(objectName, methodName, params);
        }
        else if ("getplayurl".equals(action))
        {
            Logger.debug(TAG, "the params is " + params);
            getPlayUrl(objectName, methodName, params);
        }
    }

    /**
     * get play url
     * 
     * @param objectName    objectName
     * @param methodName    methodName
     * @param ids           ids
     */
    private void getPlayUrl(String objectName, String methodName, String ids)
    {

        // ids is used verbatim as the start of the query, so "code=7" gives
        // "code=7&mediaservices=" followed by the HLS service type.
        if (StringUtils.isEmpty(ids))
        {
            Logger.debug(TAG, "param is null");
            return;
        }

        StringBuilder params = new StringBuilder();
        params.append(ids).append("&").append("mediaservices=")
                .append(MediaServiceType.TYPE_MEDIASERVICE_HLS.toString());

        // The placeholders are filled in by startRequest.
        String url = "http://{epgdomain}/iptvepg/{frame}/getvodurl.jsp?" + params;
        Logger.debug(TAG, "get play url, url is " + url);

        startRequest(url, objectName, methodName);
    }

    /**
     * get home channel data
     * 
     * @param objectName objectName
     * @param methodName methodName
     * @param params params
     */
    public void getHomeChannel(String objectName, String methodName, String params)
    {
        HttpRequest req = new HttpRequest();

        // The column code comes from the bundle; the params argument is not used.
        String videoColumn = mBundle.getString("video_column");

        Logger.debug(TAG, "videoColumn is " + videoColumn);

        String url = "http://{epgdomain}/iptvepg/{frame}/getcolumnlist.jsp"
                + "?columncode=" + videoColumn;

        startRequest(url, objectName, methodName);

    }

    /**
     * get home banner data
     * 
     * @param objectName objectName
     * @param methodName methodName
     * @param params params
     */
    public synchronized void getHomeBannerData(String objectName, String methodName, String params)
    {
        HttpRequest req = new HttpRequest();
        // params is inserted unchanged as the pagetype value.
        String url = "http://{epgdomain}/iptvepg/{frame}/homebanner.jsp"
                + "?pagetype=" + params;
        startRequest(url, objectName, methodName);

    }

    /**
     * get vr game data
     * 
     * @param objectName objectName
     * @param methodName methodName
     * @param params params
     */
    public void getVRGameData(String objectName, String methodName, String params)
    {
        HttpRequest req = new HttpRequest();
        // pagetype is fixed here, and params is not used.
        String url = "http://{epgdomain}/iptvepg/{frame}/homebanner.jsp"
                + "?pagetype=3";
        startRequest(url, objectName, methodName);
    }

    /**
     * get vr picture data
     * 
     * @param objectName objectName
     * @param methodName methodName
     * @param params params
     */
    public void getVRPictureData(String objectName, String methodName, String params)
    {
        HttpRequest req = new HttpRequest();
        // Sent without any query parameters.
        String url = "http://{epgdomain}/iptvepg/{frame}/get_panoramic_list.jsp";
        startRequest(url, objectName, methodName);
    }

    /**
     * get movie list  by column id
     * 
     * @param objectName objectName
     * @param methodName methodName
     * @param param comma separated query parameters
     */
    public void getListByColumnId(String objectName, String methodName, String param)
    {
        // Empty input sends no request, so Unity receives no reply.
        if (StringUtils.isEmpty(param))
        {
            Logger.debug(TAG, "param is null");
            return;
        }

        // Each comma-separated piece becomes one query parameter; "columncode=01,pageno=1" gives
        // "columncode=01&pageno=1&numperpage=15&mediaservices=<HLS>&vodtype=1&sorttype=5".
        String[] params = param.split(",");
        StringBuilder query = new StringBuilder();

        for (int i = 0; i < params.length; i++)
        {
            query.append(params[i]).append("&");
        }
        query.append("numperpage=").append(NUM_PER_PAGE).append("&").append("mediaservices=")
                .append(MediaServiceType.TYPE_MEDIASERVICE_HLS.toString()).append("&")
                .append("vodtype=1&").append("sorttype=5");
        String url = "http://{epgdomain}/iptvepg/{frame}/searchvod.jsp?" + query;
        startRequest(url, objectName, methodName);
    }



    /**
     * Returns true only when columncode equals a trimmed entry of the "VR_Column" list. It returns
     * false for an empty code, a missing bundle or an empty list. The code itself is not trimmed,
     * so " 1001" does not match.
     */
    public boolean isVRColumn(String columncode)
    {
        boolean isVR = false;

        Logger.debug(TAG, "columncode is " + columncode);
        if (StringUtils.isEmpty(columncode) || mBundle == null)
        {
            Logger.debug(TAG, "invalid params");
            return isVR;
        }

        String columnCodes = mBundle.getString("VR_Column");
        if (StringUtils.isEmpty(columnCodes))
        {
            isVR = false;
        }
        else
        {
            // "VR_Column" is a comma separated list such as "1001,1002"; the code must equal one entry.
            for (String code : columnCodes.split(","))
            {
                if (columncode.equals(code.trim()))
                {
                    isVR = true;
                    break;
                }
            }
        }


        return isVR;
    }

    /**
     * get movie by id
     * 
     * @param objectName objectName
     * @param methodName methodName
     * @param param comma separated query parameters
     */
    public void getMovieById(String objectName, String methodName, String param)
    {
        if (StringUtils.isEmpty(param))
        {
            Logger.debug(TAG, "param is null");
            return;
        }

        // "code=7,type=1" becomes "code=7&type=1&mediaservices=<HLS>&" before the last character
        // is cut off.
        String[] params = param.split(",");
        StringBuilder query = new StringBuilder();

        for (int i = 0; i < params.length; i++)
        {
            query.append(params[i]).append("&");
        }

        query.append("mediaservices=")
                .append(MediaServiceType.TYPE_MEDIASERVICE_HLS.toString()).append("&");
        // drop the trailing "&"
        String url = "http://{epgdomain}/iptvepg/{frame}/get_moviebyid.jsp?"
                + query.toString().substring(0, query.length() - 1);
        startRequest(url, objectName, methodName);
    }

    /**
     * start request
     * 
     * @param url url
     * @param objectName objectName
     * @param methodName methodName
     */
    private synchronized void startRequest(final String url, final String objectName, final String methodName)
    {
        // Synchronized on the instance, so URL building and sending are serialized across callers;
        // the reply callback runs later, outside this lock.
        HttpRequest req = new HttpRequest();
        String rtspUrl = url.replace("{epgdomain}",
                mBundle.getString("domain") + ":" + ServerConfig.getPort())
                .replace("{frame}", mBundle.getString("frame"));
        // The stored session value is sent unchanged as the Cookie header.
        req.addHeader("Cookie", mBundle.getString("session"));
        Logger.debug(TAG, "rtspUrl is " + rtspUrl);
        req.addHeader("charset", "gbk");
        Logger.debug(TAG, "rtspUrl is " + rtspUrl);
        req.request(rtspUrl, "Get", new HttpRequest.DataCallback()
        {
            @Override
            public void onDataReturn(final String data)
            {
                Logger.debug(TAG, "on DataReturn the data is " + data);
                // UnitySendMessage is posted to the UI thread of Unity's current activity rather
                // than called on the thread that delivered the reply.
                UnityPlayer.currentActivity.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The reply is parsed only for the log line. Unity receives it even if it
                        // is not a JSON object.
                        UnityPlayer.UnitySendMessage(objectName, methodName, data);
                        try
                        {
                            Logger.debug(TAG, "on DataReturn the data is " + (new JSONObject(data)).toString());
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                    }
                });

            }

            @Override
            public void onFailReturn(int errCode, String errReason)
            {
                // Only logged: Unity receives no message when a request fails.
                Logger.debug(TAG, "onFailReturn " + errCode + "    " + errReason);
            }
        });
    }


    /**
     * Scans every installed package for an exact name match; a null name never matches and gives
     * false.
     */
    public boolean isInstalled(String packageName)
    {
        PackageManager pm = UnityPlayer.currentActivity.getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        boolean install = false;
        for (PackageInfo info : packageInfos)
        {
            if (packageName != null)
            {
                if (packageName.equals(info.packageName))
                {
                    install = true;
                    break;
                }
            }
        }
        return install;
    }

    /**
     * Opens the named activity of the given package with an explicit component. If that activity
     * cannot be found, startActivity throws ActivityNotFoundException.
     */
    public void launchAPK(String activityClass, String packageName)
    {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // target activity
        intent.setComponent(new ComponentName(packageName, activityClass));
        intent.setAction("android.intent.action.VIEW");
        UnityPlayer.currentActivity.startActivity(intent);
    }


    /**
     * May be called from a Unity thread, so the toast is created and shown on the UI thread.
     */
    public void showToast(final String content)
    {
        Logger.debug(TAG, "showToast in PluginForUnity");

        UnityPlayer.currentActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                Toast.makeText(UnityPlayer.currentActivity, content, Toast.LENGTH_SHORT).show();
            }
        });

    }

}
