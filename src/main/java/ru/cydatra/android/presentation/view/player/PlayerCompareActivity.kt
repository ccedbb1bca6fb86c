/*
 * Shows a grid that compares a team's players attribute by attribute, with a fixed header row of
 * short attribute names and a fixed first column that identifies each player. When the activity is
 * created, it takes its Team from saved state or from the launching intent under DATA_KEY_TEAM. It
 * then builds a vertical layout with a title header above a TableFixHeaders driven by MyAdapter.
 * The adapter reads mTeam for its row count and cell text, and it uses row -1 and column -1 for
 * the header row and the first column. Long-pressing a header cell shows that attribute's full
 * name as a toast.
 */
package ru.cydatra.android.presentation.view.player

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.R
import ru.cydatra.android.model.team.Team
import ru.cydatra.android.tablefixheaders.TableFixHeaders
import ru.cydatra.android.tablefixheaders.adapters.BaseTableAdapter
import ru.cydatra.android.views.HeaderView

class PlayerCompareActivity : CydatraActivity() {
    /**
     * Set before the title and adapter are built; both dereference it with !!, so from then on it
     * must be non-null.
     */
    private var mTeam: Team? = null

    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        setContentView(R.layout.main)
        // Saved state is checked first so the team survives recreation; the intent extra is read
        // only on a fresh start.
        mTeam = if (savedInstanceState != null)
            savedInstanceState.getSerializable(DATA_KEY_TEAM) as Team?
        else
            intent.getSerializableExtra(DATA_KEY_TEAM) as Team?
        val context = this

        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundResource(R.drawable.moon_background)
        }

        layout.addView(HeaderView(context).apply {
            // The title is the localized comparison label, one space, then the team's name.
            this@apply.text = getString(R.string.player_comparison) + " " + mTeam!!.name
        })

        val tableHeaders = TableFixHeaders(context).apply {
            // MyAdapter is an inner class, so it reads mTeam from this activity each time it is
            // asked for rows or cells.
            this.setAdapter(MyAdapter())
        }
        layout.addView(tableHeaders, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT))
        // This built layout replaces the content view set at the start of the method.
        setContentView(layout)
    }

    /**
     * Stores the team under the same key that onCydatraActivityCreated reads, so a recreated
     * activity rebuilds the same table.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putSerializable(DATA_KEY_TEAM, mTeam)
        }
    }

    /**
     * Base for table adapters: it holds an inflater made from the given context, and subclasses
     * supply the cell text and the cell views.
     */
    abstract inner class SampleTableAdapter(val context: Context) : BaseTableAdapter() {

        val inflater: LayoutInflater = LayoutInflater.from(context)

        abstract fun getCellString(row: Int, column: Int): String

        abstract override fun getView(row: Int, column: Int, convertView: View?, parent: ViewGroup): View

    }

    /**
     * Rows are the players in mTeam's list order, and the 24 columns are the attributes listed in
     * headers.
     */
    inner class MyAdapter : SampleTableAdapter(this@PlayerCompareActivity) {

        private val tableWidth: Int
        private val tableHeight: Int
        private val tableRowWidth: Int
        private lateinit var headers: Array<String>
        private lateinit var headersLongText: Array<String>

        /**
         * Compares the pressed TextView's text with each short header and toasts the long text at
         * the matching index. It returns false, so the long press is not reported as consumed.
         */
        var longClickListener = View.OnLongClickListener {
            val tmpTv = it as TextView
            val headerName = tmpTv.text
            for (ix in headers.indices) {
                val tmpName = headers[ix]
                if (headerName == tmpName) {
                    val toastText = headersLongText[ix]

                    Toast.makeText(this@PlayerCompareActivity, toastText,
                            Toast.LENGTH_SHORT).show()
                }
            }
            false
        }

        /**
         * All three sizes come from dimension resources in pixels, so the cells scale with screen
         * density.
         */
        init {
            val resources = context.resources
            tableWidth = resources.getDimensionPixelSize(R.dimen.table_compare_column_width)
            tableHeight = resources.getDimensionPixelSize(R.dimen.table_compare_row_height)
            tableRowWidth = resources.getDimensionPixelSize(R.dimen.table_compare_first_column_width)

            // Index i must mean the same attribute in headers, in headersLongText and in the when
            // inside getCellString. Adding a column means changing all three, because
            // getColumnCount follows headers.size.
            headers = arrayOf("Н", "Г", "У", "ДУ", "Д", "ПО",
                    "П", "Пен", "ШУ", "УУ", "О", "Т", "ВП", "Р", "С", "М", "В", "Вид", "К", "Л",
                    "ПВ", "РВ", "ВВ", "ИВ")

            headersLongText = arrayOf("Навесы", "Игра головой", "Удар", "Дальний удар",
                    "Дриблинг", "Опека", "Пас", "Пенальти", "Штрафной Удар",
                    "Угловой Удар", "Отбор", "Техника", "Выбор Позиции", "Работоспособность", "Скорость",
                    "Мощь", "Выносливость", "Видение поля", "Контроль мяча", "Лидерство",
                    "Выбор позиции (врат)", "Реакция (врат)", "Игра на выходах (врат)",
                    "Игра руками (врат)")
        }

        override fun getRowCount(): Int {
            return mTeam!!.players.size
        }

        override fun getColumnCount(): Int {
            return headers.size
        }

        override fun getWidth(column: Int): Int {
            // Column -1 is the fixed player-label column, so it takes its own width resource.
            return if (column == -1) tableRowWidth else tableWidth
        }

        override fun getHeight(row: Int): Int {
            return tableHeight
        }

        /**
         * The corner (-1, -1) is empty and row -1 gives the short header. Column -1 gives a player
         * label: number 9, position "F" and name "X" produce "#9 [F] X". Any other cell gives that
         * player's attribute value as text.
         */
        override fun getCellString(row: Int, column: Int): String {
            if (row == -1 && column == -1) {
                return ""
            } else if (row == -1) {
                return headers[column]
            } else if (column == -1) {
                val number = mTeam!!.players[row].number
                val position = mTeam!!.players[row].position
                val name = mTeam!!.players[row].name
                return "#" + number + " [" + position + "] " + name
            } else {
                val player = mTeam!!.players[row]
                // Maps the column index to a player attribute; a column outside 0..23 throws
                // AssertionError.
                when (column) {
                    0 -> return player.c_naves.toString()
                    1 -> return player.c_head.toString()
                    2 -> return player.c_udar.toString()
                    3 -> return player.c_dalny_udar.toString()
                    4 -> return player.c_dribling.toString()
                    5 -> return player.c_opeka.toString()
                    6 -> return player.c_pas.toString()
                    7 -> return player.c_penalty.toString()
                    8 -> return player.c_shtrafnie.toString()
                    9 -> return player.c_uglovie.toString()
                    10 -> return player.c_otbor.toString()
                    11 -> return player.c_tehnika.toString()
                    12 -> return player.c_vibor_poz.toString()
                    13 -> return player.c_rabotosposobnost.toString()
                    14 -> return player.c_skorost.toString()
                    15 -> return player.c_mosch.toString()
                    16 -> return player.c_vinoslivost.toString()
                    17 -> return player.c_videnie_polya.toString()
                    18 -> return player.c_konrol_myacha.toString()
                    19 -> return player.c_liderstvo.toString()
                    20 -> return player.c_goalkeeper_vibor_poz.toString()
                    21 -> return player.c_goalkeeper_reakcia.toString()
                    22 -> return player.c_goalkeeper_igra_na_vihodah.toString()
                    23 -> return player.c_goalkeeper_igra_rukami.toString()
                    else -> throw AssertionError()
                }
            }
        }

        /**
         * Picks the layout by view type: 0 for the corner and header cells, 1 for data cells, 2
         * for the player column. A recycled convertView is reused without inflating, and only its
         * text is replaced.
         */
        override fun getView(row: Int, column: Int, convertView: View?, parent: ViewGroup): View {
            var convertView: View? = convertView
            val layoutResource: Int
            val type = getItemViewType(row, column)
            when (type) {
                0 -> layoutResource = R.layout.item_table1_header
                1 -> layoutResource = R.layout.item_table1
                2 -> layoutResource = R.layout.item_table1_row
                else -> throw RuntimeException("wtf?")
            }
            if (convertView == null) {
                convertView = inflater.inflate(layoutResource, parent, false)
            }

            // Text is set only if the inflated layout has a TextView with id android.R.id.text1;
            // otherwise the view is returned as inflated.
            val tv = convertView?.findViewById<View>(android.R.id.text1)

            val textView: TextView? = if (tv is TextView) {
                tv
            } else {
                null
            }

            if (textView != null) {
                textView.text = getCellString(row, column)
            }


            val itemViewType = getItemViewType(row, column)
            // Only corner and header cells (type 0) get the long-press handler that explains
            // abbreviations.
            if (itemViewType == 0 && textView != null) {
                textView.setOnLongClickListener(longClickListener)
            }
            return convertView
        }

        /**
         * Matches the three distinct values that getItemViewType returns.
         */
        override fun getViewTypeCount(): Int {
            return 3
        }

        /**
         * The corner counts as a header cell, so it shares the header layout and the long-press
         * handler.
         */
        override fun getItemViewType(row: Int, column: Int): Int {
            if (row == -1 && column == -1) {
                return 0
            } else if (row == -1) {
                // header row
                return 0
            } else if (column == -1) {
                return 2
            }
            return 1
        }
    }

    companion object {
        /**
         * The same key serves as the intent extra name and as the saved-state entry.
         */
        const val DATA_KEY_TEAM = "players"
    }

}
