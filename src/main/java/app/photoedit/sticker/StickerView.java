package app.photoedit.sticker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.SelteTec.alldiwaliphotoeditor.R;

/**
 * A movable sticker: the subclass's main view inside a border, with three controls at its
 * corners: delete (top left), flip (top right) and a handle (bottom right) that scales and rotates
 * the sticker while it is dragged. Dragging the sticker itself moves it, and touching it shows its
 * controls again after setControlItemsHidden(true).
 */
public abstract class StickerView extends FrameLayout {

	/**
	 * Both sizes are in dp and are turned into pixels with the screen density in the constructor.
	 */
	public static final int CONTROL_DP = 28;
	public static final int SIZE_DP = 160;

	public final View border;
	public final ImageView deleteView;
	public final ImageView flipView;
	public final ImageView scaleView;
	public float lastX, lastY;
	public float startScale, startRotation, startDistance, startAngle;

	public StickerView(Context context) {
		super(context);
		float density = context.getResources().getDisplayMetrics().density;
		int control = Math.round(CONTROL_DP * density);
		int size = Math.round(SIZE_DP * density);
		setLayoutParams(new LayoutParams(size, size));

		deleteView = control(R.drawable.sticker_delete, Gravity.TOP | Gravity.START, control);
		flipView = control(R.drawable.sticker_flip, Gravity.TOP | Gravity.END, control);
		// The controls are added first, but the main view goes in at index 0 and the border at 1,
		// so the controls are drawn on top.
		scaleView = control(R.drawable.sticker_scale, Gravity.BOTTOM | Gravity.END, control);

		LayoutParams inner = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Insetting by half a control puts each control's centre on a corner of the border.
		inner.setMargins(control / 2, control / 2, control / 2, control / 2);
		// This runs inside the superclass constructor, so getMainView must not depend on fields
		// the subclass sets in its own constructor. It must also return this same view every time,
		// since setFlipped calls it again.
		View mainView = getMainView();
		// FrameLayout params from the main view are kept and only get the margins; any other
		// params are replaced by inner.
		addView(mainView, 0, mainView.getLayoutParams() instanceof LayoutParams
				? withMargins((LayoutParams) mainView.getLayoutParams(), control / 2) : inner);

		border = new View(context);
		GradientDrawable outline = new GradientDrawable();
		outline.setColor(Color.TRANSPARENT);
		// At least one pixel, so the border still shows at low density.
		outline.setStroke(Math.max(1, Math.round(density)), Color.WHITE);
		border.setBackground(outline);
		addView(border, 1, new LayoutParams(inner));

		deleteView.setOnClickListener(new StickerRemoveListener(this));
		flipView.setOnClickListener(new StickerFlipListener(this));
		scaleView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return onScaleHandleTouch(event);
			}
		});
	}

	public ImageView control(int drawable, int gravity, int size) {
		ImageView view = new ImageView(getContext());
		view.setImageResource(drawable);
		view.setScaleType(ImageView.ScaleType.FIT_CENTER);
		addView(view, new LayoutParams(size, size, gravity));
		return view;
	}

	public static LayoutParams withMargins(LayoutParams params, int margin) {
		params.setMargins(margin, margin, margin, margin);
		return params;
	}

	/** The view the sticker shows, created by the subclass. */
	public abstract View getMainView();

	public ImageView getImageViewFlip() {
		return flipView;
	}

	/** Mirrors the main view about its vertical axis. */
	public void setFlipped(boolean flipped) {
		// Turning 180 degrees about the Y axis mirrors the view left to right.
		getMainView().setRotationY(flipped ? -180f : 0f);
		getMainView().invalidate();
		requestLayout();
	}

	/** Hides or shows the border and the three controls. */
	public void setControlItemsHidden(boolean hidden) {
		int visibility = hidden ? View.INVISIBLE : View.VISIBLE;
		border.setVisibility(visibility);
		deleteView.setVisibility(visibility);
		// the flip control stays gone where a subclass turned flipping off
		if (flipView.getVisibility() != View.GONE) {
			flipView.setVisibility(visibility);
		}
		scaleView.setVisibility(visibility);
	}

	/** Dragging the sticker moves it; any touch shows its controls. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				setControlItemsHidden(false);
				// Raw screen coordinates, so moving the sticker does not shift the point that
				// later moves are measured from.
				lastX = event.getRawX();
				lastY = event.getRawY();
				// Taking the down is what makes the following move events arrive here.
				return true;
			case MotionEvent.ACTION_MOVE:
				setTranslationX(getTranslationX() + event.getRawX() - lastX);
				setTranslationY(getTranslationY() + event.getRawY() - lastY);
				lastX = event.getRawX();
				lastY = event.getRawY();
				return true;
			default:
				return true;
		}
	}

	/**
	 * The handle scales the sticker by how far the finger is from the sticker's centre, against
	 * where it went down, and turns it by the change in the finger's angle around that centre.
	 */
	public boolean onScaleHandleTouch(MotionEvent event) {
		int[] parentOnScreen = new int[2];
		((View) getParent()).getLocationOnScreen(parentOnScreen);
		// the pivot is the centre, which scaling and turning leave in place
		float centerX = parentOnScreen[0] + getX() + getWidth() / 2f;
		float centerY = parentOnScreen[1] + getY() + getHeight() / 2f;
		float dx = event.getRawX() - centerX;
		float dy = event.getRawY() - centerY;
		float distance = (float) Math.hypot(dx, dy);
		float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// Only the X scale is read; the handle always sets both scales to the same value.
				startScale = getScaleX();
				startRotation = getRotation();
				startDistance = distance;
				startAngle = angle;
				return true;
			case MotionEvent.ACTION_MOVE:
				// A down exactly on the centre gives distance 0, which would divide by zero. For
				// example, going down 100 px from the centre and moving out to 150 px turns
				// startScale 1 into 1.5.
				if (startDistance > 0) {
					float scale = startScale * distance / startDistance;
					setScaleX(scale);
					setScaleY(scale);
				}
				// atan2 gives -180 to 180 degrees, so crossing that line jumps by 360, which looks
				// the same on screen.
				setRotation(startRotation + angle - startAngle);
				return true;
			default:
				return true;
		}
	}
}
