/*
 * Builds and renders the cells of a Monday-first month grid for a GridView, marking today and game
 * days. On construction populateMonth fills mItems with seven weekday headers, the trailing days
 * of the previous month, every day of the month, and next-month days until the last row is full.
 * It also records the counters mDaysLastMonth, mDaysShown and mDaysNextMonth. getDate later uses
 * those counters to turn a grid position back into a day, month and year, and getView styles the
 * cell from that date and the GameMonth's game days. Tapping a game day opens a blurred dialog
 * through the hosting activity.
 */
package ru.cydatra.android.presentation.view.tournaments.calendar

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import java.text.DateFormatSymbols
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import ru.cydatra.android.BlurredDialog
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.ObjectResourceMapper
import ru.cydatra.android.R
import ru.cydatra.android.initializer.PicassoInitializer
import ru.cydatra.android.model.tournament.GameYear

/**
 * Both constructor arguments are nullable, but the colour fields and populateMonth dereference
 * them with !!, so passing null for either throws during construction.
 */
class MonthAdapter(private val mCydatraActivity: CydatraActivity?, private val mGameMonth: GameYear.GameMonth?) : BaseAdapter() {

    private val mDateFormatSymbols: DateFormatSymbols = DateFormatSymbols(Locale.getDefault())
    private val mCalendarToday: Calendar = Calendar.getInstance()
    private var mItems: MutableList<String>? = null
    private val mLightColor: Int = mCydatraActivity!!.resources.getColor(R.color.moon_light_plate)
    private val mWhiteColor: Int = mCydatraActivity!!.resources.getColor(R.color.moon_white)
    private val mGreenColor: Int = mCydatraActivity!!.resources.getColor(R.color.moon_button_background)
    private var mDaysLastMonth: Int = 0
    private var mDaysShown: Int = 0
    private var mDaysNextMonth: Int = 0

    /**
     * This block must stay below the counter fields: Kotlin runs initializers in declaration
     * order, so counters declared after it would be reset to zero after populateMonth had set
     * them.
     */
    init {
        populateMonth()
    }

    private fun populateMonth() {
        mItems = ArrayList()
        mItems?.add(mDateFormatSymbols.shortWeekdays[Calendar.MONDAY])
        mItems?.add(mDateFormatSymbols.shortWeekdays[Calendar.TUESDAY])
        mItems?.add(mDateFormatSymbols.shortWeekdays[Calendar.WEDNESDAY])
        mItems?.add(mDateFormatSymbols.shortWeekdays[Calendar.THURSDAY])
        mItems?.add(mDateFormatSymbols.shortWeekdays[Calendar.FRIDAY])
        mItems?.add(mDateFormatSymbols.shortWeekdays[Calendar.SATURDAY])
        mItems?.add(mDateFormatSymbols.shortWeekdays[Calendar.SUNDAY])

        mDaysShown += 7 // 7 header cells for the days of the week.
        // The code treats dayOfWeek as the weekday of the month's first day, so its Monday-based
        // index is also the number of previous-month cells.
        var dow = getDay(mGameMonth!!.dayOfWeek)
        val monthLength: Int =
            if (mGameMonth.month == Calendar.JANUARY) daysInMonth(Calendar.DECEMBER)
            else daysInMonth(mGameMonth.month - 1)
        // First previous-month number, chosen so those cells end on that month's last day; e.g. a
        // 30-day previous month and dow 2 (Wednesday) give 29 and 30.
        val offset = monthLength - dow + 1

        for (index in 0..dow - 1) {
            mItems?.add((offset + index).toString())
            mDaysLastMonth++
            mDaysShown++
        }

        val totalDays = daysInMonth(mGameMonth.month)
        for (day in 1..totalDays) {
            mItems?.add(day.toString())
            mDaysShown++
        }

        // The counter ends one above the number of padding cells added, which getDate relies on:
        // the last current-month position is mDaysShown - mDaysNextMonth.
        mDaysNextMonth = 1
        while (mDaysShown % 7 != 0) {
            mItems?.add(mDaysNextMonth.toString())
            mDaysShown++
            mDaysNextMonth++
        }
    }

    /**
     * Months are Calendar's zero-based constants indexing mDaysInMonth; February gains a day when
     * the GameMonth is a leap year, also when February is only the previous month of March.
     */
    private fun daysInMonth(month: Int): Int {
        var daysInMonth = mDaysInMonth[month]
        if (month == Calendar.FEBRUARY && mGameMonth!!.isLeapYear) {
            daysInMonth++
        }
        return daysInMonth
    }

    /**
     * Compares against the calendar captured when the adapter was built, so "today" does not
     * advance while the adapter lives.
     */
    private fun isToday(day: Int, month: Int, year: Int): Boolean {
        return mCalendarToday.get(Calendar.MONTH) == month && mCalendarToday.get(Calendar.YEAR) == year && mCalendarToday.get(Calendar.DAY_OF_MONTH) == day
    }

