package com.talletia.iptvclient.android.model2;

/**
 * EventBus notice: the user switched account.
 */
public class AccountSwitchEvent {
}
