package ru.cydatra.android.composition;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import ru.cydatra.android.R;
import ru.cydatra.model.composition.Replace;

/**
 * Адаптер, отвечающий за отображение замен в композиции
 */
public class ReplaceAdapter extends ArrayAdapter<Replace>{

	/**
	 * Limit on rows, counting the extra "add" row.
	 */
	private final static int MAX_REPLACES = 11; // максимальное количество строк в списке
	
	private IRequest mParent;
	private OnDeleteButtonClickListener listener;
	
	public ReplaceAdapter(Context context, IRequest parent, OnDeleteButtonClickListener listener) {
		super(context, R.layout.moon_row_combination, parent.getReplacesList());
		this.mParent = parent;
		this.listener = listener;
	}
	

	@Override
	public int getCount() {		
		// Adds one row for the add button while below the limit, e.g. 3 replaces give 4 rows; at
		// 11 or more no add row is shown.
		return super.getCount() < MAX_REPLACES ? super.getCount()+1 : super.getCount();
	}
	
	public boolean isFull(){
		// Full once there are MAX_REPLACES replaces, not counting the add row.
		return super.getCount() == MAX_REPLACES;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Пытаемся воспользоваться existing view в целях
		// производительности.
		final View rowView;
		if (convertView == null) {
			rowView = LayoutInflater.from(getContext()).inflate(R.layout.moon_row_combination, parent, false);
		} else {
			rowView = convertView;
		}
		
		// Получение элементов, которые требуется заполнить.
		Button button = (Button) rowView.findViewById(R.id.button1);
		// Текст строки. Содержит информацию о замене.
		TextView textView = (TextView) rowView.findViewById(R.id.textView1);
		
		// The text is clickable on every row, including the add row; the listener gets the
		// position either way.
		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener != null)					
					listener.onItemButtonClick(position);
			}
		});
		
		// The row at index super.getCount() is the add row; every other position maps to a real
		// Replace.
		if(position != super.getCount()){
			textView.setText(getContext().getString(R.string.format_replace_row, 
									   mParent.getComposition().getPlayer(getItem(position).getpFromIndex()).getName(), 
									   mParent.getComposition().getPlayerReplace(getItem(position).getpToIndex()).getName(), 
									   getItem(position).getMinute()));
			textView.setBackgroundResource(R.drawable.btn_moon_dark_title);	
			button.setVisibility(View.VISIBLE);
			// Listeners are reset on each bind because rows are recycled and position changes.
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(listener != null)					
						listener.onDeleteButtonClick(position);
				}
			});
		}
		else{ // Нарисовать кнопку добавления новой замены
			textView.setText(R.string.replace_add);		
			textView.setBackgroundResource(R.drawable.btn_moon);	
			button.setVisibility(View.GONE);
		}	

		return rowView;
	}
	
	/**
	 * Интерфейс, реализуемый в Activity или Fragment, в котором используется данный адаптер
	 *
	 */
	public interface OnDeleteButtonClickListener{
		public void onDeleteButtonClick(int position);
		public void onItemButtonClick(int position);
	}

}
