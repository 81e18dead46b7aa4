/*
 * Carries input for adding a subscription: a PA uuid plus an image's name, type and data, all
 * strings with plain accessors and null until set.
 */
package com.talletia.sdk.publicaccount.info;

/** 
 * <p>文件名称:ZtePaSessAddSubsIn.java</p>  
 * <p>文件描述:添加订阅</p>  
 */
public class ZtePaSessAddSubsIn
{
    //pa_uuid
    private String paUuid;    

    //图片名称
    private String name;
    
    //图片类型
    private String imageType;
    
    //图片数据
    private String imageData;

    public String getImageData()
    {
        return imageData;
    }

    public String getImageType()
    {
        return imageType;
    }

    public String getName()
    {
        return name;
    }

    public String getPaUuid()
    {
        return paUuid;
    }

    /**
     * imageData is held as a String, so binary image content must be turned into text by the
     * caller before it is set.
     */
    public void setImageData(String imageData)
    {
        this.imageData = imageData;
    }

    public void setImageType(String imageType)
    {
        this.imageType = imageType;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setPaUuid(String paUuid)
    {
        this.paUuid = paUuid;
    }

    
}
