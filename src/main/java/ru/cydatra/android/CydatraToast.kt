package ru.cydatra.android

import android.app.Activity
import android.os.Handler
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

class CydatraToast {
    private lateinit var mContainer: View
    private var mActivityContentView: ViewGroup? = null
    private var mToastViewRoot: View? = null
    private var mHandler: Handler? = null
    private var mFadeInAnimation: AlphaAnimation? = null
    private var mFadeOutAnimation: AlphaAnimation? = null
    private var mClickListener: View.OnClickListener? = null
    private var mHideListener: OnHideListener? = null

    // обработчик нажатия кнопки на панели
    private val mButtonListener: View.OnClickListener = View.OnClickListener {
        // Fade-out starts on any tap; the delayed hide is cancelled only when a listener is set.
        mHideRunnable.run() // скрываем
        if (mClickListener != null) { // если задан слушатель - обрабатываем
            mClickListener!!.onClick(it)
            // Without a listener the pending hide stays queued and starts the fade-out a second
            // time.
            mHandler!!.removeCallbacks(mHideRunnable)
        }
    }
    private val mHideRunnable: Runnable = Runnable {
        // The actual removal happens when this animation ends, not here.
        mContainer.startAnimation(mFadeOutAnimation) // начинаем анимацию скрытия
    }

    /**
     * Создает представление для [Toast] в текущем [Activity]
     *
     * @param activity текущая активити
     */
    constructor(activity: Activity) {
        // The toast is attached to the activity's content root, so it draws over the screen
        // layout.
        mActivityContentView =
            activity.findViewById<View>(android.R.id.content) as ViewGroup // обнаруживаем главное представление активити
        mToastViewRoot = activity.layoutInflater.inflate(R.layout.toast_new_message, null)
        init(mToastViewRoot!!)
    }

    /**
     * Создает представление для [Toast] с заданным контейнером.
     *
     * @param v контейнер, который используется для отображения toast
     */
    constructor(v: View?) {
        // The given view must hold R.id.container; in this case no content view is captured, so
        // the container is shown and hidden in place.
        init(v!!)
    }

    private fun init(v: View) {
        mContainer = v.findViewById(R.id.container)
        // Starts hidden until show makes it visible.
        mContainer.setVisibility(View.GONE)
        val toastButton: View =
            mContainer.findViewById(R.id.icon_envelope) // обнаруживаем кнопку на панели
        toastButton.setOnClickListener(mButtonListener) // устанавливаем внутренний обработчик нажатия
        mFadeInAnimation = AlphaAnimation(0f, 1f)
        mFadeOutAnimation = AlphaAnimation(1f, 0f)
        mFadeOutAnimation!!.setDuration(ANIMATION_DURATION.toLong())
        mFadeOutAnimation!!.setAnimationListener(object : Animation.AnimationListener { // обрабатываем окончание анимации
            override fun onAnimationEnd(animation: Animation) {
                // Removing the root lets the next show add it again without it already having a
                // parent.
                mActivityContentView?.removeView(mToastViewRoot)
                mContainer.setVisibility(View.GONE)

                // вызываем слушатель скрытия
                if (mHideListener != null) mHideListener!!.onHide()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationStart(animation: Animation) {
            }
        })
        // Created on the constructing thread, so that thread needs a Looper, normally the main
        // one.
        mHandler = Handler()
    }

    fun show(actionIcon: Int): CydatraToast {
        return show(null, null, actionIcon, null)
    }

    @JvmOverloads
    fun show(
        message: String?,
        actionMessage: String? = null,
        actionIcon: Int = 0,
        token: Parcelable? = null
    ): CydatraToast {
        // Text, icon and token are accepted but not passed on; the panel shows its layout as is.
        return show(message, actionMessage, false)
    }

    private fun show(
        message: String?,
        actionMessage: String?,
        immediately: Boolean
    ): CydatraToast {
        // Adding a view that already has a parent throws, so show must not be called again until
        // the previous hide finishes.
        mActivityContentView?.addView(mToastViewRoot) // добавлем представление к содержимому активити, после отображается
        mContainer.setVisibility(View.VISIBLE) // показываем панель
        if (immediately) mFadeInAnimation!!.setDuration(0L) else mFadeInAnimation!!.setDuration(
            ANIMATION_DURATION.toLong()
        ) // задаем время анимации. 0 - без анимации
        mContainer.startAnimation(mFadeInAnimation) // начинаем анимацию
        // Hides after 5000 ms unless cleared earlier.
        mHandler!!.postDelayed(mHideRunnable, HIDE_DELAY.toLong()) // откладываем скрытие панели
        return this
    }

    fun clear() {
        // Starts the fade-out at once; the queued delayed hide still runs later.
        mHideRunnable.run()
    }

    fun setOnClickListener(listener: View.OnClickListener?): CydatraToast {
        mClickListener = listener
        return this
    }

    fun setOnHideListener(listener: OnHideListener?): CydatraToast {
        mHideListener = listener
        return this
    }

    // событие которое вызывается после окончания анимации скрытия
    interface OnHideListener {
        fun onHide()
    }

    companion object {
        private const val ANIMATION_DURATION = 600
        private const val HIDE_DELAY = 5000
    }
}
