package com.talletia.iptvclient.android.baseclient.utils;

import android.content.Context;
import android.util.SparseArray;

import com.talletia.androidsdk.log.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * The districts the profile page offers, three levels deep (region, city, area), read from the
 * asset districts.json. Options come as the picker reads them: the first level under key 0, a
 * deeper level keyed by the position chosen just above it.
 */
public class ActivityHelper
{
    private JSONArray regions = new JSONArray();

    public ActivityHelper(Context context)
    {
        try
        {
            InputStream in = context.getAssets().open("districts.json");
            byte[] raw = new byte[in.available()];
            int read = 0;
            while (read < raw.length)
            {
                read += in.read(raw, read, raw.length - read);
            }
            in.close();
            regions = new JSONArray(new String(raw, "UTF-8"));
        }
        catch (Exception e)
        {
            Logger.error("ActivityHelper", "districts: " + e.getMessage());
        }
    }

    public SparseArray<ArrayList<String>> getFirstLevelOptions()
    {
        SparseArray<ArrayList<String>> options = new SparseArray<ArrayList<String>>(1);
        options.put(0, names(regions));
        return options;
    }

    /** The cities of region {@code region}, under that position. */
    public SparseArray<ArrayList<String>> getSecondLevelOptions(int region)
    {
        SparseArray<ArrayList<String>> options = new SparseArray<ArrayList<String>>(1);
        options.put(region, names(cities(region)));
        return options;
    }

    /** The areas of each city of region {@code region}, keyed by the city's position. */
    public SparseArray<ArrayList<String>> getThirdLevelOptions(int region)
    {
        JSONArray cities = cities(region);
        SparseArray<ArrayList<String>> options = new SparseArray<ArrayList<String>>(cities.length());
        for (int i = 0; i < cities.length(); i++)
        {
            options.put(i, names(cities.optJSONObject(i).optJSONArray("areas")));
        }
        return options;
    }

    private JSONArray cities(int region)
    {
        JSONObject item = regions.optJSONObject(region);
        JSONArray cities = item == null ? null : item.optJSONArray("cities");
        return cities == null ? new JSONArray() : cities;
    }

    private static ArrayList<String> names(JSONArray items)
    {
        ArrayList<String> names = new ArrayList<String>();
        for (int i = 0; items != null && i < items.length(); i++)
        {
            JSONObject item = items.optJSONObject(i);
            names.add(item != null ? item.optString("name") : items.optString(i));
        }
        return names;
    }
}
