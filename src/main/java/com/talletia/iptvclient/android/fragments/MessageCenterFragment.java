/*
 * Shows the messages kept in MessageStore and asks the server for newer ones. onCreate reads the
 * stored list. onCreateView builds the list, registers on the EventBus and calls refreshList
 * before refresh, and each MessageChangedEvent re-reads the store. Taps go to
 * MessageCenterItemClickListener, which relies on the helpers here: openSpecialProgram for web
 * pages, openProgram to resolve a code and pass the answer to MessageCenterQueryCallback, and
 * playTvod followed by playTvodStream for past programmes. Registration lasts from onCreateView to
 * onDestroyView, so events are handled only while the list exists.
 */
package com.talletia.iptvclient.android.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.mes.bean.MessageInfo;
import com.talletia.androidsdk.service.broadband.handler.BroadBandHandlerCallback;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem2;
import com.talletia.iptvclient.android.event.MessageChangedEvent;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.player.PlayerHelper;
import com.talletia.iptvclient.android.player.model.SummaryInfo;
import com.talletia.iptvclient.android.service.MessageStore;
import com.talletia.iptvclient.android.service.MsgQueryManager;
import com.talletia.iptvclient.android.widget.TabChangeListener;
import com.talletia.iptvclient.common.InnerCodeResolver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * The messages pushed to the user, newest first. A tap marks one read and opens what it links
 * to: a web page in the message page, else the movie, series or channel page, or plays a past
 * programme. A long press shows a message's delete button.
 */
public class MessageCenterFragment extends SupportFragment {

    static final String TAG = "MessageCenterFragment";
    static final String CONTENT_MOVIE = "1";
    static final String CONTENT_SERIES = "14";
    static final String CONTENT_TV = "2";
    static final String CONTENT_TVOD = "4";

    final String tag = TAG;
    final String requestTag = TAG;
    MessageStore messageManager;
    List<MessageInfo> messageList;
    MessageAdapter adapter;
    /** The row whose delete button is shown. */
    final RowMenu swipeMenuLayout = new RowMenu();
    UserSession accountManager;
    ProgressDialog progressDialog;
    private View emptyView;

    /** A row's views; a tap on its delete button reaches the listener with the row's position. */
    static final class MessageItemHolder {
        TextView title;
        TextView content;
        TextView time;
        View unread;
        View delete;
        /**
         * Every row holds the adapter's single deleteListener.
         */
        TabChangeListener listener;
    }

    /** Shows one row's delete button at a time. */
    static final class RowMenu {
        private View shown;

        /**
         * Closing first keeps at most one delete button visible; opening the same button again
         * simply shows it again.
         */
        void open(View deleteButton) {
            close();
            shown = deleteButton;
            shown.setVisibility(View.VISIBLE);
        }

        /**
         * The reference is dropped after hiding, so a second close does nothing.
         */
        void close() {
            if (shown != null) {
                shown.setVisibility(View.GONE);
                shown = null;
            }
        }
    }

    final class MessageAdapter extends BaseAdapter {
        /**
         * One listener is shared by every row.
         */
        private final TabChangeListener deleteListener = new MessageDeleteListener(MessageCenterFragment.this);

        @Override
        public int getCount() {
            // messageList is set in onCreate, before the adapter exists, so it is never null here.
            return messageList.size();
        }

