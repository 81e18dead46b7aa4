/*
 * Pairs an account id with three tag strings in a mutable bean. Each field starts null and is
 * returned exactly as last set, with no checks, copying or link between the tags.
 */
package com.talletia.sdk.nab.dao.info;

public class ProfileBaseInfo {
    private String accountid;
    private String etag;
    private String localtag;
    private String remotetag;
    public String getAccountid() {
        return accountid;
    }
    public String getEtag() {
        return etag;
    }
    public String getLocaltag() {
        return localtag;
    }
    public String getRemotetag() {
        return remotetag;
    }
    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }
    public void setEtag(String etag) {
        this.etag = etag;
    }
    public void setLocaltag(String localtag) {
        this.localtag = localtag;
    }
    public void setRemotetag(String remotetag) {
        this.remotetag = remotetag;
    }
}
