/*
 * Builds the column list for the favourites screen from the column query response and posts it on
 * the default EventBus inside a VideoListHolder. The list starts with a favourites entry that has
 * an empty column code and a name from the tv_favorite string resource, followed by the columns
 * the server returned. Both the data path and the failure path post a list, so subscribers get one
 * even when the query fails. Only a response with return code 0 is also stored as favourite
 * columns on the app's client.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.iptvclient.android.app.BaseApp;
import com.talletia.iptvclient.android.hd.model.VideoListHolder;
import com.talletia.iptvclient.android.model.ColumnInfo;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 栏目查询回调类，在收藏栏目之后追加查询到的栏目并发布
 */
class FavoriteCategoryCallback implements HttpRequest.DataCallback {

    final MainFragmentHD mainFragment;

    FavoriteCategoryCallback(MainFragmentHD mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onDataReturn(String data) {
        ArrayList<ColumnInfo> favoriteColumns = new ArrayList<>();

        ColumnInfo favoriteColumnInfo = new ColumnInfo();
        favoriteColumnInfo.setColumnCode("");
        favoriteColumnInfo.setColumnName(mainFragment.activity.getResources().getString(com.iptvclient.android.fastway.R.string.tv_favorite));
        favoriteColumns.add(favoriteColumnInfo);

        try {
            JSONObject jfavorites = new JSONObject(data);
            // optInt gives 0 for a missing key, so a response without returncode counts as
            // success.
            int returnCode = jfavorites.optInt("returncode");
            if (returnCode == 0) {
                int totalcount = jfavorites.optInt("totalcount");
                JSONArray columncodeArray = jfavorites.optJSONArray("columncode");
                JSONArray colmunnameArray = jfavorites.optJSONArray("columnname");
                // totalcount drives the loop, but entries are added only while both arrays exist
                // and are long enough; for example, totalcount 5 with 3 codes and 3 names adds 3
                // columns.
                for (int i = 0; i < totalcount; i++) {
                    if (columncodeArray != null && i < columncodeArray.length() && colmunnameArray != null && i < colmunnameArray.length()) {
                        String columncode = columncodeArray.getString(i);
                        String columnname = colmunnameArray.getString(i);
                        ColumnInfo columnInfo = new ColumnInfo();
                        columnInfo.setColumnCode(columncode);
                        columnInfo.setColumnName(columnname);
                        favoriteColumns.add(columnInfo);
                    }
                }
                ((BaseApp) mainFragment.activity.getApplication()).getIptvClient().setFavoriteColumns(favoriteColumns);
            }
        } catch (JSONException e) {
            // A parse error skips storing the list on the client but still posts whatever was
            // added so far.
            e.printStackTrace();
        }

        EventBus.getDefault().post(new VideoListHolder(favoriteColumns));
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        ArrayList<ColumnInfo> favoriteColumns = new ArrayList<>();
        ColumnInfo favoriteColumnInfo = new ColumnInfo();
        favoriteColumnInfo.setColumnCode("");
        favoriteColumnInfo.setColumnName(mainFragment.activity.getResources().getString(com.iptvclient.android.fastway.R.string.tv_favorite));
        favoriteColumns.add(favoriteColumnInfo);
        EventBus.getDefault().post(new VideoListHolder(favoriteColumns));
    }
}
