package com.talletia.iptvclient.android.baseclient.model;

import java.util.ArrayList;

/**
 * The video columns that the tablet's video screen fetched (names and codes, same order) and the
 * telecom code of each, kept for the screens opened later: the video screen shows them again
 * without a request, the series page looks up a column's telecom code.
 */
public class ColumnCache
{
    private static final ColumnCache INSTANCE = new ColumnCache();

    private ArrayList<String> columnNames = new ArrayList<String>();

    private ArrayList<String> columnCodes = new ArrayList<String>();

    private ArrayList<String> telecomCodes = new ArrayList<String>();

    public static ColumnCache getInstance()
    {
        return INSTANCE;
    }

    public synchronized void clear()
    {
        columnNames.clear();
        columnCodes.clear();
        telecomCodes.clear();
    }

    public synchronized void setColumnNames(ArrayList<String> names)
    {
        columnNames = names == null ? new ArrayList<String>() : names;
    }

    public synchronized void setColumnCodes(ArrayList<String> codes)
    {
        columnCodes = codes == null ? new ArrayList<String>() : codes;
    }

    public synchronized ArrayList<String> getColumnNameList()
    {
        return columnNames;
    }

    public synchronized ArrayList<String> getColumnCodeList()
    {
        return columnCodes;
    }

    public ArrayList<String> getColumnCodes()
    {
        return getColumnCodeList();
    }

    public synchronized ArrayList<String> getTelecomCodes()
    {
        return telecomCodes;
    }
}
