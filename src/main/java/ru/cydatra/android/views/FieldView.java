/*
 * Draws a football field outline scaled to the view, with the constants in field units: cw0 is the
 * full horizontal extent and ch0 the vertical one. Positions are unit values divided by cw0 or ch0
 * and multiplied by the padded width or height, so the field stretches to the view's aspect ratio.
 * One Paint and one RectF are made in init and reused on every draw.
 */
package ru.cydatra.android.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import ru.cydatra.android.R;

/**
 * Draws the outline of a football field.
 */
public class FieldView extends View {
    private Paint paint;

    private static final float tr = 9.15f;

    private static final float cw0 = 105.0f;
    private static final float cw1 = 16.5f;
    private static final float cw2 = 5.5f;
    private static final float d0 = 11.0f;
    private static final float cr = tr;
    private static final float dr = 0.9f;

    private static final float ch0 = 67.5f;
    private static final float ch1 = 40.3f;
    private static final float ch2 = 18.3f;

    /**
     * Fraction of the view left empty on each side, so the field gets the remaining 96% on each
     * axis.
     */
    private static final float paddingX = 0.02f;
    private static final float paddingY = 0.02f;

    private RectF oval;


    private void init() {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.moon_button_text));
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        oval = new RectF();
    }

    public FieldView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public FieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FieldView(Context context) {
        super(context);
        init();
    }

    private static final float strokeWidth = 0.005f;

    @Override
    public void onDraw(Canvas canvas) {
        int height = getHeight();
        int width = getWidth();
        paint.setStrokeWidth(height * strokeWidth);

        float sizex = width;
        float sizey = height;
        sizex -= sizex * paddingX * 2;
        sizey -= sizey * paddingY * 2;

        // These locals shadow the static fractions and turn them into pixel offsets; the static
        // values stay reachable as FieldView.paddingX. For a 1000 x 600 view: sizex 960, sizey
        // 576, offsets 20 and 12.
        float paddingX = width * FieldView.paddingX;
        // The boxes below sit against each goal line, cw1 or cw2 deep and ch1 or ch2 tall, centred
        // vertically: with sizey 576 the ch1 box top is 12 + 13.6 / 67.5 * 576 ≈ 128.
        float paddingY = height * FieldView.paddingY;

        //width = 105
        //height = 67.5

        //drawing line
        canvas.drawLine(width / 2, paddingY, width / 2, paddingY + sizey, paint);

        //drawing  circle
        canvas.drawCircle(width / 2, height / 2, cr / cw0 * sizex, paint);

        //drawing left good zone
        canvas.drawRect(paddingX, paddingY + (ch0 - ch1) / 2 / ch0 * sizey, paddingX + cw1 / cw0 * sizex, paddingY + (ch0 + ch1) / 2 / ch0 * sizey, paint);

        //drawing left bad zone
        canvas.drawRect(paddingX, paddingY + (ch0 - ch2) / 2 / ch0 * sizey, paddingX + cw2 / cw0 * sizex, paddingY + (ch0 + ch2) / 2 / ch0 * sizey, paint);

        //drawing right good zone
        canvas.drawRect(paddingX + sizex - cw1 / cw0 * sizex, paddingY + (ch0 - ch1) / 2 / ch0 * sizey, paddingX + sizex, paddingY + (ch0 + ch1) / 2 / ch0 * sizey, paint);

        //drawing right bad zone
        canvas.drawRect(paddingX + sizex - cw2 / cw0 * sizex, paddingY + (ch0 - ch2) / 2 / ch0 * sizey, paddingX + sizex, paddingY + (ch0 + ch2) / 2 / ch0 * sizey, paint);


        //drawing left gate circle zone
        oval.left = paddingX + (d0 - cr) / cw0 * sizex;
        // Oval centred d0 from the left goal line and cr wide on each side; its vertical span ch2
        // halves to 9.15, equal to cr, so in field units it is a circle.
        oval.right = paddingX + (d0 + cr) / cw0 * sizex;
        oval.top = paddingY + (ch0 - ch2) / 2 / ch0 * sizey;
        oval.bottom = paddingY + (ch0 + ch2) / 2 / ch0 * sizey;

        canvas.drawCircle(oval.centerX(), oval.centerY(), dr / cw0 * width, paint);
        // acos(cw2 / cr) is about 53°, so the arc sweeps about 106° centred on 0° and meets the
        // circle's ends at x = d0 + cw2, which equals cw1, the larger box's edge.
        canvas.drawArc(oval, (float) -(Math.acos(cw2 / cr) / Math.PI * 180.0), (float) (Math.acos(cw2 / cr) / Math.PI * 180.0) * 2, false, paint);

        //drawing right gate circle zone
        oval.left = paddingX + (cw0 - d0 - cr) / cw0 * sizex;
        oval.right = paddingX + (cw0 - d0 + cr) / cw0 * sizex;
        oval.top = paddingY + (ch0 - ch2) / 2 / ch0 * sizey;
        oval.bottom = paddingY + (ch0 + ch2) / 2 / ch0 * sizey;
        // Mirrored arc centred on 180°, ending on the right box edge at cw0 - d0 - cw2.
        canvas.drawArc(oval, 180 - (float) (Math.acos(cw2 / cr) / Math.PI * 180.0), (float) (Math.acos(cw2 / cr) / Math.PI * 180.0) * 2, false, paint);
        canvas.drawCircle(oval.centerX(), oval.centerY(), dr / cw0 * width, paint);

        //drawing  point
        canvas.drawCircle(width / 2, height / 2, dr / cw0 * sizex, paint);
    }
}
