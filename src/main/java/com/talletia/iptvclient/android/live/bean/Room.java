package com.talletia.iptvclient.android.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A live room of the live server: its title, state ("1" on air), the streams to watch and to push
 * to, viewer counts, times (yyyyMMddHHmm) and its anchor (userInfo). Passed between the live
 * screens as a Parcelable.
 */
public class Room implements Parcelable {
	public static final Parcelable.Creator CREATOR = new RoomCreator();

	private String roomId;
	private String roomTitle;
	private String roomLabel;
	private String roomStatus;
	private String startTime;
	private String endTime;
	private String pullStreamUrl;
	private String pushStreamUrl;
	private String currentUserNum;
	private String historyUserNum;
	private User userInfo;

	public Room() {
	}

	Room(Parcel in) {
		roomId = in.readString();
		roomTitle = in.readString();
		roomLabel = in.readString();
		roomStatus = in.readString();
		startTime = in.readString();
		endTime = in.readString();
		pullStreamUrl = in.readString();
		pushStreamUrl = in.readString();
		currentUserNum = in.readString();
		historyUserNum = in.readString();
		if (in.readInt() == 1) {
			userInfo = new User(in);
		}
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(roomId);
		out.writeString(roomTitle);
		out.writeString(roomLabel);
		out.writeString(roomStatus);
		out.writeString(startTime);
		out.writeString(endTime);
		out.writeString(pullStreamUrl);
		out.writeString(pushStreamUrl);
		out.writeString(currentUserNum);
		out.writeString(historyUserNum);
		out.writeInt(userInfo == null ? 0 : 1);
		if (userInfo != null) {
			userInfo.writeToParcel(out, flags);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getRoomId() {
		return roomId;
	}

	public String getRoomTitle() {
		return roomTitle;
	}

	public String getTitle() {
		return roomTitle;
	}

	public String getRoomName() {
		return roomTitle;
	}

	/** "1" while the room is on air. */
	public String getState() {
		return roomStatus;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getPullStreamUrl() {
		return pullStreamUrl;
	}

	public String getPushStreamUrl() {
		return pushStreamUrl;
	}

	/** Viewers in the room now. */
	public String getWatchCount() {
		return currentUserNum;
	}

	public String getWatchNumber() {
		return currentUserNum;
	}

	/** Viewers over the whole broadcast. */
	public String getLiveCount() {
		return historyUserNum;
	}

	/** The anchor; null when the server sent no userInfo. */
	public User getUserInfo() {
		return userInfo;
	}

	public User getUser() {
		return userInfo;
	}

	public User getAnchor() {
		return userInfo;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public void setRoomTitle(String roomTitle) {
		this.roomTitle = roomTitle;
	}

	public void setRoomLabel(String roomLabel) {
		this.roomLabel = roomLabel;
	}

	public void setRoomStatus(String roomStatus) {
		this.roomStatus = roomStatus;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setPullStreamUrl(String pullStreamUrl) {
		this.pullStreamUrl = pullStreamUrl;
	}

	public void setPushStreamUrl(String pushStreamUrl) {
		this.pushStreamUrl = pushStreamUrl;
	}

	public void setCurrentUserNum(String currentUserNum) {
		this.currentUserNum = currentUserNum;
	}

	public void setHistoryUserNum(String historyUserNum) {
		this.historyUserNum = historyUserNum;
	}

	public void setUserInfo(User userInfo) {
		this.userInfo = userInfo;
	}
}
