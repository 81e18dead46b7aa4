package com.talletia.iptvclient.android.model;

import android.text.TextUtils;

import com.talletia.iptvclient.android.baseclient.utils.DateUtils;

import java.io.Serializable;

/**
 * Uses raw Comparable, so compareTo casts its argument. Sorting a list that holds any other type
 * throws ClassCastException.
 */
public class ConsumeRecord implements Serializable, Comparable {

    /** 内容名称 */
    private String contentName;

    /** cdr的类型 1：按次，2：按时长，3：包月,4：包期，5：包序列,6-7：串播,8-16:保留，17-26：序列子产品（订单call销售产品），27-36：点播或直播 */
    private String cdrType;

    /** 资费与消费,1/100元 */
    private String feeCost;

    /** 开始时间 */
    private String beginTime;

    /** 结束时间,EPG无结束时间，串播取的是预留字段，需要判断 */
    private String endTime;

    /** 栏目标识 */
    private String columnCode;

    /**
     * 节目(内容)标识,对于按时长cdr,如果是本地EPG产品,该值无效. <br/>
     * 如果是在线EPG产品，则做一下处理： <br/>
     * cdrtype在【6，7】【27，36】这两个范围，则【contencode】代表节目代码； <br/>
     * 比如点播、直播的时候会用一个节目代码去访问媒体服务器（X20等），则使用节目代码标识节目； <br/>
     * cdrtype等于其他的代码，则使用【contencode】代表内容标识；<br/>
     */
    private String contentCode;

    /** 节目代码或产品包代码 */
    private String programCode;

    /** 节目类型, 对于点播单片为"0", 电影或音乐类型，对于剧以后可据此判断是否为剧 */
    private String programType;

    /** 状态1：未结束，0：结束，3：宣传片，13：铺底，改成跟EPG状态一致 */
    private String status;

    /** 剧代码(按时间计费或剧计费的多剧代码) */
    private String seriesProgramCode;

    /** 当前集数，复盘、点播没有剧用0表示 */
    private String seriesNum;

    /** 产品名称 */
    private String productName;

    /**
     * <pre>
     * 产品代码（即原cnacode 与密钥代码): 
     *  有产品代码：StuCnaCode->abc  contentCode->123456 programType->0
     *  有contentCode：StuCnaCode->abc  contentCode->123456 programType->>0
     * </pre>
     */
    private String productCode;

    /** 产品类型：1：点播，2：包月 */
    private String productType;

    /** CDR是否自动续订,0：否,1：是,缺省为0 */
    private String autoContinue;

    @Override
    public int compareTo(Object another) {
        // Sorting with this order puts the latest begin time first; see compareByBeginTime.
        return compareByBeginTime((ConsumeRecord) another);
    }

    /**
     * 设置产品名称
     * 
     * @param productname
     *        产品名称
     */
    public void setProductName(String productname) {
        this.productName = productname;
    }

    /**
     * 获取产品代码
     * 
     * @return 产品代码
     */
    public String getProductCode() {
        return productCode;
    }

    /**
     * 设置产品代码
     * 
     * @param productCode
     *        产品代码
     */
    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * 获取产品类型
     * 
     * @return 产品类型
     */
    public String getProductType() {
        return productType;
    }

    /**
     * 设置产品类型
     * 
     * @param productType
     *        产品类型
     */
    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * 获取cdr自动续订标识
     * 
     * @return cdr自动续订标识
     */
    public String getAutoContinue() {
        return autoContinue;
    }

    /**
     * 设置cdr自动续订标识
     * 
     * @param autoContinue
     *        cdr自动续订标识
     */
    public void setAutoContinue(String autoContinue) {
        this.autoContinue = autoContinue;
    }

    /**
     * 获取内容名称
     * 
     * @return 内容名称
     */
    public String getContentName() {
        return contentName;
    }

    /**
     * 设置内容名称
     * 
     * @param contentName
     *        内容名称
     */
    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    /**
     * 获取cdr的类型
     * 
     * @return cdr的类型
     */
    public String getCdrType() {
        // Returned as a string. Range checks such as 27–36 need numeric parsing, because "4" sorts
        // after "36" lexically.
        return cdrType;
    }

    /**
     * 设置cdr的类型
     * 
     * @param cdrtype
     *        cdr的类型
     */
    public void setCdrType(String cdrtype) {
        this.cdrType = cdrtype;
    }

    /**
     * 设置资费与消费,1/100元
     * 
     * @param feecost
     *        资费与消费,1/100元
     */
    public void setFeeCost(String feecost) {
        // Stored unchanged in hundredths of a yuan, so "1500" means 15.00 yuan. There is no
        // getter; the value appears only in toString.
        this.feeCost = feecost;
    }

