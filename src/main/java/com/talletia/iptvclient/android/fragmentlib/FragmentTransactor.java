package com.talletia.iptvclient.android.fragmentlib;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

/**
 * The fragment transactions behind SupportFragment and SupportActivity. Each fragment is tagged
 * with its class name, so findFragment finds it by class.
 */
public class FragmentTransactor {

    private final FragmentManager manager;

    public FragmentTransactor(FragmentManager manager) {
        this.manager = manager;
    }

    /** Adds fragment to the container as a root: it is not put on the back stack. */
    public void loadRoot(int containerId, Fragment fragment) {
        manager.beginTransaction().add(containerId, fragment, tag(fragment)).commitAllowingStateLoss();
        manager.executePendingTransactions();
    }

    /** Adds all fragments to the container and shows only the one at showPosition. */
    public void loadMultipleRoot(int containerId, int showPosition, List<? extends Fragment> fragments) {
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            transaction.add(containerId, fragment, tag(fragment));
            if (i != showPosition) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
        manager.executePendingTransactions();
    }

    public void showHide(Fragment show, Fragment hide) {
        if (show == hide) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction().show(show);
        if (hide != null) {
            transaction.hide(hide);
        }
        transaction.commitAllowingStateLoss();
        manager.executePendingTransactions();
    }

    /**
     * Puts to in the container of from (or containerId when from has none), hides from, and
     * records the move on the back stack so that a pop shows from again.
     */
    public void start(Fragment from, int containerId, Fragment to) {
        if (from != null && from.getId() != 0) {
            containerId = from.getId();
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(containerId, to, tag(to));
        if (from != null && from.isAdded()) {
            transaction.hide(from);
        }
        transaction.addToBackStack(tag(to));
        transaction.commitAllowingStateLoss();
        manager.executePendingTransactions();
    }

    public void replace(int containerId, Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = manager.beginTransaction().replace(containerId, fragment, tag(fragment));
        if (addToBackStack) {
            transaction.addToBackStack(tag(fragment));
        }
        transaction.commitAllowingStateLoss();
        manager.executePendingTransactions();
    }

    /**
     * Pops the last move; a fragment that was added without the back stack is removed instead.
     * Returns false when there was nothing to pop.
     */
    public boolean pop(Fragment fragment) {
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStackImmediate();
            return true;
        }
        if (fragment != null && fragment.isAdded()) {
            manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            manager.executePendingTransactions();
            return true;
        }
        return false;
    }

    /** Pops back to the fragment of the given class, and that fragment too when inclusive. */
    public void popTo(Class<?> target, boolean inclusive) {
        String name = target.getName();
        Fragment found = manager.findFragmentByTag(name);
        if (found == null) {
            return;
        }
        boolean onStack = false;
        for (int i = 0; i < manager.getBackStackEntryCount(); i++) {
            if (name.equals(manager.getBackStackEntryAt(i).getName())) {
                onStack = true;
            }
        }
        if (onStack) {
            manager.popBackStackImmediate(name, inclusive ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        } else {
            manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            if (inclusive) {
                manager.beginTransaction().remove(found).commitAllowingStateLoss();
                manager.executePendingTransactions();
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Fragment> T find(Class<T> type) {
        Fragment fragment = manager.findFragmentByTag(type.getName());
        return type.isInstance(fragment) ? (T) fragment : null;
    }

    /** The page shown last: the newest fragment that shows, its view attached and not hidden (not a headless one such as Glide's, nor one left in a popped page). */
    public Fragment getTop() {
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    private static String tag(Fragment fragment) {
        return fragment.getClass().getName();
    }
}
