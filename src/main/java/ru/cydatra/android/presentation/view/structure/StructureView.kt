/*
 * Draws one bundled image stretched over the whole view and turns short taps on it into structure
 * callbacks. onDraw saves the current size in a shared bounds rectangle. The tap handler later
 * divides by that rectangle to place the touch on a 40 by 22.5 grid. A tap counts only if it lasts
 * under 200 ms, and the first fixed rectangle holding its grid point picks the type passed to the
 * listener.
 */
package ru.cydatra.android.presentation.view.structure

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.util.Calendar
import ru.cydatra.android.R
import ru.cydatra.android.model.structure.StructureTypes

class StructureView : View {

    /**
     * Reset to the full view size on every draw, so taps are scaled by the size at the last draw.
     */
    private lateinit var mViewBounds: Rect
    private lateinit var mPaint: Paint
    private var mContent: Bitmap? = null
    private var mListener: OnStructureClickListener? = null
    private var startClickTime: Long = 0

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    /**
     * Shared by all three constructors, so each view instance decodes the image once.
     */
    private fun init() {
        mContent = BitmapFactory.decodeResource(resources, R.drawable.buildings)
        mViewBounds = Rect()
        mPaint = Paint()
        mPaint.isDither = true
        mPaint.isFilterBitmap = true
        mPaint.isAntiAlias = true
    }

    /**
     * Returns true for every event so the view keeps getting the gesture up to ACTION_UP. Only
     * elapsed time is checked, not movement: down at 1000 ms and up at 1150 ms gives 150 ms, which
     * counts as a tap.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startClickTime = Calendar.getInstance().getTimeInMillis()
            }
            MotionEvent.ACTION_UP -> {
                val clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime
                if (clickDuration < MAX_CLICK_DURATION) {
                    coordinateClick(event.x, event.y)
                }
            }
        }
        return true
    }

    private fun coordinateClick(x: Float, y: Float) {
        // Map the touch point from view pixels onto the building grid
        val positionX = x / mViewBounds.width() * GRID_WIDTH_SIZE
        // Example: on an 800 by 450 view, a tap at (60, 160) maps to (3, 8), which falls in the
        // medical centre rectangle. Before the first draw the bounds are empty, so the result is
        // Infinity or NaN and no rectangle matches.
        val positionY = y / mViewBounds.height() * GRID_HEIGHT_SIZE
        if (mListener == null) {
            return
        }
        // Checked in this order and only the first hit fires. RectF.contains excludes the right
        // and bottom edges, and points outside every rectangle are ignored.
        if (MED_CENTER_BOUNDS.contains(positionX, positionY)) {
            mListener!!.onStructureClick(StructureTypes.MEDICAL_CENTER)
        } else if (CLUB_CENTER_BOUNDS.contains(positionX, positionY)) {
            mListener!!.onStructureClick(StructureTypes.CLUB_CENTER)
        } else if (SHOP_BOUNDS.contains(positionX, positionY)) {
            mListener!!.onStructureClick(StructureTypes.SHOP)
        } else if (STADIUM_BOUNDS.contains(positionX, positionY)) {
            mListener!!.onStructureClick(StructureTypes.STADIUM)
        } else if (SCHOOL_BOUNDS.contains(positionX, positionY)) {
            mListener!!.onStructureClick(StructureTypes.SCHOOL)
        } else if (SPORTS_BASE_BOUNDS.contains(positionX, positionY)) {
            mListener!!.onStructureClick(StructureTypes.SPORTS_BASE)
        } else if (TRAINING_FIELDS_BOUNDS.contains(positionX, positionY)) {
            mListener!!.onStructureClick(StructureTypes.TRAIN_FIELDS)
        }
    }

    override fun onDraw(canvas: Canvas) {
        mViewBounds.set(0, 0, width, height)
        // A null source rectangle draws the whole bitmap, stretched on each axis separately, which
        // matches the per-axis scaling of taps.
        canvas.drawBitmap(mContent!!, null, mViewBounds, mPaint)
    }

    fun setOnStructureClickListener(listener: OnStructureClickListener?) {
        mListener = listener
    }

    fun interface OnStructureClickListener {
        fun onStructureClick(structureType: StructureTypes)
    }

    companion object {

        private val GRID_WIDTH_SIZE = 40.0f
        private val GRID_HEIGHT_SIZE = 22.5f
        /**
         * Left, top, right, bottom in grid units.
         */
        private val MED_CENTER_BOUNDS = RectF(1f, 4f, 4.75f, 12.5f)
        private val CLUB_CENTER_BOUNDS = RectF(7f, 13.5f, 13.5f, 18f)
        private val SHOP_BOUNDS = RectF(15f, 17.5f, 21.5f, 22.5f)
        private val STADIUM_BOUNDS = RectF(14f, 7f, 22.5f, 12.5f)
        private val SCHOOL_BOUNDS = RectF(24.5f, 12.5f, 30.5f, 16.5f)
        private val SPORTS_BASE_BOUNDS = RectF(25f, 1.75f, 30f, 5.5f)
        private val TRAINING_FIELDS_BOUNDS = RectF(7f, 5f, 12f, 7f)

        /**
         * Milliseconds.
         */
        private const val MAX_CLICK_DURATION = 200
    }
}
