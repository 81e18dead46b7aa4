/*
 * Builds a fixed-size filter popup for the video list. Each filter key with values gets a titled
 * row with an "all" entry and then its value names, laid into item layouts that wrap onto a new
 * line when full. Clicking an entry moves that row's highlight and records or clears the key in
 * selectedIds and selectedNames, which FilterHdConfirmListener reads on confirm. initViews must
 * run before addFilterRows, since rows go into the filterContainer it looks up. dismiss restores
 * the host window's alpha to 1.0 when the context is a FragmentActivity.
 */
package com.talletia.iptvclient.android.baseclient.dialogs;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 影视列表页筛选菜单窗口(高清版本)
 */
public class VideoFilterHdPopup extends PopupWindow {

    private Context context;
    private View contentView;
    private LayoutInflater inflater;

    private Button confirmButton;
    private LinearLayout filterContainer;

    /**
     * Filter keys in display order. Index i here matches index i in filterTitles, filterIds,
     * filterValues and selectedViews. Package-visible so the confirm listener can read it.
     */
    ArrayList<String> filterKeys;
    private ArrayList<String> filterTitles;
    private ArrayList<ArrayList<String>> filterIds;
    private ArrayList<ArrayList<String>> filterValues;
    HdFilterPopupConfirmCallback listener = null;
    /**
     * Maps a key to its chosen value ID. A key is absent while its row is on "all", so the map
     * holds only active filters.
     */
    HashMap<String, String> selectedIds = new HashMap<String, String>();
    /**
     * Maps a key to its chosen value name, kept in step with selectedIds by the item click
     * listener.
     */
    HashMap<String, String> selectedNames = new HashMap<String, String>();
    // 当前选择
    private ArrayList<View> selectedViews = new ArrayList<View>();

    /**
     * 影视列表页筛选菜单窗口
     *
     * @param filterKeysList:       筛选类型Key
     * @param filterTitleList:      筛选类型名称的集合
     * @param filterIdValuesList:   筛选类型下对应的值ID的集合
     * @param filterNameList:       筛选类型下对应的值名称的集合
     * @param confirmCallback:      回调
     */
    public VideoFilterHdPopup(Context context, ArrayList<String> filterKeysList,
                            ArrayList<String> filterTitleList,
                            ArrayList<ArrayList<String>> filterIdValuesList, ArrayList<ArrayList<String>> filterNameList,
                            HdFilterPopupConfirmCallback confirmCallback) {
        super(context);
        // Each row i reads filterValues.get(i), so keys and value-name lists must be the same
        // length; a mismatch throws before any view is built.
        if (filterKeysList.size() != filterNameList.size()) {
            throw new RuntimeException("VideoFilterDialog, filter key & value size must equal!");
        }
        this.context = context;
        this.filterKeys = filterKeysList;
        this.filterTitles = filterTitleList;
        this.filterIds = filterIdValuesList;
        this.filterValues = filterNameList;
        this.listener = confirmCallback;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater
                .inflate(R.layout.video_popup_filter_hd, null);
        setContentView(contentView);
        // Both dimensions go through getScaledSize, so each uses whichever of the width or height
        // scaling comes out smaller.
        setWidth(getScaledSize(372));
        setHeight(getScaledSize(555));
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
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
        ViewStyler.applyStyle(filterContainer);
        ViewStyler.applyStyle(contentView.findViewById(R.id.sv_filter));
        ViewStyler.applyStyle(contentView.findViewById(R.id.line_bottom));
    }

