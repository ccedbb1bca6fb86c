/*
 * Positions are kept as fractions along the bar. toScreen maps them to pixels and toNormalized
 * maps them back, with one thumb radius of inset at each end. valueOf turns a fraction into the
 * bounds' number type. A down picks a thumb, moves and the up drag it, and each applied move
 * redraws the bar and tells the listener.
 */
package ru.cydatra.android.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal bar with two thumbs that select a range between an absolute minimum and maximum.
 * The selected values are given in the number type of the bounds, rounded to whole steps for
 * integer types.
 *
 * @param <T> the number type of the bounds and the selected values
 */
public class RangeSeekBar<T extends Number> extends View {

    private final T mAbsoluteMinValue;
    /**
     * The bounds as doubles; every selected value is computed from these two.
     */
    private final double mAbsoluteMin;
    private final double mAbsoluteMax;
    // Thumb positions, normalized to 0..1 along the bar.
    private double mNormalizedMin = 0.0;
    private double mNormalizedMax = 1.0;
    private boolean mDraggingMin;
    private boolean mDraggingMax;
    /**
     * 12dp in pixels; also the inset of the track at each end.
     */
    private final float mThumbRadius;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRangeSeekBarChangeListener<T> mListener;

    public RangeSeekBar(T absoluteMinValue, T absoluteMaxValue, Context context) {
        super(context);
        mAbsoluteMinValue = absoluteMinValue;
        mAbsoluteMin = absoluteMinValue.doubleValue();
        mAbsoluteMax = absoluteMaxValue.doubleValue();
        mThumbRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
    }

    public T getSelectedMinValue() {
        return valueOf(mNormalizedMin);
    }

    public T getSelectedMaxValue() {
        return valueOf(mNormalizedMax);
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        mListener = listener;
    }

    /**
     * Turns a normalized position into a value of the bounds' type.
     */
    @SuppressWarnings("unchecked")
    private T valueOf(double normalized) {
        // Linear map. Example: bounds 10..20 and fraction 0.25 give 12.5, which Integer rounds to
        // 13.
        double value = mAbsoluteMin + normalized * (mAbsoluteMax - mAbsoluteMin);
        // The runtime type of the minimum bound alone picks the result type.
        if (mAbsoluteMinValue instanceof Integer) {
            return (T) Integer.valueOf((int) Math.round(value));
        } else if (mAbsoluteMinValue instanceof Long) {
            return (T) Long.valueOf(Math.round(value));
        } else if (mAbsoluteMinValue instanceof Float) {
            return (T) Float.valueOf((float) value);
        } else if (mAbsoluteMinValue instanceof Short) {
            return (T) Short.valueOf((short) Math.round(value));
        } else if (mAbsoluteMinValue instanceof Byte) {
            return (T) Byte.valueOf((byte) Math.round(value));
        }
        return (T) Double.valueOf(value);
    }

    private float toScreen(double normalized) {
        // Example: width 300 and radius 30 put fraction 0.5 at 30 + 0.5 * 240 = 150.
        return (float) (mThumbRadius + normalized * (getWidth() - 2 * mThumbRadius));
    }

    private double toNormalized(float x) {
        double width = getWidth() - 2 * mThumbRadius;
        // A view too narrow for both insets, or not yet laid out, maps every touch to 0.
        if (width <= 0) {
            return 0.0;
        }
        // Touches past either end clamp to 0 or 1. Inside that range this is the exact inverse of
        // toScreen.
        return Math.min(1.0, Math.max(0.0, (x - mThumbRadius) / width));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize((int) (mThumbRadius * 2.5f), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        // The stroke is a third of the radius. The white selected part is drawn over the grey
        // track, and the thumbs come last so they cover the line ends.
        mPaint.setStrokeWidth(mThumbRadius / 3);
        mPaint.setColor(Color.GRAY);
        canvas.drawLine(mThumbRadius, centerY, getWidth() - mThumbRadius, centerY, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawLine(toScreen(mNormalizedMin), centerY, toScreen(mNormalizedMax), centerY, mPaint);
        canvas.drawCircle(toScreen(mNormalizedMin), centerY, mThumbRadius, mPaint);
        canvas.drawCircle(toScreen(mNormalizedMax), centerY, mThumbRadius, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; at equal distance the one that can still move is.
                float toMin = Math.abs(x - toScreen(mNormalizedMin));
                float toMax = Math.abs(x - toScreen(mNormalizedMax));
                // Example: with both thumbs at 150, a touch at 140 is equally near both and lies
                // left of them, so the min thumb moves; a touch at 160 moves the max thumb.
                mDraggingMin = toMin < toMax || (toMin == toMax && x < toScreen(mNormalizedMin));
                mDraggingMax = !mDraggingMin;
                if (getParent() != null) {
                    // Keeps parents from intercepting the rest of this gesture, so a scrolling
                    // container does not take the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The up position is applied too; afterwards neither thumb is active, so stray
                // moves change nothing.
                moveThumb(x);
                mDraggingMin = false;
                mDraggingMax = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        double normalized = toNormalized(x);
        if (mDraggingMin) {
            // A thumb stops at the other one, so the min fraction never exceeds the max fraction.
            mNormalizedMin = Math.min(normalized, mNormalizedMax);
        } else if (mDraggingMax) {
            mNormalizedMax = Math.max(normalized, mNormalizedMin);
        } else {
            return;
        }
        invalidate();
        if (mListener != null) {
            // Sent on every applied move, including down and up, even when the position did not
            // change.
            mListener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    /**
     * Told of every change of the selected range while a thumb is dragged.
     */
    public interface OnRangeSeekBarChangeListener<T> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue);
    }
}
