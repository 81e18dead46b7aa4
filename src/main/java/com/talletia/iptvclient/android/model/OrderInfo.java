/*
 * Holds one order's product name, id, price, start and end time and status as plain strings, set
 * and read through accessors with no parsing or checks.
 */
package com.talletia.iptvclient.android.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the default one is computed from the class and changes when
 * fields change, which makes earlier serialized forms unreadable.
 */
public class OrderInfo implements Serializable {

    private String productName; // 商品名称

    private String productId; // 商品标识

    private String price; // 价格

    private String startTime;// 产品生效（开通）时间

    private String endTime;

    /**
     * Stored exactly as given; this class defines no status values.
     */
    private String status;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * 
     * @return 1. 包周期产品：一般表示产品失效时间； 2. 其它计费方式产品不使用
     */
    public String getEndTime() {
        return endTime;
    }

    /**
     * 
     * @param endTime
     * 包周期产品：一般表示产品失效时间； 其它计费方式产品不使用
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
