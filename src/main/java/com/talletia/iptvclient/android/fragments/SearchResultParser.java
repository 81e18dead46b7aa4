/*
 * Fills the fragment's hint list from a search reply made of parallel JSON arrays, building one
 * UserInfo per index. Index i of contentname, itemlist, wordtype, toppick, totalgroups, bytitle,
 * byactor and bydirector goes into the user id, account, token, mobile, email, nickname, avatar
 * and device id, in that order. Entries are appended to hintList, which is not cleared here.
 * Afterwards the hint adapter is refreshed and lenovoList is shown or hidden by age and count.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;
import android.view.View;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.search.SearchManager;
import com.talletia.iptvclient.android.model.UserInfo;

import org.json.JSONArray;
import org.json.JSONObject;

class SearchResultParser implements SearchManager.AlternateCallback {
    final SearchFragmentNew fragment;

    SearchResultParser(SearchFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String returncode, String errormsg, String data) {
        Logger.debug(SearchFragmentNew.TAG, " data : " + data);
        // A reply code other than "0" adds nothing but still runs the refresh and visibility steps
        // below.
        if (TextUtils.equals(returncode, "0")) {
            try {
                JSONObject json = new JSONObject(data);
                JSONArray contentname = json.optJSONArray("contentname");
                JSONArray itemlist = json.optJSONArray("itemlist");
                JSONArray wordtype = json.optJSONArray("wordtype");
                JSONArray toppick = json.optJSONArray("toppick");
                JSONArray totalgroup = json.optJSONArray("totalgroups");
                JSONArray bytitle = json.optJSONArray("bytitle");
                JSONArray byactor = json.optJSONArray("byactor");
                JSONArray bydirector = json.optJSONArray("bydirector");
                // contentname sets the number of entries. Shorter arrays leave later entries'
                // fields unset; for example, contentname of 3 and bytitle of 1 give a nickname
                // only to the first entry.
                for (int i = 0; i < contentname.length(); i++) {
                    UserInfo user = new UserInfo();
                    if (!(contentname == null || i >= contentname.length())) {
                        user.setUserId(contentname.get(i).toString());
                    }
                    if (!(itemlist == null || i >= itemlist.length())) {
                        user.setAccount(itemlist.get(i).toString());
                    }
                    if (!(wordtype == null || i >= wordtype.length())) {
                        user.setToken(wordtype.get(i).toString());
                    }
                    if (!(toppick == null || i >= toppick.length())) {
                        user.setMobile(toppick.get(i).toString());
                    }
                    if (!(totalgroup == null || i >= totalgroup.length())) {
                        user.setEmail(totalgroup.get(i).toString());
                    }
                    if (!(bytitle == null || i >= bytitle.length())) {
                        user.setNickname(bytitle.get(i).toString());
                    }
                    if (!(byactor == null || i >= byactor.length())) {
                        user.setAvatar(byactor.get(i).toString());
                    }
                    if (!(bydirector == null || i >= bydirector.length())) {
                        user.setDeviceId(bydirector.get(i).toString());
                    }
                    this.fragment.hintList.add(user);
                }
            } catch (Exception e) {
                Logger.error(SearchFragmentNew.TAG, e.getMessage());
            }
        }
        // The adapter is notified on every path so that the list view matches hintList.
        this.fragment.hintAdapter.notifyDataSetChanged();
        // lenovoList is shown only when hints exist and at least 4000 ms have passed since
        // lastUnusedTime. For example, a reply arriving 1500 ms after a submit stays hidden, and
        // an empty hintList always hides it.
        if (this.fragment.hintList.size() != 0 && System.currentTimeMillis() - this.fragment.lastUnusedTime >= 4000L) {
            this.fragment.lenovoList.setVisibility(View.VISIBLE);
        } else {
            this.fragment.lenovoList.setVisibility(View.GONE);
        }
    }
}
