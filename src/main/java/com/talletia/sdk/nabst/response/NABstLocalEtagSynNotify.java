/*
 * Pairs an accountid with an int nabEtag via plain accessors.
 */
package com.talletia.sdk.nabst.response;

public class NABstLocalEtagSynNotify {

    /**
     * No initializer: reads null until set; nabEtag starts at 0.
     */
    private String accountid;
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
