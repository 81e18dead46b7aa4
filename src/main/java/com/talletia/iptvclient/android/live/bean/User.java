package com.talletia.iptvclient.android.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user of the live server (its "userInfo" object): the signed-in user, a room's anchor or a
 * viewer. The server knows a user by the account id, which the requests send as the token.
 */
public class User implements Parcelable {
	public static final Parcelable.Creator CREATOR = new UserCreator();

	private String accountId;
	private String account;
	private String nickName;
	private String roomId;
	private String curroomNum;
	private String bigPic;
	private String signature;
	private String sex;
	private String age;
	private String province;
	private String city;
	private String lastLoginTime;
	private String isCertification;
	private String realName;
	private String mobileNum;
	private String idCardNo;
	private String idCardPic;
	private String idCardOppositePic;
	private String attentionCount;
	private String liveCount;
	private String popularity;

	public User() {
	}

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
		popularity = in.readString();
	}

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
		out.writeString(popularity);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/** The account id, which the live requests send as the user's token. */
	public String getToken() {
		return accountId;
	}

	public String getUserId() {
		return accountId;
	}

	/** The account name (sent as "account" when a room is created). */
	public String getSessionId() {
		return account;
	}

	public String getNickName() {
		return nickName;
	}

	public String getNickname() {
		return nickName;
	}

	public String getBigPic() {
		return bigPic;
	}

	public String getAvatarUrl() {
		return bigPic;
	}

	public String getPhotoUrl() {
		return bigPic;
	}

	/** "1" for a verified (certified) user. */
	public String getIsCertification() {
		return isCertification;
	}

	public String getVipFlag() {
		return isCertification;
	}

	public String getVerifiedFlag() {
		return isCertification;
	}

	public String getSignature() {
		return signature;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getLiveCount() {
		return liveCount;
	}

	/** How many users follow this one. */
	public String getCareCount() {
		return attentionCount;
	}

	public String getPopCount() {
		return popularity;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public void setAccount(String account) {
		this.account = account;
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

	public void setBigPic(String bigPic) {
		this.bigPic = bigPic;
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

	public void setProvince(String province) {
		this.province = province;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setLastLoginTime(String lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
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

	public void setAttentionCount(String attentionCount) {
		this.attentionCount = attentionCount;
	}

	public void setLiveCount(String liveCount) {
		this.liveCount = liveCount;
	}

	public void setPopularity(String popularity) {
		this.popularity = popularity;
	}
}
