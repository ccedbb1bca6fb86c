/*
 * Shows every player of one Team side by side in a table. It has a fixed header row of attribute
 * labels and a fixed first column of player labels. The Team comes from saved state or the intent
 * extra, and is saved again in onSaveInstanceState. MyAdapter turns each row and column pair into
 * text and a recycled view for TableFixHeaders, building on SampleTableAdapter, which keeps the
 * Context and LayoutInflater. Long-pressing a header cell shows that column's long label as a
 * toast.
 */
package ru.cydatra.android.player;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.player.Player;
import ru.cydatra.model.team.Team;
import ru.cydatra.tablefixheaders.TableFixHeaders;
import ru.cydatra.tablefixheaders.adapters.BaseTableAdapter;

public class PlayerCompareActivity extends CydatraActivity
{
	/* Public Consts */
	public static final String DATA_KEY_TEAM = "players";


	/* Private Data */
	private Team mTeam;


	@Override
	public void onCydatraActivityCreated(final Bundle pSavedInstanceState)
	{
		setContentView(R.layout.main);

		// Without saved state, the intent must carry a Team under DATA_KEY_TEAM; a null Team makes
		// the getName call below throw.
		if (pSavedInstanceState != null)
		{
			mTeam = (Team) pSavedInstanceState.getSerializable(DATA_KEY_TEAM);
		}
		else
		{
			mTeam = (Team) getIntent().getSerializableExtra(DATA_KEY_TEAM);
		}

		final LinearLayout rootView = new LinearLayout(this);
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.setBackgroundResource(R.drawable.moon_background);

		final HeaderView hv = new HeaderView(this);
		hv.setText(getString(R.string.player_comparison) + " " + mTeam.getName());
		rootView.addView(hv);

		final TableFixHeaders tableFixHeaders = new TableFixHeaders(this);
		tableFixHeaders.setAdapter(new MyAdapter());
		// A value of -1 in both dimensions is MATCH_PARENT, so the table fills the rest of the
		// vertical layout.
		rootView.addView(tableFixHeaders, new LinearLayout.LayoutParams(-1, -1));

		setContentView(rootView);
	}

	/* Save Data */
	@Override
	public void onSaveInstanceState(final Bundle pOutState)
	{
		super.onSaveInstanceState(pOutState);
		pOutState.putSerializable(DATA_KEY_TEAM, mTeam);
	}


	/* Classes */
	public class MyAdapter extends SampleTableAdapter
	{
		/* Public Data */
		public View.OnLongClickListener longClickListener = new View.OnLongClickListener()
		{
			@Override
			public boolean onLongClick(final View v)
			{
				// Compares the pressed cell's text with the short labels and shows a toast with
				// the long label at each matching index. The corner cell's empty text matches none
				// of them.
				final TextView textView = (TextView) v;
				for (int i = 0; i < headers.length; i++)
				{
					if (textView.getText().equals(headers[i]))
					{
						final String toastText = headersLongText[i];
						Toast.makeText(PlayerCompareActivity.this, toastText, Toast.LENGTH_SHORT).show();
					}
				}

				// Returning false leaves the long click unconsumed.
				return false;
			}
		};


		/* Private Data */
		private final int tableWidth;
		private final int tableHeight;
		/**
		 * Width of the fixed first column (column -1). tableWidth is used for every other column,
		 * and tableHeight for every row.
		 */
		private final int tableRowWidth;
		/**
		 * Short column labels: index i labels column i, and headersLongText[i] is its long form.
		 * Both arrays must keep the same length and order as the cases in getCellString.
		 */
		private final String[] headers;
		private final String[] headersLongText;


