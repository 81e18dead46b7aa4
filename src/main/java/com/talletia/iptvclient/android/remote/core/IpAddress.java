package com.talletia.iptvclient.android.remote.core;

import java.util.StringTokenizer;

/*** ip entitiy
 * 
 */
public class IpAddress {

    private static String TAG = "RemoteIME:IP";

    /** string format of ip address */
    private String address = null;

    /** parts of ip address */
    @SuppressWarnings("unused")
	private int[] parts = new int[4];

    /*** Constructor
     * 
     * @param strAddress
     *            ip address
     */
    public IpAddress(String strAddress) {

        // An invalid string leaves address null, so callers must check getAddress.
        if(isValid(strAddress))
            address = strAddress;

    }/// end constructor

    /*** 
     * 
     * @param strAddress
     *            ip address
     * @return boolean
     */
    public boolean isValid(String strAddress) {

        boolean valid = true;

        StringTokenizer st = new StringTokenizer(strAddress, ".");
        // Exactly four tokens are needed. StringTokenizer skips empty parts, so "1..2.3.4" still
        // counts as four.
        if(st.countTokens() != 4) {
            valid = false;
        } else {
            for(int i = 0; i < 4; i++) {
                // A non-numeric token makes the address invalid.
                int part;
                try {
                    part = Integer.valueOf(st.nextToken());
                } catch(NumberFormatException e) {
                    valid = false;
                    break;
                }
                // Each part must lie in 0 to 255.
                if(part > 255 || part < 0) {
                    valid = false;
                    break;
                } else {
                    parts[i] = part;
                }
            }
        }

        return valid;

    }/// end isValid

    /*** 
     * 
     * @return string ip address
     */
    public String getAddress() {
        return address;
    }

}
