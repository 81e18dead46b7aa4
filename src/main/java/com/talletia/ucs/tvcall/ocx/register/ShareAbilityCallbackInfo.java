package com.talletia.ucs.tvcall.ocx.register;

/**
 * 融合共享规格回调信息
 */
public class ShareAbilityCallbackInfo {
    /**
     * result starts at -1, so an object never given a result reads -1, not 0. These fields have
     * package access, so code in this package can write them without going through the setters.
     */
    int result = -1;
    String accontid = "";
    String sharedAbility = "";

    /**
     * @return accontid
     */
    public String getAccontid() {
        return accontid;
    }

    /**
     * @return result
     */
    public int getResult() {
        return result;
    }

    /**
     * @return sharedAbility
     */
    public String getSharedAbility() {
        return sharedAbility;
    }

    /**
     * @param accontid 要设置的 accontid
     */
    public void setAccontid(String accontid) {
        this.accontid = accontid;
    }

    /**
     * @param result 要设置的 result
     */
    public void setResult(int result) {
        this.result = result;
    }

    /**
     * @param sharedAbility 要设置的 sharedAbility
     */
    public void setSharedAbility(String sharedAbility) {
        this.sharedAbility = sharedAbility;
    }

}
