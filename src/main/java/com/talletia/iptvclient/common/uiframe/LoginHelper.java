/*
 * Static and instance shortcuts to the LoginManager singleton. encrypt and decrypt pass the string
 * straight through. The four lookup methods all return LoginManager.getProperty for the same key,
 * so they differ only in name.
 */
package com.talletia.iptvclient.common.uiframe;

import com.talletia.androidsdk.login.LoginManager;

public class LoginHelper {
  public static final String TAG = LoginHelper.class.getSimpleName();

  /**
   * The instance and static variants of encrypt and decrypt make the same call and return the same
   * result.
   */
  public String encrypt(String key) {
    return LoginManager.getInstance().encrypt(key);
  }

  public static String encryptStatic(String key) {
    return LoginManager.getInstance().encrypt(key);
  }

  public String decrypt(String key) {
    return LoginManager.getInstance().decrypt(key);
  }

  public static String decryptStatic(String key) {
    return LoginManager.getInstance().decrypt(key);
  }

  /** A value of the logged-in user (UserID, TeamID...), else of the configuration. */
  public static String getUserInfo(String key) {
    return LoginManager.getInstance().getProperty(key);
  }

  public static String getUserProperty(String key) {
    return LoginManager.getInstance().getProperty(key);
  }

  public static String getConfigValue(String key) {
    return LoginManager.getInstance().getProperty(key);
  }

  public static String getAuthInfoString(String key) {
    return LoginManager.getInstance().getProperty(key);
  }
}
