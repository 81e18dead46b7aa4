/*
 * Groups a list of SQL strings with an old and a new version number, both 0 until set.
 */
package com.talletia.sdk.nab.dao.info;

import java.util.ArrayList;
import java.util.List;

public class UpgradeSQLInfo {
    private int oldVersion;
    private int newVersion;
    /**
     * Starts as an empty list, so getSqlList is non-null unless setSqlList replaces it. The getter
     * returns this live list, so callers can append to it directly.
     */
    private List<String> sqlList=new ArrayList<String>();
    public int getNewVersion() {
        return newVersion;
    }
    public int getOldVersion() {
        return oldVersion;
    }
    public List<String> getSqlList() {
        return sqlList;
    }
    public void setNewVersion(int newVersion) {
        this.newVersion = newVersion;
    }
    public void setOldVersion(int oldVersion) {
        this.oldVersion = oldVersion;
    }
    public void setSqlList(List<String> sqlList) {
        this.sqlList = sqlList;
    }
}
