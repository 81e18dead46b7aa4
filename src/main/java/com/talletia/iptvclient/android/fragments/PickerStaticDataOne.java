/*
 * Supplies a single option set: the no-argument method returns the fragment's genderOptions, read
 * at call time so later changes to that field show up, while both position-based methods return
 * null.
 */
package com.talletia.iptvclient.android.fragments;

import android.util.SparseArray;

import java.util.ArrayList;

class PickerStaticDataOne implements com.bigkoo.pickerview.d.e.a_2 {
    final AccountPersonDetailInfoFragment fragment;

    PickerStaticDataOne(AccountPersonDetailInfoFragment f) {
        this.fragment = f;
    }

    @Override
    public SparseArray<ArrayList<String>> b(int position) {
        return null;
    }

    @Override
    public SparseArray<ArrayList<String>> a(int position) {
        return null;
    }

    @Override
    public SparseArray<ArrayList<String>> a() {
        return this.fragment.genderOptions;
    }
}
