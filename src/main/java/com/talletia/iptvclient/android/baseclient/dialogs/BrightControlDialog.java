/*
 * A frameless dialog that shows a brightness level as a progress bar, using the same layout
 * pattern as VoiceControlDialog.
 */
package com.talletia.iptvclient.android.baseclient.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

/**
 * 调整屏幕亮度的dialog，和{@link VoiceControlDialog}类似
 * 
 */
public class BrightControlDialog extends Dialog {
    private ProgressBar progressBar;

    public BrightControlDialog(Context context) {

        super(context, R.style.dialog_noframe);
        setContentView(R.layout.bright_control_dialog);
        // Must run after setContentView, because findViewById only searches the layout that is
        // already inflated.
        initViews();
    }

    public void initViews() {

        progressBar = (ProgressBar) findViewById(R.id.bright_dialog_progress);

        ViewStyler.applyStyle(this.findViewById(R.id.bright_contrlo_1));
        ViewStyler.applyStyle(this.findViewById(R.id.bright_mute));
        ViewStyler.applyStyle(this.findViewById(R.id.bright_contrlo_2));
        ViewStyler.applyStyle(this.findViewById(R.id.bright_dialog_progress));
    }

    /**
     * Clamps the input to 0..100 before showing it. For example, 150 becomes 100, 42 stays 42, and
     * 0 or any negative value becomes 0, since anything below 1 falls into the lower branch.
     */
    public void setBrightnessLevel(int brightnessLeve) {
        if (brightnessLeve > 100) {
            progressBar.setProgress(100);
        } else if (brightnessLeve < 1) {
            progressBar.setProgress(0);
        } else {
            progressBar.setProgress(brightnessLeve);
        }

    }
}
