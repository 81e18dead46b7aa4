package com.talletia.androidsdk.cast.bean;

/**
 * An event of the device layer, such as "dlna.device.online" or "dlna.gettransportinfo.complete",
 * with the result code and detail of the call behind it and the value it carries.
 */
public class DLNAEvent
{
    private final String event;

    private final String retcode;

    private final String detail;

    private final Object value;

    public DLNAEvent(String event, String retcode, String detail, Object value)
    {
        this.event = event;
        this.retcode = retcode;
        this.detail = detail;
        this.value = value;
    }

    public String getEvent()
    {
        return event;
    }
}
