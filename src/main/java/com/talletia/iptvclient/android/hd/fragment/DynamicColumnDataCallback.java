package com.talletia.iptvclient.android.hd.fragment;

import java.util.ArrayList;
import java.util.Collections;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.model.ColumnInfo;

import org.json.JSONObject;

/**
 * Builds the column list from the columncode and columnname values. It then adds one view and
 * starts one content load per column.
 */
class DynamicColumnDataCallback implements HttpRequest.DataCallback
{
    final DynamicColumnFragmentHD fragment;

    DynamicColumnDataCallback(DynamicColumnFragmentHD dynamiccolumnfragmenthd)
    {
        fragment = dynamiccolumnfragmenthd;
    }

    @Override
    public void onDataReturn(String s)
    {
        Logger.debug(fragment.logTag, (new StringBuilder()).append(" onDataReturn,arg0= ").append(s).toString());
        try
        {
            JSONObject jsonobject = new JSONObject(s);
            ArrayList arraylist = new ArrayList();
            // Both values are JSON array text split on commas. For example, ["a","b"] splits into
            // `["a"` and `"b"]`, which are cleaned to a and b below.
            java.util.Collections.addAll(arraylist, jsonobject.getString("columncode").split(","));
            ArrayList arraylist1 = new ArrayList();
            Collections.addAll(arraylist1, jsonobject.getString("columnname").split(","));
            String s1;
            String s2;
            // Names pair with codes by index. A shorter name list throws
            // IndexOutOfBoundsException, which the catch below logs. Old columns are cleared so a
            // repeated response replaces them rather than appending.
            if (fragment.columns.size() > 0)
                fragment.columns.clear();
            for (int i = 0; i < arraylist.size(); i++)
            {
                ColumnInfo columninfo = new ColumnInfo();
                s1 = (String)arraylist.get(i);
                s2 = (String)arraylist1.get(i);
                // strip the JSON array quotes and brackets left over from splitting
                if (s1.contains("\""))
                    s1 = s1.replace("\"", "");
                if (s1.contains("["))
                    s1 = s1.replace("[", "");
                if (s1.contains("]"))
                    s1 = s1.replace("]", "");
                if (s2.contains("\""))
                    s2 = s2.replace("\"", "");
                if (s2.contains("["))
                    s2 = s2.replace("[", "");
                if (s2.contains("]"))
                    s2 = s2.replace("]", "");
                columninfo.setColumnCode(s1);
                columninfo.setColumnName(s2);
                fragment.columns.add(columninfo);
            }
            for (int i = 0; i < fragment.columns.size(); i++)
                fragment.addColumnView();

            // loadedCount is reset before any load starts. View modes other than 0 and 1 start no
            // content loads.
            fragment.loadedCount = 0;
            for (int i = 0; i < fragment.columns.size(); i++)
                if (fragment.viewStyleMode == 0)
                    fragment.loadColumnContent(i, 2);
                else if (fragment.viewStyleMode == 1)
                    fragment.loadColumnContent(i, 2);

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
    public void onFailReturn(int i, String s)
    {
        Logger.warn(fragment.logTag, (new StringBuilder()).append("errorcode:").append(i).append(" ,errormessage:").append(s).toString());
        // On request failure, dataLoaded is set and onAllColumnsLoaded still runs, so the page
        // finishes loading without new data.
        fragment.dataLoaded = true;
        fragment.onAllColumnsLoaded();
        Logger.debug(fragment.logTag, "the objet is null");
    }
}
