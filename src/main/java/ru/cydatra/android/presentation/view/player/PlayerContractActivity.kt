/*
 * Shows a player's proposed contract term and salary and lets the user either sign it or fire the
 * player, passing both actions to PlayerContractViewModel. On first creation the player, salary
 * and term come from the launching intent. After recreation they come from the saved state bundle.
 * Results come back as events on the view model's flow, and consumeEvent turns each one into a
 * dialog. Firing takes two steps: fire returns a request text shown in a yes/no dialog, and only a
 * positive answer calls fire2.
 */
package ru.cydatra.android.presentation.view.player

import android.content.DialogInterface
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ru.cydatra.android.R
import ru.cydatra.android.databinding.ActivityPlayerContractBinding
import ru.cydatra.android.model.player.Player
import ru.cydatra.android.presentation.model.player.PlayerContractEvent
import ru.cydatra.android.presentation.viewmodel.player.PlayerContractViewModel

@AndroidEntryPoint
class PlayerContractActivity : Hilt_PlayerContractActivity<PlayerContractViewModel, ActivityPlayerContractBinding>() {
   companion object {
      const val EXTRA_NAME_PLAYER = "player"
      const val EXTRA_NAME_SALARY = "salary"
      const val EXTRA_NAME_TERM = "term"
   }

   override fun getViewModelType(): Class<PlayerContractViewModel> =
      PlayerContractViewModel::class.java

   override fun getViewBindingType(): Class<ActivityPlayerContractBinding> =
      ActivityPlayerContractBinding::class.java

   /**
    * Holds the values read once at creation; the click listeners and the fire confirmation read
    * them later through these fields.
    */
   private var mPlayer: Player? = null
   private var mSalary = 0
   private var mTerm = 0

   override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
      super.onCydatraActivityCreated(savedInstanceState)

      // A non-null bundle means the activity is being recreated, so saved values take priority
      // over the intent; an absent salary or term extra falls back to 0.
      if (savedInstanceState != null) {
         mPlayer = savedInstanceState.getSerializable(EXTRA_NAME_PLAYER) as Player?
         mSalary = savedInstanceState.getInt(EXTRA_NAME_SALARY)
         mTerm = savedInstanceState.getInt(EXTRA_NAME_TERM)
      } else {
         mPlayer = intent.getSerializableExtra(EXTRA_NAME_PLAYER) as Player?
         mSalary = intent.getIntExtra(EXTRA_NAME_SALARY, 0)
         mTerm = intent.getIntExtra(EXTRA_NAME_TERM, 0)
      }

      // mPlayer must be non-null here, so a launch without a player extra throws before either
      // button listener is set.
      binding.headerView.setText(getString(R.string.format_player_contract, mPlayer!!.name))
      binding.textView1.setText(mTerm.toString())
      binding.textView2.setText(mSalary.toString())

      binding.button1.setOnClickListener {
         viewModel.signContract(mPlayer!!.id, mTerm, mSalary)
      }

      binding.button2.setOnClickListener {
         viewModel.fire(mPlayer!!.id)
      }
   }

   override fun getViewBinding(): ActivityPlayerContractBinding? {
         return ActivityPlayerContractBinding.inflate(layoutInflater)
      }

   /**
    * Stores the same keys that onCydatraActivityCreated reads back, so the two must change
    * together.
    */
   override fun onSaveInstanceState(outState: Bundle) {
      super.onSaveInstanceState(outState)
      outState.putSerializable(EXTRA_NAME_PLAYER, mPlayer)
      outState.putInt(EXTRA_NAME_SALARY, mSalary)
      outState.putInt(EXTRA_NAME_TERM, mTerm)
   }

   override fun observeViewModel() {
      super.observeViewModel()
      val events = viewModel.events
      lifecycleScope.launch {
         // Collection is cancelled when the activity drops below STARTED and restarted when it
         // returns, so dialogs are only shown while the activity is visible.
         repeatOnLifecycle(Lifecycle.State.STARTED) {
            events.collect { event: PlayerContractEvent ->
               consumeEvent(
                  event
               )
            }
         }
      }
   }

   /**
    * Error goes to onErrorReceived, and each result type goes to its own dialog; any other event
    * type is ignored.
    */
   private fun consumeEvent(event: PlayerContractEvent) {
      if (event is PlayerContractEvent.Error) {
         onErrorReceived(event.error)
      } else if (event is PlayerContractEvent.SignResult) {
         onSignResultReceived(event.result)
      } else if (event is PlayerContractEvent.FireResult) {
         onFireResultReceived(event.result)
      } else if (event is PlayerContractEvent.Fire2Result) {
         onFire2ResultReceived(event.result)
      }
   }

   private fun onSignResultReceived(result: String) {
      showSimpleMessageDialog(
         getString(R.string.contract_contract_confitions),
         result,
         null
      )
   }

   private fun onFireResultReceived(result: String) {
      // Builds two lines: the request heading, then the result text joined directly to the
      // confirmation question with no space between them, and trimIndent strips the shared
      // indentation.
      val body = """
            ${getString(R.string.player_fire_request)}
            $result${getString(R.string.player_fire_are_you_sure)}
            """.trimIndent()

      // Only the positive button acts; any other button just closes the dialog.
      showYesNoDialog(getString(R.string.player_fire), body) { _, which ->
         if (which == DialogInterface.BUTTON_POSITIVE) {
            // fire2 is sent only when team is non-null; otherwise the confirmed answer does
            // nothing.
            team?.let {
               viewModel.fire2(it, mPlayer!!.id)
            }
         }
      }
   }

   private fun onFire2ResultReceived(result: String) {
      showSimpleMessageDialog(
         getString(R.string.player_fire),
         result,
         null
      )
   }
}
