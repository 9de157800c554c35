package com.SelteTec.alldiwaliphotoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Shared steps of the tests: opening the editor as the app does, results, touches. */
final class Support {
    private Support() {
    }

    /** Runs what is posted to the main looper (ad answers, dialogs, taps). */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Bitmap solid(int color, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** PhotoEditActivity as the frame chooser starts it, with the given frame. */
    static PhotoEditActivity editor(int frame) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditActivity.class).putExtra("image", frame);
        return Robolectric.buildActivity(PhotoEditActivity.class, intent).setup().get();
    }

    /** The editor with a photo taken through its camera button. */
    static PhotoEditActivity editorWithPhoto(int frame, Bitmap photo) {
        PhotoEditActivity activity = editor(frame);
        // Granted before the click, so the camera button runs with the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.cameraButton.performClick();
        // The photo travels as a Bitmap under "data", the way a camera capture intent returns its
        // thumbnail.
        returnResult(activity, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        return activity;
    }

    /** Answers the activity's last startActivityForResult with the given result. */
    static Intent returnResult(Activity activity, int resultCode, Intent data) {
        ShadowActivity shadow = shadowOf(activity);
        // This takes the oldest start not yet taken, not necessarily the last. With none pending
        // it is null, and the next line throws.
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(started.intent, resultCode, data);
        return started.intent;
    }

    /** Sends one touch event at (x, y) in window coordinates through the view's root. */
    static void touch(View anyView, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The down time equals the event time and the meta state is 0. The event is recycled after
        // dispatch, so nothing may keep it.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        // Dispatching from the root lets the hierarchy route by position, so x and y must be
        // window coordinates over the intended view.
        anyView.getRootView().dispatchTouchEvent(event);
        event.recycle();
    }

    /** The view's centre in window coordinates. */
    static float[] center(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Dividing by 2f keeps half pixels: a width of 95 gives 47.5.
        return new float[]{at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }
}
