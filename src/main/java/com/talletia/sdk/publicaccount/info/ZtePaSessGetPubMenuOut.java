/*
 * Carries a menu-request result: session and user ids, the account identifier, a menu count and
 * ZtePaMainMenuInfo entries.
 */
package com.talletia.sdk.publicaccount.info;

import java.util.List;

/**
 * 获取公共账号菜单信息
 *
 */
public class ZtePaSessGetPubMenuOut {
	
	private String dwSessId ;
	
	private String userId;
	
	private String paUuid;
	
	/**
	 * This count is set separately from menuList. Nothing in this class derives one from the
	 * other, so whoever fills the object must keep the count and the list in step.
	 */
	private int  menuNum;
	
	private List<ZtePaMainMenuInfo> menuList;

	public String getDwSessId() {
		return dwSessId;
	}

	public List<ZtePaMainMenuInfo> getMenuList() {
		return menuList;
	}

	public int getMenuNum() {
		return menuNum;
	}

	public String getPaUuid() {
		return paUuid;
	}

	public String getUserId() {
		return userId;
	}

	public void setDwSessId(String dwSessId) {
		this.dwSessId = dwSessId;
	}

	public void setMenuList(List<ZtePaMainMenuInfo> menuList) {
		this.menuList = menuList;
	}

	public void setMenuNum(int menuNum) {
		this.menuNum = menuNum;
	}

	public void setPaUuid(String paUuid) {
		this.paUuid = paUuid;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
	

}
