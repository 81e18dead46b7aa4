/*
 * Lists the programs of a category in rows of three posters with titles, and opens a detail screen
 * when a poster is clicked. getView turns a row number into three consecutive item positions,
 * fills each cell's title and poster, and hides cells past the end of the list. Clicks within 500
 * ms of the last accepted one are dropped. Other clicks are routed by program type to a movie,
 * trailer or series detail, each posted as a FragmentEvent on the default EventBus. The trailer
 * route depends on the column set through setCurrentColumn matching the trailer column read at
 * construction.
 */
package com.talletia.iptvclient.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.account.BlockChecker;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;
import com.talletia.iptvclient.android.fragments.DetailSeriesFragment;
import com.talletia.iptvclient.android.fragments.DetilMovieFragment;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

// 分类列表的adapter
public class VideoCategoryAdapter extends BaseAdapter {
    /**
     * Shared by reference with the caller; this adapter never copies or changes it.
     */
    ArrayList<ProgramDetail> items;

    Fragment fragment;
    LayoutInflater inflater;

    /**
     * When true, every click opens a movie detail whatever the program type.
     */
    private boolean movieOnly = false;
    /**
     * Chooses how getView turns poster paths into addresses.
     */
    private boolean useAbsolutePoster = true;
    /**
     * Time of the last accepted click in milliseconds; it starts at 0, so the first click is
     * always accepted.
     */
    private long lastClickTime = 0;

    /**
     * A value of 1 makes titles single-line, and any other value gives two-line titles. It is
     * applied only when a row view is inflated.
     */
    private int titleMode = 1;

    /**
     * Compared with trailerColumn on each movie click; the empty default never matches a non-empty
     * trailer column.
     */
    private String currentColumn = "";
    private String trailerColumn = "";
    /**
     * Set from configuration in the holder constructor, so it is false until the first row is
     * inflated.
     */
    private boolean showBlockTitle = false;

    private UserSession helper;

    public VideoCategoryAdapter(Fragment fragment, ArrayList<ProgramDetail> items) {
        this.fragment = fragment;
        this.items = items;
        // Requires the fragment to be attached to an activity, since both the inflater and the
        // session use it.
        inflater = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Looked up once here, so a later change to that value is not seen by this adapter.
        trailerColumn = LoginHelper.decryptStatic("Trailer_Column");
        helper = new UserSession(fragment.getActivity()
                .getApplicationContext());
    }

    /**
     * 行数
     */
    @Override
    public int getCount() {
        // Rows of three, rounded up: 0 items give 0 rows, and 4 give (4 - 1) / 3 + 1 = 2.
        return items.size() == 0 ? 0 : (items.size() - 1) / 3 + 1;
    }

    @Override
    public Object getItem(int position) {
        // Returns the row index, not a program.
        return position;
    }

    /**
     * 返回item的id
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The lists hold the three cells' views in column order, so one index addresses one cell.
     */
    private class VideoCategoryViewHolder {

        ArrayList<ImageView> posters;
        ArrayList<TextView> titles;
        ArrayList<TextView> ratings;
        ArrayList<LinearLayout> containers;

        public VideoCategoryViewHolder() {
            posters = new ArrayList<ImageView>();
            titles = new ArrayList<TextView>();
            ratings = new ArrayList<TextView>();
            containers = new ArrayList<LinearLayout>();

            showBlockTitle = "1".equals(ConfigStore.getValue("IsShowBlockTitle"));
        }
    }

