/*
 * Turns the column list response into ColumnInfo entries on the fragment, adds one column view per
 * entry and starts a content load for each. The response carries comma-joined code and name
 * strings, which are split and paired by position. The content callbacks in this package increment
 * loadedCount as each load ends, so the count is reset to zero before any load starts. On request
 * failure or any parse error, allColumnsLoaded is set and showLoadedColumns runs anyway.
 */
package com.talletia.iptvclient.android.fragments;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.model.ColumnInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Callback for column query response.
 * Handles setting up column tabs and starting content loading.
 */
class ColumnQueryCallback implements HttpRequest.DataCallback {
    private final DynamicColumnFragment fragment;

    ColumnQueryCallback(DynamicColumnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailReturn(int statusCode, String errorMsg) {
        Logger.debug(fragment.logTag, "query home dynamic content fail  onDataReturn,arg0= " + errorMsg + " ,arg1=" + statusCode);
        // allColumnsLoaded is set before showLoadedColumns, so that call sees loading as finished
        // even though columns were not refreshed.
        fragment.allColumnsLoaded = true;
        fragment.showLoadedColumns();
        Logger.debug(fragment.logTag, "the objet is null");
    }

    @Override
    public void onDataReturn(String response) {
        Logger.debug(fragment.logTag, "dynamic content:  onDataReturn,arg0= " + response);
        try {
            JSONObject json = new JSONObject(response);
            // getString throws when either key is missing, and the catch below then marks every
            // column as loaded.
            String columnCodeJson = json.getString("columncode");
            String columnNameJson = json.getString("columnname");

            List<String> columnCodes = new ArrayList<>();
            // Splitting on commas pairs entries by position: text such as ["a","b"] gives the
            // pieces ["a" and "b"], which the stripping below turns into a and b.
            Collections.addAll(columnCodes, columnCodeJson.split(","));
            List<String> columnNames = new ArrayList<>();
            Collections.addAll(columnNames, columnNameJson.split(","));

            // Old columns are dropped so a repeated query replaces the list instead of appending
            // to it.
            if (fragment.columns.size() > 0) {
                fragment.columns.clear();
            }

            // The loop runs over the code count; with fewer names than codes, get(i) throws and
            // the catch treats every column as loaded.
            for (int i = 0; i < columnCodes.size(); i++) {
                ColumnInfo column = new ColumnInfo();
                String code = columnCodes.get(i);
                String name = columnNames.get(i);

                // strip the quotes and brackets left over from the JSON array text
                if (code.contains("\"")) {
                    code = code.replace("\"", "");
                }
                if (code.contains("[")) {
                    code = code.replace("[", "");
                }
                if (code.contains("]")) {
                    code = code.replace("]", "");
                }

                if (name.contains("\"")) {
                    name = name.replace("\"", "");
                }
                if (name.contains("[")) {
                    name = name.replace("[", "");
                }
                if (name.contains("]")) {
                    name = name.replace("]", "");
                }

                column.setColumnCode(code);
                column.setColumnName(name);
                fragment.columns.add(column);
            }

            // One addColumnView call is made per column, and all of them happen before any content
            // load starts.
            for (int i = 0; i < fragment.columns.size(); i++) {
                fragment.addColumnView();
            }

            // Reset before the loads begin, because each content response or failure increments
            // loadedCount once.
            fragment.loadedCount = 0;
            for (int i = 0; i < fragment.columns.size(); i++) {
                // viewMode 0 loads every column with argument 2; viewMode 1 uses 2 only for codes
                // listed in maxTextLines and 1 otherwise; any other viewMode starts no load.
                if (fragment.viewMode == 0) {
                    fragment.loadColumnMovies(i, 2);
                } else if (fragment.viewMode == 1) {
                    if (fragment.maxTextLines.size() > 0) {
                        if (fragment.maxTextLines.contains(fragment.columns.get(i).getColumnCode())) {
                            fragment.loadColumnMovies(i, 2);
                        } else {
                            fragment.loadColumnMovies(i, 1);
                        }
                    } else {
                        fragment.loadColumnMovies(i, 1);
                    }
                }
            }
            // Called once after every load is started; the content callbacks call it again as each
            // result arrives.
            fragment.showLoadedColumns();
        } catch (Exception ex) {
            // Parse errors are logged and, as on failure, every column counts as loaded.
            Logger.error(fragment.logTag, ex.getMessage());
            fragment.allColumnsLoaded = true;
            fragment.showLoadedColumns();
        }
    }
}
