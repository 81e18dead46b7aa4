/*
 * Process-wide holder for the list of video columns. loadColumns requests the columns under the
 * code stored in the login property video_column. ColumnFetchCallback later replaces the stored
 * list through setColumns and posts ColumnsLoadedEvent, so getColumns returns the previous list
 * until then.
 */
package com.talletia.iptvclient.android.account;

import java.util.ArrayList;
import java.util.HashMap;

import com.talletia.androidsdk.login.LoginManager;
import com.talletia.androidsdk.service.column.ColumnService;
import com.talletia.iptvclient.android.model.ColumnInfo;

public class ColumnListManager {

    static String TAG = ColumnListManager.class.getSimpleName();

    private ArrayList<ColumnInfo> columns = new ArrayList<ColumnInfo>();

    private ColumnListManager() {

    }

    private static class SingletonHolder {
        /**
         * Created on the first getInstance call; the holder-class idiom relies on JVM class
         * initialization for thread-safe creation.
         */
        private static final ColumnListManager INSTANCE = new ColumnListManager();
    }

    public static final ColumnListManager getInstance() {
        return ColumnListManager.SingletonHolder.INSTANCE;
    }

    public ArrayList<ColumnInfo> getColumns() {
        // Returns the live list, not a copy, so changes by callers alter the shared state.
        return columns;
    }

    public void setColumns(ArrayList<ColumnInfo> columns) {
        this.columns = columns;
    }

    public void clearColumns() {
        // The null check matters only after setColumns(null); otherwise the current list is
        // emptied in place.
        if (columns != null) {
            columns.clear();
        }
    }

    //初始化栏目数据
    public void loadColumns() {
        String columnCode = LoginManager.getInstance().getProperty("video_column");
        // Each call gets a fresh list, so a reply fills its own list rather than the one
        // getColumns currently returns.
        final ArrayList<ColumnInfo> result = new ArrayList<ColumnInfo>();
        ColumnService columnService = new ColumnService();
        HashMap<String,String> prop = new HashMap<>();
        prop.put("columncode",columnCode);
        prop.put("ordertype","5");
        columnService.requestColumns(prop, new ColumnFetchCallback(this, result));
    }

}