		public MyAdapter()
		{
			super(PlayerCompareActivity.this);
			final Resources resources = PlayerCompareActivity.this.getResources();
			tableWidth = resources.getDimensionPixelSize(R.dimen.table_compare_column_width);
			tableHeight = resources.getDimensionPixelSize(R.dimen.table_compare_row_height);
			tableRowWidth = resources.getDimensionPixelSize(R.dimen.table_compare_first_column_width);

			// Holds 24 labels, one for each case 0..23 of getCellString.
			this.headers = new String[]{
					"\u0420\u045c", "\u0420\u201c", "\u0420\u0408", "\u0420\u201d\u0420\u0408",
					"\u0420\u201d", "\u0420\u045f\u0420\u045b", "\u0420\u045f", "\u0420\u045f\u0420\u00b5\u0420\u0405",
					"\u0420\u0401\u0420\u0408", "\u0420\u0408\u0420\u0408", "\u0420\u045b", "\u0420\u045e",
					"\u0420\u2019\u0420\u045f", "\u0420\u00a0", "\u0420\u040e", "\u0420\u045a", "\u0420\u2019",
					"\u0420\u2019\u0420\u0451\u0420\u0491", "\u0420\u0459", "\u0420\u203a", "\u0420\u045f\u0420\u2019",
					"\u0420\u00a0\u0420\u2019", "\u0420\u2019\u0420\u2019", "\u0420\ufffd\u0420\u00a0" };

			this.headersLongText = new String[]{
					"\u0420\u045c\u0420\u00b0\u0420\u0406\u0420\u00b5\u0421\u0403\u0421\u2039",
					"\u0420\ufffd\u0420\u0456\u0421\u0402\u0420\u00b0 \u0420\u0456\u0420\u0455\u0420\u00bb\u0420\u0455\u0420\u0406\u0420\u0455\u0420\u2116",
					"\u0420\u0408\u0420\u0491\u0420\u00b0\u0421\u0402",
					"\u0420\u201d\u0420\u00b0\u0420\u00bb\u0421\u040a\u0420\u0405\u0420\u0451\u0420\u2116 \u0421\u0453\u0420\u0491\u0420\u00b0\u0421\u0402",
					"\u0420\u201d\u0421\u0402\u0420\u0451\u0420\u00b1\u0420\u00bb\u0420\u0451\u0420\u0405\u0420\u0456",
					"\u0420\u045b\u0420\u0457\u0420\u00b5\u0420\u0454\u0420\u00b0",
					"\u0420\u045f\u0420\u00b0\u0421\u0403",
					"\u0420\u045f\u0420\u00b5\u0420\u0405\u0420\u00b0\u0420\u00bb\u0421\u040a\u0421\u201a\u0420\u0451",
					"\u0420\u0401\u0421\u201a\u0421\u0402\u0420\u00b0\u0421\u201e\u0420\u0405\u0420\u0455\u0420\u2116 \u0420\u0408\u0420\u0491\u0420\u00b0\u0421\u0402",
					"\u0420\u0408\u0420\u0456\u0420\u00bb\u0420\u0455\u0420\u0406\u0420\u0455\u0420\u2116 \u0420\u0408\u0420\u0491\u0420\u00b0\u0421\u0402",
					"\u0420\u045b\u0421\u201a\u0420\u00b1\u0420\u0455\u0421\u0402",
					"\u0420\u045e\u0420\u00b5\u0421\u2026\u0420\u0405\u0420\u0451\u0420\u0454\u0420\u00b0",
					"\u0420\u2019\u0421\u2039\u0420\u00b1\u0420\u0455\u0421\u0402 \u0420\u045f\u0420\u0455\u0420\u00b7\u0420\u0451\u0421\u2020\u0420\u0451\u0420\u0451",
					"\u0420\u00a0\u0420\u00b0\u0420\u00b1\u0420\u0455\u0421\u201a\u0420\u0455\u0421\u0403\u0420\u0457\u0420\u0455\u0421\u0403\u0420\u0455\u0420\u00b1\u0420\u0405\u0420\u0455\u0421\u0403\u0421\u201a\u0421\u040a",
					"\u0420\u040e\u0420\u0454\u0420\u0455\u0421\u0402\u0420\u0455\u0421\u0403\u0421\u201a\u0421\u040a",
					"\u0420\u045a\u0420\u0455\u0421\u2030\u0421\u040a",
					"\u0420\u2019\u0421\u2039\u0420\u0405\u0420\u0455\u0421\u0403\u0420\u00bb\u0420\u0451\u0420\u0406\u0420\u0455\u0421\u0403\u0421\u201a\u0421\u040a",
					"\u0420\u2019\u0420\u0451\u0420\u0491\u0420\u00b5\u0420\u0405\u0420\u0451\u0420\u00b5 \u0420\u0457\u0420\u0455\u0420\u00bb\u0421\u040f",
					"\u0420\u0459\u0420\u0455\u0420\u0405\u0421\u201a\u0421\u0402\u0420\u0455\u0420\u00bb\u0421\u040a \u0420\u0458\u0421\u040f\u0421\u2021\u0420\u00b0",
					"\u0420\u203a\u0420\u0451\u0420\u0491\u0420\u00b5\u0421\u0402\u0421\u0403\u0421\u201a\u0420\u0406\u0420\u0455",
					"\u0420\u2019\u0421\u2039\u0420\u00b1\u0420\u0455\u0421\u0402 \u0420\u0457\u0420\u0455\u0420\u00b7\u0420\u0451\u0421\u2020\u0420\u0451\u0420\u0451 (\u0420\u0406\u0421\u0402\u0420\u00b0\u0421\u201a)",
					"\u0420\u00a0\u0420\u00b5\u0420\u0454\u0421\u2020\u0420\u0451\u0421\u040f (\u0420\u0406\u0421\u0402\u0420\u00b0\u0421\u201a)",
					"\u0420\ufffd\u0420\u0456\u0421\u0402\u0420\u00b0 \u0420\u0405\u0420\u00b0 \u0420\u0406\u0421\u2039\u0421\u2026\u0420\u0455\u0420\u0491\u0420\u00b0\u0421\u2026 (\u0420\u0406\u0421\u0402\u0420\u00b0\u0421\u201a)",
					"\u0420\ufffd\u0420\u0456\u0421\u0402\u0420\u00b0 \u0421\u0402\u0421\u0453\u0420\u0454\u0420\u00b0\u0420\u0458\u0420\u0451 (\u0420\u0406\u0421\u0402\u0420\u00b0\u0421\u201a)" };
		}

