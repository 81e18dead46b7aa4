/*
 * Builds a full-screen panel from a layout, wires each switch, radio group and button to a
 * listener object that gets this instance, and keeps two copies of each flag: the value read from
 * ConfigStore and a pending copy that starts equal to it. refreshSettings fills both copies and,
 * once show has created the widgets, sets their states from them. buildConfigText merges a map of
 * values into the existing configuration file as properties text, writeConfig writes text to a
 * file, and saveSettings re-initialises ConfigStore. The widget fields stay null until show runs.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.log.Logger.LogLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The hidden configuration panel: typing zxiptv and today's date (yyyyMMdd) in a box it is
 * attached to opens it over that box. It shows the configuration (home page, SMS login, guest,
 * divided platform, task 60, logout, DLNA flags, debug flags, log level, buffering times) and
 * Save writes the changed values to the device's configuration file, which ConfigStore reads
 * over the app's own.
 */
public class ConfigurePopupWindowNew
{
    /**
     * Configuration key that refreshSettings reads for the home page address.
     */
    static final String homePageKey = "HomePage";

    /**
     * ConfigStore's own file name; buildConfigText looks for it in configFilePath.
     */
    static final String configFileName = ConfigStore.CONFIG_FILE;

    final Context context;

    final View anchorView;

    final Handler showHandler;

    final ConfigStore configStore = new ConfigStore();

    /**
     * Private "player_settings" preferences; refreshSettings reads the write-log flag from them.
     */
    final SharedPreferences preferences;

    SharedPreferences.Editor editor;

    /**
     * The app's internal files directory, fixed at construction.
     */
    final String configFilePath;

    final Map<String, String> configMap = new LinkedHashMap<String, String>();

    PopupWindow popupWindow;

    EditText homePageInput;

    EditText tvBufferingInput;

    EditText vodBufferingInput;

    CompoundButton smsLoginBox;

    CompoundButton guestBox;

    CompoundButton dividePlatBox;

    CompoundButton automaticModBox;

    CompoundButton enableLogoutBox;

    CompoundButton dlnaFlagBox;

    CompoundButton dlnaDevFlagBox;

    CompoundButton debugCheckBox;

    CompoundButton writeLogBox;

    RadioButton opFlagTwoRadio;

    RadioButton opFlagFiveRadio;

    RadioGroup logLevelGroup;

    /**
     * Values as loaded from ConfigStore; the flags are the strings "0" or "1", and the DLNA
     * operation flag is "2" or "5".
     */
    String homePage = "";

    String useSmsLogin = "0";

    String guest = "0";

    String isDividePlat = "0";

    String automaticMod = "0";

    String enableLogout = "0";

    String dlnaFlag = "0";

    String dlnaDevFlag = "0";

    String dlnaOpFlag = "2";

    String debugStart = "0";

    String debugStop = "1";

    String tvBufferingTime = "";

    String vodBufferingTime = "";

    /**
     * Pending copies of the flags; refreshSettings resets them to the loaded values, which drops
     * unsaved changes.
     */
    String smsLoginPending = "0";

    String guestPending = "0";

    String dividePlatPending = "0";

    String automaticModPending = "0";

    String enableLogoutPending = "0";

    String dlnaFlagPending = "0";

    String dlnaDevFlagPending = "0";

    String dlnaOpFlagPending = "2";

    String debugStartPending = "0";

    String debugStopPending = "1";

    boolean writeLogEnabled;

    LogLevel logLevel;

    /**
     * Log level at the last refresh; logLevel is the working copy.
     */
    LogLevel savedLogLevel;

    public ConfigurePopupWindowNew(Context context, View anchorView)
    {
        this.context = context;
        this.anchorView = anchorView;
        this.showHandler = new PopupShowHandler(this);
        this.preferences = context.getSharedPreferences("player_settings", Context.MODE_PRIVATE);
        this.configFilePath = context.getFilesDir().getAbsolutePath();
        // Both levels start at the Logger's current level, so they match before any refresh.
        this.savedLogLevel = Logger.getLogLevel();
        this.logLevel = savedLogLevel;
    }

    /** Opens the panel when zxiptv and today's date are typed into editText. */
    public static void attachTo(Context context, EditText editText)
    {
        editText.addTextChangedListener(new SecretCodeWatcher(context, editText));
    }

    /**
     * Same as attachTo, and so are the two methods below.
     */
    public static void configure(Context context, EditText editText)
    {
        attachTo(context, editText);
    }

    public static void configureEditText(Context context, EditText editText)
    {
        attachTo(context, editText);
    }

    public static void initEditText(Context context, EditText editText)
    {
        attachTo(context, editText);
    }

