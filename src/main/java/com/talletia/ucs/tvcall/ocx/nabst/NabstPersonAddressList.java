/*
 * Holds an array of address entries and a separate byte count that is never updated from the array
 * length.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstPersonAddressList {
    private byte addressCount;
    /**
     * Package-private and starts as an empty array, so a fresh object reports zero entries rather
     * than null.
     */
    NabstPersonAddressInfo[] addressArray = new NabstPersonAddressInfo[0];

    public NabstPersonAddressInfo[] getAddressArray() {
        return addressArray;
    }

    public byte getAddressCount() {
        return addressCount;
    }

    public void setAddressArray(NabstPersonAddressInfo[] addressArray) {
        // A null argument is ignored and the previous array is kept; otherwise a shallow copy is
        // stored, so later slot changes in the caller's array do not show here, though the entry
        // objects are shared.
        if (addressArray != null) {
            this.addressArray = addressArray.clone();
        }
    }

    public void setAddressCount(byte addressCount) {
        this.addressCount = addressCount;
    }

}
