/*
 * Fetches a column's sub-columns from getcolumn.jsp. requestColumns and query send the same GET
 * with the caller's params and differ only in the callback they accept. Both forward code, message
 * and body unchanged.
 */
package com.talletia.androidsdk.service.column;

import com.talletia.androidsdk.service.EpgRequest;

import java.util.Map;

/**
 * The sub-columns of a column from the EPG (datasource/getcolumn.jsp, keys columncode,
 * ordertype, pageno, numperpage).
 */
public class ColumnService
{
    /** Column list answer; implement onColumnListReturn(code, msg, data) or onColumnResult(data, code, msg). */
    public interface ColumnCallback
    {
        /**
         * Reorders the arguments so data comes first: an answer ("0", "", body) arrives as
         * onColumnResult(body, "0", ""). Overriding neither method drops the answer.
         */
        default void onColumnListReturn(String returnCode, String errorMsg, String data)
        {
            onColumnResult(data, returnCode, errorMsg);
        }

        default void onColumnResult(String data, String returnCode, String errorMsg)
        {
        }
    }

    public interface ColumnListCallback
    {
        void onColumnListReturn(String returnCode, String errorMsg, String data);
    }

    public void requestColumns(Map<String, String> params, final ColumnCallback callback)
    {
        EpgRequest.get(EpgRequest.serverUrl("datasource/getcolumn.jsp"), params, new EpgRequest.Answer()
        {
            @Override
            public void onAnswer(String code, String msg, String body)
            {
                callback.onColumnListReturn(code, msg, body);
            }
        });
    }

    public void query(Map<String, String> params, final ColumnListCallback callback)
    {
        EpgRequest.get(EpgRequest.serverUrl("datasource/getcolumn.jsp"), params, new EpgRequest.Answer()
        {
            @Override
            public void onAnswer(String code, String msg, String body)
            {
                callback.onColumnListReturn(code, msg, body);
            }
        });
    }
}
