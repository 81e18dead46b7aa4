/*
 * Handles the HTTP response that lists the columns for DynamicColumnFragmentHD. On success it
 * rebuilds the fragment's columns list from the comma-separated codes and names. It then adds one
 * column view per entry, resets loadedCount and starts loading each column's content. Success, a
 * parse error and a request failure each end by calling onAllColumnsLoaded.
 */
package com.talletia.iptvclient.android.hd.fragment;

import java.util.ArrayList;
import java.util.Collections;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.model.ColumnInfo;

import org.json.JSONObject;

class DynamicColumnDataCallback implements HttpRequest.DataCallback
{
    final DynamicColumnFragmentHD fragment;

    DynamicColumnDataCallback(DynamicColumnFragmentHD dynamicColumnFragment)
    {
        fragment = dynamicColumnFragment;
    }

    @Override
    public void onDataReturn(String data)
    {
        Logger.debug(fragment.logTag, (new StringBuilder()).append(" onDataReturn,arg0= ").append(data).toString());
        try
        {
            JSONObject json = new JSONObject(data);
            ArrayList columnCodes = new ArrayList();
            // Codes and names are split on every comma and paired by position. If columnname
            // yields fewer parts than columncode, get(i) below throws and the catch block takes
            // over. Extra names are ignored.
            java.util.Collections.addAll(columnCodes, json.getString("columncode").split(","));
            ArrayList columnNames = new ArrayList();
            Collections.addAll(columnNames, json.getString("columnname").split(","));
            String columnCode;
            String columnName;
            // Clears the list before refilling it, so a repeated response replaces the columns
            // instead of appending to them.
            if (fragment.columns.size() > 0)
                fragment.columns.clear();
            for (int i = 0; i < columnCodes.size(); i++)
            {
                ColumnInfo columnInfo = new ColumnInfo();
                columnCode = (String)columnCodes.get(i);
                columnName = (String)columnNames.get(i);
                // strip the JSON array quotes and brackets left over from splitting
                if (columnCode.contains("\""))
                    columnCode = columnCode.replace("\"", "");
                if (columnCode.contains("["))
                    columnCode = columnCode.replace("[", "");
                if (columnCode.contains("]"))
                    columnCode = columnCode.replace("]", "");
                if (columnName.contains("\""))
                    columnName = columnName.replace("\"", "");
                if (columnName.contains("["))
                    columnName = columnName.replace("[", "");
                if (columnName.contains("]"))
                    columnName = columnName.replace("]", "");
                // Example: if columncode is the text ["a","b"], splitting gives ["a" and "b"], and
                // the stripping above leaves a and b.
                columnInfo.setColumnCode(columnCode);
                columnInfo.setColumnName(columnName);
                fragment.columns.add(columnInfo);
            }
            // Views are added only after the list is complete, one per entry, so their count
            // follows columns.size().
            for (int i = 0; i < fragment.columns.size(); i++)
                fragment.addColumnView();

            // Set to 0 before any loadColumnContent call is made.
            fragment.loadedCount = 0;
            // Each column index is loaded with argument 2. Both viewStyleMode branches pass that
            // same value, and any other mode value starts no load.
            for (int i = 0; i < fragment.columns.size(); i++)
                if (fragment.viewStyleMode == 0)
                    fragment.loadColumnContent(i, 2);
                else if (fragment.viewStyleMode == 1)
                    fragment.loadColumnContent(i, 2);

            // Called in the same pass, right after the loads have been started.
            fragment.onAllColumnsLoaded();
        }
        catch (Exception exception)
        {
            // Parse errors, including a missing key, end here. As on request failure, dataLoaded
            // is set and onAllColumnsLoaded still runs.
            Logger.error(fragment.logTag, exception.getMessage());
            fragment.dataLoaded = true;
            fragment.onAllColumnsLoaded();
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg)
    {
        Logger.warn(fragment.logTag, (new StringBuilder()).append("errorcode:").append(errorCode).append(" ,errormessage:").append(errorMsg).toString());
        // Failure leaves columns untouched, so any columns and views from an earlier response
        // remain.
        fragment.dataLoaded = true;
        fragment.onAllColumnsLoaded();
        Logger.debug(fragment.logTag, "the objet is null");
    }
}
