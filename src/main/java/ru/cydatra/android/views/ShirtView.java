/*
 * Shirt image that prints the number of the player given to setPlayer over it; with no player only
 * the shirt is drawn.
 */
package ru.cydatra.android.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import ru.cydatra.android.R;
import ru.cydatra.android.model.player.Player;

public class ShirtView extends ImageView {

    private Paint mTextPaint;
    private Player mPlayer;
    /**
     * Bounds buffer filled by getTextBounds on each draw.
     */
    private Rect mBounds = new Rect();

    public ShirtView(Context context) {
        super(context);
        init();
    }

    public ShirtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShirtView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mTextPaint = new Paint();
        mTextPaint.setColor(getResources().getColor(R.color.moon_field_view_black));
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setDither(true);
        mTextPaint.setAntiAlias(true);
        setImageResource(R.drawable.shirt);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mPlayer == null) {
            return;
        }

        // The text size is a third of the layout height, so a 90 px height gives 30 px text.
        double textSize = getLayoutParams().height / 3.0;
        mTextPaint.setTextSize(Math.round(textSize));

        // draw the player number horizontally centered
        int w = getMeasuredWidth(), h = getMeasuredHeight();
        String text = String.valueOf(mPlayer.getNumber());
        mTextPaint.getTextBounds(text, 0, text.length(), mBounds);
        // x centres the measured text width; y is h / 10 * 6 + w / 3 in integer arithmetic, so a
        // 90 x 90 view puts the baseline at 54 + 30 = 84.
        canvas.drawText(text, Math.round((w - mBounds.width()) / 2), Math.round((h / 10 * 6) + (w / 3)), mTextPaint);
    }

    public void setPlayer(Player player) {
        mPlayer = player;

        //redraw view when player is set
        invalidate();
    }

    public Player getPlayer() {
        return mPlayer;
    }
}
