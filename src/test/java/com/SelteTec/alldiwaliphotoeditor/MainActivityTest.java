/*
 * Runs MainActivity under Robolectric and checks the start button, the exit dialog on Back, and
 * when the network receiver raises its alert. The connectivity test shows that the alert needs
 * both a broadcast flagged with EXTRA_NO_CONNECTIVITY and no active network. It also shows that
 * the alert's OK button asks again until the network returns.
 */
package com.SelteTec.alldiwaliphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The start screen: its start button, the exit question on Back, and the no-internet alert. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** MainActivity as the launcher starts it. */
    private MainActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    @Test
    public void startOpensMenuAndBackAsksBeforeLeaving() {
        MainActivity activity = launch();
        activity.findViewById(R.id.start).performClick();
        assertEquals(MenuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // No must close the dialog and leave the activity running.
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        // A second Back must build a new dialog, and Yes both closes it and finishes the activity.
        activity.onBackPressed();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(exit, again);
        again.findViewById(R.id.yes).performClick();
        assertFalse(again.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void connectivityChangeWithoutNetworkWarnsUntilNetworkReturns() {
        launch();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // The active network is saved so it can be restored at the end.
        NetworkInfo network = cm.getActiveNetworkInfo();
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true);
        // While a network is still active, the no-connectivity flag alone raises no alert.
        app.sendBroadcast(change);
        Support.idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Clearing the active network alone is not enough either: a broadcast with no extras still
        // raises nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)); // no extras: no alert
        Support.idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        app.sendBroadcast(change);
        Support.idle();
        // Only with both conditions does the alert appear, and its message and OK label are
        // checked exactly.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("No Internet Connection Please Try Again....!!", shadowOf(alert).getMessage().toString());
        assertEquals(app.getString(R.string.text_ok), alert.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        // Pressing OK while the network is still gone must close this alert and show a new one.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // still no network: asked again
        Support.idle();
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(alert.isShowing());
        assertNotSame(alert, second);
        assertTrue(second.isShowing());

        // With the network restored, OK closes the alert, and the latest alert stays the same
        // object, so none was created.
        shadowOf(cm).setActiveNetworkInfo(network);
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // network back: no new alert
        Support.idle();
        assertFalse(second.isShowing());
        assertSame(second, ShadowAlertDialog.getLatestAlertDialog());
    }
}