    /**
     * 获取开始时间
     * 
     * @return 开始时间
     */
    public String getBeginTime() {
        return beginTime;
    }

    /**
     * 设置开始时间
     * 
     * @param begintime
     *        开始时间
     */
    public void setBeginTime(String begintime) {
        this.beginTime = begintime;
    }

    /**
     * 获取结束时间,EPG无结束时间，串播取的是预留字段，需要判断
     * 
     * @return 结束时间,EPG无结束时间，串播取的是预留字段，需要判断
     */
    public String getEndTime() {
        return endTime;
    }

    /**
     * 设置结束时间,EPG无结束时间，串播取的是预留字段，需要判断
     * 
     * @param endtime
     *        结束时间,EPG无结束时间，串播取的是预留字段，需要判断
     */
    public void setEndTime(String endtime) {
        this.endTime = endtime;
    }

    /**
     * 获取栏目标识
     * 
     * @return 栏目标识
     */
    public String getColumnCode() {
        return columnCode;
    }

    /**
     * 设置栏目标识
     * 
     * @param columncode
     *        栏目标识
     */
    public void setColumnCode(String columncode) {
        this.columnCode = columncode;
    }

    /**
     * 获取节目代码或产品包代码
     * 
     * @return 节目代码或产品包代码
     */
    public String getProgramCode() {
        return programCode;
    }

    /**
     * 设置节目代码或产品包代码
     * 
     * @param programcode
     *        节目代码或产品包代码
     */
    public void setProgramCode(String programcode) {
        this.programCode = programcode;
    }

    /**
     * 获取节目类型, 对于点播单片为"0", 电影或音乐类型，对于剧以后可据此判断是否为剧
     * 
     * @return 节目类型, 对于点播单片为"0", 电影或音乐类型，对于剧以后可据此判断是否为剧
     */
    public String getProgramType() {
        return programType;
    }

    /**
     * 设置节目类型, 对于点播单片为"0", 电影或音乐类型，对于剧以后可据此判断是否为剧
     * 
     * @param programtype
     *        节目类型, 对于点播单片为"0", 电影或音乐类型，对于剧以后可据此判断是否为剧
     */
    public void setProgramType(String programtype) {
        this.programType = programtype;
    }

    /**
     * 获取 内容（节目）标识
     * 
     * @return 内容（节目）标识
     */
    public String getContentCode() {
        return contentCode;
    }

    /**
     * 设置 内容（节目）标识
     * 
     * @param contentCode
     *        内容（节目）标识
     */
    public void setContentCode(String contentCode) {
        this.contentCode = contentCode;
    }

    /**
     * 设置剧代码
     * 
     * @param seriesProgramCode
     *        剧代码
     */
    public void setSeriesProgramCode(String seriesProgramCode) {
        // No getter exists for this field; it is only visible through toString.
        this.seriesProgramCode = seriesProgramCode;
    }

    /**
     * 设置当前集数
     * 
     * @param seriesNum
     *        当前集数
     */
    public void setSeriesNum(String seriesNum) {
        // Stored as a string. "0" means no series, as the field comment states.
        this.seriesNum = seriesNum;
    }

    /** 针对时间的排序方式 */
    public int compareByBeginTime(ConsumeRecord other) {
        // Compares the other record's time to this one, giving descending order. If this is
        // 20200101 and the other is 20210101, the result is positive, so the newer record sorts
        // first.
        int compareResult = 0;
        // 空值容错处理
        if ((other.beginTime != null) && (beginTime != null)) {
            String beginTime1 = DateUtils.convertToCompactDateTime(other.beginTime);
            String beginTime2 = DateUtils.convertToCompactDateTime(beginTime);
            if ((beginTime1 != null) && !TextUtils.isEmpty(beginTime1) && (beginTime2 != null)
                    && !TextUtils.isEmpty(beginTime2)) {
                // A lexical comparison. It follows time order only if both converted strings share
                // one fixed-width digit format.
                compareResult = beginTime1.compareTo(beginTime2);
            }
        }
        return compareResult;
    }

    @Override
    public String toString() {
        // Lists every field, including those without getters. The labels are lowercase and keep
        // the "contencode" spelling.
        return "Consume [contentname=" + contentName + ", cdrtype=" + cdrType + ", feecost=" + feeCost + ", begintime=" + beginTime
                + ", endtime=" + endTime + ", columncode=" + columnCode + ", programcode=" + programCode + ", programtype=" + programType
                + ", contencode=" + contentCode + ", status=" + status + ", seriesprogramcode=" + seriesProgramCode + ", seriesnum="
                + seriesNum + ", productname=" + productName + ", productcode=" + productCode + ", producttype=" + productType
                + ", autocontinue=" + autoContinue + "]";
    }

}
