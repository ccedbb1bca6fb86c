/*
 * Shows each press conference's title in a one-view row and passes taps to the Callbacks given at
 * construction.
 */
package ru.cydatra.android.pressconference;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import ru.cydatra.android.R;
import ru.cydatra.model.pressconference.PressConference;

public class PressConferenceAdapter extends ArrayAdapter<PressConference> {
  private Context mContext;
  private Callbacks mCallbacks;

  public interface Callbacks {
    void onPressconferenceListItemClick(PressConference presscon);
  }

  public PressConferenceAdapter(Context context, ArrayList<PressConference> conferences, Callbacks callbacks) {
    super(context, R.layout.moon_simple_row, conferences);

    mContext = context;
    mCallbacks = callbacks;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    View rowView;

    // A recycled row is reused as it is, and only its text and click listener are set again below.
    if (convertView == null) {
      LayoutInflater inflater = (LayoutInflater)mContext
          .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      rowView = inflater.inflate(R.layout.moon_simple_row, parent, false);
    } else {
      rowView = convertView;
    }

    // The root of moon_simple_row must itself be a TextView, or this cast throws.
    TextView t1 = (TextView) rowView;
    t1.setText(getItem(position).getTitle());

    // The listener is set again on every bind, so a recycled row reports the item at its current
    // position.
    t1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mCallbacks.onPressconferenceListItemClick(getItem(position));
      }
    });

    return rowView;
  }
}
