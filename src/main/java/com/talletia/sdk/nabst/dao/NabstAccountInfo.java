/*
 * Plain holder for one account row: an account id with a remote ETag and a local ETag, filled and
 * read by NabstAccountDAO.
 */
package com.talletia.sdk.nabst.dao;

public class NabstAccountInfo {

    /**
     * 账号id
     */
    private String accountid;

    /**
     * 远程ETag
     */
    private String remotetag;

    /**
     * 本地ETag
     */
    private String localtag;

    /**
     * Every field starts as null; NabstAccountDAO reads all three back from the cursor, so they
     * can be null there too.
     */
    public String getAccountid() {

        return accountid;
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

    public void setLocaltag(String localtag) {

        this.localtag = localtag;
    }

    public void setRemotetag(String remotetag) {

        this.remotetag = remotetag;
    }
}
