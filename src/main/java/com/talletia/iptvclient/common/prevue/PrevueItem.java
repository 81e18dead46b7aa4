/*
 * Holds one schedule entry as strings, filled from a map produced by
 * PrevueBatchQuery.parseResponse.
 */
package com.talletia.iptvclient.common.prevue;

import java.util.Map;

public class PrevueItem {
	
	public PrevueItem() {
	}
	
	public PrevueItem(Map<String, Object> elements) {
		fillFromMap(elements);
	}
	/**
	 * String.valueOf turns each missing key into the text "null" rather than a null reference, so
	 * every field set here is non-null. parseResponse never adds channelcode, so items built from
	 * its maps hold "null" for it.
	 */
	private void fillFromMap(Map<String, Object> map) {
				
		// For example, a map without endtime gives getEndTime() the value "null".
		this.setBeginTime(String.valueOf(map.get("begintime")));
		this.setChannelCode(String.valueOf(map.get("channelcode")));
		this.setEndTime(String.valueOf(map.get("endtime")));
		this.setIsProtection(String.valueOf(map.get("isprotection")));
		this.setPrevueCode(String.valueOf(map.get("prevuecode")));
		this.setPrevueName(String.valueOf(map.get("prevuename")));
		this.setTelecomCode(String.valueOf(map.get("telecomcode")));		
	}
	/**
	 * 节目编码
	 */
	private String prevueCode;
	/**
	 * 节目名称
	 */
	private String prevueName;
	/**
	 * 开始时间
	 */
	private String beginTime;
	/**
	 * 结束时间
	 */
	private String endTime;
	/**
	 * 节目标识
	 */
	private String telecomCode = "";
	/**
	 * 是否有回看节目单
	 */
	private String isProtection = "";
	
	/**
	 * These empty defaults hold only for items made with the no-argument constructor.
	 */
	private String channelCode = "";
	
	public String getPrevueCode() {
		return this.prevueCode;
	}
	public void setPrevueCode(String prevueCode){
		this.prevueCode = prevueCode;
	}
	public String getPrevueName() {
		return this.prevueName;
	}
	public void setPrevueName(String prevueName){
		this.prevueName = prevueName;
	}
	public String getBeginTime() {
		return this.beginTime;
	}
	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}
	public String getEndTime() {
		return this.endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}	
	public void setTelecomCode(String telecomCode) {
		this.telecomCode = telecomCode;
	}
	public void setIsProtection(String isProtection) {
		this.isProtection = isProtection;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

}
