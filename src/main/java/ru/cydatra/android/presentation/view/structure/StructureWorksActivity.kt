/*
 * Shows a repair-or-upgrade screen for one structure, taken from saved state or else from the
 * launching intent. Setup reads the Structure and an upgrade time/cost array, ties a seek bar to
 * the number of damage units to repair, and picks which tab to show from the damage and the level.
 * The action button calls repair or upgrade on the view model, depending on which table is
 * visible. Results come back as events, collected only while the activity is started, and are
 * shown in a dialog. Setup needs a non-null structure, since every access uses !!.
 */
package ru.cydatra.android.presentation.view.structure

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ru.cydatra.android.AndroidUtils
import ru.cydatra.android.ObjectResourceMapper
import ru.cydatra.android.R
import ru.cydatra.android.databinding.MoonStructureWorksBinding
import ru.cydatra.android.model.structure.Structure
import ru.cydatra.android.model.structure.StructureTypes
import ru.cydatra.android.presentation.model.structure.StructureWorksEvent
import ru.cydatra.android.presentation.viewmodel.structure.StructureWorksViewModel

@AndroidEntryPoint
class StructureWorksActivity : Hilt_StructureWorksActivity<StructureWorksViewModel, MoonStructureWorksBinding>() {

    /**
     * Read first in onCydatraActivityCreated and written back in onSaveInstanceState, so it
     * survives recreation.
     */
    private var structure: Structure? = null
    /**
     * Index 0 is shown in textView6 and index 1 in textView5; when null, the repair tab is forced.
     */
    private var upgradeTimeCost: IntArray? = null

    override fun getViewBinding(): MoonStructureWorksBinding =
        MoonStructureWorksBinding.inflate(layoutInflater)

    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        super.onCydatraActivityCreated(savedInstanceState)
        if (savedInstanceState != null) {
            structure = savedInstanceState.getSerializable(EXTRA_STRUCTURE) as Structure?
            upgradeTimeCost = savedInstanceState.getIntArray(EXTRA_TIME_COST)
        } else {
            structure = intent.getSerializableExtra(EXTRA_STRUCTURE) as Structure?
            upgradeTimeCost = intent.getIntArrayExtra(EXTRA_TIME_COST)
        }
        binding.headerView.text = getString(R.string.works) + ": " + getString(ObjectResourceMapper.getString(structure!!.type))
        // Each damage unit spans 100 seek bar steps. For example, damage 3.0 gives max 299, and
        // progress 0..299 maps to 1..3 units through progress / 100 + 1.
        binding.seekBar1.max = structure!!.damage.toInt() * 100 - 1
        binding.seekBar1.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                updateProgress(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.textView1.setOnClickListener { showRepairTab() }
        binding.textView2.setOnClickListener { showUpgradeTab() }
        binding.button1.setOnClickListener {
            if (binding.tableLayout1.visibility == View.VISIBLE) {
                // Uses the same mapping as updateProgress, so the amount sent matches the
                // displayed count: progress 150 gives 2.5, truncated to 2.
                viewModel.repair(structure!!,(binding.seekBar1.progress / 100f + 1).toInt())
            } else if (binding.tableLayout2.visibility == View.VISIBLE) {
                val type = structure!!.type
                viewModel.upgrade(type)
            }
        }
        // && binds tighter than ||, so hide is true for a non-stadium at level 5 or a stadium at
        // level 99000.
        val hide: Boolean = if (structure!!.level == 5 && structure!!.type != StructureTypes.STADIUM || structure!!.level == 99000 && structure!!.type == StructureTypes.STADIUM) {
            true
        } else {
            false
        }
        // When damage is below 1 and hide is set, the controls are replaced with a gray logo.
        // Damage below 1 alone leaves only the upgrade tab, and hide alone leaves only the repair
        // tab. The remaining header takes double weight and stops responding to clicks.
        if (structure!!.damage < 1.0 && hide) {
            binding.linearLayout1.visibility = View.GONE
            binding.button1.visibility = View.GONE
            val layout = binding.frameLayout1
            val image = ImageView(this@StructureWorksActivity)
            image.setImageResource(R.drawable.logo_gray)
            image.scaleType = ImageView.ScaleType.CENTER
            layout.removeAllViews()
            layout.addView(image)
        } else if (structure!!.damage < 1.0) {
            showUpgradeTab()
            binding.textView2.setBackgroundResource(R.drawable.btn_moon_light_title)
            binding.textView2.isClickable = false
            (binding.textView2.layoutParams as LinearLayout.LayoutParams).weight = 2f
            binding.textView1.visibility = View.GONE
        } else if (hide) {
            showRepairTab()
            binding.textView1.setBackgroundResource(R.drawable.btn_moon_light_title)
            binding.textView1.isClickable = false
            (binding.textView1.layoutParams as LinearLayout.LayoutParams).weight = 2f
            binding.textView2.visibility = View.GONE
        }
        // Runs after the tab choice above, so a missing array switches back to the repair tab even
        // when the upgrade tab was picked.
        if (upgradeTimeCost != null) {
            binding.textView5.text = AndroidUtils.decimalFormat.format(
                    upgradeTimeCost!![1].toLong())
            binding.textView6.text = AndroidUtils.decimalFormat.format(
                    upgradeTimeCost!![0].toLong())
        } else {
            showRepairTab()
        }
        // Fills the count and cost texts for the initial position, which is 1 unit.
        updateProgress(0)
    }

