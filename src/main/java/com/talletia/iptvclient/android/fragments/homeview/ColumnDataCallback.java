/*
 * Turns a program-service response into ProgramDetail entries for a HomeGeneralColumnView and
 * shows the column only when at least one entry was parsed. The callback writes the owner's items,
 * adapter and visibility directly, so it shares that state with the owner.
 */
package com.talletia.iptvclient.android.fragments.homeview;

import android.text.TextUtils;
import android.view.View;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.program.ProgramService;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class ColumnDataCallback implements ProgramService.ProgramCallback {

    final HomeGeneralColumnView owner;

    ColumnDataCallback(HomeGeneralColumnView owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String errcode, String errmsg, String data) {
        Logger.debug("HomeGeneralColumnView", " returncode : " + errcode + ", errormsg : " + errmsg + " , data : " + data);

        // TextUtils.equals is null-safe, so a null errcode goes to the else branch and hides the
        // column.
        if (TextUtils.equals(errcode, "0")) {
            try {
                JSONObject jo = new JSONObject(data);

                // An existing list is cleared rather than replaced, so entries from the previous
                // response never mix with this one.
                if (owner.items != null) {
                    owner.items.clear();
                } else {
                    owner.items = new ArrayList<>();
                }

                JSONArray itemArray = jo.getJSONArray(("data"));
                Logger.debug("HomeGeneralColumnView", "DynamicContent Data: " + itemArray);

                JSONObject obj = null;
                ProgramDetail item = null;
                for (int i = 0; i < itemArray.length(); i++) {
                    obj = itemArray.getJSONObject(i);
                    item = new ProgramDetail();
                    // getString throws when a key is missing, so one incomplete entry ends the
                    // loop in the catch and keeps the entries added before it.
                    item.setProgramType(obj.getString("programtype"));
                    item.setColumnCode(obj.getString("columncode"));
                    item.setProgramCode(obj.getString("programcode"));
                    item.setPosterFileList(obj.getString("posterfilelist"));
                    item.setProgramName(obj.getString("programname"));
                    item.setReleaseDate(obj.optString("ratingid"));
                    owner.items.add(item);
                }

                if (owner.items.size() > 0) {
                    owner.setVisibility(View.VISIBLE);
                    if (owner.adapter != null) {
                        owner.adapter.notifyDataSetChanged();
                    }
                } else {
                    owner.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                Logger.error("HomeGeneralColumnView", e.getMessage());
            }
            // This check also runs after the catch, so after a failure partway through the array,
            // the entries already added decide whether the column stays visible.
            if (owner.items.size() > 0) {
                owner.setVisibility(View.VISIBLE);
            } else {
                owner.setVisibility(View.GONE);
            }
        } else {
            owner.setVisibility(View.GONE);
        }
    }
}
