/*
 * Shows one team structure with its title, description, image, a damage bar and a level bar, and,
 * for the user's own team only, buttons for management and works. The structure and team title
 * come from the launching intent on first creation and from saved state after recreation. Button
 * clicks ask StructureInfoViewModel to load data. Its results arrive as StructureInfoEvent values,
 * collected while the activity is STARTED and routed by consumeEvent. Each result opens
 * StructureWorksActivity, SchoolActivity or ShopActivity, or shows an error or a message dialog.
 */
package ru.cydatra.android.presentation.view.structure

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ru.cydatra.android.ObjectResourceMapper
import ru.cydatra.android.R
import ru.cydatra.android.databinding.MoonStrcutureInfoBinding
import ru.cydatra.android.initializer.PicassoInitializer
import ru.cydatra.android.model.structure.Structure
import ru.cydatra.android.model.structure.StructureTypes
import ru.cydatra.android.model.structure.school.YouthPlayer
import ru.cydatra.android.model.structure.school.YouthPlayerSelection
import ru.cydatra.android.model.structure.shop.Shop
import ru.cydatra.android.model.team.TeamTitle
import ru.cydatra.android.presentation.model.structure.StructureInfoEvent
import ru.cydatra.android.presentation.view.structure.school.SchoolActivity
import ru.cydatra.android.presentation.view.structure.shop.ShopActivity
import ru.cydatra.android.presentation.viewmodel.structure.StructureInfoViewModel

