/*
 * Draws a single buildings image stretched to the view and turns short taps on it into
 * structure-type clicks for a registered listener. Each building has a fixed rectangle on a 40 by
 * 22.5 grid. onDraw records the view size, and onTouchEvent times the press and hands the tap
 * point to coordinateClick, which rescales it with that recorded size and reports the first
 * rectangle that contains it.
 */
package ru.cydatra.android.structure;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

import ru.cydatra.android.R;
import ru.cydatra.model.structure.StructureTypes;

public class StructureView extends View {
	/**
	 * A press counts as a click only if ACTION_UP follows ACTION_DOWN within fewer than 200
	 * milliseconds.
	 */
	private static final int MAX_CLICK_DURATION = 200;

	public interface OnStructureClickListener {
		void onStructureClick(StructureTypes type);
	}

	/**
	 * The grid has a 16:9 ratio, so the rectangles keep their places whatever size the view is
	 * drawn at.
	 */
	private static final float GRID_WIDTH_SIZE = 40f;
	private static final float GRID_HEIGHT_SIZE = 22.5f;

	/**
	 * Each rectangle is left, top, right, bottom in grid units. RectF.contains includes the left
	 * and top edges and excludes the right and bottom ones.
	 */
	private static final RectF MED_CENTER_BOUNDS = new RectF(1, 4, 4.75f, 12.5f);
	private static final RectF CLUB_CENTER_BOUNDS = new RectF(7, 13.5f, 13.5f, 18);
	private static final RectF SHOP_BOUNDS = new RectF(15, 17.5f, 21.5f, 22.5f);
	private static final RectF STADIUM_BOUNDS = new RectF(14, 7, 22.5f, 12.5f);
	private static final RectF SCHOOL_BOUNDS = new RectF(24.5f, 12.5f, 30.5f, 16.5f);
	private static final RectF SPORTS_BASE_BOUNDS = new RectF(25, 1.75f, 30, 5.5f);
	private static final RectF TRAINING_FIELDS_BOUNDS = new RectF(7, 5, 12, 7);

	private Bitmap mContent;
	private Paint mPaint;
	private OnStructureClickListener mListener;

	private Rect mViewBounds;
	/**
	 * Set on ACTION_DOWN and read on ACTION_UP to measure the press length.
	 */
	private long startClickTime;

	private void init() {
		mContent = BitmapFactory.decodeResource(getResources(), R.drawable.buildings);

		mViewBounds = new Rect();

		mPaint = new Paint();
		mPaint.setDither(true);
		mPaint.setFilterBitmap(true);
		mPaint.setAntiAlias(true);
	}

	public void setOnStructureClickListener(OnStructureClickListener listener) {
		mListener = listener;
	}

	public StructureView(Context context) {
		super(context);
		init();
	}

	public StructureView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public StructureView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startClickTime = Calendar.getInstance().getTimeInMillis();
				break;

			case MotionEvent.ACTION_UP:
				long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;

				if (clickDuration < MAX_CLICK_DURATION) {
					float x = event.getX();
					float y = event.getY();

					coordinateClick(x, y);
				}
		}

		return true;
	}

	// Scales view coordinates onto the grid in which the structure bounds are defined
	private void coordinateClick(float x, float y) {
		// With a 800x450 view, a tap at (300, 200) maps to (15, 10); that misses the medical
		// center, club center and shop and falls inside the stadium rectangle.
		float x1 = x / mViewBounds.width() * GRID_WIDTH_SIZE;
		float y1 = y / mViewBounds.height() * GRID_HEIGHT_SIZE;

		// The checks run in a fixed order and only the first matching rectangle is reported; a tap
		// outside all of them reports nothing.
		if (mListener != null) {
			if (MED_CENTER_BOUNDS.contains(x1, y1)) {
				mListener.onStructureClick(StructureTypes.MEDICAL_CENTER);
			} else if (CLUB_CENTER_BOUNDS.contains(x1, y1)) {
				mListener.onStructureClick(StructureTypes.CLUB_CENTER);
			} else if (SHOP_BOUNDS.contains(x1, y1)) {
				mListener.onStructureClick(StructureTypes.SHOP);
			} else if (STADIUM_BOUNDS.contains(x1, y1)) {
				mListener.onStructureClick(StructureTypes.STADIUM);
			} else if (SCHOOL_BOUNDS.contains(x1, y1)) {
				mListener.onStructureClick(StructureTypes.SCHOOL);
			} else if (SPORTS_BASE_BOUNDS.contains(x1, y1)) {
				mListener.onStructureClick(StructureTypes.SPORTS_BASE);
			} else if (TRAINING_FIELDS_BOUNDS.contains(x1, y1)) {
				mListener.onStructureClick(StructureTypes.TRAIN_FIELDS);
			}
		}
	}

	protected void onDraw(Canvas c) {
		// The bounds are refreshed on every draw and reused by coordinateClick, so tap mapping
		// follows the size of the last drawn frame.
		mViewBounds.set(0, 0, this.getWidth(), this.getHeight());

		c.drawBitmap(mContent, null, mViewBounds, mPaint);
	}
}
