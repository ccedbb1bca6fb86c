/*
 * Lets the user drag eleven shirt views over a RelativeLayout that stands for a 600 by 450 field,
 * and stores each shirt's centre in field units. The shirt's centre is read and written through
 * the abstract getPosition/setPosition pair, which Attack and Defense route to the hosting
 * activity's attack or defense positions. onCreateView inflates the layout and wires the touch
 * handling, and onGlobalLayout, run once each time loadViews is set, sizes the shirts, derives the
 * screen-to-field scale and rebuilds them. A press on any shirt but the first is taken by onTouch;
 * the drag's move and up events are acted on only by the root layout's listener, and a long press
 * made before any drag opens a dialog for exact coordinates. A tooltip with the position,
 * coordinates and player name follows the drag and jumps between a top and a bottom label when the
 * finger covers it.
 */
package ru.cydatra.android.presentation.view.composition

import android.content.Context
import android.graphics.PointF
import android.os.Bundle
import android.os.Vibrator
import android.text.InputFilter
import android.text.Spanned
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.R
import ru.cydatra.android.model.Point
import ru.cydatra.android.views.ShirtView

/**
 * Фрагмент компоновки схемы расстановки игроков
 * (атака/защита)
 */
abstract class PositioningFragment : Fragment(), View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Spot inside the pressed shirt, in the shirt's own coordinates, where ACTION_DOWN landed;
     * subtracting it from a root-space pointer gives the shirt's top-left corner.
     */
    private var offset: PointF? = null
    /**
     * Raw screen position of the ACTION_DOWN, used only to measure whether the finger has moved
     * past moveThreshold.
     */
    private var startPoint: PointF? = null
    /**
     * The shirt being pressed or dragged; while it is non-null onTouch ignores other presses,
     * until an up event or a long press clears it.
     */
    private var selected_item: View? = null

    /**
     * Shirts in player order: the list index is the index passed to mParent and to
     * getPosition/setPosition, and the shirt at index 0 cannot be moved.
     */
    private var imageViews: ArrayList<ShirtView>? = null
    private var m_rootView: RelativeLayout? = null

    /**
     * Side of each square shirt in pixels, set in onGlobalLayout.
     */
    private var view_size: Int = 0
    /**
     * Distance in pixels the finger must travel from startPoint before a press becomes a drag.
     */
    private var moveThreshold: Float = 0.toFloat()
    /**
     * Pixels per field unit: root width over 600 and root height over 450.
     */
    private var scaleX: Float = 0.toFloat()
    private var scaleY: Float = 0.toFloat()

    protected var mParent: IPosition? = null

    /**
     * Set by onStart or loadPlayerViews to ask the next global layout pass to rebuild the shirts;
     * cleared once that pass has done so.
     */
    private var loadViews: Boolean = false
    /**
     * True once the current press has moved past moveThreshold; it blocks the long-press dialog
     * and lets move events reposition the shirt.
     */
    private var moveFlag: Boolean = false

    /**
     * True from a shirt's ACTION_DOWN until the gesture ends; the root listener ignores every
     * event while it is false.
     */
    private var touchFlag: Boolean = false

    private var gestureDetector: GestureDetector? = null

    private var tooltipTop: TextView? = null
    private var tooltipBottom: TextView? = null
    /**
     * Whichever of tooltipTop and tooltipBottom is in use at the moment; it starts as the bottom
     * one.
     */
    private var tooltip: TextView? = null

    /**
     * Accepts an edit only when the resulting text parses to an integer between the bounds, which
     * may be given in either order. Under the InputFilter contract, null keeps the typed text and
     * an empty string drops it. A deletion has an empty source, so dropping it changes nothing and
     * deletions always go through.
     */
    private class InputFilterMinMax(private val min: Int, private val max: Int) : InputFilter {

        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            // Новое значение: текущий текст поля с вводом на месте заменяемого диапазона
            val newVal = dest.substring(0, dstart) + source.subSequence(start, end).toString() + dest.substring(dend)


            // A lone minus sign is let through, but with a minimum of 0 any digit typed after it
            // is then rejected.
            if (newVal == "-") {
                return null
            }

            try {
                // The check places the new input in the replaced range of the current text. For
                // example, "60" plus "1" at the end gives 601, which is above 600 and is
                // dropped. An empty or unparsable result falls through to the rejection below.
                val input = newVal.toInt()
                if (isInRange(min, max, input)) {
                    return null
                }
            } catch (nfe: NumberFormatException) {
            }

            return ""
        }

        /**
         * True when c lies between a and b inclusive, whichever of the two is larger.
         */
        private fun isInRange(a: Int, b: Int, c: Int): Boolean {
            return if (b > a) c in a..b else c in b..a
        }
    }

    /**
     * Переключение позиции тултипов по координатам
     * @param x координата текущего нажатия
     * @param y координата текущего нажатия
     */
    private fun switchTooltips(x: Float, y: Float) {
        // Bounds of the active tooltip in its parent's coordinates, compared with the pointer's
        // position in root coordinates.
        val top = tooltip!!.top
        val left = tooltip!!.left
        val right = tooltip!!.right
        val bottom = tooltip!!.bottom
        // Проверяем наложение игрока на текущий тултип
        if (x > left && x < right && y > top && y < bottom) {
            // The finger covers the active label, so its text is copied to the other label, which
            // fades in while this one fades out, and the other label becomes the active one.
            if (tooltip === tooltipTop) {
                tooltipBottom!!.text = tooltipTop!!.text
                tooltipTop!!.visibility = View.INVISIBLE
                tooltipTop!!.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out))
                tooltipBottom!!.visibility = View.VISIBLE
                tooltipBottom!!.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in))
                tooltip = tooltipBottom
            } else if (tooltip === tooltipBottom) {
                tooltipTop!!.text = tooltipBottom!!.text
                tooltipBottom!!.visibility = View.INVISIBLE
                tooltipBottom!!.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out))
                tooltipTop!!.visibility = View.VISIBLE
                tooltipTop!!.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in))
                tooltip = tooltipTop
            }
        }
    }

    /**
     * Инициализация вью и прочих компонентов
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Without a live activity nothing is built and the base Fragment result is returned, so
        // none of the fields below get set.
        if (activity == null || requireActivity().isFinishing) {
            return super.onCreateView(inflater, container, savedInstanceState)
        }
        // The root layout holds the two tooltips from the layout file and, after onGlobalLayout,
        // the eleven shirts.
        m_rootView = inflater.inflate(R.layout.fragment_positioning, null) as RelativeLayout
        tooltipBottom = m_rootView!!.findViewById<View>(R.id.textView1) as TextView?
        tooltipTop = m_rootView!!.findViewById<View>(R.id.textView2) as TextView?
        tooltip = tooltipBottom

        // The hosting activity has to implement IPosition, or this cast throws.
        mParent = activity as IPosition?

        m_rootView!!.viewTreeObserver.addOnGlobalLayoutListener(this)
        // Receives the move and up events of a drag, which onTouch skips once a shirt is selected.
        // It always returns true, so the rest of the gesture keeps coming to this layout.
        m_rootView!!.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Если сейчас есть нажатие на игроке
                if (touchFlag) {
                    val index: Int
                    when (event.actionMasked) {
                        MotionEvent.ACTION_MOVE -> {
                            // Проверяем первый ли это шаг перемещения по вью
                            if (moveFlag) {
                                // The shirt's index is looked up on each move, so a shirt that is
                                // no longer in the list is not moved.
                                index = imageViews!!.indexOf(selected_item)
                                if (index != -1) {
                                    // Вычисляем коорд-ы вью
                                    var offsetX = event.x - offset!!.x
                                    var offsetY = event.y - offset!!.y

                                    // Блокируем дальнейшее перемещение положения вью, в случае если оно выходит за границы
                                    if (offsetX < 0) {
                                        offsetX = 0f
                                    } else if (offsetX > view!!.width - view_size) {
                                        offsetX = (view!!.width - view_size).toFloat()
                                    }
                                    if (offsetY < 0) {
                                        offsetY = 0f
                                    } else if (offsetY > view!!.height - view_size) {
                                        offsetY = (view!!.height - view_size).toFloat()
                                    }
                                    // Fresh square LayoutParams with only left and top margins
                                    // place the shirt at the clamped corner; the clamping keeps it
                                    // wholly inside the fragment view, e.g. a 1000-pixel-wide root
                                    // with 100-pixel shirts allows left margins from 0 to 900.
                                    val layoutParams = RelativeLayout.LayoutParams(
                                        ViewGroup.MarginLayoutParams(view_size, view_size)
                                    )
                                    layoutParams.setMargins(offsetX.toInt(), offsetY.toInt(), 0, 0)
                                    selected_item!!.layoutParams = layoutParams

                                    // Field coordinates of the shirt's centre are the corner plus
                                    // half a shirt, divided by the scale: with scaleX 2, a corner
                                    // at 300 and 100-pixel shirts, x = (300 + 50) / 2 = 175. The
                                    // unclamped corner is used here, so the result is clamped to
                                    // 0..600 and 0..450 afterwards.
                                    var cydatra_x = ((event.x - offset!!.x + view_size / 2.0f) / scaleX).toInt()
                                    var cydatra_y = ((event.y - offset!!.y + view_size / 2.0f) / scaleY).toInt()
                                    if (cydatra_x < 0) {
                                        cydatra_x = 0
                                    } else if (cydatra_x > 600) {
                                        cydatra_x = 600
                                    }
                                    if (cydatra_y < 0) {
                                        cydatra_y = 0
                                    } else if (cydatra_y > 450) {
                                        cydatra_y = 450
                                    }
                                    // The new position is stored on each move of the drag, not
                                    // only when the finger lifts.
                                    setPosition(index, Point(cydatra_x, cydatra_y))
                                    // update tooltip
                                    var tooltipText: String = "[${mParent!!.getPosition(index)}] x=$cydatra_x, y=$cydatra_y"
                                    mParent!!.getPlayer(index)?.let {
                                        tooltipText = "${it.name}\n$tooltipText"
                                    }
                                    // The tooltip may swap sides first, and both labels then get
                                    // the same text, so whichever one is shown is current.
                                    switchTooltips(event.x, event.y)
                                    tooltipTop!!.text = tooltipText
                                    tooltipBottom!!.text = tooltipText
                                }
                            }

                            // This runs on each move. The first move past the threshold on either
                            // axis starts the drag, so the shirt only follows the finger from the
                            // next move event onward.
                            val diffX = Math.abs(event.rawX - startPoint!!.x)
                            val diffY = Math.abs(event.rawY - startPoint!!.y)
                            if (diffX > moveThreshold || diffY > moveThreshold) {
                                moveFlag = true
                                // A zero-length animation with fillAfter holds the dragged shirt
                                // at 60% opacity until its animation is cleared on release.
                                val alphaAnimation = AlphaAnimation(0.6f, 0.6f)
                                alphaAnimation.duration = 0
                                alphaAnimation.fillAfter = true
                                selected_item!!.startAnimation(alphaAnimation)
                            }
                        }

                        // Ends the gesture: it clears the selection and its fade, hides the
                        // tooltip and unblocks the ViewPager.
                        MotionEvent.ACTION_UP -> {
                            // Вернуть вью в нормальное состояние
                            if (selected_item != null) {
                                selected_item!!.animation = null
                                selected_item = null
                            }
                            // Скрыть тултип
                            if (tooltip!!.visibility == View.VISIBLE) {
                                tooltip!!.visibility = View.INVISIBLE
                                tooltip!!.startAnimation(AnimationUtils.loadAnimation(activity,
                                    android.R.anim.fade_out))
                            }

                            touchFlag = false
                            // The pending long press from ACTION_DOWN is cancelled when the gesture ends.
                            val cancelEvent = MotionEvent.obtain(event)
                            // The copy leaves the original event unchanged; only the copy's action
                            // becomes a cancel, and the copy is recycled afterwards.
                            cancelEvent.action = MotionEvent.ACTION_CANCEL
                            gestureDetector!!.onTouchEvent(cancelEvent)
                            cancelEvent.recycle()
                            mParent!!.setViewPagerEnabled(true)
                        }
                    }
                }
                return true
            }
        })
        // Created once here and then overwritten in place by each ACTION_DOWN.
        offset = PointF()
        startPoint = PointF()

        //Перехв жеста долгого нажатия
        gestureDetector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
            // Acts only for a press that has not yet become a drag. It ends the gesture the same
            // way an up event does and, for a selected shirt, opens the exact-position dialog.
            // Clearing touchFlag makes the root listener ignore the rest of this gesture,
            // including its up event.
            override fun onLongPress(event: MotionEvent) {
                //Если не переносится вью и фрагмент активен
                if (!moveFlag && isVisible) {
                    //Вызвать вибрацию
                    val v = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    // A 50 millisecond vibration as feedback for the long press.
                    v.vibrate(50)
                    // Если открыт тултип, то скрыть его
                    if (tooltip!!.visibility == View.VISIBLE) {
                        tooltip!!.visibility = View.INVISIBLE
                        tooltip!!.startAnimation(AnimationUtils.loadAnimation(activity,
                            android.R.anim.fade_out))
                    }
                    //Если есть выбранный виджет для передвижения,
                    //то запускается диалог точной настройки
                    if (selected_item != null) {
                        showSelectPositionDialog(selected_item!!)
                        selected_item!!.animation = null
                    }
                    //Освобождается ViewPager для возможности пролистывания компонентов между собой
                    mParent!!.setViewPagerEnabled(true)
                    selected_item = null
                    touchFlag = false
                }
            }
        })
        return m_rootView
    }

    override fun onStart() {
        super.onStart()

        // Each start asks the next layout pass to rebuild the shirts with the root's current size.
        loadViews = true
    }

    /**
     * событие нажатия на элемент
     * блокировка прокрутки остальных фрагментов
     * блокировка перемещения нулевого элемента
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        //Проверяется индекс элемента на попадение в диапазон допустимых для изменения
        if (imageViews!!.indexOf(v) != 0 && selected_item == null) {
            //Смотриться состояние нажатия
            when (event.actionMasked) {
                //Нажатие
                MotionEvent.ACTION_DOWN -> {
                    // Records the pressed shirt, the finger's spot inside it and its raw screen
                    // position; the root listener's move handling needs all three.
                    selected_item = v
                    touchFlag = true
                    moveFlag = false
                    offset!!.x = event.x
                    offset!!.y = event.y
                    startPoint!!.x = event.rawX
                    startPoint!!.y = event.rawY

                    //Воспроизведение анимации эффекта дрожи при нажатии
                    val shake = AnimationUtils.loadAnimation(activity, R.anim.shakin)
                    selected_item!!.startAnimation(shake)
                    //Блокировка переключения ViewPager
                    mParent!!.setViewPagerEnabled(false)
                    //Отображение тултипа
                    tooltip!!.visibility = View.VISIBLE
                    tooltip!!.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in))

                    // The tooltip starts from the stored position: the position in brackets and
                    // the coordinates, with the player's name on the line above when a player is
                    // set at this index.
                    val index = imageViews!!.indexOf(selected_item)
                    var tooltipText: String = "[${mParent!!.getPosition(index)}] x=${getPosition(index)!!.x}, y=${getPosition(index)!!.y}"
                    mParent!!.getPlayer(index)?.let {
                        tooltipText = "${it.name}\n$tooltipText"
                    }
                    tooltipTop!!.text = tooltipText
                    tooltipBottom!!.text = tooltipText
                }

                //Поднятие нажатия
                MotionEvent.ACTION_UP -> {
                    //Если выбранный View не null
                    if (selected_item != null) {
                        //Очистка анимации и связанной с ней переменной
                        selected_item!!.animation = null
                        selected_item = null
                    }
                    //Если тултип открыт, то скрыть
                    if (tooltip!!.visibility == View.VISIBLE) {
                        tooltip!!.visibility = View.INVISIBLE
                        tooltip!!.startAnimation(AnimationUtils.loadAnimation(activity,
                            android.R.anim.fade_out))
                    }

                    touchFlag = false;
                    mParent!!.setViewPagerEnabled(true)
                }
            }

            // Only events that pass the check above reach the detector. In practice that is the
            // ACTION_DOWN that selects a shirt, since later events find selected_item set.
            gestureDetector!!.onTouchEvent(event)
        }

        // Returning false leaves the event unconsumed by this listener, so it still goes on to the
        // view's own touch handling.
        return false
    }

    override fun onGlobalLayout() {
        // Runs on every layout pass but works only while loadViews is set and then resets it, so
        // the shirts are rebuilt once per request.
        if (loadViews) {
            val w = m_rootView!!.width
            val h = m_rootView!!.height

            val displaymetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displaymetrics)
            // Shirts are an eighth of the root height; view_size / ydpi gives inches, and times
            // 2.54 centimetres. Past 1.2 the size is reset from ydpi: with h 800 and ydpi 160, 100
            // px is about 1.59, so the size becomes 0.4724 * 160, that is 75 px.
            view_size = (h.toFloat() / 8.0f).toInt()
            val viewSizeInches = view_size / displaymetrics.ydpi * 2.54
            if (viewSizeInches > 1.2) {
                view_size = (0.47244094488188976 * displaymetrics.ydpi).toInt()
            }

            // Integer division comes first, so 75 / 6 gives a 12-pixel threshold.
            moveThreshold = (view_size / 6).toFloat()
            // The field is 600 by 450 units, so a 1200-pixel-wide root gives 2 pixels per unit.
            scaleX = w.toFloat() / 600.0f
            scaleY = h.toFloat() / 450.0f

            //Очищение списка и освобождение ссылок на все View если это позиционирование вызывается повторно
            if (imageViews != null) {
                for (view in imageViews!!) {
                    m_rootView!!.removeView(view)
                }
            }
            imageViews = ArrayList(11)

            // Eleven shirts with indexes 0 to 10. Each gets its player from mParent and is placed
            // from its stored position before it is added, and each reports presses to onTouch.
            for (i in 0..10) {
                imageViews!!.add(ShirtView(activity))
                imageViews!![i].setPlayer(mParent!!.getPlayer(i))
                setViewPosition(getPosition(i)!!.x, getPosition(i)!!.y, i)
                imageViews!![i].setOnTouchListener(this)
                m_rootView!!.addView(imageViews!![i])
            }

            //Отображение tooltip на первом месте
            tooltipTop!!.bringToFront()
            tooltipBottom!!.bringToFront()

            loadViews = false
        }
    }

    /**
     * A view that is not found in the shirt list opens nothing.
     */
    private fun showSelectPositionDialog(view: View) {
        val index = imageViews!!.indexOf(view)
        if (index == -1) {
            return
        }
        // The dialog is shown only while the activity is not finishing and the fragment is not
        // detached.
        if (!requireActivity().isFinishing && !isDetached) {
            showPositioningDialog(index)
        }
    }


    /**
     * Inverse of the drag mapping: the field centre times the scale, minus half a shirt, gives the
     * corner, so x 175 with scale 2 and 100-pixel shirts gives 300. Existing LayoutParams are
     * reused and the margins are clamped inside the root. onGlobalLayout must already have set the
     * scale and shirt size.
     */
    protected fun setViewPosition(cydatra_x: Int, cydatra_y: Int, index: Int) {
        val screen_x = (cydatra_x * scaleX - view_size / 2.0f).toInt()
        val screen_y = (cydatra_y * scaleY - view_size / 2.0f).toInt()

        var layoutParams = imageViews!![index].layoutParams as RelativeLayout.LayoutParams?
        if (layoutParams == null) {
            layoutParams = RelativeLayout.LayoutParams(ViewGroup.MarginLayoutParams(view_size, view_size))
        }
        layoutParams.setMargins(
            if (screen_x < 0)
                0
            else
                if (screen_x > m_rootView!!.width - view_size)
                    m_rootView!!.width-view_size
                else
                    screen_x,
            if (screen_y < 0)
                0
            else
                if (screen_y > m_rootView!!.height - view_size)
                    m_rootView!!.height-view_size
                else
                    screen_y,
            0,
            0
        )
        imageViews!![index].layoutParams = layoutParams
    }

    /**
     * Only sets the flag; the rebuild happens on the next global layout pass.
     */
    fun loadPlayerViews() {
        loadViews = true
    }

    /**
     * Redraws a shirt from its stored position, e.g. after the dialog saves a new one.
     */
    protected fun updateViewPosition(index: Int) {
        setViewPosition(getPosition(index)!!.x, getPosition(index)!!.y, index)
    }

    /**
     * Field position per shirt index, supplied by Attack and Defense.
     */
    protected abstract fun getPosition(index: Int): Point?
    protected abstract fun setPosition(index: Int, point: Point)

    /**
     * Builds the exact-position dialog: two fields prefilled with the stored coordinates and
     * limited to 0..600 and 0..450, shown through the CydatraActivity dialog helper.
     */
    private fun showPositioningDialog(index: Int) {
        val pos = getPosition(index)
        // Without a player at this index, the position name is used as the title.
        val player = mParent!!.getPlayer(index)
        val title = player?.header ?: "${mParent!!.getPosition(index)}"
        val v = (requireActivity()).layoutInflater.inflate(R.layout.dialog_precision_position, null)
        val etX = v.findViewById<View>(R.id.etX) as EditText
        val etY = v.findViewById<View>(R.id.etY) as EditText

        etX.setText(java.lang.String.valueOf(pos!!.x))
        etX.filters = arrayOf<InputFilter>(
            InputFilterMinMax(
                0,
                600
            )
        )
        etY.setText(java.lang.String.valueOf(pos.y))
        etY.filters = arrayOf<InputFilter>(
            InputFilterMinMax(
                0,
                450
            )
        )
        (activity as CydatraActivity?)!!.showYesNoViewDialog(title, v, null)
        (activity as CydatraActivity?)!!.getBlurredDialog()?.buttonPositive?.setOnClickListener {
            // An empty or unparsable field makes toInt throw; the click is then ignored and the
            // dialog stays open with nothing saved.
            try {
                setPosition(index, Point(
                    (etX.text.toString()).toInt(),
                    (etY.text.toString()).toInt()
                ))
                updateViewPosition(index)
                (activity as CydatraActivity?)!!.dismissDialog()
            } catch (e: NumberFormatException) {
                return@setOnClickListener
            }
        }
    }

    /**
     * Reads and writes the attack positions held by the parent.
     */
    class Attack : PositioningFragment() {
        override fun setPosition(index: Int, point: Point) = mParent!!.setPositionAttack(index, point)
        override fun getPosition(index: Int) = mParent!!.getPositionAttack(index)
    }

    /**
     * Reads and writes the defense positions held by the parent.
     */
    class Defense : PositioningFragment() {
        override fun setPosition(index: Int, point: Point) = mParent!!.setPositionDefense(index, point)
        override fun getPosition(index: Int) = mParent!!.getPositionDefense(index)
    }
}
