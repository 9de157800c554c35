/*
 * Drives MenuActivity under Robolectric: each test builds the menu through setup, clicks a view,
 * then pops the next started activity from the shadow to see where navigation went. The first test
 * walks both cards on one menu, stepping the main looper one task at a time so the interstitial's
 * showing and closing can be checked apart, then clicks the promo image. The second clears the
 * active network before the menu is built, so the ad fails and the card must still open its
 * screen.
 */
package com.SelteTec.alldiwaliphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The menu: each card opens its screen after the interstitial; the promo opens its link. */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    /**
     * Shared by menu() and the no-network test, which changes this application's
     * ConnectivityManager shadow before the menu exists.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The menu as the start button opens it; setup also runs its banner's and native ad's answers. */
    private MenuActivity menu() {
        return Robolectric.buildActivity(MenuActivity.class, new Intent(app, MenuActivity.class)).setup().get();
    }

    /**
     * Each call consumes one entry from the shadow's started-activity queue; null means nothing
     * more was started.
     */
    private static String next(MenuActivity menu) {
        Intent started = shadowOf(menu).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void cardsOpenTheirScreensAfterTheInterstitialAndPromoOpensItsLink() {
        MenuActivity menu = menu();
        // Both cards run the whole sequence on the same menu, so the second pass also shows the
        // dialog can open again after the first one closed.
        for (View card : new View[]{menu.framCard, menu.creationCard}) {
            card.performClick();
            assertTrue(menu.progressDialog.isShowing());
            // Running exactly one task lets the test see the dialog still open and no screen
            // started before the rest of the queue drains.
            shadowOf(Looper.getMainLooper()).runOneTask(); // the ad loads and is displayed
            assertNull(next(menu));
            Support.idle(); // and is dismissed
            assertFalse(menu.progressDialog.isShowing());
            assertEquals(card == menu.framCard ? FrameActivity.class.getName() : MyCreationActivity.class.getName(), next(menu));
        }

        menu.imageLayout.performClick();
        Intent promo = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, promo.getAction());
        assertEquals("https", promo.getData().getScheme());
        // Only the scheme and a non-empty host are checked, not the full address.
        assertFalse(promo.getData().getHost().isEmpty());
    }

    @Test
    public void withoutNetworkFrameCardStillOpensFramesWhenTheAdFails() {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MenuActivity menu = menu();
        menu.framCard.performClick();
        Support.idle();
        assertFalse(menu.progressDialog.isShowing());
        assertEquals(FrameActivity.class.getName(), next(menu));
    }
}
