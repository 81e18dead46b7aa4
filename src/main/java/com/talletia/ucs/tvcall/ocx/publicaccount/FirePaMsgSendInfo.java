package com.talletia.ucs.tvcall.ocx.publicaccount;

/**
 * The string fields start as "" rather than null, so their getters return empty strings until a
 * setter runs. Passing null to a setter does store null.
 */
public class FirePaMsgSendInfo {

	private String paUuid = "";
	private String receiverUri = "";
	private String messageId = "";
	private String text = "";
    /**
     * This starts at 0 and is set on its own. setText never updates it.
     */
    private int length;

	/**
	 * @return int
	 */
	public int getLength(){
	    return length;
	}
	/**
	 * @return String
	 */
	public String getMessageId(){
	    return messageId;
	}
	/**
	 * @return String
	 */
	public String getPaUuid(){
	    return paUuid;
	}
	/**
	 * @return String
	 */
	public String getReceiverUri(){
	    return receiverUri;
	}
	/**
	 * @return String
	 */
	public String getText(){
	    return text;
	}
	/**
	 * @param cLength int
	 */
	public void setLength(int cLength){
	    this.length = cLength;
	}
	/**
	 * @param cMessageId String
	 */
	public void setMessageId(String cMessageId){
	    this.messageId = cMessageId;
	}
	/**
	 * @param cPaUuid String
	 */
	public void setPaUuid(String cPaUuid){
	    this.paUuid = cPaUuid;
	}
	/**
	 * @param cReceiverUri String
	 */
	public void setReceiverUri(String cReceiverUri){
	    this.receiverUri = cReceiverUri;
	}
	/**
	 * @param cText String
	 */
	public void setText(String cText){
	    this.text = cText;
	}
}
