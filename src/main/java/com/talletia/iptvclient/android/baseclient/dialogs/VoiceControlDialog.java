/*
 * A frameless dialog that shows a volume level as a progress bar and switches between a mute icon
 * and a sound icon. The constructor sets the layout and then calls initViews, which finds and
 * styles the views. setVolumeLevel clamps the level and updates both icons together.
 */
package com.talletia.iptvclient.android.baseclient.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

/**
 * 调整声音的Dialog
 * 
 */
public class VoiceControlDialog extends Dialog {
    // 两个图标，一个无声，一个有声音
    private ImageView muteIcon;
    /**
     * Exactly one of this icon and muteIcon is visible after each setVolumeLevel call.
     */
    private ImageView normalIcon;
    private ProgressBar progressBar;

    public VoiceControlDialog(Context context) {

        super(context, R.style.dialog_noframe);
        setContentView(R.layout.voice_control_dialog);
        initViews();
    }

    /**
     * Must run after setContentView, because findViewById only searches the inflated layout.
     */
    public void initViews() {

        muteIcon = (ImageView) findViewById(R.id.voice_mute);
        normalIcon = (ImageView) findViewById(R.id.voice_normal);
        progressBar = (ProgressBar) findViewById(R.id.voice_dialog_progress);
        ViewStyler.applyStyle(this.findViewById(R.id.voiece_contrlo_1));
        ViewStyler.applyStyle(this.findViewById(R.id.voice_mute));
        ViewStyler.applyStyle(this.findViewById(R.id.voice_normal));
        ViewStyler.applyStyle(this.findViewById(R.id.voiece_contrlo_2));
        ViewStyler.applyStyle(this.findViewById(R.id.voice_dialog_progress));
    }

    /**
     * Clamps the level to 0..100 and chooses the icon. For example, 120 shows the sound icon at
     * 100, 57 shows the sound icon at 57, and 0 or any negative value shows the mute icon at 0.
     */
    public void setVolumeLevel(int volumeLevel) {

        if (volumeLevel > (100)) {
            muteIcon.setVisibility(View.GONE);
            normalIcon.setVisibility(View.VISIBLE);
            progressBar.setProgress(100);
        } else if (volumeLevel < 1) {
            muteIcon.setVisibility(View.VISIBLE);
            normalIcon.setVisibility(View.GONE);
            progressBar.setProgress(0);
        } else {
            muteIcon.setVisibility(View.GONE);
            normalIcon.setVisibility(View.VISIBLE);
            progressBar.setProgress(volumeLevel);
        }

    }
}
