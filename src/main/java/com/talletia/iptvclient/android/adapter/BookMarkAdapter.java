/*
 * Lays bookmarks out three to a ListView row, so list position p holds bookmark indices 3p to
 * 3p+2, and cells past the end of the list are hidden. Each cell shows a title or a blocked
 * placeholder, a poster that Glide loads from a URL built out of the poster field, and a resume
 * label derived from the breakpoint. In edit mode a poster tap toggles the item in selectedItems
 * and reports the count to the owning fragment. Outside edit mode a tap posts a FragmentEvent on
 * EventBus to open a movie or series detail page. Several methods cast the fragment to
 * BookMarkNewFragment, so it must be one.
 */
package com.talletia.iptvclient.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.account.BlockChecker;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.model.BookMarkItem;
import com.talletia.iptvclient.android.fragments.BookMarkNewFragment;
import com.talletia.iptvclient.android.fragments.DetailSeriesFragment;
import com.talletia.iptvclient.android.fragments.DetilMovieFragment;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BookMarkAdapter extends BaseAdapter {

    /**
     * Decides whether each cell's edit background and delete overlay can show and whether a tap
     * selects or opens; only setEditMode changes it.
     */
    private boolean isEditMode = false;
    /**
     * Stays false until the first BookMarkViewHolder is built, because only that constructor reads
     * the config flag.
     */
    private boolean showBlockTitle = false;
    /**
     * Null when the fragment had no activity at construction, and getView then returns null
     * instead of inflating.
     */
    LayoutInflater inflater;
    Fragment fragment;
    private String tag = "AdapterBookMark";
    List<BookMarkItem> bookmarks;
    /**
     * getSelectedItems returns this same list, so callers see and can change the live selection.
     */
    ArrayList<BookMarkItem> selectedItems;

    /**
     * A null bookmark list is swapped for an empty one so getCount can call size() safely.
     */
    public BookMarkAdapter(Fragment fragment, List<BookMarkItem> bookmarks) {

        this.fragment = fragment;
        this.bookmarks = bookmarks;
        selectedItems = new ArrayList<>();
        if (fragment.getActivity() != null) {
            Logger.debug(tag, "fragment.getActivity() not null");
            inflater = (LayoutInflater) fragment.getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        if (this.bookmarks == null) {
            Logger.debug(tag, "lstVoD null");
            this.bookmarks = new ArrayList<>();
        }
    }

    /**
     * Needs a non-null list, since this path has no null guard and getCount calls size(). It
     * neither redraws nor touches the selection, so the caller must call notifyDataSetChanged.
     */
    public void setBookmarks(List<BookMarkItem> bookmarks) {
        this.bookmarks = bookmarks;
    }

    /**
     * Selects every bookmark by copying the whole list into selectedItems, reports that count and
     * redraws.
     */
    public void refreshData() {
        selectedItems.clear();
        selectedItems.addAll(bookmarks);
        ((BookMarkNewFragment) (fragment)).updateSelectedCount(selectedItems.size());
        notifyDataSetChanged();
    }

    /**
     * Deselects everything, reports zero to the fragment and redraws so the overlays disappear.
     */
    public void clearItems() {
        selectedItems.clear();
        ((BookMarkNewFragment) (fragment)).updateSelectedCount(selectedItems.size());
        notifyDataSetChanged();
    }

    public ArrayList<BookMarkItem> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Unlike clearItems, this neither reports a count nor redraws, so visible overlays stay until
     * the next bind.
     */
    public void clearSelected() {
        selectedItems.clear();
    }

    /**
     * Entering edit mode starts with an empty selection, while leaving it keeps the selection.
     * Neither branch redraws, so the caller must refresh the list.
     */
    public void setEditMode(boolean isEdit) {
        if (isEdit) {
            isEditMode = true;
            selectedItems.clear();
        } else {
            isEditMode = false;
        }
    }

    /**
     * Rounds up to whole rows, so 7 bookmarks give (7-1)/3+1 = 3 rows, 6 give 2, and 0 give 0.
     */
    @Override
    public int getCount() {

        // Three bookmarks per row
        return bookmarks.size() == 0 ? 0 : (bookmarks.size() - 1) / 3 + 1;
    }

    /**
     * Returns the row index itself, not a bookmark, because one row holds up to three items.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Inflates a row only when there is no recycled view, caching its views in a holder of
     * parallel per-column lists, then rebinds all three columns on every call.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;
        BookMarkViewHolder holder = null;
        if (v == null) {

            if (inflater == null) {
                Logger.debug(tag, "inflater is null");
                return null;
            }
            v = inflater.inflate(R.layout.inf_bookmark_item, null);
            holder = new BookMarkViewHolder();
            holder.itemLayouts.add((FrameLayout) v.findViewById(R.id.bookmark_item_fl1));
            holder.itemLayouts.add((FrameLayout) v.findViewById(R.id.bookmark_item_fl2));
            holder.itemLayouts.add((FrameLayout) v.findViewById(R.id.bookmark_item_fl3));

            holder.posterImages.add((ImageView) v.findViewById(R.id.poster_img1));
            holder.posterImages.add((ImageView) v.findViewById(R.id.poster_img2));
            holder.posterImages.add((ImageView) v.findViewById(R.id.poster_img3));

            holder.ratingViews.add((TextView) v.findViewById(R.id.rating_txt1));
            holder.ratingViews.add((TextView) v.findViewById(R.id.rating_txt2));
            holder.ratingViews.add((TextView) v.findViewById(R.id.rating_txt3));

            holder.titleViews.add((TextView) v.findViewById(R.id.title_txt1));
            holder.titleViews.add((TextView) v.findViewById(R.id.title_txt2));
            holder.titleViews.add((TextView) v.findViewById(R.id.title_txt3));

            holder.deleteLayouts.add((RelativeLayout) v.findViewById(R.id.rl_del_selected1));
            holder.deleteLayouts.add((RelativeLayout) v.findViewById(R.id.rl_del_selected2));
            holder.deleteLayouts.add((RelativeLayout) v.findViewById(R.id.rl_del_selected3));

            // The holder lists are filled just above, so this covers the three columns in matching
            // order.
            for (int i = 0; i < holder.ratingViews.size(); i++) {
                ViewStyler.apply(holder.itemLayouts.get(i));
                ViewStyler.apply(holder.ratingViews.get(i));
                ViewStyler.apply(holder.titleViews.get(i));
                ViewStyler.apply(holder.posterImages.get(i));
                ViewStyler.apply(holder.deleteLayouts.get(i));
            }

            holder.editBackgrounds.add((FrameLayout) v.findViewById(R.id.fl_edit_bg1));
            holder.editBackgrounds.add((FrameLayout) v.findViewById(R.id.fl_edit_bg2));
            holder.editBackgrounds.add((FrameLayout) v.findViewById(R.id.fl_edit_bg3));

            // These container views are styled once at inflation but are not kept in the holder,
            // since binding never touches them.
            ViewStyler.apply(v.findViewById(R.id.img_rlayout1));
            ViewStyler.apply(v.findViewById(R.id.img_rlayout2));
            ViewStyler.apply(v.findViewById(R.id.img_rlayout3));

            ViewStyler.apply(v.findViewById(R.id.rating_rl1));
            ViewStyler.apply(v.findViewById(R.id.rating_rl2));
            ViewStyler.apply(v.findViewById(R.id.rating_rl3));

            ViewStyler.apply(v.findViewById(R.id.img_del_selected1));
            ViewStyler.apply(v.findViewById(R.id.img_del_selected2));
            ViewStyler.apply(v.findViewById(R.id.img_del_selected3));
            ViewStyler.apply(v.findViewById(R.id.img_del_selected4));
            ViewStyler.apply(v.findViewById(R.id.img_del_selected5));
            ViewStyler.apply(v.findViewById(R.id.img_del_selected6));

            ViewStyler.apply(v.findViewById(R.id.fl_edit_bg1));
            ViewStyler.apply(v.findViewById(R.id.fl_edit_bg2));
            ViewStyler.apply(v.findViewById(R.id.fl_edit_bg3));

            // The tag lets later calls with a recycled view skip the inflation and lookups.
            v.setTag(holder);

        } else {
            holder = (BookMarkViewHolder) v.getTag();
        }
        for (int i = 0; i < holder.itemLayouts.size(); i++) {
            // Maps the cell to its bookmark, so row 2, column 1 gives 2*3+1 = 7. Any index at or
            // past the list size marks an empty cell.
            int bookmarkIndex = position * holder.itemLayouts.size() + i;
            if( bookmarkIndex< bookmarks.size()) {

                // The placeholder title is used only when the config flag is on and BlockChecker
                // reports the item's block code as blocked.
                if(showBlockTitle && BlockChecker.isBlocked(bookmarks.get(bookmarkIndex).getBlockCode(),fragment.getContext())){
                    holder.titleViews.get(i).setText(R.string.common_blocktitle);
                }else{
                    holder.titleViews.get(i).setText(bookmarks.get(bookmarkIndex).getTitle());
                }

                if (isEditMode) {
                    holder.editBackgrounds.get(i).setVisibility(View.VISIBLE);
                } else {
                    holder.editBackgrounds.get(i).setVisibility(View.GONE);
                }
                String imageUrl = bookmarks.get(bookmarkIndex).getPosters();
                if (!StringUtils.isEmpty(imageUrl)) {
                    // The poster field is ';'-separated and its fourth segment is the file name.
                    // For example, "a;b;c;x.jpg" loads baseUrl + "/images/poster/x.jpg".
                    String[] arr = imageUrl.split(";");

                    String baseUrl = ServerConfig.getBaseUrl();
                    if (arr.length > 3) {
                        imageUrl = baseUrl + "/images/poster/" + arr[3];
                        Logger.debug("USee", "AdapterFavorite image url = " + imageUrl);
                        Glide.with(fragment)
                                .load(imageUrl)
                                .placeholder(R.drawable.default_poster_thumb)
                                .error(R.drawable.default_poster_thumb)
                                .crossFade(300)
                                .into(holder.posterImages.get(i));
                    } else {
                        // Cancels any Glide request still pending on this recycled ImageView so an
                        // older poster cannot arrive after the default image is set.
                        Glide.clear(holder.posterImages.get(i));
                        holder.posterImages.get(i).setImageResource(R.drawable.default_poster_thumb);
                    }

                } else {
                    holder.posterImages.get(i).setImageResource(R.drawable.default_poster_thumb);
                }
                // A null breakpoint hides the label with INVISIBLE, which keeps its space, and the
                // breakpoint must be numeric text because both branches below parse it with
                // Integer.valueOf.
                String breakPoint = bookmarks.get(bookmarkIndex).getBreakpoint();

                if (breakPoint != null) {

                    if (StringUtils.isEqual("1", bookmarks.get(bookmarkIndex).getContentType())) {
                        int seconds = Integer.valueOf(breakPoint);
                        //如果秒键小于60，即不足一分种，则显示“不足一分钟”
                        if (seconds >= 60) {
                            // Splits the seconds into hours, minutes and seconds and pads each to
                            // two digits, so 3725 gives "01", "02" and "05". Hours of 100 or more
                            // come out with three digits.
                            int hour = seconds / 3600;
                            int minute = seconds % 3600 / 60;
                            int second = seconds % 3600 % 60;
                            String hourStr = "";
                            String minuteStr = "";
                            String secondStr = "";
                            if (hour < 10) {
                                hourStr = "0" + String.valueOf(hour);
                            } else {
                                hourStr = String.valueOf(hour);
                            }

                            if (minute < 10) {
                                minuteStr = "0" + String.valueOf(minute);
                            } else {
                                minuteStr = String.valueOf(minute);
                            }

                            if (second < 10) {
                                secondStr = "0" + String.valueOf(second);
                            } else {
                                secondStr = String.valueOf(second);
                            }

                            holder.ratingViews
                                    .get(i)
                                    .setText(
                                            String.format(fragment.getResources().getString(R.string.breakpoint_vod), hourStr, minuteStr, secondStr)
                                    );
                        } else {
                            holder.ratingViews.get(i).setText(fragment.getResources().getString(R.string.breakpoint_vod_not_enough_one_min));
                        }
                        holder.ratingViews.get(i).setVisibility(View.VISIBLE);
                    } else if(StringUtils.isEqual("4", bookmarks.get(bookmarkIndex).getContentType())){
                        holder.ratingViews
                                .get(i)
                                .setText(
                                        String.format(fragment.getResources().getString(R.string.breakpoint_series_child), Integer.valueOf(breakPoint))
                                );
                        holder.ratingViews.get(i).setVisibility(View.VISIBLE);
                      } else {
                        holder.ratingViews.get(i).setVisibility(View.INVISIBLE);
                    }

                } else {
                    holder.ratingViews.get(i).setVisibility(View.INVISIBLE);
                }

                // A new listener is bound on every bind so a recycled poster always acts on the
                // bookmark and overlay it currently shows.
                holder.posterImages.get(i).setOnClickListener(new BookMarkClickListener(bookmarks.get(bookmarkIndex), holder.deleteLayouts.get(i)));

                // The whole condition reduces to being in edit mode with this bookmark selected.
                if (isEditMode && (!isEditMode || selectedItems.contains(bookmarks.get(bookmarkIndex)))) {
                    holder.deleteLayouts.get(i).setVisibility(View.VISIBLE);
                } else {
                    holder.deleteLayouts.get(i).setVisibility(View.GONE);
                }
                holder.itemLayouts.get(i).setVisibility(View.VISIBLE);

            } else {
                // INVISIBLE keeps the empty cell's space, so the filled cells of a short last row
                // stay in their own columns.
                holder.itemLayouts.get(i).setVisibility(View.INVISIBLE);
            }
        }

        return v;
    }

    /**
     * Changes the selection and flips the overlay in place without a full redraw, then passes the
     * new count to the fragment for its counter and delete control.
     */
    private class BookMarkClickListener implements View.OnClickListener{
        private BookMarkItem item;
        private RelativeLayout deleteIndicator;

        public BookMarkClickListener(BookMarkItem item, RelativeLayout deleteIndicator){
            this.item = item;
            this.deleteIndicator = deleteIndicator;
        }

        @Override
        public void onClick(View v) {
            if (isEditMode) {
                if (selectedItems.contains(item)) {
                    selectedItems.remove(item);
                    deleteIndicator.setVisibility(View.GONE);
                } else {
                    selectedItems.add(item);
                    deleteIndicator.setVisibility(View.VISIBLE);
                }
                ((BookMarkNewFragment) (fragment)).updateSelectedCount(
                        selectedItems.size());
                ((BookMarkNewFragment) (fragment)).updateDeleteVisibility(selectedItems
                        .size());

            } else {

                // Routing uses the category type, not the content type the breakpoint label uses.
                // "1" opens a movie, any other value opens a series if either code is present, and
                // null does nothing.
                String contentType = item.getCategoryType();
                if (contentType != null) {
                    if (contentType.equals("1")) {
                        openMovieDetail(item);
                    }
                    else {
                        String code = item.getProgramCode();
                        String columncode = item.getColumnCode();
                        Logger.debug(tag, "columncode = " + columncode + ",programcode = " + code);
                        if (code != null || columncode != null) {
                            openSeriesDetail(
                                    code, columncode);
                        }
                    }
                }
            }
        }
    }

    /**
     * Each list holds one view per column, so index i in every list refers to the same cell.
     */
    private class BookMarkViewHolder {
        ArrayList<ImageView> posterImages = new ArrayList<ImageView>();
        ArrayList<TextView> titleViews = new ArrayList<TextView>();
        ArrayList<TextView> ratingViews = new ArrayList<TextView>();
        ArrayList<RelativeLayout> deleteLayouts = new ArrayList<RelativeLayout>();
        ArrayList<FrameLayout> itemLayouts = new ArrayList<FrameLayout>();
        ArrayList<FrameLayout> editBackgrounds = new ArrayList<FrameLayout>();

        /**
         * Re-reads the IsShowBlockTitle config into the outer flag each time a row is inflated, so
         * a config change affects cells only from the next new holder onward.
         */
        public BookMarkViewHolder(){
            showBlockTitle = "1".equals(ConfigStore.get("IsShowBlockTitle"));
        }
    }

    /**
     * Builds the movie detail fragment from the bookmark's program code and posts it on the
     * default EventBus.
     */
    private void openMovieDetail(BookMarkItem movie) {
        FragmentEvent fragmentEvent = new FragmentEvent();
        DetilMovieFragment detilMovieFragment = DetilMovieFragment
                .newInstance(movie.getProgramCode());
        fragmentEvent.setFragment(detilMovieFragment);

        EventBus.getDefault().post(fragmentEvent);
    }

    /**
     * Passes both codes in the Bundle under "columncode" and "programcode", either of which may be
     * null, and posts the fragment on EventBus.
     */
    private void openSeriesDetail(String contentCode, String columnCode) {
        DetailSeriesFragment detilSeriesFragment = new DetailSeriesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("columncode", columnCode);
        bundle.putString("programcode", contentCode);
        detilSeriesFragment.setArguments(bundle);

        FragmentEvent fragmentEvent = new FragmentEvent();
        fragmentEvent.setFragment(detilSeriesFragment);
        EventBus.getDefault().post(fragmentEvent);
    }

}