    /** Builds the panel and shows it over the anchor a moment later; 0 when it will show. */
    public int show()
    {
        // The inflated view has no parent; the popup created below becomes its holder.
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_configure_new, null);
        homePageInput = (EditText) view.findViewById(R.id.et_configure_address_login);
        tvBufferingInput = (EditText) view.findViewById(R.id.et_configure_tv_buffering);
        vodBufferingInput = (EditText) view.findViewById(R.id.et_configure_vod_buffering);
        smsLoginBox = (CompoundButton) view.findViewById(R.id.tb_configure_use_sms_login);
        guestBox = (CompoundButton) view.findViewById(R.id.tb_configure_use_visitors_account);
        dividePlatBox = (CompoundButton) view.findViewById(R.id.tb_configure_use_branch);
        automaticModBox = (CompoundButton) view.findViewById(R.id.tb_configure_use_automatic_modification);
        enableLogoutBox = (CompoundButton) view.findViewById(R.id.tb_configure_enablelogout_switch);
        dlnaFlagBox = (CompoundButton) view.findViewById(R.id.tb_configure_enable_dlna_switch);
        dlnaDevFlagBox = (CompoundButton) view.findViewById(R.id.tb_configure_screening_zte_stb);
        debugCheckBox = (CompoundButton) view.findViewById(R.id.tb_configure_sdk_log_write_switch);
        writeLogBox = (CompoundButton) view.findViewById(R.id.tb_configure_zteplayer_debuglog_upload);
        opFlagTwoRadio = (RadioButton) view.findViewById(R.id.rb_configure_interactive_type_two);
        opFlagFiveRadio = (RadioButton) view.findViewById(R.id.rb_configure_interactive_type_five);
        logLevelGroup = (RadioGroup) view.findViewById(R.id.rg_configure_sdk_log_level);

        smsLoginBox.setOnClickListener(new SmsLoginToggle(this));
        guestBox.setOnClickListener(new GuestToggle(this));
        dividePlatBox.setOnClickListener(new DividePlatToggle(this));
        automaticModBox.setOnClickListener(new AutoModifyToggle(this));
        enableLogoutBox.setOnClickListener(new EnableLogoutToggle(this));
        dlnaFlagBox.setOnClickListener(new DlnaFlagToggle(this));
        dlnaDevFlagBox.setOnClickListener(new DlnaDevFlagToggle(this));
        debugCheckBox.setOnClickListener(new DebugLogToggleListener(this));
        // This box has both a click and a checked-change listener. The second also fires when
        // refreshSettings or resetDebugState set its state from code.
        debugCheckBox.setOnCheckedChangeListener(new SdkLogToggleListener(this));
        writeLogBox.setOnCheckedChangeListener(new DebugLogCheckListener(this));
        ((RadioGroup) view.findViewById(R.id.rg_configure_interactive_type))
                .setOnCheckedChangeListener(new InteractiveTypeChangeListener(this));
        logLevelGroup.setOnCheckedChangeListener(new LogLevelChangeListener(this));
        view.findViewById(R.id.tv_configure_done).setOnClickListener(new SaveClickListener(this));
        view.findViewById(R.id.tv_configure_cancle).setOnClickListener(new DismissClickListener(this));
        view.findViewById(R.id.tv_configure_refresh).setOnClickListener(new RefreshClickListener(this));

