/*
 * Builds a screen in code, without a layout, that lists upcoming games and lets the user create a
 * new composition or edit an existing one for the tapped game. A tap opens a two-option dialog.
 * Creating asks the view model for the opponent straight away. Editing first opens
 * ScheduleActivity to pick a composition, and its result triggers the same opponent load. The view
 * model replies through an event flow, and an opponent result opens CompositionActivity. The game
 * list and both selections are kept in the saved-instance bundle across recreation.
 */
package ru.cydatra.android.presentation.view.composition

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ru.cydatra.android.BlurredDialog
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.CydatraApplication
import ru.cydatra.android.R
import ru.cydatra.android.model.composition.Composition
import ru.cydatra.android.model.match.MatchFuture
import ru.cydatra.android.model.team.TeamTitle
import ru.cydatra.android.presentation.model.composition.CompositionManagerEvent
import ru.cydatra.android.presentation.view.match.MatchFutureAdapter
import ru.cydatra.android.presentation.view.match.ScheduleActivity
import ru.cydatra.android.presentation.viewmodel.composition.CompositionManagerViewModel
import ru.cydatra.android.tutorial.Tutorial
import ru.cydatra.android.views.HeaderView

@AndroidEntryPoint
class CompositionManagerActivity : Hilt_CompositionManagerActivity<CompositionManagerViewModel, ViewBinding>(),
    AdapterView.OnItemClickListener, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * When true, the progress dialog waits until the window has focus, then the flag is cleared so
     * it shows once.
     */
    private var mShowDialog = false
    /**
     * Not saved in the bundle, so after recreation the tutorial is shown again.
     */
    private var mTutorialShown = false
    private var futureGames: ArrayList<MatchFuture>? = null
    private var mListView: ListView? = null
    /**
     * Null means a new composition, so nothing is passed to CompositionActivity. Otherwise it is
     * the composition picked in ScheduleActivity.
     */
    private var selectedRequest: Composition? = null
    private var selectedFutureGame: MatchFuture? = null
    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        super.onCydatraActivityCreated(savedInstanceState)
        // On recreation everything comes from the bundle and the intent is ignored. On first
        // launch only the game list is read, and both selections start as null.
        if (savedInstanceState != null) {
            futureGames =
                savedInstanceState.getSerializable(DATA_KEY_FUTURE_GAMES) as ArrayList<MatchFuture>?
            selectedFutureGame =
                savedInstanceState.getSerializable(DATA_KEY_SELECTED_FUTURE_GAME) as MatchFuture?
            selectedRequest =
                savedInstanceState.getSerializable(DATA_KEY_SELECTED_REQUEST) as Composition?
        } else {
            futureGames =
                intent.getSerializableExtra(DATA_KEY_FUTURE_GAMES) as ArrayList<MatchFuture>?
        }
        val context: Context = this
        val rv = LinearLayout(context)
        rv.orientation = LinearLayout.VERTICAL
        rv.setBackgroundResource(R.drawable.moon_background)
        val hv = HeaderView(context)
        hv.text = getString(R.string.send_composition)
        rv.addView(hv)
        // No upcoming games: show a placeholder logo instead of the list
        if (futureGames == null || futureGames!!.size == 0) {
            val imageView = ImageView(context)
            imageView.setImageResource(R.drawable.logo_gray)
            imageView.scaleType = ImageView.ScaleType.CENTER
            rv.addView(imageView)
            // The listener is registered in both branches, so the tutorial appears whether or not
            // there are games.
            rv.viewTreeObserver.addOnGlobalLayoutListener(this)
            setContentView(rv)
            return
        }
        mListView = ListView(context)
        val adapter = MatchFutureAdapter(context, futureGames!!)
        mListView!!.adapter = adapter
        mListView!!.onItemClickListener = this
        // MATCH_PARENT height lets the list fill the space left below the header.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        rv.addView(mListView, params)
        rv.viewTreeObserver.addOnGlobalLayoutListener(this)
        setContentView(rv)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(DATA_KEY_FUTURE_GAMES, futureGames)
        outState.putSerializable(DATA_KEY_SELECTED_REQUEST, selectedRequest)
        outState.putSerializable(DATA_KEY_SELECTED_FUTURE_GAME, selectedFutureGame)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (mShowDialog && hasFocus) {
            showProgressDialog()
            mShowDialog = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored and the current selections stay as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_LOAD_EXISTING_GAME) {
                // selectedFutureGame was set when the dialog was answered, before ScheduleActivity
                // started, or was restored from the bundle if the activity was recreated.
                selectedRequest = data!!.getSerializableExtra("request") as Composition?
                viewModel.loadOpponent(
                    selectedFutureGame!!,
                    CydatraApplication.isLanguageChanged,
                    teamCache
                )
            } else if (requestCode == REQUEST_CODE_POST_GAME) {
                // A RESULT_OK from CompositionActivity closes this screen as well, returning the
                // user past the manager.
                finish()
            }
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        val titles = arrayOf(
            getString(R.string.create_new_composition),
            getString(R.string.edit_composition)
        )
        // Option 0 clears selectedRequest and loads the opponent directly. Any other result opens
        // ScheduleActivity in mode true for the current team, and the load waits for its result.
        // The game is read from the adapter at the tapped position only once the dialog is
        // answered.
        showSpinnerYesNoDialog(titles, 0) { dialog, _ ->
            selectedFutureGame = mListView!!.adapter.getItem(position) as MatchFuture?
            if ((dialog as BlurredDialog).result == 0) {
                selectedRequest = null
                viewModel.loadOpponent(
                    selectedFutureGame!!,
                    CydatraApplication.isLanguageChanged,
                    teamCache
                )
            } else {
                val i = Intent(this, ScheduleActivity::class.java)
                i.putExtra(ScheduleActivity.DATA_KEY_TEAM, team)
                i.putExtra(ScheduleActivity.DATA_KEY_MODE, true)
                startActivityForResult(i, REQUEST_CODE_LOAD_EXISTING_GAME)
            }
        }
    }

    override fun getViewModelType(): Class<CompositionManagerViewModel> =
        CompositionManagerViewModel::class.java
    override fun getViewBindingType(): Class<ViewBinding> =
        ViewBinding::class.java
    /**
     * No binding is returned because onCydatraActivityCreated builds the content view by hand.
     */
    override fun getViewBinding(): ViewBinding? =
        null
    override fun observeViewModel() {
        super.observeViewModel()
        val events = viewModel.events
        lifecycleScope.launch {
            // Collection stops when the activity leaves STARTED and resumes on return, so no
            // CompositionActivity is launched while the screen is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { event ->
                    consumeEvent(event)
                }
            }
        }
    }

    /**
     * Events of any other type are ignored.
     */
    private fun consumeEvent(event: CompositionManagerEvent) {
        if (event is CompositionManagerEvent.OpponentResult) {
            onOpponentResultReceived(event.opponent)
        } else if (event is CompositionManagerEvent.Error) {
            onErrorReceived(event.error)
        }
    }

    /**
     * The future game is always attached. The composition is added only in edit mode, and the
     * REQUEST_CODE_POST_GAME result decides whether this screen finishes.
     */
    private fun onOpponentResultReceived(opponent: TeamTitle?) {
        val i = Intent(this, CompositionActivity::class.java)
        i.putExtra(CompositionActivity.DATA_KEY_OPPONENT, opponent)
        i.putExtra(CompositionActivity.DATA_KEY_FUTURE_GAME, selectedFutureGame)
        if (selectedRequest != null) {
            i.putExtra(CompositionActivity.DATA_KEY_COMPOSITION, selectedRequest)
        }
        startActivityForResult(i, REQUEST_CODE_POST_GAME)
    }

    override fun onGlobalLayout() {
        // The listener is never removed, so this runs on every layout pass, and the flag keeps the
        // tutorial to one display.
        if (!mTutorialShown) {
            Tutorial.COMPOSITION_MANAGER.showTutorialDialog(this)
            mTutorialShown = true
        }
    }

    companion object {
        /**
         * These keys are shared between the launching intent extra and the saved-instance bundle.
         */
        val DATA_KEY_FUTURE_GAMES = "DATA_KEY_FUTURE_GAMES"
        val DATA_KEY_SELECTED_REQUEST = "DATA_KEY_SELECTED_REQUEST"
        val DATA_KEY_SELECTED_FUTURE_GAME = "DATA_KEY_SELECTED_FUTURE_GAME"
        /**
         * These two codes tell onActivityResult whether a result came from ScheduleActivity or
         * from CompositionActivity.
         */
        private const val REQUEST_CODE_LOAD_EXISTING_GAME = 1234
        private const val REQUEST_CODE_POST_GAME = 1235
    }
}
