/*
 * Opens SaveActivity on a real saved JPEG and checks that the native banner appears once its ad
 * answers during setup.
 */
package com.SelteTec.alldiwaliphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Ads through the stand-in: the save screen's native banner. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void saveScreenShowsTheNativeBannerOnceLoaded() throws Exception {
        File image = dir.newFile("saved.jpg");
        // Writes a 16 by 16 black image as a JPEG; ImageIO.write returns false when no writer
        // handles the format, which the assert catches.
        assertTrue(ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", image));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaveActivity.class).putExtra("imageresult", image.getPath());
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class, intent).setup().get(); // setup runs the ad's answer
        // After the ad loads, the guide layout is shown and the banner layout holds exactly one
        // child view.
        assertEquals(View.VISIBLE, save.guideLayout.getVisibility());
        assertEquals(1, save.nativeBannerLayout.getChildCount());
    }
}
