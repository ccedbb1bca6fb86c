/*
 * Draws a thin horizontal rule along the top edge with a downward V notch, the arrow, whose left
 * end sits at the left padding and whose width comes from a dimension resource.
 */
package ru.cydatra.android.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import ru.cydatra.android.R;

public class DialogArrowView extends View {

    private Paint mPaint;
    private int mArrowWidth;

    private void init() {
        mPaint = new Paint();
        mPaint.setColor(Color.argb(98, 2, 2, 2));
        mArrowWidth = getResources().getDimensionPixelSize(R.dimen.dialog_arrow_view_arrow_width);
    }

    public DialogArrowView(Context context) {
        super(context);
        init();
    }

    public DialogArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DialogArrowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer division: a 1000 px canvas gives stroke 4, and under 250 px it gives 0, which
        // Paint draws as a hairline.
        mPaint.setStrokeWidth(canvas.getWidth() / 250);

        canvas.drawLine(0, 0, getPaddingLeft(), 0, mPaint);
        // With padding 20 and arrow width 40 the V runs from x 20 at the top down to x 40 at the
        // bottom edge and back up to x 60.
        canvas.drawLine(getPaddingLeft(), 0, getPaddingLeft() + mArrowWidth / 2, getHeight(), mPaint);
        canvas.drawLine(getPaddingLeft() + mArrowWidth / 2, getHeight(), getPaddingLeft() + mArrowWidth, 0, mPaint);
        canvas.drawLine(getPaddingLeft() + mArrowWidth, 0, getWidth(), 0, mPaint);
    }
}
