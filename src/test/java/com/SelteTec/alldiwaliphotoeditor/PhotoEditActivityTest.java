/*
 * Exercises PhotoEditActivity through its buttons, permission answers, activity results and touch
 * events. Editors come from Support.editor with a frame resource, or Support.editorWithPhoto with
 * a generated bitmap, and each test then clicks or touches their public views and checks the
 * visible result. The helpers turn gestures and pixels into checks: drag and tapItem send finger
 * events to a HorizontalListView and call settle around them so layout and the tap timeout pass,
 * shown draws a view into a bitmap and reads its centre colour, and pinch builds one two-pointer
 * event. The colour tests run in native graphics mode so filters change the drawn pixels.
 */
package com.SelteTec.alldiwaliphotoeditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The editor's own photo, moving it, brightness, effects, overlay and frame lists. */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditActivityTest {
    /**
     * The only permission the gallery path requests; the camera test grants its permission
     * directly before clicking.
     */
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    /**
     * Its three channels differ (200, 100, 50), so the per-channel checks would notice a channel
     * being swapped or lost.
     */
    private static final int PHOTO = Color.rgb(200, 100, 50);

    @Test
    public void ownPhotoComesFromGalleryAfterPermissionOrFromCamera() {
        PhotoEditActivity activity = Support.editor(R.drawable.frame01);
        ShadowActivity shadow = shadowOf(activity);
        activity.galleryButton.performClick();
        // Without the permission the click only requests it, with code 5; the test later answers
        // through onRequestPermissionsResult with the same code.
        assertEquals(5, shadow.getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{READ}, shadow.getLastRequestedPermission().requestedPermissions);
        // The request appears as a started activity with this action; the null that follows proves
        // the gallery chooser was not also started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.getNextStartedActivity().getAction());
        assertNull(shadow.getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
        // Granting in the shadow and then delivering PERMISSION_GRANTED makes the activity start a
        // chooser for result with code 1, wrapping an ACTION_PICK for images.
        activity.onRequestPermissionsResult(5, new String[]{READ}, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        assertEquals(1, chooser.requestCode);
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // A RESULT_OK answer carrying a content Uri makes the activity load that image into
        // ownImage.
        shadow.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(uri));
        Bitmap picked = ((BitmapDrawable) activity.ownImage.getDrawable()).getBitmap();
        // Robolectric's MediaStore names the bitmap it reads after its Uri
        assertEquals("Bitmap for " + uri, shadowOf(picked).getDescription());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.cameraButton.performClick();
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Request code 2 keeps the camera result apart from the gallery's code 1.
        assertEquals(2, camera.requestCode);
        Bitmap photo = Support.solid(PHOTO, 8, 6);
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // assertSame shows the bitmap from the "data" extra is set as the very same object.
        assertSame(photo, ((BitmapDrawable) activity.ownImage.getDrawable()).getBitmap());
    }

    @Test
    public void refusedGalleryPermissionIsNotAskedAgainOnceRefusedForGood() {
        PhotoEditActivity activity = Support.editor(R.drawable.frame01);
        ShadowActivity shadow = shadowOf(activity);
        activity.galleryButton.performClick();
        // Kept so a later request can be detected by identity.
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        // A denial while the system gives no rationale counts as refused for good, so no new
        // request follows; the empty arrays, as from a cancelled dialog, also ask nothing.
        activity.onRequestPermissionsResult(5, new String[]{READ}, new int[]{PackageManager.PERMISSION_DENIED});
        activity.onRequestPermissionsResult(5, new String[0], new int[0]); // a cancelled request
        assertSame(asked, shadow.getLastRequestedPermission());

        // Once the rationale flag is true, the same denial makes the activity ask again with code
        // 5.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(READ, true);
        activity.onRequestPermissionsResult(5, new String[]{READ}, new int[]{PackageManager.PERMISSION_DENIED});
        assertNotSame(asked, shadow.getLastRequestedPermission()); // the system still asks the user
        assertEquals(5, shadow.getLastRequestedPermission().requestCode);
    }

    @Test
    public void withoutPhotoPanelButtonsOnlyAskForOne() {
        PhotoEditActivity a = Support.editor(R.drawable.frame01);
        // Each of the six buttons shows the same toast instead of acting, so exactly six toasts
        // appear.
        for (View button : new View[]{a.stickerButton, a.brightnessButton, a.overlayButton, a.effectButton,
                a.frameButton, a.saveButton}) {
            button.performClick();
            assertEquals("Please Select Image", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(6, ShadowToast.shownToastCount());
        // The top bar and text button stay visible and every panel stays hidden, so the taps
        // changed no state.
        assertEquals(View.VISIBLE, a.topLayout.getVisibility());
        assertEquals(View.VISIBLE, a.textButton.getVisibility());
        for (View panel : new View[]{a.frameList, a.overlayList, a.brightnessSeekBar, a.effectListLayout,
                a.stickerLayout}) {
            assertEquals(View.GONE, panel.getVisibility());
        }
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void dragMovesAndPinchScalesPhoto() {
        PhotoEditActivity activity = Support.editorWithPhoto(R.drawable.frame01, Support.solid(PHOTO, 80, 60));
        ImageView photo = activity.ownImage;
        // c[0] and c[1] are used as the x and y of the touch point.
        float[] c = Support.center(photo);
        Support.touch(photo, MotionEvent.ACTION_DOWN, c[0], c[1]);
        Support.touch(photo, MotionEvent.ACTION_MOVE, c[0] + 15, c[1] + 10);
        Support.touch(photo, MotionEvent.ACTION_MOVE, c[0] + 30, c[1] + 20);
        Support.touch(photo, MotionEvent.ACTION_UP, c[0] + 30, c[1] + 20);
        // A drag of 30 across and 20 down moves the translation by the same amounts; the 0.5
        // tolerance allows rounding.
        assertEquals(30, photo.getTranslationX(), 0.5);
        assertEquals(20, photo.getTranslationY(), 0.5);

        // The centre is read again because the photo has moved, so the pinch is centred on its new
        // place.
        c = Support.center(photo);
        // The first finger goes down 20 left of centre, where pinch puts pointer 0 for a half of
        // 20, so the events agree.
        Support.touch(photo, MotionEvent.ACTION_DOWN, c[0] - 20, c[1]);
        // The pointer index 1 is packed into the action bits, so the finger 20 right of centre is
        // the one going down.
        pinch(photo, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), c, 20);
        pinch(photo, MotionEvent.ACTION_MOVE, c, 30);
        // The fingers spread from 40 to 80 apart, a factor of 2, which is the expected scale; they
        // stay on one horizontal line so rotation stays 0, and their midpoint stays put so
        // translation stays 30.
        pinch(photo, MotionEvent.ACTION_MOVE, c, 40);
        pinch(photo, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), c, 40);
        // The last finger lifts where pinch left pointer 0, 40 left of centre.
        Support.touch(photo, MotionEvent.ACTION_UP, c[0] - 40, c[1]);
        assertEquals(2, photo.getScaleX(), 0.01);
        assertEquals(2, photo.getScaleY(), 0.01);
        assertEquals(0, photo.getRotation(), 0.01);
        assertEquals(30, photo.getTranslationX(), 0.5);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void brightnessLightensAboveAndDarkensBelowHundred() {
        PhotoEditActivity activity = Support.editorWithPhoto(R.drawable.frame01, Support.solid(PHOTO, 80, 60));
        activity.brightnessButton.performClick();
        assertEquals(View.VISIBLE, activity.brightnessSeekBar.getVisibility());
        // The bar starts at 100 of 200: 100 leaves the photo unchanged, higher values lighten it
        // and lower ones darken it.
        assertEquals(100, activity.brightnessSeekBar.getProgress());
        assertEquals(200, activity.brightnessSeekBar.getMax());
        activity.brightnessSeekBar.setProgress(150);
        // Each read redraws ownImage after the bar change and samples its centre pixel.
        int light = shown(activity.ownImage);
        activity.brightnessSeekBar.setProgress(40);
        int dark = shown(activity.ownImage);
        activity.brightnessSeekBar.setProgress(100);
        int same = shown(activity.ownImage);
        // Shifts 0, 8 and 16 pick blue, green and red; for red (200), 150 must give over 220, 40
        // under 180, and 100 must give 200 within 1.
        for (int shift = 0; shift <= 16; shift += 8) {
            int photo = PHOTO >> shift & 0xff;
            assertTrue((light >> shift & 0xff) > photo + 20);
            assertTrue((dark >> shift & 0xff) < photo - 20);
            assertEquals(photo, same >> shift & 0xff, 1);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void effectsFilterPhotoAndOriginalClearsThem() {
        PhotoEditActivity activity = Support.editorWithPhoto(R.drawable.frame01, Support.solid(PHOTO, 80, 60));
        activity.effectButton.performClick();
        assertEquals(View.VISIBLE, activity.effectListLayout.getVisibility());
        activity.effect1Button.performClick();
        // Expected colours are the filter outputs for PHOTO, checked per channel within 2 by
        // assertColor; equal channels here mean a grey result.
        assertColor(Color.rgb(118, 118, 118), shown(activity.ownImage));
        activity.effect2Button.performClick();
        assertColor(Color.rgb(165, 147, 114), shown(activity.ownImage)); // sepia
        activity.effectOriginalButton.performClick();
        // The original button removes the filter entirely rather than setting one that changes
        // nothing.
        assertNull(activity.ownImage.getColorFilter());
        assertColor(PHOTO, shown(activity.ownImage));
    }

    @Test
    public void overlayListShowsTappedOverlayAndFirstEntryClearsIt() {
        PhotoEditActivity activity = Support.editorWithPhoto(R.drawable.frame01, Support.solid(PHOTO, 80, 60));
        activity.overlayButton.performClick();
        assertEquals(View.VISIBLE, activity.overlayList.getVisibility());
        // Entry 3 of the overlay list must show the resource of entry 3 of effectItems.
        tapItem(activity.overlayList, 3);
        assertEquals(activity.effectItems.get(3).imageResId, resId(activity.overlayBackground));
        tapItem(activity.overlayList, 0);
        // Entry 0 clears the overlay, leaving no drawable.
        assertNull(activity.overlayBackground.getDrawable());
    }

    @Test
    public void frameListShowsTappedFrameAndFirstEntryClearsIt() {
        PhotoEditActivity activity = Support.editorWithPhoto(R.drawable.frame01, Support.solid(PHOTO, 80, 60));
        activity.frameButton.performClick();
        assertEquals(View.VISIBLE, activity.frameList.getVisibility());
        tapItem(activity.frameList, 2);
        // Entry 2 of the frame list must show the resource of entry 2 of frameItems.
        assertEquals(activity.frameItems.get(2).imageResId, resId(activity.selectedImage));
        tapItem(activity.frameList, 0);
        assertNull(activity.selectedImage.getDrawable());
    }

    @Test
    public void frameListScrollsWithinItsEndsAndTapsHitScrolledItems() {
        PhotoEditActivity activity = Support.editorWithPhoto(R.drawable.frame01, Support.solid(PHOTO, 80, 60));
        activity.frameButton.performClick();
        // Settling lays out the list that just became visible, so child positions and its width
        // are real.
        settle();
        HorizontalListView list = activity.frameList;
        // Moving the finger from 300 to 100 scrolls the content by the 200 pixels travelled.
        drag(list, 300, 100);
        assertEquals(200, list.getScrollX());
        // After scrolling, child 6 is tapped where it now sits, so the tap must reach the scrolled
        // item.
        tapItem(list, 6);
        assertEquals(activity.frameItems.get(6).imageResId, resId(activity.selectedImage));
        // Dragging 300 to the right from a scroll of 200 would pass the start, so scrollX is
        // clamped at 0.
        drag(list, 10, 310);
        assertEquals(0, list.getScrollX());
        // end is the largest scroll, the last child's right edge less the list width; requiring
        // over 1000 means ten drags of 300 each, 3000 in all, overshoot and must be clamped to it.
        int end = list.getChildAt(list.getChildCount() - 1).getRight() - list.getWidth();
        assertTrue(end > 1000);
        for (int i = 0; i < 10; i++) {
            drag(list, 310, 10);
        }
        assertEquals(end, list.getScrollX());
        tapItem(list, list.getChildCount() - 1);
        // The last child must carry the final frame resource.
        assertEquals(R.drawable.frame40, resId(activity.selectedImage));
    }

    /** A finger drawn sideways across the list from x0 to x1, held still before it lifts. */
    private static void drag(View list, float x0, float x1) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // y is the middle of the list in window coordinates.
        float y = at[1] + list.getHeight() / 2f;
        Support.touch(list, MotionEvent.ACTION_DOWN, x0, y);
        // Four equal steps; from 300 to 100 the finger passes 250, 200, 150 and 100.
        for (int i = 1; i <= 4; i++) {
            Support.touch(list, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 4, y);
        }
        settle();
        Support.touch(list, MotionEvent.ACTION_UP, x1, y);
        settle();
    }

    /** Lays the window out again and lets the list's single-tap timeout pass. */
    private static void settle() {
        // The double-tap timeout plus a 50 ms margin, so any delayed tap callback has run before
        // the test goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 50));
    }

    private static void tapItem(HorizontalListView list, int position) {
        // Settling before makes child positions current; settling after lets the tap be delivered.
        // A DOWN and an UP at one point make the tap.
        settle();
        float[] c = Support.center(list.getChildAt(position));
        Support.touch(list, MotionEvent.ACTION_DOWN, c[0], c[1]);
        Support.touch(list, MotionEvent.ACTION_UP, c[0], c[1]);
        settle();
    }

    private static int resId(ImageView view) {
        // Robolectric records the resource a drawable was created from, which names the frame or
        // overlay that was set.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The colour drawn at the view's centre. */
    private static int shown(View view) {
        // The bitmap has the view's own size, so the view must already be laid out; a width or
        // height of 0 would make createBitmap fail.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    private static void assertColor(int expected, int actual) {
        // Shifts 0 to 24 cover blue, green, red and alpha, each allowed to differ by 2.
        for (int shift = 0; shift <= 24; shift += 8) {
            assertEquals(expected >> shift & 0xff, actual >> shift & 0xff, 2);
        }
    }

    /** Two fingers on a horizontal line through c, each half from it. */
    private static void pinch(View view, int action, float[] c, float half) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            // Ids 0 and 1 stay the same across the gesture so each finger can be followed; pointer
            // 0 is always the left one.
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = c[0] + (i == 0 ? -half : half);
            coords[i].y = c[1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        long now = SystemClock.uptimeMillis();
        // Down time equals event time; the remaining arguments give no meta or button state,
        // precision 1 and zeros for device, edge flags, source and flags.
        MotionEvent event = MotionEvent.obtain(now, now, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        // Dispatching from the root view lets the event reach the photo through the normal view
        // hierarchy.
        view.getRootView().dispatchTouchEvent(event);
        event.recycle();
    }
}
