/*
 * Holds one home-screen banner, parsed from a JSON object by fromJson, or built and changed
 * through the setters. The two picture getters pick between the phone and tablet pictures, each
 * falling back to the other when its own is empty. The sort order defaults to "0" when the JSON
 * lacks it.
 */
package com.talletia.iptvclient.android.baseclient.model;

import org.json.JSONObject;

/**
 * A banner of the home screen (homebanner.jsp): its name, order, pictures for phone and tablet,
 * and where a tap leads (link type and source).
 */
public class CarouselItem
{
    private String bannerName;
    private String sequence;
    private String phoneBanner;
    private String tabletBanner;
    private String sourceType;
    private String bannerType;
    private String linkType;
    private String linkSource;
    private String sortNum;

    /**
     * JSONObject.optString gives an empty string for a missing key, so parsed fields are never
     * null. Only a plain new instance or the setters can leave them null.
     */
    public static CarouselItem fromJson(JSONObject json)
    {
        CarouselItem item = new CarouselItem();
        item.bannerName = json.optString("banner_name");
        item.sequence = json.optString("banner_sequence");
        item.phoneBanner = json.optString("phone_banner");
        item.tabletBanner = json.optString("tablet_banner");
        item.sourceType = json.optString("source_type");
        item.bannerType = json.optString("banner_type");
        item.linkType = json.optString("link_type");
        item.linkSource = json.optString("link_source");
        // A missing sortnum gives "0" instead of the empty string the other fields get.
        item.sortNum = json.optString("sortnum", "0");
        return item;
    }

    public String getTitle() { return bannerName; }
    public void setBannerName(String bannerName) { this.bannerName = bannerName; }

    public String getSequence() { return sequence; }
    public void setSequence(String sequence) { this.sequence = sequence; }

    public void setPhoneBanner(String phoneBanner) { this.phoneBanner = phoneBanner; }
    public void setTabletBanner(String tabletBanner) { this.tabletBanner = tabletBanner; }

    /** The phone's picture (the tablet's when the phone has none). */
    public String getImagePath()
    {
        // Null and empty both count as missing. Phone "" and tablet "t.png" gives "t.png". When
        // both are missing, the tablet value comes back as it is.
        return phoneBanner == null || phoneBanner.isEmpty() ? tabletBanner : phoneBanner;
    }

    /** The tablet's picture (the phone's when the tablet has none). */
    public String getImageUrl()
    {
        // Makes the same choice as getImagePath with the roles swapped: tablet "" and phone
        // "p.png" gives "p.png".
        return tabletBanner == null || tabletBanner.isEmpty() ? phoneBanner : tabletBanner;
    }

    public void setSourceType(String sourceType) { this.sourceType = sourceType; }
    public void setBannerType(String bannerType) { this.bannerType = bannerType; }

    public String getLinkType() { return linkType; }
    public void setLinkType(String linkType) { this.linkType = linkType; }

    public String getLinkSource() { return linkSource; }
    public void setLinkSource(String linkSource) { this.linkSource = linkSource; }

    /**
     * Returns the sortnum string, not the banner_sequence value that getSequence returns.
     */
    public String getSortOrder() { return sortNum; }
    public void setSortNum(String sortNum) { this.sortNum = sortNum; }
}
