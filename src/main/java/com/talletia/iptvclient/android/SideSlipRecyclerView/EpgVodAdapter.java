/*
 * The adapter keeps the caller's list by reference rather than copying it, so later changes show
 * once the adapter is notified. A null list counts as empty. Every row uses one view type inflated
 * from a single layout, and each holder exposes the itemLayout that ItemRemoveRecyclerView slides.
 */
package com.talletia.iptvclient.android.SideSlipRecyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.model.ColumnInfo2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Binds ColumnInfo2 entries into VodViewHolder rows. name is shown as the name, parentCode as the
 * update date and level as the description.
 */
public class EpgVodAdapter extends RecyclerView.Adapter {

    private List<ColumnInfo2> items;

    private Context context;

    private LayoutInflater inflater;

    public EpgVodAdapter(Context context, List<ColumnInfo2> col) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = col;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // 通过LayoutInflater根据item的布局来动态生成我们为ItemRemoveRecyclerView准备好的布局
        View itemView = inflater.inflate(R.layout.recycleritem_epg_vod_item, parent, false);
        return new VodViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An id of "14" picks the series label. Every other id, including null, picks the
        // special-column label.
        VodViewHolder vodViewHolder = (VodViewHolder) holder;

        // 系列剧
        if("14".equals(items.get(position).getId())){
            vodViewHolder.vodTypeText.setText(context.getResources().getString(R.string.reminder_type_series));
        }else{
            vodViewHolder.vodTypeText.setText(context.getResources().getString(R.string.reminder_type_special_column));
        }

        vodViewHolder.programNameText.setText(items.get(position).getName());

        // The update text is the short MM/dd date, then a space, then the localized latest-update
        // string.
        String lastUpdate = formatDate(items.get(position).getParentCode()) + " " + context.getResources().getString(R.string.lastest_update);
        vodViewHolder.updateText.setText(lastUpdate);

        vodViewHolder.descriptionText.setText(items.get(position).getLevel());
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of failing.
        return items != null ? items.size() : 0;
    }

    /**
     * Parses a 14-digit yyyyMMddHHmmss timestamp and rewrites it as MM/dd, dropping the year and
     * time of day. An unparseable value is printed and null is returned. Both formatters are built
     * on each call and use the default locale and time zone.
     */
    private String formatDate(String source) {
        DateFormat sourceDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        DateFormat targetDateFormat = new SimpleDateFormat("MM/dd");
        String target = null;
        try {
            target = targetDateFormat.format(sourceDateFormat.parse(source));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return target;
    }
}
