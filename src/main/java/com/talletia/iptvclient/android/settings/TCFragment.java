/*
 * Shows the terms screen: a title bar with a back button, plus one underlined link. The link's
 * text is the TermConditionsLink value read from ConfigStore. Taps on the link go to an
 * OpenWebClickListener built around this fragment, and the back button pops the fragment back
 * stack.
 */
package com.talletia.iptvclient.android.settings;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.iptvclient.android.account.ActivityRegistry;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

public class TCFragment
        extends SupportFragment
        implements View.OnClickListener
{
    private Button backButton;
    private Activity activity;
    private TextView title_txt;
    private TextView tv_tc_link;

    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        this.activity = activity;
    }

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_t_c, null);

        TextView top = (TextView) v.findViewById(android.support.design.R.id.top);
        int min = ActivityRegistry.getStatusBarHeight();
        // The spacer takes the status bar height in pixels, or 60 px when 0 or less is reported.
        if (min > 0) {
            top.setHeight(min);
        } else {
            top.setHeight(60);
        }
        backButton = (Button) v.findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        title_txt = ((TextView) v.findViewById(R.id.title_txt));
        title_txt.setText(R.string.statement_and_conditions);

        tv_tc_link = ((TextView) v.findViewById(R.id.tv_tc_link));
        tv_tc_link.setText(ConfigStore.getValue("TermConditionsLink"));
        // The underline flag is added to the existing paint flags, which are kept.
        tv_tc_link.getPaint().setFlags(tv_tc_link.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_tc_link.setOnClickListener(new OpenWebClickListener(this));

        // ViewStyler.adjust is applied only to the top bar, back button, title and title layout;
        // the link view is left as laid out.
        ViewStyler.adjust(v.findViewById(R.id.ll_top));
        ViewStyler.adjust(backButton);
        ViewStyler.adjust(title_txt);
        ViewStyler.adjust(v.findViewById(R.id.title_rlayout));

        return v;
    }

    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Only the back button has a case; other clicked views do nothing.
            case R.id.btn_back:
                getFragmentManager().popBackStack();
                break;
        }
    }
}
