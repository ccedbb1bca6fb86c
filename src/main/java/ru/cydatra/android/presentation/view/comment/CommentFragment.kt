/*
 * Shows a list of comments whose source depends on the host activity's mode: press-conference mode
 * displays the fixed list the host supplies, and federation mode displays paged data from the view
 * model. Tapping a manager or team asks the view model to load it. The loaded result comes back on
 * the events flow and opens the matching activity. observeViewModel reads mParent, which
 * setUpViews sets, so it starts paging only if setUpViews has already run.
 */
package ru.cydatra.android.presentation.view.comment

import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import java.io.Serializable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ru.cydatra.android.CydatraApplication
import ru.cydatra.android.core.presentation.view.BaseFragment
import ru.cydatra.android.databinding.FragmentCommentListBinding
import ru.cydatra.android.model.comment.Comment
import ru.cydatra.android.model.federation.Federation
import ru.cydatra.android.model.manager.Manager
import ru.cydatra.android.model.team.Team
import ru.cydatra.android.presentation.model.comment.CommentEvent
import ru.cydatra.android.presentation.view.comment.adapters.CommentAdapter
import ru.cydatra.android.presentation.view.comment.adapters.CommentArrayAdapter
import ru.cydatra.android.presentation.view.manager.ManagerActivity
import ru.cydatra.android.presentation.view.team.TeamActivity
import ru.cydatra.android.presentation.viewmodel.comment.CommentViewModel

class CommentFragment : BaseFragment<CommentViewModel, FragmentCommentListBinding>() {

    /**
     * Contract the host activity must implement; getMode selects the adapter and data source, and
     * only the two listed constants are handled.
     */
    interface Parent {
        companion object {
            const val MODE_PRESSCONFERENCE = 0
            const val MODE_FEDERATION = 1
        }
        val comments: ArrayList<Comment>
        fun getMode(): Int
        fun getFederation(): Federation
    }

    private var mParent: Parent? = null
    private lateinit var pagingAdapter: CommentAdapter
    private lateinit var arrayAdapter: CommentArrayAdapter

    override fun getViewBinding() = FragmentCommentListBinding.inflate(layoutInflater)
    override fun getViewModelType() = CommentViewModel::class.java
    override fun getViewBindingType() = FragmentCommentListBinding::class.java

    // The fragment has no Hilt base of its own: its view model comes from the host activity's Hilt factory.
    override fun getViewModelInstance(): CommentViewModel =
        ViewModelProvider(this, requireActivity().defaultViewModelProviderFactory).get(getViewModelType())

    override fun setUpViews(view: View) {
        // The cast throws if an attached host does not implement Parent. It gives null only with
        // no activity, and then neither mode branch below runs.
        mParent = activity as Parent?
        pagingAdapter = CommentAdapter(::onManagerClick, ::onTeamClick)
        // With no parent the array adapter gets an empty list instead of failing.
        arrayAdapter = CommentArrayAdapter(mParent?.comments ?: emptyList<Comment>(), ::onManagerClick, ::onTeamClick)

        if (mParent?.getMode() == Parent.MODE_PRESSCONFERENCE) {
            binding.recycler.adapter = arrayAdapter
            // The list is fixed here, so visibility is decided once: zero comments hides the
            // recycler and shows the logo, and one or more does the reverse.
            binding.recycler.visibility =
                if (arrayAdapter.itemCount > 0) View.VISIBLE
                else View.GONE
            binding.iconLogo.visibility =
                if (arrayAdapter.itemCount == 0) View.VISIBLE
                else View.GONE
        } else if (mParent?.getMode() == Parent.MODE_FEDERATION) {
            // Federation items arrive later from the pager, so the logo is hidden up front
            // regardless of count.
            binding.recycler.adapter = pagingAdapter
            binding.iconLogo.visibility = View.GONE
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        if (mParent?.getMode() == Parent.MODE_FEDERATION)
            // The pager is keyed by the federation's part. Each PagingData emitted is handed to
            // the paging adapter.
            viewModel.getPager(mParent!!.getFederation().part).flow
                .collectPaging { data -> pagingAdapter.submitData(data) }

        val flow = viewModel.events
        lifecycleScope.launch {
            // Collection stops when the fragment drops below STARTED and restarts on return, so
            // events are handled only while it is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect{ event -> consumeEvent(event) }
            }
        }
    }

    /**
     * Event types other than these three are ignored.
     */
    fun consumeEvent(event: CommentEvent) {
        if (event is CommentEvent.ManagerResult) onManagerResultReceived(event.manager)
        else if (event is CommentEvent.TeamResult) onTeamResultReceived(event.team)
        else if (event is CommentEvent.Error) onErrorReceived(event.error)
    }

    private fun onManagerResultReceived(manager: Manager) =
        startActivity(Intent(activity, ManagerActivity::class.java).apply {
            // The cast selects the Serializable overload of putExtra and throws if the object is
            // not Serializable.
            putExtra("manager", manager as Serializable)
        })

    private fun onTeamResultReceived(team: Team) =
        startActivity(Intent(activity, TeamActivity::class.java).apply {
            putExtra("team", team as Serializable)
        })

    /**
     * A null id throws here. The loaded manager returns as a ManagerResult event rather than as
     * this call's value.
     */
    fun onManagerClick(managerId: Int?) =
        viewModel.loadManager(requireCydatraActivity().managerCache, managerId!!)

    /**
     * The team is requested in the application's current language and returns as a TeamResult
     * event.
     */
    fun onTeamClick(teamId: Int?) =
        viewModel.loadTeam(teamId!!, CydatraApplication.language)
}
