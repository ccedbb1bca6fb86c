/*
 * Shows a dialog-like panel inside an activity's own view tree instead of a separate window.
 * create() ties a dialog to the activity's decor view and its content view. One of the init
 * methods fills the panel with a layout and wires its buttons. show() attaches the panel hidden,
 * blurs a snapshot of the content in an AsyncTask, then fades the panel in and disables and hides
 * the content. dismiss() reverses this, schedules removal and bitmap recycling after the fade
 * duration, and calls the dismiss listener. Each init call replaces all children, so the last one
 * called before show() decides what is displayed.
 */
package ru.cydatra.android

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.os.AsyncTask
import android.os.Handler
import android.text.util.Linkify
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import java.io.IOException
import java.util.Locale

import ru.cydatra.android.model.appointment.AppointmentsUnavailableException
import ru.cydatra.android.model.appointment.AppointmentsUnavailableException2
import ru.cydatra.android.model.auth.AuthenticationException
import ru.cydatra.android.model.match.report.MatchLoadException
import ru.cydatra.android.model.network.HttpStatusCodeException
import ru.cydatra.android.model.network.SessionTimeoutException
import ru.cydatra.android.model.player.ContractSigningCurrentlyProhibitedException
import ru.cydatra.android.model.player.DoesntWantNewContractException
import ru.cydatra.android.model.player.PlayerFireException
import ru.cydatra.android.model.player.WrongPlayerIDException
import ru.cydatra.android.model.sponsor.SigningClosedException
import ru.cydatra.android.model.sponsor.SigningDoneException
import ru.cydatra.android.model.structure.StructureBuildException
import ru.cydatra.android.model.structure.StructureUnavailableException
import ru.cydatra.android.model.structure.shop.ShopException
import ru.cydatra.android.model.team.NoTeamException
import ru.cydatra.android.model.team.WrongTeamNameException

import timber.log.Timber

/**
 * A FrameLayout that acts as a DialogInterface. A null context throws at construction because of
 * the non-null assertion. create() is the shown way to get an instance with both root views set,
 * which show() and dismiss() need.
 */
class BlurredDialog protected constructor(context: Context?) : FrameLayout(context!!), DialogInterface {

    /**
     * Called at the end of every dismiss(), right away rather than after the fade-out and removal.
     */
    private var mDismissListener: BlurredDialog.OnDismissListener? = null
    /**
     * The decor view the panel is added to in show() and removed from after dismiss(). It must be
     * set before show(), which dereferences it with !!.
     */
    private var mRootView: ViewGroup? = null
    /**
     * The activity content that is snapshotted for the blur, disabled while the panel is up, and
     * hidden once the fade-in ends.
     */
    private var mRootContentView: View? = null
    // The blur of the last show(); a dismiss before it is done cancels it, so it does not hide the
    // content again.
    private var mOverlay: OverlayBitmap? = null
    /**
     * Position chosen in a dialog built by initListYesNo, set just before its listener runs. No
     * other method writes it, so elsewhere it stays 0.
     */
    var result: Int = 0
        private set

    /**
     * Adds the panel hidden, so nothing shows until the blurred background is ready. Adding a view
     * that still has a parent throws, so show() must not be called again while the panel is still
     * attached. That includes the 400 ms before dismiss() removes it.
     */
    fun show(): BlurredDialog {
        this.visibility = View.GONE
        mRootView!!.addView(this)

        // Blur the current content and use it as the background
        mOverlay = OverlayBitmap()
        mOverlay!!.execute()
        return this
    }

