/*
 * Gathers nine string inputs for the start request, among them the app id and password, redirect
 * URI, response type, scope and state, each behind a getter and setter; every field is null until
 * set.
 */
package com.talletia.sdk.auth.info;

public class UnifiedAuthStartReq {
    String szAppId;
    String szAppPassWord;
    String szDisplay;
    /**
     * szImmediate is a string, not a boolean, so any true or false meaning is up to whoever sets
     * and reads it.
     */
    String szImmediate;
    String szPrompt;
    String szRedirectUri;
    String szResponseType;
    String szScope;
    /**
     * szState is stored as given; the class keeps no link to any response, so matching it against
     * a returned state is left to the caller.
     */
    String szState;

    public String getSzAppId() {
        return this.szAppId;
    }

    public String getSzAppPassWord() {
        return this.szAppPassWord;
    }

    public String getSzDisplay() {
        return this.szDisplay;
    }

    public String getSzImmediate() {
        return this.szImmediate;
    }

    public String getSzPrompt() {
        return this.szPrompt;
    }

    public String getSzRedirectUri() {
        return this.szRedirectUri;
    }

    public String getSzResponseType() {
        return this.szResponseType;
    }

    public String getSzScope() {
        return this.szScope;
    }

    public String getSzState() {
        return this.szState;
    }

    public void setSzAppId(String szAppId) {
        this.szAppId = szAppId;
    }

    public void setSzAppPassWord(String szAppPassWord) {
        this.szAppPassWord = szAppPassWord;
    }

    public void setSzDisplay(String szDisplay) {
        this.szDisplay = szDisplay;
    }

    public void setSzImmediate(String szImmediate) {
        this.szImmediate = szImmediate;
    }

    public void setSzPrompt(String szPrompt) {
        this.szPrompt = szPrompt;
    }

    public void setSzRedirectUri(String szRedirectUri) {
        this.szRedirectUri = szRedirectUri;
    }

    public void setSzResponseType(String szResponseType) {
        this.szResponseType = szResponseType;
    }

    public void setSzScope(String szScope) {
        this.szScope = szScope;
    }

    public void setSzState(String szState) {
        this.szState = szState;
    }
}
