/* Stand-in for the HListView horizontal list library (not on Maven Central), written from the app's calls; built on RecyclerView. */
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

/** A view whose children come from an adapter. */
public abstract class AdapterView<T extends Adapter> extends FrameLayout {

    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    protected OnItemClickListener itemClickListener;

    public AdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract T getAdapter();

    public abstract void setAdapter(T adapter);

    public abstract void setSelection(int position);

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public int getCount() {
        T adapter = getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    public Object getItemAtPosition(int position) {
        T adapter = getAdapter();
        return adapter == null || position < 0 ? null : adapter.getItem(position);
    }

    protected boolean performItemClick(View view, int position) {
        if (itemClickListener == null) {
            return false;
        }
        // Only the listener is called here; Android's AdapterView.performItemClick also plays the
        // click sound effect.
        itemClickListener.onItemClick(this, view, position, getAdapter().getItemId(position));
        return true;
    }
}
