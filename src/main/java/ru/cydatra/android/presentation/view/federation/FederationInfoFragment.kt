/*
 * Shows one federation's details, taken from a serializable argument, and turns taps on its rows
 * and buttons into view-model load requests. onViewCreated stores the argument in the federation
 * field and fills the header, money, stadium and staff texts. It also loads the emblem and sets
 * click listeners that call loadManager, loadFederationComments, loadCup or loadTable.
 * observeViewModel collects the view model's event flow while the view is started, and
 * consumeEvent sends each event to a handler. The handlers open the comments, cups, tables or
 * manager screen, or show a dialog when there is no table, and they all rely on onViewCreated
 * having set the federation field.
 */
package ru.cydatra.android.presentation.view.federation

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ru.cydatra.android.AndroidUtils
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.CydatraApplication
import ru.cydatra.android.ObjectResourceMapper
import ru.cydatra.android.R
import ru.cydatra.android.databinding.MoonFederationInfoBinding
import ru.cydatra.android.initializer.PicassoInitializer
import ru.cydatra.android.model.comment.Comment
import ru.cydatra.android.model.cup.CupInfo
import ru.cydatra.android.model.federation.Federation
import ru.cydatra.android.model.manager.Manager
import ru.cydatra.android.model.manager.ManagerNull
import ru.cydatra.android.model.tournament.tables.Table
import ru.cydatra.android.presentation.model.federation.FederationInfoEvent
import ru.cydatra.android.presentation.view.cup.CupsActivity
import ru.cydatra.android.presentation.view.manager.ManagerActivity
import ru.cydatra.android.presentation.view.tournaments.tables.TablesActivity
import ru.cydatra.android.presentation.viewmodel.federation.FederationInfoViewModel

@AndroidEntryPoint
class FederationInfoFragment : Hilt_FederationInfoFragment<FederationInfoViewModel, MoonFederationInfoBinding>() {

    /**
     * Assigned only in onViewCreated; reading it before then, for example from an event handler,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var federation: Federation

    override fun getViewBindingType(): Class<MoonFederationInfoBinding> = MoonFederationInfoBinding::class.java

    override fun getViewModelType(): Class<FederationInfoViewModel> = FederationInfoViewModel::class.java

    override fun getViewBinding(): MoonFederationInfoBinding = MoonFederationInfoBinding.inflate(layoutInflater)

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws IllegalStateException when the fragment has no arguments, and
        // the cast fails unless a Federation is stored under EXTRA_NAME_FEDERATION.
        federation = requireArguments().getSerializable(EXTRA_NAME_FEDERATION) as Federation

        binding.viewHeader.setText(federation.name)
        binding.textFinances.text = AndroidUtils.decimalFormat.format(federation.finances) + "$"
        binding.textTreasury.text = AndroidUtils.decimalFormat.format(federation.treasury) + "$"
        // The raw tax value is shown with a percent sign appended, so 5 becomes "5%".
        binding.textTransferTax.text = federation.transferTax.toString() + "%"
        binding.textStadium.text = federation.stadium
        binding.textStadiumCapacity.text = AndroidUtils.decimalFormat.format(federation.stadiumCapacity)
        binding.textPresidentNickname.text = federation.president.nickname

        // A tap only sends a request to the view model; the manager screen opens later, when a
        // ManagerEvent reaches consumeEvent.
        binding.tableRowPresident.setOnClickListener {
            // When the post holds a ManagerNull, the tap does nothing and no id is looked up.
            if (federation.president !is ManagerNull) {
                // The cast requires the host activity to be a CydatraActivity, which supplies the
                // shared manager cache.
                viewModel.loadManager((activity as CydatraActivity).managerCache, federation.president.id)
            }
        }

        binding.textNationalCoachNickname.text = federation.nationalTrainer.nickname
        binding.tableRowNationalCoach.setOnClickListener {
            if (federation.nationalTrainer !is ManagerNull) {
                viewModel.loadManager((activity as CydatraActivity).managerCache, federation.nationalTrainer.id)
            }
        }

        binding.textJuniorCoachNickname.text = federation.juniorTrainer.nickname
        binding.tableRowJuniorCoach.setOnClickListener {
            if (federation.juniorTrainer !is ManagerNull) {
                viewModel.loadManager((activity as CydatraActivity).managerCache, federation.juniorTrainer.id)
            }
        }

        // Without a bundled drawable for the image path, load the path itself
        val drawable = ObjectResourceMapper.getDrawable(federation.imagePath)
        if (drawable != R.drawable.aa_unknown) {
            PicassoInitializer.get().load(drawable).into(binding.iconImage)
        } else {
            PicassoInitializer.get().load(federation.imagePath).into(binding.iconImage)
        }

        binding.btnGuestbook.setOnClickListener {
            viewModel.loadFederationComments(federation.part)
        }

        binding.btnCup.setOnClickListener {
            viewModel.loadCup(federation.id, 0)
        }

        // btnChampionship is nullable in the binding, so when the inflated layout has no such
        // view, this listener is not set and nothing crashes.
        binding.btnChampionship?.setOnClickListener {
            viewModel.loadTable(federation.id, CydatraApplication.language)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val flow = viewModel.events

        lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the lifecycle drops below STARTED and
            // starts a new collect each time it returns to STARTED, so events are not consumed
            // while the fragment is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { consumeEvent(it) }
            }
        }
    }

    /**
     * Each branch takes the payload out of the event and passes it to the matching handler, which
     * opens a screen or shows a message.
     */
    internal fun consumeEvent(event: FederationInfoEvent) {
        when (event) {
            is FederationInfoEvent.CommentsEvent -> {
                onCommentsEventReceived(event.comments)
            }
            is FederationInfoEvent.CupInfoEvent -> {
                onCupInfoEventReceived(event.cupInfo)
            }
            is FederationInfoEvent.TableEvent -> {
                onTableEventReceived(event.table)
            }
            is FederationInfoEvent.ManagerEvent -> {
                onManagerEventReceived(event.manager)
            }
            is FederationInfoEvent.Error -> {
                onErrorReceived(event.error)
            }
        }
    }

