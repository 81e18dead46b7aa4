/*
 * Tests the DRM agent's context delegate and player against LicenceServerStandIn, which refuses
 * licence requests and counts them. Before each test the agent is initialised through the static
 * CustodianContextDelegate.initializeCustodian, and openDelegate opens a delegate whose
 * entitlement options point at that server; the server is stopped after each test. The tests cover
 * acquiring and deleting rights, an integrity check on an open context, threads left after close,
 * and opening protected content in CustodianPlayerImpl.
 */
package com.obmelia.drm.agent.downloadable.custodian.android.internal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.SurfaceView;

import com.obmelia.drm.agent.downloadable.custodian.android.Custodian;
import com.obmelia.drm.agent.downloadable.custodian.android.CustodianError;
import com.obmelia.drm.agent.downloadable.custodian.android.DRMTechnology;
import com.obmelia.drm.agent.downloadable.custodian.android.PKIType;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.AcquireRightsAsyncCallback;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.DeleteRightsAsyncCallback;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.EntitlementOptions;
import com.telvinex.OSMPPlayer.VOCommonPlayerListener;
import com.telvinex.OSMPPlayer.VOOSMPInitParam;
import com.telvinex.OSMPPlayer.VOOSMPOpenParam;
import com.telvinex.OSMPPlayer.VOOSMPType;
import com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_RETURN_CODE;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.licence.LicenceServerStandIn;

/** DRM playback and licences go nowhere without a licence, which the licence server refuses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CustodianLicenceTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  private LicenceServerStandIn licenceServer;
  private Custodian.Initialization init;

  @Before
  public void initialiseAgent() throws Exception {
    licenceServer = new LicenceServerStandIn();
    // the app's native library folder, as installed with the agent's library
    File libDir = tmp.newFolder("lib");
    // Only the file's presence under the library's name matters, so it is created empty in the
    // folder the next line sets as nativeLibraryDir.
    new File(libDir, "libcustodian-player-android.so").createNewFile();
    RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = libDir.getPath();
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
    // The agent starts with activation bytes, a one-item DRM technology list and a 128-byte key
    // box as PKI data.
    init = new Custodian.Initialization(RuntimeEnvironment.getApplication(),
        "INSI:activation".getBytes(StandardCharsets.US_ASCII), Collections.singletonList(DRMTechnology.WIDEVINE))
        .putPkiData(PKIType.WIDEVINE_KEY_BOX, new byte[128]);
    CustodianContextDelegate.initializeCustodian(init);
  }

  @After
  public void stopLicenceServer() {
    licenceServer.stop();
  }

  private CustodianContextDelegate openDelegate() {
    CustodianContextDelegate delegate = new CustodianContextDelegate(init);
    delegate.setCustodianComponent(new Custodian.CustodianComponent() {});
    EntitlementOptions options = new EntitlementOptions();
    // Licence requests go to this server, which is how refusedCount sees them.
    options.setWidevineServerURL(licenceServer.url());
    delegate.setEntitlementOptions(options);
    delegate.open();
    return delegate;
  }

  @Test
  public void licenceAcquisitionAndDeletionAreRefused() throws Exception {
    CustodianContextDelegate delegate = openDelegate();

    // Each call passes null and blocks on get(), so the two requests run one after the other.
    AcquireRightsAsyncCallback.AcquireRightsAsyncResult acquired = delegate.acquireRightsAsync(null).get();
    DeleteRightsAsyncCallback.DeleteRightsAsyncResult deleted = delegate.deleteRightsAsync(null).get();

    assertEquals(CustodianError.LICENSE_ERROR, acquired.mCustodianError);
    assertEquals(CustodianError.LICENSE_ERROR, deleted.mCustodianError);
    // Two refusals mean each call reached the licence server once.
    assertEquals(2, licenceServer.refusedCount());
    delegate.close();
  }

  @Test
  public void integrityCheckLeavesTheOpenContextOpen() throws Exception {
    CustodianContextDelegate delegate = openDelegate();

    // The acquire afterwards must still reach the licence step and fail with LICENSE_ERROR, so the
    // check did not close the open context.
    delegate.performDeviceIntegrityCheckInternal(RuntimeEnvironment.getApplication());

    assertEquals(CustodianError.LICENSE_ERROR, delegate.acquireRightsAsync(null).get().mCustodianError);
    delegate.close();
  }

  @Test
  public void licenceRequestsLeaveNoThreadsAfterClose() throws Exception {
    CustodianContextDelegate delegate = openDelegate();
    // Threads already alive are left out, so only threads started by the requests or by close are
    // counted.
    Set<Thread> before = Thread.getAllStackTraces().keySet();

    for (int i = 0; i < 3; i++) {
      delegate.acquireRightsAsync(null).get();
    }
    delegate.close();
    List<String> left = new ArrayList<>();
    // Polls up to 100 times, 20 ms apart, about 2 seconds, for non-daemon threads not in the
    // snapshot; daemon threads are ignored.
    for (int i = 0; i < 100; i++) {
      left.clear();
      for (Thread t : Thread.getAllStackTraces().keySet()) {
        if (!before.contains(t) && !t.isDaemon()) {
          left.add(t.getName());
        }
      }
      if (left.isEmpty()) {
        break;
      }
      Thread.sleep(20);
    }

    assertEquals(Collections.emptyList(), left);
  }

  @Test
  public void protectedPlaybackFailsOnDrm() throws Exception {
    // Built without openDelegate, so this delegate is not opened and has no entitlement options.
    CustodianPlayerImpl player = new CustodianPlayerImpl(new CustodianContextDelegate(init));
    VOOSMPInitParam initParam = new VOOSMPInitParam();
    initParam.setContext(RuntimeEnvironment.getApplication());
    player.init(VOOSMPType.VO_OSMP_PLAYER_ENGINE.VO_OSMP_VOME2_PLAYER, initParam);
    final List<String> events = new ArrayList<>();
    player.setOnEventListener(new VOCommonPlayerListener() {
      @Override
      public VO_OSMP_RETURN_CODE onVOEvent(VO_OSMP_CB_EVENT_ID id, int param1, int param2, Object obj) {
        // Stores the event ID with the return code carried in param1, as in the entry the last
        // assertion expects.
        events.add(id + ":" + VO_OSMP_RETURN_CODE.valueOf(param1));
        return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
      }

      @Override
      public VO_OSMP_RETURN_CODE onVOSyncEvent(VO_OSMP_CB_SYNC_EVENT_ID id, int p1, int p2, Object obj) {
        return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
      }
    });
    player.setView(new SurfaceView(RuntimeEnvironment.getApplication()));

    // With the asynchronous open flag, open returns no error at once; the outcome comes later as
    // an event.
    assertEquals(VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE, player.open("http://127.0.0.1:18080/vod/protected.mpd",
        VOOSMPType.VO_OSMP_SRC_FLAG.VO_OSMP_FLAG_SRC_OPEN_ASYNC, VOOSMPType.VO_OSMP_SRC_FORMAT.VO_OSMP_SRC_AUTO_DETECT,
        new VOOSMPOpenParam()));
    // Runs main-looper tasks every 10 ms, at most 200 times, about 2 seconds, so events posted to
    // the main thread reach the listener.
    for (int i = 0; i < 200 && events.isEmpty(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }

    // Exactly one event is expected: the open finishes with a DRM error.
    assertEquals(List.of("VO_OSMP_SRC_CB_OPEN_FINISHED:VO_OSMP_ERR_DRM"), events);
    player.close();
    player.destroy();
  }
}
