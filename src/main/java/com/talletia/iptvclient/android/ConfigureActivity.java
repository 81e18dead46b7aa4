/*
 * Lists every configuration key with its current value and lets the user edit the values in place.
 * refreshList takes the key set from the bundled properties file and any saved copy, and takes
 * each value from ConfigStore. startEditing swaps a row's text for an edit box and commits the row
 * edited before into configValues. buildConfigJson and saveConfigFile turn the two parallel lists
 * into a JSON file in the app's files directory. reloadConfig reads that file back and writes each
 * changed value into ConfigStore.
 */
package com.talletia.iptvclient.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.log.Logger;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * The configuration editor: one row per configuration key with its value. A tap on a row edits
 * its value in place; Save (SaveConfigClickListener) writes the values as JSON to the editor's
 * file, and the app configuration takes them from there.
 */
public class ConfigureActivity extends Activity {

    /**
     * Name of the JSON file under configPath that saveConfigFile can write and reloadConfig reads.
     */
    static final String configFileName = "configure.json";

    /**
     * configKeys and configValues are parallel: index i of one belongs to index i of the other,
     * and refreshList fills both together.
     */
    final List<String> configKeys = new ArrayList<String>();
    final List<String> configValues = new ArrayList<String>();
    String configPath;
    EditText editingField;
    TextView editingValueText;
    /**
     * -1 means no row is being edited yet.
     */
    int editingIndex = -1;
    /**
     * Set true when an edited value is committed; nothing in this class sets it back to false.
     */
    boolean configChanged;

    private ListView listView;
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return configKeys.size();
        }

        @Override
        public Object getItem(int position) {
            return configKeys.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reset to show its value and hide its edit box, so a reused view
            // doesn't carry over another row's open editor.
            View row = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.configure_item, parent, false);
            ((TextView) row.findViewById(R.id.configure_item_key)).setText(configKeys.get(position));
            TextView value = (TextView) row.findViewById(R.id.configure_item_value);
            value.setText(configValues.get(position));
            value.setVisibility(View.VISIBLE);
            row.findViewById(R.id.configure_item_edit).setVisibility(View.GONE);
            return row;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.configure_activity);
        // The app's private files directory, where reloadConfig looks for the JSON file.
        configPath = getFilesDir().getAbsolutePath();
        listView = (ListView) findViewById(R.id.configure_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                startEditing(row, position);
            }
        });
        findViewById(R.id.configure_save).setOnClickListener(new SaveConfigClickListener(this));
        refreshList();
    }

    /** Shows the row's value in its edit box; the value of the row edited before is kept. */
    void startEditing(View row, int position) {
        // The previous row's text is committed only if it differs from the stored value. Tapping
        // rows without typing therefore leaves configChanged false.
        if (editingField != null && editingIndex >= 0
                && !editingField.getText().toString().equals(configValues.get(editingIndex))) {
            configValues.set(editingIndex, editingField.getText().toString());
            editingValueText.setText(configValues.get(editingIndex));
            configChanged = true;
        }
        if (editingField != null) {
            editingField.setVisibility(View.GONE);
        }
        if (editingValueText != null) {
            editingValueText.setVisibility(View.VISIBLE);
        }
        editingIndex = position;
        editingValueText = (TextView) row.findViewById(R.id.configure_item_value);
        editingField = (EditText) row.findViewById(R.id.configure_item_edit);
        // The box starts with the stored value, so the user edits rather than retypes it.
        editingField.setText(configValues.get(position));
        editingValueText.setVisibility(View.GONE);
        editingField.setVisibility(View.VISIBLE);
        editingField.requestFocus();
    }

    /** The keys and values of the app configuration, keys sorted. */
    void refreshList() {
        configKeys.clear();
        configValues.clear();
        // The bundled asset is loaded first and the saved copy after it, so the list shows every
        // key of either file.
        Properties all = new Properties();
        try {
            java.io.InputStream in = getAssets().open(ConfigStore.CONFIG_FILE);
            all.load(in);
            in.close();
            File saved = new File(getFilesDir(), ConfigStore.CONFIG_FILE);
            // The saved copy is optional; without it only the asset's keys are listed.
            if (saved.exists()) {
                in = new FileInputStream(saved);
                all.load(in);
                in.close();
            }
        } catch (Exception e) {
            Logger.error("ConfigureActivity", "cannot read the configuration: " + e.getMessage());
        }
        List<String> keys = new ArrayList<String>(all.stringPropertyNames());
        // Sorting gives the same row order each time; Properties itself has no order.
        Collections.sort(keys);
        for (String key : keys) {
            configKeys.add(key);
            // The value shown comes from ConfigStore, with "" when it has none, not from the files
            // just read.
            configValues.add(ConfigStore.getValue(key, ""));
        }
        adapter.notifyDataSetChanged();
    }

    String buildConfigJson() {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < configKeys.size(); i++) {
                // Properties keys are unique, so no put here overwrites an earlier key.
                json.put(configKeys.get(i), configValues.get(i));
            }
        } catch (Exception e) {
            Logger.error("ConfigureActivity", "cannot build the configuration: " + e.getMessage());
        }
        return json.toString();
    }

    boolean saveConfigFile(String path, String name, String text) {
        FileOutputStream out = null;
        try {
            // Replaces any existing file of that name.
            out = new FileOutputStream(new File(path, name));
            out.write(text.getBytes("UTF-8"));
            return true;
        } catch (Exception e) {
            Logger.error("ConfigureActivity", "cannot write " + name + ": " + e.getMessage());
            // Any failure, including an encoding or permission error, returns false after logging.
            return false;
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /** The app configuration takes each value of the saved file that differs from its own. */
    void reloadConfig() {
        try {
            FileInputStream in = new FileInputStream(new File(configPath, configFileName));
            // The buffer is sized to the whole file, which is read at once.
            byte[] data = new byte[(int) in.getChannel().size()];
            int read = 0;
            while (read < data.length) {
                read += in.read(data, read, data.length - read);
            }
            in.close();
            JSONObject json = new JSONObject(new String(data, "UTF-8"));
            for (Iterator<String> keys = json.keys(); keys.hasNext();) {
                String key = keys.next();
                // A value equal to ConfigStore's current one, or "" when the key is absent there,
                // is not written again.
                if (!json.getString(key).equals(ConfigStore.getValue(key, ""))) {
                    ConfigStore.save(key, json.getString(key));
                }
            }
        } catch (Exception e) {
            // A missing file or bad JSON stops the reload, and the keys already saved stay saved.
            Logger.error("ConfigureActivity", "cannot reload the configuration: " + e.getMessage());
        }
    }
}
