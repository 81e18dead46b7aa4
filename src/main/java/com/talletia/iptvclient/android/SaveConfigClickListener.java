/*
 * Save handler for ConfigureActivity's inline config editor. It first commits any open edit,
 * closes the edit field and keyboard, and shows the value text again. When nothing changed, it
 * toasts that. Otherwise it builds the config JSON and passes it to saveConfigFile with configPath
 * and configFileName. On success it reloads and refreshes the list, and it always ends with a
 * toast saying a restart is needed.
 */
package com.talletia.iptvclient.android;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;

class SaveConfigClickListener
        implements View.OnClickListener {
    final ConfigureActivity activity;

    SaveConfigClickListener(ConfigureActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (this.activity.editingField != null) {
            // Exact string equality with no trimming, so a stored "a" edited to "a " counts as a
            // change.
            if (!this.activity.editingField.getEditableText().toString().equals(this.activity.configValues.get(this.activity.editingIndex))) {
                this.activity.configValues.set(this.activity.editingIndex, this.activity.editingField.getEditableText().toString());
                // The shown value text is updated at once so the list matches configValues before
                // the file is written.
                this.activity.editingValueText.setText((CharSequence) this.activity.configValues.get(this.activity.editingIndex));
                this.activity.configChanged = true;
            }

            InputMethodManager imm = (InputMethodManager) this.activity.getSystemService("input_method");
            try {
                // Flag 2 is HIDE_NOT_ALWAYS; any exception is logged so the edit field still
                // closes below.
                imm.hideSoftInputFromWindow(this.activity.editingField.getWindowToken(), 2);
            } catch (Exception e) {
                Logger.error("LoginActivity", "Current Focus is null");
            }
            this.activity.editingField.setVisibility(View.GONE);
            // Nulling editingField and editingValueText marks that no edit is open, so a second
            // click goes straight to the change check.
            this.activity.editingField = null;
        }
        if (this.activity.editingValueText != null) {
            this.activity.editingValueText.setVisibility(View.VISIBLE);
            this.activity.editingValueText = null;
        }
        if (!this.activity.configChanged) {
            ToastMessenger.getInstance().showStatus(R.string.not_make_config_changes);
        } else {
            String newConfEntityJSONString = this.activity.buildConfigJson();
            if (this.activity.saveConfigFile(this.activity.configPath, ConfigureActivity.configFileName, newConfEntityJSONString)) {
                this.activity.reloadConfig();
                this.activity.refreshList();
                ToastMessenger.getInstance().showStatus(R.string.change_configure_file_successfully);
            } else {
                ToastMessenger.getInstance().showStatus(R.string.change_configure_file_failed);
            }
            ToastMessenger.getInstance().showStatus(R.string.restart_app_to_apply_config_changes);
            // Reset after every save attempt, whether it worked or not, so a repeat click without
            // new edits reports no changes.
            this.activity.configChanged = false;
        }
    }
}
