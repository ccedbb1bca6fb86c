/*
 * Shows one player's details, read from a serialized Player in the fragment arguments, and lets
 * the user open that player's transfer status. setUpViews stores the player in mPlayer and fills
 * the team, position, country title, stats and skills lists and flag image. It then shows or hides
 * each status row and hides the whole status block when none applies. The header menu item asks
 * the view model for transfer info. observeViewModel collects the view model's events while the
 * fragment is at least STARTED, and consumeEvent routes a transfer result to
 * TransferStatusActivity.
 */
package ru.cydatra.android.presentation.view.player

import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ru.cydatra.android.ObjectResourceMapper
import ru.cydatra.android.R
import ru.cydatra.android.databinding.FragmentPlayerInfoBinding
import ru.cydatra.android.initializer.PicassoInitializer
import ru.cydatra.android.model.player.Player
import ru.cydatra.android.model.player.transfers.TransferInfo
import ru.cydatra.android.presentation.model.player.PlayerInfoEvent
import ru.cydatra.android.presentation.view.player.transfers.TransferStatusActivity
import ru.cydatra.android.presentation.viewmodel.player.PlayerInfoViewModel
import java.util.Locale

@AndroidEntryPoint
class PlayerInfoFragment : Hilt_PlayerInfoFragment<PlayerInfoViewModel, FragmentPlayerInfoBinding>() {
    /**
     * Set only in setUpViews, and onTransferInfoResultReceived reads it, so setUpViews must run
     * first or reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var mPlayer: Player

    override fun getViewBindingType() = FragmentPlayerInfoBinding::class.java
    override fun getViewModelType() = PlayerInfoViewModel::class.java

    override fun getViewBinding() = FragmentPlayerInfoBinding.inflate(layoutInflater)

    /**
     * The cast throws if the player argument is missing or is not a Player.
     */
    override fun setUpViews(view: View) {
        //получаем информацию по игроку
        mPlayer = requireArguments().getSerializable(EXTRA_NAME_PLAYER) as Player

        //команда и позиция
        binding.teamView1.setTeam(mPlayer.team)
        binding.position.text = mPlayer.position.toString()

        val country: String = getString(ObjectResourceMapper.getString(mPlayer.country))

        //главный текст
        binding.title.text = country.uppercase(Locale.getDefault())

        //шапка
        binding.headerView.text = mPlayer.name.uppercase(Locale.getDefault())
        // The click only asks the view model to load; the result comes back later as an event
        // handled in consumeEvent.
        binding.headerView.setMenu(
            intArrayOf(R.string.transfer_status),
            arrayOf<View.OnClickListener>(View.OnClickListener { viewModel.loadTransferInfo(mPlayer) })
        )

        //статистика
        binding.listView1.adapter = PlayerStatsAdapter(mPlayer, activity)
        binding.listView1.dividerHeight = resources.getDimensionPixelSize(R.dimen.activity_margin)

        //навыки
        binding.listView2.adapter = PlayerSkillsAdapter(mPlayer, activity)
        binding.listView2.dividerHeight = resources.getDimensionPixelSize(R.dimen.activity_margin)

        //флажок страны
        val picasso = PicassoInitializer.get()
        picasso.load(ObjectResourceMapper.getDrawable(mPlayer.country))
            .into(binding.listImage)

        // Only gold star, silver star, injury, pension and contract rows add to this. The status
        // frame is hidden only when it stays 0 and the player is not disqualified, since the
        // disqualification row is checked separately.
        var visibleRowCount = 0 //счетчик видимых полей

        //блок дисквалификации
        if (!mPlayer.stat_is_diskv) binding.rowPlayerStop.visibility = View.GONE
        else binding.tvPlayerStop.text = getDisqualificationMessage(mPlayer)

        //блок для золотой звезды за вызов в национальную сборную
        if (mPlayer.stat_nat_team == Player.STAT_NAT_TEAM_NATIONAL_KEY_TEAM) {
            binding.tvPlayerGoldStar.text = getString(R.string.called_to_nat_team) + ": " + getString(R.string.first_team)
            // The silver row is also hidden by the next block's else branch, so for any
            // stat_nat_team value at most one of the gold and silver rows stays visible.
            binding.rowPlayerSilverStar.visibility = View.GONE
            visibleRowCount++
        } else if (mPlayer.stat_nat_team == Player.STAT_NAT_TEAM_NATIONAL_SPARE_TEAM) {
            binding.tvPlayerGoldStar.text = getString(R.string.called_to_nat_team) + ": " + getString(R.string.second_team)
            binding.rowPlayerSilverStar.visibility = View.GONE
            visibleRowCount++
        } else binding.rowPlayerGoldStar.visibility = View.GONE

        //блок для серебрянной звезды за вызов в молодёжную сборную
        if (mPlayer.stat_nat_team == Player.STAT_NAT_TEAM_JUNIOR_KEY_TEAM) {
            binding.tvPlayerSilverStar.text = getString(R.string.called_to_youth_team) + ": " + getString(R.string.first_team)
            visibleRowCount++
        } else if (mPlayer.stat_nat_team == Player.STAT_NAT_TEAM_JUNIOR_SPARE_TEAM) {
            binding.tvPlayerSilverStar.text = getString(R.string.called_to_youth_team) + ": " + getString(R.string.second_team)
            visibleRowCount++
        } else binding.rowPlayerSilverStar.visibility = View.GONE

        //блок за травму
        if (mPlayer.stat_travm == 0) binding.rowPlayerInjury.visibility = View.GONE
        else {
            // Any nonzero value shows the row; for stat_travm = 3 the text reads "Травмирован на:
            // 3ИД".
            binding.tvPlayerInjury.text = "Травмирован на: " + mPlayer.stat_travm + "ИД"
            visibleRowCount++
        }

        //пенсия
        if (!mPlayer.isStat_is_pension) binding.rowPlayerPens.visibility = View.GONE
        else visibleRowCount++

        //контракт
        if (!mPlayer.stat_is_contract) binding.rowPlayerContract.visibility = View.GONE
        else visibleRowCount++

        //если видимых полей нет, скрываем весь блок
        if (visibleRowCount == 0 && !mPlayer.stat_is_diskv) binding.frameLayout1.visibility = View.GONE

        // These two rows are hidden for every player.
        binding.rowPlayerPlus.visibility = View.GONE
        binding.rowPlayerMinus.visibility = View.GONE
    }