        // Fills the screen both ways. The final true makes the popup focusable, so its edit boxes
        // can take typing.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Showing is left to this thread, so the return value is 0 before the panel appears.
        new DelayedMessageThread(this).start();
        return 0;
    }

    private String value(String key, String def)
    {
        String v = ConfigStore.getValue(key);
        // A key that is absent or has an empty value gives def, e.g. a missing EnableLogout reads
        // as "1".
        return v == null || v.length() == 0 ? def : v;
    }

    /** Reads the configuration into the panel. */
    void refreshSettings()
    {
        homePage = value(homePageKey, "");
        useSmsLogin = value("Msg_login", "0");
        guest = value("GuestEnable", "0");
        isDividePlat = value("IsDividePlat", "0");
        automaticMod = value("EnableTask60", "0");
        // Unlike the other flags, EnableLogout defaults to "1".
        enableLogout = value("EnableLogout", "1");
        dlnaFlag = value("DlnaFlag", "0");
        dlnaDevFlag = value("DlnaDevFlag", "0");
        dlnaOpFlag = value("DlnaOPFlag", "2");
        debugStart = value("Start_Debug", "0");
        debugStop = value("Stop_Debug", "1");
        tvBufferingTime = value("TVInitialBufferingTime", "");
        vodBufferingTime = value("VODInitialBufferingTime", "");
        smsLoginPending = useSmsLogin;
        guestPending = guest;
        dividePlatPending = isDividePlat;
        automaticModPending = automaticMod;
        enableLogoutPending = enableLogout;
        dlnaFlagPending = dlnaFlag;
        dlnaDevFlagPending = dlnaDevFlag;
        dlnaOpFlagPending = dlnaOpFlag;
        debugStartPending = debugStart;
        debugStopPending = debugStop;
        writeLogEnabled = preferences.getBoolean(" ZTEPlayerIsWriteLog", false);
        savedLogLevel = Logger.getLogLevel();
        logLevel = savedLogLevel;
        // Before show the widgets are null and only the fields are refreshed. show sets every
        // widget together, so testing one covers all.
        if (homePageInput == null)
        {
            return;
        }
        homePageInput.setText(homePage);
        tvBufferingInput.setText(tvBufferingTime);
        vodBufferingInput.setText(vodBufferingTime);
        smsLoginBox.setChecked("1".equals(useSmsLogin));
        guestBox.setChecked("1".equals(guest));
        dividePlatBox.setChecked("1".equals(isDividePlat));
        automaticModBox.setChecked("1".equals(automaticMod));
        // This box is inverted: it is checked when EnableLogout is "0".
        enableLogoutBox.setChecked("0".equals(enableLogout));
        dlnaFlagBox.setChecked("1".equals(dlnaFlag));
        dlnaDevFlagBox.setChecked("1".equals(dlnaDevFlag));
        debugCheckBox.setChecked("1".equals(debugStart));
        writeLogBox.setChecked(writeLogEnabled);
        // A DLNA operation flag other than "2" or "5" leaves both radios unchecked.
        opFlagTwoRadio.setChecked("2".equals(dlnaOpFlag));
        opFlagFiveRadio.setChecked("5".equals(dlnaOpFlag));
        // Any level other than debug, info or warning, including error, selects the error button.
        int level = R.id.rb_configure_sdk_log_level_error;
        if (savedLogLevel == LogLevel.TYPE_LOG_LEVEL_DEBUG)
        {
            level = R.id.rb_configure_sdk_log_level_debug;
        }
        else if (savedLogLevel == LogLevel.TYPE_LOG_LEVEL_INFO)
        {
            level = R.id.rb_configure_sdk_log_level_info;
        }
        else if (savedLogLevel == LogLevel.TYPE_LOG_LEVEL_WARNING)
        {
            level = R.id.rb_configure_sdk_log_level_warning;
        }
        // Checking a different button fires the group's LogLevelChangeListener.
        logLevelGroup.check(level);
    }

    /** Drops what was changed and shows the configuration again. */
    void refresh()
    {
        refreshSettings();
    }

    /** The saved file becomes the configuration in use. */
    void saveSettings()
    {
        // Writes nothing itself; it only re-reads the configuration through ConfigStore.
        ConfigStore.init(context);
    }

    /** The debug log was switched off: debugging stops with it. */
    void resetDebugState()
    {
        // Pending debug values go back to their defaults, start "0" and stop "1".
        debugStartPending = "0";
        debugStopPending = "1";
        // Before show there is no box to uncheck.
        if (debugCheckBox != null)
        {
            debugCheckBox.setChecked(false);
        }
    }

    void applyLogLevel(LogLevel level)
    {
        // Takes effect at once and does not touch savedLogLevel.
        Logger.setLogLevel(level);
    }

    /** The configuration file's text (key=value lines) with the panel's values over the saved ones. */
    String buildConfigText(Map<String, String> values)
    {
        // Starts from the saved file so keys missing from values keep their stored settings.
        java.util.Properties saved = new java.util.Properties();
        File file = new File(configFilePath, configFileName);
        if (file.exists())
        {
            try
            {
                java.io.FileInputStream in = new java.io.FileInputStream(file);
                try
                {
                    saved.load(new java.io.InputStreamReader(in, "UTF-8"));
                }
                finally
                {
                    // Closed in finally, so the stream is released even when load throws.
                    in.close();
                }
            }
            catch (IOException e)
            {
                // If the file can't be read, the result holds only the keys in values.
                Logger.error("ConfigurePopupWindowNew", "cannot read " + file + ": " + e.getMessage());
            }
        }
        for (Map.Entry<String, String> e : values.entrySet())
        {
            // A given key replaces the saved one, e.g. a saved Msg_login=0 with values Msg_login
            // to "1" gives Msg_login=1. A null becomes an empty value.
            saved.setProperty(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        java.io.StringWriter text = new java.io.StringWriter();
        try
        {
            // Properties.store writes a date comment line first, escapes special characters, and
            // does not keep key order.
            saved.store(text, null);
        }
        catch (IOException e)
        {
            // An empty string marks failure to callers.
            return "";
        }
        return text.toString();
    }

    boolean writeConfig(String path, String name, String text)
    {
        try
        {
            // Creates the file or truncates it, so the whole file is replaced by text.
            FileOutputStream out = new FileOutputStream(new File(path, name));
            try
            {
                // Encoded as UTF-8, the same charset buildConfigText reads with.
                out.write(text.getBytes("UTF-8"));
            }
            finally
            {
                out.close();
            }
            return true;
        }
        catch (IOException e)
        {
            Logger.error("ConfigurePopupWindowNew", "cannot write " + name + ": " + e.getMessage());
            // Logged, and reported as false rather than thrown.
            return false;
        }
    }
}
