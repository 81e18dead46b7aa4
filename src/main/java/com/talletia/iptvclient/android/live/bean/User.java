/*
 * Holds one live-room user exactly as the server sends it, every value a String, and carries it
 * between Android components as a Parcelable. All 21 fields are written in writeToParcel and read
 * back in the Parcel constructor in one fixed order, and that order is the only link between the
 * two. Some fields have only setters here and reach other code only through the parcel.
 */
package com.talletia.iptvclient.android.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A live-room user as the live server describes one (all values as the server sends them).
 */
public class User implements Parcelable {

    /**
     * Android looks up this public static field by name when it reads a User from a Parcel,
     * including when one is nested inside a Room.
     */
    public static final Parcelable.Creator CREATOR = new UserCreator();

    /**
     * A user built with the no-argument constructor has every field null until the setters or the
     * parcel fill them.
     */
    private String accountId;
    private String account;
    private String nickName;
    /**
     * roomId and curroomNum have setters but no getters in this class; they travel only through
     * the parcel.
     */
    private String roomId;
    private String curroomNum;
    private String bigPic;
    private String signature;
    /**
     * Sex and age are kept as the server's text; nothing here parses or checks them.
     */
    private String sex;
    private String age;
    private String province;
    private String city;
    private String lastLoginTime;
    /**
     * A String, not a boolean: getIsCertification hands back the server's text, and callers must
     * compare it as text.
     */
    private String isCertification;
    private String realName;
    private String mobileNum;
    private String idCardNo;
    private String idCardPic;
    private String idCardOppositePic;
    /**
     * Counts stay strings such as "12"; no parsing happens, so a non-numeric value passes through
     * unchanged.
     */
    private String attentionCount;
    private String liveCount;
    private String popularity;

    public User() {
    }

    /**
     * Reads the 21 strings in writeToParcel's exact order; adding a field means adding it at the
     * same position in both, or every later value lands in the wrong field.
     */
    User(Parcel in) {
        accountId = in.readString();
        account = in.readString();
        nickName = in.readString();
        roomId = in.readString();
        curroomNum = in.readString();
        bigPic = in.readString();
        signature = in.readString();
        sex = in.readString();
        age = in.readString();
        province = in.readString();
        city = in.readString();
        lastLoginTime = in.readString();
        isCertification = in.readString();
        realName = in.readString();
        mobileNum = in.readString();
        idCardNo = in.readString();
        idCardPic = in.readString();
        idCardOppositePic = in.readString();
        attentionCount = in.readString();
        liveCount = in.readString();
        // Last of the 21 reads, matching the last write.
        popularity = in.readString();
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setCurroomNum(String curroomNum) {
        this.curroomNum = curroomNum;
    }

    public String getBigPic() {
        return bigPic;
    }

    public void setBigPic(String bigPic) {
        this.bigPic = bigPic;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getIsCertification() {
        return isCertification;
    }

    public void setIsCertification(String isCertification) {
        this.isCertification = isCertification;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setIdCardPic(String idCardPic) {
        this.idCardPic = idCardPic;
    }

    public void setIdCardOppositePic(String idCardOppositePic) {
        this.idCardOppositePic = idCardOppositePic;
    }

    public String getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(String attentionCount) {
        this.attentionCount = attentionCount;
    }

    public String getLiveCount() {
        return liveCount;
    }

    public void setLiveCount(String liveCount) {
        this.liveCount = liveCount;
    }

    public String getPopularity() {
        return popularity;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    /** The live server knows a user by the account id; requests carry it as the token. */
    public String getToken() {
        // Null for a User whose account id was never set, so a request built from it carries no
        // token.
        return accountId;
    }
    /**
     * 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field, including the setter-only ones, so a copy rebuilt from the parcel holds
     * everything this object held.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(accountId);
        out.writeString(account);
        out.writeString(nickName);
        out.writeString(roomId);
        out.writeString(curroomNum);
        out.writeString(bigPic);
        out.writeString(signature);
        out.writeString(sex);
        out.writeString(age);
        out.writeString(province);
        out.writeString(city);
        out.writeString(lastLoginTime);
        out.writeString(isCertification);
        out.writeString(realName);
        out.writeString(mobileNum);
        out.writeString(idCardNo);
        out.writeString(idCardPic);
        out.writeString(idCardOppositePic);
        out.writeString(attentionCount);
        out.writeString(liveCount);
        // Must stay the last write while popularity is the last read in the Parcel constructor.
        out.writeString(popularity);
    }
}
