/*
 * Runs a screen for editing a player training record that holds four group choices, and lists the
 * team's players below them. onCydatraActivityCreated loads the PlayerTraining from the launch
 * intent or the saved state and builds the whole layout in code. Clicking a row opens a choice
 * dialog, and that row's listener writes the picked group back into the shared mPlayerTraining and
 * updates its label. The player list sends the same record to a per-player screen, whose OK result
 * replaces it. The save button hands it to the view model, whose events are shown as dialogs only
 * while the screen is started.
 */
package ru.cydatra.android.presentation.view.player.training

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TableRow
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import ru.cydatra.android.R
import ru.cydatra.android.model.player.Player
import ru.cydatra.android.model.player.training.PlayerTraining
import ru.cydatra.android.presentation.model.player.training.TrainingEvent
import ru.cydatra.android.presentation.view.player.PlayerActivity
import ru.cydatra.android.presentation.view.player.PlayerSelectAdapter
import ru.cydatra.android.presentation.viewmodel.player.training.TrainingViewModel
import ru.cydatra.android.tutorial.Tutorial
import ru.cydatra.android.views.HeaderView

/**
 * The view model type is TrainingViewModel and the binding type is the bare ViewBinding; no real
 * binding is used because every view is created in code.
 */
@AndroidEntryPoint
class TrainingActivity : Hilt_TrainingActivity<TrainingViewModel, ViewBinding>(),
    PlayerSelectAdapter.Callbacks,
    ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Holds group1..group4 as 1-based indexes into mValues. The listeners and click handlers
     * dereference it with !!, so it must be set once creation finishes.
     */
    private var mPlayerTraining: PlayerTraining? = null

    private var mTableRow1: TableRow? = null
    private var mTableRow2: TableRow? = null
    private var mTableRow3: TableRow? = null
    private var mTableRow4: TableRow? = null
    private var mTextView1: TextView? = null
    private var mTextView2: TextView? = null
    private var mTextView3: TextView? = null
    private var mTextView4: TextView? = null
    /**
     * mValues holds the short labels shown in the rows and mValuesLarge the dialog entries. Both
     * are read by the same position, so the two string arrays must line up.
     */
    private lateinit var mValues: Array<String>
    private lateinit var mValuesLarge: Array<String>
    /**
     * Stops onGlobalLayout, which runs on every layout pass, from showing the tutorial more than
     * once per activity instance.
     */
    private var mTutorialShown = false

    /**
     * Converts the 0-based dialog position to a 1-based group. Picking the third entry (position
     * 2) stores group1 = 3 and shows mValues[2].
     */
    private val spinner1Listener: AdapterView.OnItemClickListener =
        AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            mPlayerTraining!!.group1 = position + 1
            mTextView1!!.text = mValues[position]
        }

    private val spinner2Listener: AdapterView.OnItemClickListener =
        AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            mPlayerTraining!!.group2 = position + 1
            mTextView2!!.text = mValues[position]
        }

    private val spinner3Listener: AdapterView.OnItemClickListener =
        AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            mPlayerTraining!!.group3 = position + 1
            mTextView3!!.text = mValues[position]
        }

    private val spinner4Listener: AdapterView.OnItemClickListener =
        AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            mPlayerTraining!!.group4 = position + 1
            mTextView4!!.text = mValues[position]
        }

    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        super.onCydatraActivityCreated(savedInstanceState)

        mValues = resources.getStringArray(R.array.trainings)
        mValuesLarge = resources.getStringArray(R.array.trainings_large)

        // The first launch reads the record from the intent. A recreated activity reads it from
        // the bundle, so edits made before a configuration change are kept.
        mPlayerTraining = if (savedInstanceState == null) {
            intent.getSerializableExtra(DATA_KEY_TRAININGS) as PlayerTraining?
        } else {
            savedInstanceState.getSerializable(DATA_KEY_TRAININGS) as PlayerTraining?
        }

        val context: Context = this
        val linearLayoutMain: LinearLayout = LinearLayout(context)
        linearLayoutMain.orientation = LinearLayout.VERTICAL
        linearLayoutMain.setBackgroundResource(R.drawable.moon_background)

        val headerView: HeaderView = HeaderView(context)
        headerView.setText(getString(R.string.trainings))
        linearLayoutMain.addView(headerView)

        val llView = LayoutInflater.from(context)
            .inflate(R.layout.fragment_training_group, null)

        mTableRow1 = llView.findViewById(R.id.tableRow1)
        mTableRow2 = llView.findViewById(R.id.tableRow2)
        mTableRow3 = llView.findViewById(R.id.tableRow3)
        mTableRow4 = llView.findViewById(R.id.tableRow4)
        mTextView1 = llView.findViewById(R.id.textView1)
        mTextView2 = llView.findViewById(R.id.textView2)
        mTextView3 = llView.findViewById(R.id.textView3)
        mTextView4 = llView.findViewById(R.id.textView4)
        // Each group is shifted back to a 0-based index. For example, group 1 shows mValues[0],
        // while a group of 0 or one larger than the array would throw.
        mTextView1!!.text = mValues[mPlayerTraining!!.group1 - 1]
        mTextView2!!.text = mValues[mPlayerTraining!!.group2 - 1]
        mTextView3!!.text = mValues[mPlayerTraining!!.group3 - 1]
        mTextView4!!.text = mValues[mPlayerTraining!!.group4 - 1]

        // The dialog opens with the current group preselected and shows the longer labels, but the
        // row keeps the short label.
        mTableRow1!!.setOnClickListener { v: View? ->
            showSpinnerDialog(
                mValuesLarge,
                mPlayerTraining!!.group1 - 1,
                spinner1Listener
            )
        }
        mTableRow2!!.setOnClickListener { v: View? ->
            showSpinnerDialog(
                mValuesLarge,
                mPlayerTraining!!.group2 - 1,
                spinner2Listener
            )
        }
        mTableRow3!!.setOnClickListener { v: View? ->
            showSpinnerDialog(
                mValuesLarge,
                mPlayerTraining!!.group3 - 1,
                spinner3Listener
            )
        }
        mTableRow4!!.setOnClickListener { v: View? ->
            showSpinnerDialog(
                mValuesLarge,
                mPlayerTraining!!.group4 - 1,
                spinner4Listener
            )
        }

        val llView2 = LayoutInflater.from(context).inflate(R.layout.moon_list_button, null)

        val listView = llView2.findViewById<ListView>(R.id.listView1)
        // The group rows become the list header, so they scroll together with the players.
        listView.addHeaderView(llView)

        // Passing this activity as the callbacks routes the adapter's button and title clicks to
        // onBtnSelectClick and onTitleClick.
        val adapter = PlayerSelectAdapter(
            team!!.players,
            context,
            -1,
            this@TrainingActivity
        )
        adapter.setBtnOkText(
            getString(R.string.edit_short)
        )
        listView.adapter = adapter

        llView2.findViewById<View>(R.id.button1).setOnClickListener { v: View? ->
            saveTrainigns()
        }

        linearLayoutMain.addView(llView2)
        // This registration is what makes onGlobalLayout run once the views are laid out, so the
        // tutorial has a window to attach to.
        linearLayoutMain.getViewTreeObserver().addOnGlobalLayoutListener(this)

        setContentView(linearLayoutMain)
    }

    /**
     * Sends the chosen player and the current training record. REQUEST_CODE lets onActivityResult
     * recognise the reply.
     */
    override fun onBtnSelectClick(p: Player?) {
        val intent: Intent = Intent(this, TrainingIndividual::class.java)
        intent.putExtra("DATA_KEY_PLAYER", p)
        intent.putExtra(DATA_KEY_TRAININGS, mPlayerTraining)
        startActivityForResult(intent, REQUEST_CODE)
    }

    override fun onTitleClick(p: Player?) {
        val intent: Intent = Intent(this, PlayerActivity::class.java)
        intent.putExtra("player", p)
        startActivity(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the edited record under the same key used for the intent extra, so that
        // onCydatraActivityCreated can restore it.
        outState.putSerializable(DATA_KEY_TRAININGS, mPlayerTraining)
    }

    /**
     * Sends the current record to the view model. The outcome arrives later as a
     * TrainingEvent.UpdateTrainingsResult through observeViewModel.
     */
    fun saveTrainigns() {
        viewModel.updateTrainings(mPlayerTraining!!)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK reply to this screen's own request replaces the record, and it assumes the
        // reply carries an intent. Every other result is passed to the base class.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            mPlayerTraining = data!!.getSerializableExtra(DATA_KEY_TRAININGS) as PlayerTraining?
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val events = viewModel.events
        val owner: LifecycleOwner = this
        owner.lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and restarts on return, so no
            // dialog is shown while the screen is in the background.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { event -> consumeEvent(event) }
            }
        }
    }

    /**
     * Sends each event kind to its handler. Errors go to the base error handling, and save results
     * are shown as a message.
     */
    private fun consumeEvent(event: TrainingEvent) {
        when (event) {
            is TrainingEvent.Error -> onErrorReceived(event.error)
            is TrainingEvent.UpdateTrainingsResult -> onUpdateTrainingsResultReceived(event.result)
        }
    }

    /**
     * Shows the view model's result text as is, with no action bound to the dialog button.
     */
    private fun onUpdateTrainingsResultReceived(result: String) {
        showSimpleMessageDialog(
            title = getString(R.string.training_title),
            text = result,
            onClickListener = null
        )
    }

    /**
     * The first layout pass shows the tutorial and sets the flag. Later passes do nothing.
     */
    override fun onGlobalLayout() {
        if (!mTutorialShown) {
            Tutorial.TRAININGS.showTutorialDialog(this)
            mTutorialShown = true
        }
    }

    companion object {

        /**
         * JvmField exposes the key as a plain static field to Java callers. The same key names
         * both the intent extra and the saved-state entry.
         */
        @kotlin.jvm.JvmField
        val DATA_KEY_TRAININGS: String = "DATA_KEY_TRAININGS"

        private const val REQUEST_CODE = 1074
    }

    /**
     * Returns null because the layout is built in code in onCydatraActivityCreated rather than
     * inflated through a binding.
     */
    override fun getViewBinding(): ViewBinding? {
        return null
    }

    override fun getViewBindingType(): Class<ViewBinding> {
        return ViewBinding::class.java
    }

    override fun getViewModelType(): Class<TrainingViewModel> {
        return TrainingViewModel::class.java
    }
}
