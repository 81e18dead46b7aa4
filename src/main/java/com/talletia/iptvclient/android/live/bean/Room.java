/*
 * Holds one live room exactly as the server sends it, every value a String, and carries it between
 * Android components as a Parcelable. The Parcel constructor reads fields in the same order
 * writeToParcel writes them, and the anchor is nested as a User parcelable inside.
 */
package com.talletia.iptvclient.android.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A live room as the live server describes one: title, state, stream addresses, viewers and its anchor.
 */
public class Room implements Parcelable {

    /**
     * Android looks up this public static field by name when it reads a Room from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new RoomCreator();

    private String roomId;
    private String roomTitle;
    private String roomLabel;
    private String roomStatus;
    /**
     * Times are kept as the server's strings; nothing here parses or checks their format.
     */
    private String startTime;
    private String endTime;
    private String pullStreamUrl;
    private String pushStreamUrl;
    /**
     * Viewer counts stay strings, so a non-numeric value passes through unchanged.
     */
    private String currentUserNum;
    private String historyUserNum;
    private User userInfo;

    public Room() {
    }

    /**
     * Must read in exactly writeToParcel's order: a field added to one side but not at the same
     * position on the other shifts every later value into the wrong field.
     */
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
        // User's class loader lets the nested object written by writeParcelable be rebuilt; a null
        // userInfo comes back as null.
        userInfo = in.readParcelable(User.class.getClassLoader());
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    public void setRoomLabel(String roomLabel) {
        this.roomLabel = roomLabel;
    }

    public String getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(String roomStatus) {
        this.roomStatus = roomStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPullStreamUrl() {
        return pullStreamUrl;
    }

    public void setPullStreamUrl(String pullStreamUrl) {
        this.pullStreamUrl = pullStreamUrl;
    }

    public String getPushStreamUrl() {
        return pushStreamUrl;
    }

    public void setPushStreamUrl(String pushStreamUrl) {
        this.pushStreamUrl = pushStreamUrl;
    }

    public String getCurrentUserNum() {
        return currentUserNum;
    }

    public void setCurrentUserNum(String currentUserNum) {
        this.currentUserNum = currentUserNum;
    }

    public String getHistoryUserNum() {
        return historyUserNum;
    }

    public void setHistoryUserNum(String historyUserNum) {
        this.historyUserNum = historyUserNum;
    }

    public User getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(User userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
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
        // The same flags are passed on to the nested User.
        out.writeParcelable(userInfo, flags);
    }
}
