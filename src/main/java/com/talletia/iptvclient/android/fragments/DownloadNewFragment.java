package com.talletia.iptvclient.android.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.dialogs.CommonDialog;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;

import java.util.ArrayList;

/**
 * The user's downloads in two tabs, the tasks still downloading and the finished ones. Edit mode
 * shows the select-all and delete bar for the current tab; a delete is asked to confirm.
 */
public class DownloadNewFragment extends SupportFragment {

    final ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    ViewPager viewPager;
    TextView firstTab;
    TextView secondTab;
    long lastClickTime;
    boolean deleting;
    boolean editMode;

    private View editButton;
    private View editBar;
    private TextView selectAllText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.download_new_fragment, container, false);
        view.findViewById(R.id.btn_back).setOnClickListener(new DownloadNewActionClickListener(this));
        firstTab = (TextView) view.findViewById(R.id.download_tab_downloading);
        secondTab = (TextView) view.findViewById(R.id.download_tab_downloaded);
        firstTab.setOnClickListener(new DownloadTabFirstClickListener(this));
        secondTab.setOnClickListener(new DownloadTabSecondClickListener(this));
        editButton = view.findViewById(R.id.bookmark_edit_llayout);
        editButton.setOnClickListener(new DownloadNewEnterEditClickListener(this));
        editBar = view.findViewById(R.id.bookmark_edit_status_rlayout);
        selectAllText = (TextView) view.findViewById(R.id.selected_all_txtvew);
        selectAllText.setOnClickListener(new DownloadNewToggleSelectClickListener(this));
        view.findViewById(R.id.bookmark_cancel_edit_llayout).setOnClickListener(new DownloadNewExitEditClickListener(this));
        view.findViewById(R.id.bookmark_delete_flayout).setOnClickListener(new DownloadNewLoadClickListener(this));

        fragments.clear();
        fragments.add(new DownloadingFragment());
        fragments.add(new DownloadedFragment());
        viewPager = (ViewPager) view.findViewById(R.id.download_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        return view;
    }

    DownloadBaseFragment currentPage() {
        return (DownloadBaseFragment) fragments.get(viewPager.getCurrentItem());
    }

    void setEditMode(boolean editMode) {
        this.editMode = editMode;
        editBar.setVisibility(editMode ? View.VISIBLE : View.GONE);
        getView().findViewById(R.id.bookmark_delete_flayout).setVisibility(editMode ? View.VISIBLE : View.GONE);
        editButton.setVisibility(editMode ? View.GONE : View.VISIBLE);
        for (Fragment page : fragments) {
            ((DownloadBaseFragment) page).setEditMode(editMode);
        }
    }

    /** The select-all text follows whether every row of the tab is selected. */
    void setSelectAll(boolean selectAll) {
        selectAllText.setText(selectAll ? R.string.favorite_select_null : R.string.favorite_select_all);
    }

    /** Asks before the selected tasks of the tab and their files are deleted. */
    void confirmDelete() {
        if (currentPage().getSelectedItems().isEmpty()) {
            return;
        }
        CommonDialog dialog = new CommonDialog(getActivity());
        dialog.setTitle(R.string.change_confirm);
        dialog.setMessageId(R.string.download_delete_confirm);
        dialog.setPositiveButton(R.string.confirm, new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface d, int which) {
                deleting = true;
                currentPage().deleteSelected();
                setEditMode(false);
                deleting = false;
            }
        });
        dialog.setNegativeButton(R.string.common_cancel, null);
        dialog.show();
    }
}
