/*
 * Mutable holder for one public account record: eight fields, each read and written only through
 * its own getter and setter, with no validation, derived values or links between fields.
 */
package com.talletia.sdk.publicaccount.info;

public class ZtePaInfo
{
    /**
     * Every int field starts at 0 and every String field at the empty string, so a fresh instance
     * returns no null from any getter until a setter is handed null.
     */
    private int idtype = 0;
    private int recommendlevel = 0;
    private String subscribetime = "";
    private int suscribestatus = 0;
    private String cIntro = "";
    private String cLogoUrl = "";
    private String cName = "";
    private String cPa_uuid = "";

    public int getIdtype()
    {
        return idtype;
    }

    public void setIdtype(int idtype)
    {
        this.idtype = idtype;
    }

    public int getRecommendlevel()
    {
        return recommendlevel;
    }

    public void setRecommendlevel(int recommendlevel)
    {
        this.recommendlevel = recommendlevel;
    }

    public String getSubscribetime()
    {
        return subscribetime;
    }

    public void setSubscribetime(String subscribetime)
    {
        this.subscribetime = subscribetime;
    }

    public int getSuscribestatus()
    {
        return suscribestatus;
    }

    public void setSuscribestatus(int suscribestatus)
    {
        this.suscribestatus = suscribestatus;
    }

    public String getcIntro()
    {
        return cIntro;
    }

    public void setcIntro(String cIntro)
    {
        this.cIntro = cIntro;
    }

    public String getcLogoUrl()
    {
        return cLogoUrl;
    }

    public void setcLogoUrl(String cLogoUrl)
    {
        this.cLogoUrl = cLogoUrl;
    }

    public String getcName()
    {
        return cName;
    }

    public void setcName(String cName)
    {
        this.cName = cName;
    }

    public String getcPa_uuid()
    {
        return cPa_uuid;
    }

    /**
     * Setters store the argument as given; an empty or null uuid is accepted, and nothing checks
     * it against the other fields.
     */
    public void setcPa_uuid(String cPa_uuid)
    {
        this.cPa_uuid = cPa_uuid;
    }
}
