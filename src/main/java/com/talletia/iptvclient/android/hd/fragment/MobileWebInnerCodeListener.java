/*
 * Receives the result of resolving an inner code for the mobile web fragment and opens the screen
 * that matches the content type in the returned map.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.common.InnerCodeResolver.OnInnerCodeReturnListener;

import java.util.Map;

class MobileWebInnerCodeListener implements OnInnerCodeReturnListener {
    final MobileWebFragmentHD fragment;

    MobileWebInnerCodeListener(MobileWebFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInnerCodeReturn(final int resultCode, final String message, final Map<String, Object> map) {
        Logger.debug(fragment.logTag, "OnInnerCodeReturnListener return arg0=" + resultCode + " arg1=" + message);

        // A non-zero result code is only logged, and no screen opens.
        if (resultCode == 0) {
            Logger.debug(fragment.logTag, "OnInnerCodeReturnListener return map=" + map.toString());
            String contentType = (String) map.get("contenttype");
            String contentCode = (String) map.get("contentcode");
            String columnCode = (String) map.get("columncode");
            String programCode = (String) map.get("programcode");
            Logger.debug(fragment.logTag, "contenttype=" + contentType + ",contentcode" + contentCode + ",columncode" + columnCode + ",programcode=" + programCode);

            // Content type "1" opens a VOD detail, "14" a series detail that also takes the column
            // code, "2" a channel and "4" a TVOD; any other value, or a missing one, does nothing.
            // Each branch passes programcode, while contentcode is only logged.
            if ("1".equals(contentType))
                fragment.openVodDetail(programCode);
            else if ("14".equals(contentType))
                fragment.openSeriesDetail(programCode, columnCode);
            else if ("2".equals(contentType))
                fragment.openChannel(programCode);
            else if ("4".equals(contentType))
                fragment.openTvod(programCode);
        }
    }
}
