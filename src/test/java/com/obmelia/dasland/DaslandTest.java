/*
 * Installs one package named on Dasland's block list in Robolectric's package manager and runs the
 * device check. It expects that package reported, mSafetyNetCheckStatus UNKNOWN and the device
 * judged insecure.
 */
package com.obmelia.dasland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An installed root tool makes the device insecure; SafetyNet without Play Services is unknown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DaslandTest {
  @Test
  public void rootPackageFailsTheIntegrityCheck() {
    Application app = RuntimeEnvironment.getApplication();
    PackageInfo root = new PackageInfo();
    root.packageName = "com.topjohnwu.magisk";
    // The package gets an application record with the same name and an APK path, as an installed
    // app has, so the package manager lists it like one.
    root.applicationInfo = new ApplicationInfo();
    root.applicationInfo.packageName = root.packageName;
    root.applicationInfo.publicSourceDir = "/data/app/com.topjohnwu.magisk-1/base.apk";
    shadowOf(app.getPackageManager()).installPackage(root);

    SecureDeviceResult result = new Dasland(app).performSecureDeviceCheck();

    // The list must hold exactly that one package name and nothing else.
    assertEquals(Collections.singletonList("com.topjohnwu.magisk"), result.mBlackListedJavaPackages);
    assertEquals(SecureDeviceResult.SafetyNetCheckResult.UNKNOWN, result.mSafetyNetCheckStatus);
    assertFalse(result.isSecureDevice());
  }
}
