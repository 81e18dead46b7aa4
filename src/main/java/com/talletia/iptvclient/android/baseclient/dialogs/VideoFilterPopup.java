/*
 * Builds a full-width filter popup that slides up from the bottom, with one row per filter key
 * holding an "all" entry and its value names. Each row tracks three views: selectedViews (the
 * current highlight), defaultViews (the "all" entry) and pendingViews (the last confirmed choice).
 * Clicks update the highlight and the selectedIds and selectedNames maps, and
 * FilterPopupConfirmListener copies the highlights into pendingViews. showAtBottom restores
 * highlights from pendingViews before showing. dismiss sends pendingViews back to the defaults
 * when no filter is chosen, and clearSelections returns every row to "all".
 */
package com.talletia.iptvclient.android.baseclient.dialogs;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 影视列表页筛选菜单窗口
 */
public class VideoFilterPopup extends PopupWindow {

    private Context context;
    private View contentView;
    private LayoutInflater inflater;

    private Button confirmButton;
    private LinearLayout filterContainer;

    /**
     * Index i lines up across filterKeys, filterIds, filterValues and the three view lists.
     */
    ArrayList<String> filterKeys;
    private ArrayList<ArrayList<String>> filterIds;
    private ArrayList<ArrayList<String>> filterValues;
    FilterPopupConfirmCallback listener = null;
    HashMap<String, String> selectedIds = new HashMap<>();
    HashMap<String, String> selectedNames = new HashMap<>();
    // 当前选择
    ArrayList<View> selectedViews = new ArrayList<>();
    // 默认初始值
    private ArrayList<View> defaultViews = new ArrayList<>();
    // 待选值
    ArrayList<View> pendingViews = new ArrayList<>();
    /**
     * Set and cleared only inside dismiss; it is false again whenever dismiss returns.
     */
    private boolean hasSelection = false;
    /**
     * 影视列表页筛选菜单窗口
     *
     * @param filterKeysList:       筛选类型Key
     * @param filterIdValuesList:   筛选类型下对应的值ID的集合
     * @param filterTitleList:      筛选类型下对应的值名称的集合
     * @param confirmCallback:      回调
     */
    public VideoFilterPopup(Context context, ArrayList<String> filterKeysList,
                            ArrayList<ArrayList<String>> filterIdValuesList, ArrayList<ArrayList<String>> filterTitleList,
                            FilterPopupConfirmCallback confirmCallback) {
        super(context);
        //取出全部值
        filterIdValuesList.remove(0);
        filterTitleList.remove(0);
        // The check runs on the trimmed name list, so the list must arrive with one entry more
        // than there are keys; for example, 3 keys need 4 name lists.
        if (filterKeysList.size() != filterTitleList.size()) {
            throw new RuntimeException("VideoFilterDialog, filter key & value size must equal!");
        }
        this.context = context;
        this.filterKeys = filterKeysList;
        this.filterIds = filterIdValuesList;
        this.filterValues = filterTitleList;
        this.listener = confirmCallback;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater
                .inflate(R.layout.video_popup_filter, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.mypopwindow_anim_bottom_up);
        initViews();
        addFilterRows();
        bindListeners();
    }

    /**
     * 初始化View
     */
    private void initViews() {
        confirmButton = (Button) contentView.findViewById(R.id.btn_ok);
        filterContainer = (LinearLayout) contentView.findViewById(R.id.ll_filter_container);
        ViewStyler.applyStyle(confirmButton);
    }

    /**
     * 添加筛选行
     */
    private void addFilterRows() {
        // Adds one entry to each of the three view lists per key, null for empty rows, keeping all
        // of them index-aligned with filterKeys.
        for (int i = 0; i < filterKeys.size(); i++) {
            if (filterValues.get(i).size() == 0) {
                //该项为空，当前选中项和待选项默认值均为null
                selectedViews.add(null);
                defaultViews.add(null);
                pendingViews.add(null);
                continue;
            }
            LinearLayout rowLayout = (LinearLayout) inflater.inflate(R.layout.video_filter_row, null);
            LinearLayout itemContainer = (LinearLayout) rowLayout.findViewById(R.id.ll_filter);
            ViewStyler.applyStyle(itemContainer);
            ViewStyler.applyStyle(rowLayout.findViewById(R.id.line_bottom));
            filterContainer.addView(rowLayout);

            View childView = inflater.inflate(R.layout.video_filter_item, null);
            TextView txtFilter = (TextView) childView.findViewById(R.id.txt_filter);
            ViewStyler.applyStyle(childView);
            ViewStyler.applyStyle(txtFilter);
            txtFilter.setText(R.string.video_filter_all);
            itemContainer.addView(childView);
            // Value index -1 marks the "all" entry, which clears this key's filter when clicked.
            FilterItemClickListener onClick = new FilterItemClickListener(i, -1);

            // The "all" view starts as the current, default and pending choice for this row.
            selectedViews.add(childView);
            childView.setSelected(true);
            defaultViews.add(childView);
            pendingViews.add(childView);
            childView.setOnClickListener(onClick);
            for (int j = 0; j < filterValues.get(i).size(); j++) {
                childView = inflater.inflate(R.layout.video_filter_item, null);
                txtFilter = (TextView) childView.findViewById(R.id.txt_filter);
                txtFilter.setText(filterValues.get(i).get(j));
                ViewStyler.applyStyle(childView);
                ViewStyler.applyStyle(txtFilter);

                itemContainer.addView(childView);
                onClick = new FilterItemClickListener(i, j);
                childView.setOnClickListener(onClick);
            }
        }
    }

