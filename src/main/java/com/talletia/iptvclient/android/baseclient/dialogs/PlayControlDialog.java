/*
 * Frameless dialog showing seek progress: a target time, a maximum time, a progress bar and a left
 * or right arrow. The constructor sets the layout and then binds and scales the views, so update
 * can be called right after construction. Each update call sets all four parts at once.
 */
package com.talletia.iptvclient.android.baseclient.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

/**
 * 播放控制的dialog
 *
 */
public class PlayControlDialog extends Dialog {

    private TextView gotoTimeText;

    private TextView maxTimeText;

    private ProgressBar progressBar;

    private ImageView shiftLeft;
    private ImageView shiftRight;

    public PlayControlDialog(Context context) {
        super(context, R.style.dialog_noframe);
        setContentView(R.layout.play_control_dialog);
        bindViews();
    }

    /**
     * Called by the constructor after setContentView, which must come first for findViewById to
     * find these views.
     */
    public void bindViews() {
        shiftLeft = (ImageView)findViewById(R.id.shift_left);
        shiftRight = (ImageView)findViewById(R.id.shift_right);
        gotoTimeText = (TextView)findViewById(R.id.goto_time);
        maxTimeText = (TextView)findViewById(R.id.max_time);
        progressBar = (ProgressBar)findViewById(R.id.play_dialog_progress);
        ViewStyler.scale(findViewById(R.id.play_control_1));
        ViewStyler.scale(findViewById(R.id.shift_left));
        ViewStyler.scale(findViewById(R.id.shift_right));
        ViewStyler.scale(findViewById(R.id.play_control_2));
        ViewStyler.scale(findViewById(R.id.goto_time));
        ViewStyler.scale(findViewById(R.id.play_control_3));
        ViewStyler.scale(findViewById(R.id.max_time));
        ViewStyler.scale(findViewById(R.id.play_control_4));
        ViewStyler.scale(findViewById(R.id.play_dialog_progress));
    }

    /**
     * 更新Dialog的值
     *
     * @param value    当前进度百分比
     * @param gotoTime 当前进度
     * @param maxTime  最大进度
     * @param toNext   为true时显示向右的箭头，否则显示向左的箭头
     */
    public void update(int value, String gotoTime, String maxTime, boolean toNext) {
        gotoTimeText.setText(gotoTime);
        maxTimeText.setText(maxTime);
        // The value is clamped to 0..100: 150 shows 100, 42 shows 42, and anything below 1, such
        // as 0 or -5, shows 0.
        if (value > 100) {
            progressBar.setProgress(100);
        } else if (value < 1) {
            progressBar.setProgress(0);
        } else {
            progressBar.setProgress(value);
        }
        // After each call exactly one arrow is visible; the other is GONE, so it takes no space.
        if(toNext){
            shiftRight.setVisibility(View.VISIBLE);
            shiftLeft.setVisibility(View.GONE);
        }else{
            shiftRight.setVisibility(View.GONE);
            shiftLeft.setVisibility(View.VISIBLE);
        }
    }
}
