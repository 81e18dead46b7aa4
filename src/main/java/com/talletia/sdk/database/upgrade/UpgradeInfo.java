/*
 * One upgrade step: a from version, a to version and the SQL statements that move the schema
 * between them. DatabaseHelper.loadSqlConfig fills it and onUpgrade filters it.
 */
package com.talletia.sdk.database.upgrade;

import java.util.ArrayList;
import java.util.List;

/**
 * 升级sql文件结构
 */
public final class UpgradeInfo
{
    
    private int fromVersion;
    
    private int toVersion;
    
    /**
     * getSqlList returns this live list, and callers append to it directly.
     */
    private List<String> sqlList = new ArrayList<String>();
    
    public UpgradeInfo()
    {
    
    }
    
    public final int getFromVersion()
    {
        return fromVersion;
    }
    
    public final void setFromVersion(int fromVersion)
    {
        this.fromVersion = fromVersion;
    }
    
    public final int getToVersion()
    {
        return toVersion;
    }
    
    public final void setToVersion(int toVersion)
    {
        this.toVersion = toVersion;
    }
    
    public final List<String> getSqlList()
    {
        return sqlList;
    }
    
}
