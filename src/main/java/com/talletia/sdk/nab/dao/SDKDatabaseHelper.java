/*
 * Opens and versions the SDK's SQLite database, keeping one shared helper and one writable
 * connection in static fields that a synchronized accessor hands out. The schema statements live
 * in an XML string built in code. On create or upgrade the helper parses that string with an
 * XmlPull parser into three static lists, runs the statements that apply, then clears the lists.
 * Creation runs every scp_sql and init_sql statement. Upgrade runs only the statements of upgrade
 * blocks whose version range lies inside the old-to-new range. Callers get the connection through
 * getSQLiteDatabaseInstance and can drop it with closeDatabase.
 */
package com.talletia.sdk.nab.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talletia.sdk.nab.dao.info.UpgradeSQLInfo;
import com.talletia.sdk.util.AppContext;
import com.talletia.sdk.util.SdkLogger;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class SDKDatabaseHelper extends SQLiteOpenHelper
{
    private static final String TAG = SDKDatabaseHelper.class.getName();
    
    private static final String DB_NAME = "profiledatabase.db";
    
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on databases stored at a lower
     * version, so each raise needs a matching upgrade_sql_info block in getInitSQL.
     */
    private static final int DB_VERSION = 2;
    
    /**
     * Filled by initSQL from scp_sql tags in document order and run by onCreate; it is static and
     * initSQL only appends, so it is cleared after every create or upgrade.
     */
    private static final List<String> scp_sql_list = new ArrayList<String>();

    /**
     * Filled from init_sql tags; the XML built by getInitSQL has none, so this list stays empty
     * unless such tags are added.
     */
    private static final List<String> init_sql_list = new ArrayList<String>();
        
    /**
     * Holds one entry per upgrade_sql_info block, in document order, each carrying its own version
     * pair and statements.
     */
    private static final List<UpgradeSQLInfo> upgrade_sql_list = new ArrayList<UpgradeSQLInfo>();
    
    /**
     * Created lazily by getSQLiteDatabaseInstance and reset to null by closeDatabase.
     */
    private static SDKDatabaseHelper databaseHelper = null;
    
    private static SQLiteDatabase mySQLiteDatabase = null;

    public SDKDatabaseHelper(Context context)
    {
        super(context, DB_NAME, null, DB_VERSION);
    }
    
    /**
     * Closes the connection before the helper and nulls both, so the next
     * getSQLiteDatabaseInstance call builds a new helper and opens a fresh connection; the shared
     * lock keeps a caller from receiving a connection while it is being closed.
     */
    public static synchronized void closeDatabase()
    {
        if (null != mySQLiteDatabase && mySQLiteDatabase.isOpen())
        {
            mySQLiteDatabase.close();
            mySQLiteDatabase = null;
        }
        if (null != databaseHelper)
        {
            databaseHelper.close();
            databaseHelper = null;
        }
    }
    
    /**
     * Returns the schema as XML: scp_sql tags hold the create statements for a new database, and
     * each upgrade_sql_info block holds the upgrade_sql statements for one oldVersion to
     * newVersion step; statements run in the order they appear here.
     */
    private String getInitSQL()
    {
    	//读取sql配置信息
    	StringBuffer sqllist = new StringBuffer();
    	sqllist.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
    	sqllist.append("<root>");
    	sqllist.append("  <sqllist>");
    	sqllist.append("     <scp_sql>create table tb_userprofile(accountid text PRIMARY KEY not null,firstname"
    	                + " text,familyname text,addr text,tel text,officetel text,birthdate text,officeaddr"
    	                + " text,employer text,duty text,email text,icon text,etag text,remotetag text,"
    	                + "localtag text,signature text ,area text ,gender int ,userpassword text  )</scp_sql>");
    	sqllist.append("     <scp_sql>create table tb_profile_base(accountid text PRIMARY KEY not null,etag text,remotetag"
                 + " text,localtag text)</scp_sql>"); 
    	sqllist.append("     <scp_sql>create table tb_contact_base(accountid text,contactid text,"
                 + "buddyname text, markname text, tel text,commonflag int, rcsflag int , constraint pk_t1 primary"
                 + " key (accountid,contactid))</scp_sql>");
    	sqllist.append("     <scp_sql>create table tb_contact_extend(accountid text,contactid text, "
                 + "birthdate text, area text , gender int, signature text , email text , employer text, "
                 + "duty text,officeaddr text,officetel text,icon text,etag text,remotetag text,"
                 + "localtag text,constraint pk_t1 primary key (accountid,contactid))</scp_sql>");
    	sqllist.append("  </sqllist>    ");
    	// The 1 to 2 step adds four columns to tb_userprofile and creates the same three other
    	// tables that the scp_sql section creates.
    	sqllist.append("    <upgrade_sql_info oldVersion=\"1\" newVersion=\"2\">");
    	sqllist.append("        <upgrade_sql>alter table tb_userprofile add column signature text ''</upgrade_sql>");
    	sqllist.append("               <upgrade_sql>alter table tb_userprofile add column area text ''</upgrade_sql>");
    	sqllist.append("             <upgrade_sql>alter table tb_userprofile add column gender int ''</upgrade_sql>");
    	sqllist.append("         <upgrade_sql>alter table tb_userprofile add column userpassword text ''</upgrade_sql>");    	
    	sqllist.append("     <upgrade_sql>create table tb_profile_base(accountid text PRIMARY KEY not null,etag text,remotetag"
                + " text,localtag text)</upgrade_sql>");
    	sqllist.append("     <upgrade_sql>create table tb_contact_base(accountid text,contactid text,"
                + "buddyname text, markname text, tel text,commonflag int, rcsflag int , constraint pk_t1 primary"
                + " key (accountid,contactid))</upgrade_sql>");
    	sqllist.append("     <upgrade_sql>create table tb_contact_extend(accountid text,contactid text, "
                + "birthdate text, area text , gender int, signature text , email text , employer text, "
                + "duty text,officeaddr text,officetel text,icon text,etag text,remotetag text,"
                + "localtag text,constraint pk_t1 primary key (accountid,contactid))</upgrade_sql>");   
    	sqllist.append("   </upgrade_sql_info>   ");
    	sqllist.append("</root>");
    	return sqllist.toString();
    }
    
    /**
     * The first call creates the helper; getWritableDatabase is where SQLiteOpenHelper runs
     * onCreate or onUpgrade when needed, so that first call may do schema work. Later calls return
     * the cached connection.
     */
    public static synchronized SQLiteDatabase getSQLiteDatabaseInstance()
    {
        Context context = AppContext.getContext();
        if (null == databaseHelper)
        {
            databaseHelper = new SDKDatabaseHelper(context);
        }
        
        if (null == mySQLiteDatabase)
        {
            mySQLiteDatabase = databaseHelper.getWritableDatabase();
        }
        return mySQLiteDatabase;
    }
    
    /**
     * Walks the parser events once. upgreadeVO tracks the upgrade block currently open, so each
     * upgrade_sql tag is added to that block, and the END_TAG case clears it when the block ends.
     */
    private void initSQL(Context context) throws XmlPullParserException, IOException
    {
        // 从内置的XML配置中读取sql语句
        String dbinfo = this.getInitSQL();

        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        XmlPullParser pullParser = factory.newPullParser();
        pullParser.setInput(new StringReader(dbinfo));
        UpgradeSQLInfo upgreadeVO = null;
        while (XmlPullParser.END_DOCUMENT != pullParser.getEventType())
        {
            switch (pullParser.getEventType())
            {
            case XmlPullParser.START_DOCUMENT:
                break;
            case XmlPullParser.START_TAG:
                String tagName = pullParser.getName();
                if ("scp_sql".equals(tagName))
                {
                	String scp_sql;
                    // create SQL
                	scp_sql = pullParser.nextText();
                	scp_sql_list.add(scp_sql);
                }
				else if ("init_sql".equals(tagName))
				{
					String init_sql;
					
					init_sql = pullParser.nextText();
					init_sql_list.add(init_sql);
                }
                else if ("upgrade_sql_info".equals(tagName))
                {
                    // A missing or non-numeric attribute falls back to 1; for example
                    // oldVersion="v1" yields 1.
                    int oldVersion = transforIntValue(pullParser.getAttributeValue(pullParser.getNamespace(),
                                                                                   "oldVersion"),
                                                      1);
                    int newVersion = transforIntValue(pullParser.getAttributeValue(pullParser.getNamespace(),
                                                                                   "newVersion"),
                                                      1);
                    upgreadeVO = new UpgradeSQLInfo();
                    upgreadeVO.setOldVersion(oldVersion);
                    upgreadeVO.setNewVersion(newVersion);
                    upgrade_sql_list.add(upgreadeVO);
                }
                else if ("upgrade_sql".equals(tagName))
                {
                    String sql = pullParser.nextText();
                    // upgrade_sql tags must sit inside an upgrade_sql_info block, because
                    // upgreadeVO is only set between that block's start and end tags.
                    upgreadeVO.getSqlList().add(sql);
                }
                break;
            
            case XmlPullParser.END_TAG:
                if ("upgrade_sql_info".equals(pullParser.getName()))
                {
                    upgreadeVO = null;
                }
                break;
            default:
                break;
            }
            pullParser.next();
        }
    }
    
    /**
     * Keeps every block whose range lies inside the requested range, in document order. For an
     * upgrade from 1 to 2, the block 1 to 2 passes because 1 >= 1 and 2 <= 2. For an upgrade from
     * 1 to 3, blocks 1 to 2 and 2 to 3 would both pass, in the order written.
     */
    private List<String> scanUpgradeSql(int oldVersion, int newVersion)
    {
        List<String> sqls = new ArrayList<String>();
        for (UpgradeSQLInfo upgreadeVO : upgrade_sql_list)
        {
           int oldV = upgreadeVO.getOldVersion();
           int newV = upgreadeVO.getNewVersion();
           if (oldV >= oldVersion && newV <= newVersion)
           {
               sqls.addAll(upgreadeVO.getSqlList());
           }
        }
        return sqls;
    }
    
    /**
     * Only plain digit strings are converted: "12" gives 12, while null, "", "-1" or "1.0" give
     * dvalue. A digit string beyond the int range makes Integer.valueOf throw
     * NumberFormatException.
     */
    private int transforIntValue(String value, int dvalue)
    {
        int result = dvalue;
        if (null != value && value.matches("\\d+"))
        {
            result = Integer.valueOf(value);
        }
        return result;
    }
    
    /**
     * A parse error is only logged, and whatever statements were collected before it still run.
     * Unlike onUpgrade, a failing execSQL here is not caught and propagates out of
     * getWritableDatabase.
     */
    @Override 
    public void onCreate(SQLiteDatabase db)
    {
        try
        {
            this.initSQL(AppContext.getContext());
        }
        catch (XmlPullParserException e)
        {
            SdkLogger.error(TAG, "", e);
            
        }
        catch (IOException e)
        {
            SdkLogger.error(TAG, "", e);
        }
        
        for (String sql : scp_sql_list)
        {
            SdkLogger.info(TAG, "db.execSQL:" + sql + ";");
            db.execSQL(sql);
        }      
        for (String sql : init_sql_list)
        {
        	SdkLogger.info(TAG, "db.execSQL:" + sql + ";");
            db.execSQL(sql);
        }
        // Clearing is needed because the lists are static and initSQL appends; without it, a later
        // onCreate or onUpgrade in the same process would run every statement twice.
        scp_sql_list.clear();
        init_sql_list.clear();
        upgrade_sql_list.clear();
    }
    
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        try
        {
            this.initSQL(AppContext.getContext());
        }
        catch (XmlPullParserException e)
        {
            SdkLogger.error(TAG, "", e);
            
        }
        catch (IOException e)
        {
            SdkLogger.error(TAG, "", e);
        }
        
        // onUpgrade reparses the XML, because onCreate or an earlier upgrade cleared the lists.
        List<String> sql_list = scanUpgradeSql(oldVersion, newVersion);
        for (String sql : sql_list)
        {
            SdkLogger.info(TAG, "onUpgrade db.execSQL:" + sql + ";");
            // Each statement is guarded on its own, so a statement that fails (for example
            // creating a table that already exists) is logged and the remaining statements still
            // run.
            try
            {
            db.execSQL(sql);
            }
            catch (RuntimeException e)
            {
                SdkLogger.error(TAG, "", e);
            }
        }
        scp_sql_list.clear();
        init_sql_list.clear();
        upgrade_sql_list.clear();
    }
    
   
}
