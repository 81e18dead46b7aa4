/*
 * Text watcher on an input field that reacts to typed codes. A code built from a fixed prefix plus
 * today's date opens a configure popup anchored to the same field, and two debug commands set the
 * logger to DEBUG or ERROR with a toast. onTextChanged acts on the full text after each edit.
 * afterTextChanged then clears the field for recognised inputs, so the next keystroke starts from
 * an empty field.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.log.Logger.LogLevel;
import com.talletia.iptvclient.common.uiframe.MessageToaster;

import java.text.SimpleDateFormat;
import java.util.Date;

// Opens the configure popup on the daily code and switches the log level on debug commands
final class SecretCodeWatcher implements TextWatcher {
    final Context context;
    final EditText editText;

    SecretCodeWatcher(Context context, EditText editText) {
        this.context = context;
        this.editText = editText;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // The code is rebuilt on every change from the local date in yyyyMMdd form, so it changes
        // at local midnight. The match is case-sensitive here but case-insensitive in
        // afterTextChanged.
        String code = "zxiptv" + (new SimpleDateFormat("yyyyMMdd")).format(new Date());
        if (code.equals(text.toString())) {
            ConfigurePopupWindowNew popup = new ConfigurePopupWindowNew(this.context, this.editText);
            // A result of 0 is logged as success; any other result is ignored.
            int result = popup.show();
            if (result == 0) {
                Logger.info("ConfigurePopupWindowNew", "Succeed to start ConfigurePopupWindowNew!");
            }
        } else if ("$$startdebug".equalsIgnoreCase(text.toString())) {
            Logger.setLogLevel(LogLevel.TYPE_LOG_LEVEL_DEBUG);
            Logger.info("ConfigurePopupWindowNew", "Log level set to DEBUG.");
            MessageToaster.show(this.context, "Log level set to DEBUG!");
        } else if ("$$stopdebug".equalsIgnoreCase(text.toString())) {
            Logger.setLogLevel(LogLevel.TYPE_LOG_LEVEL_ERROR);
            MessageToaster.show(this.context, "Log level set to ERROR!");
        }

    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Clears the input once a command or the daily code was entered
        String code = "zxiptv" + (new SimpleDateFormat("yyyyMMdd")).format(new Date());
        // $$showversion, $$startuimode and $$stopuimode are cleared here as well, although
        // onTextChanged takes no action on them.
        if ("$$showversion".equalsIgnoreCase(editable.toString()) || "$$startdebug".equalsIgnoreCase(editable.toString()) || "$$stopdebug".equalsIgnoreCase(editable.toString()) || "$$startuimode".equalsIgnoreCase(editable.toString()) || "$$stopuimode".equalsIgnoreCase(editable.toString()) || code.equalsIgnoreCase(editable.toString())) {
            editable.clear();
        }

    }
}
