/*
 * Opens a page in a WebFragment child and turns what the page reports into the app's own screens.
 * onCreateView reads the arguments, derives the address and, if it is not empty, attaches the
 * child with its listeners; those listeners are built with this fragment, which offers closePage,
 * handleEvent and the open methods. Detail pages are not added here but posted as a FragmentEvent
 * on the default EventBus. A catch-up programme first needs a server lookup to find its channel.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.basefragments.WebFragment;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.common.InnerCodeResolver;
import com.talletia.iptvclient.common.uiframe.LoginHelper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Web page of the tablet (terms, FAQ, customer service, about, agreements). The argument
 * "FragmentName" names the page; its address is the portal setting of that name. Links inside the
 * page to a VOD, series, channel or catch-up programme open the tablet's own screens.
 */
public class MobileWebFragmentHD extends SupportFragment {

    String logTag = "MobileWebFragmentHD";
    /**
     * Stays empty when the fragment has no arguments.
     */
    String sourceFragmentName = "";
    View closeButton;
    private WebFragment webFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mobile_web_fragment_hd, container, false);
        // Without the ShowBackButton argument the back button is hidden.
        boolean showBack = false;
        Bundle args = getArguments();
        if (args != null) {
            sourceFragmentName = args.getString("FragmentName", "");
            showBack = args.getBoolean("ShowBackButton", false);
        }
        Button backButton = (Button) view.findViewById(R.id.btn_back);
        backButton.setVisibility(showBack ? View.VISIBLE : View.GONE);
        // The back and close buttons share one listener class, each with its own instance.
        backButton.setOnClickListener(new MobileWebSearchClickListener(this));
        closeButton = view.findViewById(R.id.web_close);
        closeButton.setOnClickListener(new MobileWebSearchClickListener(this));

        String url = LoginHelper.decryptStatic(sourceFragmentName);
        Logger.debug(logTag, "open page " + sourceFragmentName + " url=" + url);
        // An empty address ends here with a toast; webFragment then stays null and no page is
        // attached.
        if (TextUtils.isEmpty(url)) {
            ToastMessenger.getInstance().showText(getString(R.string.invalid_url));
            return view;
        }
        webFragment = new WebFragment();
        webFragment.setUrl(url);
        webFragment.setJsCallListener(new MobileWebPageListener(this));
        webFragment.setCompleteListener(new MobileWebReadyListener(this));
        webFragment.setReloadListener(new MobileWebRegistVisibilityListener(this));
        webFragment.setEventListener(new MobileWebRedirectListener(this));
        // Replace rather than add, so the container holds a single page.
        getChildFragmentManager().beginTransaction().replace(R.id.web_container, webFragment).commit();
        return view;
    }

    final void closePage() {
        pop();
    }

    /**
     * A page event "innercode" carries an inner code in its first parameter; it is resolved to the
     * content it stands for and that content is opened. Other events are only logged.
     */
    final void handleEvent(String eventType, String param1, String param2, String param3) {
        Logger.debug(logTag, "event " + eventType + " " + param1 + " " + param2 + " " + param3);
        // Matched without case, so "InnerCode" works too; an empty first parameter is ignored.
        if ("innercode".equalsIgnoreCase(eventType) && !TextUtils.isEmpty(param1)) {
            new InnerCodeResolver().resolve(param1, new MobileWebInnerCodeListener(this));
        }
    }

    final void openVodDetail(String programCode) {
        Bundle args = new Bundle();
        args.putString("programcode", programCode);
        DetilMovieNewFragmentHD fragment = new DetilMovieNewFragmentHD();
        fragment.setArguments(args);
        show(fragment);
    }

    final void openSeriesDetail(String programCode, String columnCode) {
        Bundle args = new Bundle();
        args.putString("programcode", programCode);
        args.putString("columncode", columnCode);
        DetilSeriesNewFragmentHD fragment = new DetilSeriesNewFragmentHD();
        fragment.setArguments(args);
        show(fragment);
    }

    final void openChannel(String channelId) {
        Bundle args = new Bundle();
        args.putString("channelid", channelId);
        DetilTVNewFragmentHD fragment = new DetilTVNewFragmentHD();
        fragment.setArguments(args);
        show(fragment);
    }

    /**
     * A catch-up programme opens the detail page of its channel, where its day lists it.
     */
    final void openTvod(String programCode) {
        // For example, programme code 42 gives the query id=42, sent to the EPG host and port with
        // the portal's frame in the path.
        String url = "http://{epgdomain}/iptvepg/{frame}/get_tvodbyid.jsp?id=" + programCode;
        url = url.replace("{epgdomain}", ServerConfig.getEpgHost() + ":" + ServerConfig.getEpgPort())
                .replace("{frame}", ServerConfig.getFrame());
        HttpRequest request = new HttpRequest();
        request.addHeader("Cookie", ServerConfig.getCookie());
        // The callback opens the channel named by the first entry of the reply's item array.
        request.send(url, "GET", new HttpRequest.DataCallback() {
            @Override
            public void onDataReturn(String data) {
                try {
                    JSONObject json = new JSONObject(data);
                    // A missing or empty item array throws here and ends in the catch, then the
                    // toast.
                    String channelId = json.getJSONArray("item").getJSONObject(0).optString("channelid");
                    // Both the "ok" status and a non-empty channel id are needed; anything else
                    // falls through to the toast.
                    if ("ok".equals(json.optString("status")) && !TextUtils.isEmpty(channelId)) {
                        openChannel(channelId);
                        return;
                    }
                } catch (Exception e) {
                    Logger.debug(logTag, "tvod " + programCode + " not readable: " + e);
                }
                ToastMessenger.getInstance().showStatus(R.string.item_not_available);
            }

            @Override
            public void onFailReturn(int errorCode, String errorMsg) {
                // A failed request gets the same toast as an unreadable reply.
                ToastMessenger.getInstance().showStatus(R.string.item_not_available);
            }
        });
    }

    private void show(SupportFragment fragment) {
        // Nothing is shown unless some subscriber handles FragmentEvent.
        FragmentEvent event = new FragmentEvent();
        event.setFragment(fragment);
        EventBus.getDefault().post(event);
    }
}
