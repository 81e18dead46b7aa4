/*
 * Builds the HD settings screen. onCreateView inflates the layout, and initViews binds the rows,
 * passes each view to ViewStyler.scale and fills in the version label. onActivityCreated then
 * attaches the click listeners and measures the app cache directory. Most rows open another
 * fragment by posting a FragmentEvent on the default EventBus, with a key string naming the page.
 * The clear-storage row reads the hasCache flag that updateCacheSize sets, and uses it to choose
 * between a confirmation dialog and a plain done message. Each listener first calls
 * isOperationLimited, so all rows share one click throttle.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.dialogs.AutoCloseDialog;
import com.talletia.iptvclient.android.baseclient.utils.CacheUtil;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.common.uiframe.CommonConfirmDialog;
import com.talletia.iptvclient.common.uiframe.DialogCallBack;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class SettingFragmentHD extends SupportFragment {

	private RelativeLayout titleLayout;
	private RelativeLayout statementConditionsLayout;
	private RelativeLayout faqsLayout;
	private RelativeLayout customerFeedbackLayout;
	private RelativeLayout aboutLayout;	
	private RelativeLayout versionLayout;
	private ImageView statementArrow;
	private ImageView faqsArrow;
	private ImageView customerFeedbackArrow;
	private ImageView versionArrow;
	private RelativeLayout clearStorageLayout;
	private TextView storageEmptyText;
	private LinearLayout blankLayout;
	private TextView versionNumberText;
	private TextView versionText;
	private ImageView bottomLine5;	
	/**
	 * Time of the last click that isOperationLimited accepted, in System.currentTimeMillis units;
	 * starting at 0 lets the first click through.
	 */
	private long lastClickTime = 0;
	/**
	 * Formatted cache size shown in storageEmptyText, or empty when the cache counts as empty.
	 */
	private String cacheSizeText;
	/**
	 * Set only by updateCacheSize; decides whether the clear-storage row asks for confirmation or
	 * only reports that it is done.
	 */
	Boolean hasCache = false;
	private CacheUtil cacheUtils;	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	// ======== LifeCircle =========
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.setting_layout_hd, null);
		// initViews must run here, before onActivityCreated, because setClickListeners and
		// updateCacheSize use the fields it assigns.
		initViews(view);
		return view;
	}

	private void initViews(View view) {
		statementConditionsLayout = (RelativeLayout) view.findViewById(R.id.rl_statement_conditions);
		faqsLayout = (RelativeLayout) view.findViewById(R.id.rl_faqs);
		customerFeedbackLayout = (RelativeLayout) view.findViewById(R.id.rl_customer_feedback);
		aboutLayout = (RelativeLayout) view.findViewById(R.id.rl_about);
		versionLayout = (RelativeLayout) view.findViewById(R.id.rl_version);
		clearStorageLayout = (RelativeLayout)view.findViewById(R.id.clear_storage_layout);
		storageEmptyText = (TextView)view.findViewById(R.id.storage_empty);
		statementArrow = (ImageView) view.findViewById(R.id.statement_conditions_arrow);
		faqsArrow = (ImageView) view.findViewById(R.id.faqs_arrow);
		customerFeedbackArrow = (ImageView) view.findViewById(R.id.customer_feedback_arrow);
		versionArrow = (ImageView) view.findViewById(R.id.version_arrow);
		blankLayout = (LinearLayout) view.findViewById(R.id.ll_blank2);
		versionNumberText = (TextView) view.findViewById(R.id.txt_version_number);
		versionText = (TextView) view.findViewById(R.id.txt_version);
		bottomLine5 = (ImageView) view.findViewById(R.id.bottom_line5);
		titleLayout = (RelativeLayout) view.findViewById(R.id.title_rlayout);
		versionArrow.setVisibility(View.VISIBLE);
		versionText.setText(getString(R.string.version_hd));

		ViewStyler.scale(statementConditionsLayout);
		ViewStyler.scale(faqsLayout);
		ViewStyler.scale(customerFeedbackLayout);
		ViewStyler.scale(aboutLayout);
		ViewStyler.scale(versionLayout);
		ViewStyler.scale(clearStorageLayout);
		ViewStyler.scale(statementArrow);
		ViewStyler.scale(faqsArrow);
		ViewStyler.scale(customerFeedbackArrow);
		ViewStyler.scale(blankLayout);
		ViewStyler.scale(view.findViewById(R.id.title_rlayout));
		ViewStyler.scale(view.findViewById(R.id.title_txt));
		ViewStyler.scale(view.findViewById(R.id.title_bottom_line));
		ViewStyler.scale(view.findViewById(R.id.txt_statement_conditions));
		ViewStyler.scale(view.findViewById(R.id.txt_faqs));
		ViewStyler.scale(view.findViewById(R.id.txt_customer_feedback));
		ViewStyler.scale(view.findViewById(R.id.txt_about));
		ViewStyler.scale(view.findViewById(R.id.bottom_line1));
		ViewStyler.scale(view.findViewById(R.id.bottom_line2));
		ViewStyler.scale(view.findViewById(R.id.bottom_line3));
		ViewStyler.scale(view.findViewById(R.id.bottom_line4));
		ViewStyler.scale(view.findViewById(R.id.bottom_line5));
		ViewStyler.scale(view.findViewById(R.id.bottom_line6));
		ViewStyler.scale(view.findViewById(R.id.ll_blank1));
		ViewStyler.scale(view.findViewById(R.id.ll_blank2));
		
		ViewStyler.scale(view.findViewById(R.id.clear_storage_text));
		ViewStyler.scale(view.findViewById(R.id.storage_empty));
		
		ViewStyler.scale(view.findViewById(R.id.rl_version));
		ViewStyler.scale(view.findViewById(R.id.txt_version));
		ViewStyler.scale(versionNumberText);
		ViewStyler.scale(view.findViewById(R.id.version_arrow));
		ViewStyler.scale(view.findViewById(R.id.bottom_line7));
		// The label gets an empty string when the package version can't be read.
		versionNumberText.setText(getVersionName());
	}

	// ======== BusinessLogic =========
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Listeners are attached only once the views exist, and the cache helper is created before
		// updateCacheSize, which uses it.
		setClickListeners();
		cacheUtils = new CacheUtil();
		updateCacheSize();
		
	}

	// Shows the size of the application cache directory, hidden when it is empty.
	private void updateCacheSize() {
		File cacheDir = hostActivity.getApplication().getCacheDir();
		try {
			Long cacheSize = cacheUtils.getFolderSize(cacheDir);
			// The Long is unboxed for the comparison, so only an exact zero byte count takes this
			// branch.
			if (0 == cacheSize) {
				hasCache = false;
				cacheSizeText = "";
				storageEmptyText.setVisibility(View.GONE);
			} else {
				hasCache = true;
				cacheSizeText = cacheUtils.formatFileSize(cacheSize);
				// A nonzero size whose formatted text is "0K", in any letter case, is treated like
				// an empty cache, so the label is hidden instead of showing a zero.
				if ("0K".equalsIgnoreCase(cacheSizeText)) {
					hasCache = false;
					cacheSizeText = "";
					storageEmptyText.setVisibility(View.GONE);
				} else {
					storageEmptyText.setVisibility(View.VISIBLE);
				}
			}
			storageEmptyText.setText(cacheSizeText);
			Logger.debug("SettingFragmentHD", "CacheDirSize="
					+ cacheSizeText);
		} catch (Exception e) {
			// Any exception stops the update where it occurred and is only printed; fields already
			// set by then keep their new values.
			e.printStackTrace();
		}
	}

	private void setClickListeners() {
		statementConditionsLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {	
				// The throttle check comes first in each listener, so a rejected click does
				// nothing else.
				if (isOperationLimited())
					return;				
				// The key string reaches the web fragment as its FragmentName argument.
				openMobileWeb("SETTING_STATEMENT_CONDITIONS_HD");
			}
		});

		faqsLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				if (isOperationLimited())
					return;
				openMobileWeb("SETTING_FAQS_HD");				
			}
		});

		customerFeedbackLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (isOperationLimited())
					return;				
				openMobileWeb("SETTING_CUSTOMER_FEEDBACK_HD");
			}
		});

		aboutLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (isOperationLimited())
					return;				
				openMobileWeb("SETTING_ABOUT_HD");
			}
		});
		
		versionLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (isOperationLimited())
					return;
				openVersionUpdate("SETTING_VERSION_UPDATE_HD");
			}
		});

		clearStorageLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isOperationLimited())
					return;
				// hasCache reflects the most recent updateCacheSize run; when it is false, the
				// done message appears and nothing is deleted.
				if(hasCache){
					showClearCacheDialog();
				}else {
					showClearDoneToast();
				}
			}
		});
	}
	
	public void showClearCacheDialog() {
		// Builds a confirm dialog from the common layout, wiring its title, content, OK and cancel
		// view ids, with a callback for the buttons.
		CommonConfirmDialog dialog = new CommonConfirmDialog(getActivity(), R.style.FullScreenDialog, R.layout.common_confirm_dialog, 0, R.id.common_confirm_dlg_title, R.id.common_confirm_dlg_content,
				R.id.more_logout_dialog_ok, R.id.more_logout_dialog_cancel, new DialogCallBack() {

					@Override
					public void onClick(int resID) {
						// The callback receives the id of the pressed button; only the OK id leads
						// to clearCache, and any other id is ignored.
						if (resID == R.id.more_logout_dialog_ok)
						{
							clearCache();						
						}
					}
				});
		dialog.setTitle("");
		dialog.setMessage(getResources().getString(R.string.clear_app_date));
		dialog.setPositiveText(getResources().getString(R.string.confirm));
		dialog.setNegativeText(getResources().getString(R.string.common_cancel));
	}
	
	final void clearCache() {		
		// Deletes the application cache directory through CacheUtil, then reports completion
		// through the same message used when there was nothing to clear.
		cacheUtils.deleteFolder(hostActivity.getApplication().getCacheDir());
		showClearDoneToast();	
	}

	private void showClearDoneToast() 
	{
		AutoCloseDialog dialogDon = new AutoCloseDialog(hostActivity);
		dialogDon.showAutoCloseMessage(hostActivity.getResources().getString(R.string.clear_date_done));
		dialogDon.setLinkedDialog(dialogDon);
		dialogDon.showAutoClose(1000);		
		// Hiding the size label is the only change this makes to the settings view, and it happens
		// whether or not anything was deleted.
		storageEmptyText.setVisibility(View.GONE);
	}

	/**
	 * Creates a new MobileWebFragmentHD on each call and hands it off by posting a FragmentEvent;
	 * this method does not show the fragment itself.
	 */
	protected void openMobileWeb(String fragmentName) {
		MobileWebFragmentHD fragment = new MobileWebFragmentHD();
		Bundle args = new Bundle();
		args.putString("FragmentName", fragmentName);
		args.putBoolean("ShowBackButton", true);
        fragment.setArguments(args);
        FragmentEvent fragmentEvent = new FragmentEvent();
        fragmentEvent.setFragment(fragment);
        EventBus.getDefault().post(fragmentEvent);		
	}

	/**
	 * Same hand-off as openMobileWeb, but to a VersionUpdateFragmentHD and without the
	 * ShowBackButton argument.
	 */
	protected void openVersionUpdate(String fragmentName) {
		VersionUpdateFragmentHD fragment = new VersionUpdateFragmentHD();
		Bundle args = new Bundle();
		args.putString("FragmentName", fragmentName);
        fragment.setArguments(args);
        FragmentEvent fragmentEvent = new FragmentEvent();
        fragmentEvent.setFragment(fragment);
        EventBus.getDefault().post(fragmentEvent);
	}
	
	private String getVersionName()
	{
		String version;
		try {
			// Reads the versionName of the app's own package; flags 0 requests no extra package
			// details.
			version = getActivity().getPackageManager().
					getPackageInfo(getActivity().getPackageName(), 0).versionName;
			Logger.debug("HelpFeedBackFragment", "version is : "+version);
			SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy.MM.dd");	
			String buildDate = simpleDateFormat.format(new Date());
			
		} catch (Exception e) {		
			e.printStackTrace();
			// Any failure, such as the package lookup throwing, yields an empty version string
			// instead of an exception.
			version = "";
		}
		return version;
	}
	
	// Returns true when the previous accepted click was less than 2000 ms ago.
	final boolean isOperationLimited()
	{
		boolean bIsLimited = false;
		long currentMs = System.currentTimeMillis();
		// Example: after an accepted click at 10000, a click at 12000 is rejected, because the
		// difference is 2000 and the test is inclusive. That click leaves lastClickTime at 10000,
		// so a click at 12001 is accepted; rejected clicks never extend the window.
		if (currentMs - lastClickTime <= 2000)
		{
			Logger.info("UseeTv", "Operate limit,less than 2000(ms)!");
			bIsLimited = true;
		}
		else
		{
			lastClickTime = currentMs;
		}
		
		return bIsLimited;
	}
}
