/*
 * Feeds an ExpandableListView of subscriptions. Groups are strings shown as headers with an arrow
 * for their expanded state, and children.get(g) holds the SubscriptionItem rows under group g, so
 * both lists must line up by index. A child row shows product name, start time, end time and, when
 * status is "1", a cancel link. The cancel link goes to a SubscriptionCancelListener and a row tap
 * goes to a ProgramClickListener, both of which get this adapter.
 */
package com.talletia.iptvclient.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.utils.DateUtils;
import com.talletia.iptvclient.android.fragments.DetailSeriesFragment;
import com.talletia.iptvclient.android.fragments.DetilMovieFragment;
import com.talletia.iptvclient.android.fragments.SubscriptionFragment;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.model.SubscriptionItem;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubscriptionAdapter extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
    private List<String> groups;
    private List<List<SubscriptionItem>> children;
    /**
     * Package-visible because SubscriptionCancelListener builds its dialog and strings from this
     * context.
     */
    Context context;
    /**
     * Package-visible because SubscribeResultCallback calls queryOrders on it after a successful
     * cancel.
     */
    SubscriptionFragment fragment;

    public SubscriptionAdapter(Context context, SubscriptionFragment fragment, List<String> groups, List<List<SubscriptionItem>> children) {
        this.inflater = LayoutInflater.from(context);
        this.groups = groups;
        this.children = children;
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Neither setter redraws, so callers must keep groups and children aligned and then call
     * notifyDataSetChanged.
     */
    public void setGroups(List<String> list) {
        groups = list;
    }

    public void setChildren(List<List<SubscriptionItem>> list) {
        children = list;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Child ids repeat across groups, which matches hasStableIds returning false.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        ChildViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.contact_list_item_for_buddy, null);
            holder = new ChildViewHolder();
            holder.nameText = convertView.findViewById(R.id.tv_name_subscription_product);
            holder.timeText = convertView.findViewById(R.id.tv_time_subscription_product);
            holder.effectiveText = convertView.findViewById(R.id.tv_time_effective_subscription);
            holder.cancelText = convertView.findViewById(R.id.tv_cancel_renewal);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        SubscriptionItem processAlarm = (SubscriptionItem) getChild(groupPosition, childPosition);
        String productName = processAlarm.getProductName();
        if (!TextUtils.isEmpty(productName)) {
            holder.nameText.setText(productName);
        }

        String orderTime = processAlarm.getStartTime();
        if (!TextUtils.isEmpty(orderTime)) {
            String order_time = context.getResources().getString(R.string.subscription_time);
            // Builds the label, the converted start time and a fixed ":00" for seconds into one
            // string.
            String orderTimeText = order_time + DateUtils.convertToStandardDateTime(orderTime) + ":00";
            holder.timeText.setText(orderTimeText);
        }

        String expireTime = processAlarm.getEndTime();
        if (!TextUtils.isEmpty(expireTime)) {
            String time_for = context.getResources().getString(R.string.download_available_until);
            holder.effectiveText.setText(time_for + DateUtils.convertToStandardDateTime(expireTime) + ":00");
        }

        final String status = processAlarm.getStatus();
        if (!TextUtils.isEmpty(status)) {
            if (status.equals("1")) {
                holder.cancelText.setVisibility(View.VISIBLE);
            } else {
                holder.cancelText.setVisibility(View.INVISIBLE);
            }

        }
        // Argument order matters here. The end time lands in the listener's columnCode field and
        // the start time in its programCode field, which the listener uses for its elapsed-time
        // check.
        holder.cancelText.setOnClickListener(new SubscriptionCancelListener(this, expireTime, orderTime, processAlarm));

        String columncategoryID = processAlarm.getCategoryType();
        final String programCode = processAlarm.getProgramCode();
        final String contentType = processAlarm.getContentType();
        final String ntimeRangeStr = processAlarm.getBillingType();
        final String columnCode = processAlarm.getColumnCode();
        Logger.debug("AdapterSubscription", "programCode = " + programCode + ", columncode = " + columnCode);
        // The row listener gets the content type, billing type, category type and both codes
        // captured for this item.
        convertView.setOnClickListener(new ProgramClickListener(this, contentType, ntimeRangeStr, columncategoryID, programCode, columnCode));

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null children list or a null entry for the group counts as no children.
        return children == null || children.get(groupPosition) == null ? 0 : children.get(groupPosition).size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        GroupViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.contact_buddy_list_group, null);
            holder = new GroupViewHolder();
            holder.groupTitle = convertView.findViewById(R.id.tv_subscription_time);
            holder.arrowIcon = convertView.findViewById(R.id.img_arrow_down);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // String.valueOf turns a null group entry into the text "null" instead of throwing.
        holder.groupTitle.setText(String.valueOf(getGroup(groupPosition)));
        // An expanded group shows the up arrow.
        if (isExpanded) {
            holder.arrowIcon.setImageResource(R.drawable.arrow_up);
        } else {
            holder.arrowIcon.setImageResource(R.drawable.arrow_down);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    class GroupViewHolder {
        public TextView groupTitle;
        public ImageView arrowIcon;
    }

    class ChildViewHolder {
        public TextView nameText;
        public TextView timeText;
        public TextView effectiveText;
        public TextView cancelText;
    }

    /**
     * Posts a series detail fragment with "programcode" and "columncode" arguments on the default
     * EventBus.
     */
    final void openSeriesDetail(String code, String columnCode) {
        DetailSeriesFragment detilSeriesFragment = new DetailSeriesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("programcode", code);
        bundle.putString("columncode", columnCode);
        detilSeriesFragment.setArguments(bundle);

        FragmentEvent fragmentEvent = new FragmentEvent();
        fragmentEvent.setFragment(detilSeriesFragment);
        EventBus.getDefault().post(fragmentEvent);
    }

    /**
     * Unlike the bookmark screen, this builds the movie fragment with its constructor and a
     * "programcode" argument instead of newInstance.
     */
    void openMovieDetail(String code) {
        DetilMovieFragment detilMoviesFragment = new DetilMovieFragment();

        Bundle bundle = new Bundle();
        bundle.putString("programcode", code);
        detilMoviesFragment.setArguments(bundle);

        FragmentEvent fragmentEvent = new FragmentEvent();
        fragmentEvent.setFragment(detilMoviesFragment);
        EventBus.getDefault().post(fragmentEvent);
    }
}
