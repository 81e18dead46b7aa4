package com.talletia.iptvclient.android.model;

/**
 * Column node, not Serializable, unlike the other model classes. A tree is formed by matching
 * parentCode to another column's code.
 */
public class ColumnInfo2 {

    /** id */
    private String id;

    /** 栏目名称 */
    private String name;

    /** 栏目标识 */
    private String code;

    /** 父栏目标识 */
    private String parentCode;

    /**
     * 层数,根栏目为0
     */
    private String level;

    /**
     * 栏目的URL地址
     */
    private String url;

    /** 栏目图标或缩略图 */
    private String icon;

    /** 描述 */
    private String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getLevel() {
        return level;
    }

    /**
     * Depth as a string, where "0" is the root. Compare it with string equality or parse it before
     * ordering.
     */
    public void setLevel(String level) {
        this.level = level;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Set-only; no getter is defined for remark.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /*
     * A followed series (reminder of new episodes) is kept as a column node too, in the fields the
     * reminder rows show: its content code is the node's code, its type the id ("14" a series),
     * its last update the parent code (yyyyMMddHHmmss) and its description the level.
     */

    /** 栏目标识 */
    private String columnCode;

    /** 电信编码 */
    private String telecomCode;

    /** 详情栏目标识 */
    private String detailColumnCode;

    public String getContentCode() {
        return code;
    }

    public void setContentCode(String contentCode) {
        this.code = contentCode;
    }

    public String getColumnCode() {
        return columnCode;
    }

    public void setColumnCode(String columnCode) {
        this.columnCode = columnCode;
    }

    public void setDescription(String description) {
        this.level = description;
    }

    public void setType(String type) {
        this.id = type;
    }

    public void setUpdateTime(String updateTime) {
        this.parentCode = updateTime;
    }

    public void setTelecomCode(String telecomCode) {
        this.telecomCode = telecomCode;
    }

    public void setDetailColumnCode(String detailColumnCode) {
        this.detailColumnCode = detailColumnCode;
    }
}
