/*
 * Turns the VOD filter reply into the filter popup. Each non-empty field among genrename,
 * countryname and releasedate adds its key to filterValues and its comma-split values as one
 * group. After that, a fixed special group goes to index 0 of filterGroups and an empty list to
 * index 0 of selectedFilters. A new VideoFilterPopup then replaces contentLoader.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.program.ProgramService;
import com.talletia.iptvclient.android.baseclient.dialogs.VideoFilterPopup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

class VideoFilterCallback implements ProgramService.FilterCallback {
  final VideoFragment fragment;

  VideoFilterCallback(VideoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onVodFilterReturn(String returnCode, String result, String data) {
    Logger.debug("VideoFragment", "onVodFilterReturn returncode : " + returnCode + ",data : " + data);
    if (TextUtils.equals(returnCode, "0")) {
      try {
        JSONObject jsonObject = new JSONObject(data);
        if (TextUtils.equals(jsonObject.optString("returncode"), "0")) {
          // each filter field is a comma separated list
          fragment.filterValues = new ArrayList<String>();
          fragment.filterGroups = new ArrayList<ArrayList<String>>();
          fragment.selectedFilters = new ArrayList<ArrayList<String>>();
          String filterValue = jsonObject.optString("genrename");
          // optString yields an empty string for a missing field, so an absent field adds no key
          // and no group.
          if (!TextUtils.isEmpty(filterValue)) {
            fragment.filterValues.add("genrename");
            ArrayList<String> filters = new ArrayList<String>();
            Collections.addAll(filters, filterValue.split(","));
            // For "a,,b", split yields [a, "", b], and this step leaves [a, b].
            if (filters.contains("")) {
              filters.remove("");
            }
            fragment.filterGroups.add(filters);
            // The same list object goes into both filterGroups and selectedFilters, so a change
            // made through one is seen through the other.
            fragment.selectedFilters.add(filters);
          }
          filterValue = jsonObject.optString("countryname");
          if (!TextUtils.isEmpty(filterValue)) {
            fragment.filterValues.add("countryname");
            ArrayList<String> filters = new ArrayList<String>();
            Collections.addAll(filters, filterValue.split(","));
            if (filters.contains("")) {
              filters.remove("");
            }
            fragment.filterGroups.add(filters);
            fragment.selectedFilters.add(filters);
          }
          filterValue = jsonObject.optString("releasedate");
          if (!TextUtils.isEmpty(filterValue)) {
            fragment.filterValues.add("releasedate");
            ArrayList<String> filters = new ArrayList<String>();
            Collections.addAll(filters, filterValue.split(","));
            if (filters.contains("")) {
              filters.remove("");
            }
            fragment.filterGroups.add(filters);
            fragment.selectedFilters.add(filters);
          }
          // Inserting at index 0 shifts the field groups up by one. With genre and country
          // present, filterGroups becomes [special, genre, country] while filterValues stays
          // [genrename, countryname].
          ArrayList<String> special = new VideoSpecialFilterList(this);
          fragment.filterGroups.add(0, special);
          ArrayList<String> empty = new VideoEmptyFilterList(this);
          fragment.selectedFilters.add(0, empty);

          fragment.contentLoader = new VideoFilterPopup(fragment.activity,
              fragment.filterValues, fragment.filterGroups, fragment.selectedFilters, fragment);
        }
      } catch (Exception e) {
        // Any exception leaves contentLoader as it was, even though the three lists may already
        // have been replaced.
        Logger.error("VideoFragment", e.getMessage());
      }
    }
  }
}
