/*
 * Text bar that fills its width in two colours split at progress / max and shows "progress / max"
 * over it, optionally preceded by custom text and a percentage. Each setter except setShowProcent
 * rebuilds the text at once.
 */
package ru.cydatra.android.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.text.DecimalFormat;

import ru.cydatra.android.R;

public class ProgressView extends TextView {

    private int mColorLeft;
    private int mColorRight;
    private Paint mPaint;

    private double mProgress = 0.0;
    private double mMax = 0.0;
    private boolean mDrawText = true;
    private String mCustomText;

    /**
     * Read only when the text is rebuilt, so a change shows after the next setter call.
     */
    private boolean mShowProcent;
    /**
     * Up to two decimals with no trailing zeros: 2.5 stays "2.5", 3.0 prints "3", and 1/3 prints
     * "0.33".
     */
    private static final DecimalFormat DOUBLE_FORMAT = new DecimalFormat("#.##");

    private void init() {
        mColorLeft = getContext().getResources().getColor(R.color.moon_light_plate);
        mColorRight = getContext().getResources().getColor(R.color.moon_dark_plate);
        mPaint = new Paint();
        mPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.playoff_view_text_size));
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mPaint.setDither(true);
        int spCoeff = getResources().getDimensionPixelSize(R.dimen.activity_margin_small);
        setPadding(0, spCoeff, 0, spCoeff);
        setGravity(Gravity.CENTER);
    }

    public ProgressView(Context context) {
        super(context);
        init();
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setCustomText(String text) {
        mCustomText = text;
        setText();
    }

    public double getMax() {
        return mMax;
    }

    public void setMax(double max) {
        mMax = max;
        setText();
    }

    public double getProgress() {
        return mProgress;
    }

    public void setProgress(double progress) {
        mProgress = progress;
        setText();
    }

    /** Whole and float values as the screens pass them, widened as Java callers were. */
    public void setMax(int max) { setMax((double) max); }

    public void setProgress(int progress) { setProgress((double) progress); }

    public void setProgress(float progress) { setProgress((double) progress); }

    /**
     * Builds the label: custom text "Goals" with percent on, progress 3 and max 4 gives "Goals 75%
     * (3 / 4)"; max 0 shows "0%" instead of dividing.
     */
    private void setText() {
        String text = "";
        if (mCustomText != null) {
            text = mCustomText + " ";
        }
        if (mShowProcent) {
            text += (mMax != 0.0 ? DOUBLE_FORMAT.format(mProgress / mMax * 100) : "0") + "% " + "(";
        }
        text += DOUBLE_FORMAT.format(mProgress);
        text += " / ";
        text += DOUBLE_FORMAT.format(mMax);

        if (mShowProcent){
            text += ")";
        }

        // Calls TextView's setText(CharSequence); this no-argument method is private, so there is
        // no recursion.
        setText(text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(mColorLeft);
        if (mMax != 0.0) {
            // The left colour runs up to x = width / max * progress: width 400, max 4 and progress
            // 3 put the split at 300.
            canvas.drawRect(0, 0, (int) (getWidth() / mMax * mProgress), getHeight(), mPaint);
            mPaint.setColor(mColorRight);
            canvas.drawRect((int) (getWidth() / mMax * mProgress), 0, getWidth(), getHeight(), mPaint);
        } else {
            // With max 0 there is no split, and the whole bar takes the left colour.
            canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
        }

        if (mDrawText) {
            // The label is drawn after the bars so it sits on top of them.
            super.onDraw(canvas);
        }
    }

    public void setShowProcent(boolean showProcent) {
        mShowProcent = showProcent;
    }
}
