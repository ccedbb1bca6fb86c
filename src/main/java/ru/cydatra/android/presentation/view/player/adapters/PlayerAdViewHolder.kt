/*
 * Shows one PlayerAd as two lines of text and passes the ad to onClick when that text is tapped.
 */
package ru.cydatra.android.presentation.view.player.adapters

import androidx.recyclerview.widget.RecyclerView

import ru.cydatra.android.AndroidUtils
import ru.cydatra.android.databinding.MoonSimpleRowBinding
import ru.cydatra.android.model.player.PlayerAd

class PlayerAdViewHolder(
    private val binding: MoonSimpleRowBinding,
    private val onClick: (PlayerAd) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(player: PlayerAd) {
        // trimIndent strips the shared indentation and the blank first and last lines. The cost is
        // formatted by AndroidUtils.decimalFormat and followed by a dollar sign.
        binding.text.text = """
            ${player.message}
            ${player.playerName}, ${AndroidUtils.decimalFormat.format(player.cost)}$
            """.trimIndent()
        binding.text.setOnClickListener { onClick(player) }
    }
}
