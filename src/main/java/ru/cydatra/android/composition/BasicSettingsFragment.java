/*
 * Edits three settings held by the host activity, which must implement IPosition: a formation
 * schema, a style and an aggression level. Each table row shows the label of the current choice
 * from a string array. Tapping a row opens the host CydatraActivity's spinner dialog at the
 * current index, and the picked position is written back to the host and to the row's text. Style
 * and aggression are stored as array indexes. The schema is stored as the code from SCHEMAS at the
 * picked index, so one index serves both SCHEMAS and the schemas string array.
 */
package ru.cydatra.android.composition;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TableRow;
import android.widget.TextView;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;

public class BasicSettingsFragment extends Fragment
{

	private View rootView;
	/**
	 * Schema codes, indexed the same way as the entries of R.array.schemas. A dialog position maps
	 * to a code here, so position 2 gives 451.
	 */
	private static final int[] SCHEMAS = new int[]
	{ 541, 532, 451, 442, 433, 352, 343, 334 };
	private IPosition mParent;
	private String[] schemas;
	private String[] styles;
	private String[] aggressions;
	private TextView textView2, textView3, textView4;
	private TableRow tableRow2, tableRow3, tableRow4;
	
	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState)
	{
		if (getActivity() == null || getActivity().isFinishing())
		{
			return super.onCreateView(inflater, container, savedInstanceState);
		}
		rootView = inflater.inflate(R.layout.fragment_request1, container, false);

		mParent = (IPosition) getActivity();

		schemas = getResources().getStringArray(R.array.schemas);
		styles = getResources().getStringArray(R.array.style);
		aggressions = getResources().getStringArray(R.array.agression);

		tableRow2 = (TableRow) rootView.findViewById(R.id.tableRow2);
		tableRow3 = (TableRow) rootView.findViewById(R.id.tableRow3);
		tableRow4 = (TableRow) rootView.findViewById(R.id.tableRow4);
		textView2 = (TextView) rootView.findViewById(R.id.textView2);
		textView3 = (TextView) rootView.findViewById(R.id.textView3);
		textView4 = (TextView) rootView.findViewById(R.id.textView4);

		// Linear search for the host's schema code; if the code is not in SCHEMAS, i ends at
		// SCHEMAS.length, which is 8.
		int i = 0;
		for (;i < SCHEMAS.length; ++i)
		{
			if (SCHEMAS[i] == mParent.getSchema())
			{
				break;
			}
		}

		// The bound check skips the label when no code matched. The style and aggression values
		// are used as indexes unchecked, so they must be valid positions in their arrays.
		if (i < schemas.length) textView2.setText(schemas[i]);
		textView3.setText(styles[mParent.getStyle()]);
		textView4.setText(aggressions[mParent.getAggression()]);
		
		tableRow2.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The search is repeated at click time because the schema may have changed through
				// the dialog since the view was built. An unmatched code passes 8 as the
				// preselected index.
				int i = 0;
				for (; i < SCHEMAS.length; ++i)
				{
					if (SCHEMAS[i] == mParent.getSchema())
					{
						break;
					}
				}
				((CydatraActivity) getActivity()).showSpinnerDialog(schemas, i, spinner1Listener);

			}
		});
		tableRow3.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				((CydatraActivity) getActivity()).showSpinnerDialog(styles, mParent.getStyle(), spinner2Listener);
			}
		});
		tableRow4.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				((CydatraActivity) getActivity()).showSpinnerDialog(aggressions, mParent.getAggression(), spinner3Listener);
			}
		});
		return rootView;
	}

	/**
	 * Listener fields are initialized when the fragment is constructed, before onCreateView, so
	 * the row click handlers can pass them. Picking the first schema stores 541 and shows the
	 * first label.
	 */
	private AdapterView.OnItemClickListener spinner1Listener = new AdapterView.OnItemClickListener()
	{
		public void onItemClick(
				AdapterView<?> arg0,
				View arg1,
				int position,
				long arg3)
		{
			mParent.setSchema(SCHEMAS[position]);
			textView2.setText(schemas[position]);
		}
	};
	
	private AdapterView.OnItemClickListener spinner2Listener = new AdapterView.OnItemClickListener()
	{
		public void onItemClick(
				AdapterView<?> arg0,
				View arg1,
				int position,
				long arg3)
		{
			mParent.setStyle(position);
			textView3.setText(styles[position]);
		}
	};
	
	private AdapterView.OnItemClickListener spinner3Listener = new AdapterView.OnItemClickListener()
	{
		public void onItemClick(
				AdapterView<?> arg0,
				View arg1,
				int position,
				long arg3)
		{
			mParent.setAggression(position);
			textView4.setText(aggressions[position]);
		}
	};
}