        @Override
        public Object getItem(int position) {
            return messageList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View row, ViewGroup parent) {
            MessageItemHolder holder;
            // A new row gets its holder stored as the tag; a recycled row reuses it.
            if (row == null) {
                row = LayoutInflater.from(context).inflate(R.layout.message_center_item, parent, false);
                holder = new MessageItemHolder();
                holder.title = (TextView) row.findViewById(R.id.message_title);
                holder.content = (TextView) row.findViewById(R.id.message_content);
                holder.time = (TextView) row.findViewById(R.id.message_time);
                holder.unread = row.findViewById(R.id.message_unread);
                holder.delete = row.findViewById(R.id.message_delete);
                holder.listener = deleteListener;
                row.setTag(holder);
            } else {
                holder = (MessageItemHolder) row.getTag();
            }
            MessageInfo message = messageList.get(position);
            holder.title.setText(message.title);
            holder.content.setText(message.content);
            String time = message.sendTime;
            // The first 12 characters are split 4-2-2 and 2:2, so "AAAABBCCDDEE" becomes
            // "AAAA-BB-CC DD:EE" and anything after them is dropped. A value that is null or
            // shorter than 12 characters is shown as it is.
            holder.time.setText(time != null && time.length() >= 12 ? time.substring(0, 4) + "-" + time.substring(4, 6) + "-"
                    + time.substring(6, 8) + " " + time.substring(8, 10) + ":" + time.substring(10, 12) : time);
            // INVISIBLE keeps the row layout the same for read and unread messages.
            holder.unread.setVisibility(message.read ? View.INVISIBLE : View.VISIBLE);
            // Each bind hides the delete button, so a recycled row never shows another message's
            // button.
            holder.delete.setVisibility(View.GONE);
            // A new listener is set on each bind so it carries the current position.
            holder.delete.setOnClickListener(new MessageItemClickListener(holder, position));
            return row;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The store is read here so the adapter has a list as soon as it is built.
        messageManager = MessageStore.getInstance(context);
        messageList = messageManager.query();
        accountManager = new UserSession(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.message_center_fragment, container, false);
        ListView list = (ListView) view.findViewById(R.id.message_list);
        emptyView = view.findViewById(R.id.message_empty);
        adapter = new MessageAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener(new MessageCenterItemClickListener(this));
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View row, int position, long id) {
                // Opens this row's delete button; returning true consumes the press, so no tap
                // follows it.
                swipeMenuLayout.open(((MessageItemHolder) row.getTag()).delete);
                return true;
            }
        });
        view.findViewById(R.id.message_refresh).setOnClickListener(new MessageCenterRefreshClickListener(this));
        progressDialog = new ProgressDialog(getActivity());
        EventBus.getDefault().register(this);
        // Shows the stored messages right away, then asks for newer ones.
        refreshList();
        refresh();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView, and closes the progress dialog so it does
        // not outlive the view.
        EventBus.getDefault().unregister(this);
        dismissLoading();
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessagesChanged(MessageChangedEvent event) {
        refreshList();
    }

    /** Asks the server for the messages sent after the newest one kept. */
    final void refresh() {
        // Only messages after the newest kept timestamp are requested.
        new MsgQueryManager(messageManager).queryMsgInfoAfterTimestamp(messageManager.getLastMsgTimestamp());
    }

    /** Shows the kept messages again. */
    final void refreshList() {
        messageList = messageManager.query();
        adapter.notifyDataSetChanged();
        // The empty hint shows only when the store holds no messages.
        emptyView.setVisibility(messageList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** A message that links to a web page. */
    final boolean isSpecialProgram(String code) {
        return code.startsWith("http://") || code.startsWith("https://");
    }

    final void openSpecialProgram(String msgType, String url) {
        MessageDetilWebFragment page = new MessageDetilWebFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("msgtype", msgType);
        page.setArguments(args);
        FragmentEvent event = new FragmentEvent();
        event.setFragment(page);
        EventBus.getDefault().post(event);
    }

    /** Asks the EPG what the code names, then opens it. */
    final void openProgram(final String code) {
        // The callback is built with empty strings around the code; the resolver's int result is
        // turned into a string for it.
        final BroadBandHandlerCallback callback = new MessageCenterQueryCallback(this, "", code, "");
        new InnerCodeResolver().resolve(code, new InnerCodeResolver.OnInnerCodeReturnListener() {
            @Override
            public void onInnerCodeReturn(int resultCode, String message, Map<String, Object> content) {
                callback.onResult(String.valueOf(resultCode), message, content);
            }
        });
    }

    /** Plays a past programme. */
    final void playTvod(ProgramItem2 program) {
        HttpRequest request = new HttpRequest();
        // Sends the session cookie and the programme id as a GET to get_tvodbyid.jsp under the
        // base URL; TvodDataCallback handles the answer.
        request.addHeader("Cookie", ServerConfig.getCookie());
        request.addParam("id", program.getProgramId());
        request.send(ServerConfig.getBaseUrl() + "get_tvodbyid.jsp", "GET", new TvodDataCallback(this, program));
    }

    final void playTvodStream(ProgramItem2 program, String url, String[] urls, String[] definitions, JSONObject tvod, String authId) {
        Bundle args = new Bundle();
        args.putString("URL", url);
        // Pairs definitions and urls by index up to the shorter array. "1" maps to url_sd, "2" to
        // url_sd_h, and anything else to url_hd; empty URLs are skipped. For example, definitions
        // {"1","3"} with urls {"a",""} give only url_sd = "a".
        for (int i = 0; i < definitions.length && i < urls.length; i++) {
            if (!TextUtils.isEmpty(urls[i])) {
                args.putString("1".equals(definitions[i]) ? "url_sd" : "2".equals(definitions[i]) ? "url_sd_h" : "url_hd", urls[i]);
            }
        }
        // An empty authId becomes -1; otherwise it must be a decimal integer, or Integer.parseInt
        // throws NumberFormatException.
        args.putInt("authid", TextUtils.isEmpty(authId) ? -1 : Integer.parseInt(authId));
        args.putString("prevue_name", tvod.optString("prevuename"));
        args.putString("tv_id", tvod.optString("tv_id"));
        SummaryInfo channel = new SummaryInfo();
        channel.setColumnCode(tvod.optString("columncode"));
        channel.setPlayType("1");
        PlayerHelper helper = new PlayerHelper();
        helper.setPlayFlag(false);
        helper.play(channel, args, getActivity());
        // The loading dialog closes only after the player has been asked to play.
        dismissLoading();
    }

    final void dismissLoading() {
        // Safe to call at any time; it dismisses only a dialog that exists and is showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
