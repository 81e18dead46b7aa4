/*
 * Turns the reply to SeriesChildPager's request into BookmarkItem objects appended to the pager's
 * items, then reports the result code and message through the pager's callback; transport failures
 * go straight to that callback.
 */
package com.talletia.iptvclient.common.program;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

class SeriesChildPagerListener implements HttpRequest.DataCallback
{
    final SeriesChildPager owner;

    SeriesChildPagerListener(SeriesChildPager o)
    {
        owner = o;
    }

    @Override
    public void onFailReturn(int reason, String response)
    {
        owner.callback.onResult(reason, response);
    }

    @Override
    public void onDataReturn(String response)
    {
        List<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();
        // dataList is passed in to be filled with record maps; the returned map supplies
        // returncode and errormsg.
        Map<String, Object> result = BookmarkItem.parseResponse(
                response, dataList);

        if (null != dataList && dataList.size() > 0)
        {
            int size = dataList.size();
            Logger.debug("SeriesChildListByPage","dataList.size is ===  " + size);
            for (int i = 0; i < size; i++)
            {
                Map<String, Object> recordInfo = dataList.get(i);

                BookmarkItem item = new
                		BookmarkItem(
                                recordInfo);
                owner.items.add(item);
            }
        }

        // When parseResponse returns null no callback is made; the cast unboxes returncode, so a
        // summary without that key throws.
        if (null != result)
        {
            int retcode = (Integer) result.get("returncode");
            String errormsg = (String) result.get("errormsg");

            owner.callback.onResult(retcode, errormsg);
        }
    }
}
