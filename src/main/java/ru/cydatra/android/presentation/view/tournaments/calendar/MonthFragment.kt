/*
 * Shows one month as a seven-column GridView backed by MonthAdapter, taking the GameMonth from the
 * fragment's arguments.
 */
package ru.cydatra.android.presentation.view.tournaments.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import androidx.fragment.app.Fragment
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.model.tournament.GameYear

class MonthFragment : Fragment() {

    private lateinit var calendar: GridView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requireArguments throws when no arguments were set; a missing EXTRA_MONTH yields null,
        // which MonthAdapter rejects.
        val month = requireArguments().getSerializable(EXTRA_MONTH) as GameYear.GameMonth?

        calendar = GridView(activity)

        calendar.verticalSpacing = 4
        calendar.horizontalSpacing = 4
        // Seven columns match the adapter's Monday-first rows of seven cells.
        calendar.numColumns = 7
        calendar.setDrawSelectorOnTop(true)

        // The hosting activity must be a CydatraActivity, which the adapter needs for resources
        // and dialogs.
        val adapter = MonthAdapter(activity as CydatraActivity?, month)

        calendar.adapter = adapter

        return calendar
    }

    companion object {
        /**
         * Key under which the serializable GameMonth must be stored in the arguments.
         */
        val EXTRA_MONTH = "EXTRA_MONTH"
    }
}
