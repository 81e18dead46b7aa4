/*
 * Handles the TVOD detail response for a program chosen in the message center, and decides whether
 * to play, start a purchase or report failure. It parses the JSON, collects each item's stream and
 * definition, and picks the first non-empty stream. Content whose authid is 0, or any content when
 * a preview duration is configured, plays at once through the fragment. Otherwise a PurchaseHelper
 * runs, and its TvodAuthResultListener plays the stream after payment. Each failure path dismisses
 * the fragment's loading indicator.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;
import android.widget.Toast;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest.DataCallback;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem2;
import com.talletia.iptvclient.android.baseclient.model.TvodAuthRequest;
import com.talletia.iptvclient.android.baseclient.purchase.PurchaseHelper;
import com.talletia.iptvclient.common.uiframe.LoginHelper;

import org.json.JSONArray;
import org.json.JSONObject;

class TvodDataCallback implements DataCallback
{
	final MessageCenterFragment fragment;
	final ProgramItem2 program;

    TvodDataCallback(MessageCenterFragment fragment, ProgramItem2 programItem2)
    {
        this.fragment = fragment;
        this.program = programItem2;
        
    }

	@Override
	public void onFailReturn(int errorCode, String errorMessage) {
		// On a network or server failure, the callback logs the error, dismisses loading and shows
		// the generic load-failed toast.
		Logger.warn(fragment.tag,"errorcode:" + errorCode + " ,errormessage:" + errorMessage);
    	fragment.dismissLoading();
		Toast.makeText(fragment.activity, fragment.getResources().getString(R.string.load_detil_tvod_failed),
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void onDataReturn(String data) {
       
        Logger.debug(fragment.tag,"sdkPlayTvod:  onDataReturn,arg0= " + data);

		try {
			JSONObject retJSONobj = new JSONObject(data);
			String status = retJSONobj.getString("status");
			if (status.equals("ok")) {
				JSONArray tvod_items = retJSONobj.getJSONArray("item");
				// The first item supplies authid and columncode, even when the chosen stream comes
				// from a later item. An empty item array throws here and lands in the catch.
				JSONObject tvod_item = tvod_items.getJSONObject(0);
				String[] tvod_streams = new String[tvod_items.length()];
				String[] tvod_definitions = new String[tvod_items.length()];
				for (int i = 0; i < tvod_items.length(); i++) {
					tvod_streams[i] = tvod_items.getJSONObject(i).getString("tvod_stream");
					tvod_definitions[i] = tvod_items.getJSONObject(i).getString("definition");
				}
				// For example, streams [empty, s2, s3] give tvod_stream s2; if every stream is
				// empty it stays null and the no-program toast is shown.
				String tvod_stream = null;
				for (int i = 0; i < tvod_streams.length; i++) {
					if (!StringUtils.isEmpty(tvod_streams[i])) {
						tvod_stream = tvod_streams[i];
						break;
					}
				}
				if(!StringUtils.isEmpty(tvod_stream)){
				String AuthId = tvod_item.getString("authid");
				if ("0".equals(AuthId)) { 
					fragment.playTvodStream(program, tvod_stream, tvod_streams, tvod_definitions, tvod_item, AuthId);
				} else {
					String strPreDuration = LoginHelper.decryptStatic("TV_Preview_Duration");
					Logger.debug(fragment.tag,"strPreDuration is  ===========  "+strPreDuration);
					// Any non-empty setting other than 0 allows preview play, and the non-zero
					// auth id is passed on.
					if (!TextUtils.isEmpty(strPreDuration) && !"0".equals(strPreDuration)) {
						fragment.playTvodStream(program, tvod_stream, tvod_streams, tvod_definitions, tvod_item, AuthId);
					} else {
						String columncode = tvod_item.getString("columncode");
						
						// Loading is dismissed before the purchase flow starts; playback after
						// payment goes through TvodAuthResultListener.
						fragment.dismissLoading();
						TvodAuthRequest request = new TvodAuthRequest();
						request.setColumnCode(columncode);
						request.setUpdateTime(program.getUpdateTime());
						request.setProgramName(program.getName());
						request.setType("4");
						request.setAuthId("0");
						PurchaseHelper helper = new PurchaseHelper(fragment.context,
                                request,
                                new TvodAuthResultListener(this, tvod_stream, tvod_streams,
                                        tvod_definitions, tvod_item),null);
						helper.setTag(fragment.requestTag);
						helper.execute();
					}
				}
				}else{
					fragment.dismissLoading();
					Toast.makeText(fragment.activity, fragment.getResources().getString(R.string.no_program_available),
							Toast.LENGTH_SHORT).show();
				}

			} else {
				fragment.dismissLoading();
				Toast.makeText(fragment.activity, fragment.getResources().getString(R.string.load_detil_tvod_failed),
						Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			// Any parse error, such as a missing key, is only logged. Loading is dismissed, but no
			// toast is shown.
			Logger.error(fragment.tag, e.getMessage());
			fragment.dismissLoading();
		}

	}
}