    /**
     * Runs in three steps. onPreExecute draws the content into a small bitmap on the UI thread,
     * doInBackground blurs it on a worker thread, and onPostExecute installs it and fades the
     * panel in on the UI thread.
     */
    internal inner class OverlayBitmap : AsyncTask<Unit, Unit, Unit>() {
        /**
         * Snapshot scale factor. For example, a 1080x1920 screen gives a 270x480 bitmap, and the
         * canvas is scaled by the same factor so the full-size content fits it.
         */
        private val SCALE = 0.25f
        /**
         * Radius handed to Blur.fastblur.
         */
        private val RADIUS = 10
        /**
         * Shared by the three steps; doInBackground relies on onPreExecute having created it.
         */
        private var bmp: Bitmap? = null

        override fun onPreExecute() {
            val mContext = context
            // Draw the content view into a down-scaled bitmap
            val screenDimension = AndroidUtils.getScreenDimesions(mContext, true)
            // Index 0 is used as the width and index 1 as the height, both multiplied by SCALE and
            // truncated to whole pixels.
            bmp = Bitmap.createBitmap(
                (screenDimension[0] * SCALE).toInt(),
                (screenDimension[1] * SCALE).toInt(),
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bmp!!)
            canvas.scale(SCALE, SCALE)
            // Lays the content out at full screen size before drawing, so the scaled draw covers
            // the whole bitmap.
            mRootContentView!!.layout(0, 0, screenDimension[0], screenDimension[1])
            mRootContentView!!.draw(canvas)
        }

        override fun doInBackground(vararg params: Unit) {
            val mContext = context
            // Runs off the UI thread, so the blur does not block drawing or input.
            Blur.fastblur(mContext, bmp!!, RADIUS)
        }

        override fun onPostExecute(result: Unit) {
            // The blurred snapshot becomes this panel's background and so stands in for the
            // content behind it.
            setBackground(BitmapDrawable(resources, bmp))
            /**
             * disable controls
             */
            disableEnableControls(false, mRootContentView)

            // Animate dialog (alpha)
            fadeIn.setAnimationListener(object : Animation.AnimationListener {

                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationRepeat(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    // Clear the listener from the shared animation
                    animation.setAnimationListener(null)

                    // prevent content view to be touched
                    mRootContentView!!.visibility = View.GONE
                }

            })
            // The animation starts first and the panel is then made visible, so its first visible
            // frame is already at the start of the fade.
            startAnimation(fadeIn)
            this@BlurredDialog.visibility = View.VISIBLE
        }
    }

    /**
     * Restores the content at once, fades and hides the panel, and removes it from the decor view
     * after the animation duration.
     */
    override fun dismiss() {
        // cancel(false) lets a running doInBackground finish but stops onPostExecute from running.
        // It does nothing if show() was never called.
        mOverlay?.cancel(false)

        // Re-enables every leaf view of the content and makes it visible again. A null content
        // view makes these calls throw.
        disableEnableControls(true, mRootContentView)
        mRootContentView!!.visibility = View.VISIBLE

        // Animate dialog (alpha)
        startAnimation(fadeOut)
        this@BlurredDialog.visibility = View.GONE

        // Handler() uses the current thread's Looper, so dismiss() has to run on a thread that has
        // one, normally the main thread. The delay is ANIMATION_DURATION, 400 ms.
        Handler().postDelayed({
            if (background != null && background is BitmapDrawable) {
                val bitmapDrawable = background as BitmapDrawable
                // The background is detached before the bitmap is recycled, so the panel never
                // draws a recycled bitmap.
                background = null
                if (bitmapDrawable.bitmap != null && !bitmapDrawable
                        .bitmap
                        .isRecycled
                ) {
                    bitmapDrawable.bitmap.recycle()
                }
            }
            // Removal happens last, which makes the panel attachable again.
            mRootView!!.removeView(this@BlurredDialog)
        }, ANIMATION_DURATION.toLong())

        // Runs before the delayed removal and recycling, so the panel is still attached when the
        // listener fires.
        mDismissListener?.onDismiss()
    }

    private fun setBackground(bm: BitmapDrawable) {
        super.setBackground(bm)
    }

    /**
     * Recursively enables or disables the given view and its children.
     */
    private fun disableEnableControls(enable: Boolean, vg: View?) {
        // Recurses through groups and sets isEnabled only on leaves. A null view reaches the
        // non-null assertion and throws.
        if (vg is ViewGroup) {
            for (i in 0 until vg.childCount) {
                disableEnableControls(enable, vg.getChildAt(i))
            }
        } else {
            vg!!.isEnabled = enable
        }
    }

