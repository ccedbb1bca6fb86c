/*
 * Builds a cross table for one MatchGroup inside a horizontal scroller. The first row holds the
 * group title and one team view per team. Each following row starts with a team and has one cell
 * per opponent, with "x" where a team meets itself. Each match's result goes into the cell at the
 * row of its first team and the column of its second team. That cell is tagged with the match and
 * made clickable, and a tap opens the match report. setMatchGroup builds everything from scratch
 * and must run before any cell can be clicked.
 */
package ru.cydatra.android.presentation.view.tournaments.group

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import java.util.Locale

import ru.cydatra.android.AndroidUtils
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.R
import ru.cydatra.android.model.match.Match
import ru.cydatra.android.model.tournament.group.MatchGroup
import ru.cydatra.android.presentation.view.match.report.MatchReportActivity
import ru.cydatra.android.presentation.view.team.TeamView

class MatchGroupView(context: Context?) : HorizontalScrollView(context), View.OnClickListener {
    private var mMatchGroup: MatchGroup? = null
    /**
     * An n by n grid for n teams. cells[i][j] is the cell for row team i against column team j.
     * Diagonal entries stay null because those positions get a plain "x" view that is not stored.
     */
    private lateinit var cells: Array<Array<TextView?>>

    fun setMatchGroup(matchGroup: MatchGroup?) {
        // The group must not be null; it is dereferenced with !! throughout this method.
        mMatchGroup = matchGroup

        // A HorizontalScrollView may hold only one child. Clearing it lets setMatchGroup be called
        // again without adding a second table.
        removeAllViews()

        val columnCount = mMatchGroup!!.getTeams().size
        val tableLayout = TableLayout(getContext())
        addView(tableLayout)

        cells = Array(columnCount) { arrayOfNulls<TextView>(columnCount) }

        // A gap of 1 dp is converted to pixels. It is used as the left margin of header team views
        // and the top margin of row team views, which leaves thin separators between them.
        var margin = 1
        margin =
            AndroidUtils.convertDpToPixel(margin.toFloat(), context).toInt()
        val padding = resources.getDimensionPixelOffset(R.dimen.activity_margin)

        // Header row: the title sits in the top-left corner, above the column of row teams, and
        // the team views follow it in group order.
        run {
            val row = TableRow(context)

            val emptyTextView = TextView(context)
            emptyTextView.gravity = Gravity.CENTER
            emptyTextView.text = mMatchGroup!!.getTitle().uppercase(Locale.getDefault())
            emptyTextView.setTextColor(resources.getColor(R.color.moon_button_text))
            row.addView(emptyTextView)

            for (i in 0 until columnCount) {
                val team0 = TeamView(context)
                team0.setPadding(padding, padding, padding, padding)
                team0.setTeam(mMatchGroup!!.getTeams()[i])
                val headerLayoutParams: TableRow.LayoutParams =
                    TableRow.LayoutParams(
                        TableRow.LayoutParams.WRAP_CONTENT,
                        TableRow.LayoutParams.WRAP_CONTENT
                    )
                headerLayoutParams.setMargins(margin, 0, 0, 0)
                team0.setLayoutParams(headerLayoutParams)
                row.addView(team0)
            }
            tableLayout.addView(row)
        }

        // Row i repeats team i at its start. The rows therefore follow the same team order as the
        // header columns, which keeps cells[i][j] aligned with column team j.
        for (i in 0 until columnCount) {
            val team0 = TeamView(context)
            team0.setPadding(padding, padding, padding, padding)
            team0.setTeam(mMatchGroup!!.getTeams()[i])
            val headerLayoutParams: TableRow.LayoutParams = TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT
            )
            headerLayoutParams.setMargins(0, margin, 0, 0)
            team0.setLayoutParams(headerLayoutParams)
            val row = TableRow(context)
            row.addView(team0)
            for (j in 0 until columnCount) {
                if (i == j) {
                    val emptyTextView = TextView(context)
                    emptyTextView.gravity = Gravity.CENTER
                    emptyTextView.text = "x"
                    row.addView(emptyTextView)
                } else {
                    // Only off-diagonal cells are kept in the grid, so later code can fill them
                    // with match results.
                    cells[i][j] = TextView(context)
                    cells[i][j]!!.setTextColor(resources.getColor(R.color.moon_button_text))
                    cells[i][j]!!.gravity = Gravity.CENTER
                    row.addView(cells[i][j])
                }
            }
            tableLayout.addView(row)
        }

        for (i in 0 until columnCount) {
            tableLayout.setColumnStretchable(i, true)
        }

        val games = mMatchGroup!!.getMatches()
        // Example with teams [A, B, C]: a match of B against C fills cells[1][2], in row B under
        // column C. A match of C against B fills cells[2][1]. If two matches have the same team
        // order, the later one overwrites the earlier text and tag.
        for (game in games) {
            val team1 = mMatchGroup!!.indexOfTeam(game.getTeam1())
            val team2 = mMatchGroup!!.indexOfTeam(game.getTeam2())
            cells[team1][team2]!!.text = game.getResult()
            cells[team1][team2]!!.setTag(game)
            cells[team1][team2]!!.setOnClickListener(this)
        }
    }

    /**
     * Only cells filled with a match get this listener, so the tag is always a Match. The context
     * must be a CydatraActivity.
     */
    override fun onClick(v: View) {
        val game: Match = v.getTag() as Match
        MatchReportActivity.loadGameReportAndShowActivity(getContext() as CydatraActivity, game)
    }
}
