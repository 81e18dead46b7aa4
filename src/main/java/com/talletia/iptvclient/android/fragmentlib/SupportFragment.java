package com.talletia.iptvclient.android.fragmentlib;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

import com.talletia.iptvclient.android.fragmentlib.anim.DefaultHorizontalAnimator;
import com.talletia.iptvclient.android.fragmentlib.anim.FragmentAnimator;
import com.talletia.iptvclient.android.fragmentlib.helper.AnimationEndListener;
import com.talletia.iptvclient.android.fragmentlib.helper.FragmentAnimationSet;
import com.talletia.iptvclient.android.fragmentlib.helper.ViewDetachCallback;

import java.util.List;

/**
 * Base of the app's pages. A page is started on top of another with start/startFragment, which
 * hides the starter and puts the move on the back stack; pop/goBack/finishFragment go back.
 * The argument "showBack" (or the host setting showBackButton) tells a tab page opened as a
 * sub-page to show its back button; titleOwner, headerConfig and hostContext carry the same flag
 * for the pages that build their header from it.
 */
public class SupportFragment extends Fragment {

    public static final String ARG_SHOW_BACK = "showBack";

    public FragmentActivity activity;
    public FragmentActivity hostActivity;
    public FragmentActivity mActivity;
    public Context context;
    public boolean showBackButton;
    protected boolean titleOwner;
    protected boolean headerConfig;
    protected boolean hostContext;
    public InputMethodManager inputManager;

    private FragmentAnimationSet animationSet;
    private Bundle savedState;
    private boolean entered;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        if (ctx instanceof FragmentActivity) {
            activity = (FragmentActivity) ctx;
            hostActivity = activity;
            mActivity = activity;
        }
        context = ctx;
        inputManager = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        Bundle args = getArguments();
        if (args != null && args.getBoolean(ARG_SHOW_BACK)) {
            showBackButton = true;
        }
        titleOwner = showBackButton;
        headerConfig = showBackButton;
        hostContext = showBackButton;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
        animationSet = new FragmentAnimationSet(getContext(), onCreateFragmentAnimator());
    }

    /** The animations of this page's moves; pages override it for another style. */
    protected FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (animationSet == null) {
            return null;
        }
        Animation animation;
        if (enter) {
            // A page shown again after the one above it was popped takes the pop-enter animation.
            animation = entered ? animationSet.popEnterAnimation : animationSet.enterAnimation;
            entered = true;
        } else {
            animation = isRemoving() ? animationSet.popExitAnimation : animationSet.exitAnimation;
        }
        if (enter && animation != null) {
            animation.setAnimationListener(new AnimationEndListener(this));
        }
        return animation;
    }

    /** Called when the enter animation ends: the page's state is restored after it. */
    public void completeAnimation() {
        handler.post(new FragmentRestoreRunnable(this, savedState));
    }

    /** Runs after the enter animation with the state saved before; pages override it. */
    public void restoreFragmentState(Bundle state) {
    }

    /** Runs the action once the page's current transaction has finished. */
    public void enqueueAction(final ViewDetachCallback action) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                action.detach();
            }
        });
    }

    private FragmentTransactor transactor() {
        return new FragmentTransactor(getFragmentManager());
    }

    private FragmentTransactor childTransactor() {
        return new FragmentTransactor(getChildFragmentManager());
    }

    /** Shows fragment in this page's place; back returns here. */
    public void start(SupportFragment fragment) {
        transactor().start(this, getId(), fragment);
    }

    public void startFragment(SupportFragment fragment) {
        start(fragment);
    }

    public void addChildFragment(int containerId, SupportFragment fragment) {
        childTransactor().loadRoot(containerId, fragment);
    }

    public void loadRootFragment(int containerId, SupportFragment fragment) {
        childTransactor().loadRoot(containerId, fragment);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, List<? extends Fragment> fragments) {
        childTransactor().loadMultipleRoot(containerId, showPosition, fragments);
    }

    /** Goes back to the page of the given class; with inclusive that page goes too. */
    public void loadRootFragment(Class<?> target, boolean inclusive) {
        transactor().popTo(target, inclusive);
    }

    public void showHideFragment(SupportFragment show, SupportFragment hide) {
        childTransactor().showHide(show, hide);
    }

    /** Looks among this page's children first, then among its siblings. */
    public <T extends Fragment> T findFragment(Class<T> type) {
        T found = childTransactor().find(type);
        return found != null ? found : transactor().find(type);
    }

    public void pop() {
        hideSoftInput();
        if (getFragmentManager() != null) {
            transactor().pop(this);
        }
    }

    public void goBack() {
        pop();
    }

    public void finishFragment() {
        pop();
    }

    /**
     * Back key: true when the page handled it itself. Pages answer under one of several names
     * (onBackPressedSupport, onBackPressed, handleBackPressed, handlesBackPress,
     * shouldInterceptBack); each is asked in turn.
     */
    public boolean handleBack() {
        return onBackPressedSupport() || onBackPressed() || handleBackPressed() || handlesBackPress()
                || shouldInterceptBack();
    }

    public boolean onBackPressedSupport() {
        return false;
    }

    public boolean onBackPressed() {
        return false;
    }

    public boolean handleBackPressed() {
        return false;
    }

    public boolean handlesBackPress() {
        return false;
    }

    public boolean shouldInterceptBack() {
        return false;
    }

    public void hideSoftInput() {
        View view = getView();
        if (view != null && inputManager != null) {
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showSoftInput(View view) {
        if (view != null) {
            view.requestFocus();
            handler.postDelayed(new SoftInputRunnable(this, view), 200);
        }
    }
}
