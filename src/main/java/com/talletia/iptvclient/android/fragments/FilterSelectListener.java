/*
 * Joins the strings passed to method a with single spaces, stores the text in the host fragment's
 * extraString and shows it in districtSetting.
 */
package com.talletia.iptvclient.android.fragments;

import java.util.ArrayList;

class FilterSelectListener implements com.bigkoo.pickerview.a_2.a_3 {
    final DatePickerClickListener host;

    FilterSelectListener(DatePickerClickListener parent) {
        host = parent;
    }

    @Override
    public void a(ArrayList<String> filters) {
        StringBuffer sb = new StringBuffer();
        for (String item : filters) {
            sb.append(item);
            sb.append(" ");
        }

        // Removes the space left after the last item, so ["A","B"] ends as "A B".
        sb.deleteCharAt(sb.length() - 1);

        host.fragment.extraString = sb.toString();
        host.fragment.districtSetting.setText(host.fragment.extraString);
    }

}
