package com.talletia.ucs.tvcall.ocx.telephone;

/**
 * Holds audio uplink status information.
 */
public class AudioUpLinkInfo {

    /**
     * Constructor.
     */
    public AudioUpLinkInfo() {
        super();
    }

    /**
     * These fields are public, so callers may write them directly and the setters are optional.
     * All start at 0, so a reported 0 cannot be told apart from a value that was never set.
     */
    public int avgBitrate;

    public int curBitrate;
    public int curFractionLost;
    public int curJitter;
    public int curRTT;
    public int totalFractionLost;

    /**
     * @return the avgBitrate
     */
    public int getAvgBitrate() {
        return avgBitrate;
    }

    /**
     * @return the curBitrate
     */
    public int getCurBitrate() {
        return curBitrate;
    }

    /**
     * @return the curFractionLost
     */
    public int getCurFractionLost() {
        return curFractionLost;
    }

    /**
     * @return the curJitter
     */
    public int getCurJitter() {
        return curJitter;
    }

    /**
     * @return the curRTT
     */
    public int getCurRTT() {
        return curRTT;
    }

    /**
     * @return the totalFractionLost
     */
    public int getTotalFractionLost() {
        return totalFractionLost;
    }

    /**
     * @param avgBitrate
     *            the avgBitrate to set
     */
    public void setAvgBitrate(final int avgBitrate) {
        this.avgBitrate = avgBitrate;
    }

    /**
     * @param m_curBitRate
     *            the curBitrate to set
     */
    public void setCurBitrate(final int m_curBitRate) {
        // The m_ parameter names differ from the field names, but each setter assigns only its own
        // matching field.
        this.curBitrate = m_curBitRate;
    }

    /**
     * @param m_nCurFractionLost
     *            the curFractionLost to set
     */
    public void setCurFractionLost(final int m_nCurFractionLost) {
        this.curFractionLost = m_nCurFractionLost;
    }

    /**
     * @param m_nCurJitter
     *            the curJitter to set
     */
    public void setCurJitter(final int m_nCurJitter) {
        this.curJitter = m_nCurJitter;
    }

    /**
     * @param m_nCurRTT
     *            the curRTT to set
     */
    public void setCurRTT(final int m_nCurRTT) {
        this.curRTT = m_nCurRTT;
    }

    /**
     * @param m_nTotalFractionLost
     *            the totalFractionLost to set
     */
    public void setTotalFractionLost(final int m_nTotalFractionLost) {
        this.totalFractionLost = m_nTotalFractionLost;
    }

    @Override
    public String toString() {
        // Lists all six fields in an order different from their declaration. Keep it in step when
        // a field is added.
        return "AudioUpLinkInfo [curFractionLost=" + curFractionLost + ", totalFractionLost=" + totalFractionLost
                + ", curJitter=" + curJitter + ", curBitrate=" + curBitrate + ", avgBitrate=" + avgBitrate + ", curRTT="
                + curRTT + "]";
    }

}
