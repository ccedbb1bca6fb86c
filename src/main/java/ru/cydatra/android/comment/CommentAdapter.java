/*
 * Fills each row of the row_press_conference layout with one Comment: the comment text, the
 * sender's nickname and club name in upper case, and the date as relative time. Tapping the
 * nickname or the club starts an async load of that manager or team by id, registered through
 * CydatraActivity.addTask.
 */
package ru.cydatra.android.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import org.ocpsoft.prettytime.PrettyTime;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.TaskTemplates;
import ru.cydatra.model.comment.Comment;

public class CommentAdapter extends ArrayAdapter<Comment>
{

	public CommentAdapter(
			Context context,
			ArrayList<Comment> values)
	{
		super(context, R.layout.row_press_conference, values);
	}

	@Override
	public View getView(
			final int position,
			View convertView,
			ViewGroup parent)
	{
		View rowView = convertView;

		// A recycled row is reused as is, and only a null convertView is inflated; attachToRoot is
		// false because the ListView adds the row itself.
		if (rowView == null)
		{
			LayoutInflater inflater = (LayoutInflater) getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflater.inflate(R.layout.row_press_conference, parent, false);
		}

		TextView t1 = (TextView) rowView.findViewById(R.id.textView1);
		t1.setText(getItem(position).getText());

		TextView t2 = (TextView) rowView.findViewById(R.id.textView2);
		t2.setText(getItem(position).getFrom().getNickname().toUpperCase(Locale.getDefault()));
		// Since rows are recycled, each bind installs a new listener that replaces the old one.
		// The captured final position makes a click read this row's comment at click time.
		t2.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The context is cast to CydatraActivity, so this adapter only works when created
				// with a CydatraActivity.
				CydatraActivity.addTask(getContext(), new TaskTemplates.LoadManagerAsyncTask(
						(CydatraActivity) getContext(), getItem(position).getFrom().getId())
						.execute());
			}
		});

		TextView t3 = (TextView) rowView.findViewById(R.id.textView3);
		t3.setText(getItem(position).getClub().getName().toUpperCase(Locale.getDefault()));
		t3.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				CydatraActivity.addTask(getContext(), new TaskTemplates.LoadTeamAsyncTask(
						(CydatraActivity) getContext(), getItem(position).getClub().getId())
						.execute());
			}
		});

		TextView t4 = (TextView) rowView.findViewById(R.id.textView4);
		// A new PrettyTime per bind formats the date relative to the current time in the default
		// locale, so a comment posted three minutes ago shows as "3 minutes ago" in English.
		t4.setText(new PrettyTime(Locale.getDefault()).format(getItem(position).getDate()));

		return rowView;
	}

}
