/*
 * Describes one white-board share message. It holds action, call and operation type codes, a
 * needRpt flag, sender and receiver URIs, a msgid, and the drawing settings height, width,
 * linecolor and linewidth. It also carries a wbFlag, an nIndex, and an array of PositionData
 * points with a datanum count.
 */
package com.talletia.ucs.tvcall.ocx.wb;

public class WhiteBoardShareType
{
    private int actiontype = 0;
    private int calltype = 0;
    /**
     * datanum is write-only here and is set separately from position, so nothing keeps it equal to
     * position.length. Code that reads points should use the array's length.
     */
    private int datanum = 0;
    /**
     * Sizes, line color and line width are strings, so numeric use needs parsing, and an unset
     * field reads as an empty string.
     */
    private String height = "";
    private String linecolor = "";
    private String linewidth = "";
    private String msgid = "";
    /**
     * needRpt and the three type ints default to 0, and their setters store them without checks.
     */
    private int needRpt = 0;
    private int operationtype = 0;
    /**
     * Null until setPosition is called. The setter keeps the caller's array reference, so later
     * edits to that array change this object's points.
     */
    private PositionData[] position;
    private String receiverUri = "";
    private String senderUri = "";
    private String wbFlag = "";
    private String width = "";
    /**
     * nIndex is held as a string, not an int, and starts empty.
     */
    private String nIndex = "";

    public int getActiontype()
    {
        return actiontype;
    }

    public void setActiontype(int actiontype)
    {
        this.actiontype = actiontype;
    }

    public int getCalltype()
    {
        return calltype;
    }

    public void setCalltype(int calltype)
    {
        this.calltype = calltype;
    }

    public void setDatanum(int datanum)
    {
        this.datanum = datanum;
    }

    public String getHeight()
    {
        return height;
    }

    public void setHeight(String height)
    {
        this.height = height;
    }

    public String getLinecolor()
    {
        return linecolor;
    }

    public void setLinecolor(String linecolor)
    {
        this.linecolor = linecolor;
    }

    public String getLinewidth()
    {
        return linewidth;
    }

    public void setLinewidth(String linewidth)
    {
        this.linewidth = linewidth;
    }

    public String getMsgid()
    {
        return msgid;
    }

    public void setMsgid(String msgid)
    {
        this.msgid = msgid;
    }

    public int getNeedRpt()
    {
        return needRpt;
    }

    public void setNeedRpt(int needRpt)
    {
        this.needRpt = needRpt;
    }

    public int getOperationtype()
    {
        return operationtype;
    }

    public void setOperationtype(int operationtype)
    {
        this.operationtype = operationtype;
    }

    public PositionData[] getPosition()
    {
        return position;
    }

    public void setPosition(PositionData[] position)
    {
        this.position = position;
    }

    public String getReceiverUri()
    {
        return receiverUri;
    }

    public void setReceiverUri(String receiverUri)
    {
        this.receiverUri = receiverUri;
    }

    public String getSenderUri()
    {
        return senderUri;
    }

    public void setSenderUri(String senderUri)
    {
        this.senderUri = senderUri;
    }

    public String getWbFlag()
    {
        return wbFlag;
    }

    public void setWbFlag(String wbFlag)
    {
        this.wbFlag = wbFlag;
    }

    public String getWidth()
    {
        return width;
    }

    public void setWidth(String width)
    {
        this.width = width;
    }

    public String getnIndex()
    {
        return nIndex;
    }

    public void setnIndex(String nIndex)
    {
        this.nIndex = nIndex;
    }
}
