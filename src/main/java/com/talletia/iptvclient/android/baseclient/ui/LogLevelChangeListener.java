/*
 * Radio-group handler that maps each of the four log-level buttons to the matching logger level
 * and stores it in the owner's logLevel field. Nothing is applied here; the save handler compares
 * the value with savedLogLevel and applies it only when they differ.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.widget.RadioGroup;

import com.talletia.iptvclient.android.R;
import com.talletia.androidsdk.log.Logger.LogLevel;

class LogLevelChangeListener implements RadioGroup.OnCheckedChangeListener {
    final ConfigurePopupWindowNew owner;

    LogLevelChangeListener(ConfigurePopupWindowNew owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id matching none of the four buttons keeps the previous selection.
        if (checkedId == R.id.rb_configure_sdk_log_level_debug) {
            this.owner.logLevel = LogLevel.TYPE_LOG_LEVEL_DEBUG;
        } else if (checkedId == R.id.rb_configure_sdk_log_level_error) {
            this.owner.logLevel = LogLevel.TYPE_LOG_LEVEL_ERROR;
        } else if (checkedId == R.id.rb_configure_sdk_log_level_info) {
            this.owner.logLevel = LogLevel.TYPE_LOG_LEVEL_INFO;
        } else if (checkedId == R.id.rb_configure_sdk_log_level_warning) {
            this.owner.logLevel = LogLevel.TYPE_LOG_LEVEL_WARNING;
        }

    }
}