    /**
     * Returns null for a null exception. Otherwise it returns this same dialog filled with a
     * message chosen by exception type, and the caller still has to call show(). The branches are
     * checked top to bottom, so if one listed type extends another, the earlier branch wins.
     */
    fun initException(exception: Exception?, listener: DialogInterface.OnClickListener?): BlurredDialog? {
        if (exception == null)
            return null
        val blurredDialog: BlurredDialog
        when (exception) {
            is SessionTimeoutException -> blurredDialog = initYesNoMessage(
                context.getString(R.string.dialog_session_timeout_title),
                context.getString(R.string.dialog_session_timeout_text)
            ) { dialog, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // On the positive button the session is restarted only when the context is a
                    // CydatraActivity. In that branch the caller's listener is not called. Any
                    // other button goes to the listener.
                    if (this@BlurredDialog.context != null
                        && this@BlurredDialog.context is CydatraActivity
                    ) {
                        (this@BlurredDialog.context as CydatraActivity).restartCydatraSession()
                    }
                } else if (listener != null) {
                    // Every button except the positive one reaches the caller's listener here.
                    listener.onClick(dialog, which)
                }
            }
            is HttpStatusCodeException -> blurredDialog = initSimpleMessage(
                context.getString(R.string.dialog_io_error_title), String.format(
                    context.getString(R.string.dialog_stat_code_error_text),
                    exception.httpStatusCode,
                    HttpStatusCodeException.getName(exception.httpStatusCode)
                ), listener
            )
            is StructureUnavailableException -> blurredDialog = initSimpleMessage(
                R.string.error, R.string.dialog_structure_unavailable_exception,
                listener
            )
            is MatchLoadException -> blurredDialog = if (exception.status == 1) {
                initSimpleMessage(
                    R.string.error, R.string.dialog_unable_to_load_match_team,
                    listener
                )
            } else if (exception.status == 2) {
                initSimpleMessage(
                    R.string.error, R.string.dialog_unable_to_load_match_player,
                    listener
                )
            } else {
                initSimpleMessage(
                    R.string.error, R.string.dialog_unable_to_load_match,
                    listener
                )
            }
            is WrongTeamNameException -> blurredDialog = initSimpleMessage(
                R.string.error, R.string.dialog_wrong_team_error_text, listener
            )
            is ShopException -> blurredDialog = initSimpleMessage(
                context.getString(R.string.error),
                exception.message,
                listener
            )
            is WrongPlayerIDException -> blurredDialog = initSimpleMessage(
                R.string.error, R.string.dialog_wrong_player_error_text, listener
            )
            is AuthenticationException -> blurredDialog = initSimpleMessage(
                R.string.dialog_auth_error_title,
                R.string.dialog_auth_error_text, listener
            )
            is StructureBuildException -> blurredDialog = initSimpleMessage(
                context.getString(R.string.error),
                exception.message,
                listener
            )
            is NoTeamException -> blurredDialog = initSimpleMessage(
                R.string.error, R.string.dialog_wrong_team_id,
                listener
            )
            is AppointmentsUnavailableException -> blurredDialog = initSimpleMessage(
                R.string.error, R.string.dialog_you_already_have_a_game,
                listener
            )
            is AppointmentsUnavailableException2 -> blurredDialog = initSimpleMessage(
                R.string.error, R.string.dialog_appointments_unavailable,
                listener
            )
            is DoesntWantNewContractException -> blurredDialog = initSimpleMessage(
                R.string.contract_contract_confitions, R.string.contract_doesnt_want_new_contract,
                listener
            )
            is ContractSigningCurrentlyProhibitedException -> blurredDialog = initSimpleMessage(
                R.string.contract_contract_confitions, R.string.contract_signing_prohibited,
                listener
            )
            is SigningClosedException -> blurredDialog = initSimpleMessage(
                R.string.sponsor_signing_closed, R.string.sponsor_signing_closed_explained,
                listener
            )
            is SigningDoneException -> blurredDialog = initSimpleMessage(
                R.string.sponsor_signing_closed, R.string.sponsor_signing_done,
                listener
            )
            is PlayerFireException -> blurredDialog = initSimpleMessage(
                context.getString(R.string.player_fire),
                exception.message,
                listener
            )
            is IOException -> blurredDialog = initSimpleMessage(
                R.string.dialog_io_error_title, R.string.dialog_io_error_text,
                listener
            )
            else -> {
                // Unlisted exception types are logged through Timber, wrapped with a tag, and then
                // shown as a general error.
                Timber.e(
                    RuntimeException(
                        "[CydatraAlertDialogFactory] : Unexpected exception",
                        exception
                    )
                )
                blurredDialog = initSimpleMessage(
                    R.string.dialog_general_error,
                    R.string.dialog_unexpected_error, listener
                )
            }
        }

