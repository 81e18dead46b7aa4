/*
 * Gathers the values of one authorisation request through setters, with getters only for content
 * code, column, content type and purchase type. It has no parsing or defaults, so a field that no
 * setter has written stays null. Two setters write the same content-type field.
 */
package com.talletia.iptvclient.android.baseclient.model;

/**
 * What a catch-up (TVOD) or channel play asks authorisation for: the channel's content code and
 * its column, the programme, media and telecom codes, the content type ("4" TVOD), the purchase
 * and auth types ("0") and the product's type and media services.
 */
public class TvodAuthRequest
{
    /**
     * None of these fields has an initial value, so unlike SessionConfig, a getter returns null
     * until its setter has been called.
     */
    private String contentId;
    private String contentCode;
    private String programId;
    private String mediaCode;
    private String mixNo;
    private String columnCode;
    private String telecomCode;
    private String contentType;
    private String authType;
    private String purchaseType;
    private String mediaServices;
    private String productType;
    private String updateTime;
    private String programName;
    private String authId;

    public void setContentId(String contentId) { this.contentId = contentId; }

    public String getContentCode() { return contentCode; }
    public void setContentCode(String contentCode) { this.contentCode = contentCode; }

    public void setProgramId(String programId) { this.programId = programId; }

    public void setMediaCode(String mediaCode) { this.mediaCode = mediaCode; }

    public void setMixNo(String mixNo) { this.mixNo = mixNo; }

    public String getColumnCode() { return columnCode; }
    public void setColumnCode(String columnCode) { this.columnCode = columnCode; }

    public void setTelecomCode(String telecomCode) { this.telecomCode = telecomCode; }

    /**
     * This returns whatever setContentType or setType wrote last.
     */
    public String getContentType() { return contentType; }
    public void setContentType(String contentType) { this.contentType = contentType; }

    public void setAuthType(String authType) { this.authType = authType; }
    public void setAuthId(String authId) { this.authId = authId; }
    /**
     * setType shares the contentType field with setContentType, so the later call wins:
     * setContentType("4") followed by setType("0") makes getContentType return "0".
     */
    public void setType(String contentType) { this.contentType = contentType; }
    public void setUpdateTime(String updateTime) { this.updateTime = updateTime; }
    public void setProgramName(String programName) { this.programName = programName; }

    /**
     * This is null unless setPurchaseType was called; no default is filled in.
     */
    public String getPurchaseType() { return purchaseType; }
    public void setPurchaseType(String purchaseType) { this.purchaseType = purchaseType; }

    public void setMediaServices(String mediaServices) { this.mediaServices = mediaServices; }

    public void setProductType(String productType) { this.productType = productType; }
}
