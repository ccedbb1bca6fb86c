/*
 * Shows one calendar month as a seven-column GridView, with cells built by MonthAdapter from the
 * GameMonth passed in the fragment's arguments.
 */
package ru.cydatra.android.tournaments.calendar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.model.tournament.GameYear;

public class MonthFragment extends Fragment {
    private GridView calendar;
    public static final String EXTRA_MONTH = "EXTRA_MONTH";

    public MonthFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The arguments must hold a GameMonth under EXTRA_MONTH; CalendarFragment's adapter sets
        // it when creating each page.
        GameYear.GameMonth month = (GameYear.GameMonth) getArguments().getSerializable(
                EXTRA_MONTH);
        calendar = new GridView(getActivity());
        calendar.setVerticalSpacing(4);
        calendar.setHorizontalSpacing(4);
        // Seven columns match the whole weeks that MonthAdapter produces, so each row of the grid
        // is one week.
        calendar.setNumColumns(7);
        calendar.setDrawSelectorOnTop(true);
        MonthAdapter adapter = new MonthAdapter((CydatraActivity) getActivity(), month);
        calendar.setAdapter(adapter);

        return calendar;
    }
}
