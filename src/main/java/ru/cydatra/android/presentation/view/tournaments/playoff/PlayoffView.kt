/*
 * Draws a playoff bracket as a pannable, zoomable tree of match boxes and reports taps and long
 * presses on those boxes to a listener. setRoot stores the tree, and reshape sizes every box from
 * the widest measured text and stores the whole tree's region in tmp_RectF0. onDraw applies zoom
 * and offset, then recurses through drawNodes: each node's matches go in one horizontal row, and
 * the region is split into halves for the left and right subtrees. Each frame clears and refills
 * mMap with the rectangle of every real match drawn, and the gesture listeners hit-test touches
 * against that map, so hit-testing always reflects the last drawn frame.
 */
package ru.cydatra.android.presentation.view.tournaments.playoff

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

import ru.cydatra.android.R
import ru.cydatra.android.model.match.Match
import ru.cydatra.android.model.match.MatchNull
import ru.cydatra.android.model.tournament.playoff.MatchesBinaryNode

class PlayoffView : View {
       
    companion object {
        /**
         * mScaleFactor is clamped to the range 0.4 to 1.2 after every scale step.
         */
        private const val ZOOM_MINIMUM = 0.4f
        private const val ZOOM_MAXIMUM = 1.2f
    }
    
    /**
     * Every constructor calls init, because the detectors, drawables and map are lateinit and
     * onTouchEvent and onDraw would throw without them.
     */
    constructor(context: Context?) : super(context) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?)
            : super(context, attrs) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle) {
        init(context)
    }

    fun init(context: Context?) {
        // A null context fails here on the non-null assertion.
        mScaleDetector = ScaleGestureDetector(context!!, ScaleListener())
        mGestureDetector = GestureDetector(context, GestureListener())

        //PAINT
        mPaint.color = Color.RED
        mPaint.isSubpixelText = true
        mPaint.isAntiAlias = true
        mPaint.isDither = true
        mPaint.isFilterBitmap = true

        mMap = HashMap<RectF, Match>()

        //DRAWABLES
        mMainRectDrawable = resources.getDrawable(R.drawable.hierarchical_tree_main_rect2) as StateListDrawable
        mTextBoxDrawable = resources.getDrawable(R.drawable.hierarchical_tree_text_box2) as StateListDrawable

        //DIMENSIONS SPECIFIC
        mRectangleHeight = resources.getDimensionPixelSize(R.dimen.playoff_view_rectangle_height).toFloat()
        mRectanglePadding = resources.getDimensionPixelSize(R.dimen.playoff_view_rectangle_padding).toFloat()
        mPaint.textSize = resources.getDimensionPixelSize(R.dimen.playoff_view_text_size).toFloat()
        mPaint.strokeWidth = resources.getDimensionPixelSize(R.dimen.playoff_view_stroke_width).toFloat()
        mConnectorColor = resources.getColor(R.color.moon_dark_plate)
        mTextColor = resources.getColor(R.color.moon_button_text)

        //RECTS SPECIFIC
        reshape()
    }

    /**
     * Box width comes from the widest measured text over the whole tree. The region is that width
     * plus padding times the level count, by box height plus padding times the last-level count.
     * With a width of 220, padding of 20, height of 60, 3 levels and 4 last-level nodes, the
     * region is 720 by 320.
     */
    private fun reshape() {
        if(mRootNode == null) {
            return
        }

        //rescale default value for rect width
        mRectangleWidth = computeMaximumArrayTeamTextWidth(mRootNode!!) * 1.10f

        tmp_RectF0.set(0f, 0f, (mRectangleWidth + mRectanglePadding) * mRootNode!!.computeNumberOfLevels(),
                (mRectangleHeight + mRectanglePadding) * mRootNode!!.computeNumberOfChildrenOnLastLevel())
    }

    /**
     * A null root makes onDraw draw nothing, but reshape then keeps the previous width and region.
     */
    fun setRoot(root: MatchesBinaryNode?) {
        mRootNode = root
        reshape()
        invalidate()
    }

    fun getRoot(): MatchesBinaryNode? {
        return mRootNode
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The scale detector is fed first and its result stored, so the short-circuiting || below
        // cannot skip it when the gesture detector returns true.
        val onScaleHandled = mScaleDetector.onTouchEvent(event)
        return mGestureDetector.onTouchEvent(event) || onScaleHandled || super.onTouchEvent(event)
    }

    /**
     * For a real match, the box is split into three equal bands: the main drawable with the title
     * on top, and the text-box drawable for the middle and bottom bands, which hold the two teams
     * and their scores. A MatchNull gets one plain box with a centred question mark.
     */
    protected fun drawRectangle(node: Match, canvas: Canvas, tmp_currentRect: RectF) {
        val is_null = node is MatchNull

        if (!is_null) {
            // A copy is stored because drawNodes keeps moving the same rectangle along the row
            // after this call.
            mMap[RectF(tmp_currentRect)] = node
            //MAIN
            val lineHeight = (tmp_currentRect.height() / 3)
            mMainRectDrawable.setBounds(tmp_currentRect.left.toInt(),
                    tmp_currentRect.top.toInt(),
                    tmp_currentRect.right.toInt(),
                    (tmp_currentRect.top + lineHeight).toInt())
            // The highlight depends on object identity with the match onDown found, not on
            // equality.
            if (!is_null && mPressedNode != null && !(mPressedNode is MatchNull) && (node === mPressedNode))
                mMainRectDrawable.state = intArrayOf(android.R.attr.state_pressed)
            else
                mMainRectDrawable.state = intArrayOf(-android.R.attr.state_pressed)
            mMainRectDrawable.draw(canvas)

            // This is an inset of 3% of the box's shorter side; a 220 by 90 box gives 2.7 pixels.
            val lineHeightSpecific = Math.min(tmp_currentRect.width(), tmp_currentRect.height()) * 0.03f

            if (node === mPressedNode)
                mTextBoxDrawable.state = intArrayOf(android.R.attr.state_pressed)
            else
                mTextBoxDrawable.state = intArrayOf(-android.R.attr.state_pressed)
            val textAreaHeight = (tmp_currentRect.bottom - lineHeightSpecific * 2).toInt() -
                    (tmp_currentRect.top + lineHeight + lineHeightSpecific).toInt()
            //X Bar
            mTextBoxDrawable.setBounds(tmp_currentRect.left.toInt(),
                    (tmp_currentRect.top + lineHeight).toInt(),
                    tmp_currentRect.right.toInt(),
                    (tmp_currentRect.top + lineHeight * 2).toInt())
            mTextBoxDrawable.draw(canvas)

            //Y Bars
            mTextBoxDrawable.setBounds(tmp_currentRect.left.toInt(),
                    (tmp_currentRect.top + lineHeight * 2).toInt(),
                    tmp_currentRect.right.toInt(),
                    tmp_currentRect.bottom.toInt())
            mTextBoxDrawable.draw(canvas)
            // The text colour set here stays in effect until drawNodes sets the connector colour
            // again before the next line.
            mPaint.color = mTextColor

            mPaint.getTextBounds(node.team1.name, 0, node.team1.name.length, tmp_textBounds)
            canvas.drawText(node.team1.name, tmp_currentRect.left + lineHeightSpecific * 3,
                    tmp_currentRect.bottom + lineHeightSpecific * 2 - textAreaHeight * 0.73f - tmp_textBounds.height() / 2, mPaint)
            mPaint.getTextBounds(node.team2.name, 0, node.team2.name.length, tmp_textBounds)
            canvas.drawText(node.team2.name, tmp_currentRect.left + lineHeightSpecific * 3,
                    tmp_currentRect.bottom - lineHeightSpecific * 2 - tmp_textBounds.height() / 2, mPaint)

            //SCORE
            val text1 = if (node.team1Score != Match.SCORE_UNKNOWN_YET) node.team1Score.toString() else "?"
            mPaint.getTextBounds(text1, 0, text1.length, tmp_textBounds)
            // Scores are right-aligned: x is the right edge minus six insets minus the text width.
            canvas.drawText(text1, tmp_currentRect.right - lineHeightSpecific * 6 - tmp_textBounds.width(),
                    tmp_currentRect.bottom + lineHeightSpecific * 2 - textAreaHeight * 0.73f - tmp_textBounds.height() / 2, mPaint)
            val text2 = if (node.team2Score != Match.SCORE_UNKNOWN_YET) node.team2Score.toString() else "?"
            mPaint.getTextBounds(text2, 0, text2.length, tmp_textBounds)
            canvas.drawText(text2, tmp_currentRect.right - lineHeightSpecific * 6 - tmp_textBounds.width(),
                    tmp_currentRect.bottom - lineHeightSpecific * 2 - tmp_textBounds.height() / 2, mPaint)

            //ROUND NUMBER
            val text = getTitle(node)
            mPaint.getTextBounds(text, 0, text.length, tmp_textBounds)
            canvas.drawText(text, tmp_currentRect.left + lineHeightSpecific * 2,
                    tmp_currentRect.top + lineHeightSpecific + tmp_textBounds.height(), mPaint)
        } else {
            // Unknown match: plain box with a centered question mark
            mTextBoxDrawable.state = intArrayOf(-android.R.attr.state_pressed)
            mTextBoxDrawable.setBounds(tmp_currentRect.left.toInt(),
                    tmp_currentRect.top.toInt(),
                    tmp_currentRect.right.toInt(),
                    tmp_currentRect.bottom.toInt())
            mTextBoxDrawable.draw(canvas)
            // The text size is saved and restored at the end, so the enlarged question mark size
            // does not carry over to later boxes or to text measuring.
            val textSize = mPaint.textSize
            mPaint.color = Color.BLACK
            // The question mark is 80% of the box height and is centred in both directions using
            // its measured bounds.
            mPaint.textSize = mRectangleHeight * 0.8f
            mPaint.getTextBounds("?", 0, 1, tmp_textBounds)
            canvas.drawText("?", tmp_currentRect.left + (tmp_currentRect.width() - tmp_textBounds.width()) / 2,
                    tmp_currentRect.top + (tmp_currentRect.height() + tmp_textBounds.height()) / 2, mPaint)
            mPaint.textSize = textSize
        }
    }


    /**
     * The canvas is scaled before it is translated, so a tree point p appears on screen at (p −
     * offset) × scale. The gesture handlers invert this as touch / scale + offset.
     */
    public override fun onDraw(canvas: Canvas) {
        if (mRootNode == null)
            return

        canvas.save()
        canvas.scale(mScaleFactor, mScaleFactor)
        canvas.translate(-mXOffset.toFloat(), -mYOffset.toFloat())

        //prepare for drawing
        mMap.clear()

        drawNodes(mRootNode, canvas, tmp_RectF0, null)


        canvas.restore()
    }

    /**
     * The row is centred vertically in drawableRegion and starts at its left edge. The children
     * get the upper and lower halves of the region, starting past the last box drawn.
     */
    protected fun drawNodes(node: MatchesBinaryNode?, canvas: Canvas, drawableRegion: RectF, prevPoint: PointF?) {
        if (node == null)
            return

        val tmp_currentRect = RectF()
        tmp_currentRect.left = drawableRegion.left
        // With a region top of 0, a region height of 320 and a box height of 60, the box spans 130
        // to 190.
        tmp_currentRect.top = drawableRegion.top + (drawableRegion.height() - mRectangleHeight) / 2
        tmp_currentRect.right = (drawableRegion.left + mRectangleWidth)
        tmp_currentRect.bottom = (drawableRegion.top) + (mRectangleHeight + drawableRegion.height()) / 2

        var drewSmth = false
        for (i in 0..node.value.size - 1) {
            val currentNode = node[i]
            // True for real matches and for MatchNull entries whose status is not STATUS_NO_MATCH;
            // those are drawn as question-mark boxes. STATUS_NO_MATCH entries are skipped and take
            // no slot.
            val currentNodeIsNotNull = (currentNode is MatchNull && currentNode.status != MatchNull.STATUS_NO_MATCH) || (currentNode !is MatchNull)

            if (!currentNodeIsNotNull)
                continue
            drewSmth = true


            mPaint.color = mConnectorColor
            // A stub line runs right from the box when something follows it: another match in the
            // row or a child subtree.
            if (node.left != null || node.right != null || i < node.value.size - 1)
                canvas.drawLine(tmp_currentRect.left + mRectangleWidth - mPaint.strokeWidth / 2, tmp_currentRect.top + tmp_currentRect.height() / 2,
                        tmp_currentRect.right + mRectanglePadding / 2, tmp_currentRect.top + tmp_currentRect.height() / 2, mPaint)

            //draw single rect for node
            drawRectangle(currentNode, canvas, tmp_currentRect)

            if (i < node.value.size - 1) {
                mPaint.color = mConnectorColor
                canvas.drawLine(tmp_currentRect.left + mRectangleWidth - mPaint.strokeWidth / 2 + mRectanglePadding / 2, tmp_currentRect.top + tmp_currentRect.height() / 2,
                        tmp_currentRect.right + mRectanglePadding, tmp_currentRect.top + tmp_currentRect.height() / 2, mPaint)
                // Each step moves the box one width plus one padding to the right. Skipped entries
                // do not step, so the next drawn match takes their slot.
                tmp_currentRect.set(tmp_currentRect.left + mRectangleWidth + mRectanglePadding, tmp_currentRect.top,
                        tmp_currentRect.right + mRectangleWidth + mRectanglePadding, tmp_currentRect.bottom)
            }
        }

        // The line to the parent runs vertically from the parent's point to this row's centre,
        // then horizontally to this region's left edge.
        if (prevPoint != null && drewSmth) {
            mPaint.color = mConnectorColor
            canvas.drawLine(prevPoint.x, prevPoint.y, prevPoint.x, tmp_currentRect.top + tmp_currentRect.height() / 2, mPaint)
            canvas.drawLine(prevPoint.x - mPaint.strokeWidth / 2, tmp_currentRect.top + tmp_currentRect.height() / 2,
                    drawableRegion.left, tmp_currentRect.top + tmp_currentRect.height() / 2, mPaint)
        }

        val pointF: PointF?
        pointF = if (drewSmth) PointF(tmp_currentRect.right + mRectanglePadding / 2, tmp_currentRect.top + tmp_currentRect.height() / 2) else null

        // The left subtree gets the upper half and the right subtree the lower half. When nothing
        // was drawn, the children start where this row would have started.
        val tmp_childrenRect = RectF(
                if (drewSmth) tmp_currentRect.right + mRectanglePadding else tmp_currentRect.left,
                drawableRegion.top,
                drawableRegion.width(),
                drawableRegion.top + (drawableRegion.height()) / 2)

        drawNodes(node.left, canvas, tmp_childrenRect, pointF)

        tmp_childrenRect.set(
                if (drewSmth) tmp_currentRect.right + mRectanglePadding else tmp_currentRect.left,
                drawableRegion.top + (drawableRegion.height()) / 2,
                drawableRegion.width(),
                drawableRegion.top + (drawableRegion.height()))

        drawNodes(node.right, canvas, tmp_childrenRect, pointF)
    }

    /**
     * Returns the largest text width in the subtree; null entries and MatchNull entries count as
     * 0. A tree with no real matches yields 0, and the box width becomes 0.
     */
    protected fun computeMaximumArrayTeamTextWidth(node: MatchesBinaryNode): Float {
        val maxLeft = if (node.left == null) 0f else computeMaximumArrayTeamTextWidth(node.left)
        val maxRight = if (node.right == null) 0f else computeMaximumArrayTeamTextWidth(node.right)

        var maxCurrent = 0f
        // Each name is measured with its raw score, so an unknown score is measured as its numeric
        // value, not as the shown question mark.
        for (currentNode in node.value) {
            val maxTexts = if(currentNode != null && currentNode !is MatchNull) Math.max(
                    Math.max(mPaint.measureText(currentNode.team1.name + " " + currentNode.team1Score), mPaint.measureText(currentNode.team2.name + " " + currentNode.team2Score)),
                    mPaint.measureText(getTitle(currentNode))
            ) else 0f

            if (maxTexts > maxCurrent)
                maxCurrent = maxTexts
        }

        return Math.max(maxCurrent, Math.max(maxLeft, maxRight))
    }

    private fun getTitle(m: Match): String {
        return "${m.name}, ${m.day} ИД"
    }

    /**
     * Set by onDown and cleared by every other gesture and by scaling; drawRectangle draws this
     * match in the pressed state.
     */
    private var mPressedNode: Match? = null
    private var mRootNode: MatchesBinaryNode? = null

    private lateinit var mScaleDetector: ScaleGestureDetector
    private var mScaleFactor = 1.0f
    private lateinit var mGestureDetector: GestureDetector
    /**
     * Offsets are in tree units and are truncated to whole numbers on every scroll event.
     */
    private var mXOffset: Int = 0
    private var mYOffset: Int = 0

    private var mRectangleWidth: Float = 0.toFloat()
    private var mRectangleHeight: Float = 0.toFloat()
    private var mRectanglePadding: Float = 0.toFloat()
    private var mConnectorColor: Int = 0
    private var mTextColor: Int = 0

    private lateinit var mTextBoxDrawable: StateListDrawable
    private lateinit var mMainRectDrawable: StateListDrawable

    /**
     * The keys are box rectangles compared by value, so two matches drawn in an identical
     * rectangle keep only the later one. Hit-testing walks the keys and stops at the first
     * rectangle that contains the point.
     */
    private lateinit var mMap: MutableMap<RectF, Match>

    /**
     * Holds the whole tree's region, set by reshape and passed to drawNodes as the root region.
     */
    private val tmp_RectF0 = RectF()
    private val tmp_textBounds = Rect()

    private val mPaint = Paint()

    var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun OnItemClick(match: Match)

        fun OnItemLongClick(match: Match)
    }

    protected inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            mPressedNode = null
            // The factors multiply, so 1.0 followed by a pinch of 1.5 gives 1.5, which is clamped
            // to 1.2.
            mScaleFactor *= detector.scaleFactor

            // Don't let the object get too small or too large.
            mScaleFactor = Math.max(ZOOM_MINIMUM, Math.min(mScaleFactor, ZOOM_MAXIMUM))

            invalidate()
            return true
        }
    }

    protected inner class GestureListener : GestureDetector.SimpleOnGestureListener() {


        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            mPressedNode = null
            // Dragging the finger left gives a positive distance, which raises the offset and
            // moves the tree left.
            mXOffset = (mXOffset + distanceX).toInt()
            mYOffset = (mYOffset + distanceY).toInt()

            invalidate()
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            mPressedNode = null
            for (region in mMap.keys) {
                // With a scale of 0.5, an offset of 100 and a touch at x 50, the tree x is 50 /
                // 0.5 + 100 = 200.
                if (region.contains(e.x / mScaleFactor + mXOffset, e.y / mScaleFactor + mYOffset)) {
                    //CONTAINED MATCH=
                    val node = mMap[region]

                    if (onItemClickListener != null && node != null)
                        onItemClickListener!!.OnItemLongClick(node)
                    break
                }
            }
            invalidate()
            super.onLongPress(e)
        }

        /**
         * Only marks the touched match as pressed for the highlight; no listener is called until
         * tap-up or long press.
         */
        override fun onDown(e: MotionEvent): Boolean {
            mPressedNode = null
            for (region in mMap.keys) {
                if (region.contains(e.x / mScaleFactor + mXOffset, e.y / mScaleFactor + mYOffset)) {
                    //CONTAINED MATCH=
                    mPressedNode = mMap[region]
                    break
                }
            }
            invalidate()
            return super.onDown(e)
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // Clearing first means the pressed highlight from onDown disappears on the redraw,
            // whether or not a box was hit.
            mPressedNode = null
            for (region in mMap.keys) {
                if (region.contains(e.x / mScaleFactor + mXOffset, e.y / mScaleFactor + mYOffset)) {
                    //CONTAINED MATCH=
                    val node = mMap[region]

                    if (onItemClickListener != null && node != null)
                        onItemClickListener!!.OnItemClick(node)
                    break
                }
            }
            invalidate()
            return super.onSingleTapUp(e)
        }
    }
}
