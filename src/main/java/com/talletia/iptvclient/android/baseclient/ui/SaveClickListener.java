/*
 * Save handler for the configure popup. It commits the player log-writing flag, rejects a save in
 * which nothing differs from the loaded values, and then copies every checkbox, radio button and
 * buffering input into the owner's string fields and its configMap. The map is turned into text by
 * buildConfigText and written with writeConfig; saveSettings and refreshSettings run and the popup
 * is dismissed only if that write succeeds. A changed home page is saved to the config store and
 * passed to the login manager's switchHomePage. The owner fields it overwrites become the baseline
 * for the next comparison.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.view.View;
import android.widget.Toast;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.log.Logger.LogLevel;
import com.talletia.androidsdk.login.LoginManager;

class SaveClickListener implements View.OnClickListener {
    final ConfigurePopupWindowNew owner;

    SaveClickListener(ConfigurePopupWindowNew owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The write-log flag is committed first, so it is kept even when the no-change check
        // returns early or the config file write fails.
        this.owner.editor = this.owner.preferences.edit();
        this.owner.editor.putBoolean(" ZTEPlayerIsWriteLog", this.owner.writeLogEnabled);
        this.owner.editor.commit();
        String homePageText = this.owner.homePageInput.getText().toString();
        // The level staged by the log-level radio group is captured once, so both level
        // comparisons below use the same value.
        LogLevel logLevel = this.owner.logLevel;
        String configText;
        // An unchanged home page goes through the no-change check first; a changed one skips that
        // check and is saved immediately.
        boolean homePageUnchanged = this.owner.homePage.equals(homePageText);
        if (homePageUnchanged) {
            // Compares each pending toggle value with its loaded value, along with the saved log
            // level and both buffering texts. Only when every one matches does it show a toast and
            // return, with nothing saved except the write-log flag.
            if (this.owner.dividePlatPending.equals(this.owner.isDividePlat) && this.owner.smsLoginPending.equals(this.owner.useSmsLogin) && this.owner.automaticModPending.equals(this.owner.automaticMod) && this.owner.guestPending.equals(this.owner.guest) && this.owner.dlnaDevFlagPending.equals(this.owner.dlnaDevFlag) && this.owner.dlnaFlagPending.equals(this.owner.dlnaFlag) && this.owner.dlnaOpFlagPending.equals(this.owner.dlnaOpFlag) && this.owner.enableLogoutPending.equals(this.owner.enableLogout) && this.owner.debugStartPending.equals(this.owner.debugStart)
                    && this.owner.savedLogLevel.equals(logLevel) && this.owner.tvBufferingInput.getText().toString().equals(this.owner.tvBufferingTime) && this.owner.vodBufferingInput.getText().toString().equals(this.owner.vodBufferingTime)) {
                Toast.makeText(this.owner.context, "You should make some changes before you click Ok !", Toast.LENGTH_LONG).show();
                return;
            }

            // Applies a changed level at once and reads the logger's level back as the new
            // baseline. If the logger reports the level just set, the check near the end of the
            // method finds no difference and does not apply it again.
            if (!this.owner.savedLogLevel.equals(logLevel)) {
                this.owner.applyLogLevel(logLevel);
                this.owner.savedLogLevel = Logger.getLogLevel();
            }

            // In this branch homePageText equals homePage, so the save and the map entry rewrite
            // the same value, and the switchHomePage call below cannot run.
            this.owner.configStore.save(ConfigurePopupWindowNew.homePageKey, homePageText);
            this.owner.configMap.put("HomePage", homePageText);
            if (!this.owner.homePage.equals(homePageText)) {
                LoginManager.getInstance().switchHomePage(homePageText);
            }
        } else {
            // Changed home page: it is stored under homePageKey, put in the map for the config
            // file, and passed to the login manager before the other settings are collected.
            this.owner.configStore.save(ConfigurePopupWindowNew.homePageKey, homePageText);
            this.owner.configMap.put("HomePage", homePageText);
            if (!this.owner.homePage.equals(homePageText)) {
                LoginManager.getInstance().switchHomePage(homePageText);
            }
        }

        // From here each setting is read from its widget, not from the pending fields. A checked
        // box stores "1" and an unchecked one "0", both in the owner field and under its configMap
        // key.
        if (this.owner.dlnaFlagBox.isChecked()) {
            this.owner.dlnaFlag = "1";
            this.owner.configMap.put("DlnaFlag", this.owner.dlnaFlag);
            Logger.debug("ConfigurePopupWindowNew", "m_strDlnaFlag" + this.owner.dlnaFlag);
        } else {
            this.owner.dlnaFlag = "0";
            this.owner.configMap.put("DlnaFlag", this.owner.dlnaFlag);
            Logger.debug("ConfigurePopupWindowNew", "m_strDlnaFlag" + this.owner.dlnaFlag);
        }

        // The mapping is inverted here: a checked logout box stores "0" and an unchecked one
        // stores "1".
        if (this.owner.enableLogoutBox.isChecked()) {
            this.owner.enableLogout = "0";
            this.owner.configMap.put("EnableLogout", this.owner.enableLogout);
            Logger.debug("ConfigurePopupWindowNew", "m_strEnableLogout" + this.owner.enableLogout);
        } else {
            this.owner.enableLogout = "1";
            this.owner.configMap.put("EnableLogout", this.owner.enableLogout);
            Logger.debug("ConfigurePopupWindowNew", "m_strEnableLogout" + this.owner.enableLogout);
        }

        if (this.owner.dlnaDevFlagBox.isChecked()) {
            this.owner.dlnaDevFlag = "1";
            this.owner.configMap.put("DlnaDevFlag", this.owner.dlnaDevFlag);
            Logger.debug("ConfigurePopupWindowNew", "m_strDlnaDevFlag" + this.owner.dlnaDevFlag);
        } else {
            this.owner.dlnaDevFlag = "0";
            this.owner.configMap.put("DlnaDevFlag", this.owner.dlnaDevFlag);
            Logger.debug("ConfigurePopupWindowNew", "m_strDlnaDevFlag" + this.owner.dlnaDevFlag);
        }

        if (this.owner.dividePlatBox.isChecked()) {
            this.owner.isDividePlat = "1";
            this.owner.configMap.put("IsDividePlat", this.owner.isDividePlat);
            Logger.debug("ConfigurePopupWindowNew", "m_strIsDividePlat" + this.owner.isDividePlat);
        } else {
            this.owner.isDividePlat = "0";
            this.owner.configMap.put("IsDividePlat", this.owner.isDividePlat);
            Logger.debug("ConfigurePopupWindowNew", "m_strIsDividePlat" + this.owner.isDividePlat);
        }

        if (this.owner.smsLoginBox.isChecked()) {
            this.owner.useSmsLogin = "1";
            this.owner.configMap.put("Msg_login", this.owner.useSmsLogin);
            Logger.debug("ConfigurePopupWindowNew", "m_strUseSMSLogin" + this.owner.useSmsLogin);
        } else {
            this.owner.useSmsLogin = "0";
            this.owner.configMap.put("Msg_login", this.owner.useSmsLogin);
            Logger.debug("ConfigurePopupWindowNew", "m_strUseSMSLogin" + this.owner.useSmsLogin);
        }

        if (this.owner.automaticModBox.isChecked()) {
            this.owner.automaticMod = "1";
            this.owner.configMap.put("EnableTask60", this.owner.automaticMod);
            Logger.debug("ConfigurePopupWindowNew", "m_strAutomaticModification" + this.owner.automaticMod);
        } else {
            this.owner.automaticMod = "0";
            this.owner.configMap.put("EnableTask60", this.owner.automaticMod);
            Logger.debug("ConfigurePopupWindowNew", "m_strAutomaticModification" + this.owner.automaticMod);
        }

        if (this.owner.guestBox.isChecked()) {
            this.owner.guest = "1";
            this.owner.configMap.put("GuestEnable", this.owner.guest);
            Logger.debug("ConfigurePopupWindowNew", "m_strGuestEnable" + this.owner.guest);
        } else {
            this.owner.guest = "0";
            this.owner.configMap.put("GuestEnable", this.owner.guest);
            Logger.debug("ConfigurePopupWindowNew", "m_strGuestEnable" + this.owner.guest);
        }

        // If neither radio button is checked, dlnaOpFlag and its DlnaOPFlag map entry keep their
        // previous values.
        if (this.owner.opFlagTwoRadio.isChecked()) {
            this.owner.dlnaOpFlag = "2";
            this.owner.configMap.put("DlnaOPFlag", this.owner.dlnaOpFlag);
            Logger.debug("ConfigurePopupWindowNew", "m_strDlnaOpFlag" + this.owner.dlnaOpFlag);
        } else if (this.owner.opFlagFiveRadio.isChecked()) {
            this.owner.dlnaOpFlag = "5";
            this.owner.configMap.put("DlnaOPFlag", this.owner.dlnaOpFlag);
            Logger.debug("ConfigurePopupWindowNew", "m_strDlnaOpFlag" + this.owner.dlnaOpFlag);
        }

        // One checkbox drives both debug keys as opposite values. Checked gives Start_Debug "1"
        // and Stop_Debug "0"; unchecked gives the reverse.
        if (this.owner.debugCheckBox.isChecked()) {
            this.owner.debugStart = "1";
            this.owner.debugStop = "0";
            this.owner.configMap.put("Start_Debug", this.owner.debugStart);
            this.owner.configMap.put("Stop_Debug", this.owner.debugStop);
            Logger.debug("ConfigurePopupWindowNew", "m_strSDkStartWriteLog" + this.owner.debugStart + "m_strSDkStopWriteLog" + this.owner.debugStop);
        } else {
            this.owner.debugStart = "0";
            this.owner.debugStop = "1";
            this.owner.configMap.put("Start_Debug", this.owner.debugStart);
            this.owner.configMap.put("Stop_Debug", this.owner.debugStop);
            Logger.debug("ConfigurePopupWindowNew", "m_strSDkStartWriteLog" + this.owner.debugStart + "m_strSDkStopWriteLog" + this.owner.debugStop);
        }

        // Buffering times are copied exactly as typed, so an empty field is saved as an empty
        // string.
        this.owner.tvBufferingTime = this.owner.tvBufferingInput.getText().toString();
        this.owner.configMap.put("TVInitialBufferingTime", this.owner.tvBufferingTime);
        this.owner.vodBufferingTime = this.owner.vodBufferingInput.getText().toString();
        this.owner.configMap.put("VODInitialBufferingTime", this.owner.vodBufferingTime);
        // The text is built only after every map entry above has been set, so it carries the new
        // values.
        configText = this.owner.buildConfigText(this.owner.configMap);
        // In the changed-home-page branch the level was not applied earlier, so it is applied here
        // when it differs from the saved one; savedLogLevel is not updated on this path.
        if (!this.owner.savedLogLevel.equals(logLevel)) {
            this.owner.applyLogLevel(logLevel);
        }

        // If the write fails, the owner fields and the map already hold the new values, but
        // saveSettings and refreshSettings are skipped and the popup stays open so the user can
        // retry.
        if (this.owner.writeConfig(this.owner.configFilePath, ConfigurePopupWindowNew.configFileName, configText)) {
            this.owner.saveSettings();
            this.owner.refreshSettings();
            Toast.makeText(this.owner.context, "Change the configure file successfully.", Toast.LENGTH_LONG).show();
            this.owner.popupWindow.dismiss();
        } else {
            Toast.makeText(this.owner.context, "Failed to change the configure file, please try again.", Toast.LENGTH_LONG).show();
            return;
        }

        // Only when the home page was left as it was
        if (homePageUnchanged) {
            Toast.makeText(this.owner.context, "Change the configure successfully.", Toast.LENGTH_LONG).show();
            this.owner.refreshSettings();
            this.owner.popupWindow.dismiss();
        }
    }
}
