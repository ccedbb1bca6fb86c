/*
 * Lets the user drag eleven player shirts across a field layout to set each player's point in a
 * 600 by 450 field coordinate system. The host activity must implement IPosition: it supplies
 * players, position labels and the stored points, and it is told to disable its view pager while a
 * shirt is held. The shirts are built on the first global layout after onStart or loadPlayerViews,
 * once the field's pixel size is known. A touch-down on a shirt starts tracking, the root layout's
 * listener moves the shirt and updates a tooltip, and a long press without movement opens a dialog
 * for typing exact coordinates.
 */
package ru.cydatra.android.composition;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.views.ShirtView;
import ru.cydatra.model.Point;
import ru.cydatra.model.player.Player;
import ru.cydatra.model.player.Position;

/**
 * Subclasses only choose where points are read and written through getPosition and setPosition;
 * all touch, layout and dialog handling is shared.
 */
public abstract class PositioningFragment extends Fragment implements View.OnTouchListener,
        ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * The host activity, cast in onCreateView; the cast fails there if the activity does not
     * implement IPosition.
     */
    protected IPosition mParent;
    private RelativeLayout rootView;
    /**
     * One shirt per player, where the list index is the player index passed to the host and to
     * getPosition and setPosition.
     */
    private ArrayList<ShirtView> imageViews;
    /**
     * Whichever of tooltipTop and tooltipBottom is currently in use; switchTooltips swaps it when
     * the finger covers it.
     */
    private TextView tooltip;
    private TextView tooltipBottom;
    private TextView tooltipTop;
    /**
     * Set by onStart and loadPlayerViews and cleared after onGlobalLayout rebuilds the shirts, so
     * the rebuild happens once per request rather than on every layout pass.
     */
    private boolean loadViews;
    /**
     * True from a shirt's ACTION_DOWN until release or long press; the root listener ignores
     * events while it is false.
     */
    private boolean touchFlag = false;
    /**
     * Becomes true once the finger has travelled past moveThreshold; only then does the shirt
     * follow the finger, and a long press is ignored.
     */
    private boolean moveFlag = false;
    private View selected_item = null;
    private GestureDetector gestureDetector;
    /**
     * Touch point inside the shirt at ACTION_DOWN, subtracted from root coordinates so the shirt
     * keeps its grip point under the finger.
     */
    private PointF offset;
    /**
     * Raw screen position at ACTION_DOWN, used only to measure how far the finger has moved.
     */
    private PointF startPoint;
    private float moveThreshold;
    /**
     * Pixels per field unit horizontally; qh is the same vertically. Both are set in
     * onGlobalLayout.
     */
    private float qw;
    private float qh;
    private int view_size; // ширина и высота элемента на экране

    /**
     * Swaps to the other tooltip when the point, in root layout coordinates, falls strictly inside
     * the current tooltip's bounds, so the text is not hidden under the finger.
     */
    private void switchTooltips(float x, float y) {
        int topY = tooltip.getTop();
        int leftX = tooltip.getLeft();
        int rightX = tooltip.getRight();
        int bottomY = tooltip.getBottom();

        if (x > leftX && x < rightX && y > topY && y < bottomY) {
            // The text is copied before the swap so the newly shown tooltip appears with the same
            // content.
            if (tooltip == tooltipTop) {
                tooltipBottom.setText(tooltipTop.getText());
                tooltipTop.setVisibility(View.INVISIBLE);
                Animation anim = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);
                tooltipTop.startAnimation(anim);
                tooltipBottom.setVisibility(View.VISIBLE);
                anim = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
                tooltipBottom.startAnimation(anim);
                tooltip = tooltipBottom;
            } else {
                if (tooltip == tooltipBottom) {
                    tooltipTop.setText(tooltipBottom.getText());
                    tooltipBottom.setVisibility(View.INVISIBLE);
                    Animation anim = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);
                    tooltipBottom.startAnimation(anim);
                    tooltipTop.setVisibility(View.VISIBLE);
                    anim = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
                    tooltipTop.startAnimation(anim);
                    tooltip = tooltipTop;
                }
            }
        }

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        View rootView;

        // With no usable activity the default view is returned and none of the fields below are
        // set.
        if (getActivity() == null || getActivity().isFinishing()) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
        } else {
            this.rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_positioning, null);

            tooltipBottom = (TextView) this.rootView.findViewById(R.id.textView1);
            tooltipTop = (TextView) this.rootView.findViewById(R.id.textView2);
            // The bottom tooltip starts as the active one.
            tooltip = tooltipBottom;

            mParent = (IPosition)getActivity();

            // Shirts are sized from the root's measured size, so they are created from
            // onGlobalLayout rather than here.
            this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            // Handles the rest of a drag after a shirt's ACTION_DOWN; it returns true for every
            // event, so the root layout consumes them.
            this.rootView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (touchFlag) {
                        switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_UP:
                            // Only ACTION_UP is given to the gesture detector here, so a long
                            // press is told apart from a drag by moveFlag rather than by the
                            // detector seeing the movement.
                            gestureDetector.onTouchEvent(event);
                            if (selected_item != null) {
                                // Clears the shake or dimming animation started on the shirt.
                                selected_item.setAnimation(null);
                                selected_item = null;
                            }
                            if (tooltip.getVisibility() == View.VISIBLE) {
                                tooltip.setVisibility(View.INVISIBLE);
                                Animation a = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);
                                tooltip.startAnimation(a);
                            }
                            touchFlag = false;
                            // Undoes the setViewPagerEnabled(false) made on ACTION_DOWN.
                            mParent.setViewPagerEnabled(true);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            if (moveFlag) {

                                // Yields -1 when nothing is selected, which skips the move.
                                int s = imageViews.indexOf(selected_item);
                                if (s != -1) {

                                    // Gives the shirt's new top-left corner, which is clamped so
                                    // the whole shirt stays inside the view.
                                    float x = event.getX() - offset.x;
                                    float y = event.getY() - offset.y;

                                    if (x < 0) {
                                        x = 0;
                                    } else if (x > getView().getWidth() - view_size) {
                                        x = getView().getWidth() - view_size;
                                    }
                                    if (y < 0) {
                                        y = 0;
                                    } else {
                                        if (y > getView().getHeight() - view_size) {
                                            y = getView().getHeight() - view_size;
                                        }
                                    }

                                    // A fresh params object on each move, sized view_size square,
                                    // with only the left and top margins placing the shirt.
                                    RelativeLayout.LayoutParams lp = 
                                            new RelativeLayout.LayoutParams(
                                                new ViewGroup.MarginLayoutParams(view_size, view_size)
                                            );
                                        lp.setMargins((int) x, (int) y, 0, 0);
                                        selected_item.setLayoutParams(lp);

                                    // The field coordinate is taken from the unclamped corner plus
                                    // half the shirt, then clamped to 0..600 and 0..450. For
                                    // example, with qw of 2, view_size 112, finger x 500 and
                                    // offset.x 40, x is 460 and cydatra_x is (460 + 56) / 2 = 258.
                                    x = event.getX() - offset.x;
                                    y = event.getY() - offset.y;

                                    // координаты в текущей системе
                                    int cydatra_x = (int) (((float) (x + view_size / 2.0f)) / qw);
                                    int cydatra_y = (int) (((float) (y + view_size / 2.0f)) / qh);

                                    if (cydatra_x < 0) {
                                        cydatra_x = 0;
                                    } else {
                                        if (cydatra_x > 600) {
                                            cydatra_x = 600;
                                        }
                                    }
                                    if (cydatra_y < 0) {
                                        cydatra_y = 0;
                                    } else {
                                        if (cydatra_y > 450) {
                                            cydatra_y = 450;
                                        }
                                    }

                                    // The point is stored on every move, not only on release.
                                    setPosition(s, new Point(cydatra_x, cydatra_y));

                                    Position pos = mParent.getPosition(s);
                                    String toolTipText = "[" + pos.toString() + "] x=" + cydatra_x + ", y="
                                            + cydatra_y; // позиция на расстановке,
                                                         // координаты x и y
                                    Player p = mParent.getPlayer(s);
                                    if (p != null)
                                        toolTipText = p.getName() + "\n" + toolTipText; // если
                                                                                        // игрок энуллабле

                                    switchTooltips(event.getX(), event.getY());

                                    // Both tooltips get the text so either one is current after a
                                    // later swap.
                                    tooltipTop.setText(toolTipText);
                                    tooltipBottom.setText(toolTipText);
                                }
                            }

                            // Runs on every move, including before dragging starts; raw
                            // coordinates are compared with the raw start point.
                            float diffX = Math.abs(event.getRawX() - startPoint.x);
                            float diffY = Math.abs(event.getRawY() - startPoint.y);

                            if (diffX > moveThreshold || diffY > moveThreshold) {
                                moveFlag = true;
                                // A fixed 0.6 alpha with fillAfter keeps the shirt dimmed while
                                // dragged and replaces the shake animation.
                                AlphaAnimation alpha = new AlphaAnimation(0.6f, 0.6f);
                                alpha.setDuration(0);
                                alpha.setFillAfter(true);
                                selected_item.startAnimation(alpha);
                            }
                            break;
                        }
                    }
                    return true;
                }
            });

            offset = new PointF();
            startPoint = new PointF();

            // Gets ACTION_DOWN from the shirt listener and ACTION_UP from the root listener.
            gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(MotionEvent e) {
                    // A long press after the shirt has been dragged, or while the fragment is
                    // hidden, does nothing.
                    if (!moveFlag && isVisible()) {
                        Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                        v.vibrate(50);
                        if (tooltip.getVisibility() == View.VISIBLE) {
                            tooltip.setVisibility(View.INVISIBLE);
                            Animation a = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);
                            tooltip.startAnimation(a);
                        }
                        if (selected_item != null) {
                            showSelectPositionDialog(selected_item);
                            selected_item.setAnimation(null);
                        }
                        // Resets the same state as ACTION_UP, so the root listener ignores the
                        // rest of this touch.
                        mParent.setViewPagerEnabled(true);
                        selected_item = null;
                        touchFlag = false;
                    }
                }
            });

            return this.rootView;
        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start requests a rebuild of the shirts on the next layout pass.
        loadViews = true;
    }

    /**
     * Listener for each shirt. It returns false, leaving the event unconsumed here; the MOVE and
     * UP handling of a drag lives in the root layout's listener.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // The selected_item check also stops a second finger from taking over while one shirt is
        // held.
        if (imageViews.indexOf(v) != 0 && selected_item == null) { // не вратаря и ничего сейчас не перемещается
            switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                selected_item = (View) v;
                touchFlag = true;
                moveFlag = false;
                offset.x = event.getX();
                offset.y = event.getY();
                startPoint.x = event.getRawX();
                startPoint.y = event.getRawY();
                // The shake animation marks the held shirt until the drag dims it or the touch
                // ends.
                Animation mAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shakin);
                selected_item.startAnimation(mAnimation);
                // Keeps the host's view pager from swiping pages while a shirt is held.
                mParent.setViewPagerEnabled(false);
                tooltip.setVisibility(View.VISIBLE);
                Animation a = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
                tooltip.startAnimation(a);

                // The tooltip first shows the stored point, before any movement.
                int s = imageViews.indexOf(selected_item);
                Position pos = mParent.getPosition(s);
                String toolTipText = "[" + pos.toString() + "] x=" + getPosition(s).x + ", y="
                        + getPosition(s).y; // позиция на расстановке,
                                            // координаты x и y
                Player p = mParent.getPlayer(s);
                if (p != null)
                    toolTipText = p.getName() + "\n" + toolTipText; // если игрок
                                                                    // энуллабле
                tooltipTop.setText(toolTipText);
                tooltipBottom.setText(toolTipText);
                break;
            case MotionEvent.ACTION_UP:
                if (selected_item != null) {
                    selected_item.setAnimation(null);
                    selected_item = null;
                }
                if (tooltip.getVisibility() == View.VISIBLE) {
                    tooltip.setVisibility(View.INVISIBLE);
                    a = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);
                    tooltip.startAnimation(a);
                }
                touchFlag = false;
                mParent.setViewPagerEnabled(true);
                break;
            }
            // The detector sees the DOWN here so it can time a long press.
            gestureDetector.onTouchEvent(event);
        }

        return false;
    }

    @Override
    public void onGlobalLayout() {

        // onGlobalLayout is called on every layout change; without this flag the shirts would be
        // rebuilt each time.
        if (loadViews) {

            int myWidth = rootView.getWidth();
            int myHeight = rootView.getHeight();

            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            // A shirt is one eighth of the field's height, in pixels.
            view_size = (int) (myHeight / 8.0f); // 1/8 от высоты поля
            // Converts the size to centimetres as pixels / dpi * 2.54 and caps it at 1.2 cm. For
            // example, with height 900 and ydpi 160, 112 px is 1.78 cm, so the size becomes
            // (int)(1.2 / 2.54 * 160) = 75; moveThreshold is then 75 / 6, which integer division
            // makes 12.
            if (((view_size / dm.ydpi) * 2.54) > 1.2)
                view_size = (int) (1.2 / 2.54 * dm.ydpi); // не более 1,2
                                                          // сантиметра на
                                                          // экране

            moveThreshold = view_size / 6;

            // Maps the 600 by 450 field system onto the root layout's pixel size.
            qw = (float) myWidth / 600.0f;
            qh = (float) myHeight / 450.0f;

            // Views from an earlier build are removed so shirts are not duplicated.
            if (imageViews != null) {
                for (ImageView iv : imageViews)
                    rootView.removeView(iv);
            }

            imageViews = new ArrayList<ShirtView>(11);

            for (int i = 0; i < 11; i++) {
                imageViews.add(new ShirtView(getActivity()));
                imageViews.get(i).setPlayer(mParent.getPlayer(i));
                // A new ShirtView has no layout params yet, so setViewPosition creates them.
                setViewPosition(getPosition(i).x, getPosition(i).y, i);
                imageViews.get(i).setOnTouchListener(PositioningFragment.this);
                rootView.addView(imageViews.get(i));
            }

            // Shirts are added after the tooltips, so the tooltips are raised to draw above them.
            tooltipTop.bringToFront();
            tooltipBottom.bringToFront();

            loadViews = false;
        }
    }

    private void showSelectPositionDialog(View v) {
        int i = imageViews.indexOf(v);
        if (i == -1)
            return;

        // Guards against opening the dialog after the activity has started finishing or the
        // fragment has been detached.
        if (!getActivity().isFinishing() && !this.isDetached()) {
            showPositioningDialog(i);
        }
    }

    /**
     * Only sets the flag; the shirts are rebuilt on the next global layout pass.
     */
    public void loadPlayerViews() {
        loadViews = true;
    }
    
    /**
     * Returns the stored point in field units for player index i.
     */
    protected abstract Point getPosition(int i);

    protected abstract void setPosition(int i, Point pointNew);

    /**
     * Turns a field point, which is the shirt's centre, into top-left margins, clamped to keep the
     * shirt inside the root. For example, cydatra_x 300 with qw 2 and view_size 112 gives 600 - 56
     * = 544.
     */
    protected void setViewPosition(int cydatra_x, int cydatra_y, int i) {
        int x = (int) (((float) cydatra_x) * qw - view_size / 2.0f);
        int y = (int) (((float) cydatra_y) * qh - view_size / 2.0f);
        // Reuses the shirt's existing params when it has them and builds new ones otherwise.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageViews.get(i).getLayoutParams();
        if (lp == null)
            lp = new RelativeLayout.LayoutParams(
                    new ViewGroup.MarginLayoutParams(view_size, view_size));
        if (x < 0) {
            x = 0;
        } else {
            if (x > rootView.getWidth() - view_size) {
                x = rootView.getWidth() - view_size;
            }
        }
        if (y < 0) {
            y = 0;
        } else {
            if (y > rootView.getHeight() - view_size) {
                y = rootView.getHeight() - view_size;
            }
        }
        lp.setMargins(x, y, 0, 0);
        imageViews.get(i).setLayoutParams(lp);
    }

    /**
     * Redraws shirt i from its stored point, as done after the dialog saves a value.
     */
    protected void updateViewPosition(int i) {
        setViewPosition(getPosition(i).x, getPosition(i).y, i);
    }

    /**
     * Opens the host's yes/no dialog with two fields holding the point, limited to 0..600 and
     * 0..450.
     */
    private void showPositioningDialog(final int index) {

        Point point = getPosition(index);
        Player player = mParent.getPlayer(index);
        // Titled with the player's header, or with the position label when no player is assigned.
        String title = player != null ? player.getHeader() : mParent.getPosition(index).toString();

        
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_precision_position, null);
        final EditText etX = (EditText) layout.findViewById(R.id.etX);
        final EditText etY = (EditText) layout.findViewById(R.id.etY);
 
        etX.setText(String.valueOf(point.x));
        etX.setFilters(new InputFilter[]{new InputFilterMinMax(0, 600)});
        etY.setText(String.valueOf(point.y));
        etY.setFilters(new InputFilter[]{new InputFilterMinMax(0, 450)});
        
        ((CydatraActivity) getActivity()).showYesNoViewDialog(title, layout, null);
        ((CydatraActivity) getActivity()).getBlurredDialog()
                .getButtonPositive().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // An empty field or a lone "-" fails to parse and is silently ignored,
                            // leaving the dialog open.
                            int x = Integer.parseInt(etX.getText().toString());
                            int y = Integer.parseInt(etY.getText().toString());
                            Point pointNew = new Point(x, y);
                            setPosition(index, pointNew);
                            updateViewPosition(index);
                            ((CydatraActivity) getActivity()).dismissDialog();
                        } catch (NumberFormatException e) {}
                    }
                });
    }

    /**
     * Rejects edits that would leave an EditText holding a number outside min..max.
     */
    private static final class InputFilterMinMax implements InputFilter {

        private int min, max;
        
        public InputFilterMinMax(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The text after the edit, the source in place of the replaced range, is checked
            // against the range. A lone "-" is let through so a negative number can be typed;
            // anything else unparsable or out of range is rejected.
            String input = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            // Returning null keeps the edit unchanged; returning an empty string drops it.
            if(input.equals("-")){
                return null;
            }
            try {
                int value = Integer.parseInt(input);
                if (isInRange(min, max, value)) {
                    return null;
                }
            } catch (NumberFormatException nfe) {};
            return "";
        }

        /**
         * Checks c against the two bounds whichever order they are given in, inclusive at both
         * ends.
         */
        private boolean isInRange(int a, int b, int c) {
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }
    }

    /**
     * Stores points through the host's defensive position methods.
     */
    public static final class Defense extends PositioningFragment {

        public Defense() {
            super();
        }

        @Override
        protected void setPosition(int i, Point pointNew) {
            mParent.setPositionDefense(i, pointNew);
        }

        @Override
        protected Point getPosition(int i) {
            return mParent.getPositionDefense(i);
        }
        
    }
    
    /**
     * Stores points through the host's attacking position methods.
     */
    public static final class Attack extends PositioningFragment {

        public Attack() {
            super();
        }

        @Override
        protected void setPosition(int i, Point pointNew) {
            mParent.setPositionAttack(i, pointNew);
        }

        @Override
        protected Point getPosition(int i) {
            return mParent.getPositionAttack(i);
        }
        
    }
    
}
