/*
 * Shows a team's youth players and youth player selections in one expandable list, and textView1
 * and textView2 switch between the two views. The two maps come from saved state, the launching
 * intent, a result from YouthPlayerSelectionActivity, or a SchoolInfoResult event from
 * SchoolViewModel, and each of these sources replaces both maps together. The mode field records
 * which adapter is installed, so the shared child-click listener knows whether a child is a
 * YouthPlayer or a YouthPlayerSelection. Tapping a player asks for confirmation and then calls
 * loadSchoolInfo. Tapping a selection opens YouthPlayerSelectionActivity for a result.
 */
package ru.cydatra.android.presentation.view.structure.school

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ExpandableListView
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.launch
import ru.cydatra.android.R
import ru.cydatra.android.databinding.MoonLayoutSchoolPlayersBinding
import ru.cydatra.android.model.structure.school.YouthPlayer
import ru.cydatra.android.model.structure.school.YouthPlayerSelection
import ru.cydatra.android.presentation.model.structure.school.SchoolEvent
import ru.cydatra.android.presentation.viewmodel.structure.school.SchoolViewModel

@AndroidEntryPoint
class SchoolActivity : Hilt_SchoolActivity<SchoolViewModel, MoonLayoutSchoolPlayersBinding>() {
    /**
     * Player groups keyed by an Int. This is null when the bundle, intent or result has no entry
     * under DATA_KEY_YOUTH_PLAYERS.
     */
    private var mYouthPlayers: HashMap<Int, ArrayList<YouthPlayer>>? = null
    private var mYouthPlayerSelection: HashMap<Int, ArrayList<YouthPlayerSelection>>? = null
    /**
     * This must stay in step with the adapter set on the list, because the click listener casts
     * children according to it. showPlayers and showSelection always set both together.
     */
    private var mode: Int = MODE_PLAYERS
    /**
     * onActivityResult matches this value to recognise the answer from
     * YouthPlayerSelectionActivity.
     */
    private val REQUEST_CODE_DEFAULT = 1234

    override fun getViewBinding(): MoonLayoutSchoolPlayersBinding =
        MoonLayoutSchoolPlayersBinding.inflate(layoutInflater)

    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        super.onCydatraActivityCreated(savedInstanceState)

        // A non-null bundle means the activity is being recreated, so the maps saved in
        // onSaveInstanceState win over the intent extras, which still hold the values from the
        // first launch.
        if (savedInstanceState != null) {
            @Suppress("UNCHECKED_CAST")
            mYouthPlayers = savedInstanceState.getSerializable(DATA_KEY_YOUTH_PLAYERS) as HashMap<Int, ArrayList<YouthPlayer>>?
            @Suppress("UNCHECKED_CAST")
            mYouthPlayerSelection = savedInstanceState.getSerializable(DATA_KEY_YOUTH_PLAYER_SELECTION) as HashMap<Int, ArrayList<YouthPlayerSelection>>?
        } else {
            @Suppress("UNCHECKED_CAST")
            mYouthPlayers = intent.getSerializableExtra(DATA_KEY_YOUTH_PLAYERS) as HashMap<Int, ArrayList<YouthPlayer>>?
            @Suppress("UNCHECKED_CAST")
            mYouthPlayerSelection =
                intent.getSerializableExtra(DATA_KEY_YOUTH_PLAYER_SELECTION) as HashMap<Int, ArrayList<YouthPlayerSelection>>?
        }

        // The ExpandableListView shows this image in place of the list while its adapter has no
        // items.
        val emptyView = ImageView(this)
        emptyView.setImageResource(R.drawable.logo_gray)
        emptyView.scaleType = ImageView.ScaleType.CENTER
        binding.expandableListView.setEmptyView(emptyView)

        // The players view is shown on every creation, including recreation, because mode itself
        // is not saved.
        showPlayers()

        binding.headerView.text = getString(R.string.special_players)

        binding.textView1.setOnClickListener { showPlayers() }
        binding.textView2.setOnClickListener { showSelection() }

        binding.expandableListView.setOnChildClickListener { _: ExpandableListView?,
                                                             _: View?,
                                                             groupPosition: Int,
                                                             childPosition: Int,
                                                             _: Long ->
            if (mode == MODE_PLAYERS) {
                val title = getString(R.string.school_management)
                val message = getString(R.string.school_select_player)
                // Only the positive button loads school info; any other answer leaves everything
                // unchanged. The child is looked up in the adapter when the user answers, not when
                // the row is tapped.
                showYesNoDialog(title, message) { _: DialogInterface?, which: Int ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        val player =
                            binding.expandableListView.expandableListAdapter.getChild(groupPosition, childPosition) as YouthPlayer
                        viewModel.loadSchoolInfo(player.id)
                    }
                }
            } else {
                // The tapped selection travels as a Serializable extra. Its answer comes back
                // through onActivityResult under REQUEST_CODE_DEFAULT.
                val intent = Intent(this, YouthPlayerSelectionActivity::class.java)
                intent.putExtra(
                    YouthPlayerSelectionActivity.DATA_KEY_YOUTH_PLAYER_SELECTION,
                    (binding.expandableListView.expandableListAdapter.getChild(groupPosition, childPosition) as YouthPlayerSelection) as Serializable
                )
                startActivityForResult(intent, REQUEST_CODE_DEFAULT)
            }

