/*
 * Builds a fixed FAQ list and shows it in a vertical RecyclerView through FaqAdapter, under a
 * title bar whose back button pops the fragment back stack. loadFaqItems fills faqItems in
 * onCreateView before the adapter is built, since the adapter is handed that same list. The
 * adapter reads each item's first constructor argument back as its view type, so section headers
 * and question rows get different layouts.
 */
package com.talletia.iptvclient.android.settings;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.account.ActivityRegistry;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;
import java.util.List;

public class FAQFragment
        extends SupportFragment
        implements View.OnClickListener
{
    private Button backButton;

    private Activity activity;

    private TextView title_txt;

    private RecyclerView faqRecyclerView;

    /**
     * Holds header and question items in display order. The adapter shares this list and writes
     * each question's expanded flag into it.
     */
    private List<SettingItem> faqItems;

    private FaqAdapter faqAdapter;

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
        View v = inflater.inflate(R.layout.fragment_faq, null);

        // Must run before the adapter is created below, or the adapter would receive a null list.
        // Each call builds a fresh list, so recreating the view collapses every answer again.
        loadFaqItems();

        TextView top = (TextView) v.findViewById(android.support.design.R.id.top);
        int min = ActivityRegistry.getStatusBarHeight();
        // The status bar height in pixels sizes the top spacer; a value of 0 or less falls back to
        // 60 px.
        if (min > 0) {
            top.setHeight(min);
        } else {
            top.setHeight(60);
        }
        backButton = (Button) v.findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        title_txt = ((TextView) v.findViewById(R.id.title_txt));
        title_txt.setText(R.string.faqs);

        faqRecyclerView = ((RecyclerView) v.findViewById(R.id.rv_faq_content));
        // The Activity kept from onAttach serves as the context for both the layout manager and
        // the adapter.
        LinearLayoutManager linearLayout = new LinearLayoutManager(activity);
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        faqRecyclerView.setLayoutManager(linearLayout);
        faqAdapter = new FaqAdapter(activity, faqItems, faqRecyclerView);
        faqRecyclerView.setAdapter(faqAdapter);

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
            // Only the back button has a case; other clicked views are ignored.
            case R.id.btn_back:
                getFragmentManager().popBackStack();
                break;
        }
    }

    private void loadFaqItems()
    {
        // Ids used here must be 1 (section header) or 2 (question), the only two view types
        // FaqAdapter inflates.
        faqItems = new ArrayList();

        // Header rows fill only the second argument and leave the other texts empty; the final
        // false starts every entry collapsed.
        faqItems.add(new SettingItem(1, "Getting Started", "", "", false));

        // Question rows leave the second argument empty and carry the question and its answer in
        // the third and fourth. A newline inside the answer shows as a line break.
        faqItems.add(new SettingItem(2, "", "What is Telvora APP?", "Telvora APPis a rich-media entertainment platform, bringing you interactive, flexible and affordable online packages.\nOver 1000 hours of movies, Music,Sportsand more.\nSearch for your video with title.", false));

        faqItems.add(new SettingItem(2, "", "Where do I get TL App?", "You can download the TLApp on the Google Play Store or the App Store.", false));

        faqItems.add(new SettingItem(2, "", "What all can I do on TL App?", "TL App offers you a wide of channels for Live content consumption. If you’ve missed a live show, you can catch up later as well. Accurate list of latest and popular Movies. You can also watch content on their TV sets by using the Chrome cast feature.", false));

        // Each header precedes its group, so list order alone decides which section a question
        // falls under; for example, the two questions after this header appear beneath it.
        faqItems.add(new SettingItem(1, "Troubleshooting", "", "", false));

        faqItems.add(new SettingItem(2, "", "When trying to login to the App error message “login error “is displayed. What should I do?", "If you have registered on the platform, check that your username and password is correct. If you still experience problems, please contact Hotline Number: 5550100100.", false));

        faqItems.add(new SettingItem(2, "", "Who all can access TL App?", "Anyone who has ANY Mobile connection (Prepaid/Postpaid/Broadband) can access TL App.", false));

        faqItems.add(new SettingItem(1, "Search", "", "", false));

        faqItems.add(new SettingItem(2, "", "How can I search for TV Videos/Movies/Channels?", "You can search by entering related fields such as Movie/Channel name into the Search bar at the top of the page. Example: to search for Zindgi Na Mile giDobara, type in: Zindgi.", false));

        faqItems.add(new SettingItem(2, "", "Can I create a wish list of videos to see later?", "Yes, you can favorite your content by tapping on the heart icon and it will be added to the 'Favorites' section in the menu.", false));

        faqItems.add(new SettingItem(2, "", "What is the validity of my subscription?", "Validity of a subscription is mentioned when you take a pack and can also be checked in 'My Order' >> 'Active Packs'.", false));

        faqItems.add(new SettingItem(2, "", "How much does it cost to use the app?", "TL App is a FREE to download app. While watching a video, you get charged for data according to your data pack. Also, you have to purchase a subscription to play premium content.", false));

        faqItems.add(new SettingItem(2, "", "What are the charges for streaming?", "When you play a video on the app, data charges apply. If you are a data pack customer, you simply consume from your pack and pay nothing extra. For premium content, subscription charges also apply.", false));

        faqItems.add(new SettingItem(1, "Languages", "", "", false));

        faqItems.add(new SettingItem(2, "", "In what all languages is Live TV content available?", "In addition to Hindi and PUNJABI, we have Live TV content across Tamil, Telugu, Malayalam, Kannada, Bengali, Oriya, Gujarati, etc.", false));

        faqItems.add(new SettingItem(1, "Contact", "", "", false));

        faqItems.add(new SettingItem(2, "", "How do I contact you?", "You can call customer care help line 5550100100.", false));
    }
}
