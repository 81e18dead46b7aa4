package com.talletia.iptvclient.android.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.talletia.iptvclient.android.voplayer.BaseVOPlayerFragment;
import com.talletia.iptvclient.android.voplayer.VOPlayerActivity;
import com.talletia.iptvclient.android.voplayer.VOPlayerFragment;

/**
 * Opens the app's player for a page: in the page (a VOPlayerFragment put into a container) or
 * full screen (VOPlayerActivity). The page's play arguments (URL and the rest) go to the player
 * with the options set here added.
 */
public class PlayerHelper
{
    private String facePath;

    private String userName;

    private Fragment hostFragment;

    private boolean autoPlay = true;

    private boolean online = true;

    private boolean needAuth = true;

    private boolean seekEnabled = true;

    private boolean bookmarkEnabled = true;

    private boolean controlEnabled = true;

    private boolean adEnabled;

    private boolean trailerMode;

    private boolean preview;

    private boolean playFlag = true;

    private int breakpoint;

    /** The recognised user's face picture (a file path) and name, for the player to show. */
    public void updateFace(String facePath, String userName)
    {
        this.facePath = facePath;
        this.userName = userName;
    }

    public void updateUserProfile(String facePath, String userName)
    {
        updateFace(facePath, userName);
    }

    public void setUserInfo(String facePath, String userName)
    {
        updateFace(facePath, userName);
    }

    /** The page the player reports to. */
    public void setFragment(Fragment fragment)
    {
        hostFragment = fragment;
    }

    public void attach(Fragment fragment)
    {
        setFragment(fragment);
    }

    public void setHostFragment(Fragment fragment)
    {
        setFragment(fragment);
    }

    public void setAutoPlay(boolean autoPlay)
    {
        this.autoPlay = autoPlay;
    }

    public void setOnline(boolean online)
    {
        this.online = online;
    }

    public void setOnlinePlay(boolean online)
    {
        setOnline(online);
    }

    public void setNeedAuth(boolean needAuth)
    {
        this.needAuth = needAuth;
    }

    public void setSeekEnabled(boolean enabled)
    {
        seekEnabled = enabled;
    }

    public void setBookmarkEnabled(boolean enabled)
    {
        bookmarkEnabled = enabled;
    }

    public void setControlEnabled(boolean enabled)
    {
        controlEnabled = enabled;
    }

    public void setAdEnabled(boolean enabled)
    {
        adEnabled = enabled;
    }

    public void setTrailerMode(boolean trailerMode)
    {
        this.trailerMode = trailerMode;
    }

    public void setPreview(boolean preview)
    {
        this.preview = preview;
    }

    public void setPlayFlag(boolean playFlag)
    {
        this.playFlag = playFlag;
    }

    public void setBreakpoint(int breakpoint)
    {
        this.breakpoint = breakpoint;
    }

    /** Full screen. */
    public void play(Object content, Bundle args, Activity activity)
    {
        Intent intent = new Intent(activity, VOPlayerActivity.class);
        intent.putExtras(withOptions(args));
        activity.startActivity(intent);
    }

    /** A play URL full screen from any context (an ad's video); its name goes with it. */
    public void play(String url, int type, Context context, String name)
    {
        Bundle args = new Bundle();
        args.putString("URL", url);
        args.putInt("type", type);
        args.putString("programname", name);
        Intent intent = new Intent(context, VOPlayerActivity.class);
        intent.putExtras(withOptions(args));
        if (!(context instanceof Activity))
        {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void openPlayer(Object content, Bundle args, Activity activity)
    {
        play(content, args, activity);
    }

    /** A new title in the player the page shows, or full screen when it shows none. */
    public void switchTvod(Object content, Bundle args, Activity activity)
    {
        VOPlayerFragment shown = hostFragment == null ? null
                : (VOPlayerFragment) hostFragment.getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
        if (shown == null)
        {
            play(content, args, activity);
        }
        else
        {
            shown.startPlay(0, args.getString("URL"), null, null, null, null, null, 0, null, null, null);
        }
    }

    /** In the page: the player goes into the container and plays the arguments' URL. */
    public void play(Object content, Bundle args, Activity activity, FragmentManager fragmentManager, int containerId,
            VOPlayerFragment playerFragment)
    {
        playerFragment.setArguments(withOptions(args));
        // A page that holds the player in its own child fragments names itself as the target; the
        // support library refuses a target outside the player's manager: the page is its parent.
        Fragment target = playerFragment.getTargetFragment();
        if (target != null && target.isAdded() && target.getChildFragmentManager() == fragmentManager)
        {
            playerFragment.setTargetFragment(null, playerFragment.getTargetRequestCode());
        }
        if (hostFragment instanceof BaseVOPlayerFragment.PlayerCallback)
        {
            playerFragment.setPlayerCallback((BaseVOPlayerFragment.PlayerCallback) hostFragment);
        }
        if (playFlag && autoPlay)
        {
            fragmentManager.beginTransaction().replace(containerId, playerFragment, "VOPlayerFragment").commitAllowingStateLoss();
        }
    }

    public void playLive(Object content, Bundle args, Activity activity, FragmentManager fragmentManager,
            int containerId, VOPlayerFragment playerFragment)
    {
        play(content, args, activity, fragmentManager, containerId, playerFragment);
    }

    public void playTvod(Object content, Bundle args, Activity activity, FragmentManager fragmentManager,
            int containerId, VOPlayerFragment playerFragment)
    {
        play(content, args, activity, fragmentManager, containerId, playerFragment);
    }

    public void playTrailer(Object content, Bundle args, Activity activity, FragmentManager fragmentManager,
            int containerId, VOPlayerFragment playerFragment)
    {
        setTrailerMode(true);
        play(content, args, activity, fragmentManager, containerId, playerFragment);
    }

    public void playEpisode(Object content, Bundle args, Activity activity, FragmentManager fragmentManager,
            int containerId, VOPlayerFragment playerFragment)
    {
        play(content, args, activity, fragmentManager, containerId, playerFragment);
    }

    public void playInSmallScreen(Object content, Bundle args, Activity activity, FragmentManager fragmentManager,
            int containerId, VOPlayerFragment playerFragment)
    {
        play(content, args, activity, fragmentManager, containerId, playerFragment);
    }

    private Bundle withOptions(Bundle args)
    {
        Bundle all = args == null ? new Bundle() : new Bundle(args);
        all.putBoolean("online", online);
        all.putBoolean("needauth", needAuth);
        all.putBoolean("seekenabled", seekEnabled);
        all.putBoolean("bookmarkenabled", bookmarkEnabled);
        all.putBoolean("controlenabled", controlEnabled);
        all.putBoolean("adenabled", adEnabled);
        all.putBoolean("trailer", trailerMode);
        all.putBoolean("preview", preview);
        all.putInt("breakpoint", breakpoint);
        if (facePath != null)
        {
            all.putString("facepath", facePath);
            all.putString("username", userName);
        }
        return all;
    }
}