@AndroidEntryPoint
class StructureInfoActivity :
    Hilt_StructureInfoActivity<StructureInfoViewModel, MoonStrcutureInfoBinding>() {
    /**
     * Both fields must be set by the end of the restore step, because every later use dereferences
     * them with !!. A missing extra throws NullPointerException during creation.
     */
    private var mStructure: Structure? = null
    private var mTeamTitle: TeamTitle? = null
    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        super.onCydatraActivityCreated(savedInstanceState)
        // On recreation the saved bundle wins over the intent, restoring the values written in
        // onSaveInstanceState under the same keys.
        if (savedInstanceState != null) {
            mStructure = savedInstanceState.getSerializable(EXTRA_STRUCTURE) as Structure?
            mTeamTitle = savedInstanceState.getSerializable(EXTRA_TEAM_TITLE) as TeamTitle?
        } else {
            mStructure = intent.getSerializableExtra(EXTRA_STRUCTURE) as Structure?
            mTeamTitle = intent.getSerializableExtra(EXTRA_TEAM_TITLE) as TeamTitle?
        }
        // The header joins the structure type label and the team name with a single space.
        binding.headerView.text = getString(ObjectResourceMapper.getString(mStructure!!.type)) + " " + mTeamTitle!!.name
        binding.textDescription.setText(getDescriptionResourceId(mStructure!!))
        val picasso = PicassoInitializer.get()
        picasso.load(ObjectResourceMapper.getDrawable(mStructure!!.type)).into(binding.imageView1)
        // Damage uses a fixed 0..100 scale and shows the custom label instead of a percent.
        binding.progressView1.max = 100.0
        binding.progressView1.setShowProcent(false)
        binding.progressView1.setCustomText(getString(R.string.damage))
        binding.progressView1.setProgress(mStructure!!.damage)
        // A stadium's level counts spectators up to 99000, while every other type has a level up
        // to 5. The same two limits decide the works button's branch below.
        if (mStructure!!.type != StructureTypes.STADIUM) {
            binding.progressView2.max = 5.0
            binding.progressView2.setCustomText(getString(R.string.level))
        } else {
            binding.progressView2.max = 99000.0
            binding.progressView2.setCustomText(getString(R.string.spectators))
        }
        binding.progressView2.setProgress(mStructure!!.level)
        binding.progressView2.setShowProcent(false)
        // team comes from the base class. If it is null or its id differs from the shown team's
        // id, both buttons are hidden.
        if (team != null && mTeamTitle!!.id == team!!.id) {
            // Shop management is offered only once the shop is built (level above 0). A level-0
            // shop falls to the last branch and hides the button, like every type other than
            // school.
            if (mStructure!!.type == StructureTypes.SHOP && mStructure!!.level > 0) {
                binding.btnManagement.setText(R.string.shop_management)
                binding.btnManagement.setOnClickListener { v: View? -> viewModel.loadShop() }
            } else if (mStructure!!.type == StructureTypes.SCHOOL) {
                binding.btnManagement.setText(R.string.school_management)
                binding.btnManagement.setOnClickListener { v: View? -> viewModel.loadSchoolInfo() }
            } else {
                binding.btnManagement.visibility = View.GONE
            }
            binding.btnWorks.setOnClickListener { v: View? ->
                // Below the maximum level the upgrade cost is fetched first; at the maximum the works screen opens directly
                if (mStructure!!.type != StructureTypes.STADIUM && mStructure!!.level < 5 ||
                    mStructure!!.type == StructureTypes.STADIUM && mStructure!!.level < 99000) {
                    // Example: a stadium at 98000 fetches cost first, while one at 99000 skips the
                    // fetch and opens the works screen without EXTRA_TIME_COST.
                    viewModel.loadUpgradeTimeAndCost(mStructure!!.type)
                } else {
                    val intent = Intent(this, StructureWorksActivity::class.java)
                    intent.putExtra(StructureWorksActivity.EXTRA_STRUCTURE, mStructure)
                    startActivity(intent)
                }
            }
        } else {
            binding.btnManagement.visibility = View.GONE
            binding.btnWorks.visibility = View.GONE
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val events = viewModel.events
        // repeatOnLifecycle stops the collection when the activity drops below STARTED and starts
        // it again on return, so events are not handled while the activity is stopped.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { event: StructureInfoEvent -> consumeEvent(event) }
            }
        }
    }

    /**
     * Any event type not matched here is ignored.
     */
    fun consumeEvent(event: StructureInfoEvent) {
        if (event is StructureInfoEvent.Error) {
            onErrorReceived(event.error)
        } else if (event is StructureInfoEvent.UpgradeTimeAndCostResult) {
            onUpgradeTimeAndCostResultReceived(event.result)
        } else if (event is StructureInfoEvent.SchoolInfoResult) {
            onSchoolInfoResultReceived(event.youthPlayers, event.youthPlayerSelections)
        } else if (event is StructureInfoEvent.ShopResult) {
            onShopResultReceived(event.shop)
        }
    }

    /**
     * The view-model's result array is passed to the works screen unchanged, together with the
     * current structure.
     */
    private fun onUpgradeTimeAndCostResultReceived(result: IntArray) {
        val intent = Intent(this, StructureWorksActivity::class.java)
        intent.putExtra(StructureWorksActivity.EXTRA_STRUCTURE, mStructure)
        intent.putExtra(StructureWorksActivity.EXTRA_TIME_COST, result)
        startActivity(intent)
    }

    private fun onSchoolInfoResultReceived(
        youthPlayers: Map<Int, ArrayList<YouthPlayer>?>?,
        youthPlayerSelections: Map<Int, ArrayList<YouthPlayerSelection>?>?
    ) {
        // The school screen opens if either map has at least one entry. When both are null or
        // empty, a message dialog is shown instead.
        if (youthPlayers != null && !youthPlayers.isEmpty() || youthPlayerSelections != null && !youthPlayerSelections.isEmpty()) {
            val intent = Intent(this, SchoolActivity::class.java)
            // The casts put both maps into the intent as Serializable HashMap extras. They succeed
            // only when the incoming maps are HashMap instances, or null.
            intent.putExtra(
                SchoolActivity.Companion.DATA_KEY_YOUTH_PLAYERS,
                youthPlayers as HashMap<Int, ArrayList<YouthPlayer>>?
            )
            intent.putExtra(
                SchoolActivity.Companion.DATA_KEY_YOUTH_PLAYER_SELECTION,
                youthPlayerSelections as HashMap<Int, ArrayList<YouthPlayerSelection>>?
            )
            startActivity(intent)
        } else {
            showSimpleMessageDialog(R.string.junior_school, R.string.no_junior_players, null)
        }
    }

    private fun onShopResultReceived(shop: Shop) {
        val intent = Intent(this, ShopActivity::class.java)
        intent.putExtra(ShopActivity.Companion.EXTRA_SHOP, shop)
        startActivity(intent)
    }

    /**
     * Saves both fields so the restore branch in onCydatraActivityCreated can rebuild the screen
     * after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(EXTRA_STRUCTURE, mStructure)
        outState.putSerializable(EXTRA_TEAM_TITLE, mTeamTitle)
    }

    override fun getViewBinding(): MoonStrcutureInfoBinding {
        return MoonStrcutureInfoBinding.inflate(layoutInflater)
    }

    override fun getViewBindingType(): Class<MoonStrcutureInfoBinding> {
        return MoonStrcutureInfoBinding::class.java
    }

    override fun getViewModelType(): Class<StructureInfoViewModel> {
        return StructureInfoViewModel::class.java
    }

    companion object {
        /**
         * The keys are prefixed with the class's canonical name, and the same keys serve both as
         * intent extra names and as saved-state keys.
         */
        val EXTRA_STRUCTURE = StructureInfoActivity::class.java.getCanonicalName() + ".EXTRA_STRUCTURE"
        val EXTRA_TEAM_TITLE = StructureInfoActivity::class.java
            .getCanonicalName() + ".EXTRA_TEAM_TITLE"

        /**
         * Maps each known structure type to its description text. Any other type yields 0, which
         * is then passed to setText.
         */
        private fun getDescriptionResourceId(structure: Structure?): Int {
            return when (structure!!.type) {
                StructureTypes.CLUB_CENTER -> R.string.club_center_description
                StructureTypes.MEDICAL_CENTER -> R.string.medical_center_description
                StructureTypes.SCHOOL -> R.string.junior_school_description
                StructureTypes.SHOP -> R.string.shop_description
                StructureTypes.SPORTS_BASE -> R.string.sports_base_description
                StructureTypes.STADIUM -> R.string.stadium_description
                StructureTypes.TRAIN_FIELDS -> R.string.train_fields_description
                else -> 0
            }
        }
    }
}