    private fun onCommentsEventReceived(comments: List<Comment>) {
        // An empty list opens nothing, so a guestbook tap with no comments has no visible result.
        if (comments.isNotEmpty()) {
            val intent = Intent(activity, FederationCommentsActivity::class.java)
            intent.putExtra(EXTRA_NAME_FEDERATION, federation)
            intent.putExtra("comments", comments as ArrayList<Comment>)
            intent.putExtra("custom_title", federation.name)
            startActivity(intent)
        }
    }

    private fun onCupInfoEventReceived(cupInfo: CupInfo) {
        val intent = Intent(activity, CupsActivity::class.java)
        intent.putExtra(CupsActivity.DATA_KEY_TABLE, cupInfo)
        intent.putExtra(CupsActivity.DATA_KEY_FEDARATION_NAME, federation.name)
        intent.putExtra(CupsActivity.DATA_SHOW_IN_HEADER_STRING, federation.name)
        intent.putExtra(CupsActivity.DATA_FEDERATION_ID, federation.id)
        startActivity(intent)
    }

    private fun onTableEventReceived(table: Table?) {
        // A null table shows a simple message dialog through the host activity, which must again
        // be a CydatraActivity, in place of opening TablesActivity.
        if (table == null) {
            (activity as CydatraActivity).showSimpleMessageDialog(R.string.table, R.string.table_error_message, null)
        } else {
            val intent = Intent(activity, TablesActivity::class.java)
            intent.putExtra(TablesActivity.DATA_KEY_TABLE, table)
            intent.putExtra(TablesActivity.DATA_FEDERATION_ID, federation.id)
            startActivity(intent)
        }
    }

    private fun onManagerEventReceived(manager: Manager) {
        val intent = Intent(activity, ManagerActivity::class.java)
        intent.putExtra("manager", manager)
        // The activity is started through requireActivity, which throws IllegalStateException if
        // the fragment is no longer attached when the event arrives.
        requireActivity().startActivity(intent)
    }

    companion object {
        /**
         * The same key is used to read the argument in onViewCreated and to pass the federation to
         * FederationCommentsActivity.
         */
        const val EXTRA_NAME_FEDERATION = "federation"
    }
}
