/*
 * Shows a room's visitors as a row of round avatar images, one per User. getView inflates the item
 * layout only when no view is offered for reuse, keeps its image view in a ViewHolder tag, and on
 * every call loads the user's big-picture URL into it with Glide.
 */
package com.talletia.iptvclient.android.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.live.bean.User;
import com.talletia.iptvclient.android.live.ui.RoundImageView;

import java.util.List;

/**
 * Description: 直播室访客列表adapter <br>
 */

public class UserAdapter extends BaseAdapter
{

    /**
     * Must be non-null: getCount, getItem and getView use it without a check.
     */
    private List<User> users;

    private Context context;

    private LayoutInflater inflater;

    public UserAdapter(Context context, List<User> users)
    {
        this.context = context;
        // Built once from the context and reused for every inflation.
        this.inflater = LayoutInflater.from(context);

        this.users = users;

    }

    @Override
    public int getCount()
    {
        return users.size();
    }

    @Override
    public Object getItem(int position)
    {
        return users.get(position);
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
            convertView = inflater.inflate(R.layout.hlist_item, parent, false);
            holder = new ViewHolder();

            holder.avatarView = (RoundImageView)convertView.findViewById(R.id.img_hlist_item);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)convertView.getTag();
        }

        // Each bind starts a new Glide load into the reused image view.
        User user = users.get(position);
        String avatarURI = user.getBigPic();
        Glide.with(context).load(avatarURI).into(holder.avatarView);


        return convertView;
    }

    /**
     * Caches the avatar view so findViewById runs only once per inflated view.
     */
    public class ViewHolder
    {

        RoundImageView avatarView;

    }
}
