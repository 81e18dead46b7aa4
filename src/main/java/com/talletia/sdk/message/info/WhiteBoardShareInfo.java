/*
 * Mutable holder of string, int, enum and list values with a plain getter and setter for each
 * field and no other logic. Every string defaults to empty, every int to 0 and receipt to null.
 * Each instance gets its own new empty ArrayList for positions, so getPositions on a new object
 * returns a list that can be added to.
 */
package com.talletia.sdk.message.info;

import com.talletia.sdk.enumclass.NSEnum;

import java.util.ArrayList;
import java.util.List;

public class WhiteBoardShareInfo {
    private NSEnum receipt;
    private String nIndex = "";
    private String receiverUri = "";
    private String senderUri = "";
    /**
     * calltype and actiontype, like operationtype below, accept any int; nothing here limits them
     * to a fixed set of codes.
     */
    private int calltype;
    private int actiontype;
    private String msgid="";
    private String wbFlag = "";
    private String linecolor="";
    private String linewidth="";
    /**
     * height and width, like linecolor and linewidth, are Strings, so any numeric meaning is left
     * to the callers that parse them.
     */
    private String height="";
    private String width="";
    private int operationtype;
    private List<PositionInfo> positions = new ArrayList<PositionInfo>();

    public int getActiontype() {
        return actiontype;
    }

    public int getCalltype() {
        return calltype;
    }

    public String getHeight() {
        return height;
    }

    public String getLinecolor() {
        return linecolor;
    }

    public String getLinewidth() {
        return linewidth;
    }

    public String getMsgid() {
        return msgid;
    }

    public int getOperationtype() {
        return operationtype;
    }

    /**
     * Returns the stored list itself, so adding to or clearing the result changes this object's
     * positions.
     */
    public List<PositionInfo> getPositions() {
        return positions;
    }

    public NSEnum getReceipt() {
        return receipt;
    }

    public String getReceiverUri() {
        return receiverUri;
    }

    public String getSenderUri() {
        return senderUri;
    }

    public String getWbFlag() {
        return wbFlag;
    }

    public String getWidth() {
        return width;
    }

    /**
     * The accessors keep the lowercase n after get and set (getnIndex, setnIndex), and name-based
     * property lookup must match that spelling.
     */
    public String getnIndex() {
        return nIndex;
    }

    public void setActiontype(int actiontype) {
        this.actiontype = actiontype;
    }

    public void setCalltype(int calltype) {
        this.calltype = calltype;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setLinecolor(String linecolor) {
        this.linecolor = linecolor;
    }

    public void setLinewidth(String linewidth) {
        this.linewidth = linewidth;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setOperationtype(int operationtype) {
        this.operationtype = operationtype;
    }

    /**
     * Keeps the caller's list reference instead of copying it, so later changes to that list show
     * through getPositions. Passing null replaces the default list, and getPositions then returns
     * null.
     */
    public void setPositions(List<PositionInfo> positions) {
        this.positions = positions;
    }

    public void setReceipt(NSEnum receipt) {
        this.receipt = receipt;
    }

    public void setReceiverUri(String receiverUri) {
        this.receiverUri = receiverUri;
    }

    public void setSenderUri(String senderUri) {
        this.senderUri = senderUri;
    }

    public void setWbFlag(String wbFlag) {
        this.wbFlag = wbFlag;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setnIndex(String nIndex) {
        this.nIndex = nIndex;
    }
}
