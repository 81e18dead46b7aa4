/*
 * Holds four number strings and an integer type as a mutable parameter bean. The strings start
 * empty and the type starts at 0, so unset fields read as empty rather than null.
 */
package com.talletia.ucs.tvcall.ocx;

public class RCSNormalCallMethodPara {
	private String cNumber1 = "";
	private String cNumber2 = "";
	private String cNumber3 = "";
	private String cNumber4 = "";
	private int iType = 0;
	public String getcNumber1() {
		return cNumber1;
	}
	public String getcNumber2() {
		return cNumber2;
	}
	public String getcNumber3() {
		return cNumber3;
	}
	public String getcNumber4() {
		return cNumber4;
	}
	public int getiType() {
		return iType;
	}
	/**
	 * Each setter stores its argument as given, so passing null replaces the empty default with
	 * null.
	 */
	public void setcNumber1(String cNumber1) {
		this.cNumber1 = cNumber1;
	}
	public void setcNumber2(String cNumber2) {
		this.cNumber2 = cNumber2;
	}
	public void setcNumber3(String cNumber3) {
		this.cNumber3 = cNumber3;
	}
	public void setcNumber4(String cNumber4) {
		this.cNumber4 = cNumber4;
	}
	public void setiType(int iType) {
		this.iType = iType;
	}
	
}
