/*
 * Renders each Message as a row whose three text fields are filled according to the message mode,
 * with the date shown relative to now through PrettyTime. A fresh row is inflated on every call.
 */
package ru.cydatra.android.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import org.ocpsoft.prettytime.PrettyTime;

import ru.cydatra.android.R;
import ru.cydatra.model.message.Message;

public class MessageAdapter extends ArrayAdapter<Message> {
	public MessageAdapter(Context context, ArrayList<Message> messages) {
		super(context, R.layout.moon_row_messages, messages);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.moon_row_messages, parent, false);
		// Notifications show their theme as the title, their content below it, and the relative
		// date.
		if (getItem(position).getMode() == Message.NOTIFICATION) {
			((TextView) rowView.findViewById(R.id.textView1)).setText(getItem(position).getTheme());
			((TextView) rowView.findViewById(R.id.textView2)).setText(getItem(position).getContent());
			((TextView) rowView.findViewById(R.id.textView3)).setText(new PrettyTime(Locale.getDefault()).format(getItem(position).getDate()));
		} else if (getItem(position).getMode() == Message.MESSAGE_INCOMING
				|| getItem(position).getMode() == Message.MESSAGE_OUTGOING) {
			((TextView) rowView.findViewById(R.id.textView2)).setText(getItem(position).getTheme());
			((TextView) rowView.findViewById(R.id.textView3)).setText(new PrettyTime(Locale.getDefault()).format(getItem(position).getDate()));
			// Direct messages name the sender by nickname and add the club name in parentheses
			// when the message has a club; otherwise the nickname is formatted into the no-team
			// string. Any other mode leaves the row as it was inflated.
			if (getItem(position).getClub() != null) {
				((TextView) rowView.findViewById(R.id.textView1)).setText(getItem(position).getFrom().getNickname() + " (" + getItem(position).getClub().getName() + ")");
			} else {
				((TextView) rowView.findViewById(R.id.textView1)).setText(String.format(getContext().getString(R.string.message_from_no_team), getItem(position).getFrom().getNickname()));
			}
		}
		return rowView;
	}
}
