package com.talletia.ucs.tvcall.ocx.publicaccount;

public class PaInfo
{
    private Object idtype;
    private Object recommendlevel;
    private Object subscribetime;
    private Object suscribestatus;
    private Object cIntro;
    private Object cLogoUrl;
    private Object cName;
    private Object cPa_uuid;

    public Object getIdtype()
    {
        return idtype;
    }

    public Object getRecommendlevel()
    {
        return recommendlevel;
    }

    public Object getSubscribetime()
    {
        return subscribetime;
    }

    public Object getSuscribestatus()
    {
        return suscribestatus;
    }

    public Object getcIntro()
    {
        return cIntro;
    }

    public Object getcLogoUrl()
    {
        return cLogoUrl;
    }

    public Object getcName()
    {
        return cName;
    }

    public Object getcPa_uuid()
    {
        return cPa_uuid;
    }
}
