/*
 * Builds a horizontally scrollable table of cup games, one row per CupGames entry. setCupTable
 * stores the array and calls update, which discards the previous table and rebuilds it from
 * scratch. The new table has a header row, then for each game the round, the home team, a
 * clickable score, the away team and a result label. Each constructor stores the context and calls
 * init, which runs update; with no array set yet, that call returns without drawing anything.
 */
package ru.cydatra.android.presentation.view.cup

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import java.util.Locale
import ru.cydatra.android.R
import ru.cydatra.android.model.cup.CupGames
import ru.cydatra.android.presentation.view.team.ClickableListViewForMatchResults
import ru.cydatra.android.presentation.view.team.TeamView

class CupTableView : HorizontalScrollView {

    /**
     * Set in every constructor before init runs; it is passed to the score views, while the other
     * views use context.
     */
    private lateinit var mContext : Context

    private var mArrayCupTeams: Array<CupGames>? = null
    private var mCupTeam: CupGames? = null

    private fun init() {
        update()
    }

    private fun update() {
        // A null array leaves the current content in place, so setCupTable(null) does not clear
        // the table.
        if (mArrayCupTeams == null) return

        // A HorizontalScrollView accepts only one direct child, so the old table must be removed
        // before the new one is added.
        removeAllViews()

        val padding = resources.getDimensionPixelOffset(R.dimen.activity_margin_extra_small)

        val table = TableLayout(context)
        this.addView(table)

        val titleRow = TableRow(context)
        titleRow.addView(createTextView("#"))
        titleRow.addView(createTextView(context.getString(R.string.cup_team_home)))
        titleRow.addView(createTextView(context.getString(R.string.cup_team_score)))
        titleRow.addView(createTextView(context.getString(R.string.cup_team_visitors)))
        titleRow.addView(createTextView(context.getString(R.string.cup_team_viner)))

        table.addView(titleRow)

        // An empty array yields a table with only the header row.
        val rowLen = mArrayCupTeams!!.size

        for (i in 0 until rowLen) {
            val bodyRow = TableRow(context)
            bodyRow.addView(createTextView(mArrayCupTeams!![i].getRound()))
            bodyRow.addView(TeamView(context).apply { setTeam(mArrayCupTeams!![i].getGameHomeTeamName(), mArrayCupTeams!![i].getGameHomeTeamId()) })
            // The score cell shows home and away goals, for example 2 : 1, and is built with the
            // game id converted to Int.
            bodyRow.addView(
                ClickableListViewForMatchResults(mContext, mArrayCupTeams!![i].getGameId().toInt(), 1)
                    .apply{ setCustomText("${mArrayCupTeams!![i].getGameHomeGoals()} : ${mArrayCupTeams!![i].getGameAwayGoals()}")})
            bodyRow.addView(TeamView(context).apply { setTeam(mArrayCupTeams!![i].getGameAwayTeamName(), mArrayCupTeams!![i].getGameAwayTeamId()) })
            // Example: 2 : 1 adds the upper-cased home label, 1 : 2 the away label, and 1 : 1 the
            // draw label.
            if (mArrayCupTeams!![i].getGameHomeGoals() > mArrayCupTeams!![i].getGameAwayGoals()) {
                bodyRow.addView(createTextView(context.getString(R.string.team_home).toUpperCase(Locale.getDefault())))
            }
            else if (mArrayCupTeams!![i].getGameHomeGoals() < mArrayCupTeams!![i].getGameAwayGoals()) {
                bodyRow.addView(createTextView(context.getString(R.string.team_away).toUpperCase(Locale.getDefault())))
            } else {
                bodyRow.addView(createTextView(context.getString(R.string.cup_team_draw).toUpperCase(Locale.getDefault())
                ))
            }

            // Bottom padding separates each game row from the next.
            bodyRow.setPadding(0, 0, 0, padding)

            table.addView(bodyRow)
        }
    }

    private fun createTextView(text: String): TextView {
        // Each cell gets equal padding on all four sides and centered text.
        val padding = resources.getDimensionPixelOffset(R.dimen.activity_margin)

        val textView = TextView(context)
        textView.setPadding(padding, padding, padding, padding)
        textView.gravity = Gravity.CENTER
        textView.text = text
        textView.setTextColor(resources.getColor(R.color.moon_button_text))

        return textView
    }

    fun setCupTable(cupTeam: Array<CupGames>?) {
        mArrayCupTeams = cupTeam
        update()
    }

    constructor(context: Context) : super(context) {
        mContext = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        mContext = context
        init()
    }
}
