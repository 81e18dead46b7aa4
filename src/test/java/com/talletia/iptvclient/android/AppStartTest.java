/*
 * Drives the app's start on StandInServer as a user would: the Splashscreen with storage
 * permissions granted, the upgrade question, the guest login and the first-launch tour. After each
 * step show lays the view out at screen size, saves it as a PNG under target and prints its
 * visible texts and identified images. The default uncaught exception handler is restored at the
 * end, whatever the app set.
 */
package com.talletia.iptvclient.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.talletia.iptvclient.android.fragments.PhoneScreen.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talletia.iptvclient.android.app.BaseApp;
import com.talletia.iptvclient.common.uiframe.ActivityCollector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import standin.server.StandInServer;

/**
 * The app's start on the stand-in server: BaseApp, Splashscreen (version check, guest login) and,
 * on a first launch, the tour. Prints what each screen shows and saves it as target/start-N-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /**
     * Counts saved screens; it is raised before each file name is built, so the first file is
     * start-1.
     */
    private int screen = 0;

    @Test
    public void startReachesTourOnFirstLaunch() throws Exception {
        StandInServer.start();
        // Restored in finally so a handler the app installs during start does not stay for later
        // tests.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            Application app = RuntimeEnvironment.getApplication();
            assertTrue(app instanceof BaseApp);
            // The user allows the storage permissions Splashscreen asks for.
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);

            Activity splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
            show(splash, "splash");

            // The version check finds a newer version on the server: the user answers "Later".
            AlertDialog dialog = waitFor(() -> (AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
            show(dialog.getWindow().getDecorView(), "upgrade question");
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

            // Guest login, then the next screen after the splash's wait.
            Intent next = waitFor(() -> shadowOf(splash).getNextStartedActivity());
            // After the guest login the splash must start LauncherPageActivity, the tour, as its
            // next activity.
            assertEquals(LauncherPageActivity.class.getName(), next.getComponent().getClassName());
            // Waits until the login status reads 5, which the next line reports as guest logged
            // in.
            waitFor(() -> ActivityCollector.getInstance().getLoginStatus() == 5 ? Boolean.TRUE : null);
            System.out.println("login: guest logged in (login status " + ActivityCollector.getInstance().getLoginStatus() + ")");

            // The tour is built from the intent the splash started, so it gets the same extras.
            Activity tour = Robolectric.buildActivity(LauncherPageActivity.class, next).setup().get();
            show(tour, "tour");
            assertNotNull(tour.findViewById(com.iptvclient.android.fastway.R.id.imgvew_dot1));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    private void show(Activity activity, String name) throws Exception {
        // Activities are drawn at full screen height, dialogs only as tall as they need.
        show(activity.getWindow().getDecorView(), name + " (" + activity.getClass().getSimpleName() + ")", true);
    }

    private void show(View root, String name) throws Exception {
        show(root, name, false);
    }

    /** Lays the view out at screen size, saves it as a PNG and prints its texts and images. */
    private void show(View root, String name, boolean fullScreen) throws Exception {
        DisplayMetrics dm = root.getResources().getDisplayMetrics();
        // Width is exactly the screen width; height is exact for full screens and at most the
        // screen height otherwise, so a dialog keeps its own height.
        root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels,
                        fullScreen ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
        // createBitmap rejects a zero height, so a view measured to nothing still yields a
        // one-pixel-high image.
        int height = Math.max(1, root.getMeasuredHeight());
        root.layout(0, 0, dm.widthPixels, height);
        Bitmap bitmap = Bitmap.createBitmap(dm.widthPixels, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Uses the first word of the name: screen 2, "upgrade question", becomes
        // target/start-2-upgrade.png. The target folder must already exist, or FileOutputStream
        // throws.
        File png = new File("target", "start-" + (++screen) + "-" + name.split(" ")[0] + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder shown = new StringBuilder();
        describe(root, shown);
        System.out.println("screen " + screen + ": " + name + " -> " + png.getPath() + "\n" + shown);
    }

    private static void describe(View view, StringBuilder out) {
        // A view that is GONE or INVISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their non-empty texts are listed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  text: ").append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ImageView && view.getId() != View.NO_ID) {
            out.append("  image: ").append(view.getResources().getResourceEntryName(view.getId())).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out);
            }
        }
    }
}
