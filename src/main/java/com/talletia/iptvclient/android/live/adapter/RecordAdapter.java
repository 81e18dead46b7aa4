/*
 * Binds a list of TokenInfo records to recorded-session cells, each showing the record's token as
 * the title, a start day and an hh:mm:ss length. getView inflates the cell layout only when no
 * view is offered for reuse, styles its views through ViewStyler and stores them in a ViewHolder
 * tag. Reused views take their holder back from the tag. The day and length come from parsing two
 * of the record's string fields as yyyyMMddHHmm timestamps.
 */
package com.talletia.iptvclient.android.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.live.bean.TokenInfo;
import com.talletia.iptvclient.android.live.ui.SquareImageView;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class RecordAdapter extends BaseAdapter
{

    /**
     * The list is kept by reference, not copied. A null list makes the adapter report zero rows.
     */
    private ArrayList<TokenInfo>records = null;

    private Context context = null;

    private LayoutInflater inflater = null;
    public RecordAdapter(ArrayList<TokenInfo>records,Context context)
    {
        super();
        this.records = records;
        this.context = context;
        // Fetched once here so getView can inflate without looking the service up again.
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount()
    {
        return records != null ? records.size() : 0;
    }

    @Override
    public Object getItem(int position)
    {
        return records != null ? records.get(position) : null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        ViewHolder holder = null;

        if(convertView == null)
        {
            holder = new ViewHolder();
            // With a null parent, the layout_ attributes on the XML root are not turned into
            // layout params when the view is inflated.
            convertView = inflater.inflate(R.layout.gv_item_live_records, null);
            holder.cover = (SquareImageView)convertView.findViewById(R.id.iv_background);
            holder.playButton = (Button)convertView.findViewById(R.id.btn_Play);
            holder.title = (TextView)convertView.findViewById(R.id.tv_title);
            holder.duration = (TextView)convertView.findViewById(R.id.tv_duration);
            holder.time = (TextView)convertView.findViewById(R.id.tv_time);

            // Styling runs only on a fresh inflation, so a reused view keeps the styling it got
            // when it was created.
            ViewStyler.apply(convertView.findViewById(R.id.rl_record));
            ViewStyler.apply(holder.cover);
            ViewStyler.apply(holder.playButton);
            ViewStyler.apply(holder.title);
            ViewStyler.apply(holder.duration);
            ViewStyler.apply(holder.time);

            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)convertView.getTag();
        }

        // Both formats use the default locale, and the parse format is minute-precise.
        SimpleDateFormat sdfr = new SimpleDateFormat("yyyyMMddHHmm");
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        
        try
        {
            // The start time is read from getSessionId and the end time from getRoomId. Both must
            // match yyyyMMddHHmm or the catch below runs.
            Date startDate = sdfr.parse(records.get(position).getSessionId());
            Date endDate = sdfr.parse(records.get(position).getRoomId());
            holder.time.setText(dayFormat.format(startDate));
            
           // The difference is in milliseconds; for example, a start of 12:00 and an end of 13:35
           // on the same day gives 5,700,000.
           long diff = endDate.getTime() - startDate.getTime(); 

             
            // Continuing the example, 5,700,000 / 3,600,000 = 1 hour, and the remainder 2,100,000
            // / 60,000 = 35 minutes.
            long hours = diff / 1000 / 60 / 60;
            long diffInMillies = diff % (1000*60*60);
            long minutes = diffInMillies  / 1000 / 60;
            // Since both timestamps are whole minutes, diff % 60,000 is 0, so the seconds part is
            // always 00 and the example prints 01:35:00.
            diffInMillies = diff%(1000*60);
            long seconds = diffInMillies / 1000;
           String result =String.format("%02d", hours)+":"+String.format("%02d", minutes)+":"+String.format("%02d", seconds);
            holder.duration.setText(result);
        }
        catch (ParseException e)
        {
            // If either parse fails, both texts are blanked so a reused cell does not keep the
            // previous record's day and length.
            e.printStackTrace();
            holder.time.setText("");
            holder.duration.setText("");
        }

        // The title is set outside the try, so it still shows when the timestamps cannot be
        // parsed.
        holder.title.setText(records.get(position).getToken());
        
        
        return convertView;

    }

    /**
     * Caches the cell's child views so findViewById runs only once per inflated view.
     */
    class ViewHolder
    {
        private SquareImageView cover;
        private Button playButton;
        private TextView title;
        private TextView duration;
        private TextView time;
      
    }

}
