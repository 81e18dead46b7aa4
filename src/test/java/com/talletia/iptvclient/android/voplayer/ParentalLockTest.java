package com.talletia.iptvclient.android.voplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.Finger;
import com.talletia.iptvclient.android.account.BlockChecker;
import com.talletia.iptvclient.android.baseclient.epg.SearchReset;
import com.talletia.iptvclient.android.fragments.MainFragment;
import com.talletia.iptvclient.android.fragments.ParentalControlFragment;
import com.talletia.iptvclient.android.fragments.PhoneScreen;
import com.talletia.iptvclient.android.fragments.WatchRecordFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import standin.stb.StandInSetTopBox;

/**
 * Alice opens the parental page from the side menu with her PIN (1234, from her profile) and
 * locks Kids Fun and Channel 21 there, their titles hidden; Kids Fun's row in the phone's TV tab,
 * and then the player's channel list, ask for the PIN before it plays: a wrong one is refused and
 * the channel stays off, hers plays it. Channel 21's row, past the list's first 20, plays it too
 * with her PIN, held by its pay tip. Bob's City News, locked and opened with his PIN, offers its definitions;
 * his Kids Fun, its PIN cancelled, opens no definition until his PIN, which plays the HD he picked;
 * his parental page, tapped again in the side menu, stays one page, and once left asks his PIN
 * again; so does alice's, left for Watch history or Home; covered by Watch history, her PIN brings it back.
 * Alice's Kids Fun, its PIN cancelled, goes to no box picked until her PIN.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WindowSurfaceView.class, qualifiers = "w360dp-h640dp-port")
public class ParentalLockTest {
  @Test
  public void channelLockedOnThePageNeedsThePin() throws Exception {
    TvTab tab = new TvTab();
    lock(tab, "1234", "CH103", "CH121"); // 3  Kids Fun; 21  Channel 21, on the channel list's second page of 20

    VOPlayerFragment player = tab.play("CH103"); // its row in the TV tab
    Dialog dialog = ShadowDialog.getLatestDialog();
    enter(dialog, "0000");
    assertEquals("The parental PIN is wrong", ((TextView) dialog.findViewById(R.id.txtvew_show_tips)).getText().toString());
    assertNull(player.playbackController); // nothing opened
    enter(dialog, "1234");
    assertEquals("/live/CH103_1.m3u8", android.net.Uri.parse(player.playUrl).getPath());

    Finger.tap(player.channelsButton);
    Finger.tapRow(player.channelListView, 0); // City News: no PIN
    Finger.tap(player.channelsButton);
    Finger.tapRow(player.channelListView, 2); // Kids Fun again
    dialog = ShadowDialog.getLatestDialog();
    enter(dialog, "0000");
    assertEquals("CH101", player.currentChannel);
    enter(dialog, "1234");
    assertEquals("CH103", player.currentChannel);

    Thread.sleep(1600); // the TV tab's rows take a tap 1.5 s after the last
    player = tab.play("CH121"); // its row in the TV tab
    enter(ShadowDialog.getLatestDialog(), "1234");
    assertEquals("/live/CH121_1.m3u8", android.net.Uri.parse(player.playUrl).getPath()); // held by its pay check:
    assertEquals(View.VISIBLE, player.payTipView.getVisibility()); // it is sold in a package
  }

  /**
   * The parental page opened with her PIN and left with Back, then City News
   * played from the TV tab and the phone turned: Back leaves full screen, the small player and the
   * tab bar show and the main screen stays. The phone has an accelerometer (PlayerControlsTest.turnable).
   */
  @Test
  public void backLeavesFullScreenAfterTheParentalPage() throws Exception {
    TvTab tab = PlayerControlsTest.turnable();
    PhoneScreen.frames(lockList(tab, "1234").getRootView(), 1000); // the side menu, closed as the page opened, slides out
    tab.main.onBackPressed();
    tab.play("CH101");
    PlayerControlsTest.backLeavesFullScreen(tab, PlayerControlsTest.turnedToFullScreen(tab));
  }

  /** Bob opens the parental page with his PIN (tapped again on it: no PIN, no copy) and leaves it with one Back; from the TV tab the side menu's Parental control asks the PIN again, and a wrong one keeps the page closed. */
  @Test
  public void parentalPageLeftAsksThePinAgain() throws Exception {
    TvTab tab = new TvTab("bob", "bob123");
    PhoneScreen.frames(lockList(tab, "4321").getRootView(), 1000); // the side menu, closed as the page opened, slides out
    PhoneScreen.menuRow(tab.main, ParentalControlFragment.class);
    assertFalse("PIN asked on its own page", ShadowDialog.getLatestDialog().isShowing());
    tab.main.onBackPressed();
    PhoneScreen.frames(tab.main.getWindow().getDecorView(), 500); // the page slides out
    assertNull("a copy of the page left under it", tab.main.findFragment(ParentalControlFragment.class));
    PhoneScreen.tvTab(tab.main);
    PhoneScreen.menuRow(tab.main, ParentalControlFragment.class);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue("no PIN asked", dialog.isShowing()); // not the first one, closed by his PIN
    enter(dialog, "0000");
    assertEquals("The parental PIN is wrong", ((TextView) dialog.findViewById(R.id.txtvew_show_tips)).getText().toString());
    assertNull(tab.main.findFragment(ParentalControlFragment.class));
  }

  /** Alice's parental page, opened with her PIN over Watch history and left with Back, or left by the side menu's Home row: its side menu row asks her PIN again. Covered by Watch history, its row, a wrong PIN and hers bring back the one page with its list, left by one Back. Left by Home, its row, a wrong PIN and hers show the page with its list. */
  @Test
  public void parentalPageLeftForAnotherPageAsksThePinAgain() throws Exception {
    TvTab tab = new TvTab();
    PhoneScreen.menuRow(tab.main, WatchRecordFragment.class);
    ListView list = lockList(tab, "1234");
    PhoneScreen.frames(list.getRootView(), 1000); // the side menu, closed as the page opened, slides out
    PhoneScreen.menuRow(tab.main, WatchRecordFragment.class);
    PhoneScreen.menuRow(tab.main, ParentalControlFragment.class);
    enter(ShadowDialog.getLatestDialog(), "0000");
    enter(ShadowDialog.getLatestDialog(), "1234");
    PhoneScreen.frames(list.getRootView(), 1000); // the side menu slides out
    assertTrue("its lock list", list.isShown());
    tab.main.onBackPressed(); // Watch history shows again
    PhoneScreen.frames(list.getRootView(), 500); // the page slides out
    assertNull("a parental page left", tab.main.findFragment(ParentalControlFragment.class));
    PhoneScreen.menuRow(tab.main, ParentalControlFragment.class);
    assertTrue("no PIN asked over Watch history", ShadowDialog.getLatestDialog().isShowing()); // not the first one, closed by her PIN
    enter(ShadowDialog.getLatestDialog(), "1234");
    PhoneScreen.waitFor(() -> tab.main.findFragment(ParentalControlFragment.class));
    PhoneScreen.menuRow(tab.main, MainFragment.class);
    PhoneScreen.menuRow(tab.main, ParentalControlFragment.class);
    assertTrue("no PIN asked after Home", ShadowDialog.getLatestDialog().isShowing());
    Dialog dialog = ShadowDialog.getLatestDialog();
    enter(dialog, "4321"); // bob's
    assertEquals("The parental PIN is wrong", ((TextView) dialog.findViewById(R.id.txtvew_show_tips)).getText().toString());
    enter(dialog, "1234");
    ListView shown = PhoneScreen.waitFor(() -> (ListView) tab.main.findViewById(R.id.lock_channel_list)); // on the screen: the page left by Home is not
    PhoneScreen.waitFor(() -> shown.getAdapter().getCount() == 21);
    PhoneScreen.frames(shown.getRootView(), 1000); // the side menu slides out
    assertTrue("its lock list after Home", shown.isShown());
  }

  /** Bob locks City News and opens it from the TV tab with his PIN: turned to landscape, Definition offers SD and HD; HD plays _4. */
  @Test
  public void lockedChannelOpenedWithThePinOffersItsDefinitions() throws Exception {
    PlayerPushToBoxTest.accelerometer();
    TvTab tab = new TvTab("bob", "bob123"); // alice's locks stay hers
    lock(tab, "4321", "CH101");
    VOPlayerFragment player = tab.play("CH101");
    enter(ShadowDialog.getLatestDialog(), "4321");
    PlayChannelTest.hdPlays(player, "/live/CH101_4.m3u8");
  }

  /** Bob's Kids Fun, locked, opened from the TV tab and its PIN cancelled: turned, HD picked opens nothing; the player's Channels, Kids Fun's row and his PIN play it in HD, with its SD and HD. */
  @Test
  public void lockedChannelStaysHeldOnceItsPinIsCancelled() throws Exception {
    PlayerPushToBoxTest.accelerometer();
    TvTab tab = new TvTab("bob", "bob123");
    lock(tab, "4321", "CH103");
    VOPlayerFragment player = tab.play("CH103");
    Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_negative_button));
    PlayerPushToBoxTest.turn(9.8f, 0);
    ShadowLog.clear();
    Finger.tapRow(PlayChannelTest.definitions(player), 1); // HD
    PhoneScreen.frames(player.getView().getRootView(), 1000);
    assertEquals("the locked channel opened", "", PlayChannelTest.engineLog());

    Finger.tap(player.channelsButton);
    Finger.tapRow(player.channelListView, 2); // Kids Fun
    enter(ShadowDialog.getLatestDialog(), "4321");
    assertEquals("the definition ticked", "/live/CH103_4.m3u8", android.net.Uri.parse(player.playUrl).getPath());
    PlayChannelTest.hdPlays(player, "/live/CH103_4.m3u8");
  }

  /** Alice's Kids Fun, locked, opened from the TV tab and its PIN cancelled: turned, the box picked is told her and no address; the player's Channels, Kids Fun's row and her PIN: the box picked is told Kids Fun. */
  @Test
  public void lockedChannelGoesToNoBoxOnceItsPinIsCancelled() throws Exception {
    StandInSetTopBox box = new StandInSetTopBox("Porch", "uuid:stb-locked", "00:11:22:33:44:88", 1900);
    box.start();
    PlayerPushToBoxTest.accelerometer();
    try {
      TvTab tab = new TvTab();
      lock(tab, "1234", "CH103");
      SearchReset.manager().reset(); // no box in use yet
      VOPlayerFragment player = tab.play("CH103");
      Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_negative_button));
      PlayerPushToBoxTest.pickBox(player, box); // turned, "TV", Search, the box
      assertEquals("", PlayerPushToBoxTest.uriAfterUser(box, "alice"));

      Finger.tap(player.channelsButton);
      Finger.tapRow(player.channelListView, 2); // Kids Fun
      enter(ShadowDialog.getLatestDialog(), "1234");
      PlayerPushToBoxTest.pickBox(player, box);
      assertEquals("dlna://play?p=|CH103|CH103", PhoneScreen.waitFor(() -> box.currentUri.isEmpty() ? null : box.currentUri));
    } finally {
      box.stop();
    }
  }

  /** The side menu's Parental control with the user's PIN (from the profile): its channel lock list, once it lists the 21 channels. */
  private static ListView lockList(TvTab tab, String pin) throws InterruptedException {
    PhoneScreen.waitFor(() -> pin.equals(tab.main.getLimitPassword())); // the main screen read the profile
    PhoneScreen.menuRow(tab.main, ParentalControlFragment.class);
    enter(PhoneScreen.waitFor(() -> ShadowDialog.getLatestDialog()), pin);
    ParentalControlFragment page = PhoneScreen.waitFor(() -> tab.main.findFragment(ParentalControlFragment.class));
    PhoneScreen.waitFor(() -> page.getView());
    Fragment locks = PhoneScreen.waitFor(() -> tab.main.getSupportFragmentManager().findFragmentByTag("TvChannelsLockFragment"));
    ListView list = PhoneScreen.waitFor(() -> locks.getView() == null ? null : (ListView) locks.getView().findViewById(R.id.lock_channel_list));
    PhoneScreen.waitFor(() -> list.getAdapter().getCount() == 21);
    return list;
  }

  /** On that list, the channels of those codes (CH1nn on row nn) locked. */
  private static void lock(TvTab tab, String pin, String... codes) throws Exception {
    ListView list = lockList(tab, pin);
    View bar = tab.main.findFragment(ParentalControlFragment.class).getView();
    Finger.tap(bar.findViewById(R.id.lock_nomal_btn_edit));
    for (String code : codes) {
      Finger.tap(PhoneScreen.shownRow(list, Integer.parseInt(code.substring(3)) - 1));
    }
    Finger.tap(bar.findViewById(R.id.lock_edit_btn_lock));
    Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.more_logout_dialog_ok)); // and hides its title
    PhoneScreen.waitFor(() -> java.util.Arrays.stream(codes).allMatch(BlockChecker::isLocked)); // the lock list read back once the server took the locks
    tab.main.goBack();
  }

  /** The PIN dialog: the text typed, then OK. */
  private static void enter(Dialog dialog, String text) {
    ((EditText) dialog.findViewById(R.id.parental_password)).setText(text);
    Finger.tap(dialog.findViewById(R.id.comm_dialog_positive_button));
  }
}
