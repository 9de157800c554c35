/*
 * Hands every touch event on a view to the HorizontalListView's gestureDetector and returns its
 * result. A true result consumes the event, and the view's own touch handling is then skipped.
 */
package app.photoedit;

import android.view.MotionEvent;
import android.view.View;

import com.SelteTec.alldiwaliphotoeditor.HorizontalListView;

public class HorizontalListTouchListener implements View.OnTouchListener {
    public final HorizontalListView listView;

    public HorizontalListTouchListener(HorizontalListView hlv) {
        this.listView = hlv;
    }

    public boolean onTouch(View v, MotionEvent event) {
        return this.listView.gestureDetector.onTouchEvent(event);
    }
}
