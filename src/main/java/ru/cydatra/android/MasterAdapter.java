/*
 * List adapter over strings in which a tap on a row reports its position through Callbacks and,
 * when highlightable is true, gives that row the COLOR_HIGHLIGHT background. getView compares each
 * row's position with mHighlightedPosition to pick its colour. A click updates that field and
 * calls notifyDataSetChanged, so all visible rows are rebuilt with the new colours.
 */
package ru.cydatra.android;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class MasterAdapter extends ArrayAdapter<String> {
    private final int COLOR_HIGHLIGHT;
    private final int COLOR_REGULAR;
    private Callbacks mCallbacks;
    private int mHighlightedPosition;
    private boolean mHighlightable;

    public interface Callbacks{
        void onItemClick(int position);
    }

    public MasterAdapter(Context context,
                         ArrayList<String> messageTypeNames,
                         boolean highlightable,
                         Callbacks callbacks) {
        super(context, R.layout.moon_row_message_types, messageTypeNames);
        mHighlightable = highlightable;
        mCallbacks = callbacks;
        // Row 0 starts as the highlighted one, so with highlightable true the first item is
        // coloured before any tap.
        mHighlightedPosition = 0;
        COLOR_HIGHLIGHT = getContext().getResources().getColor(R.color.moon_light_plate);
        COLOR_REGULAR = getContext().getResources().getColor(R.color.moon_dark_plate);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused, so the listener and
        // colour always go onto a fresh view.
        TextView row = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.moon_row_message_types, null);
        row.setPadding(0, row.getPaddingTop(), 0, row.getPaddingBottom());
        row.setGravity(Gravity.CENTER);
        row.setText(getItem(position));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before mHighlightedPosition changes, so inside onItemClick the
                // adapter still reports the previous highlight.
                mCallbacks.onItemClick(position);
                mHighlightedPosition = position;
                notifyDataSetChanged();
            }
        });

        if (position == mHighlightedPosition && mHighlightable) {
            row.setBackgroundColor(COLOR_HIGHLIGHT);
        } else {
            row.setBackgroundColor(COLOR_REGULAR);
        }
        return row;
    }
}
