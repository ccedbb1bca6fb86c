/*
 * Title bar: a TextView that uppercases its text and, in onDraw, paints a back arrow on the left
 * and either three dots or a gear on the right. onDraw also records the hit rectangles that
 * onTouchEvent tests, so taps act only after the first draw. A back tap finishes the hosting
 * activity; a menu tap toggles a popup list built from the titles given to either setMenu
 * overload. Bitmaps are decoded on creation or attach and recycled on detach, which also closes
 * any open popup.
 */
package ru.cydatra.android.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Locale;

import ru.cydatra.android.AndroidUtils;
import ru.cydatra.android.R;

/**
 * Custom header for activity.
 * It will have previous state icon on the left, menu icons in the right and name of the activity
 * in the center.
 */
public class HeaderView extends TextView {

    private Paint mPaint;
    private Bitmap mArrowLeft;
    private Bitmap mGearIcon;
    /**
     * Drawing target for the arrow bitmap, reused for the gear icon.
     */
    private Rect mArrowRect;
    /**
     * Hit areas written by onDraw and read by onTouchEvent; they stay empty until the first draw.
     */
    private Rect mMenuClickRect;
    private Rect mArrowClickRect;
    private int mMenuButtonSize;
    private boolean mBackEnabled = true;
    private boolean mGearEnabled = false;

    /**
     * Set when showPopup opens the menu and cleared by each path in this class that dismisses it.
     */
    private PopupWindow popupWindow;
    /**
     * At most one of the two title arrays is non-null, and either one enables the menu;
     * mMenuListeners is indexed in parallel with it.
     */
    private String[] mMenuTitles;
    private int[] mMenuTitlesRes;
    private OnClickListener[] mMenuListeners;

    private void init() {
        int spCoeff = getResources().getDimensionPixelSize(R.dimen.activity_margin);
        setPadding(0, spCoeff, 0, spCoeff);
        mMenuButtonSize = getResources().getDimensionPixelSize(R.dimen.header_view_menu_button_size);
        setGravity(Gravity.CENTER);
        setTextColor(getResources().getColor(R.color.moon_button_text));
        setBackgroundResource(R.drawable.viewpagerindicator_background);

        mArrowRect = new Rect();
        mMenuClickRect = new Rect();
        mArrowClickRect = new Rect();
        // Decoded again in onAttachedToWindow after a detach recycles it.
        mArrowLeft = BitmapFactory.decodeResource(getResources(), R.drawable.viewpagerindicator_arrow_left);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mPaint.setDither(true);
        mPaint.setColor(Color.WHITE);
    }

    /**
     * Decodes the gear when enabled and frees it when disabled; like setBackEnabled it does not
     * invalidate, so the icon changes at the next redraw.
     */
    public void setGearEnabled(boolean gearEnabled) {
        mGearEnabled = gearEnabled;
        if (mGearEnabled && mGearIcon == null) {
            mGearIcon = BitmapFactory.decodeResource(getResources(), R.drawable.gear);
        }
        if (!mGearEnabled && mGearIcon != null) {
            mGearIcon.recycle();
            mGearIcon = null;
        }
    }

