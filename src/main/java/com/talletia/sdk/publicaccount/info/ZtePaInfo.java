package com.talletia.sdk.publicaccount.info;

public class ZtePaInfo
{
    private Object idtype;
    private Object recommendlevel;
    private Object subscribetime;
    private Object suscribestatus;
    private Object cIntro;
    private Object cLogoUrl;
    private Object cName;
    private Object cPa_uuid;

    public void setIdtype(Object idtype)
    {
        this.idtype = idtype;
    }

    public void setRecommendlevel(Object recommendlevel)
    {
        this.recommendlevel = recommendlevel;
    }

    public void setSubscribetime(Object subscribetime)
    {
        this.subscribetime = subscribetime;
    }

    public void setSuscribestatus(Object suscribestatus)
    {
        this.suscribestatus = suscribestatus;
    }

    public void setcIntro(Object cIntro)
    {
        this.cIntro = cIntro;
    }

    public void setcLogoUrl(Object cLogoUrl)
    {
        this.cLogoUrl = cLogoUrl;
    }

    public void setcName(Object cName)
    {
        this.cName = cName;
    }

    public void setcPa_uuid(Object cPa_uuid)
    {
        this.cPa_uuid = cPa_uuid;
    }
}
