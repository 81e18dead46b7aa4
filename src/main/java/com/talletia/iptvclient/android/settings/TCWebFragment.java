/*
 * Shows the terms page inside a WebView. onCreateView builds the title bar and back button, then
 * sets zoom and layout options on the WebView. It then attaches a WebTitleClient bound to this
 * fragment and loads the URL stored under TermConditionsLink in ConfigStore. The back button pops
 * the fragment back stack.
 */
package com.talletia.iptvclient.android.settings;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.iptvclient.android.account.ActivityRegistry;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;

public class TCWebFragment
        extends SupportFragment
        implements View.OnClickListener
{
    private Button backButton;
    private Activity activity;
    TextView titleText;
    WebView webView;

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
        View v = inflater.inflate(R.layout.fragment_t_c_web, null);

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
        titleText = ((TextView) v.findViewById(R.id.title_txt));
        titleText.setText(R.string.statement_and_conditions);

        // The title is capped at one line about 10 ems wide and cut with an ellipsis at the end,
        // so long text stays within the bar.
        titleText.setMaxEms(10);
        titleText.setMaxLines(1);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        webView = ((WebView) v.findViewById(R.id.wv_t_c));
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Wide viewport with overview mode lays the page out at its own viewport width, then zooms
        // out so that width fits the screen. Zoom support with built-in controls lets the user
        // zoom back in.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The client is set before loadUrl so it is in place for the first page load.
        webView.setWebViewClient(new WebTitleClient(this));
        webView.loadUrl(ConfigStore.getValue("TermConditionsLink"));

        return v;
    }

    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_back:
                getFragmentManager().popBackStack();
                break;
        }
    }
}
