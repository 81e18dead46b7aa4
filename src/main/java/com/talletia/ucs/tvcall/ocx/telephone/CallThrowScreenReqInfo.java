package com.talletia.ucs.tvcall.ocx.telephone;

/**
 * Holds a call throw-screen request.
 */
public class CallThrowScreenReqInfo {

    /**
     * Constructor.
     */
    public CallThrowScreenReqInfo() {
        super();
    }

    /**
     * Both numbers start as null and currentCallType starts as 0, so a request built without the
     * setters carries null numbers. The setters store their arguments as given, including null or
     * empty strings.
     */
    private String szThrowScreenDstNumber;
    private String szPeerNumber;
    private int currentCallType;

    /**
     * @return the currentCallType
     */
    public int getCurrentCallType() {
        return currentCallType;
    }

    /**
     * @return the szPeerNumber
     */
    public String getSzPeerNumber() {
        return szPeerNumber;
    }

    /**
     * @return the szThrowScreenDstNumber
     */
    public String getSzThrowScreenDstNumber() {
        return szThrowScreenDstNumber;
    }

    /**
     * @param currentCallType
     *            the currentCallType to set
     */
    public void setCurrentCallType(final int currentCallType) {
        this.currentCallType = currentCallType;
    }

    /**
     * @param szPeerNumber
     *            the szPeerNumber to set
     */
    public void setSzPeerNumber(final String szPeerNumber) {
        this.szPeerNumber = szPeerNumber;
    }

    /**
     * @param szThrowScreenDstNumber
     *            the szThrowScreenDstNumber to set
     */
    public void setSzThrowScreenDstNumber(final String szThrowScreenDstNumber) {
        this.szThrowScreenDstNumber = szThrowScreenDstNumber;
    }
}