    /**
     * Only String-typed arguments reach this overload and are uppercased in the default locale;
     * text passed as another CharSequence keeps its case.
     */
    public void setText(String text) {
        if (text != null) {
            super.setText(text.toUpperCase(Locale.getDefault()));
        } else {
            super.setText(null);
        }
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeaderView(Context context) {
        super(context);
        init();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (mArrowLeft == null) {
            mArrowLeft = BitmapFactory.decodeResource(getResources(), R.drawable.viewpagerindicator_arrow_left);
        }
        if (mGearEnabled && mGearIcon == null) {
            mGearIcon = BitmapFactory.decodeResource(getResources(), R.drawable.gear);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The popup is anchored to this view, so it is closed and forgotten before the view leaves
        // the window.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }

        // Recycled bitmaps are nulled, and onDraw uses mArrowLeft without a check, so they are
        // decoded again in onAttachedToWindow.
        if (mArrowLeft != null) {
            mArrowLeft.recycle();
            mArrowLeft = null;
        }

        if (mGearIcon != null) {
            mGearIcon.recycle();
            mGearIcon = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts on whatever event arrives first, normally ACTION_DOWN; returning false then keeps
        // the rest of that gesture from this view, so one tap triggers one action. The back area
        // is checked first.
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (mArrowClickRect.contains(x, y)) {
            AndroidUtils.INSTANCE.getActivity(getContext()).finish();
            return false;
        } else if (mMenuClickRect.contains(x, y)) {
            showPopup();
            return false;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Call this method to enable MENU button that will be visible in the right part of the header.
     * Note that each call will override old menu options.
     *
     * @param titles - menu options titles
     * @param listeners - menu option listeners (perform action on click)
     */
    public void setMenu(String[] titles, OnClickListener[] listeners) {
        // On a length mismatch both title arrays are cleared, disabling the menu, before the
        // exception, while mMenuListeners keeps its old value. The arrays are kept by reference,
        // and a popup that is already open keeps its old rows until it is closed and rebuilt.
        if (titles.length != listeners.length) {
            mMenuTitles = null;
            mMenuTitlesRes = null;
            throw new IllegalArgumentException();
        } else {
            mMenuTitlesRes = null;
            mMenuTitles = titles;
            mMenuListeners = listeners;
        }
    }

    /**
     * Same as {@link #setMenu(String[], android.view.View.OnClickListener[])}, but uses
     * String resources instead
     *
     * @param titlesRes - array of menu options titles res id's
     * @param listeners - listeners for each menu option
     */
    public void setMenu(int[] titlesRes, OnClickListener[] listeners) {
        // Clearing the String titles makes showPopup take its titles from these resource ids.
        if (titlesRes.length != listeners.length) {
            mMenuTitles = null;
            mMenuTitlesRes = null;
            throw new IllegalArgumentException();
        } else {
            mMenuTitles = null;
            mMenuTitlesRes = titlesRes;
            mMenuListeners = listeners;
        }
    }

    /**
     * Toggles the menu: builds and shows the popup when none is open, otherwise dismisses it, so
     * the rows are rebuilt on every open.
     */
    private void showPopup() {
        if (!isMenuEnabled()) {
            return;
        }
        if (popupWindow == null) {
            // size[0] becomes the popup's horizontal offset and size[1] the height that the menu
            // and the header must fit within together.
            int[] size = AndroidUtils.INSTANCE.getScreenDimesions(getContext(), true);
            LinearLayout optionMenu = new LinearLayout(getContext());
            optionMenu.setOrientation(LinearLayout.VERTICAL);
            LayoutInflater inflater = LayoutInflater.from(getContext());

            if (mMenuTitlesRes != null) {
                for (int i = 0; i < mMenuTitlesRes.length; ++i) {
                    final TextView textView = (TextView) inflater.inflate(R.layout.moon_popup_menu_element, null);
                    textView.setText(getContext().getString(mMenuTitlesRes[i]).toUpperCase(Locale.getDefault()));
                    // Copies the index into a final local so each row's listener calls its own
                    // entry.
                    final int posi = i;
                    textView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Null listener entries are allowed; the row still closes the popup.
                            if (mMenuListeners[posi] != null) {
                                mMenuListeners[posi].onClick(textView);
                            }

                            if (popupWindow != null) {
                                popupWindow.dismiss();
                                popupWindow = null;
                            }
                        }
                    });
                    optionMenu.addView(textView);
                }
            } else {
                for (int i = 0; i < mMenuTitles.length; ++i) {
                    final TextView textView = (TextView) inflater.inflate(R.layout.moon_popup_menu_element, null);
                    textView.setText(mMenuTitles[i].toUpperCase(Locale.getDefault()));
                    final int posi = i;
                    textView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mMenuListeners[posi] != null) {
                                mMenuListeners[posi].onClick(textView);
                            }

                            if (popupWindow != null) {
                                popupWindow.dismiss();
                                popupWindow = null;
                            }
                        }
                    });
                    optionMenu.addView(textView);
                }
            }

