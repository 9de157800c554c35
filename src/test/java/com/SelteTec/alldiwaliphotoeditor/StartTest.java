/*
 * Looks up the activity the manifest marks as the launcher through the package manager, checks
 * that it is MainActivity, and starts it with the same intent a launcher would send. Once the
 * activity is resumed, the test runs the posted ad callback and checks that the ad container holds
 * one view. It then lays out the window at the configured screen size, draws it into a bitmap and
 * saves it as a PNG.
 */
package com.SelteTec.alldiwaliphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: runs the app from its launcher entry through onCreate, onStart and
 * onResume and writes a screenshot of the first screen to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartTest {
    @Test
    public void startsFromLauncherAndShowsStartScreen() throws Exception {
        // setPackage limits the query to this app, so a launcher entry from any other installed
        // package can't be matched.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // If the manifest declared no launcher activity, info would be null and the next line
        // would throw before any assertion.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcherClass = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        assertEquals(MainActivity.class, launcherClass);
        // Naming the resolved class makes the intent explicit while keeping the launcher action
        // and category the activity receives.
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // window has a decor view to measure and draw.
        try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcherClass, launcher).setup()) {
            MainActivity activity = (MainActivity) controller.get();
            assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
            assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
            shadowOf(Looper.getMainLooper()).idle(); // the native ad answers
            assertEquals(1, ((LinearLayout) activity.findViewById(R.id.native_ad_container)).getChildCount());

            View decor = activity.getWindow().getDecorView();
            // 1080 by 1920 pixels is the configured w360dp-h640dp screen at xxhdpi, whose density
            // factor is 3 (360 × 3 and 640 × 3).
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
            Bitmap screen = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(screen));
            // Without a basedir property the file goes under the working directory; the target
            // folder must already exist, or FileOutputStream throws.
            File out = new File(System.getProperty("basedir", "."), "target/start-screen.png");
            try (OutputStream os = new FileOutputStream(out)) {
                // PNG is lossless, so the quality argument of 100 has no effect; compress returns
                // false if the bitmap could not be written.
                assertTrue(screen.compress(Bitmap.CompressFormat.PNG, 100, os));
            }
            System.out.println("Start screen written to " + out.getAbsolutePath());
        }
    }
}
