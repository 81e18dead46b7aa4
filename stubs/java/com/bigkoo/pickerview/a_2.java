/*
 * Stands in for the pickerview library's options picker (not served by Maven Central): a dialog with one wheel
 * (NumberPicker) per level, linked so that a level shows the options under the items chosen above it; OK hands
 * the chosen texts to the listener. Only the members the app calls.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.SparseArray;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;

public class a_2 {
    /** Told the chosen option of each level. */
    public interface a_3 {
        void a(ArrayList<String> selected);
    }

    private final Context context;
    private final NumberPicker[] wheels;
    private final int[] positions;
    private com.bigkoo.pickerview.d.e.a_2 source;
    private a_3 listener;
    private boolean cyclic;
    private boolean cancelable = true;
    AlertDialog dialog;

    public a_2(Context context, int levels) {
        this.context = context;
        this.wheels = new NumberPicker[levels];
        this.positions = new int[levels];
    }

    /** Whether the wheels wrap around. */
    public void a(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** Whether a touch outside or back closes the picker. */
    public void b(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void a(com.bigkoo.pickerview.d.e.a_2 source) {
        this.source = source;
    }

    public void a(int first) {
        select(first, 0, 0);
    }

    public void a(int first, int second) {
        select(first, second, 0);
    }

    public void a(int first, int second, int third) {
        select(first, second, third);
    }

    public void a(a_3 listener) {
        this.listener = listener;
    }

    private void select(int first, int second, int third) {
        int[] p = {first, second, third};
        for (int i = 0; i < positions.length && i < 3; i++) {
            positions[i] = Math.max(0, p[i]);
        }
    }

    /** The options of a level under the positions chosen above it, empty when there are none. */
    ArrayList<String> options(int level) {
        SparseArray<ArrayList<String>> level0 = source == null ? null : source.a();
        SparseArray<ArrayList<String>> values = level == 0 ? level0 : level == 1 ? source.a(positions[0]) : source.b(positions[0]);
        ArrayList<String> list = values == null ? null : values.get(level == 0 ? 0 : level == 1 ? positions[0] : positions[1]);
        return list == null ? new ArrayList<String>() : list;
    }

    private void fill(int level) {
        for (int i = level; i < wheels.length; i++) {
            ArrayList<String> list = options(i);
            NumberPicker wheel = wheels[i];
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(Math.max(0, list.size() - 1));
            if (!list.isEmpty()) {
                wheel.setDisplayedValues(list.toArray(new String[0]));
            }
            positions[i] = Math.min(positions[i], Math.max(0, list.size() - 1));
            wheel.setValue(positions[i]);
            wheel.setWrapSelectorWheel(cyclic);
            wheel.setEnabled(!list.isEmpty());
        }
    }

    /** The chosen text of each level that has options. */
    ArrayList<String> selected() {
        ArrayList<String> out = new ArrayList<String>();
        for (int i = 0; i < wheels.length; i++) {
            ArrayList<String> list = options(i);
            if (!list.isEmpty()) {
                out.add(list.get(positions[i]));
            }
        }
        return out;
    }

    /** Shows the picker. */
    public void d() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < wheels.length; i++) {
            final int level = i;
            wheels[i] = new NumberPicker(context);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
                    positions[level] = newValue;
                    fill(level + 1);
                }
            });
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        fill(0);
        dialog = new AlertDialog.Builder(context).setView(row).setCancelable(cancelable)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.a(selected());
                        }
                    }
                }).create();
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }
}
