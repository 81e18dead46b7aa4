/*
 * Configures a WebFragment page before the base class is created. onCreate reads the arguments and
 * picks the address: an explicit "url" wins, otherwise urlOf maps the page type to a config value.
 * It then installs the JS-call, reload, event and completion listeners and calls super.onCreate
 * last. onCreateView wraps the base fragment's view in a layout with a back button, a title and a
 * registration hint, choosing the title and hint from the same type string. fragmentTag is set in
 * onCreate and read by the title, the hint and logging, so onCreate must run before onCreateView.
 */
package com.talletia.iptvclient.android.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.basefragments.WebFragment;
import com.talletia.iptvclient.common.uiframe.LoginHelper;

/**
 * A web page of the app: terms, FAQ, feedback, about, register. The page is chosen by the
 * argument "FragmentType" (or "FragmentName"), or given whole as "url". Its address comes from
 * the config: TermConditionsLink for the terms and agreements, the portal's
 * Forgot_Password_Register_LINK for registering, otherwise the key &lt;type&gt;Link
 * (FAQFragmentLink, AboutFragmentLink, CustomerFragmentLink...).
 */
public class MobileWebFragment extends WebFragment {

    final String tag = "MobileWebFragment";
    /**
     * Stays "" when there are no arguments. urlOf("") then reads the config key "Link", and
     * titleOf("") gives the default terms title.
     */
    String fragmentTag = "";
    View registView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();
        String url = null;
        if (args != null) {
            // "FragmentType" takes precedence; "FragmentName" is only the fallback when
            // FragmentType is absent, and "" when both are.
            fragmentTag = args.getString("FragmentType", args.getString("FragmentName", ""));
            url = args.getString("url");
        }
        // An empty "url" argument counts as missing, so the type decides the address.
        if (TextUtils.isEmpty(url)) {
            url = urlOf(fragmentTag);
        }
        Logger.debug(tag, "open " + fragmentTag);
        setUrl(url);
        setJsCallListener(new MobileWebEmptyListener(this));
        setReloadListener(new MobileWebRegistListener(this));
        setEventListener(new MobileWebForwardListener(this));
        setCompleteListener(new CompleteListener() {
            @Override
            public void onComplete() {
                Logger.debug(tag, "page loaded: " + fragmentTag);
            }
        });
        super.onCreate(savedInstanceState);
    }

    /**
     * Example: "FAQFragment" reads the key "FAQFragmentLink"; "TermsFragment" and both agreement
     * types share TermConditionsLink; "RegistFragment" takes the decrypted portal value instead of
     * a config key.
     */
    static String urlOf(String type) {
        if ("TermsFragment".equals(type) || "ServiceAgreementFragment".equals(type)
                || "CustomerServiceAgreement".equals(type)) {
            return ConfigStore.getValue("TermConditionsLink");
        }
        if ("RegistFragment".equals(type)) {
            return LoginHelper.decryptStatic("Forgot_Password_Register_LINK");
        }
        return ConfigStore.getValue(type + "Link");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = (LinearLayout) inflater.inflate(R.layout.mobile_web_fragment, container, false);
        page.findViewById(R.id.btn_back).setOnClickListener(new MobileWebPopupCloseListener(this));
        ((TextView) page.findViewById(R.id.title_txt)).setText(titleOf(fragmentTag));
        registView = page.findViewById(R.id.web_regist_hint);
        // Only the registration page shows the hint above the web view.
        registView.setVisibility("RegistFragment".equals(fragmentTag) ? View.VISIBLE : View.GONE);
        // The base view is added as the last child with height 0 and weight 1, so it takes
        // whatever space the title bar and hint leave.
        View web = super.onCreateView(inflater, page, savedInstanceState);
        page.addView(web, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return page;
    }

    /**
     * Any other type, including "", "TermsFragment" and both agreement types, falls through to
     * statement_and_conditions.
     */
    private static int titleOf(String type) {
        if ("FAQFragment".equals(type)) {
            return R.string.faqs;
        } else if ("AboutFragment".equals(type)) {
            return R.string.about;
        } else if ("CustomerFragment".equals(type)) {
            return R.string.menu_help_feedback;
        } else if ("RegistFragment".equals(type)) {
            return R.string.register_title;
        }
        return R.string.statement_and_conditions;
    }

    /** A page event: "close" or "back" leaves the page, others are only logged. */
    @Override
    public void onEvent(String category, String action, String label, String value) {
        Logger.debug(tag, "page event " + category + "/" + action + "/" + label + "/" + value);
        // getFragmentManager() is null once the fragment is detached; the event is then only
        // logged.
        if (("close".equals(action) || "back".equals(action)) && getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }
}