    /**
     * 添加筛选行
     */
    private void addFilterRows() {
        // Appends exactly one selectedViews entry per key, null for empty rows, so selectedViews
        // stays index-aligned with filterKeys.
        for (int i = 0; i < filterKeys.size(); i++) {
            // A key with no values gets no row. No click listener is created for it, so its null
            // slot is never read by a click.
            if (filterValues.get(i).size() == 0) {
                //该项为空，当前选中项为null
                selectedViews.add(null);
                continue;
            }
            LinearLayout rowLayout = (LinearLayout) inflater.inflate(R.layout.video_filter_row_hd, null);
            TextView txtFiltertypeName = (TextView) rowLayout.findViewById(R.id.txt_filtertype_name);
            txtFiltertypeName.setText(filterTitles.get(i));

            LinearLayout itemContainer = (LinearLayout) rowLayout.findViewById(R.id.ll_filter_item);
            ViewStyler.applyStyle(itemContainer);
            ViewStyler.applyStyle(txtFiltertypeName);
            filterContainer.addView(rowLayout);

            //添加全部
            LinearLayout currentLayout = createItemLayout(filterKeys.get(i));
            // The "all" entry takes child 0 of the first item layout and starts highlighted,
            // matching the empty maps for this key.
            TextView txtFilter = (TextView) currentLayout.getChildAt(0);
            txtFilter.setText(R.string.video_filter_all);
            ViewStyler.applyStyle(txtFilter);

            itemContainer.addView(currentLayout);
            // Value index -1 marks the "all" entry, which the click listener treats as clearing
            // the filter.
            HdFilterItemClickListener onClick = new HdFilterItemClickListener(i, -1);

            selectedViews.add(txtFilter);
            txtFilter.setSelected(true);

            txtFilter.setOnClickListener(onClick);
            // Next free child slot, starting at 1 because slot 0 holds "all". Example: with a
            // four-child item layout and six values, values 0-2 fill slots 1-3, then a new layout
            // is added and values 3-5 take slots 0-2.
            int index = 1;
            for (int j = 0; j < filterValues.get(i).size(); j++) {
                if (index >= currentLayout.getChildCount()) {
                    index = 0;
                    currentLayout = createItemLayout(filterKeys.get(i));
                    itemContainer.addView(currentLayout);

                }
                txtFilter = (TextView) currentLayout.getChildAt(index);
                txtFilter.setText(filterValues.get(i).get(j));
                ViewStyler.applyStyle(txtFilter);
                onClick = new HdFilterItemClickListener(i, j);
                txtFilter.setOnClickListener(onClick);
                index++;
            }
        }
    }

    /**
     * 绑定事件监听器
     */
    private void bindListeners() {
        confirmButton.setOnClickListener(new FilterHdConfirmListener(this));
    }

    /**
     * 关闭窗口
     */
    @Override
    public void dismiss() {
        // Window alpha is reset only for a FragmentActivity context; any other context closes
        // without this step.
        if (context instanceof FragmentActivity) {
            WindowManager.LayoutParams lp = ((FragmentActivity) context).getWindow().getAttributes();
            lp.alpha = 1.0f;
            ((FragmentActivity) context).getWindow().setAttributes(lp);
        }
        super.dismiss();
    }

    /**
     * 创建筛选项布局
     *
     * @param filterKey : 筛选项KEY
     */
    private LinearLayout createItemLayout(String filterKey) {
        // The year key uses its own item layout, whose child count decides how many years fit on
        // each line.
        if ("year".equals(filterKey)) {
            return (LinearLayout) inflater.inflate(R.layout.video_filter_item_hd_year, null);
        } else {
            return (LinearLayout) inflater.inflate(R.layout.video_filter_item_hd, null);
        }
    }

    /**
     * 筛选项点击事件
     */
    private class HdFilterItemClickListener implements View.OnClickListener {

        private int filterIndex;
        private int valueIndex;

        public HdFilterItemClickListener(int filterIndex, int valueIndex) {
            this.filterIndex = filterIndex;
            this.valueIndex = valueIndex;
        }

        @Override
        public void onClick(View view) {
            // Clears the previous choice's highlight before highlighting the clicked view. The
            // slot is never null here, because listeners exist only for non-empty rows.
            selectedViews.get(filterIndex).setSelected(false);
            selectedViews.set(filterIndex, view);
            selectedViews.get(filterIndex).setSelected(true);
            // Choosing "all" removes the key from both maps instead of storing a value, so the
            // confirm listener skips it.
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
    public interface HdFilterPopupConfirmCallback {
        void onConfirm(HashMap<String, String> selectedIdValues, ArrayList<String> selectedName);
    }

    /**
     * 高清弹窗尺寸,取两种缩放结果中的较小值
     */
    private int getScaledSize(int size){
        // Example: if scaleByWidth(372) gives 400 and scaleByHeight(372) gives 380, the width is
        // 380.
        return ViewStyler.scaleByWidth(size) < ViewStyler.scaleByHeight(size) ? ViewStyler.scaleByWidth(size) : ViewStyler.scaleByHeight(size);
    }
}
