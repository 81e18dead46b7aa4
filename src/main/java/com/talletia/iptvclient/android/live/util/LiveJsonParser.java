/*
 * Maps the JSON objects of live replies onto User and Room beans, one setter per key. Every field
 * is read with optString, so a missing key becomes an empty string rather than an exception. A
 * null argument yields a bean on which no setter is called, so callers always get a non-null
 * object.
 */
package com.talletia.iptvclient.android.live.util;

import com.talletia.iptvclient.android.live.bean.Room;
import com.talletia.iptvclient.android.live.bean.User;

import org.json.JSONObject;

public class LiveJsonParser {

	/**
	 * Keys must match the reply's field names exactly, case included; a misspelt key leaves that
	 * field empty without any error.
	 */
	public static User parseUser(JSONObject userInfo) {
		User user = new User();
		if (userInfo != null) {
			user.setAccountId(userInfo.optString("accountId"));
			user.setAccount(userInfo.optString("account"));
			user.setNickName(userInfo.optString("nickName"));
			user.setRoomId(userInfo.optString("roomId"));
			user.setCurroomNum(userInfo.optString("curroomNum"));
			user.setBigPic(userInfo.optString("bigPic"));
			user.setSignature(userInfo.optString("signature"));
			user.setSex(userInfo.optString("sex"));
			user.setAge(userInfo.optString("age"));
			user.setProvince(userInfo.optString("province"));
			user.setCity(userInfo.optString("city"));
			user.setLastLoginTime(userInfo.optString("lastLoginTime"));
			user.setIsCertification(userInfo.optString("isCertification"));
			user.setRealName(userInfo.optString("realName"));
			user.setMobileNum(userInfo.optString("mobileNum"));
			user.setIdCardNo(userInfo.optString("idCardNo"));
			user.setIdCardPic(userInfo.optString("idCardPic"));
			user.setIdCardOppositePic(userInfo.optString("idCardOppositePic"));
			user.setAttentionCount(userInfo.optString("attentionCount"));
			user.setLiveCount(userInfo.optString("liveCount"));
			user.setPopularity(userInfo.optString("popularity"));
		}
		return user;
	}

	/**
	 * The nested userInfo object is parsed only when present; without it setUserInfo is not
	 * called, so the room keeps whatever user value Room starts with. Counts and times stay
	 * strings as sent.
	 */
	public static Room parseRoom(JSONObject roomInfo) {
		Room room = new Room();
		if (roomInfo != null) {
			room.setRoomId(roomInfo.optString("roomId"));
			room.setRoomTitle(roomInfo.optString("roomTitle"));
			room.setRoomLabel(roomInfo.optString("roomLabel"));
			room.setRoomStatus(roomInfo.optString("roomStatus"));
			room.setStartTime(roomInfo.optString("startTime"));
			room.setEndTime(roomInfo.optString("endTime"));
			room.setPullStreamUrl(roomInfo.optString("pullStreamUrl"));
			room.setPushStreamUrl(roomInfo.optString("pushStreamUrl"));
			room.setCurrentUserNum(roomInfo.optString("currentUserNum"));
			room.setHistoryUserNum(roomInfo.optString("historyUserNum"));
			JSONObject userObject = roomInfo.optJSONObject("userInfo");
			if (userObject != null) {
				room.setUserInfo(parseUser(userObject));
			}
		}
		return room;
	}
}
