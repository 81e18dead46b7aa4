/*
 * List adapter that turns a list of chat message objects into row views, choosing left or right
 * layouts by direction and text or share layouts by content. Each getView call builds a new holder
 * and inflates a layout for type 0. It then decides from the gap to the previous message whether
 * to show a time header, and sets status icons and click handlers for direction-1 rows. The small
 * listener classes read the shared listener field at event time and forward each action to
 * MessageActionListener. Static helpers parse and reformat date strings and label messages from
 * today or yesterday.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class MessageGroupChatAdapter extends BaseAdapter {

	private static final String tag = MessageGroupChatAdapter.class.getSimpleName().toString();
	private Context context;
	private LayoutInflater inflater;
	/**
	 * The constructor replaces this with the caller's list by reference, so items the caller adds
	 * appear after notifyDataSetChanged.
	 */
	public List<MessageGroupChatDTO> messages = new ArrayList<MessageGroupChatDTO>();
	/**
	 * Shared by all rows; each status-1 row overwrites it with the drawable it loads and starts.
	 */
	private AnimationDrawable animation;
	private int position = 0;
    private ArrayList<String> selectedList = new ArrayList<String>();
	private Bitmap avatar;
	private SimpleDateFormat dateFormat;
	/**
	 * Static, so one value is shared by every adapter instance; it starts at -1.
	 */
	public static int selectedPosition = -1;
	private Handler handler;


	/**
	 * Leaves context, inflater and handler null and the message list empty.
	 */
	public MessageGroupChatAdapter() {
		
	}
	
	/**
	 * Builds the inflater from the given context and keeps the caller's list and handler.
	 */
	public MessageGroupChatAdapter(Context context, List<MessageGroupChatDTO> messages, Handler handler) {
		this.context = context;
		this.messages = messages;
		this.inflater = LayoutInflater.from(context);
		this.handler = handler;
	}
	
	
	/**
	 * Row callbacks; the listener classes in this package call them with the message of the row
	 * that was touched.
	 */
	public interface MessageActionListener {
		
		public void onItemLongClick(MessageGroupChatDTO message);
		public void onItemClick(MessageGroupChatDTO message);
		public void onResendClick(MessageGroupChatDTO message);
		public void onContinueClick(MessageGroupChatDTO message);
	}
	
	/**
	 * Package-private so the listener classes can read it; it may be null, and each of them checks
	 * for that.
	 */
	MessageActionListener listener;
	
	public void setListener(MessageActionListener listener) {
		this.listener = listener;
	}
	
	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids follow positions, so they shift whenever items are inserted before a row.
		return position;
	}
	
	/**
	 * Views found in one row; any of them stays null when the chosen layout has no view with that
	 * id.
	 */
	public static class MessageViewHolder{
		TextView timeText;
		TextView contentText;
		RelativeLayout timeLayout;
		RelativeLayout messageLayout;
		ImageView photoView;
		ImageView statusIcon;
		RelativeLayout statusLayout;
		RelativeLayout itemLayout;
		TextView nameText;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new holder is made on every call, and type-0 rows get a fresh inflate, so recycled
		// views are not reused for them.
		MessageViewHolder holder = new MessageViewHolder();
		// Made on each call with the default locale; it parses this row's time and the previous
		// row's time in this exact pattern.
		dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		try {
			final MessageGroupChatDTO message = this.messages.get(position);
			
			// Direction 0 uses the group-chat left layouts and also finds the sender name view;
			// any other direction uses right layouts with no name view.
			if (message.getDirection() == 0) {
				// Only type 0 inflates here; for any other type convertView stays as it was passed
				// in, whether a recycled row or null.
				if (message.getType() == 0) {
					// Share layouts do not bind contentText, so it stays null for share rows and
					// the text step further down skips them.
					if (isShareMessage(message.getContent(), MessagePatterns.SHARE)) {
						convertView = inflater.inflate(R.layout.message_groupchat_list_item_share_left, null);
					} else {
						convertView = inflater.inflate(R.layout.message_groupchat_list_item_text_left, null);
						holder.contentText = (TextView) convertView.findViewById(R.id.tv_content);
						
					}
				}
					
				holder.photoView = (ImageView) convertView.findViewById(R.id.iv_photo);
				holder.nameText = (TextView) convertView.findViewById(R.id.tv_message_name);
				if(holder.photoView != null && avatar != null) {
					holder.photoView.setImageBitmap(avatar);
				}
			} else {
				if (message.getType() == 0) {
					if (isShareMessage(message.getContent(), MessagePatterns.SHARE)) {
						convertView = inflater.inflate(R.layout.message_list_item_share_right, null);
					} else {
						convertView = inflater.inflate(R.layout.message_list_item_text_right, null);
						holder.contentText = (TextView) convertView.findViewById(R.id.tv_content);
						
					}
				}
					
				holder.photoView = (ImageView) convertView.findViewById(R.id.iv_photo);
				if(holder.photoView != null && avatar != null) {
					holder.photoView.setImageBitmap(avatar);
				}
			}

			// These ids are looked up on every row, whichever layout was chosen.
			holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_message_list_item);
			holder.timeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_message_time);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_message_time);
			holder.messageLayout = (RelativeLayout) convertView.findViewById(R.id.rl_message);
			holder.statusIcon = (ImageView) convertView.findViewById(R.id.iv_message_status);
			holder.statusLayout = (RelativeLayout) convertView.findViewById(R.id.rl_message_status);
			// The holder is stored as the tag, but each call builds a new one instead of reading
			// it back.
			convertView.setTag(holder);
			
			Date nowDate =null;
			try {
				// An unparsable time leaves nowDate null, so nowTime is 0 and the gap below stays
				// 0.
				nowDate = dateFormat.parse(message.getTime());
			} catch (ParseException e) {}
			final long nowTime = null == nowDate ? 0 : nowDate.getTime(); 
			long lastTime = 0l;
			long different = 0;
			
			Date lastDate = null;
			// The gap is the absolute difference from the previous message; for example 10:00:00
			// and 09:58:00 give 120000 ms in either order.
			if (position > 0) { 
				MessageGroupChatDTO lastMessage = this.messages.get(position-1);
				try {
					lastDate = dateFormat.parse(lastMessage.getTime());
					if (null != nowDate && null != lastDate) {
						lastTime = lastDate.getTime();
						different = nowTime - lastTime;
						if (different < 0) {
							different = lastTime - nowTime;
						}
					}
					
				} catch (ParseException e) {}

			}
			
			// The first row always gets a time header; if formatting fails, the exception is
			// swallowed and the text is left unchanged.
			if (0 == position) {
				try {
					holder.timeText.setText(formatMessageTime(message.getTime(), "yyyy-MM-dd HH:mm:ss"));
				} catch (Exception e) {
				}
			} else {
				// If the time difference between the message and the front is more than five minutes
				if (different > 5 * 60 * 1000) {
					try {
						holder.timeText.setText(formatMessageTime(message.getTime(), "yyyy-MM-dd HH:mm:ss"));
					} catch (Exception e) {
					}
				} else {
					// Gaps of five minutes or less hide the whole header, and so does a gap of 0
					// from an unparsable time; for example 10:00:00 after 09:56:30 is 210000 ms,
					// under 300000, so it is hidden.
					holder.timeLayout.setVisibility(View.GONE);
				}
			}
			
			// A name is set only on left rows, because right layouts leave nameText null.
			if(!TextUtils.isEmpty(message.getSenderName()) && holder.nameText != null) {
				holder.nameText.setText(message.getSenderName());
			}
			
			// Types 200 and up skip emoji parsing and status icons; they get a long press on the
			// bubble and a row click through MessageClickListener.
			if (200 <= message.getType()) {
				final String greeting = getGreeting(message.getType(), message.getContent());
				if (null != holder.contentText) {
					holder.contentText.setText(greeting);
				}
				
				holder.messageLayout.setOnLongClickListener(new MessageLongClickListener(this, message));
		        
				convertView.setOnClickListener(new MessageClickListener(this, message));
				
			} else {
				
				/**
				 * 如果是文字,则进行表情的解析成图片显示
				 */
				if (message.getType() == 0 && !isShareMessage(message.getContent(), MessagePatterns.SHARE)) {
					 // Blank text is shown as it is; any other text goes through EmojiManager's
					 // face replacement.
					 if (message.getContent().trim().length() == 0) {
						 if(null != holder.contentText){
							 holder.contentText.setText(message.getContent());
						 }
					 } else if (message.getContent().trim().length() < 12) {
						// Text under 12 characters after trimming gets one leading and two
						// trailing spaces before replacement, so "hi" becomes " hi  ".
						holder.contentText.setText(EmojiManager.getInstance().replaceWithFaces((CharSequence) (" "+message.getContent()+"  ")));
					 } else {
						holder.contentText.setText(EmojiManager.getInstance().replaceWithFaces((CharSequence) message.getContent()));
					 }
				}
				
				// Status icons are handled only for direction 1; each status lists the types it
				// applies to, and other types keep the icon as inflated.
				if (1 == message.getDirection()) {
					// Statuses 0, 4 and 5 hide the icon but keep its space, because INVISIBLE is
					// used rather than GONE.
					if (0 == message.getStatus()) {
						if (0 == message.getType() 
								|| 1 == message.getType() 
								|| 3 == message.getType() 
								|| 2 == message.getType() 
								|| 6 == message.getType() 
								|| 5 == message.getType() 
								|| 4 == message.getType()
								|| 9 == message.getType()) {
							holder.statusIcon.setVisibility(View.INVISIBLE);
						}
					} else if (1 == message.getStatus()) {
						// Status 1 loads the animation drawable, shows it and starts it, but only
						// for types 0, 1, 5 and 9.
						if (0 == message.getType()
								|| 1 == message.getType() 
								|| 5 == message.getType() 
								|| 9 == message.getType()) {
							animation = (AnimationDrawable) context.getResources().getDrawable(R.drawable.message_animation);
							holder.statusIcon.setImageDrawable(animation);
							animation.start();
							holder.statusIcon.setVisibility(View.VISIBLE);
						}
					} else if (2 == message.getStatus()) {
						// Status 2 gives types 0 to 6 a warning bubble background and a fail icon;
						// type 9 gets only the icon.
						if (0 == message.getType()
								|| 1 == message.getType() 
								|| 3 == message.getType() 
								|| 2 == message.getType() 
								|| 6 == message.getType() 
								|| 5 == message.getType()
								|| 4 == message.getType()) {
							holder.messageLayout.setBackgroundResource(R.drawable.msg_common_bg_dialog_warning);
							holder.statusIcon.setImageResource(R.drawable.msg_common_icon_tip_fail_operate);
							holder.statusIcon.setVisibility(View.VISIBLE);
						} else if (9 == message.getType()) {
							holder.statusIcon.setImageResource(R.drawable.msg_common_icon_tip_fail_operate);
							holder.statusIcon.setVisibility(View.VISIBLE);
						}
					} else if (4 == message.getStatus()) {
						if (0 == message.getType()
								|| 1 == message.getType() 
								|| 3 == message.getType() 
								|| 2 == message.getType() 
								|| 6 == message.getType() 
								|| 5 == message.getType() 
								|| 4 == message.getType()
								|| 9 == message.getType()) {
							holder.statusIcon.setVisibility(View.INVISIBLE);
						}
					} else if(5 == message.getStatus()){
						if (0 == message.getType()
								|| 1 == message.getType()
								|| 3 == message.getType() 
								|| 2 == message.getType() 
								|| 6 == message.getType() 
								|| 5 == message.getType()
								|| 4 == message.getType()
								|| 9 == message.getType()) {
							holder.statusIcon.setVisibility(View.INVISIBLE);
						}
					} else if(6 == message.getStatus()){
						if (0 == message.getType()
								|| 1 == message.getType()
								|| 3 == message.getType() 
								|| 2 == message.getType() 
								|| 6 == message.getType()
								|| 5 == message.getType()
								|| 4 == message.getType()
								|| 9 == message.getType()) {
							
							// Status 6 shows the continue icon for every type listed.
							holder.statusIcon.setImageResource(R.drawable.msg_common_icon_tip_continue_operate);
							holder.statusIcon.setVisibility(View.VISIBLE);
						}
					}
				}
				
				// The last row gets 40 px of bottom padding, since setPadding takes pixels.
				if (this.getCount() == (position + 1)) {
					holder.itemLayout.setPadding(0, 0, 0, 40);
				}
				
				// Only status-2 and status-6 rows get a status-area click handler, which pairs
				// with the fail and continue icons set above.
				if (1 == message.getDirection()) {
					if (2 == message.getStatus()) {
						View.OnClickListener statusBtnResend = new ResendClickListener(this, message);
		                holder.statusLayout.setOnClickListener(statusBtnResend);
					}else if (6 == message.getStatus()) {
						View.OnClickListener statusBtnContinue = new ContinueClickListener(this, message);
		                holder.statusLayout.setOnClickListener(statusBtnContinue);
					}
					
				}
				
				// For types below 200 the long press and the click cover the whole row.
				convertView.setOnLongClickListener(new MessageLongPressListener(this, message));
		        
				convertView.setOnClickListener(new MessageItemClickListener(this, message));
			}
		} catch (RuntimeException e) {}
		
		return convertView;
	}

	/**
	 * Returns the same text for every type and body.
	 */
	private String getGreeting(int type,String body) {
        return "hello";
	}
	
	/**
	 * Formats the time in the locale's short time format and, unless the time falls today, adds
	 * the locale date or the yesterday label in front; it throws IllegalArgumentException when
	 * either argument is empty.
	 */
	public String formatMessageTime(String time, String format) throws Exception {
		if (TextUtils.isEmpty(time) || TextUtils.isEmpty(format)) {
			throw new IllegalArgumentException("time or format is empty string error");
		}
		// Different regions, display formats are not the same date
		DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
		DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
		Date date = parseDate(time, format);
		String timeStr = timeFormat.format(date);
		// isToday and isYesterday parse the string again with the given format, so a bad string
		// throws out of here, and the caller in getView catches it.
		if (!isToday(time, format)) {
			String dateStr;
			if (isYesterday(time, format)) {
				dateStr = "yestorday";
			} else {
				dateStr = dateFormat.format(date);
			}
			
			timeStr = dateStr + " " + timeStr;
		}
		return timeStr;
	}
	
	
	/**
	 * Returns null for null or empty input instead of throwing; the parser uses Locale.ENGLISH, so
	 * the device language does not change how the text is read.
	 */
	public static Date parseDate(String strDateTime, String format)
			throws ParseException {
		Date dateTime = null;
		if (null != strDateTime && !strDateTime.equals("") && null != format
				&& !format.equals("")) {
			SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
			dateTime = sdf.parse(strDateTime);
		}
		return dateTime;

	}
	

	/**
	 * Compares the yyyy-MM-dd strings for now and for the given time; an empty time formats to an
	 * empty string, so the result is false.
	 */
	public static boolean isToday(String dateTime, String dateTimeFormat)
			throws Exception {
		boolean flag = false;
		String today = formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd");
		String date = formatDateString(dateTime, dateTimeFormat, "yyyy-MM-dd");
		if (today.equals(date)) {
			flag = true;
		}
		return flag;
	}
	
	public static String formatDate(Date dateTime, String format) {
		String date;
		SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
		date = sdf.format(dateTime);
		return date;
	}
	
	/**
	 * Returns an empty string when any argument is null or blank; otherwise it parses with the old
	 * pattern and formats with the new one.
	 */
	public static String formatDateString(String strDateTime,
			String oldDateTimeFormat, String newDateTimeFormat)
			throws ParseException {
		String newDateTime = "";
		if (null != strDateTime && !strDateTime.trim().equals("")
				&& null != oldDateTimeFormat && !oldDateTimeFormat.equals("")
				&& null != newDateTimeFormat && !newDateTimeFormat.equals("")) {
			SimpleDateFormat sdf = new SimpleDateFormat(oldDateTimeFormat,
					Locale.ENGLISH);
			Date date = sdf.parse(strDateTime);
			newDateTime = formatDate(date, newDateTimeFormat);
		}
		return newDateTime;
	}
	
	/**
	 * Takes now minus 86400000 ms (24 hours) and compares day strings; at 00:30, for example, this
	 * checks the previous calendar date.
	 */
	public static boolean isYesterday(String dateTime, String dateTimeFormat)
			throws Exception {
		boolean flag = false;
		Date dateTemp = Calendar.getInstance().getTime();
		long time = dateTemp.getTime();
		time -= 86400000;
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(time);
		dateTemp = cal.getTime();
		String yesterday = formatDate(dateTemp, "yyyy-MM-dd");
		String date = formatDateString(dateTime, dateTimeFormat, "yyyy-MM-dd");
		if (yesterday.equals(date)) {
			flag = true;
		}
		return flag;
	}
	
	/**
	 * Returns true only for text that splits on single spaces into exactly three parts whose
	 * second and third parts each contain a pattern match; "a b c" tests "b" and "c", while a
	 * double space adds an empty part and fails the count.
	 */
	public boolean isShareMessage(String message, Pattern pattern) {
		if (!TextUtils.isEmpty(message)) {
			String[] messageSplit = message.split(" ");
			if (messageSplit.length == 3 && pattern.matcher(messageSplit[1]).find() && pattern.matcher(messageSplit[2]).find()) {
				return true;
			}
		}
		
		return false;
	}
}