    override fun observeViewModel() {
        super.observeViewModel()

        val events = viewModel.events

        lifecycleScope.launch {
            // Collection is cancelled when the fragment drops below STARTED and starts again when
            // it returns, so events are handled only while the view is visible.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect {
                    consumeEvent(it)
                }
            }
        }
    }

    fun consumeEvent(event: PlayerInfoEvent) {
        when (event) {
            is PlayerInfoEvent.Error -> onErrorReceived(event.error)
            is PlayerInfoEvent.TransferInfoResult -> onTransferInfoResultReceived(event.transferInfo)
        }
    }

    /**
     * A null transferInfo is still put in the intent, and the activity starts either way.
     */
    private fun onTransferInfoResultReceived(transferInfo: TransferInfo?) {
        val intent = Intent(activity, TransferStatusActivity::class.java)
        intent.putExtra(TransferStatusActivity.EXTRA_PLAYER, mPlayer)
        intent.putExtra(TransferStatusActivity.EXTRA_TRANSFER_INFO, transferInfo)
        startActivity(intent)
    }

    /**
     * Builds the prefix, then appends "days ИД - name," for each entry in the map's iteration
     * order. For entries A→2 and B→1 it gives "Дисквалифицирован: 2 ИД - <A>,1 ИД - <B>".
     */
    private fun getDisqualificationMessage(player: Player): String {
        if (!player.stat_is_diskv) return ""
        val diskv = StringBuilder()
        diskv.append("Дисквалифицирован: ")
        val hashMap = player.disqualifications
        for ((key, days) in hashMap) {
            val stringResource = ObjectResourceMapper.getString(key)
            diskv.append(days)
                .append(" ИД - ")
                .append(getString(stringResource))
                .append(",")
        }
        // Removes the trailing comma. With an empty map it removes the prefix's trailing space
        // instead, leaving "Дисквалифицирован:".
        diskv.deleteCharAt(diskv.length - 1)
        return diskv.toString()
    }

    companion object {
        /**
         * Argument key under which setUpViews expects the Player.
         */
        const val EXTRA_NAME_PLAYER = "player"
    }
}
