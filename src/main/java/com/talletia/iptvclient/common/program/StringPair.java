package com.talletia.iptvclient.common.program;

/**
 * 一个含有两个字符串的类。利用定义一个该类的对象来返回两项String数据。
 * 
 */
public class StringPair
{
    /**
     * Lets one method return two strings together; both are read only through the getters below.
     */
    private String first; // 第一个string
    private String second; // 第二个string

    /**
     * 返回第一个string。
     * 
     * @return 第1个string
     */
    public String getFirst()
    {
        return first;
    }

    /**
     * 返回第二个string。
     * 
     * @return 第2个string
     */
    public String getSecond()
    {
        return second;
    }

    /**
     * 设置第一个string。
     * 
     * @param first 第1个string
     */
    public void setFirst(String first)
    {
        this.first = first;
    }

    /**
     * 设置第二个string。
     * 
     * @param second 第2个string
     */
    public void setSecond(String second)
    {
        this.second = second;
    }
}
