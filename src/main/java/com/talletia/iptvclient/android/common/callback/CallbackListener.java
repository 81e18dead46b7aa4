package com.talletia.iptvclient.android.common.callback;

/**
 * Listener type of ui.ConfirmDialog's callback field; the dialog calls none of its members.
 */
public interface CallbackListener {
}