    /**
     * 构造每行的view
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VideoCategoryViewHolder holder;
        if (convertView == null) {
            holder = new VideoCategoryViewHolder();
            convertView = inflater.inflate(R.layout.inf_video_category_detil_new, null);
            holder.containers.add((LinearLayout) convertView.findViewById(R.id.video_item_fl1));
            holder.containers.add((LinearLayout) convertView.findViewById(R.id.video_item_fl2));
            holder.containers.add((LinearLayout) convertView.findViewById(R.id.video_item_fl3));
            holder.ratings.add((TextView) convertView
                    .findViewById(R.id.rating_txt1));
            holder.ratings.add((TextView) convertView
                    .findViewById(R.id.rating_txt2));
            holder.ratings.add((TextView) convertView
                    .findViewById(R.id.rating_txt3));
            holder.posters.add((ImageView) convertView
                    .findViewById(R.id.poster_img1));
            holder.posters.add((ImageView) convertView
                    .findViewById(R.id.poster_img2));
            holder.posters.add((ImageView) convertView
                    .findViewById(R.id.poster_img3));
            holder.titles.add((TextView) convertView
                    .findViewById(R.id.title_txt1));
            holder.titles.add((TextView) convertView
                    .findViewById(R.id.title_txt2));
            holder.titles.add((TextView) convertView
                    .findViewById(R.id.title_txt3));
            // Line mode is set on the title views once per inflated row, so a change to titleMode
            // only reaches rows inflated afterwards.
            if (titleMode == 1) {
                ((TextView) convertView.findViewById(R.id.title_txt1)).setSingleLine(true);
                ((TextView) convertView.findViewById(R.id.title_txt2)).setSingleLine(true);
                ((TextView) convertView.findViewById(R.id.title_txt3)).setSingleLine(true);
            } else {
                ((TextView) convertView.findViewById(R.id.title_txt1)).setSingleLine(false);
                ((TextView) convertView.findViewById(R.id.title_txt1)).setLines(2);
                ((TextView) convertView.findViewById(R.id.title_txt2)).setSingleLine(false);
                ((TextView) convertView.findViewById(R.id.title_txt2)).setLines(2);
                ((TextView) convertView.findViewById(R.id.title_txt3)).setSingleLine(false);
                ((TextView) convertView.findViewById(R.id.title_txt3)).setLines(2);
            }

            // 查找样式并应用
            for (int i = 0; i < holder.ratings.size(); i++) {
                ViewStyler.applyStyle(holder.containers.get(i));
                ViewStyler.applyStyle(holder.ratings.get(i));
                ViewStyler.applyStyle(holder.titles.get(i));
                ViewStyler.applyStyle(holder.posters.get(i));
            }
            // Layout parts not kept in the holder are styled only at inflation.
            ViewStyler.applyStyle(convertView.findViewById(R.id.img_rlayout1));
            ViewStyler.applyStyle(convertView.findViewById(R.id.img_rlayout2));
            ViewStyler.applyStyle(convertView.findViewById(R.id.img_rlayout3));
            ViewStyler.applyStyle(convertView.findViewById(R.id.rating_rl1));
            ViewStyler.applyStyle(convertView.findViewById(R.id.rating_rl2));
            ViewStyler.applyStyle(convertView.findViewById(R.id.rating_rl3));

            convertView.setTag(holder);
        } else {
            holder = (VideoCategoryViewHolder) convertView.getTag();
        }

        for (int i = 0; i < holder.ratings.size(); i++) {
            // Flat index of the cell; for example, row 1, column 2 gives 3 * 1 + 2 = 5. Cells at
            // or past items.size() are hidden.
            int index = holder.ratings.size() * position + i;
            if (index < items.size()) {

                // 标题
                if (showBlockTitle && BlockChecker.isBlocked(items.get(index).getReleaseDate(), fragment.getContext())) {
                    // With block titles enabled, an item that BlockChecker reports as blocked
                    // shows the common block title instead of its name.
                    holder.titles.get(i).setText(R.string.common_blocktitle);
                } else {
                    holder.titles.get(i).setText(
                            items.get(index).getProgramName());
                }

                // poster
                String url = null;
                // Reset to the default poster before any load, so a recycled cell without a usable
                // path does not keep an old image.
                holder.posters.get(i).setImageResource(
                        R.drawable.default_poster_thumb);

                if (useAbsolutePoster) {

                    String poster = items.get(index).getPosterPath();
                    // Only paths containing "/image" are loaded; the path is cut from the first
                    // "/image" and appended to the base URL, so "x/images/a.jpg" becomes the base
                    // URL plus "/images/a.jpg".
                    if (!StringUtils.isEmpty(poster) && poster
                            .contains("/image")) {
                        int startPath = poster.indexOf("/image");
                        url = ServerConfig.getBaseUrl()
                                + poster
                                .substring(startPath);
                        Glide.with(fragment).load(url)
                                .placeholder(R.drawable.default_poster_thumb)
                                .error(R.drawable.default_poster_thumb)
                                .crossFade(300)
                                .into(holder.posters.get(i));
                    }


                } else {
                    String strTmp = items.get(index)
                            .getPosterPath();
                    // Prefixes "../images/poster/" to what getSplitValue returns for the ";" list
                    // with 3. The search for "/image" then cuts off the leading "..", giving the
                    // base URL plus "/images/poster/" and that value.
                    url = "../images/poster/"
                            + StringUtils
                            .getSplitValue(strTmp, ";", 3);
                    if (!StringUtils.isEmpty(url) &&
                            url.contains("/image")) {
                        int startPath = url.indexOf("/image", 1);
                        url = ServerConfig.getBaseUrl()
                                + url.substring(startPath);
                        Glide.with(fragment).load(url)
                                .placeholder(R.drawable.default_poster_thumb)
                                .error(R.drawable.default_poster_thumb)
                                .crossFade(300)
                                .into(holder.posters.get(i));
                    }


                }

                // 绑定点击事件
                holder.posters.get(i).setOnClickListener(
                        new CategoryItemClickListener(items.get(index)));

                holder.containers.get(i).setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the cell's space, so the last partial row stays aligned.
                holder.containers.get(i).setVisibility(View.INVISIBLE);
            }
        }

        return convertView;
    }

    /**
     * Passes both codes to the series fragment under "programcode" and "columncode" and posts it
     * in a FragmentEvent.
     */
    private void openSeriesDetail(String programCode, String columnCode) {
        DetailSeriesFragment detilSeriesFragment = new DetailSeriesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("programcode", programCode);
        bundle.putString("columncode", columnCode);
        detilSeriesFragment.setArguments(bundle);
        FragmentEvent event = new FragmentEvent();
        event.setFragment(detilSeriesFragment);
        EventBus.getDefault().post(event);
    }

