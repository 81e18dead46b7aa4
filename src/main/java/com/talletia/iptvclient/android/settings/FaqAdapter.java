/*
 * Binds the FAQ list to a RecyclerView, choosing the row kind from each item's id: 1 gives a title
 * row and 2 a question row whose answer can be shown or hidden. The expanded state lives on the
 * items themselves. Tapping a row's arrow flips that state and asks the RecyclerView to rebind
 * just that position.
 */
package com.talletia.iptvclient.android.settings;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;

import java.util.List;

public class FaqAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private Context context;
    List<SettingItem> items;
    RecyclerView recyclerView;

    class TitleViewHolder
            extends RecyclerView.ViewHolder
    {
        private TextView titleText;

        public TitleViewHolder(View itemView)
        {
            super(itemView);
            titleText = ((TextView) itemView.findViewById(R.id.tv_faq_title));
        }
    }

    class QuestionViewHolder
            extends RecyclerView.ViewHolder
    {
        private TextView questionText;
        ImageView showMoreIcon;
        TextView answerText;

        public QuestionViewHolder(View itemView)
        {
            super(itemView);
            questionText = ((TextView) itemView.findViewById(R.id.tv_faq_question));
            showMoreIcon = ((ImageView) itemView.findViewById(R.id.im_faq_show_more));
            answerText = ((TextView) itemView.findViewById(R.id.tv_faq_answer));
        }
    }

    public FaqAdapter(Context context, List<SettingItem> list, RecyclerView recyclerView)
    {
        this.context = context;
        items = list;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder holder = null;

        View v = null;
        switch (viewType)
        {
            case 1:
                // Inflating against the parent with attachToRoot false gives the row the parent's
                // layout params while leaving it to RecyclerView to add the view.
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq_title, parent, false);
                holder = new TitleViewHolder(v);
                break;
            case 2:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq_question, parent, false);
                holder = new QuestionViewHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        // Both type checks run, but a holder is only ever one of these classes, so at most one
        // branch binds.
        if ((holder instanceof TitleViewHolder)) {
            TitleViewHolder h = (TitleViewHolder)holder;
            h.titleText.setText(items.get(position).getTitle());
        }
        if ((holder instanceof QuestionViewHolder))
        {
            QuestionViewHolder h = (QuestionViewHolder)holder;

            // Question rows take their question text from getUrl and their answer from getSummary.
            h.questionText.setText(items.get(position).getUrl());

            h.answerText.setText(items.get(position).getSummary());
            // A collapsed answer takes up no space.
            h.answerText.setVisibility(items.get(position).isExpanded() ? View.VISIBLE : View.GONE);

            // The icon is set on every bind, like the visibility above, because a recycled holder
            // may still show another row's state.
            h.showMoreIcon.setImageResource(items.get(position).isExpanded() ? R.drawable.arrow_up : R.drawable.arrow_down);

            // toggles the answer of this question
            h.showMoreIcon.setOnClickListener(new View.OnClickListener()
            {

                public void onClick(View v)
                {
                    // Example: the item at position 3 starts collapsed and becomes expanded;
                    // notifyItemChanged(3) then rebinds only that row, showing the answer and the
                    // up arrow.
                    items.get(position).setExpanded(!items.get(position).isExpanded());
                    notifyItemChanged(position);
                }
            });
        }
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // The item's id serves as the view type, so it must match a case in onCreateViewHolder.
        return items.get(position).getId();
    }
}
