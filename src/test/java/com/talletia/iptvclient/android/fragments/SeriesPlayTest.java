package com.talletia.iptvclient.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.download.SDKDownloadMgr;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.baseclient.dialogs.OrderPopupWindow;
import com.talletia.iptvclient.android.baseclient.pay.callback.PayCallback;
import com.talletia.iptvclient.android.voplayer.VOPlayerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * On the series page: the series' trailer and the first episode play in the page (its SD
 * address), the episodes go to the downloads and the page counts them; a series with no trailer
 * offers none; a series not ordered offers its order, its Play disabled while the payment is out,
 * and does not download; once paid, its first episode is asked for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class SeriesPlayTest {

    /** The series' page, from its cell in Home's Series row: The Lighthouse (0), Code Red (1). */
    public static DetailSeriesFragment open(MainActivityNew main, int position) throws InterruptedException {
        HomeFragment home = PhoneScreen.tab(main, 0);
        PhoneScreen.waitFor(() -> home.dynamicLayout.getChildCount() == 3); // Movies, Series, Trailers
        Finger.tap(HomePageTest.cell(home.dynamicLayout, 1, position));
        DetailSeriesFragment series = PhoneScreen.waitFor(() -> main.findFragment(DetailSeriesFragment.class));
        PhoneScreen.waitFor(() -> series.dataLoaded && !series.programList.isEmpty());
        return series;
    }

    /** The arguments of the page's player once it plays an address with that end. */
    private static Bundle player(DetailSeriesFragment series, String urlEnd) throws InterruptedException {
        return PhoneScreen.waitFor(() -> {
            VOPlayerFragment shown = (VOPlayerFragment) series.getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
            return shown != null && String.valueOf(shown.getArguments().getString("URL")).endsWith(urlEnd) ? shown.getArguments() : null;
        });
    }

    @Test
    public void trailerAndEpisodePlayInPageAndEpisodesDownload() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        SDKDownloadMgr.getInstance().release();
        DetailSeriesFragment series = open(main, 0); // The Lighthouse
        View page = series.getView();
        assertEquals("Watchable until 2099.01.01 00:00:00", PhoneScreen.text(page, R.id.series_info_expire));

        page.findViewById(R.id.series_info_trailer).performClick();
        player(series, "/vod/S001T.m3u8"); // the series' trailer, not an episode

        page.findViewById(R.id.series_info_play).performClick();
        player(series, "S001E01_1.m3u8");
        PhoneScreen.waitFor(() -> series.totalSeries == 6 && series.downloadReady && series.downloadPending);

        Button download = (Button) page.findViewById(R.id.series_info_download);
        assertTrue(download.isEnabled());
        download.performClick();
        PhoneScreen.waitFor(() -> series.downloadStatusReceived && "6 episodes in downloads".equals(download.getText().toString()));
        assertFalse(download.isEnabled());
    }

    @Test
    public void seriesNotOrderedOffersItsOrder() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        DetailSeriesFragment series = open(main, 1); // Code Red, not ordered
        View page = series.getView();
        assertFalse(page.findViewById(R.id.series_info_download).isEnabled());
        assertEquals(View.GONE, page.findViewById(R.id.series_info_trailer).getVisibility()); // no trailer: no episode plays as one
        View play = page.findViewById(R.id.series_info_play);
        play.performClick();
        OrderPopupWindow order = PhoneScreen.order();
        Finger.tap(PhoneScreen.product(order).findViewById(R.id.order_btn));
        order.getContentView().findViewById(R.id.step_two_btn_confirm).performClick(); // Pay
        assertFalse(play.isEnabled()); // the payment is out
        PhoneScreen.waitFor(() -> play.isEnabled()); // answered unpaid
        assertEquals(null, series.getChildFragmentManager().findFragmentByTag("VOPlayerFragment"));
    }

    @Test
    public void paidOrderOfASeriesAsksForItsFirstEpisode() throws Exception {
        MainActivityNew main = PhoneScreen.mainAsAlice();
        DetailSeriesFragment series = open(main, 1); // Code Red, not ordered
        Finger.tap(series.getView().findViewById(R.id.series_info_play)); // nothing has played on the page
        OrderPopupWindow order = PhoneScreen.order();
        // the order popup, behind its Pay, reports the server's answer to this callback (the order's PurchaseHelper)
        PayCallback answer = ReflectionHelpers.getField(order, "callback");
        Finger.tap(PhoneScreen.product(order).findViewById(R.id.order_btn));
        Finger.tap(order.getContentView().findViewById(R.id.step_two_btn_confirm));
        ShadowToast.reset();
        answer.onPayResult(0, "paid"); // the answer of a server that took the payment; the stand-in never gives it
        // the first episode asked for; the stand-in, which recorded no payment, refuses it
        PhoneScreen.waitFor(() -> "Order this programme to watch it".equals(ShadowToast.getTextOfLatestToast()));
    }
}