    private void openMovieDetail(ProgramDetail detil) {
        FragmentEvent event = new FragmentEvent();
        event.setFragment(DetilMovieFragment.newInstance(detil.getProgramCode()));
        EventBus.getDefault().post(event);
    }

    /**
     * Builds the same event as openMovieDetail; the movieOnly path uses it.
     */
    private void openMovieDetailDirect(ProgramDetail detil) {
        FragmentEvent event = new FragmentEvent();
        event.setFragment(DetilMovieFragment.newInstance(detil
                .getProgramCode()));
        EventBus.getDefault().post(event);
    }

    /**
     * Passes true as the second argument, which the code marks as the trailer flag.
     */
    private void openMovieDetailFlagged(ProgramDetail detil) {
        FragmentEvent event = new FragmentEvent();
        event.setFragment(DetilMovieFragment.newInstance(detil
                .getProgramCode(), true)); // true-> is trailers
        EventBus.getDefault().post(event);

    }

    private boolean isClickTooFast() {
        boolean ret = false;

        long cur = System.currentTimeMillis();
        long diff = cur - lastClickTime;
        // A click within 500 ms of the last accepted one is rejected and does not move
        // lastClickTime. With an accepted click at 1000 ms, clicks at 1400 ms and 1500 ms are
        // dropped and one at 1600 ms passes.
        if (diff <= 500) {
            ret = true;
            Logger.info("UseeTv", "Operate limit,less than 500(ms)!");
        } else {
            ret = false;
            lastClickTime = cur;
        }

        return ret;
    }

    private class CategoryItemClickListener implements View.OnClickListener {

        private ProgramDetail item;

        public CategoryItemClickListener(ProgramDetail item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // Checked first, so a rejected click does nothing at all, even on the movieOnly path.
            if (true == isClickTooFast()) {
                return;
            }

            if (movieOnly) {
                openMovieDetailDirect(item);
            } else {
                String programType = item.getProgramType();
                if (programType != null)
                    if (programType.equals("1")) // 电影
                    {
                        // Movie clicks open the trailer variant only when a trailer column is
                        // configured and equals the current column.
                        if(!StringUtils.isEmpty(trailerColumn)&&trailerColumn.equals(currentColumn))
                        {
                            openMovieDetailFlagged(item);
                        }else {
                            openMovieDetail(item);
                        }
                    } else if (programType.equals("14")) {
                        // Type "14" opens a series detail; any other type, or a null type, is
                        // ignored.
                        openSeriesDetail(item.getProgramCode(), item.getColumnCode());
                    }
            }
        }

    }

    /**
     * Must be set before clicks for the trailer route to apply, since onClick compares it with
     * equals as it stands.
     */
    public void setCurrentColumn(String currentColumn) {
        this.currentColumn = currentColumn;
    }
}