		@Override
		public int getRowCount()
		{
			// One table row per player, in the Team's list order. The row label and the body cells
			// both index this same list.
			return mTeam.getPlayers().size();
		}

		@Override
		public int getColumnCount()
		{
			// Adding a label without a matching case in getCellString makes that column throw
			// AssertionError.
			return headers.length;
		}

		@Override
		public int getWidth(final int column)
		{
			// Column -1 is the fixed player-label column, which gets its own width.
			return column == -1 ? tableRowWidth : tableWidth;
		}

		@Override
		public int getHeight(final int row)
		{
			// Every row, including the header row, shares one height.
			return tableHeight;
		}

		@Override
		public String getCellString(final int row, final int column)
		{
			String s;
			// Index -1 marks the fixed header row or column; the corner, where both are -1, is
			// blank.
			if (row == -1 && column == -1)
			{
				return "";
			}
			else if (row == -1)
			{
				return headers[column];
			}
			else if (column == -1)
			{
				// The row label is built as "#" + number + " [" + position + "] " + name. For
				// example, number 10, position P and name N give "#10 [P] N".
				return "#" + mTeam.getPlayers().get(row).getNumber() + " [" +
						mTeam.getPlayers().get(row).getPosition().toString() + "] " + mTeam.getPlayers().get(row).getName();
			}
			// A body cell shows one attribute of the row's player as text, and each case reads a
			// single getter.
			final Player p = mTeam.getPlayers().get(row);
			switch (column)
			{
				case 0:
					s = String.valueOf(p.getC_naves());
					break;
				case 1:
					s = String.valueOf(p.getC_head());
					break;
				case 2:
					s = String.valueOf(p.getC_udar());
					break;
				case 3:
					s = String.valueOf(p.getC_dalny_udar());
					break;
				case 4:
					s = String.valueOf(p.getC_dribling());
					break;
				case 5:
					s = String.valueOf(p.getC_opeka());
					break;
				case 6:
					s = String.valueOf(p.getC_pas());
					break;
				case 7:
					s = String.valueOf(p.getC_penalty());
					break;
				case 8:
					s = String.valueOf(p.getC_shtrafnie());
					break;
				case 9:
					s = String.valueOf(p.getC_uglovie());
					break;
				case 10:
					s = String.valueOf(p.getC_otbor());
					break;
				case 11:
					s = String.valueOf(p.getC_tehnika());
					break;
				case 12:
					s = String.valueOf(p.getC_vibor_poz());
					break;
				case 13:
					s = String.valueOf(p.getC_rabotosposobnost());
					break;
				case 14:
					s = String.valueOf(p.getC_skorost());
					break;
				case 15:
					s = String.valueOf(p.getC_mosch());
					break;
				case 16:
					s = String.valueOf(p.getC_vinoslivost());
					break;
				case 17:
					s = String.valueOf(p.getC_videnie_polya());
					break;
				case 18:
					s = String.valueOf(p.getC_konrol_myacha());
					break;
				case 19:
					s = String.valueOf(p.getC_liderstvo());
					break;
				case 20:
					s = String.valueOf(p.getC_goalkeeper_vibor_poz());
					break;
				case 21:
					s = String.valueOf(p.getC_goalkeeper_reakcia());
					break;
				case 22:
					s = String.valueOf(p.getC_goalkeeper_igra_na_vihodah());
					break;
				case 23:
					s = String.valueOf(p.getC_goalkeeper_igra_rukami());
					break;
				default:
					// Reached only when a column index falls outside the 24 handled cases.
					throw new AssertionError();
			}
			return s;
		}

