/*
 * Lists up to nine combinations and, while there is room, a trailing add row; it reports text taps
 * and delete taps to a Callbacks listener by row position.
 */
package ru.cydatra.android.composition.combination;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import ru.cydatra.android.R;
import ru.cydatra.model.composition.combination.Combination;

public class CombinationAdapter extends ArrayAdapter<Combination> {

	private Callbacks listener;
	private static final int MAX_COMBINATIONS = 9;

	public CombinationAdapter(Context context, List<Combination> objects, Callbacks listener) {
		super(context, R.layout.moon_row_combination, objects);
		this.listener = listener;
		
	}
	
	/**
	 * With fewer than nine items, one extra row is added. For example, with 3 combinations the
	 * count is 4 and position 3 is the add row; at nine items there is no add row.
	 */
	@Override
	public int getCount() {
	    if (super.getCount() < MAX_COMBINATIONS) {
            return super.getCount() + 1;
        } else {
            return super.getCount();
        }
	}
	
	/**
	 * Compares the real item count, without the add row, against the limit.
	 */
	public boolean isFull() {
	    return super.getCount() == MAX_COMBINATIONS;
	}

	/**
	 * Rows are told apart by comparing position with the real item count. The text tap reports
	 * onItemButtonClick on every row, so on the add row the reported position equals the item
	 * count.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			LayoutInflater inflater = LayoutInflater.from(getContext());

			view = inflater.inflate(R.layout.moon_row_combination, parent, false);

		}

		Button button = (Button) view.findViewById(R.id.button1);

		TextView textView = (TextView) view.findViewById(R.id.textView1);
		textView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onItemButtonClick(position);
				}
			}
		});
				
		if (position != super.getCount()) {
		    textView.setText(getContext().getString(R.string.format_combination_number,
		            position + 1, getItem(position).getMinute()));
		    textView.setBackgroundResource(R.drawable.btn_moon_dark_title);
		    button.setVisibility(View.VISIBLE);
		    button.setOnClickListener(new View.OnClickListener() {

		        @Override
		        public void onClick(View v) {
		            if (listener != null) {
		                listener.onItemDeleteClick(position);
		            }

		        }
		    });	    
		} else {
		    textView.setText(R.string.combination_add);
		    textView.setBackgroundResource(R.drawable.btn_moon);
		    // Recycled views may come from this add row with the delete button gone; the item
		    // branch makes it visible again.
		    button.setVisibility(View.GONE);
		}

		return view;
	}

	/**
	 * listener may be null, in which case taps are ignored.
	 */
	public interface Callbacks {
		public void onItemButtonClick(int position);
		public void onItemDeleteClick(int position);

	}

}
