/*
 * Wraps the single PA uuid sent to cancel a subscription; it is null until set.
 */
package com.talletia.sdk.publicaccount.info;

/** 
 * <p>文件名称:ZtePaSessCancelSubsIn.java</p>  
 * <p>文件描述:取消订阅请求</p>  
 */
public class ZtePaSessCancelSubsIn
{
    //公众账号的唯一ID
    private String paUuid; 

    public String getPaUuid()
    {
        return paUuid;
    }

    public void setPaUuid(String paUuid)
    {
        this.paUuid = paUuid;
    }
    
}
