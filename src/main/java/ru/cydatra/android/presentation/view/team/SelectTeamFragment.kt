/*
 * Shows the free teams and lets the user open one or confirm taking it. setUpViews casts the host
 * to CydatraActivity, picks the title depending on whether the activity has a manager, and builds
 * the adapter from the activity's cached free teams. A posted refresh runs only when the shared
 * companion flag is set. ViewModel events are collected while the fragment is started and routed
 * by consumeEvent: free-team results update the activity cache and the adapter and clear the flag,
 * and a successful take restarts the session once its dialog is answered.
 */
package ru.cydatra.android.presentation.view.team

import android.content.DialogInterface
import android.content.Intent
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import dagger.hilt.android.AndroidEntryPoint

import java.io.Serializable

import kotlinx.coroutines.launch

import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.CydatraApplication
import ru.cydatra.android.R
import ru.cydatra.android.databinding.MoonListEmptyViewBinding
import ru.cydatra.android.domain.model.TakeTeamResult
import ru.cydatra.android.model.team.Team
import ru.cydatra.android.presentation.model.team.SelectTeamEvent
import ru.cydatra.android.presentation.view.team.adapters.TeamFreeArrayAdapter
import ru.cydatra.android.presentation.viewmodel.team.SelectTeamViewModel

@AndroidEntryPoint
class SelectTeamFragment : Hilt_SelectTeamFragment<SelectTeamViewModel, MoonListEmptyViewBinding>() {

    /**
     * Set in setUpViews and dereferenced with !! there, so the host must be a CydatraActivity.
     */
    private var mCydatraActivity: CydatraActivity? = null

    /**
     * True when the activity has no manager; chooses the welcome title and is passed to the
     * adapter.
     */
    private var mNotRegistered = false

    private lateinit var adapter: TeamFreeArrayAdapter

    override fun getViewBinding(): MoonListEmptyViewBinding {
        return MoonListEmptyViewBinding.inflate(layoutInflater)
    }

    override fun setUpViews(view: View) {
        mCydatraActivity = requireActivity() as CydatraActivity
        // The session is restarted here only when the activity is neither an action view nor
        // holding persistent data.
        if (!mCydatraActivity!!.isActionView && !mCydatraActivity!!.isDataPersistent)
            mCydatraActivity!!.restartCydatraSession()
        mNotRegistered = mCydatraActivity!!.manager == null
        if (mNotRegistered)
            binding.textTitle.setText(R.string.free_teams_welcome)
        else
            binding.textTitle.setText(R.string.free_teams_welcome_prompt)
        // The first callback opens a team and the second asks before taking it; the initial items
        // fall back to an empty list when the activity has no cached teams.
        adapter = TeamFreeArrayAdapter(
            requireCydatraActivity().freeTeams ?: emptyList(),
            mNotRegistered,
            {
                val intent = Intent(activity, TeamActivity::class.java)
                // TeamActivity receives the team under the "team" extra; the cast throws if the
                // item is not Serializable.
                intent.putExtra("team", it as Serializable)
                startActivity(intent)
            },
            {
                // Skipped silently when the fragment is no longer attached to a CydatraActivity.
                cydatraActivity()?.let { activity ->
                    val title = resources.getString(R.string.dialog_title_confirmation)
                    val text = getString(R.string.free_teams_confirm_prompt)
                    // The team name fills the placeholder in the localized confirmation prompt.
                    val message = String.format(text, it.name)
                    activity.showYesNoDialog(title, message) { _, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE)
                            // Only the positive button requests the take; its outcome returns
                            // later as a TakeTeamResult event.
                            viewModel.takeTeam(it.id)
                    }
                }
            },
        )
        binding.recycler.adapter = adapter
        // Posted so it runs after the view is attached; without the companion flag the list keeps
        // the cached teams from the activity.
        view.post { if (listNeedUpdate) viewModel.updateAllTeams(0) }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (CydatraApplication.isLanguageChanged) {
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val events = viewModel.events
        lifecycleScope.launch {
            // Collection stops when the fragment drops below STARTED and starts again each time it
            // returns there.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { consumeEvent(it) }
            }
        }
    }

    /**
     * Any other event type is ignored.
     */
    private fun consumeEvent(event: SelectTeamEvent) {
        if (event is SelectTeamEvent.TakeTeamResult)
            onTakeTeamResult(event.result)
        else if (event is SelectTeamEvent.Error)
            onErrorReceived(event.error)
        else if (event is SelectTeamEvent.FreeTeamsResult)
            onFreeTeamsResultReceived(event.teams)
    }

    private fun onFreeTeamsResultReceived(teams: List<Team>) {
        // Caching in the activity lets the next setUpViews build the adapter with these teams, and
        // clearing the flag stops later posted refreshes.
        cydatraActivity()?.freeTeams = teams
        adapter.updateItems(teams)
        listNeedUpdate = false
    }

    override fun onErrorReceived(error: Exception) {
        requireCydatraActivity().showExceptionDialog(error, null)
    }

    private fun onTakeTeamResult(result: TakeTeamResult) {
        if (result.isSuccess)
            // On success the session restarts from the dialog's button callback; a failure only
            // shows the message.
            requireCydatraActivity().showSimpleMessageDialog("Выбор команды.", result.message) { _, _ ->
                requireCydatraActivity().restartCydatraSession()
            }
        else
            requireCydatraActivity().showSimpleMessageDialog("Выбор команды.", result.message, null)
    }

    override fun getViewBindingType(): Class<MoonListEmptyViewBinding> {
        return MoonListEmptyViewBinding::class.java
    }

    override fun getViewModelType(): Class<SelectTeamViewModel> {
        return SelectTeamViewModel::class.java
    }

    companion object {
        /**
         * Shared by every instance of the fragment, so a value set through setListNeedUpdate is
         * seen by whichever instance posts its refresh next.
         */
        private var listNeedUpdate = false
        fun setListNeedUpdate(listNeedUpdate: Boolean) {
            this.listNeedUpdate = listNeedUpdate
        }
    }
}
