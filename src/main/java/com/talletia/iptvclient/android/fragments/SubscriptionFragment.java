/*
 * Lists the user's subscriptions from the EPG server and lets the user order one configured
 * product. queryOrders clears the order lists and sends getuserorderlist.jsp with the session
 * cookie. Both success and failure reach SubscriptionOrderCallback as a return code, a message and
 * a body. refreshOrders then turns displayList into expandable groups by category type. The header
 * button opens a confirm dialog; on confirm, order subscribes to the product, toasts the server's
 * answer and queries the orders again, so the list is reloaded after every order attempt.
 */
package com.talletia.iptvclient.android.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.login.LoginManager;
import com.talletia.androidsdk.service.auth.SubscribeService;
import com.talletia.androidsdk.service.bean.SubscribeInfo;
import com.talletia.androidsdk.service.bean.SubscribeReq;
import com.talletia.iptvclient.android.adapter.SubscriptionAdapter;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.model.OrderItem;
import com.talletia.iptvclient.android.model.SubscriptionItem;
import com.talletia.iptvclient.android.ui.XExpandableListView;
import com.talletia.iptvclient.common.uiframe.ConfirmDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's subscriptions (getuserorderlist.jsp), grouped by product type. The header's action
 * orders the product the config names (SubscribeProductCode, SubscribeProductType); the server's
 * answer is shown as it comes, an unpaid order included.
 */
public class SubscriptionFragment extends SupportFragment {

    XExpandableListView listView;
    final ArrayList<OrderItem> orderList = new ArrayList<>();
    final ArrayList<SubscriptionItem> displayList = new ArrayList<>();
    /**
     * Each query resets loaded to false; loadPending stays true from a query until refreshOrders
     * runs, whether or not the page is still attached.
     */
    boolean loaded;
    boolean loadPending;
    private SubscriptionAdapter adapter;
    private TextView emptyText;
    /**
     * Group titles and their rows, index for index; the adapter is built on these same lists and
     * is handed them again on each refresh.
     */
    private final List<String> groups = new ArrayList<>();
    private final List<List<SubscriptionItem>> children = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.subscription_fragment, container, false);
        view.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        ((TextView) view.findViewById(R.id.title_txt)).setText(R.string.menu_subscriptions);
        view.findViewById(R.id.btn_subscribe).setOnClickListener(new SubscriptionActionClickListener(this));
        emptyText = (TextView) view.findViewById(R.id.txt_empty);
        listView = (XExpandableListView) view.findViewById(R.id.subscription_list);
        listView.setGroupIndicator(null);
        listView.setLoadMoreEnabled(false);
        adapter = new SubscriptionAdapter(getActivity(), this, groups, children);
        listView.setAdapter(adapter);
        listView.setListViewListener(new SubscriptionListListener(this));
        queryOrders();
        return view;
    }

    /** Asks the EPG server for the user's orders; the answer refreshes the list. */
    public void queryOrders() {
        // The previous answer is dropped before the request goes out, so whatever the callback
        // fills in comes from this query only.
        orderList.clear();
        displayList.clear();
        loaded = false;
        loadPending = true;
        final SubscriptionOrderCallback callback = new SubscriptionOrderCallback(this);
        HttpRequest request = new HttpRequest();
        // The request carries the login session as its JSESSIONID cookie.
        request.addHeader("Cookie", "JSESSIONID=" + LoginManager.getInstance().getSessionId());
        request.send(LoginManager.getInstance().getEpgBaseUrl() + "getuserorderlist.jsp", "GET",
                new HttpRequest.DataCallback() {
                    @Override
                    public void onDataReturn(String data) {
                        // A body that arrived counts as return code "0" with no message; a failure
                        // passes its error code as text and an empty body, so the callback handles
                        // both through one method.
                        callback.onResult("0", "", data);
                    }

                    @Override
                    public void onFailReturn(int errorCode, String errorMsg) {
                        callback.onResult(String.valueOf(errorCode), errorMsg, "");
                    }
                });
    }

    /** Shows the loaded orders, one group per product type. */
    void refreshOrders() {
        // Cleared before the attach check, so an answer that arrives after leaving the page still
        // ends the pending load.
        loadPending = false;
        if (!isAdded()) {
            return;
        }
        // LinkedHashMap keeps groups in the order their types first appear: types A, empty, B, A
        // give groups A, the my_package label and B, with two rows under A. An empty type and a
        // type equal to that label share one group.
        Map<String, List<SubscriptionItem>> byType = new LinkedHashMap<>();
        for (SubscriptionItem item : displayList) {
            String type = TextUtils.isEmpty(item.getCategoryType()) ? getString(R.string.my_package) : item.getCategoryType();
            if (!byType.containsKey(type)) {
                byType.put(type, new ArrayList<SubscriptionItem>());
            }
            byType.get(type).add(item);
        }
        groups.clear();
        children.clear();
        for (Map.Entry<String, List<SubscriptionItem>> entry : byType.entrySet()) {
            groups.add(entry.getKey());
            children.add(entry.getValue());
        }
        adapter.setGroups(groups);
        adapter.setChildren(children);
        adapter.notifyDataSetChanged();
        // Each group is expanded after the adapter learns of the new groups, so every subscription
        // shows without a tap.
        for (int i = 0; i < groups.size(); i++) {
            listView.expandGroup(i);
        }
        emptyText.setVisibility(displayList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Asks to order the configured product; on yes the order goes to the server. */
    void showOrderDialog() {
        // Without a configured product code there is nothing to order, so only a toast is shown.
        final String product = ConfigStore.getValue("SubscribeProductCode", "");
        if (TextUtils.isEmpty(product)) {
            ToastMessenger.getInstance().showText(getString(R.string.subscription_no_product));
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(getActivity(), R.style.FullScreenDialog, R.layout.common_confirm_dialog, 0,
                R.id.common_confirm_dlg_title, R.id.common_confirm_dlg_content, R.id.more_logout_dialog_ok,
                R.id.more_logout_dialog_cancel, new ConfirmDialog.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        order(product);
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public ViewGroup.LayoutParams getLayoutParams() {
                        return null;
                    }
                });
        dialog.setTitle(getString(R.string.subscribe_tv));
        dialog.setMessage(getString(R.string.subscription_order_confirm, product));
        dialog.setPositiveText(getString(R.string.confirm));
        dialog.setNegativeText(getString(R.string.common_cancel));
    }

    private void order(String product) {
        // The product type defaults to "1" when the config has none.
        SubscribeReq req = new SubscribeReq(ConfigStore.getValue("SubscribeProductType", "1"), product, "1");
        new SubscribeService().subscribe(req, new SubscribeService.SubscribeCallback() {
            @Override
            public void onResult(String returnCode, String errorMsg, SubscribeInfo info) {
                // Shows the server's message with its code when there is one; otherwise it shows
                // subscription_order_result formatted with the code, e.g. code 0 with no message.
                ToastMessenger.getInstance().showText(TextUtils.isEmpty(errorMsg)
                        ? getString(R.string.subscription_order_result, returnCode) : errorMsg + " (" + returnCode + ")");
                // The orders are asked for again whatever the result, so a new or unpaid order
                // shows as the server lists it.
                queryOrders();
            }
        });
    }
}
