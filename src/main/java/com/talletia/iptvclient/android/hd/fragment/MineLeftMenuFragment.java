/*
 * Draws the left-hand menu of the mine area as a ListView whose rows come from the string array
 * side_Menus_be_pad and two parallel icon arrays. The row at selectedIndex is highlighted by
 * background colour. bindViews must run before refreshMenu, because refreshMenu notifies the
 * adapter that bindViews creates. Row clicks go to MineLeftMenuItemClickListener, which gets this
 * fragment. isRapidClick lets callers drop a click that comes within 500 ms of the last accepted
 * one. openHome shows a login prompt through LoginPromptHelper.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.account.LoginPromptHelper;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

public class MineLeftMenuFragment extends SupportFragment {	
	
	 private LinearLayout topLayout=null;
	 private ImageView bottomLine=null;
	 private String[] menuTitles;
	 private int[] normalIcons;
	 private int[] selectedIcons;
	 private Activity activity;
	 protected UserSession accountManager;
	 private ListView menuList;
	   
	 OnMenuItemSelectedListener listener;
	    MenuAdapter adapter = null;
	    /**
	     * The adapter paints the row at this position as selected; it defaults to the first row.
	     */
	    int selectedIndex = 0;
	    /**
	     * Time of the last accepted click; starting at 0 means the first click always passes.
	     */
	    private long lastClickTime = 0;
	    @Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    	View view = inflater.inflate(R.layout.mine_left, null);
	    	// Uses the activity stored in onAttach, which runs before onCreateView.
	    	accountManager = new UserSession(activity);
	        bindViews(view);
	        refreshMenu();
	        return view;
	    }
	    @Override
	    public void onAttach(Activity activity) {
	    	super.onAttach(activity);
	    	this.activity = activity;
	    }
	    public interface OnMenuItemSelectedListener {
	    	public void onItemSelected(int position);
	    }
	    private void bindViews(View rootView) {
	        ViewStyler.applyLayout(rootView.findViewById(R.id.layout_mine_left_view));
	        ViewStyler.applyLayout(rootView.findViewById(R.id.mine_left_fragment_layout));
	        ViewStyler.applyLayout(rootView.findViewById(R.id.logo_back));
	         topLayout = (LinearLayout)rootView.findViewById(R.id.mine_left_top_layout);
	        ViewStyler.applyLayout(topLayout);
	         bottomLine = (ImageView) rootView.findViewById(R.id.bottom_line);
	        ViewStyler.applyLayout(bottomLine);
	        menuList = (ListView) rootView.findViewById(R.id.mine_left_list);
	        ViewStyler.applyLayout(menuList);
	        adapter = new MenuAdapter();
	        menuList.setAdapter(adapter);
	        menuList.setOnItemClickListener(new MineLeftMenuItemClickListener(this));
	    }
	    private void refreshMenu() {
	        // Without an attached activity the titles stay null, so getCount returns 0 and the
	        // list is empty.
	        if (activity != null) {
	            menuTitles = activity.getResources().getStringArray(R.array.side_Menus_be_pad);

	            // Index i must match title i; these seven entries are the same as selectedIcons,
	            // so a selected row differs only in its colours.
	            normalIcons = new int[] {
						R.drawable.header_default_hd,
	    				R.drawable.icon_order_hd,
	    				R.drawable.icon_favorite_hd,
	    				R.drawable.icon_bookmark_hd,
	    				R.drawable.icon_setting_hd,
	    				R.drawable.icon_settopbox_hd,
	    				R.drawable.icon_childlock_hd,
				};

	    		selectedIcons = new int[] {
						R.drawable.header_default_hd,
	    				R.drawable.icon_order_hd,
	    				R.drawable.icon_favorite_hd,
	    				R.drawable.icon_bookmark_hd,
	    				R.drawable.icon_setting_hd,
	    				R.drawable.icon_settopbox_hd,
	    				R.drawable.icon_childlock_hd,
				};
	            adapter.notifyDataSetChanged();
	        }
	    }


	    class MenuAdapter extends BaseAdapter {

	    	class ViewHolder {
	            LinearLayout container;
	            TextView title;
	            ImageView icon;
	        }

	        @Override
	        public int getCount() {
	            // A null title array counts as zero rows.
	            return menuTitles != null ? menuTitles.length : 0;
	        }

	        @Override
	        public Object getItem(int position) {
	            // Returns null for positions past the end instead of throwing.
	            return (menuTitles == null || menuTitles.length <= position) ? null : menuTitles[position];
	        }

	        @Override
	        public long getItemId(int position) {

	            return 0;
	        }

	        @Override
	        public View getView(int position, View convertView, ViewGroup parent) {
	            ViewHolder viewHolder = null;
	            // Recycles rows: a new row is inflated once, and its ViewHolder is kept in the
	            // view's tag for reuse.
	            if (convertView == null) {

	                viewHolder = new ViewHolder();
	                LayoutInflater inflater = (LayoutInflater) activity
	                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	                convertView = inflater.inflate(R.layout.mine_left_item, null);
	                viewHolder.container = (LinearLayout) convertView.findViewById(R.id.mine_left_fragment_item_layout);
	                viewHolder.icon = (ImageView) convertView.findViewById(R.id.mine_left_fragment_item_image);
	                viewHolder.title = (TextView) convertView.findViewById(R.id.mine_left_item_text);
	                convertView.setTag(viewHolder);

	            } else {
	                viewHolder = (ViewHolder) convertView.getTag();
	            }
	            // Rows are filled only when both a title and a normal icon exist at the position;
	            // for example, with 8 titles and 7 icons, position 7 is returned untouched.
	            if (menuTitles != null && menuTitles.length > position && normalIcons.length > position) {
	                viewHolder.title.setText(menuTitles[position]);
	                // The selected row gets the common_column_bg background and a selected icon,
	                // the rest get common_bg, and both use white text.
	                if (selectedIndex == position) {
	                    viewHolder.container
	                    .setBackgroundColor(activity.getResources().getColor(R.color.common_column_bg));
	                    viewHolder.title.setTextColor(activity.getResources().getColor(com.saiwubigkoo.pickerview.R.color.white));
	                    viewHolder.icon.setImageResource(selectedIcons[position]);
	                } else {
						viewHolder.title.setTextColor(activity.getResources().getColor(com.saiwubigkoo.pickerview.R.color.white));
	                    viewHolder.icon.setImageResource(normalIcons[position]);
	                    viewHolder.container
	                    .setBackgroundColor(activity.getResources().getColor(com.talletia.iptvclient.android.R.color.common_bg));
	                }
	            }
	            return convertView;
	        }
	    }
	    /**
		 * 判断是否快速点击
		 */
	   final boolean isRapidClick() {
			boolean operateLimit = false;
			long now = System.currentTimeMillis();
			// Example: with the last accepted click at 10000, a click at 10400 gives 400, which is
			// rapid; one at 10600 gives 600 and becomes the new last click.
			long dTime = now - lastClickTime;
			if (dTime <= 500) {
				operateLimit = true;
				// A rejected click does not move lastClickTime, so the 500 ms window counts from
				// the last accepted click.
				Logger.info("UseeTv", "Operate limit,less than 500(ms)!");
			} else {
				lastClickTime = now;
			}
			
			return operateLimit;
		}
		final void openHome() {
			// Passes the activity stored in onAttach together with a false flag, whose meaning
			// lies in LoginPromptHelper.
			LoginPromptHelper.showLoginConfirm(activity, false);
		}

	
}
