/*
 * These tests open the series page for programme code S001 and work on its info panel, a child
 * fragment found by container id. One test opens the episode picker from the panel, clicks an
 * episode and checks that its address is started as an activity, then closes the picker. The other
 * toggles the favourite and reopens the page to show the flag was read back from the server.
 */
package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.MainActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The series page's info panel opens the episode picker, whose pick plays that episode
 * through the page; the panel's favourite is kept on the server until removed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class SeriesInfoPanelTest {

    /**
     * Both tests depend on this helper returning only after the panel's strip holds its first page
     * of 6 children.
     */
    private static DetailSeriesInfoFragment openPanel(MainActivityNew main) throws Exception {
        DetailSeriesFragment series = new DetailSeriesFragment();
        Bundle args = new Bundle();
        args.putString("programcode", "S001");
        series.setArguments(args);
        PhoneScreen.open(main, series);
        // The panel is not created here; it is the instance the series page itself placed in
        // series_info_panel.
        DetailSeriesInfoFragment info = (DetailSeriesInfoFragment) series.getChildFragmentManager().findFragmentById(R.id.series_info_panel);
        PhoneScreen.waitFor(() -> info.childList.size() == 6); // the first page of the strip
        return info;
    }

    @Test
    public void pickerEpisodePlays() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        DetailSeriesInfoFragment info = openPanel(main);
        assertEquals("The Lighthouse", PhoneScreen.text(info.getView(), R.id.series_info_name));

        info.getView().findViewById(R.id.series_info_episodes_btn).performClick();
        DetailSeriesEposideFragment picker = (DetailSeriesEposideFragment) info.getChildFragmentManager().findFragmentById(R.id.series_info_picker);
        GridView grid = (GridView) picker.getView().findViewById(R.id.episode_gvew);
        assertEquals(6, grid.getAdapter().getCount());
        // Position 2 is the third cell, so the started address must name episode E03: zero-based
        // index 2 plus one.
        grid.performItemClick(null, 2, 2);
        // The episode is played by an activity started from main, and its address travels in the
        // "URL" extra.
        Intent episode = PhoneScreen.waitFor(() -> shadowOf(main).getNextStartedActivity());
        assertTrue(episode.getStringExtra("URL"), episode.getStringExtra("URL").contains("/vod/S001E03"));

        // The close button removes the picker from the panel, which waitFor observes through
        // isAdded.
        picker.getView().findViewById(R.id.rl_colse_img).performClick();
        PhoneScreen.waitFor(() -> !picker.isAdded());
    }

    @Test
    public void favouriteKeptUntilRemoved() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        DetailSeriesInfoFragment info = openPanel(main);
        info.favoriteIcon.performClick();
        // The flag turns "1" only once the add has gone through, so waiting on it waits for the
        // server's answer.
        PhoneScreen.waitFor(() -> "1".equals(info.detailBean.getFavoriteFlag()));

        // A second call builds a new page and panel, so the flag seen here comes from a fresh
        // load.
        DetailSeriesInfoFragment again = openPanel(main);
        assertEquals("1", again.detailBean.getFavoriteFlag()); // as the server has it
        again.favoriteIcon.performClick();
        PhoneScreen.waitFor(() -> "0".equals(again.detailBean.getFavoriteFlag()));
        // After the favourite is removed, scaledView must be visible.
        assertEquals(View.VISIBLE, again.scaledView.getVisibility());
    }
}
