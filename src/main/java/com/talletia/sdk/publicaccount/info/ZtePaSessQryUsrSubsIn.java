/*
 * Holds the input for querying a user's subscribed accounts: sort order, user id, page number and
 * page size.
 */
package com.talletia.sdk.publicaccount.info;

/**
 * 查询用户已订阅的公共账号信息输入类
 *
 */
public class ZtePaSessQryUsrSubsIn {

	/**
	 * Each int field stays 0 when its setter is not called.
	 */
	private int order;
	
	private String userid;
	
	private int pageNum;
	
	private int pageSize;

	public int getOrder() {
		return order;
	}

	public int getPageNum() {
		return pageNum;
	}

	public int getPageSize() {
		return pageSize;
	}

	public String getUserid() {
		return userid;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
	
	
}
