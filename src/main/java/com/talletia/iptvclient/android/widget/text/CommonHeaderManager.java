/*
 * Fills an activity's header view with a title and a row of action buttons chosen per tab.
 * buildHeader binds the header's child views and takes the tab's comma-separated button list from
 * ConfigStore, or a built-in default. It filters that list through parseTabList and hands it to
 * addButtons. Each name becomes a ButtonItem from HeaderButtonFactory. The first buttons become
 * icons in the container, and later ones go into a HeaderPopupWindow opened by an extra more icon.
 * Listeners registered through setButtonListener take precedence over the factory defaults, so
 * they must be set before buildHeader runs.
 */
package com.talletia.iptvclient.android.widget.text;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;
import java.util.HashMap;

public class CommonHeaderManager {
    public enum TabType {
        Home, TV, VOD, Mine
    }

    public enum HeaderButton {
        SEARCH, REMOTE, MULTISCREEN, SCAN, GOOGLECAST, FILTER
    }

    private final String tag = "CommonHeaderManager";

    /**
     * Button width and height are in dp, converted to pixels by dpToPx in createButtonView.
     */
    private final int buttonWidth = 30;

    private final int buttonHeight = 38;

    private UserSession clientHelper;

    private Activity activity;

    private View headerView;

    private TextView titleText;

    private LinearLayout buttonContainer;

    /**
     * Created by addButtons only when some buttons overflow into the popup. MoreClickListener
     * reads it, and it stays null when every button fits in the row.
     */
    HeaderPopupWindow popupWindow;

    /**
     * Caller-supplied click handlers keyed by button. A later put for the same key replaces the
     * earlier one.
     */
    private HashMap<HeaderButton, View.OnClickListener> clickListeners;

    public CommonHeaderManager(Activity activity) {
        this.activity = activity;
        clientHelper = new UserSession(activity);
        clickListeners = new HashMap<>();
    }

    public void setButtonListener(HeaderButton id, View.OnClickListener listener) {
        clickListeners.put(id, listener);
    }

    /**
     * Works only after buildHeader has run with a non-null view, because headerView is assigned
     * nowhere else.
     */
    public void setBackListener(View.OnClickListener listener){
        headerView.findViewById(R.id.btn_back).setOnClickListener(listener);
    }


    /**
     * A null headerView only logs a warning and leaves every view field unset. The back button is
     * only ever made visible here, never hidden, so when isNeedBack is false its visibility comes
     * from the layout.
     */
    public void buildHeader(View headerView, boolean isNeedBack, TabType type) {
        Logger.info(tag, "buidHeader!");
        if (headerView == null) {
            Logger.warn(tag, "headerView is null");
        } else {
            this.headerView = headerView;
            buttonContainer = (LinearLayout) headerView.findViewById(R.id.ll_btn_container);
            titleText = (TextView) headerView.findViewById(R.id.title_txt);
            ViewStyler.apply(headerView.findViewById(R.id.title_rlayout));
            ViewStyler.apply(headerView.findViewById(R.id.iv_header_logo));
            ViewStyler.apply(headerView.findViewById(R.id.title_txt));
            ViewStyler.apply(headerView.findViewById(R.id.logo_line));
            ViewStyler.apply(headerView.findViewById(R.id.header_bottom_line));
            if (isNeedBack) {
                headerView.findViewById(R.id.btn_back).setVisibility(View.VISIBLE);
            }

            // Each tab sets its own title string and builds its buttons from that tab's getter.
            switch (type) {
                case Home:
                    titleText.setText(headerView.getResources().getString(R.string.wonderful));
                    addButtons(parseTabList(getHomeTabs()));

                    break;
                case TV:
                    titleText.setText(headerView.getResources().getString(R.string.tv));
                    addButtons(parseTabList(getTvTabs()));
                    break;
                case VOD:
                    titleText.setText(headerView.getResources().getString(R.string.video));
                    addButtons(parseTabList(getVodTabs()));
                    break;
                case Mine:
                    titleText.setText(headerView.getResources().getString(R.string.tab_mine));
                    addButtons(parseTabList(getMineTabs()));
                    break;
            }
        }
    }

