/*
 * Fetches program schedules for one or more channels from the EPG server and parses the JSON reply
 * into maps. requestSchedules stores the listener and sends a GET request.
 * PrevueBatchResponseHandler receives the reply, calls the static parseResponse, fills items and
 * totalCount, and reports to the listener. clearListener drops the listener, so a reply that
 * arrives later reaches no one.
 */
package com.talletia.iptvclient.common.prevue;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.login.LoginManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrevueBatchQuery {

	/**
	 * items is created only here, so entries from every reply to this instance append to the same
	 * list.
	 */
	public PrevueBatchQuery(String strChannelCode, String strBeginTime) {
		this.channelCodes = strChannelCode;
		this.beginTime = strBeginTime;
		items = new ArrayList<PrevueItem>();
	}
	
	public interface PrevueBatchListener {
		void onResult(int result, String errormsg, List<PrevueItem> items);
	}

	private String channelCodes = "";
	private String beginTime = "";
	private String extraText ="";
	/**
	 * Package-private so that PrevueBatchResponseHandler can read these fields and fill them.
	 */
	PrevueBatchListener listener;
	int totalCount;
	List<PrevueItem> items;
	public void requestSchedules(PrevueBatchListener listener)
	{
		this.listener = listener;
		// With no channel codes, no request is sent and the listener is never called.
		if (StringUtils.isEmpty(channelCodes))
		{
			return;
		}
		HttpRequest httpRequest = new HttpRequest();
		httpRequest.addParam("channelcodes", channelCodes);
		httpRequest.addParam("begintime", beginTime);

		// Host, port and the path segment after iptvepg are read from LoginManager at call time.
		String strURI = String.format("http://%s:%s/iptvepg/%s/get_channellist_schedules.jsp", LoginManager.getInstance().getServerHost(),
				LoginManager.getInstance().getServerPort(),
				LoginManager.getInstance().getProperty("StypeUrl"));

		httpRequest.request(strURI, "Get", new PrevueBatchResponseHandler(this));
	} 
	public void clearListener() {
		listener = null;
	}
	/**
	 * 解析batch查询的JSON返回数据,提取出其中的节目单信息
	 * @param strResponseJson 返回的JSON字符串
	 * @param items 用于存放解析出的节目单条目
	 * @return 包含returncode、errormsg和itemcount的结果,解析失败时为null
	 */
	public static Map<String, Object> parseResponse(String strResponseJson,
			List<Map<String, Object>> items) {
		JSONObject jsonobject;
		Map<String, Object> ret = null;
		if (StringUtils.isEmpty(strResponseJson)) {
			Logger.error("PrevueOfBatchList",
					"strResponseJson is null");
		} else {
			Logger.debug("PrevueOfBatchList",
					"strResponseJson:" + strResponseJson);
			ret = new HashMap<String, Object>();
			try {
				jsonobject = new JSONObject(strResponseJson);
				// 提取出实体对象
				Logger.debug("PrevueOfBatchList", "jsonobject:"
						+ jsonobject);

				// returncode must be a JSON string; a numeric value fails the cast, and the catch
				// below then returns null.
				int intReturnCode = Integer.parseInt((String) jsonobject
						.get("returncode"));
				ret.put("returncode", intReturnCode);
				Logger.debug("PrevueOfBatchList", "intReturnCode:"
						+ intReturnCode);

				String strMsg = (String) jsonobject.get("errormsg");
				ret.put("errormsg", strMsg);
				Logger.debug("PrevueOfBatchList", "strMsg:" + strMsg);
				// On a nonzero code, the status map itself is added to items, so callers still see
				// one entry, with itemcount 0.
				if (intReturnCode != 0) {
					Logger.error("PrevueOfBatchList",
							"the json String is error.strMsg:" + strMsg);
					ret.put("itemcount", 0);
					items.add(ret);
					return ret;
				}
				JSONArray itemArray = new JSONArray();
				// getJSONArray throws when "item" is missing or is not an array, which also ends
				// in a null result.
				itemArray = jsonobject.getJSONArray("item");
				int totalcount = itemArray.length();
				ret.put("itemcount", totalcount);
				Logger.debug("PrevueOfBatchList",
						"totalcount: " + totalcount);
				if (totalcount <= 0) {
					Logger.error("PrevueOfBatchList",
							"totalcount <= 0");
					ret.put("itemcount", 0);
					items.add(ret);
					return ret;
				}
				// Each element of "item" is itself an array, and only its first object is read.
				for (int i = 0; i < totalcount; i++) {
					Map<String, Object> map = new HashMap<String, Object>();
					JSONArray jsonArray = itemArray.getJSONArray(i);
					// An empty inner array still adds an empty map, which keeps one map per
					// element.
					if (jsonArray != null && jsonArray.length() > 0) {
					/**
					 * 是否取到完成的节目单
					 */
					if (itemArray.getJSONArray(i).getJSONObject(0)
							.has("isprotection")) {
						map.put("isprotection", itemArray.getJSONArray(i).getJSONObject(0)
								.get("isprotection"));
					}

					/**
					 * 节目编码
					 */
					if (itemArray.getJSONArray(i).getJSONObject(0)
							.has("prevuecode")) {
						map.put("prevuecode", itemArray.getJSONArray(i)
								.getJSONObject(0).get("prevuecode"));
					}
					/**
					 * 节目名称
					 */
					if (itemArray.getJSONArray(i).getJSONObject(0)
							.has("prevuename")) {
						map.put("prevuename", itemArray.getJSONArray(i)
								.getJSONObject(0).get("prevuename"));
					}
					/**
					 * 节目播放的字串（回看时传入）
					 */
					if (itemArray.getJSONArray(i).getJSONObject(0)
							.has("telecomcode")) {
						map.put("telecomcode", itemArray.getJSONArray(i)
								.getJSONObject(0).get("telecomcode"));
					}
					
					if (itemArray.getJSONArray(i).getJSONObject(0)
							.has("begintime")) {
						map.put("begintime", itemArray.getJSONArray(i)
								.getJSONObject(0).get("begintime"));
					}
					if (itemArray.getJSONArray(i).getJSONObject(0)
							.has("endtime")) {
						map.put("endtime", itemArray.getJSONArray(i)
								.getJSONObject(0).get("endtime"));
					}
					}
					
					// Keys that are absent from the object are simply left out of the map.
					items.add(map);

				}
			} catch (Exception e) {
				// Any parse or cast error turns the result into null, but maps already added to
				// items stay in the list.
				e.printStackTrace();
				Logger.error("PrevueOfBatchList",
						"Failed to parse jason:" + strResponseJson);
				ret = null;
			}
		}
		return ret;
	}


}
