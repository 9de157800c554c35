/*
 * Builds one child view per adapter item on the first layout after a reset, lines the children up
 * from x 0 at their measured widths, and moves the whole row by the horizontal scroll offset.
 * Gestures drive that offset: a scroll sets it directly, and a fling runs the Scroller, whose
 * position computeScroll applies frame by frame. Both paths clamp the offset to between 0 and
 * maxScroll. A new adapter or any data change goes through reset, which clears the children and
 * the offset so the next onLayout rebuilds them.
 */
package com.SelteTec.alldiwaliphotoeditor;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import app.photoedit.HorizontalListTouchListener;

/**
 * A list that lays its adapter's item views out left to right at the list's height. Dragging and
 * flinging scroll it sideways; a single tap on an item calls the OnItemClickListener with that
 * item's position. Touches reach gestureDetector through HorizontalListTouchListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    public GestureDetector gestureDetector;
    public ListAdapter adapter;
    public final Scroller scroller;
    public final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reset();
        }

        @Override
        public void onInvalidated() {
            reset();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any fling in progress, so the row halts under the finger.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous finger position minus the new one, so a finger moving
                // 10 pixels left gives 10 and raises the offset by 10, showing items further
                // right.
                scrollTo(clamp(getScrollX() + Math.round(distanceX)), 0);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The velocity is negated for the same reason, and the Scroller is bounded to 0
                // through maxScroll; the invalidate starts the computeScroll loop.
                scroller.fling(getScrollX(), 0, -Math.round(velocityX), 0, 0, maxScroll(), 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Adding the offset turns the tap into child layout coordinates: with an offset of
                // 200, a tap at x 50 becomes 250 and hits a child spanning 240 to 360.
                float x = e.getX() + getScrollX();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (x >= child.getLeft() && x < child.getRight()) {
                        // The child index serves as the adapter position, which holds because
                        // onLayout adds one child per item in adapter order.
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
        setOnTouchListener(new HorizontalListTouchListener(this));
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        reset();
    }

    public void reset() {
        removeAllViewsInLayout();
        scrollTo(0, 0);
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        int height = bottom - top;
        // Children are created only when there are none, so later layouts just reposition them;
        // each child is made with no view to reuse.
        if (getChildCount() == 0) {
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                addViewInLayout(child, -1, params != null ? params
                        : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT), true);
            }
        }
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Widths are unconstrained and heights are capped at the row's height; widths of 100
            // and 120 place children at 0 to 100 and 100 to 220.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(clamp(scroller.getCurrX()), 0);
            postInvalidateOnAnimation();
        }
    }

    /**
     * The last child's right edge minus the view's width, floored at 0: content ending at 1000 in
     * a view 400 wide gives 600.
     */
    public int maxScroll() {
        int count = getChildCount();
        return count == 0 ? 0 : Math.max(0, getChildAt(count - 1).getRight() - getWidth());
    }

    public int clamp(int x) {
        return Math.max(0, Math.min(x, maxScroll()));
    }
}
