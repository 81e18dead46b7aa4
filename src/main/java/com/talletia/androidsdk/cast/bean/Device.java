package com.talletia.androidsdk.cast.bean;

/**
 * A set-top box found on the local network: its unique device name (UDN), the name it gives
 * itself, its MAC address and where its description and control point are.
 */
public class Device
{
    private final String udn;

    private final String friendlyName;

    private final String macAddress;

    private final String location;

    public Device(String udn, String friendlyName, String macAddress, String location)
    {
        this.udn = udn;
        this.friendlyName = friendlyName;
        this.macAddress = macAddress;
        this.location = location;
    }

    public String getUDN()
    {
        return udn;
    }

    public String getFriendlyName()
    {
        return friendlyName;
    }

    /** The box's own name, as it reports it. */
    public String getSTBName()
    {
        return friendlyName;
    }

    public String getMacAddress()
    {
        return macAddress;
    }

    /** URL of the box's device description; its control point is beside it. */
    public String getLocation()
    {
        return location;
    }

    @Override
    public String toString()
    {
        return friendlyName + " [" + udn + "]";
    }
}
