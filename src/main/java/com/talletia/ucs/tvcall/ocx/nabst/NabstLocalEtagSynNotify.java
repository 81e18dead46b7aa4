/*
 * Pairs an account id, empty by default, with an integer etag that starts at zero; the setters
 * store values as given without checks.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstLocalEtagSynNotify {
    private String accountid = "";
    private int nabEtag;

    public String getAccountid() {
        return accountid;
    }

    public int getNabEtag() {
        return nabEtag;
    }

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }

    public void setNabEtag(int nabEtag) {
        this.nabEtag = nabEtag;
    }
}
