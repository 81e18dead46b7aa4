/*
 * Keeps one process-wide SQLite connection whose file name comes from the cached user name, and
 * switches files when that name changes. getDatabase and closeDatabase share the static helper and
 * connection and are both synchronized on the class. When a file is first created, onCreate builds
 * an XML document from the SqlScripts statements, parses it into static lists with loadSqlConfig,
 * runs the statements and clears the lists. onUpgrade reloads the same way and runs the upgrade
 * entries whose version range fits inside the requested one.
 */
package com.talletia.sdk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.talletia.sdk.database.upgrade.UpgradeInfo;
import com.talletia.sdk.util.AppContext;
import com.talletia.sdk.util.CacheUtil;
import com.talletia.sdk.util.SdkLogger;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class DatabaseHelper extends SQLiteOpenHelper
{
    private static final String TAG = DatabaseHelper.class.getSimpleName();
    
    /**
     * These lists are static and filled by loadSqlConfig, so every run must end by clearing them,
     * or the next load appends duplicates.
     */
    private static final List<String> scpSqlList = new ArrayList<String>();
    private static final List<String> initSqlList = new ArrayList<String>();
    private static final List<UpgradeInfo> upgradeList = new ArrayList<UpgradeInfo>();
    /**
     * Name of the file currently or last opened; rcssdk.db is used until a non-blank user name is
     * cached.
     */
    private static String dbName = "rcssdk.db";
    
    private static DatabaseHelper databaseHelper = null;
    private static SQLiteDatabase mySQLiteDatabase = null;
    
    private DatabaseHelper(Context context, String name)
    {
        super(context, name, null, 1/* DATABASE_VERSION */);
    }
    
    /**
     * 获取版本号属性值
     */
    private static int getVersionAttribute(XmlPullParser parser, String attrName)
    {
        // Falls back to 1 unless the attribute is all digits. "12" gives 12, while an absent
        // value, "v2" or "-1" gives 1. A digit string beyond int range makes Integer.valueOf throw
        // NumberFormatException.
        int nVersion = 1;
        String sAttrVersion = parser.getAttributeValue(null, attrName);
        if (null != sAttrVersion && sAttrVersion.matches("\\d+"))
        {
            nVersion = Integer.valueOf(sAttrVersion);
        }
        
        return nVersion;
    }
    
    /**
     * An absent or blank user name reuses dbName, so after a switch the last user's file stays in
     * use.
     */
    public static synchronized SQLiteDatabase getDatabase()
    {
        Context context = AppContext.getContext();
        String userName = CacheUtil.get("UserName");
        String tempdbName;
        
        if ((null == userName) || (TextUtils.isEmpty(userName.trim())))
        {
            tempdbName = dbName;
        }
        else
        {
            // Keeps characters 5 to 17, which is 13 characters, when the user name has at least 18
            // characters; a shorter name is used whole. A 20-character name yields "<13 chars>SDK.db".
            if (userName.length() >= 18)
            {
                userName = userName.substring(5, 18);
            }
            tempdbName = userName + "SDK";
            tempdbName += ".db";
        }
        
        // Example: with dbName rcssdk.db and user name bob, tempdbName is bobSDK.db. The old
        // connection is closed and dbName becomes bobSDK.db, and a later call for bob finds the
        // names equal and keeps the open connection.
        if ((null != tempdbName) && (!TextUtils.isEmpty(tempdbName.trim()))
                && (!dbName.equals(tempdbName)))
        {
            closeDatabase();
            dbName = tempdbName;
        }
        
        if (null == databaseHelper)
        {
            SdkLogger.info(TAG, "databaseHelper == null");
            databaseHelper = new DatabaseHelper(context, tempdbName);
        }
        
        if (null == mySQLiteDatabase)
        {
            SdkLogger.info(TAG, "mySQLiteDatabase == null");
            // getWritableDatabase is what triggers onCreate or onUpgrade for a new or outdated
            // file.
            mySQLiteDatabase = databaseHelper.getWritableDatabase();
        }
        
        return mySQLiteDatabase;
    }
    
    /**
     * Each close is tried on its own and any RuntimeException is discarded. The finally blocks
     * always null the fields, so the next getDatabase builds a fresh helper and connection.
     */
    private static synchronized void closeDatabase()
    {
        try
        {
            if ((null != mySQLiteDatabase) && (mySQLiteDatabase.isOpen()))
            {
                mySQLiteDatabase.close();
            }
        }
        catch (RuntimeException e)
        {
            
        }
        finally
        {
            mySQLiteDatabase = null;
        }
        
        try
        {
            if (null != databaseHelper)
            {
                databaseHelper.close();
            }
        }
        catch (RuntimeException e)
        {
            
        }
        finally
        {
            databaseHelper = null;
        }
    }
    
    /**
     * 加載xml文件，并将sql语句缓存。
     */
    private static void loadSqlConfig() throws XmlPullParserException,
            IOException
    {
    	// The document holds only scp_sql elements, one per CREATE TABLE statement, in the order
    	// presence, presence flag, user.
    	SqlScripts sqlScripts = new SqlScripts();
        // 组装包含SQL语句的xml。
    	StringBuffer sb = new StringBuffer();
    	sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
    	.append("<root>")
    	.append("<sqllist>")
    	.append("<scp_sql>")
    	.append(sqlScripts.CREATE_TABLE_USERPRESENCE)
    	.append("</scp_sql>")
    	.append("<scp_sql>")
    	.append(sqlScripts.CREATE_TABLE_USERPRESENCE_FLAG)
    	.append("</scp_sql>")
        .append("<scp_sql>")
        .append(sqlScripts.CREATE_TABLE_TB_USER)
        .append("</scp_sql>")
    	.append("</sqllist>")
    	.append("</root>");
        
        String xmlString = sb.toString();
        XmlPullParser parser = XmlPullParserFactory.newInstance()
                .newPullParser();
        parser.setInput(new StringReader(xmlString));
        UpgradeInfo upgradeSql = null;
        // scp_sql and init_sql text goes into its list. upgrade_sql_info starts an UpgradeInfo
        // from its version attributes, and upgrade_sql text joins the entry currently open until
        // that entry's end tag. nextText leaves the parser on the end tag, and the next() at the
        // bottom moves past it.
        while (XmlPullParser.END_DOCUMENT != parser.getEventType())
        {
            if (XmlPullParser.START_TAG == parser.getEventType())
            {
                String sElementName = parser.getName();
                String sSql = "";
                if ("scp_sql".equals(sElementName))
                {
                    sSql = parser.nextText();
                    scpSqlList.add(sSql);
                    SdkLogger.info(TAG, "scp sql info:" + sSql);
                }
                else if ("init_sql"
                        .equals(sElementName))
                {
                    sSql = parser.nextText();
                    initSqlList.add(sSql);
                    SdkLogger.info(TAG, "init sql info:" + sSql);
                }
                else if ("upgrade_sql_info"
                        .equals(sElementName))
                {
                    int nOldVersion = getVersionAttribute(parser,
                            "oldVersion");
                    int nNewVersion = getVersionAttribute(parser,
                            "newVersion");
                    upgradeSql = new UpgradeInfo();
                    upgradeSql.setFromVersion(nOldVersion);
                    upgradeSql.setToVersion(nNewVersion);
                    upgradeList.add(upgradeSql);
                    SdkLogger.info(TAG, "update sql version "
                            + "old version:" + nOldVersion
                            + " new version:" + nNewVersion);
                }
                else if ("upgrade_sql"
                        .equals(sElementName))
                {
                    sSql = parser.nextText();
                    // An upgrade_sql outside any upgrade_sql_info finds upgradeSql null and throws
                    // NullPointerException.
                    upgradeSql.getSqlList().add(sSql);
                    SdkLogger.info(TAG, "update sql info:" + sSql);
                }
            }
            else if (XmlPullParser.END_TAG == parser.getEventType())
            {
                String sElementName = parser.getName();
                
                if ("upgrade_sql_info".equals(sElementName))
                {
                    upgradeSql = null;
                }
            }
            parser.next();
        }
    }
    
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // Parse failures are only logged, so statements collected before the failure still run.
        // Schema statements run before init statements.
        try
        {
            AppContext.getContext();
            loadSqlConfig(); // 读取需要执行的sql语句
        }
        catch (XmlPullParserException e)
        {
            SdkLogger.error(TAG, "", e);
        }
        catch (IOException e)
        {
            SdkLogger.error(TAG, "", e);
        }
        
        for (String sql : scpSqlList)
        {
            SdkLogger.info(TAG, "exec scp sql:" + sql + ";");
            db.execSQL(sql);
        }
        
        for (String sql : initSqlList)
        {
            SdkLogger.info(TAG, "exec init sql:" + sql + ";");
            db.execSQL(sql);
        }
        
        scpSqlList.clear();
        initSqlList.clear();
        upgradeList.clear();
    }
    
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        try
        {
            AppContext.getContext();
            loadSqlConfig(); // 读取需要执行的sql语句
        }
        catch (XmlPullParserException e)
        {
            SdkLogger.error(TAG, "", e);
        }
        catch (IOException e)
        {
            SdkLogger.error(TAG, "", e);
        }
        List<String> sqlList = new ArrayList<String>();
        for (UpgradeInfo upgradeInfo : upgradeList)
        {
            int fromVersion = upgradeInfo.getFromVersion();
            int toVersion = upgradeInfo.getToVersion();
            // An entry is chosen when its range lies inside oldVersion..newVersion: upgrading 1 to
            // 3 takes 1→2 and 2→3 but not 0→1 or 2→4. Chosen entries run in document order,
            // unsorted.
            if (fromVersion >= oldVersion && toVersion <= newVersion)
            {
                sqlList.addAll(upgradeInfo.getSqlList());
            }
        }
        
        for (String sqlItem : sqlList)
        {
            SdkLogger.info(TAG, "exec upgrade sql:" + sqlItem + ";");
            // A failing statement is logged and the remaining ones still run.
            try
            {
                db.execSQL(sqlItem);
            }
            catch (RuntimeException e)
            {
                SdkLogger.error(TAG, "exec upgrade sql", e);
            }
        }
        
        scpSqlList.clear();
        initSqlList.clear();
        upgradeList.clear();
    }
}
