/*
 * Holds a parental-control level change as three values fixed at construction. There are no
 * setters, so each change needs a new request, and the password travels with the level.
 */
package com.talletia.androidsdk.service.bean;

/**
 * A change of the parental-control level, confirmed with the lock password.
 */
public class UserLevelReq
{
    private final String level;

    private final String levelTitle;

    private final String password;

    public UserLevelReq(String level, String levelTitle, String password)
    {
        this.level = level;
        this.levelTitle = levelTitle;
        this.password = password;
    }

    public String getLevel()
    {
        return level;
    }

    public String getLevelTitle()
    {
        return levelTitle;
    }

    public String getPassword()
    {
        return password;
    }
}