    /**
     * Every non-empty name must match a HeaderButton constant exactly. Enum.valueOf throws
     * IllegalArgumentException for anything else, including names padded with spaces. Empty
     * entries are skipped but still count toward the index and size. With three names all go in
     * the row. With four, entries 0 and 1 go in the row, and entries 2 and 3 go into the popup
     * behind a trailing more icon.
     */
    private void addButtons(ArrayList<String> strHeadBtnList) {

        if (null != strHeadBtnList) {
            Logger.info(tag, "strHeadBtnList=" + strHeadBtnList.toString());
            ArrayList<ButtonItem> ButtonItems = new ArrayList<>();
            for (int i = 0; i < strHeadBtnList.size(); i++) {
                if (!TextUtils.isEmpty(strHeadBtnList.get(i))) {
                    ButtonItem buttonItem = HeaderButtonFactory.create(activity, Enum.valueOf(HeaderButton.class, strHeadBtnList.get(i)));
                    // From the third button on (unless there are exactly three) buttons go into the "more" popup
                    if (i >= 2 && strHeadBtnList.size() != 3) {
                        // Only overflow items get a caller listener copied into the ButtonItem
                        // here. Row buttons choose their listener in createButtonView.
                        if (buttonItem != null) {
                            if (clickListeners.get(Enum.valueOf(HeaderButton.class, strHeadBtnList.get(i))) != null) {
                                buttonItem.listener = clickListeners.get(Enum.valueOf(HeaderButton.class, strHeadBtnList.get(i)));
                            }
                            ButtonItems.add(buttonItem);
                        }
                    } else {
                        // Row buttons are appended in list order, so the order in the configured
                        // string sets their left-to-right order.
                        buttonContainer.addView(createButtonView(Enum.valueOf(HeaderButton.class, strHeadBtnList.get(i)), buttonItem));
                    }
                }
            }
            // The more icon is added after the row buttons, so it sits last. popupWindow is
            // replaced on each call that produces overflow items.
            if (ButtonItems.size() > 0) {
                popupWindow = new HeaderPopupWindow(activity, ButtonItems);
                ImageView moreBtn = new ImageView(activity);
                moreBtn.setBackgroundResource(R.drawable.ic_more_style);
                moreBtn.setOnClickListener(new MoreClickListener(CommonHeaderManager.this));
                buttonContainer.addView(moreBtn);
            }
        }
    }


    /**
     * Builds a fixed-size icon view, and a registered listener wins over the factory's default.
     * The size goes through dpToPx, but the right margin of 35 is in raw pixels.
     */
    private View createButtonView(HeaderButton headerButton, ButtonItem buttonItem) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(buttonWidth), dpToPx(buttonHeight));
        params.rightMargin = 35;
        View  buttonView = new ImageView(activity);
        buttonView.setLayoutParams(params);
        if (clickListeners.get(headerButton) != null) {
            buttonView.setOnClickListener(clickListeners.get(headerButton));
        } else {
            buttonView.setOnClickListener(buttonItem.listener);
        }
        ((ImageView) buttonView).setImageResource(buttonItem.iconRes);
        return buttonView;
    }

    /**
     * Scales by the activity's display density and truncates toward zero. For example, 30 dp at
     * density 2.0 gives 60 px, and 38 dp at density 1.5 gives 57 px.
     */
    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }


    /**
     * Each tab getter returns the ConfigStore value for its key when one exists, or else a fixed
     * default list. Here the default "REMOTE,SEARCH" puts both buttons in the row.
     */
    public String getHomeTabs() {
        String Targets = "REMOTE,SEARCH";
        if (ConfigStore.get("HomeTabs") != null) {
            Targets = ConfigStore.get("HomeTabs");
        }
        return Targets;
    }

    public String getTvTabs() {
        String Targets = "SEARCH";
        if (ConfigStore.get("TVTabs") != null) {
            Targets = ConfigStore.get("TVTabs");
        }
        return Targets;
    }

    public String getVodTabs() {
        // Three names means all three stay in the row, because addButtons makes an exception for
        // exactly three.
        String Targets = "FILTER,SEARCH,REMOTE";
        if (ConfigStore.get("VODTabs") != null) {
            Targets = ConfigStore.get("VODTabs");
        }
        return Targets;
    }

    public String getMineTabs() {
        String Targets = "SEARCH";
        if (ConfigStore.get("MineTabs") != null) {
            Targets = ConfigStore.get("MineTabs");
        }
        return Targets;
    }

    /**
     * Splits on commas without trimming. SCAN is dropped unless IsShowScanIcon is "1", and
     * MULTISCREEN is dropped unless SupportMultiWindowPlay is "1". remove deletes only the first
     * match, so a repeated name keeps its other copies. For example, "REMOTE,SCAN,SEARCH" with
     * IsShowScanIcon unset becomes [REMOTE, SEARCH].
     */
    private ArrayList parseTabList(String strTabs) {
        StringBuffer strHeadBtn = new StringBuffer();
        String[] strArrys = strTabs.split(",");
        ArrayList<String> headArrys = null;
        if (strArrys != null) {
            headArrys = toList(strArrys);
            if (!"1".equals(ConfigStore.getOrDefault("IsShowScanIcon", "0")) && headArrys.contains("SCAN")) {
                headArrys.remove("SCAN");
            }
            if (!"1".equals(ConfigStore.getOrDefault("SupportMultiWindowPlay", "0")) && headArrys.contains("MULTISCREEN")) {
                headArrys.remove("MULTISCREEN");
            }

        }
        return headArrys;
    }


    /**
     * Copies the array into a new mutable list so parseTabList can remove entries from it. A null
     * array yields an empty list.
     */
    private ArrayList<String> toList(String[] strs) {
        ArrayList<String> arrList = new ArrayList<String>();
        if (strs != null) {
            for (int i = 0; i < strs.length; i++) {
                arrList.add(strs[i]);
            }
        }
        Logger.info(tag, "headArrys=" + arrList.toString());
        return arrList;
    }
}
