/*
 * Lays out a grid that scrolls both ways, where the adapter supplies each cell by row and column,
 * with -1 as the header row and header column, plus a width per column and a height per row. Each
 * layout pass hands every current cell back to the recycler by type, clamps the scroll offsets and
 * builds only the cells in sight, so scrolling means changing scrollX/scrollY and requesting a
 * layout. Touch handling leaves taps to the cells but takes drags past the touch slop, and adapter
 * changes reach the view through a DataSetObserver that also requests a layout.
 */
package ru.cydatra.android.tablefixheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.cydatra.android.tablefixheaders.adapters.TableAdapter;

/**
 * A table that scrolls in both directions while its header row (row -1) and first column
 * (column -1) stay in place. Only the cells in sight are laid out; the others go back to the
 * recycler by view type.
 */
public class TableFixHeaders extends ViewGroup {

    /**
     * Set only by setAdapter; every method but the constructors reads it, and the layout code
     * returns early when it is null.
     */
    private TableAdapter adapter;
    private Recycler recycler;
    /**
     * Parallel to cellTypes: index i of both lists describes the same child, and onLayout returns
     * each view to the recycler under that type.
     */
    private final List<View> cells = new ArrayList<View>();
    private final List<Integer> cellTypes = new ArrayList<Integer>();

    /**
     * Offsets in pixels of the body past the headers; touch moves may push them out of range, and
     * onLayout clamps them before use.
     */
    private int scrollX;
    private int scrollY;
    /**
     * Shared by the intercept and touch handlers, so the first scroll step after a drag is taken
     * counts from the down position.
     */
    private float lastX;
    private float lastY;
    private final int touchSlop;

    /**
     * Any data change just schedules a new measure and layout, which re-read every size and cell
     * from the adapter.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            requestLayout();
        }
    };

    public TableFixHeaders(Context context) {
        this(context, null);
    }

    public TableFixHeaders(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The old adapter's observer is removed so its changes stop re-laying out this view; the
     * scroll is reset to the top-left corner.
     */
    public void setAdapter(TableAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        // The old adapter's cells go with it, so the new recycler never holds them.
        cells.clear();
        cellTypes.clear();
        removeAllViewsInLayout();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            recycler = new Recycler(adapter.getViewTypeCount());
        }
        scrollX = 0;
        scrollY = 0;
        requestLayout();
    }

    /**
     * Sums columns 0 to count-1, leaving out the header column, asking the adapter again on every
     * call; widths 100 and 150 give 250.
     */
    private int totalWidth() {
        int width = 0;
        for (int column = 0; column < adapter.getColumnCount(); column++) {
            width += adapter.getWidth(column);
        }
        return width;
    }

    private int totalHeight() {
        int height = 0;
        for (int row = 0; row < adapter.getRowCount(); row++) {
            height += adapter.getHeight(row);
        }
        return height;
    }

    /**
     * Asks for the header plus every row or column; resolveSize keeps that under an AT_MOST limit,
     * so 80 + 250 = 330 against AT_MOST 300 gives 300.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (adapter != null) {
            width = adapter.getWidth(-1) + totalWidth();
            height = adapter.getHeight(-1) + totalHeight();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Cells of type IGNORE_ITEM_VIEW_TYPE are dropped here, not reused; the others wait in the
        // recycler for addCell.
        for (int i = 0; i < cells.size(); i++) {
            int type = cellTypes.get(i);
            if (type != TableAdapter.IGNORE_ITEM_VIEW_TYPE) {
                recycler.addRecycledView(cells.get(i), type);
            }
        }
        cells.clear();
        cellTypes.clear();
        // Removes the children without asking for another layout pass while this one runs.
        removeAllViewsInLayout();
        if (adapter == null) {
            return;
        }

        int width = r - l;
        int height = b - t;
        int headerWidth = adapter.getWidth(-1);
        int headerHeight = adapter.getHeight(-1);
        // The largest offset is the content minus the visible body: total 1000, width 400 and
        // header 100 allow at most 700; narrower content makes the bound negative, and max turns
        // it into 0.
        scrollX = Math.max(0, Math.min(scrollX, totalWidth() - (width - headerWidth)));
        scrollY = Math.max(0, Math.min(scrollY, totalHeight() - (height - headerHeight)));

        // Columns and rows in sight, with their left and top edges.
        List<int[]> columns = new ArrayList<int[]>();
        // A column whose right edge ends at or left of the header edge lies wholly under the
        // header column and is skipped: with header 100, scrollX 120 and widths of 100, column 0
        // ends at 80 and is skipped, and column 1 spans 80 to 180.
        int left = headerWidth - scrollX;
        for (int column = 0; column < adapter.getColumnCount() && left < width; column++) {
            int right = left + adapter.getWidth(column);
            if (right > headerWidth) {
                columns.add(new int[] {column, left});
            }
            left = right;
        }
        List<int[]> rows = new ArrayList<int[]>();
        int top = headerHeight - scrollY;
        for (int row = 0; row < adapter.getRowCount() && top < height; row++) {
            int bottom = top + adapter.getHeight(row);
            if (bottom > headerHeight) {
                rows.add(new int[] {row, top});
            }
            top = bottom;
        }

        // The body goes first so that the headers, added later, are drawn over it.
        for (int[] row : rows) {
            for (int[] column : columns) {
                addCell(row[0], column[0], column[1], row[1]);
            }
        }
        // Header-row cells reuse each body column's left edge at top 0, so they follow horizontal
        // scrolling only; the corner cell, added last, covers the spot where the header row and
        // column overlap.
        for (int[] column : columns) {
            addCell(-1, column[0], column[1], 0);
        }
        for (int[] row : rows) {
            addCell(row[0], -1, 0, row[1]);
        }
        addCell(-1, -1, 0, 0);
    }

    /**
     * The adapter may fill the recycled convertView or return a new view; either way it is
     * measured exactly to the column width and row height and placed at the given point.
     */
    private void addCell(int row, int column, int left, int top) {
        int type = adapter.getItemViewType(row, column);
        View convertView = type == TableAdapter.IGNORE_ITEM_VIEW_TYPE ? null : recycler.getRecycledView(type);
        View view = adapter.getView(row, column, convertView, this);
        int width = adapter.getWidth(column);
        int height = adapter.getHeight(row);
        // Passing true here means adding children during layout does not request another layout.
        addViewInLayout(view, -1, new LayoutParams(width, height), true);
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        view.layout(left, top, left + width, top + height);
        cells.add(view);
        cellTypes.add(type);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The down is recorded but not taken, so children still see taps; with a slop of 8, a move
        // of 5 and 9 pixels is intercepted, because either axis is enough.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                // A drag past the slop takes the gesture from the cells; a tap stays theirs.
                return Math.abs(event.getX() - lastX) > touchSlop || Math.abs(event.getY() - lastY) > touchSlop;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Returning true claims the rest of the gesture when no child consumed the down.
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The offset grows opposite to the finger: a move 30 pixels to the left adds 30 to
                // scrollX.
                scrollX += (int) (lastX - event.getX());
                scrollY += (int) (lastY - event.getY());
                lastX = event.getX();
                lastY = event.getY();
                // Views are not moved directly; the next onLayout clamps the offsets and rebuilds
                // the visible cells.
                requestLayout();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
