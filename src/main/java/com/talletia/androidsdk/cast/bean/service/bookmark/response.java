/*
 * Plain data holder for one bookmark service reply: six string fields, each with a getter and
 * setter that store or return the reference as is, with no checks or defaults, so any field left
 * unset reads as null.
 */
package com.talletia.androidsdk.cast.bean.service.bookmark;

public class response {
	String returncode;
	String errormsg;
	String bookmarkname;
	/**
	 * The breakpoint is kept as a string; nothing here parses or checks it.
	 */
	String breakpoint;
	String user;
	String bookmarktype;
	public String getReturncode() {
		return returncode;
	}
	public void setReturncode(String returncode) {
		this.returncode = returncode;
	}
	public String getErrormsg() {
		return errormsg;
	}
	public void setErrormsg(String errormsg) {
		this.errormsg = errormsg;
	}
	public String getBookmarkname() {
		return bookmarkname;
	}
	public void setBookmarkname(String bookmarkname) {
		this.bookmarkname = bookmarkname;
	}
	public String getBreakpoint() {
		return breakpoint;
	}
	public void setBreakpoint(String breakpoint) {
		this.breakpoint = breakpoint;
	}
	public String getUser() {
		return user;
	}
	public void setUser(String user) {
		this.user = user;
	}
	public String getBookmarktype() {
		return bookmarktype;
	}
	public void setBookmarktype(String bookmarktype) {
		this.bookmarktype = bookmarktype;
	}
	
}
