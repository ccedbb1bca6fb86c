/*
 * Fills one team row and wires its row and button taps to the adapter's callbacks. The row shows
 * the team name in upper case, the stadium and capacity, a summary of money, cost, average level
 * and age, and the team image loaded through Picasso.
 */
package ru.cydatra.android.presentation.view.team.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import ru.cydatra.android.AndroidUtils
import ru.cydatra.android.R
import ru.cydatra.android.databinding.RowTeamsBinding
import ru.cydatra.android.initializer.PicassoInitializer
import ru.cydatra.android.model.team.Team

class TeamViewHolder(
    private val binding: RowTeamsBinding,
    private val notRegistered: Boolean,
    private val onClick: (Team) -> Unit,
    private val onButtonClick: (Team) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(team: Team) {
        val context = binding.root.context
        binding.title.text = team.name.uppercase(Locale.getDefault())

        binding.position.text = team.stadium + " - " + team.stadiumCapacity

        // team_free_info is formatted with four arguments in this order: money and cost run
        // through AndroidUtils.decimalFormat, then average level and average age as plain toString
        // values.
        binding.comment.setText(
            String.format(
                context.getString(R.string.team_free_info),
                AndroidUtils.decimalFormat.format(team.money),
                AndroidUtils.decimalFormat.format(team.cost),
                team.averageRealLevel11.toString(),
                team.averageAge.toString(),
            )
        )

        PicassoInitializer.get()
            .load(team.imagePath)
            .into(binding.listImage)
        if (notRegistered) {
            binding.button1.visibility = View.GONE
        } else {
            binding.button1.setOnClickListener {
                onButtonClick.invoke(team)
            }
        }
        binding.root.setOnClickListener { onClick.invoke(team) }
    }
}
