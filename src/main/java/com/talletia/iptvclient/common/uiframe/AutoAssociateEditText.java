/*
 * An EditText whose constructor keeps the context and prepares a pair of 200 ms scale animations
 * that mirror each other, one growing the view from nothing and one shrinking it back. The other
 * fields, for suggestions, history, layouts, a clear button, a hint and a footer, stay null after
 * construction.
 */
package com.talletia.iptvclient.common.uiframe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Only the two-argument constructor is defined, which is the one used when the view is inflated
 * from XML with attributes.
 */
public class AutoAssociateEditText extends EditText{
    public interface SuggestionSource{
    }

    public interface ItemClickListener{
    }

    private Context context = null;
    private SuggestionSource suggestionSource = null;
    private ItemClickListener itemClickListener = null;
    private RelativeLayout.LayoutParams layoutParams = null;
    private View anchorView = null;
    private ListView suggestionList = null;
    private BaseAdapter suggestionAdapter = null;
    private BaseAdapter historyAdapter = null;
    private RelativeLayout rootLayout = null;
    private LinearLayout contentLayout = null;
    /**
     * Starts false and nothing in the constructor changes it.
     */
    private boolean popupShowing = false;
    private ImageView clearButton = null;
    private TextView hintView = null;
    private LinearLayout dropdownLayout = null;
    private Animation showAnimation = null;
    private Animation hideAnimation = null;
    private LinearLayout footerLayout = null;

    public AutoAssociateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Grow from / shrink to the top centre of the view
        showAnimation = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.0F);
        // Both animations run for 200 ms, so showing and hiding take the same time.
        showAnimation.setDuration(200L);
        // The pivots are fractions of the view's size: on a 400x300 view the pivot is (200, 0).
        hideAnimation = new ScaleAnimation(1.0F, 0.0F, 1.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.0F);
        // The hide animation runs the show scale in reverse, from 1 to 0 on both axes, around the
        // same top-centre pivot.
        hideAnimation.setDuration(200L);
    }
}