    /**
     * The visible table decides what button1 sends. The inactive header gets the highlight
     * background.
     */
    private fun showRepairTab() {
        binding.tableLayout1.visibility = View.VISIBLE
        binding.tableLayout2.visibility = View.GONE
        binding.textView1.setBackgroundResource(0)
        binding.textView2.setBackgroundResource(R.drawable.btn_moon_light_title)
        binding.button1.setText(R.string.repair_uppercase)
    }

    private fun showUpgradeTab() {
        binding.tableLayout1.visibility = View.GONE
        binding.tableLayout2.visibility = View.VISIBLE
        binding.textView1.setBackgroundResource(R.drawable.btn_moon_light_title)
        binding.textView2.setBackgroundResource(0)
        binding.button1.setText(R.string.upgrade_uppercase)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val events = viewModel.events
        // repeatOnLifecycle cancels collection when the activity drops below STARTED and restarts
        // it on the next start.
        lifecycleScope.launch {
            this@StructureWorksActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { event -> consumeEvent(event) }
            }
        }
    }

    private fun consumeEvent(event: StructureWorksEvent) {
        when (event) {
            is StructureWorksEvent.Error -> onErrorReceived(event.error)
            is StructureWorksEvent.UpgradeResult -> onUpgradeResultReceived(event.result)
            is StructureWorksEvent.RepairResult -> onRepairResultReceived(event.result)
        }
    }

    private fun onRepairResultReceived(result: String?) {
        showSimpleMessageDialog(getString(R.string.repair), result, null)
    }

    private fun onUpgradeResultReceived(result: String?) {
        showSimpleMessageDialog(getString(R.string.repair), result, null)
    }

    /**
     * Converts progress to whole units and prices them. For example, progress 199 with damage 2.0
     * and percentRepairCost 50 gives "2 / 2.0" and a cost of 100, truncated to Long.
     */
    private fun updateProgress(progress: Int) {
        val value = (progress / 100f + 1).toInt()
        binding.textView3.text = value.toString() + " / " + structure!!.damage
        binding.textView4.text = AndroidUtils.decimalFormat.format((value * structure!!.percentRepairCost).toLong())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same keys as the intent extras, so the same reading code restores
        // either source.
        outState.putSerializable(EXTRA_STRUCTURE, structure)
        outState.putIntArray(EXTRA_TIME_COST, upgradeTimeCost)
    }

    override fun getViewBindingType(): Class<MoonStructureWorksBinding> =
        MoonStructureWorksBinding::class.java

    override fun getViewModelType(): Class<StructureWorksViewModel> =
        StructureWorksViewModel::class.java

    companion object {
        /**
         * Keys are prefixed with the class's canonical name and serve both as intent extras and as
         * saved-state keys.
         */
        val EXTRA_STRUCTURE = StructureWorksActivity::class.java.canonicalName + ".EXTRA_STRUCTURE"
        val EXTRA_TIME_COST = StructureWorksActivity::class.java.canonicalName + ".EXTRA_TIME_COST"
    }
}