		@Override
		public View getView(final int row, final int column, View convertView, final ViewGroup parent)
		{
			// A view is inflated only when no recycled view is given; a recycled view is reused
			// with just its text reset.
			if (convertView == null)
			{
				final int itemType = getItemViewType(row, column);
				int layoutResource;
				switch (itemType)
				{
					case 0:
						layoutResource = R.layout.item_table1_header;
						break;
					case 1:
						layoutResource = R.layout.item_table1;
						break;
					case 2:
						layoutResource = R.layout.item_table1_row;
						break;
					default:
						throw new RuntimeException("wtf?");
				}

				// Each of the three layouts must contain a TextView with id android.R.id.text1,
				// which is looked up below.
				convertView = getInflater().inflate(layoutResource, parent, false);
			}

			final TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
			textView.setText(getCellString(row, column));

			if (getItemViewType(row, column) == 0)
			{
				// Only header-type cells, including the corner, get the long-click listener.
				textView.setOnLongClickListener(longClickListener);
			}
			return convertView;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see ru.cydatra.tablefixheaders.adapters.BaseTableAdapter#getItemViewType(int, int)
		 */
		@Override
		public int getItemViewType(final int row, final int column)
		{
			// Type 0 covers the header row and the corner, type 2 the first column, and type 1 the
			// body. These values pick the layouts in getView.
			if ((row == -1 && column == -1) || row == -1)
			{
				return 0;
			}
			if (column == -1)
			{
				return 2;
			}
			return 1;

		}

		@Override
		public int getViewTypeCount()
		{
			// Must equal the number of distinct values that getItemViewType returns.
			return 3;
		}
	}

	public abstract class SampleTableAdapter extends BaseTableAdapter
	{
		/* Private Data */
		private final Context context;
		/**
		 * Created once from the context and shared by every getView call of the subclass.
		 */
		private final LayoutInflater inflater;


		/* Public Methods */
		public SampleTableAdapter(final Context context)
		{
			this.context = context;
			inflater = LayoutInflater.from(context);
		}

		public Context getContext()
		{
			return context;
		}

		public LayoutInflater getInflater()
		{
			return inflater;
		}

		/**
		 * Gives the text for a cell; MyAdapter's getView uses it to fill each TextView.
		 */
		public abstract String getCellString(int row, int column);

		@Override
		public abstract View getView(int row, int column, View convertView, ViewGroup parent);
	}
}
