/*
 * Holds text values for the current user and device, such as account, token, password, addresses,
 * port, device ids and versions, set one at a time and read back through the getters that exist.
 * Each setter turns null into "", and each field starts as "", so a getter never returns null. The
 * class does no checking or parsing, and it keeps no link between fields.
 */
package com.talletia.iptvclient.android.baseclient.model;

/**
 * A row of a search answer kept as named text fields: the search pages fill the fields they
 * show (code, name, type, column, poster, times, favourite flag...) from the answer's columns and
 * read them back when the row is drawn or tapped. A field never set reads as "".
 */
public class SessionConfig
{
    /**
     * These defaults, together with the null guard in each setter, are what keep every field
     * non-null.
     */
    private String accountName = "";
    private String appVersion = "";
    private String channelId = "";
    private String cookie = "";
    private String deviceId = "";
    private String epgUrl = "";
    private String gatewayAddress = "";
    private String ip = "";
    private String lastUpdate = "";
    private String mac = "";
    private String model = "";
    private String osVersion = "";
    private String password = "";
    private String port = "";
    private String productId = "";
    private String profile = "";
    private String region = "";
    private String secret = "";
    private String serverAddress = "";
    private String stbId = "";
    private String subscriberId = "";
    private String timeZone = "";
    private String token = "";
    private String userName = "";
    private String userType = "";
    private String vendor = "";
    private String versionName = "";

    /**
     * Getters return the stored text as given to the setter, with no trimming and no copy.
     */
    public String getAccountName() { return accountName; }
    /**
     * Each setter follows the same rule: setAccountName(null) stores "", and setAccountName("a")
     * stores "a".
     */
    public void setAccountName(String value) { this.accountName = value == null ? "" : value; }
    public void setAppVersion(String value) { this.appVersion = value == null ? "" : value; }
    public void setChannelId(String value) { this.channelId = value == null ? "" : value; }
    public void setCookie(String value) { this.cookie = value == null ? "" : value; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String value) { this.deviceId = value == null ? "" : value; }
    public void setEpgUrl(String value) { this.epgUrl = value == null ? "" : value; }
    public String getGatewayAddress() { return gatewayAddress; }
    public void setGatewayAddress(String value) { this.gatewayAddress = value == null ? "" : value; }
    public void setIp(String value) { this.ip = value == null ? "" : value; }
    public String getLastUpdate() { return lastUpdate; }
    public void setLastUpdate(String value) { this.lastUpdate = value == null ? "" : value; }
    public String getMac() { return mac; }
    public void setMac(String value) { this.mac = value == null ? "" : value; }
    public void setModel(String value) { this.model = value == null ? "" : value; }
    public void setOsVersion(String value) { this.osVersion = value == null ? "" : value; }
    public String getPassword() { return password; }
    public void setPassword(String value) { this.password = value == null ? "" : value; }
    /**
     * The port is kept as text; a caller that needs a number must parse it and handle "" itself.
     */
    public String getPort() { return port; }
    public void setPort(String value) { this.port = value == null ? "" : value; }
    public void setProductId(String value) { this.productId = value == null ? "" : value; }
    public void setProfile(String value) { this.profile = value == null ? "" : value; }
    public String getRegion() { return region; }
    public void setRegion(String value) { this.region = value == null ? "" : value; }
    public void setSecret(String value) { this.secret = value == null ? "" : value; }
    public String getServerAddress() { return serverAddress; }
    /**
     * The server and gateway addresses are separate fields; setting one does not change the other.
     */
    public void setServerAddress(String value) { this.serverAddress = value == null ? "" : value; }
    public void setStbId(String value) { this.stbId = value == null ? "" : value; }
    public String getSubscriberId() { return subscriberId; }
    public void setSubscriberId(String value) { this.subscriberId = value == null ? "" : value; }
    public void setTimeZone(String value) { this.timeZone = value == null ? "" : value; }
    public String getToken() { return token; }
    public void setToken(String value) { this.token = value == null ? "" : value; }
    public String getUserName() { return userName; }
    public void setUserName(String value) { this.userName = value == null ? "" : value; }
    public void setUserType(String value) { this.userType = value == null ? "" : value; }
    public void setVendor(String value) { this.vendor = value == null ? "" : value; }
    /**
     * versionName and appVersion are separate fields with separate setters; setting one leaves the
     * other as it was.
     */
    public String getVersionName() { return versionName; }
    public void setVersionName(String value) { this.versionName = value == null ? "" : value; }
}
