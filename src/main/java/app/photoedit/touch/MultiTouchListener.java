package app.photoedit.touch;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with one finger; with two fingers, pinching scales it and turning
 * rotates it. Positions are read in the view's own coordinates, so each step is measured against
 * where the fingers went down and the translation is mapped through the view's current transform.
 */
public class MultiTouchListener implements View.OnTouchListener {
    public float downX, downY;
    public float downSpan, downAngle;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only a second finger sets the reference span and angle; span and angle read
                // pointers 0 and 1.
                downSpan = span(event);
                downAngle = angle(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // the finger that stays becomes the one that moves the view
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                downX = event.getX(stays);
                downY = event.getY(stays);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float span = span(event);
                    if (downSpan > 0 && span > 0) {
                        // The span is read in the view's own coordinates, which shrink as the view
                        // grows, so the ratio settles back to 1. For example, fingers 100 apart at
                        // scale 1 spread to 120 gives 1.2; at that scale they read 100 again.
                        float scale = view.getScaleX() * span / downSpan;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                    // The angle is also read in the rotating view's own frame, so each step adds
                    // only the turn since that frame last moved.
                    view.setRotation(view.getRotation() + angle(event) - downAngle);
                } else {
                    // downX and downY stay fixed because in the view's own coordinates the touched
                    // point travels with the finger.
                    float[] delta = {event.getX() - downX, event.getY() - downY};
                    Matrix matrix = view.getMatrix();
                    // Maps the local step into parent directions, taking the view's scale and
                    // rotation into account.
                    matrix.mapVectors(delta);
                    view.setTranslationX(view.getTranslationX() + delta[0]);
                    view.setTranslationY(view.getTranslationY() + delta[1]);
                }
                break;
            default:
                break;
        }
        // Every event is consumed, so a gesture stays with this view from its first down.
        return true;
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