            // A spec of 0 is UNSPECIFIED with size 0 on both axes, so the menu reports its natural
            // size before any popup holds it.
            optionMenu.measure(0, 0);
            int[] menuSize = new int[] {optionMenu.getMeasuredWidth(), optionMenu.getMeasuredHeight()};

            // If the menu would not fit below the header it is wrapped in a ScrollView limited to
            // the rest: with size[1] 1920, header 150 and menu 2000, the scroll height is 1770.
            if (menuSize[1] + getHeight() > size[1]) {
                ScrollView scrollView = new ScrollView(getContext());
                scrollView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, size[1] - getHeight()));
                scrollView.addView(optionMenu, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // The ScrollView was given FrameLayout.LayoutParams, which only a FrameLayout
                // parent honours, so the height cap needs this wrapper.
                FrameLayout frameLayout = new FrameLayout(getContext());
                frameLayout.addView(scrollView);
                popupWindow = new PopupWindow(frameLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                popupWindow = new PopupWindow(optionMenu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            popupWindow.showAsDropDown(this, size[0], 0);
        } else {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //filling arrow
        if (mBackEnabled) {
            // Scales the arrow to 60% of the header height and keeps its aspect ratio: a 48 x 48
            // bitmap in a 100 px header gives coeff 0.8, a rect from (25, 20) to (85, 80), and a
            // tap area covering x 0 to 85.
            float arrowCoeff = mArrowLeft.getHeight() / (0.6f * getHeight());
            mArrowRect.set((int) (0.25f * getHeight()), (int) (0.2f * getHeight()),
                    (int) (0.25f * getHeight() + mArrowLeft.getWidth() / arrowCoeff),
                    (int) (0.8f * getHeight()));
            mArrowClickRect.set(0, 0, (int) (0.25f * getHeight() + mArrowLeft.getWidth() / arrowCoeff), getHeight());
            canvas.drawBitmap(mArrowLeft, null, mArrowRect, mPaint);
        }

        if (isMenuEnabled()) {
            //filling circles
            mMenuClickRect.set(getWidth() - mMenuButtonSize, 0, getWidth(), getHeight());
            if (!mGearEnabled) {
                // Dot centres sit at the width minus 1, 23/32 and 7/16 of the button size, with
                // radius size / 12 by integer division: size 96 gives centres 96, 69 and 42 px
                // from the right and radius 8.
                canvas.drawCircle(getWidth() - mMenuButtonSize, getHeight() / 2, mMenuButtonSize / 12, mPaint);
                canvas.drawCircle(getWidth() - mMenuButtonSize / 32f * 23, getHeight() / 2, mMenuButtonSize / 12, mPaint);
                canvas.drawCircle(getWidth() - mMenuButtonSize / 16f * 7, getHeight() / 2, mMenuButtonSize / 12, mPaint);
            } else {
                // mArrowRect is reused here after the arrow is drawn; the gear is a square 60% of
                // the height tall at the left of the button area.
                mArrowRect.set(getWidth() - mMenuButtonSize, (int) (0.2f * getHeight()),
                        (int) (getWidth() - mMenuButtonSize + getHeight() * 0.6f),
                        (int) (getHeight() * 0.8f));
                canvas.drawBitmap(mGearIcon, null, mArrowRect, mPaint);
            }
        }
    }

    private boolean isMenuEnabled() {
        return mMenuTitlesRes != null || mMenuTitles != null;
    }

    public void setBackEnabled(boolean backEnabled) {
        mBackEnabled = backEnabled;
    }
}
