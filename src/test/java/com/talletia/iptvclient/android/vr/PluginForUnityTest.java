package com.talletia.iptvclient.android.vr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.talletia.iptvclient.common.EpgTestSupport;
import com.unity3d.player.UnityPlayer;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Unity portal asks the plug-in for the home banners; the EPG's answer goes back to Unity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PluginForUnityTest {
  @Test
  public void homeBannersReachUnity() throws Exception {
    EpgTestSupport.login("alice", "alice123");
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    new UnityPlayer(activity);
    Bundle bundle = new Bundle();
    bundle.putString("domain", "127.0.0.1");
    bundle.putString("frame", "frame1050");
    bundle.putString("session", "");
    PluginForUnity plugin = PluginForUnity.getInstance();
    plugin.setBundle(bundle);

    plugin.execute("homebanner", "Portal", "OnBanners", "0");
    // await returns quietly after 10 s, so a plug-in that never answers fails at sent.get(0) below
    // rather than here.
    EpgTestSupport.await(() -> !UnityPlayer.getSentMessages().isEmpty());

    List<String[]> sent = UnityPlayer.getSentMessages();
    assertEquals("Portal", sent.get(0)[0]);
    assertEquals("OnBanners", sent.get(0)[1]);
    // Each record holds object, method and payload at indexes 0, 1 and 2; JSONObject throws if the
    // payload is not a JSON object, which fails the test.
    assertTrue(new JSONObject(sent.get(0)[2]).toString().contains("banner_name"));
  }
}
