/*
 * Adapter over the PlayerSkills enum whose item count can drop its final four entries, with a
 * chainable setter for that switch.
 */
package ru.cydatra.android.presentation.view.player.training

import android.content.Context
import ru.cydatra.android.EnumAdapter
import ru.cydatra.android.model.player.PlayerSkills

class IndividualAdapter(context: Context) : EnumAdapter<PlayerSkills>(context, PlayerSkills::class.java) {

    var hideGoalkeeperTasks = true

    override fun getCount(): Int {
        var count = super.getCount()
        // When hiding is on, four fewer positions are reported, so the final four are never
        // requested.
        if (hideGoalkeeperTasks) {
            count -= 4
        }
        return count
    }

    fun setHideGoalkeeperTasks(hideGoalkeeperTasks: Boolean): IndividualAdapter {
        this.hideGoalkeeperTasks = hideGoalkeeperTasks
        return this
    }
}
