/*
 * Carries one program's identifiers, name, type, times, operable status, series data, price and
 * product code as strings. Values come in through setters. Only programId, programName,
 * programType, endTime and seriesNum have getters, so only those can be read back through this
 * class's methods.
 */
package com.talletia.iptvclient.android.model;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the computed default changes whenever the
 * fields change.
 */
public class ProgramInfo implements Serializable {

    /** 节目ID(内容标识) */
    private String programId;

    /** 节目名称 */
    private String programName;

    /** 节目类型,如单片或电视剧等 */
    private String programType;

    /** 开始时间 */
    private String beginTime;

    /** 结束时间 */
    private String endTime;

    /** 栏目标识 */
    private String columnCode;

    /** 内容标识 */
    private String contentCode;

    /**
     * <pre>
     * 可操作的状态,  0-12
     *     0:查询失败
     *     1：购买、继续、预约、同步观看、观看（没有桥隐藏，一般是手机 平板用）
     *     3：已经购买（网关端专用，无“购买”按钮。所有产品都不可用） 
     *     5：已经购买（资费不足） 
     *     4：继续观看/订购（EPG用，因为要续费） 
     *     6：设置的透传，使得设备（机顶盒&PC）无法播放影片。并终止其他操作  
     *     7：可以直接观看（包括免费观看） 
     *     8：资费不足（透传LIEF给前端） 
     *     9：续费（不可以播） 
     *     10：播放是否成功，用来写消息流的。
     *     11：可看入门包的续费不谁
     *     12：对于产品包子项不做处理
     * </pre>
     */
    private String status;

    /** 剧代码,集以上为准，若集有值取集，没值取剧，以上有值用上 */
    private String seriesCode;

    /** 集数 */
    private String seriesNum;

    /** 价格标识 */
    private String price;

    /** 产品代码 (返回产品代码,无对应要求的密钥代码,写什么都可以) */
    private String productCode;

    /** 描述 */
    private String remark;

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getProgramType() {
        return programType;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * endTime is a plain string; no format, and no ordering against beginTime, is enforced.
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setColumnCode(String columnCode) {
        this.columnCode = columnCode;
    }

    public void setContentCode(String contentCode) {
        this.contentCode = contentCode;
    }

    /**
     * The value is stored as given, with no check against the 0 to 12 codes listed on the field.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setSeriesCode(String seriesCode) {
        this.seriesCode = seriesCode;
    }

    public String getSeriesNum() {
        return seriesNum;
    }

    /**
     * Kept as a string with no numeric check.
     */
    public void setSeriesNum(String seriesNum) {
        this.seriesNum = seriesNum;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
