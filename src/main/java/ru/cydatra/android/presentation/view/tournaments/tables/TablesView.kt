/*
 * Builds a horizontally scrollable standings grid from a Table, with a caption row and one row per
 * team. All three constructors call init, which calls update. At that point mTable is still null,
 * so nothing is drawn until setTable supplies a table. Each setTable call throws away the whole
 * TableLayout and builds a new one; cells are never updated in place. A team's cells come from
 * mTable.teams and mTable.teamStats at the same index.
 */
package ru.cydatra.android.presentation.view.tournaments.tables

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import ru.cydatra.android.R
import ru.cydatra.android.model.tournament.tables.Table
import ru.cydatra.android.presentation.view.team.TeamView

/**
 * Вью компонент с таблицей
 */
class TablesView : HorizontalScrollView {

    private var mTable: Table? = null

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    /**
     * Инициализация вью компонента
     */
    private fun init() {
        update()
    }

    /**
     * Обновление таблицы
     */
    private fun update() {
        // With a null table, update returns before clearing, so setTable(null) leaves the last
        // built table on screen.
        if (mTable == null) return

        // Подготовка контейнера
        removeAllViews()
        val padding = resources.getDimensionPixelOffset(R.dimen.activity_margin_extra_small)
        val tableLayout = TableLayout(context)
        this.addView(tableLayout)

        // Таблица заголовков
        val captions = TableRow(context)
        captions.addView(createTextView("#"))
        captions.addView(createTextView(context.getString(R.string.team)))
        captions.addView(createTextView(context.getString(R.string.games)))
        captions.addView(createTextView(context.getString(R.string.won)))
        captions.addView(createTextView(context.getString(R.string.draws)))
        captions.addView(createTextView(context.getString(R.string.lost)))
        captions.addView(createTextView(context.getString(R.string.points)))
        captions.addView(createTextView(context.getString(R.string.hit)))
        captions.addView(createTextView(context.getString(R.string.missed)))
        tableLayout.addView(captions)

        // Вывод таблицы данных
        val iTeamsCount = mTable!!.teams.size
        // With zero teams the range 0..-1 is empty, so only the caption row appears. teamStats
        // must have at least as many entries as teams, or the index below goes out of range.
        for (iTeams in 0..iTeamsCount - 1) {
            // Ряд данных
            val tableRow = TableRow(context)
            // The rank is the list position plus one, for example index 0 shows "1". It follows
            // the order of teams and is not computed from points.
            tableRow.addView(createTextView((iTeams + 1).toString() + ""))
            val teamView = TeamView(context)
            teamView.setTeam(mTable!!.teams[iTeams])
            tableRow.addView(teamView)
            // The cells follow the caption order: games, won, draws, lost, points, hit, missed.
            tableRow.addView(createTextView(mTable!!.teamStats[iTeams].games.toString() + ""))
            tableRow.addView(createTextView(mTable!!.teamStats[iTeams].wins.toString() + ""))
            tableRow.addView(createTextView(mTable!!.teamStats[iTeams].draws.toString() + ""))
            tableRow.addView(createTextView(mTable!!.teamStats[iTeams].loses.toString() + ""))
            tableRow.addView(createTextView(mTable!!.teamStats[iTeams].points.toString() + ""))
            tableRow.addView(createTextView(mTable!!.teamStats[iTeams].ballsHit.toString() + ""))
            tableRow.addView(createTextView(mTable!!.teamStats[iTeams].ballsMissed.toString() + ""))
            // The small bottom padding is added on top of the padding each cell already has on
            // every side.
            tableRow.setPadding(0, 0, 0, padding)
            tableLayout.addView(tableRow)
        }
    }

    /**
     * Создание текстовой ячейки таблицы
     *
     * @param text Текст ячейки таблицы
     * @return TextView
     */
    private fun createTextView(text: String): TextView {
        val padding = resources.getDimensionPixelOffset(R.dimen.activity_margin)
        val textView = TextView(context)
        textView.setPadding(padding, padding, padding, padding)
        textView.gravity = Gravity.CENTER
        textView.text = text
        textView.setTextColor(resources.getColor(R.color.moon_button_text))
        return textView
    }

    /**
     * Установка таблицы для вывода
     *
     * @param aTable Таблица
     */
    fun setTable(aTable: Table?) {
        // The new table replaces the old reference and the grid is rebuilt at once.
        mTable = aTable
        update()
    }

}