            // Returning true marks the child click as handled.
            true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // RESULT_CODE_ERROR closes this screen too. RESULT_OK with data replaces both maps and
        // switches to the selection view. Any other code, such as a cancel, keeps the current
        // state. super runs in every case.
        if (requestCode == REQUEST_CODE_DEFAULT) {
            if (resultCode == YouthPlayerSelectionActivity.RESULT_CODE_ERROR) {
                finish()
            } else if (resultCode == RESULT_OK && data != null) {
                @Suppress("UNCHECKED_CAST")
                mYouthPlayers = data.getSerializableExtra(DATA_KEY_YOUTH_PLAYERS) as HashMap<Int, ArrayList<YouthPlayer>>?
                @Suppress("UNCHECKED_CAST")
                mYouthPlayerSelection =
                    data.getSerializableExtra(DATA_KEY_YOUTH_PLAYER_SELECTION) as HashMap<Int, ArrayList<YouthPlayerSelection>>?

                showSelection()
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun showPlayers() {
        mode = MODE_PLAYERS
        binding.textView1.setBackgroundColor(Color.TRANSPARENT)
        binding.textView2.setBackgroundColor(ContextCompat.getColor(this, R.color.moon_light_plate))

        // A fresh adapter is built from the current map on each call, so a changed mYouthPlayers
        // appears only after this runs again.
        val adapter = YouthPlayerGroupAdapter(this, mYouthPlayers, team!!)
        binding.expandableListView.setAdapter(adapter)

        // The first group opens by default. A null or empty map skips this step.
        if (mYouthPlayers != null) {
            if (mYouthPlayers!!.size > 0) {
                binding.expandableListView.expandGroup(0)
            }
        }
    }

    private fun showSelection() {
        mode = MODE_SELECTION
        // This mirrors showPlayers with the highlight reversed: the selection adapter is
        // installed, and textView1 gets the plate colour.
        binding.textView1.setBackgroundColor(resources.getColor(R.color.moon_light_plate))
        binding.textView2.setBackgroundColor(Color.TRANSPARENT)

        val adapter = YouthPlayerSelectionGroupAdapter(this, mYouthPlayerSelection, team!!)
        binding.expandableListView.setAdapter(adapter)

        // The same rule as in showPlayers: the first group is expanded only when the selection map
        // has entries.
        if (mYouthPlayerSelection != null) {
            if (mYouthPlayerSelection!!.size > 0) {
                binding.expandableListView.expandGroup(0)
            }
        }
    }

    /**
     * Both maps are saved so onCydatraActivityCreated can restore them in place of the intent
     * extras.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putSerializable(DATA_KEY_YOUTH_PLAYERS, mYouthPlayers)
        outState.putSerializable(DATA_KEY_YOUTH_PLAYER_SELECTION, mYouthPlayerSelection)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // repeatOnLifecycle(STARTED) cancels collection when the activity stops and restarts it on
        // the next start, so consumeEvent runs only while the activity is at least started.
        val events = viewModel.events
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect {
                    consumeEvent(it)
                }
            }
        }
    }

    private fun consumeEvent(event: SchoolEvent) {
        // Each SchoolEvent subtype goes to its own handler. Errors are passed to onErrorReceived.
        when (event) {
            is SchoolEvent.Error -> {
                onErrorReceived(event.error)
            }
            is SchoolEvent.SchoolInfoResult -> {
                onSchoolInfoResultReceived(event.result, event.youthPlayers, event.youthPlayerSelections)
            }
        }
    }

    private fun onSchoolInfoResultReceived(
        result: String,
        youthPlayers: Map<Int, ArrayList<YouthPlayer>>?,
        youthPlayerSelections: Map<Int, ArrayList<YouthPlayerSelection>>?
    ) {
        // The casts assume the event carries HashMap instances. Both fields are replaced before
        // the dialog appears, so saved state and later tab switches use the new data.
        @Suppress("UNCHECKED_CAST")
        mYouthPlayers = youthPlayers as HashMap<Int, ArrayList<YouthPlayer>>?
        @Suppress("UNCHECKED_CAST")
        mYouthPlayerSelection = youthPlayerSelections as HashMap<Int, ArrayList<YouthPlayerSelection>>?

        val adapter = YouthPlayerGroupAdapter(this, mYouthPlayers, team!!)
        binding.expandableListView.setAdapter(adapter)

        showSimpleMessageDialog(getString(R.string.invite_player), result) { _, _ ->
            showSelection()
        }
    }

    override fun getViewBindingType(): Class<MoonLayoutSchoolPlayersBinding> = MoonLayoutSchoolPlayersBinding::class.java

    override fun getViewModelType(): Class<SchoolViewModel> = SchoolViewModel::class.java

    companion object {
        private const val MODE_PLAYERS = 0
        private const val MODE_SELECTION = 1

        /**
         * These keys serve for the launching intent's extras, the saved bundle and the result data
         * alike. Callers that start this activity must put both maps under them.
         */
        val DATA_KEY_YOUTH_PLAYERS = "DATA_KEY_YOUTH_PLAYERS"
        val DATA_KEY_YOUTH_PLAYER_SELECTION = "DATA_KEY_YOUTH_PLAYER_SELECTION"
    }
}
