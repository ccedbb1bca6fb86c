/*
 * Shows two lists of tournament players, assistants and bombardiers, each under its own header
 * row, with an uppercased title above them. The two player arrays and the title come from the
 * launching intent on first creation and from the saved state after recreation. Both sources use
 * the three keys that onSaveInstanceState writes. Tapping a row asks the view model to load that
 * player by id. The view model answers on its events flow, which observeViewModel collects to open
 * PlayerActivity or report an error.
 */
package ru.cydatra.android.presentation.view.tournaments.tables

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.AdapterView.OnItemClickListener
import android.widget.TextView
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.util.Locale
import ru.cydatra.android.AndroidUtils
import ru.cydatra.android.R
import ru.cydatra.android.databinding.MoonTablesPlayerActivityBinding
import ru.cydatra.android.model.tournament.tables.Player
import ru.cydatra.android.presentation.model.tournaments.tables.TablesPlayerEvent
import ru.cydatra.android.presentation.view.player.PlayerActivity
import ru.cydatra.android.presentation.viewmodel.tournaments.tables.TablesPlayerViewModel

@AndroidEntryPoint
class TablesPlayerActivity : Hilt_TablesPlayerActivity<TablesPlayerViewModel, MoonTablesPlayerActivityBinding>() {

    companion object {
        /**
         * Each key is the class's canonical name plus a suffix, giving names unique to this
         * screen. The launching caller must put both player arrays and the title under these keys.
         */
        val DATA_KEY_BOMBARDIERS: String = TablesPlayerActivity::class.java.canonicalName + ".DATA_KEY_BOMBARDIERS"
        val DATA_KEY_ASSISTANTS: String = TablesPlayerActivity::class.java.canonicalName + ".DATA_KEY_ASSISTANTS"
        val DATA_KEY_TITLE: String = TablesPlayerActivity::class.java.canonicalName + ".DATA_KEY_TITLE"
    }

    override fun getViewBindingType(): Class<MoonTablesPlayerActivityBinding> =
        MoonTablesPlayerActivityBinding::class.java

    override fun getViewModelType(): Class<TablesPlayerViewModel> =
        TablesPlayerViewModel::class.java

    /**
     * Both arrays are set in onCydatraActivityCreated before any use. They back both the adapters
     * and the click listeners, so a row position indexes straight into them.
     */
    private lateinit var mBombardiers: Array<Player>
    private lateinit var mAssistants: Array<Player>

    private var mTitle: String? = null

    override fun getViewBinding(): MoonTablesPlayerActivityBinding {
        return MoonTablesPlayerActivityBinding.inflate(layoutInflater)
    }

    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        super.onCydatraActivityCreated(savedInstanceState)

        if (savedInstanceState != null) {
            mAssistants = castSerializableToPlayerArray(savedInstanceState.getSerializable(DATA_KEY_ASSISTANTS))
            mBombardiers = castSerializableToPlayerArray(savedInstanceState.getSerializable(DATA_KEY_BOMBARDIERS))

            mTitle = savedInstanceState.getString(DATA_KEY_TITLE)
        } else {
            mAssistants = castSerializableToPlayerArray(intent.getSerializableExtra(DATA_KEY_ASSISTANTS))
            mBombardiers = castSerializableToPlayerArray(intent.getSerializableExtra(DATA_KEY_BOMBARDIERS))

            mTitle = intent.getStringExtra(DATA_KEY_TITLE)
        }

        // The title is required, since a missing one makes the !! throw. It is uppercased using
        // the device's default locale.
        binding.headerView.text = mTitle!!.uppercase(Locale.getDefault())

        val margin = resources.getDimensionPixelSize(R.dimen.activity_margin)
        // The horizontal padding is a fixed 30 dp converted to pixels, while the vertical padding
        // reuses the activity margin dimension.
        val padding = AndroidUtils.convertDpToPixel(30f, this).toInt()
        var header = TextView(this)
        header.gravity = Gravity.CENTER
        header.setPadding(padding, margin, padding, margin)
        header.setBackgroundColor(resources.getColor(R.color.moon_light_plate))
        header.setTextColor(resources.getColor(R.color.moon_button_text))
        header.setText(R.string.tour_assistants)

        // The header is added with isSelectable false, so taps on it are not delivered as item
        // clicks.
        binding.listView1.addHeaderView(header, null, false)
        binding.listView1.adapter = PlayerAdapter(this, mAssistants)
        // Position 0 is taken by the header view
        binding.listView1.onItemClickListener = OnItemClickListener { _, _, position, _ ->
            val player = mAssistants[position - 1]
            // For example, tapping the first assistant row gives position 1, which reads
            // mAssistants[0]. The loaded player arrives later through viewModel.events.
            viewModel.loadPlayer(player.playerId)
        }

        // A new TextView is needed here because a view can have only one parent, so the first
        // header cannot also head the second list.
        header = TextView(this)
        header.gravity = Gravity.CENTER
        header.setPadding(padding, margin, padding, margin)
        header.setBackgroundColor(resources.getColor(R.color.moon_light_plate))
        header.setTextColor(resources.getColor(R.color.moon_button_text))
        header.setText(R.string.tour_bombardiers)

        binding.listView2.addHeaderView(header, null, false)
        binding.listView2.adapter = PlayerAdapter(this, mBombardiers)
        binding.listView2.onItemClickListener = OnItemClickListener { _, _, position, _ ->
            val player = mBombardiers[position - 1]
            viewModel.loadPlayer(player.playerId)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // A tapped player opens his page, as the team screen opens its players.
        doInScopeRepeated {
            // A PlayerResult passes the loaded player to PlayerActivity under the extra key
            // "player". An Error goes to onErrorReceived.
            viewModel.events.collect { event ->
                when (event) {
                    is TablesPlayerEvent.PlayerResult -> startActivity(
                        Intent(this, PlayerActivity::class.java).putExtra("player", event.player))
                    is TablesPlayerEvent.Error -> onErrorReceived(event.error)
                }
            }
        }
    }

    /**
     * Rebuilds a typed Array<Player> element by element from whatever Serializable was stored. A
     * null value, a non-array or any element that is not a Player makes the casts throw, so the
     * screen cannot open without both arrays.
     */
    private fun castSerializableToPlayerArray(serializable: Serializable?): Array<Player> {
        return Array(
            (serializable as Array<Any>).size,
        ) {
            serializable[it] as Player
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // These keys must match the ones read in onCydatraActivityCreated, or restoring after
        // recreation fails.
        outState.putSerializable(DATA_KEY_ASSISTANTS, mAssistants)
        outState.putSerializable(DATA_KEY_BOMBARDIERS, mBombardiers)

        outState.putString(DATA_KEY_TITLE, mTitle)
    }
}
