package com.talletia.iptvclient.android.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.talletia.iptvclient.android.baseclient.model.SeriesDefinitionInfo;
import com.talletia.iptvclient.android.voplayer.BaseVOPlayerFragment;
import com.talletia.iptvclient.android.voplayer.VOPlayerActivity;
import com.talletia.iptvclient.android.voplayer.VOPlayerFragment;

/**
 * Opens the app's player for a page: in the page (a VOPlayerFragment put into a container) or
 * full screen (VOPlayerActivity). Of the page's play arguments, what the player reads goes to it,
 * with the options set here added.
 */
public class PlayerHelper
{
    /** The arguments the player reads: the rest of a page's bundle stays with the page. */
    private static final List<String> PLAYER_READS = Arrays.asList("URL", "type", "breakpoint", "supportTimeShift",
            "tsavailable", "autoplay", "needauth", "authid", "programname", "contentcode", "columncode", "playuri4dlna",
            "url_sd", "url_sd_h", "url_hd");

    private Fragment hostFragment;

    private boolean autoPlay = true;

    private boolean needAuth = true;

    private int breakpoint;

    private boolean bookmarkEnabled = true;

    /** The recognised user's face picture and name: nothing in the player shows them. */
    public void updateFace(String facePath, String userName)
    {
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

    /** Off: the player is shown and waits for a tap before it plays. */
    public void setAutoPlay(boolean autoPlay)
    {
        this.autoPlay = autoPlay;
    }

    /** Off: content is played without asking whether it was bought (a downloaded copy). */
    public void setNeedAuth(boolean needAuth)
    {
        this.needAuth = needAuth;
    }

    /** Where to resume (seconds from the start), as the user's bookmark has it. */
    public void setBreakpoint(int breakpoint)
    {
        this.breakpoint = breakpoint;
    }

    /** Off: the player keeps no bookmark of the title where it is left. */
    public void setBookmarkEnabled(boolean enabled)
    {
        bookmarkEnabled = enabled;
    }

    // The pages' options below are read by nothing in the player.

    public void setOnline(boolean online)
    {
    }

    public void setOnlinePlay(boolean online)
    {
        setOnline(online);
    }

    public void setSeekEnabled(boolean enabled)
    {
    }

    public void setControlEnabled(boolean enabled)
    {
    }

    public void setAdEnabled(boolean enabled)
    {
    }

    public void setTrailerMode(boolean trailerMode)
    {
    }

    public void setPreview(boolean preview)
    {
    }

    public void setPlayFlag(boolean playFlag)
    {
    }

    /** Full screen. */
    public void play(Object content, Bundle args, Activity activity)
    {
        Intent intent = new Intent(activity, VOPlayerActivity.class);
        intent.putExtras(withOptions(args));
        activity.startActivity(intent);
    }

    /**
     * A play-URL answer's addresses as the player's arguments: each data item's under its
     * definition ("1" SD, "2" SD high, "4" HD), and the SD address, else the first, as the URL.
     */
    public static Bundle definitionArgs(String answer) throws JSONException
    {
        Bundle args = new Bundle();
        JSONArray items = new JSONObject(answer).getJSONArray("data");
        for (int i = 0; i < items.length(); i++)
        {
            SeriesDefinitionInfo each = SeriesDefinitionInfo.fromJson(items.getJSONObject(i));
            String key = "1".equals(each.getDefinition()) ? "url_sd" : "2".equals(each.getDefinition()) ? "url_sd_h"
                    : "4".equals(each.getDefinition()) ? "url_hd" : null;
            if (key != null)
            {
                args.putString(key, each.getUrl());
            }
        }
        args.putString("URL", args.getString("url_sd", SeriesDefinitionInfo.fromJson(items.getJSONObject(0)).getUrl()));
        return args;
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
            shown.startPlay(0, args.getString("URL"), args.getString("url_sd"), args.getString("url_sd_h"), args.getString("url_hd"), null,
                    args.getString("playuri4dlna"), 0, null, null, null);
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
        fragmentManager.beginTransaction().replace(containerId, playerFragment, "VOPlayerFragment").commitAllowingStateLoss();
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
        for (String key : new ArrayList<String>(all.keySet()))
        {
            if (!PLAYER_READS.contains(key))
            {
                all.remove(key);
            }
        }
        all.putBoolean("autoplay", autoPlay);
        all.putBoolean("needauth", needAuth);
        all.putInt("breakpoint", breakpoint);
        all.putBoolean("bookmark", bookmarkEnabled);
        return all;
    }
}
