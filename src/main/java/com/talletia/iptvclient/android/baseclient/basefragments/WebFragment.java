package com.talletia.iptvclient.android.baseclient.basefragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.web.WebController;

/**
 * WebFragment 内嵌页面
 */

public class WebFragment extends BaseFragment implements WebController.Listener {

	private WebController mController = null;

	private ReloadListener reloadListener;

	private EventListener eventListener;
	private CompleteListener completeListener;
	private JsCallListener jsCallListener;

	private Context context = null;

	private String url;

	private String path = "";

	public WebFragment() {
	}

	/**
	 * 设置js交互监听器
	 * 
	 * @param jsCallListener
	 *            监听器
	 */
	public void setJsCallListener(JsCallListener jsCallListener) {
		this.jsCallListener = jsCallListener;
	}

	/**
	 * 设置页面加载完成监听器
	 * 
	 * @param completeListener
	 *            监听器
	 */
	public void setCompleteListener(CompleteListener completeListener) {
		this.completeListener = completeListener;
	}

	/**
	 * 设置刷新监听器
	 * 
	 * @param reloadListener
	 *            特定监听器
	 */
	public void setReloadListener(ReloadListener reloadListener) {
		this.reloadListener = reloadListener;
	}

	/**
	 * 设置页面事件监听器
	 * 
	 * @param eventListener
	 *            监听器
	 */
	public void setEventListener(EventListener eventListener) {
		this.eventListener = eventListener;
	}

	/**
	 * 重新加载页面
	 */
	public void reloadPage() {
		// Does nothing until onCreateView has built a controller with a WebView.
		if (mController != null && mController.webView != null) {

			// When a path is set, a new WebController replaces the current one, takes over its
			// WebView and loads url and path in it, instead of reloading the current page.
			if (!TextUtils.isEmpty(path)) {
				WebView webView = mController.webView;
				mController = new WebController(context, url, path, this);
				mController.webView = webView;
				mController.load();
			} else {
				mController.webView.reload();
			}
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// Overwrites any context given through setContext. onCreateView builds the controller with
		// this value.
		this.context = context;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 设置页面地址
	 * 
	 * @param url
	 *            地址
	 */
	public void setUrl(String url) {

		this.url = url;
	}

	/**
	 * 设置context
	 * 
	 * @param context
	 *            context
	 */
	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * 设置地址
	 * 
	 * @param path
	 *            页面地址
	 */
	public void setPath(String path) {
		this.path = path;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

		// Relies on onCreateView, which runs earlier in the fragment lifecycle, having created
		// mController.
		mController.load();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The controller is built only once and is reused when the view is recreated. A non-empty
		// path selects the constructor that takes a path.
		if (null == mController) {

			if (!TextUtils.isEmpty(path)) {
				mController = new WebController(context, url, path, this);
			} else {
				mController = new WebController(context, url, this);
			}
		}

		View view = mController.createView(inflater, container);

		Logger.warn("WebFragment", url);

		return view;
	}

	@Override
	public void notifyReload() {
		if (reloadListener != null) {
			reloadListener.onReload();
		}
	}

	@Override
	public void onJsCall(String id, String data) {
		// Empty data is not forwarded, and nothing is forwarded while no jsCallListener is set.
		if (!StringUtils.isEmpty(data) && jsCallListener != null) {
			jsCallListener.onJsCall(id, data);
		}

		if (context != null) {
		}
	}

	@Override
	public void onPageFinished() {
		// Nothing is notified while no completeListener is set.
		if (completeListener != null) {
			completeListener.onComplete();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Logger.debug("WebFragment", "WebFragment  onDestroyView");
		// Clears history and cache before destroying the controller. clearCache(true) also removes
		// disk files.
		if (mController != null && mController.webView != null) {
			mController.webView.clearHistory();
			mController.webView.clearCache(true);
			mController.destroy();
		}
	}

	@Override
	public void onEvent(String key1, String key2, String key3, String key4) {
		if (eventListener != null) {
			eventListener.onEvent(key1, key2, key3, key4);
		}
	}

	/** UI刷新监听接口 */
	public interface ReloadListener {
		/** 页面刷新时,通知刷新特定内容 */
		void onReload();
	}

	/** 页面事件接口 */
	public interface EventListener {
		/** 页面事件回调 */
		void onEvent(String key1, String key2, String key3, String key4);
	}

	/** js交互监听接口 */
	public interface JsCallListener {
		/** js交互监听回调 */
		void onJsCall(String id, String data);
	}

	/** 页面加载完成监听接口 */
	public interface CompleteListener {
		/** 页面加载完成监听回调 */
		void onComplete();
	}
}
