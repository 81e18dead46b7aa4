package com.talletia.iptvclient.common.uiframe;

/**
 * The logged-in user as the user server's requests name it.
 */
public class UserInfoManager
{
    private static final UserInfoManager INSTANCE = new UserInfoManager();

    public static UserInfoManager getInstance()
    {
        return INSTANCE;
    }

    /** The user's id; requestNumber is the caller's count of its requests and does not change it. */
    public String getUserId(int requestNumber)
    {
        String id = LoginHelper.encryptStatic("UserID");
        return id == null ? "" : id;
    }
}
