/*
 * Supplies picker options from the fragment's helper, each as a SparseArray of string lists. The
 * no-argument method returns the first level, while a(position) and b(position) return the second
 * and third levels for the given position.
 */
package com.talletia.iptvclient.android.fragments;

import android.util.SparseArray;

import java.util.ArrayList;

class PickerDataDelegate implements com.bigkoo.pickerview.d.e.a_2 {
    final AccountPersonDetailInfoFragment fragment;

    PickerDataDelegate(AccountPersonDetailInfoFragment f) {
        this.fragment = f;
    }

    @Override
    public SparseArray<ArrayList<String>> b(int position) {
        return this.fragment.helper.getThirdLevelOptions(position);
    }

    @Override
    public SparseArray<ArrayList<String>> a(int position) {
        return this.fragment.helper.getSecondLevelOptions(position);
    }

    @Override
    public SparseArray<ArrayList<String>> a() {
        return this.fragment.helper.getFirstLevelOptions();
    }
}