    /**
     * 重置之前选择的状态
     */
    public void resetSelection() {
        // Does nothing until the key and value lists have been set.
        if (filterKeys == null || filterValues == null) {
            return;
        }
        for (int i = 0; i < filterKeys.size(); i++) {
            if (filterValues.get(i).size() == 0) {
                continue;
            }

            // Rows with a null highlight are skipped. For the rest, the highlight moves from the
            // last clicked view to the last confirmed one.
            if (selectedViews != null && selectedViews.get(i) != null) {
                selectedViews.get(i).setSelected(false);
                selectedViews.set(i, pendingViews.get(i));
                selectedViews.get(i).setSelected(true);
            }
        }
    }
    /**
     * 绑定事件监听器
     */
    private void bindListeners() {
        confirmButton.setOnClickListener(new FilterPopupConfirmListener(this));
    }

    /**
     * 确定按钮是否高亮
     */
    public void setConfirmButtonHighlighted(boolean highlighted) {
        // Switches the confirm button's text color between the title_bg and black colors.
        if (highlighted) {
            confirmButton.setTextColor(ContextCompat.getColor(context, R.color.title_bg));
        } else {
            confirmButton.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
    }


    /**
     * Highlights are restored before showing, so clicks not confirmed before the last dismiss are
     * no longer highlighted.
     */
    public void showAtBottom(View view){
        resetSelection();
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 关闭窗口
     */
    @Override
    public void dismiss() {

        // Window alpha is reset only for a FragmentActivity context.
        if (context instanceof FragmentActivity) {

            Logger.log("VideoFilterDialog","dismiss");
            WindowManager.LayoutParams lp = ((FragmentActivity) context).getWindow().getAttributes();
            lp.alpha = 1.0f;
            ((FragmentActivity) context).getWindow().setAttributes(lp);
        }
        // With no keys there is nothing to inspect, so the popup just closes.
        if (filterKeys == null) {
            super.dismiss();
            return;
        }
        //是否存在已选筛选项
        ArrayList<String> vparam = new ArrayList<>();
        // Counts the keys that have a chosen name. With none, pendingViews goes back to the "all"
        // views, for example after the user picks values and then taps "all" on every row.
        for (int i = 0; i < filterKeys.size(); i++) {
            if (selectedNames.containsKey(filterKeys.get(i))) {
                vparam.add(selectedNames.get(filterKeys.get(i)));
            }
        }
        if (vparam.size() == 0) {
            hasSelection = false;
        } else {
            hasSelection = true;
        }

        //没有已选筛选项时,待选值还原为默认值
        if (!hasSelection) {
            for (int i = 0; i < filterKeys.size(); i++) {
                pendingViews.set(i, defaultViews.get(i));
            }
        }
        // Cleared before closing so the flag carries nothing into the next dismiss.
        hasSelection = false;
        super.dismiss();
    }

    /**
     * 筛选项点击事件
     */
    private class FilterItemClickListener implements View.OnClickListener {

        private int filterIndex;
        private int valueIndex;

        public FilterItemClickListener(int filterIndex, int valueIndex) {
            this.filterIndex = filterIndex;
            this.valueIndex = valueIndex;
        }

        @Override
        public void onClick(View view) {
            // Moves the row's highlight to the clicked view. The slot is never null here, because
            // listeners exist only for rows with values.
            selectedViews.get(filterIndex).setSelected(false);
            selectedViews.set(filterIndex, view);
            selectedViews.get(filterIndex).setSelected(true);
            // "all" removes the key from both maps; any other entry stores its ID and name at
            // valueIndex.
            if (valueIndex == -1) {
                selectedIds.remove(filterKeys.get(filterIndex));
                selectedNames.remove(filterKeys.get(filterIndex));
            } else {
                selectedIds.put(filterKeys.get(filterIndex), filterIds.get(filterIndex).get(valueIndex));
                selectedNames.put(filterKeys.get(filterIndex), filterValues.get(filterIndex).get(valueIndex));
            }
        }
    }

    /**
     * 确定按钮点击事件回调
     */
    public interface FilterPopupConfirmCallback {
        void onConfirm(HashMap<String, String> selectedIdValues, ArrayList<String> selectedName);
    }

    /**
     * 清空已选筛选项
     */
    public void clearSelections() {
        // For each row with a highlight, moves both the highlight and the pending choice to the
        // "all" view. Every key is then removed from both maps, so a following confirm reports no
        // filters.
        for (int i = 0; i < filterKeys.size(); i++) {
            filterKeys.size();
            defaultViews.size();
            if (selectedViews != null && selectedViews.get(i) != null ) {
                selectedViews.get(i).setSelected(false);
                selectedViews.set(i, defaultViews.get(i));
                selectedViews.get(i).setSelected(true);
                pendingViews.set(i,defaultViews.get(i));
            }
            if (i >= 0) {
                selectedIds.remove(filterKeys.get(i));
                selectedNames.remove(filterKeys.get(i));
            } else {
                selectedIds.put(filterKeys.get(i), filterIds.get(i).get(0));
                selectedNames.put(filterKeys.get(i), filterValues.get(i).get(0));
            }
        }
    }
}
