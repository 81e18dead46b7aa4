package com.talletia.iptvclient.android.hd.model;

/**
 * Posted after a successful login.
 */
public class LoginSuccessEvent {
}
