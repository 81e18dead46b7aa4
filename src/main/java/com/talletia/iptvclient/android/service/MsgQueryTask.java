/*
 * Runs once as a TimerTask. It asks PushMessageService's query manager for messages after the last
 * stored message timestamp, then cancels itself so the timer does not run it again.
 */
package com.talletia.iptvclient.android.service;

import android.text.TextUtils;

import com.talletia.androidsdk.common.util.DateFormatUtil;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.utils.DateUtils;

import java.util.TimerTask;

class MsgQueryTask
        extends TimerTask
{
    final PushMessageService service;

    MsgQueryTask(PushMessageService pushService)
    {
        service = pushService;
    }

    public void run()
    {
        String lastTimestamp = service.msgStore.getLastMsgTimestamp();
        // When no timestamp is stored (null or empty), the current time formatted as
        // yyyyMMddHHmmss is used as the starting point.
        if (TextUtils.isEmpty(lastTimestamp)) {
            lastTimestamp = DateUtils.reformatDateAlt(DateFormatUtil.format(DateFormatUtil.now(), "yyyyMMddHHmmss"), "yyyyMMddHHmmss", "yyyyMMddHHmmss");
        }
        Logger.debug("PushMessageService", "queryMsgInfoAfterTimestampFromLocalTime=" + lastTimestamp);

        service.msgQueryManager.queryMsgInfoAfterTimestamp(lastTimestamp);
        cancel();
    }
}
