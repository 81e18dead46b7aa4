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

    public Object getIdtype()
    {
        return idtype;
    }

    public void setIdtype(Object idtype)
    {
        this.idtype = idtype;
    }

    public Object getRecommendlevel()
    {
        return recommendlevel;
    }

    public void setRecommendlevel(Object recommendlevel)
    {
        this.recommendlevel = recommendlevel;
    }

    public Object getSubscribetime()
    {
        return subscribetime;
    }

    public void setSubscribetime(Object subscribetime)
    {
        this.subscribetime = subscribetime;
    }

    public Object getSuscribestatus()
    {
        return suscribestatus;
    }

    public void setSuscribestatus(Object suscribestatus)
    {
        this.suscribestatus = suscribestatus;
    }

    public Object getcIntro()
    {
        return cIntro;
    }

    public void setcIntro(Object cIntro)
    {
        this.cIntro = cIntro;
    }

    public Object getcLogoUrl()
    {
        return cLogoUrl;
    }

    public void setcLogoUrl(Object cLogoUrl)
    {
        this.cLogoUrl = cLogoUrl;
    }

    public Object getcName()
    {
        return cName;
    }

    public void setcName(Object cName)
    {
        this.cName = cName;
    }

    public Object getcPa_uuid()
    {
        return cPa_uuid;
    }

    public void setcPa_uuid(Object cPa_uuid)
    {
        this.cPa_uuid = cPa_uuid;
    }
}
