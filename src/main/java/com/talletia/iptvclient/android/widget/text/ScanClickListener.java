/*
 * Starts CaptureActivity for a result with request code 1, so the result returns to the weakly
 * held activity's onActivityResult. If that activity has been collected, the reference yields
 * null.
 */
package com.talletia.iptvclient.android.widget.text;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talletia.iptvclient.android.CaptureActivity;

import java.lang.ref.WeakReference;

final class ScanClickListener implements View.OnClickListener{

    final WeakReference activityRef;

    ScanClickListener(WeakReference activity) {
        this.activityRef = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent((Context) activityRef.get(), CaptureActivity.class);
        ((Activity)activityRef.get()).startActivityForResult(intent,1);
    }
}
