/*
 * Toggles one FAQ row between expanded and collapsed when it is clicked. The answer visibility and
 * arrow icon on the held view holder change at once. A NotifyItemRunnable is then posted so the
 * RecyclerView rebinds that row on a later pass of the message loop.
 */
package com.talletia.iptvclient.android.settings;

import android.view.View;

import com.iptvclient.android.fastway.R;

class ExpandToggleListener implements View.OnClickListener{
    final FaqAdapter adapter;
    final int position;
    final FaqAdapter.QuestionViewHolder holder;

    ExpandToggleListener(FaqAdapter faqAdapter, int itemPosition, FaqAdapter.QuestionViewHolder viewHolder)
    {
        adapter = faqAdapter;
        position = itemPosition;
        holder = viewHolder;
    }

    @Override
    public void onClick(View view)
    {
        // XOR with true negates the flag. The model is updated first so the two view updates below
        // read the new state.
        adapter.items.get(position).setExpanded(adapter.items.get(position).isExpanded() ^ true);
        holder.answerText.setVisibility(adapter.items.get(position).isExpanded() ? View.VISIBLE : View.GONE);
        holder.showMoreIcon.setImageResource(adapter.items.get(position).isExpanded() ? R.drawable.arrow_up : R.drawable.arrow_down);
        // The notify runs through postDelayed instead of directly, so it happens after this click
        // handler has returned.
        adapter.recyclerView.postDelayed(new NotifyItemRunnable(this), 1L);
    }
}
