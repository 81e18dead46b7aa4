/*
 * Queries the ad server for an ad tied to the video being played and acts on the reply.
 * queryVideoAd posts the video code taken from a play URL, and VideoAdCallback hands the response
 * to handleAdResponse. If the app is in the background, handleAdResponse posts a notification. If
 * it is in the foreground, it opens the link directly or, for video ads, resolves it. That video
 * path calls queryVodUrl against the EPG server, and QueryPlayUrlCallback then reports the ad
 * through reportShakeAd and starts playback. The ad server host and port come from the app-level
 * session singleton.
 */
package com.talletia.iptvclient.android.account;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvertisementManager {
	Context context;
	private final String logTag = "ShowAdvertisment";
	private static final String CHANNEL = "advertisement";
	/**
	 * Ad server host and port start empty and are copied once from the app-level session singleton
	 * in the constructor. Changes to that session after construction are not seen by the ad URLs
	 * built here.
	 */
	private String adHost = "";
	private String adPort = "";
	public AdvertisementManager(Context context) {
		this.context = context;
		client = new UserSession(context);
		adHost = com.talletia.iptvclient.android.UserSession.getInstance().getAdHost();
		adPort = com.talletia.iptvclient.android.UserSession.getInstance().getAdPort();
	}
	
	/**
	 * Account session built from the context; QueryPlayUrlCallback reads its user id when
	 * reporting a shake ad.
	 */
	UserSession client;
	
	/**
	 * Expects JSON with code "0000" and a message object holding type and a URL-encoded linkurl.
	 * Any other code is only logged, and a JSON or decoding error is printed and dropped.
	 */
	final void handleAdResponse(String jsonString) {
        JSONObject js;
        JSONObject message;
        String returnCode = "";
        String type = "";
        String linkurl = "";
		try {
			js = new JSONObject(jsonString);
			 returnCode = js.getString("code");
			 if(returnCode.equals("0000")){
				 message = js.getJSONObject("message");
				 type = message.getString("type");
				 linkurl = message.getString("linkurl");
				 linkurl = URLDecoder.decode(linkurl,"UTF-8");
				 Logger.debug(logTag, "linkurl URLDecoder.decode -->" + linkurl);
				 // type must parse as an integer; it selects the action below, with 3 meaning a
				 // video ad.
				 int num = Integer.valueOf(type);
				 // In the background nothing opens at once. The posted notification's tap either
				 // starts MainActivityNew with the link as videoUrl (type 3) or views the link in
				 // a browsable app (any other type).
				 int state = getForegroundState(context);
				 if (state == 0) {
	                   	Logger.debug(logTag,"aplation on background");
	                   	Intent i = new Intent(android.content.Intent.ACTION_VIEW);
	                   	i.addCategory(Intent.CATEGORY_BROWSABLE);
	                   	Intent notifyIntent = new Intent(context, MainActivityNew.class);
	                   	notifyIntent.putExtra("videoUrl", linkurl);
	                   	i.setData(Uri.parse(linkurl));
	    				notifyIntent.addFlags(
	    						Intent.FLAG_ACTIVITY_NEW_TASK |
	    						Intent.FLAG_ACTIVITY_SINGLE_TOP);
	    				PendingIntent contentIntent;
	    				if (num == 3) {
	    					contentIntent = PendingIntent.getActivity(context, 0,
	    							notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	    				} 
	    				else 
	    				{
	    					contentIntent = PendingIntent.getActivity(context, 0,
	    							i, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	    				}
	    				NotificationManager nm = (NotificationManager) context
	    						.getSystemService(Context.NOTIFICATION_SERVICE);
	    				// Notification channels exist only from Android O, and creating a channel
	    				// that already exists leaves it unchanged, so repeating this call on every
	    				// ad is harmless.
	    				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
	    					nm.createNotificationChannel(new NotificationChannel(CHANNEL,
	    							context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
	    				}
	    				// The fixed id 0 makes each new ad notification replace the previous one
	    				// rather than stack.
	    				nm.notify(0, new NotificationCompat.Builder(context, CHANNEL)
	    						.setSmallIcon(R.drawable.ic_launcher)
	    						.setContentTitle(context.getString(R.string.app_name))
	    						.setContentText(linkurl)
	    						.setAutoCancel(true)
	    						.setContentIntent(contentIntent)
	    						.build());
				} else {
					// In the foreground, types 1 and 2 both view the link, type 3 resolves it to a
					// playable video, and any other type does nothing.
					switch(num){
					case 1://URL
						openUrlInView(context,linkurl);
						break;
					case 2:
						openLinkInView(context,linkurl);
						break;
					case 3:
						handleVideoAd(context, linkurl);
						break;
					default:
						break ;
					}
				}
			 }else{
				 Logger.debug(logTag,"returnCode-->" + returnCode);
			 }
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
	public void openUrlInView(Context context,String url){
		 Intent i = new Intent();
		 i.setAction("android.intent.action.VIEW");
		 i.addCategory(Intent.CATEGORY_BROWSABLE);
		 Uri uri = Uri.parse(url);
		 i.setData(uri);
		 Logger.debug(logTag,"url：" + url);
		 context.startActivity(i);
	}
	
        
    /**
     * 
     * 方法描述：通过系统的VIEW动作打开广告链接
     */
	public void openLinkInView(Context context, String url) {
		Intent i = new Intent();
		i.setAction("android.intent.action.VIEW");
		i.addCategory(Intent.CATEGORY_BROWSABLE);
		Uri uri = Uri.parse(url);
		i.setData(uri);
		Logger.debug(logTag,"url：" + url);
		context.startActivity(i);
	}
    
	
	/**
	 * linkurl must contain a comma, and the text before the first one is the content code; for
	 * example, "C100,extra" gives "C100". Without a comma, substring(0, -1) throws.
	 */
	public void handleVideoAd(Context context,String linkurl){
		String videoCode = linkurl.substring(0, linkurl.indexOf(","));
		Logger.debug(logTag, "videocode=" + videoCode);
		queryVodUrl(videoCode);
	}
	
	
	 /**
	  * Fills the EPG host, port and frame from ServerConfig and appends contentcode as given. It
	  * then sends a GET carrying the stored cookie, and QueryPlayUrlCallback plays the returned
	  * URL.
	  */
	 private void queryVodUrl(String contentCode) {
	        String epgHostPort = ServerConfig.getEpgDomain();
	        String url = "http://{epgdomain}:{port}/iptvepg/{frame}/getvodurlbycontentcode.jsp".replace("{epgdomain}", epgHostPort)
	                .replace("{frame}", ServerConfig.getEpgFrame()).replace("{port}", ServerConfig.getEpgPort())
	                + "?"
	                + "contentcode=" + contentCode;
	        Logger.debug(logTag, "sdkQueryOttDetail  url = " + url);
	        HttpRequest request = new HttpRequest() ;
	        request.addHeader("Cookie", ServerConfig.getCookie());
	        request.send(url, "GET", new QueryPlayUrlCallback(this));
	}
	 

	 /**
	  * Posts contentcode, orderCode and userid as JSON to the shake-ad endpoint. A JSON error
	  * leaves keys out but the request is still sent, and the reply is only logged.
	  */
	 final void reportShakeAd(String contentCode,String orderCode,String userId){
		 String url = "http://{AD_IP}:{AD_PORT}/mad_interface/rest/ShakeAD/query".replace("{AD_IP}", adHost).replace("{AD_PORT}", adPort);
		 JSONObject params = new JSONObject();
		 try {
			params.put("contentcode", contentCode);
			params.put("orderCode", orderCode);
			params.put("userid", userId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		 
		HttpRequest request = new HttpRequest();
		request.addHeader("Content-Type", "application/json; charset=UTF-8");
		request.setBody(params.toString());
		request.send(url, "POST", new ShakeAdCallback(this));
	 }
	 
	/**
	 * Asks the ad server for an ad tied to the video in playUrl, using a fixed userid;
	 * VideoAdCallback passes the reply to handleAdResponse.
	 */
	public void queryVideoAd(String playUrl){
		String baseUrl = "http://{AD_IP}:{AD_PORT}/mad_interface/rest/VideoAD/query";
		baseUrl = baseUrl.replace("{AD_IP}", adHost).replace("{AD_PORT}", adPort);
		String videoCode = extractVideoCode(playUrl);

		JSONObject params = new JSONObject();
		Logger.debug("testdev", videoCode);
		try {
			params.put("userid", "app01");
			params.put("videocode", videoCode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		HttpRequest request = new HttpRequest();
		request.addHeader("Content-Type", "application/json; charset=UTF-8");
		request.setBody(params.toString());
		request.send(baseUrl, "POST", new VideoAdCallback(this));
	}
	
	private String extractVideoCode(String playUrl){
		String[] data = playUrl.split("=");
		String videoCode = null;
		try {
			videoCode = data[1].indexOf("&") < 0 ? data[1] : data[1].substring(0, data[1].indexOf("&"));
		} catch (Exception e) {
			Logger.debug("testdev", "error");
		}
		
		return videoCode;
	}
	
	/**
	 * return 1 : res on front
	 * return 0 : res on back
	 */
    private int getForegroundState(Context context) {  
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);  
        List<ActivityManager.RunningAppProcessInfo> mRunningProcess = am.getRunningAppProcesses();  
        // Only the process named after the package counts: it gives 0 if its importance is
        // anything but foreground and 1 if it is foreground. If no such process is listed, the
        // result is 1.
        for (ActivityManager.RunningAppProcessInfo amProcess : mRunningProcess) {  
            if (amProcess.processName.equals(context.getPackageName())) {  
                if (amProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {  
                    Logger.info(context.getPackageName(), "on background!" + amProcess.processName);  
                    return 0;  
                } else {  
                    Logger.info(context.getPackageName(), "om before ground!" + amProcess.processName);  
                    return 1;  
                }  
            }  
        }  
        return 1;  
    }
}
