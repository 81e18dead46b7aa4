/*
 * Pull-to-refresh indicator built on MyLoadingLayoutBase. It inflates an arrow, a progress bar, a
 * result icon and texts, and each show...State method sets their visibility and text for one step
 * of a refresh. The pull state shows the arrow upright, release flips it with a rotation,
 * refreshing swaps it for the progress bar, and success or failure shows a result icon with its
 * message; resetState returns to the pull look. Texts and animations are prepared once in the
 * constructors, and setHeight and setWidth resize the view through its layout params.
 */
package com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

public class RefreshListLoading extends MyLoadingLayoutBase
{
    
    private RelativeLayout contentLayout;
    private View leftLayout;
    private ImageView iconImage;
    private ProgressBar progressBar;
    private ImageView refreshImage;
    private TextView refreshText;
    private TextView smallText;
    private ImageView resultImage;
    
    /**
     * Both rotate the arrow 180 degrees about its centre in 100 ms, and fillAfter keeps the end
     * angle until clearAnimation resets it.
     */
    private RotateAnimation pullAnimation, releaseAnimation;
    
    /**
     * Loaded once from string resources in initViews and reused by every state change.
     */
    private CharSequence pullText, releaseText, refreshingText, successText, failText;
    
    /**
     * Both constructors run the same setup; initViews runs first and ends in resetState, which
     * uses no animation.
     */
    public RefreshListLoading(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews(context);
        initAnimations();
    }
    
    public RefreshListLoading(Context context)
    {
        super(context);
        initViews(context);
        initAnimations();
    }
    
    /**
     * init rotate animations
     */
    private void initAnimations()
    {
        // Turns the arrow from 0 to -180 degrees, the flip shown when releasing will refresh.
        pullAnimation = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        pullAnimation.setInterpolator(new LinearInterpolator());
        pullAnimation.setDuration(100);
        pullAnimation.setFillAfter(true);
        
        // The reverse turn, from -180 back to 0.
        releaseAnimation = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        releaseAnimation.setInterpolator(new LinearInterpolator());
        releaseAnimation.setDuration(100);
        releaseAnimation.setFillAfter(true);
        
    }
    
    /**
     * init view
     */
    private void initViews(final Context context)
    {
        pullText = context.getString(R.string.refresh_list_loading_pull_from_start);
        refreshingText = context.getString(R.string.refresh_list_loading_refreshing_from_start);
        releaseText = context.getString(R.string.refresh_list_loading_releaseToRefresh);
        failText = context.getString(R.string.refresh_fail);
        successText = context.getString(R.string.refresh_suc);
        // Inflating with this as root attaches the layout's views to this view, so the
        // findViewById lookups below must come after it.
        LayoutInflater.from(context).inflate(R.layout.refresh_list_loading, this);
        contentLayout = (RelativeLayout)findViewById(R.id.refresh_list_loading_content);
        leftLayout = findViewById(R.id.left_ly);
        iconImage = (ImageView)findViewById(R.id.img_icon);
        progressBar = (ProgressBar)findViewById(R.id.refresh_list_loading_progress);
        refreshImage = (ImageView)findViewById(R.id.refresh_image);
        resultImage = (ImageView)findViewById(R.id.result_img);
        refreshText = (TextView)findViewById(R.id.refresh_text);
        smallText = (TextView)findViewById(R.id.small_txt);
        ViewStyler.style(iconImage);
        ViewStyler.style(contentLayout);
        ViewStyler.style(progressBar);
        ViewStyler.style(refreshImage);
        ViewStyler.style(resultImage);
        ViewStyler.style(refreshText);
        ViewStyler.style(smallText);
        refreshImage.setVisibility(View.VISIBLE);
        // Starts in the pull look, with the arrow upright and the progress bar and result icon
        // hidden.
        resetState();
        
    }
    
    @Override
    public int getContentHeight()
    {
        // Measured height of the inner layout, which is 0 before the first layout pass.
        return contentLayout.getHeight();
    }
    
    @Override
    public int getTriggerSize()
    {
        // The dimension resource converted to whole pixels for the current screen density.
        return getResources().getDimensionPixelSize(R.dimen.pull_to_refresh_trigger_size);
    }
    
    @Override
    public void onPull(int scrollY)
    {
    }
    
    @Override
    public void showPullState()
    {
        refreshImage.setVisibility(View.VISIBLE);
        // Clearing the animation drops the held flip, so the arrow is upright again.
        refreshImage.clearAnimation();
        refreshText.setVisibility(View.VISIBLE);
        refreshText.setText(pullText);
        smallText.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        resultImage.setVisibility(View.GONE);
    }
    
    @Override
    public void showFailState()
    {
        refreshImage.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        // Shows the failure image resource with failText.
        resultImage.setImageResource(R.drawable.shibai);
        resultImage.setVisibility(View.VISIBLE);
        refreshText.setVisibility(View.VISIBLE);
        refreshText.setText(failText);
        smallText.setVisibility(View.GONE);
    }
    
    @Override
    public void showSuccessState()
    {
        refreshImage.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        resultImage.setImageResource(R.drawable.right);
        resultImage.setVisibility(View.VISIBLE);
        refreshText.setVisibility(View.VISIBLE);
        refreshText.setText(successText);
        smallText.setVisibility(View.GONE);
    }
    
    @Override
    public void showRefreshingState()
    {
        // refreshText's visibility is left as the earlier state set it; only its text changes
        // here.
        refreshImage.clearAnimation();
        refreshImage.setVisibility(View.GONE);
        resultImage.setVisibility(View.GONE);
        refreshText.setText(refreshingText);
        smallText.setVisibility(View.GONE);
        leftLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void showReleaseState()
    {
        refreshImage.clearAnimation();
        // Clearing first restarts the flip from 0 each time the release state is shown; the
        // progress bar and result icon are left as they were.
        refreshImage.startAnimation(pullAnimation);
        refreshText.setVisibility(View.VISIBLE);
        refreshText.setText(releaseText);
        smallText.setVisibility(View.GONE);
    }
    
    @Override
    public void resetState()
    {
        // Unlike showPullState, this also shows leftLayout and leaves smallText's visibility as it
        // was.
        refreshImage.setVisibility(View.VISIBLE);
        leftLayout.setVisibility(View.VISIBLE);
        refreshImage.clearAnimation();
        refreshText.setVisibility(View.VISIBLE);
        refreshText.setText(pullText);
        progressBar.setVisibility(View.GONE);
        resultImage.setVisibility(View.GONE);
    }
    
    @Override
    public void setHeight(final int height)
    {
        // getLayoutParams() must be non-null, so the view needs layout params (for example from
        // being added to a parent) before this is called.
        getLayoutParams().height = height;
        requestLayout();
    }
    
    @Override
    public void setWidth(final int width)
    {
        getLayoutParams().width = width;
        requestLayout();
    }
    
}
