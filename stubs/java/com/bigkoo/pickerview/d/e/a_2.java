/*
 * Stands in for the pickerview library's options data source (not served by Maven Central): the options of
 * each level of a linked picker. Only the members the app calls.
 */
package com.bigkoo.pickerview.d.e;

import android.util.SparseArray;

import java.util.ArrayList;

public interface a_2 {
    /** The first level's options, under key 0. */
    SparseArray<ArrayList<String>> a();

    /** The second level's options under first-level item {@code position}, keyed by that position. */
    SparseArray<ArrayList<String>> a(int position);

    /** The third level's options under first-level item {@code position}, keyed by the second-level position. */
    SparseArray<ArrayList<String>> b(int position);
}
