package com.talletia.iptvclient.android.hd.model;

/**
 * Posted when the login state changes (login or logout).
 */
public class LoginStateEvent {
}
