/*
 * Popup list for choosing a video quality code. show takes the codes and the current one, sizes
 * the popup to one scaled row per code, and attaches or refreshes VideoAdapter. The adapter maps
 * codes 1, 2, 4, 5 and 6 to label strings, shows the check mark on the row equal to the current
 * code and records that row's position in selectedIndex. Clicks go to a VideoItemClickListener
 * given this popup, and setListener stores the ItemSelectListener.
 */
package com.talletia.iptvclient.android.baseclient.callback;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.common.uiframe.DialogOptions;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;

/**
 * 视频清晰度选择PopupWindow类
 */
public class VideoSelectPopup extends PopupWindow {
    /**
     * Unscaled height of one row; ViewStyler.scaleSize converts it for the popup height.
     */
    private static int itemHeight = 35;
    private VideoAdapter adapter;
    private Context context;
    private View contentView;
    ArrayList<String> items = new ArrayList();
    String selectedValue;
    int selectedIndex;
    ItemSelectListener listener;
    ListView listView;

    /**
     * The popup starts one row tall; show resets the height to fit the list.
     */
    public VideoSelectPopup(Context context){
        super(context);
        this.context = context;
        LayoutInflater inflater =(LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.player_videoselect_list,null);
        listView = (ListView)contentView.findViewById(R.id.listvew_player_video);
        ViewStyler.applyStyle(contentView.findViewById(R.id.listvew_player_video));
        ViewStyler.applyStyle(listView);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewStyler.scaleSize(itemHeight));

        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        bindListeners();
    }

    private void bindListeners(){
        listView.setOnItemClickListener(new VideoItemClickListener(this));
    }

    public void show(ArrayList<String> items,String currentItem,View parent,int gravity,int x,int y){
        // The caller's list is kept by reference, not copied, so later changes to it show on the
        // next redraw.
        this.items = items;
        // Must not be null, since getView calls equals on it.
        selectedValue = currentItem;
        // The adapter is created on the first show and only notified on later ones.
        if(null == adapter){
            adapter = new VideoAdapter();
            listView.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }

        // For example, 3 codes give 3 times scaleSize(35), and an empty list gives height 0.
        int h = items.size() *ViewStyler.scaleSize(itemHeight);
        setHeight(h);
        showAtLocation(parent,gravity, x, y);
    }

    public void setListener(ItemSelectListener l){
        listener = l;
    }

    public class VideoAdapter extends BaseAdapter {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @Override
        public int getCount() {
            // A null list counts as empty.
            return items == null?0:items.size();
        }

        @Override
        public Object getItem(int position) {
            return items == null?null:items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemViewHolder holder ;
            if(null == convertView){
                convertView = inflater.inflate(R.layout.player_videoselect_list_item,null);
                holder = new ItemViewHolder();
                holder.selectedIcon = (ImageView)convertView.findViewById(R.id.imgview_video_selected);
                holder.label = (TextView)convertView.findViewById(R.id.txtvew_full_screen_video);
                ViewStyler.applyStyle(holder.selectedIcon);
                ViewStyler.applyStyle(holder.label);
                convertView.setTag(holder);
            }else{
                holder = (ItemViewHolder)convertView.getTag();
            }
            String udt = items.get(position);

            // Codes other than these five leave the label text unchanged, which on a recycled row
            // is the previous row's label.
            if("1".equals(udt)){
                holder.label.setText(R.string.play_vedio_type_sd);
            }else if("2".equals(udt)){
                holder.label.setText(R.string.play_vedio_type_sd_h);
            }else if("4".equals(udt)){
            	holder.label.setText(R.string.play_vedio_type_hd);
            }else if("5".equals(udt)){
                holder.label.setText(R.string.play_vedio_type_local);
            }else if("6".equals(udt)){
                holder.label.setText(R.string.play_vedio_type_hc);
            }
            // selectedIndex is updated as a side effect of drawing, so it holds the matching row
            // only after that row has been drawn.
            if(selectedValue.equals(udt)){
                holder.selectedIcon.setVisibility(View.VISIBLE);
                selectedIndex = position;
            }else{
                // GONE also removes the icon's space from the row.
                holder.selectedIcon.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    /**
     * Holds a row's icon and label and is stored as the row view's tag.
     */
    public class ItemViewHolder extends DialogOptions {
        ImageView selectedIcon;
        TextView label;
    }

    /**
     * Callback type stored by setListener; receives one item string.
     */
    public interface ItemSelectListener {
        void onItemSelected(String item);
    }
}
