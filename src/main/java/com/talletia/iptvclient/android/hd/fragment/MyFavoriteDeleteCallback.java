/*
 * Handles the reply to deleting the selected favorites. On success it clears the programs and the
 * selections, resets the edit state and queries the favorites again; otherwise it shows the
 * server's error message in a toast.
 */
package com.talletia.iptvclient.android.hd.fragment;

import org.json.JSONObject;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest.DataCallback;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;

class MyFavoriteDeleteCallback implements DataCallback
{
  final MyFavoriteFragmentHD fragment;

  MyFavoriteDeleteCallback(MyFavoriteFragmentHD fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onFailReturn(int errorCode, String errorMessage)
  {
    // A transport failure is only logged here; unlike the bookmark delete path, no toast appears.
    Logger.warn("MyFavoriteFragmentHD", "errorcode:" + errorCode + " ,errormessage:" + errorMessage);
  }

  @Override
  public void onDataReturn(String data)
  {
    Logger.debug("MyFavoriteFragmentHD", "sdkDelFavoriteVideo content:  onDataReturn,arg0= " + data);
    try
    {
      JSONObject response = new JSONObject(data);
      // getInt throws when returncode is missing or not numeric, and the catch below only logs
      // that.
      int errorcode = response.getInt("returncode");
      if (errorcode == 0)
      {
        this.fragment.programs.clear();
        this.fragment.selectedItems.clear();
        this.fragment.resetEditState();
        this.fragment.queryFavorites();
        this.fragment.editMode = false;
      }
      else
      {
        // The toast joins del_favourite_msg with the reply's errormsg; a missing errormsg throws
        // into the catch, so no toast shows.
        ToastMessenger.getInstance().showText(fragment.getString(R.string.del_favourite_msg) + " " + response.getString("errormsg"));
      }
    }
    catch (Exception exception)
    {
      Logger.error("MyFavoriteFragmentHD", exception.getMessage());
    }
  }
}