        return blurredDialog
    }

    /**
     * Resolves both resource ids and uppercases the title with the default locale before handing
     * off to the String variant.
     */
    fun initSimpleMessage(
        titleResourceId: Int,
        textResourceId: Int,
        listener: DialogInterface.OnClickListener?
    ): BlurredDialog {
        return initSimpleMessage(
            context.getString(titleResourceId).toUpperCase(Locale.getDefault()),
            context.getString(textResourceId), listener
        )
    }

    /**
     * Inflates the single-button message layout with textView1 as the title and textView2 as the
     * text. Any earlier content of the panel is replaced.
     */
    fun initSimpleMessage(
        title: String,
        text: String?,
        listener: DialogInterface.OnClickListener?
    ): BlurredDialog {
        // Inflate view content
        val contentView = LayoutInflater.from(context).inflate(
            R.layout.moon_blurreddialog_simple_message,
            null
        )

        // Set updated title
        val titleTextView = contentView
            .findViewById<View>(R.id.textView1) as TextView

        // Uppercased with the default locale, so text passed in mixed case always displays in
        // capitals.
        titleTextView.text = title
            .toUpperCase(Locale.getDefault())

        // Set updated message
        val messageTextView = contentView
            .findViewById<View>(R.id.textView2) as TextView
        messageTextView.text = text
        this.removeAllViews()
        addView(contentView)
        // buttonPositive searches this panel's children, so it only finds the button after addView
        // has run on the line above. The dialog is dismissed before the listener is told.
        buttonPositive.setOnClickListener {
            dismiss()
            listener?.onClick(this@BlurredDialog, DialogInterface.BUTTON_POSITIVE)
        }

        return this
    }

    /**
     * Shows a single-choice list with no buttons. Tapping a row dismisses the dialog and then
     * forwards the click to the listener. The selected row starts checked.
     */
    fun initList(
        values: Array<String>,
        selected: Int,
        listener: AdapterView.OnItemClickListener?
    ): BlurredDialog {
        val contentView = LayoutInflater.from(context).inflate(
            R.layout.moon_blurreddialog_list_yesno,
            null
        )

        val listView = contentView.findViewById<View>(R.id.listView1) as ListView

        val adapter = BlurredSpinnerAdapter(context, values)
        listView.adapter = adapter
        listView.choiceMode = ListView.CHOICE_MODE_SINGLE
        listView.setItemChecked(selected, true)

        listView.setOnItemClickListener { parent, view, position, id ->
            dismiss()
            listener?.onItemClick(parent, view, position, id)
        }

        // Sizing measures every row, so it is done only for fewer than 50 values; longer lists
        // keep the layout's own size. For example, a widest row of 200 px and a 600 px height sum
        // become 300 x 900 px on a 1080x1920 screen. A dimension whose scaled size exceeds the
        // screen uses MATCH_PARENT instead.
        if (values.size < 50) {
            val widthAndHeight = adapter.getWidestViewAndHeightSum(
                context,
                listView.dividerHeight
            )
            val screenDimension = AndroidUtils.getScreenDimesions(
                context,
                true
            )

            val ratio = 1.5f

            if (widthAndHeight[0] * ratio <= screenDimension[0]) {
                listView.layoutParams.width = (widthAndHeight[0] * ratio).toInt()
            } else {
                listView.layoutParams.width = LayoutParams.MATCH_PARENT
            }

            if (widthAndHeight[1] * ratio <= screenDimension[1]) {
                listView.layoutParams.height = (widthAndHeight[1] * ratio).toInt()
            } else {
                listView.layoutParams.height = LayoutParams.MATCH_PARENT
            }
        }

        // This list variant hides linearLayout1 of the shared list layout.
        contentView.findViewById<View>(R.id.linearLayout1)
            .visibility = View.GONE

        this.removeAllViews()
        addView(contentView)
        return this
    }

    /**
     * Looked up on each access. If the current content has no button1, the cast of null fails and
     * throws.
     */
    val buttonPositive: Button
        get() = findViewById<View>(R.id.button1) as Button

    val buttonNegative: Button
        get() = findViewById<View>(R.id.button2) as Button

    /**
     * Embeds the caller's view under the title with Yes/No buttons, and both buttons dismiss
     * before calling the listener. The view must not already have a parent, since adding it here
     * would throw.
     */
    fun initViewYesNo(
        title: String, view: View?, listener: DialogInterface.OnClickListener?
    ): BlurredDialog {
        // Inflate view content
        val contentView = LayoutInflater.from(context).inflate(
            R.layout.moon_blurreddialog_yesno, null
        )

        // Set updated title
        val titleTextView = contentView
            .findViewById<View>(R.id.textView1) as TextView
        titleTextView
            .text = title.toUpperCase(Locale.getDefault())

        val frameView1 = contentView.findViewById<FrameLayout>(R.id.frameView1)
        frameView1.addView(view, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))

        this.removeAllViews()
        addView(contentView)

        buttonPositive.setOnClickListener {
            dismiss()
            listener?.onClick(this@BlurredDialog, DialogInterface.BUTTON_POSITIVE)
        }


        buttonNegative.setOnClickListener {
            dismiss()
            listener?.onClick(this@BlurredDialog, DialogInterface.BUTTON_NEGATIVE)
        }


        return this
    }

    /**
     * Like initList, but the choice is confirmed with the positive button and passed back through
     * result. The negative button only dismisses and never calls the listener.
     */
    fun initListYesNo(
        values: Array<String>,
        selected: Int,
        listener: DialogInterface.OnClickListener?
    ): BlurredDialog {
        val contentView = LayoutInflater.from(context)
            .inflate(
                R.layout.moon_blurreddialog_list_yesno,
                null
            )

        val listView = contentView.findViewById<View>(R.id.listView1)
                as ListView

        val adapter = BlurredSpinnerAdapter(context, values)
        listView.adapter = adapter
        listView.choiceMode = ListView.CHOICE_MODE_SINGLE
        listView.setItemChecked(selected, true)

        if (values.size < 50) {
            val widthAndHeight = adapter.getWidestViewAndHeightSum(
                context,
                listView.dividerHeight
            )
            val screenDimension = AndroidUtils.getScreenDimesions(
                context,
                true
            )

            val ratio = 1.5f

            if (widthAndHeight[0] * ratio <= screenDimension[0]) {
                listView.layoutParams.width = (widthAndHeight[0] * ratio).toInt()
            } else {
                listView.layoutParams.width = LayoutParams.MATCH_PARENT
            }

            if (widthAndHeight[1] * ratio <= screenDimension[1]) {
                listView.layoutParams.height = (widthAndHeight[1] * ratio).toInt()
            } else {
                listView.layoutParams.height = LayoutParams.MATCH_PARENT
            }
        }

        this.removeAllViews()
        addView(contentView)

        buttonPositive.setOnClickListener {
            dismiss()
            listener?.let {
                // The array can hold entries with false for rows that were unchecked. result
                // starts at selected and is overwritten by any true entry. For example, with
                // selected = 2 and a tap on row 4, the array holds {2: false, 4: true} and result
                // becomes 4.
                val checked = listView.checkedItemPositions
                result = selected

                for (i in 0 until checked.size()) {
                    // Item position in adapter
                    val position = checked.keyAt(i)


                    // Remember the checked position
                    if (checked.get(position))
                        result = position

                }
                // The listener reads the choice through this dialog's result, which is set by now.
                listener.onClick(this@BlurredDialog, DialogInterface.BUTTON_POSITIVE)
            }
        }

        buttonNegative.setOnClickListener {
            dismiss()
        }

        return this
    }

    /**
     * Puts the text in a centred TextView whose links are made clickable, padded by 50 dp on each
     * side, with Yes/No buttons. Both buttons dismiss first and then report their button to the
     * listener.
     */
    fun initYesNoMessage(
        title: String, text: String?,
        listener: DialogInterface.OnClickListener?
    ): BlurredDialog {
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.moon_blurreddialog_yesno, null)
        val titleTextView = contentView
            .findViewById<View>(R.id.textView1) as TextView
        titleTextView.text = title
            .toUpperCase(Locale.getDefault())

        val frameView1 = contentView.findViewById<View>(R.id.frameView1) as FrameLayout
        val messageView = TextView(context)
        messageView.text = text
        messageView.linksClickable = true
        Linkify.addLinks(messageView, Linkify.ALL)
        // 50 dp turned into pixels by AndroidUtils and truncated, so the padding scales with
        // screen density.
        val padding = AndroidUtils.convertDpToPixel(50f, context).toInt()
        messageView.setPadding(padding, 0, padding, 0)
        messageView.gravity = Gravity.CENTER
        frameView1.addView(messageView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))
        this.removeAllViews()
        addView(contentView)
        buttonPositive.setOnClickListener {
            dismiss()
            listener?.onClick(this@BlurredDialog, DialogInterface.BUTTON_POSITIVE)
        }
        buttonNegative.setOnClickListener {
            dismiss()
            listener?.onClick(this@BlurredDialog, DialogInterface.BUTTON_NEGATIVE)
        }
        return this
    }

    /**
     * Shows only a centred logo, with no buttons. Using buttonPositive or buttonNegative on this
     * content throws, so the dialog closes only through dismiss() or cancel().
     */
    fun initProgressDialog(): BlurredDialog {

        val img = ImageView(this.context)
        img.setImageResource(R.drawable.white_logo)

        //full wrap
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        //center
        params.gravity = Gravity.CENTER
        img.layoutParams = params

        this.removeAllViews()
        this.addView(img)

        return this
    }

    /**
     * Cancelling behaves exactly like dismissing, including the call to the dismiss listener.
     */
    override fun cancel() {
        dismiss()
    }

    /**
     * Sets the listener to be called when this dialog is dismissed.
     */
    fun setOnDismissListener(listener: BlurredDialog.OnDismissListener?) {
        mDismissListener = listener
    }

    private class BlurredSpinnerAdapter(context: Context, values: Array<String>) :
        ArrayAdapter<String>(context, R.layout.moon_list_item_choice, values) {

        /**
         * Measures every row at its natural size, reusing one row view as the convert view. It
         * returns the widest width, and the sum of row heights with one divider added per row. For
         * example, three rows of 40 px with a 2 px divider give a height sum of 126. An empty
         * array returns [0, 0].
         */
        fun getWidestViewAndHeightSum(context: Context, dividerHeight: Int): IntArray {
            var width = 0

            var view: View? = null
            val parent = FrameLayout(context)
            var heightSum = 0

            // Each getView call may hand back the view it was given, refilled for row i.
            for (i in 0 until count) {
                view = getView(i, view, parent)
                view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                val partialWidth = view.measuredWidth

                if (partialWidth > width)
                    width = partialWidth

                heightSum += view.measuredHeight + dividerHeight
            }

            return intArrayOf(width, heightSum)
        }
    }

    /**
     * Implemented by callers that want to know when dismiss() has run.
     */
    interface OnDismissListener {
        fun onDismiss()
    }

    interface OnInterruptListener {
        fun onInterrupt()
    }

    companion object {

        /**
         * Both animations are shared by every BlurredDialog in the process.
         */
        private val fadeOut = AlphaAnimation(1.0f, 0f)
        private val fadeIn = AlphaAnimation(0f, 1.0f)
        private const val ANIMATION_DURATION = 400
        private const val ADDITIONAL_SIZE = 1.5f

        /**
         * Sets both durations once, when the companion object is initialised; dismiss() uses the
         * same 400 ms to delay removal.
         */
        init {
            fadeOut.duration = ANIMATION_DURATION.toLong()
            fadeIn.duration = ANIMATION_DURATION.toLong()
        }

        /**
         * The dialog is attached to the decor view, so it draws above the activity's content,
         * which is the view with id android.R.id.content.
         */
        fun create(activity: Activity): BlurredDialog {
            val dialog = BlurredDialog(activity)
            dialog.setRootContentView(activity.window.decorView.findViewById<View>(android.R.id.content))
            dialog.setRootView(activity.window.decorView as ViewGroup)
            return dialog
        }

        /**
         * Overlays given bitmap with a transparent color
         */
        private fun overlay(bmp: Bitmap, color: Int): Bitmap {
            val canvas = Canvas(bmp)
            canvas.drawBitmap(bmp, Matrix(), null)
            canvas.drawColor(color)
            return bmp
        }
    }

    /**
     * Set by create(); show() and dismiss() dereference it without a null check.
     */
    protected fun setRootContentView(rootContentView: View?) {
        mRootContentView = rootContentView
    }

    /**
     * Set by create() to the activity's decor view.
     */
    protected fun setRootView(rootView: ViewGroup?) {
        mRootView = rootView
    }
}
