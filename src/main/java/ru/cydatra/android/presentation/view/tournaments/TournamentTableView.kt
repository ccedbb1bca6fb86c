/*
 * Builds a horizontally scrollable table of tournament games from the TournamentAllInfo passed to
 * setTournamentAllInfo. Until that setter runs, the games array is null and update draws nothing,
 * so the call from init shows an empty view. Each update clears the view and rebuilds a header row
 * plus one row per game: stage, first team, a clickable score cell, second team and a winner
 * label. The score cell reads the info's metadata, so when there are games that metadata must be
 * present.
 */
package ru.cydatra.android.presentation.view.tournaments

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import java.util.Locale
import ru.cydatra.android.R
import ru.cydatra.android.presentation.view.team.ClickableListViewForMatchResults
import ru.cydatra.android.presentation.view.team.TeamView

class TournamentTableView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : HorizontalScrollView(context, attrs) {

    /**
     * Copy of the constructor context; only the score cells use it, while other views use
     * this.context.
     */
    lateinit private var mContext: Context
    private var mTournamentGame: TournamentGames? = null
    /**
     * Games to render; it stays null until the setter runs, and update returns early while it is
     * null.
     */
    private var mArrayTournametTeams: Array<TournamentGames>? = null
    private var tournamentAllInfo: TournamentAllInfo? = null

    init {
        mContext = context
        init()
    }

    private fun init() {
        update()
    }

    private fun update() {
        val mArrayTournametTeams = mArrayTournametTeams ?: return

        // HorizontalScrollView accepts a single direct child, so the previous table must go before
        // a new one is added on a repeated update.
        this.removeAllViews()

        val rowMargin = this.getResources().getDimensionPixelOffset(R.dimen.activity_margin_extra_small)

        val table = TableLayout(this.context)
        this.addView(table)

        val row = TableRow(this.context)
        row.addView(createTextView("#"))
        row.addView(createTextView(this.context.getString(R.string.tournament_first_opponent)))
        row.addView(createTextView(this.context.getString(R.string.cup_team_score)))
        row.addView(createTextView(this.context.getString(R.string.tournament_second_opponent)))
        row.addView(createTextView(this.context.getString(R.string.cup_team_viner)))
        table.addView(row)


        for (i in mArrayTournametTeams.indices) {
            val row1 = TableRow(this.context)
            val tournamentGame = mArrayTournametTeams[i]!!

            row1.addView(createTextView(tournamentGame.tournamentStage))

            val firstOpponentView = TeamView(this.context)
            firstOpponentView.setTeam(tournamentGame.firstOpponentName, tournamentGame.firstOpponentId)
            row1.addView(firstOpponentView)

            // The !! on metadata throws if the stored info or its metadata is null, but only when
            // at least one game row is built.
            val clickableListViewForMatchResults = ClickableListViewForMatchResults(mContext, tournamentGame.gameId.toInt(), tournamentAllInfo?.metadata!!.nat)
            // Goals 2 and 1 give the cell text "2 : 1".
            clickableListViewForMatchResults.setCustomText(tournamentGame.firstOpponentGoals.toString() + " : " + tournamentGame.secondOpponentGoals)
            row1.addView(clickableListViewForMatchResults)

            val secondOpponentView = TeamView(this.context)
            secondOpponentView.setTeam(tournamentGame.secondOpponentName, tournamentGame.secondOpponentId)
            row1.addView(secondOpponentView)

            // Winner column: the side with more goals, or a draw
            if (tournamentGame.firstOpponentGoals > tournamentGame.secondOpponentGoals) {
                // With goals 3 and 1, this cell shows the first-opponent header text in upper
                // case.
                row1.addView(createTextView(this.context.getString(R.string.tournament_first_opponent).toUpperCase(Locale.getDefault())))
            } else if (tournamentGame.firstOpponentGoals < tournamentGame.secondOpponentGoals) {
                row1.addView(createTextView(this.context.getString(R.string.tournament_second_opponent).toUpperCase(Locale.getDefault())))
            } else {
                row1.addView(createTextView(this.context.getString(R.string.cup_team_draw).toUpperCase(Locale.getDefault())))
            }
            // The bottom padding separates consecutive game rows.
            row1.setPadding(0, 0, 0, rowMargin)
            table.addView(row1)
        }
    }

    private fun createTextView(text: String): TextView {
        // Every cell gets this margin as padding on all four sides, including the header cells.
        val cellMargin = this.getResources().getDimensionPixelOffset(R.dimen.activity_margin)
        val textView = TextView(this.context)
        textView.setPadding(cellMargin, cellMargin, cellMargin, cellMargin)
        textView.setGravity(Gravity.CENTER)
        textView.setText(text)
        textView.setTextColor(this.getResources().getColor(R.color.moon_button_text))
        return textView
    }


    /**
     * A null argument throws at the !!, so nothing is stored. Both fields are set before update,
     * which reads the games and the metadata.
     */
    fun setTournamentAllInfo(tournamentAllInfo: TournamentAllInfo?) {
        this.mArrayTournametTeams = tournamentAllInfo!!.tournamentGames
        this.tournamentAllInfo = tournamentAllInfo
        update()
    }
}
