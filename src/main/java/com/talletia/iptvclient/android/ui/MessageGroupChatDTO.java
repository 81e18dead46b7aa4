package com.talletia.iptvclient.android.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One message of a channel's group chat. Type is the row the list lays out (0 text, the only one
 * it inflates), messageType the kind the sender sets (the channel page sends 1), direction 0
 * received and 1 sent, status the send status (0 no mark, 1 sending, 2 failed, 6 to continue).
 */
public class MessageGroupChatDTO implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MessageGroupChatDTOCreator();

    private int type;
    private int messageType;
    private int direction;
    private int status;
    private String content;
    private String time;
    private String senderName;

    public MessageGroupChatDTO() {
    }

    MessageGroupChatDTO(Parcel in) {
        type = in.readInt();
        messageType = in.readInt();
        direction = in.readInt();
        status = in.readInt();
        content = in.readString();
        time = in.readString();
        senderName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(type);
        out.writeInt(messageType);
        out.writeInt(direction);
        out.writeInt(status);
        out.writeString(content);
        out.writeString(time);
        out.writeString(senderName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getType() {
        return type;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getStatus() {
        return status;
    }

    public void setSendStatus(int status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSenderName() {
        return senderName;
    }
}