    /**
     * Positions 0 to 6 are headers, then the previous-month cells, the month's days and the
     * padding. Example: a 31-day month starting on Wednesday has 2 leading cells, 42 cells in
     * total and mDaysNextMonth 3, so positions 7–8 are the previous month, 9–39 are days 1–31 and
     * 40–41 are the next month.
     */
    private fun getDate(position: Int): IntArray? {
        val date = IntArray(3) // [0]:day, [1]:month, [2]:year
        if (position <= 6) {
            return null
        } else {
            if (position <= mDaysLastMonth + 6) {
                // Day belongs to previous month
                date[0] = Integer.parseInt(mItems!![position])
                // January's previous month wraps to December of the prior year; the December
                // branch below wraps forward to January of the next year.
                if (mGameMonth!!.month == Calendar.JANUARY) {
                    date[1] = Calendar.DECEMBER
                    date[2] = mGameMonth.year - 1
                } else {
                    date[1] = mGameMonth.month - 1
                    date[2] = mGameMonth.year
                }
            } else {
                if (position <= mDaysShown - mDaysNextMonth) {
                    // If day belongs to current month
                    date[0] = (position) - (mDaysLastMonth + 6)
                    date[1] = mGameMonth!!.month
                    date[2] = mGameMonth.year
                } else {
                    // Day belongs to next month
                    date[0] = Integer.parseInt(mItems!![position])
                    if (mGameMonth!!.month == Calendar.DECEMBER) {
                        date[1] = Calendar.JANUARY
                        date[2] = mGameMonth.year + 1
                    } else {
                        date[1] = mGameMonth.month + 1
                        date[2] = mGameMonth.year
                    }
                }
            }
        }
        return date
    }

    override fun getCount(): Int {
        return mItems!!.size
    }

    override fun getItem(position: Int): Any {
        return mItems!![position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val date = getDate(position)
        var convertView: View? = convertView
        if (date != null) {
            //day of the month
            if (convertView == null || convertView.id != R.id.rl) {
                convertView = LayoutInflater.from(mCydatraActivity).inflate(R.layout.day_view, null)
            }

            val viewTeam = convertView!!.findViewById<ImageView>(R.id.imageView1)
            val viewDay = convertView.findViewById<TextView>(R.id.textView1)

            // Cleared before binding because a reused view may still show another cell's image,
            // text or colour.
            viewTeam.setImageBitmap(null)
            viewDay.text = null

            convertView.setBackgroundColor(0)
            // Cells of the neighbouring months stay blank with a transparent background; only
            // current-month days get a label and colour.
            if (date[1] == mGameMonth!!.month) {
                viewDay.text = mItems!![position]
                // Today's colour takes priority over the game-day colour.
                if (isToday(date[0], date[1], date[2])) {
                    convertView.setBackgroundColor(mGreenColor)
                } else {
                    if (mGameMonth.getGameDay(date[0]) != null) {
                        convertView.setBackgroundColor(mWhiteColor)
                    } else {
                        convertView.setBackgroundColor(mLightColor)
                    }
                }
                if (mGameMonth.getGameDay(date[0]) != null) {
                    PicassoInitializer.get()
                            .load(ObjectResourceMapper.getDrawable(mGameMonth.getGameDay(date[0]).tournament))
                            .into(viewTeam)


                    // The title and game day are looked up at click time from the day number
                    // captured in date.
                    convertView.setOnClickListener {
                        val title = mGameMonth.getDayTitle(date[0])
                        val gameDay = mGameMonth.getGameDay(date[0])
                        showCalendarDialog(title, gameDay)
                    }
                }
            }
        } else {
            //day of week header
            convertView = LayoutInflater.from(mCydatraActivity).inflate(R.layout.day_of_week, null)
            val viewDay = convertView.findViewById<TextView>(R.id.textView1)
            viewDay.text = mItems!![position]
        }

        return convertView
    }

    private fun showCalendarDialog(title: String, day: GameYear.GameDay) {
        val layout = LayoutInflater.from(mCydatraActivity).inflate(R.layout.dialog_calendar, null)
        val viewTitle = layout.findViewById<TextView>(R.id.textView1)
        val viewComment = layout.findViewById<TextView>(R.id.textView2)
        val viewDay = layout.findViewById<TextView>(R.id.textView3)
        val viewTeam = layout.findViewById<ImageView>(R.id.imageView1)
        val viewBackground = layout.findViewById<View>(R.id.frameLayout1)

        // Tapping the dialog's background asks the activity to dismiss it.
        viewBackground.setOnClickListener {
            mCydatraActivity!!.dismissDialog()
        }

        viewTitle.text = title
        viewComment.text = day.comment
        viewDay.text = mCydatraActivity!!.getString(R.string.match_day_season, day.day, day.season)
        PicassoInitializer.get()
                .load(ObjectResourceMapper.getDrawable(day.tournament))
                .into(viewTeam)

        // The activity is cast to Activity for BlurredDialog.create, and the activity then shows
        // the dialog itself.
        val dialog = BlurredDialog.create(mCydatraActivity as Activity)
        dialog.removeAllViews()
        dialog.addView(layout)
        mCydatraActivity.showBlurredDialog(dialog)
    }

    /**
     * Converts Calendar's weekday constants to Monday-based column indices 0–6; any other value
     * falls back to 0, Monday.
     */
    private fun getDay(day: Int): Int {
        return when (day) {
            Calendar.SUNDAY -> {
                6
            }
            Calendar.MONDAY -> {
                0
            }
            Calendar.TUESDAY -> {
                1
            }
            Calendar.WEDNESDAY -> {
                2
            }
            Calendar.THURSDAY -> {
                3
            }
            Calendar.FRIDAY -> {
                4
            }
            Calendar.SATURDAY -> {
                5
            }
            else -> {
                0
            }
        }
    }

    companion object {

        /**
         * Non-leap month lengths, indexed from Calendar.JANUARY (0) to Calendar.DECEMBER (11).
         */
        private val mDaysInMonth = intArrayOf(31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
    }
}
