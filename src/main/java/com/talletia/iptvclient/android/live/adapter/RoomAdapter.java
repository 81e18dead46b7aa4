/*
 * Fills a list with one cell per live room, showing the host's photo, a verified badge, nickname,
 * area, viewer count, a poster, the room title and a live or paused state. getView inflates a cell
 * only when no view is offered for reuse, and initHolder looks up its children, sizes the poster
 * to the screen and stores the holder as the view's tag. bindRoom then writes one Room into the
 * holder on every call. Both images load through Glide from the host's big-picture URL.
 */
package com.talletia.iptvclient.android.live.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.live.bean.Room;

import java.util.List;

/**
 * Description: 直播列表adapter <br>
 */

public class RoomAdapter extends BaseAdapter
{

    /**
     * A null list makes the adapter report zero rows, and getItem then returns null.
     */
    private List<Room> rooms;

    private Context context;

    public RoomAdapter(Context context, List<Room> rooms)
    {
        this.rooms = rooms;
        this.context = context;

    }

    @Override
    public int getCount()
    {
        return rooms != null ? rooms.size() : 0;
    }

    @Override
    public Object getItem(int position)
    {
        return rooms != null ? rooms.get(position) : null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        ViewHolder holder;

        if (convertView == null)
        {

            // The cell is inflated against the parent with attachToRoot false, so its XML layout
            // params apply and the list can still add the view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.itvlive_home_listitem, parent, false);
            holder = new ViewHolder();

            initHolder(convertView, holder);

        }
        else
        {

            holder = (ViewHolder)convertView.getTag();

        }

        // A null entry is not bound, so the cell is returned as it was.
        Room room = rooms.get(position);

        if (room != null)
        {

            bindRoom(holder, room);

        }
        return convertView;

    }

    // 初始化holder
    private void initHolder(View convertView, ViewHolder holder)
    {

        // The tag is set only when both arguments are non-null; otherwise a reused view would
        // later return a null holder from getTag.
        if (convertView != null && holder != null)
        {
            holder.headerPhoto = (ImageView)convertView.findViewById(R.id.img_header_photo);
            holder.vipBadge = (ImageView)convertView.findViewById(R.id.img_header_v);
            holder.nickname = (TextView)convertView.findViewById(R.id.itvlive_nickname);
            holder.area = (TextView)convertView.findViewById(R.id.itvlive_area);
            holder.watchCount = (TextView)convertView.findViewById(R.id.itvlive_watchno);
            holder.poster = (ImageView)convertView.findViewById(R.id.itvlive_poster);

            // Resizing happens once per inflation, so reused cells keep the size set here.
            adjustPosterSize(holder.poster);

            holder.stateText = (TextView)convertView.findViewById(R.id.itvlive_txt_state);
            holder.stateIcon = (ImageView)convertView.findViewById(R.id.itvlive_img_state);

            holder.roomName = (TextView)convertView.findViewById(R.id.itvlive_roomname);

            convertView.setTag(holder);
        }

    }

    /**
     * Makes the poster as wide as the screen and four fifths as tall; for example, a width of 1080
     * pixels gives a height of 1080 * 4 / 5 = 864. RelativeLayout params are used, so the poster's
     * parent must be a RelativeLayout.
     */
    private void adjustPosterSize(ImageView poster)
    {
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics metrics = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(metrics);

        int screenWidth = metrics.widthPixels;
        int posterWidth = screenWidth;

        int posterHeight = posterWidth * 4 / 5;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(posterWidth, posterHeight);
        poster.setLayoutParams(params);
    }

    // 为holder赋值
    private void bindRoom(ViewHolder holder, Room room)
    {

        // getUserInfo, getIsCertification and getRoomStatus are dereferenced without null checks,
        // so each must be non-null for a non-null room.
        if (holder != null && room != null)
        {

            // Setting the placeholder first keeps a reused cell from showing the previous room's
            // photo while Glide loads.
            holder.headerPhoto.setImageResource(R.drawable.default_poster_thumb);
            // The header photo and the poster both load the same getBigPic URL.
            Glide.with(context).load(room.getUserInfo().getBigPic()).into(holder.headerPhoto);
            Logger.e("RoomListAdapter", "abc imgUrl=" + room.getUserInfo().getBigPic());

            // poster用glide加载
            holder.poster.setImageResource(R.drawable.default_poster_thumb);
            Glide.with(context).load(room.getUserInfo().getBigPic()).into(holder.poster);

            // Only the exact string "1" shows the badge. The else branch clears it, so a reused
            // cell never keeps a badge from another room.
            if (room.getUserInfo().getIsCertification().equals("1"))
            {
                holder.vipBadge.setImageResource(R.drawable.v_pop);
            }
            else
            {
                holder.vipBadge.setImageDrawable(null);
            }

            // These views are null-checked, unlike the images and state views above, which are
            // assumed to exist in the layout.
            if (holder.watchCount != null)
            {
                holder.watchCount.setText(room.getCurrentUserNum());
            }

            if (holder.nickname != null)
            {
                holder.nickname.setText(room.getUserInfo().getNickName());
            }

            if (holder.area != null)
            {
                // Province and city are joined with one space, so a missing part shows as the text
                // "null".
                holder.area.setText(room.getUserInfo().getProvince() + " " + room.getUserInfo().getCity());
            }
            if (holder.roomName != null)
            {
                holder.roomName.setText(room.getRoomTitle());
                // The title colour is fixed to opaque white on every bind.
                holder.roomName.setTextColor(0xFFFFFFFF);
            }

            // Only the exact status "1" counts as live, shown with the on-air icon and green text.
            // Any other value is shown as paused, with white text.
            if (room.getRoomStatus().equals("1"))
            {
                holder.stateIcon.setImageResource(R.drawable.radio_onair);
                holder.stateText.setText(context.getString(R.string.live_living));
                holder.stateText.setTextColor(0xFF00FF00);
            }
            else
            {
                holder.stateIcon.setImageResource(R.drawable.radio_pause);
                holder.stateText.setText(context.getString(R.string.live_pausing));
                holder.stateText.setTextColor(0xFFFFFFFF);
            }

        }

    }

    /**
     * Holds the cell's child views, filled by initHolder and read by bindRoom.
     */
    class ViewHolder
    {

        ImageView headerPhoto;
        ImageView vipBadge;
        TextView nickname;
        TextView area;
        TextView watchCount;
        ImageView poster;

        TextView roomName;
        TextView stateText;
        ImageView stateIcon;

    }

}
