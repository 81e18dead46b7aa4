/*
 * Feeds an ExpandableListView whose groups are labels and whose children are ConsumeRecord rows.
 * Each child row shows the name, order time, a valid-period text and an expired marker, plus an
 * unsubscribe button wired to CancelRenewalClickListener for auto-renewing records. A tap on the
 * row goes through SubscriptionClickListener to showSeriesDetail or showMovieDetail, which hide
 * the owning fragment and add a detail fragment in its container. The two lists are matched by
 * index, so children.get(i) holds the records under groups.get(i).
 */
package com.talletia.iptvclient.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.utils.DateUtils;
import com.talletia.iptvclient.android.fragments.DetailSeriesFragment;
import com.talletia.iptvclient.android.fragments.DetilMovieFragment;
import com.talletia.iptvclient.android.hd.fragment.OrderRecordersNewFragmentHD;
import com.talletia.iptvclient.android.model.ConsumeRecord;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * ExpandableList for orders and subscription.
 */
public class SubscriptionAdapter2 extends BaseExpandableListAdapter {

    private LayoutInflater inflater;
    /**
     * Package-visible so the click and response listeners can reach resources; it must be a
     * FragmentActivity for the casts in the detail methods.
     */
    Context context;
    private List<String> groups;
    private List<List<ConsumeRecord>> children;


    /**
     * Fragment that is hidden when a detail opens and whose container id receives the detail; its
     * loadRecorders is called after a successful unsubscribe.
     */
    OrderRecordersNewFragmentHD fragment;

