/*
 * Responds to a click by building a new picker on the fragment's activity. It gives the picker the
 * fragment's genderPicker data and its current genderIndex, ageIndex and districtIndex, and
 * attaches a FilterSelectListener that wraps this listener. The fragment's pickerView field is
 * replaced on every click.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class DatePickerClickListener implements View.OnClickListener {
    DatePickerClickListener(AccountPersonDetailInfoFragment fragment) {
        this.fragment = fragment;
    }

    final AccountPersonDetailInfoFragment fragment;

    public void onClick(View v) {
        this.fragment.pickerView = new com.bigkoo.pickerview.a_2(this.fragment.activity, 3);
        this.fragment.pickerView.a(true);
        this.fragment.pickerView.b(true);
        this.fragment.pickerView.a(this.fragment.genderPicker);

        // genderIndex is shifted down by one and floored at 0: 3 becomes 2, while 0 and 1 both
        // become 0.
        this.fragment.pickerView.a(this.fragment.genderIndex > 0 ? this.fragment.genderIndex - 1 : 0);
        this.fragment.pickerView
                .a(this.fragment.genderIndex > 0 ? this.fragment.genderIndex - 1 : 0,
                        this.fragment.ageIndex);
        this.fragment.pickerView
                .a(this.fragment.genderIndex > 0 ? this.fragment.genderIndex - 1 : 0,
                        this.fragment.ageIndex, this.fragment.districtIndex);

        this.fragment.pickerView.a(new FilterSelectListener(DatePickerClickListener.this));
        this.fragment.pickerView.d();
    }
}