    public SubscriptionAdapter2(Context context, OrderRecordersNewFragmentHD fragmentHD, List<String> groups, List<List<ConsumeRecord>> children) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.groups = groups;
        this.children = children;
        this.context = context;
        this.fragment=fragmentHD;
    }

    /**
     * Only replaces the reference; the caller must call notifyDataSetChanged to redraw.
     */
    public void setGroups(List<String> groups) {
        this.groups = groups;
    }

    public void setChildren(List<List<ConsumeRecord>> children) {
        this.children = children;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Both indices must be in range of the nested lists; no bounds check is done here.
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // IDs are only positions, so they change whenever the lists change.
        return false;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {

        ChildViewHolder holder;
        // The holder is created only on first inflation; recycled rows reuse it from the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.contact_list_item_for_buddy_hd, null);
            holder = new ChildViewHolder();

            holder.name = (TextView) view.findViewById(R.id.tv_name_subscription_product);
            holder.time = (TextView) view.findViewById(R.id.tv_time_subscription_product);
            holder.effectiveTime = (TextView) view.findViewById(R.id.tv_time_effective_subscription);
            holder.unsubscribeButton = (Button) view.findViewById(R.id.btn_unsubscribe);
            holder.expiredText = (TextView) view.findViewById(R.id.tv_subscription_product_expired);

            view.setTag(holder);
        } else {
            holder = (ChildViewHolder) view.getTag();
        }
        ConsumeRecord item = (ConsumeRecord) getChild(groupPosition, childPosition);
        String contentName = item.getContentName();
        if (!TextUtils.isEmpty(contentName)) {
            holder.name.setText(contentName);
        }
        //设置开始时间
        String startTime = item.getBeginTime();
        if (!TextUtils.isEmpty(startTime)) {
            // The begin time is converted to the standard display format and prefixed by the
            // order-time label.
            String timeStr = context.getResources().getString(R.string.order_time) + " " + DateUtils.convertToStandardDateTime(startTime);
            holder.time.setText(timeStr);
        }

        //计算有效时间
        String endTime = item.getEndTime();
        try {
            String timeStr = "";
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                // The duration in seconds is floored to whole hours, then to whole days. Example:
                // 90000 s gives 25 hours and 1 day, shown as "1" plus the day unit; 7200 s gives 2
                // hours and 0 days, shown as "2" plus the hour unit; under 3600 s leaves an empty
                // value after the label.
                double diff = Double.valueOf(String.valueOf(DateUtils.getDurationSeconds(startTime, endTime, "dd/MM/yyyy HH:mm", 1)));
                double hours = Math.floor(diff / 3600);
                double days = Math.floor(hours / 24);
                if (days > 0) {
                    // A span of more than 1000 days shows the order_free text instead of a count.
                    timeStr = days > 1000 ? context.getResources().getString(R.string.order_free) : new Double(days).intValue() + context.getResources().getString(R.string.order_date);
                } else if (hours > 0) {
                    int hour = new Double(hours).intValue();
                    timeStr = hour == 0 ? "" : hour + context.getResources().getString(R.string.order_hour);
                } else {
                    timeStr = "";
                }
                holder.effectiveTime.setText(context.getResources().getString(R.string.active_time) + " " + timeStr);
            } else {
                holder.effectiveTime.setText("");
            }
        } catch (Exception e) {
            // Errors from parsing or formatting the duration are logged, and binding carries on
            // with the expiry step.
            Logger.error("AdapterSubscription", e.getMessage());
        }


        //设置过期状态，及自动续订中的取消续订状态
        Long current = System.currentTimeMillis();//当前时间
        // The end time must be in day/month/year order with 24-hour hours and minutes to parse.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        Date dt2 = null;
        try {
            if (!TextUtils.isEmpty(endTime)) {
                dt2 = format.parse(endTime);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If the end time is empty or fails to parse, time stays 0, which is never after the
        // current time, so the expired marker is shown.
        Long time = new Long(0);
        if (dt2 != null) {
            time = dt2.getTime();
        }

        if (time != null & current != null) {
            // An end time equal to or before the current clock marks the record expired; INVISIBLE
            // keeps the marker's layout space.
            if (time <= current) {
                holder.expiredText.setVisibility(View.VISIBLE);
            } else {
                holder.expiredText.setVisibility(View.INVISIBLE);
            }
        }

        String autoContinue = item.getAutoContinue();
        // Any value other than "1", including null, hides the button.
        if ("1".equals(autoContinue)) { // 0不自动续订，1自动续订
            holder.unsubscribeButton.setVisibility(View.VISIBLE);
        } else {
            holder.unsubscribeButton.setVisibility(View.INVISIBLE);
        }

        // A new listener is set on every bind, so the button on a recycled row acts on the record
        // it now shows.
        holder.unsubscribeButton.setOnClickListener(new CancelRenewalClickListener(this, item));

        //跳转到详情页面
        String programType = item.getProgramType();
        String programCode = item.getProgramCode();
        String productType = item.getProductType();
        String cdrType = item.getCdrType();
        String columnCode = item.getColumnCode();
        Logger.info("AdapterSubscription", "programCode = " + programCode + ", columncode = " + columnCode);
        // The product type, cdrType and program type become the listener's content, billing and
        // category types, and those values decide whether a tap opens anything.
        view.setOnClickListener(new SubscriptionClickListener(this, productType, cdrType, programType, programCode, columnCode));
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null children list, or a null entry for this group, counts as zero children.
        return children != null && children.get(groupPosition) != null ? children.get(groupPosition).size() : 0;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {

        GroupViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.contact_buddy_list_group_hd, null);
            holder = new GroupViewHolder();
            holder.title = (TextView) view.findViewById(R.id.tv_subscription_time);
            holder.arrow = (ImageView) view.findViewById(R.id.img_arrow_down);
            view.setTag(holder);
        } else {
            holder = (GroupViewHolder) view.getTag();
        }
        // String.valueOf renders a null group label as "null".
        holder.title.setText(String.valueOf(getGroup(groupPosition)));

        //根据列表的展开状态，设置对应的标识图片
        if (isExpanded) {
            holder.arrow.setImageResource(R.drawable.arrow_up);
        } else {
            holder.arrow.setImageResource(R.drawable.arrow_down);
        }

        return view;
    }

    /**
     * jump to series detail.
     * @param programCode programCode
     * @param columnCode colmnCode
     */
    void showSeriesDetail(String programCode, String columnCode) {
        DetailSeriesFragment detailFragment = new DetailSeriesFragment();
        Bundle args = new Bundle();
        args.putString("programcode", programCode);
        args.putString("columncode", columnCode);
        detailFragment.setArguments(args);

        // The context is cast to FragmentActivity; any other context type throws
        // ClassCastException.
        FragmentTransaction tx = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
        tx.hide(fragment);//隐藏当前fragment
        // The detail goes into the same container as the current fragment, tagged with its class
        // name. addToBackStack lets Back pop it and show the hidden fragment again.
        tx.add(fragment.getId(), detailFragment, "DetailSeriesFragment");
        tx.addToBackStack(null);
        tx.commit();
    }

    /**
     * jump to movie detail.
     * @param programCode programCode of movie.
     */
    void showMovieDetail(String programCode) {
        FragmentTransaction tx = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
        tx.hide(fragment);//隐藏当前fragment
        // The movie detail is built by DetilMovieFragment.newInstance from the program code alone,
        // while the series detail also gets the column code through its arguments.
        tx.add(fragment.getId(), DetilMovieFragment.newInstance(programCode) , "DetilMovieFragment");
        tx.addToBackStack(null);
        tx.commit();
    }

    class GroupViewHolder {
        public TextView title;
        public ImageView arrow;
    }

    class ChildViewHolder {
        public TextView name;
        public TextView time;
        public TextView effectiveTime;
        public Button unsubscribeButton;
        public TextView expiredText;
    }
}
