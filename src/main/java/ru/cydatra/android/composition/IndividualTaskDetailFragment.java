/*
 * Edits one lineup slot's RequestPlayerConfig. onCreateView reads the position ordinal and config
 * from the arguments, hides the checkboxes that do not apply to that position, and loads the
 * config into thirteen checkboxes plus style and aggression pickers. getCurrentConfig rebuilds a
 * new config from the widgets, and the Callbacks parent (a parent fragment or the activity)
 * receives it through onSaveClick or reads it directly. Picking a marked opponent player goes out
 * through selectOpponentPlayer and comes back through setPlayerOpeka, which stores the player as
 * button2's tag.
 */
package ru.cydatra.android.composition;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.Locale;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.model.composition.RequestPlayerConfig;
import ru.cydatra.model.player.Player;
import ru.cydatra.model.player.Position;
import ru.cydatra.model.team.Team;
import ru.cydatra.model.team.TeamTitle;

public class IndividualTaskDetailFragment extends Fragment {

	/**
	 * The master fragment uses these same keys for both Bundle arguments and Intent extras.
	 */
	public static final String DATA_KEY_PLAYER_CONFIG = "playerConfig";
	public static final String DATA_KEY_POSITION_ORDINAL = "positionOrdinal";
	public static final String DATA_KEY_PLAYER = "player";

	/**
	 * Label arrays indexed by the selected style and aggression values; aggressions stays null for
	 * a goalkeeper, whose aggression row is hidden.
	 */
	private String[] styles;
	private String[] aggressions;

	private TableRow tableRow3, tableRow4;
	private TextView textView3, textView4;
	private Button button1, button2;
	/**
	 * Index i holds checkBox(i+1); each index maps to a fixed RequestPlayerConfig flag in both
	 * onCreateView and getCurrentConfig, so the two must change together.
	 */
	private CheckBox[] mCheckBoxes;

	private Position position;
	/**
	 * Indexes into styles and aggressions; these, not the TextView text, are what getCurrentConfig
	 * writes. For a goalkeeper mSelectedAggression keeps its default 0.
	 */
	private int mSelectedAggression, mSelectedStyle;

	/**
	 * The position parameter is the clicked list index and shadows the Position field; it becomes
	 * the new style index and picks its label.
	 */
	private AdapterView.OnItemClickListener spinner2Listener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			mSelectedStyle = position;
			textView3.setText(styles[position]);
		}
	};
	private AdapterView.OnItemClickListener spinner3Listener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			mSelectedAggression = position;
			textView4.setText(aggressions[position]);
		}
	};

	/**
	 * A fragment's parent must implement this interface.
	 */
	public interface Callbacks {
		public void onSaveClick(RequestPlayerConfig data);
		public void selectOpponentPlayer();
		public TeamTitle getOpponent();
	}
	/**
	 * Assigned in onCreateView, so the button listeners work only once the view has been created.
	 */
	private Callbacks mParent;

	public IndividualTaskDetailFragment() { }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// When the activity is gone or finishing, no fields are initialised and the base class's
		// view is returned.
		if (getActivity() == null || getActivity().isFinishing()) {
			return super.onCreateView(inflater, container, savedInstanceState);
		}
		View rootView = inflater.inflate(R.layout.fragment_request_individual_task_detail, container, false);
		button1 = (Button) rootView.findViewById(R.id.button1);
		button2 = (Button) rootView.findViewById(R.id.button2);
		button1.setOnClickListener(onButton1ClickListener);
		button2.setOnClickListener(onButton2ClickListener);
		// When nested in another fragment, the host reads the config itself, so the save button is
		// hidden (8 is View.GONE); otherwise the activity must implement Callbacks or the cast
		// throws.
		if (getParentFragment() != null) {
			mParent = (Callbacks) getParentFragment();
			button1.setVisibility(8);
		} else {
			mParent = (Callbacks) getActivity();
		}
		tableRow3 = (TableRow) rootView.findViewById(R.id.tableRow3);
		tableRow4 = (TableRow) rootView.findViewById(R.id.tableRow4);
		textView3 = (TextView) rootView.findViewById(R.id.textView3);
		textView4 = (TextView) rootView.findViewById(R.id.textView4);
		mCheckBoxes = new CheckBox[13];
		mCheckBoxes[0] = (CheckBox) rootView.findViewById(R.id.checkBox1);
		mCheckBoxes[1] = (CheckBox) rootView.findViewById(R.id.checkBox2);
		mCheckBoxes[2] = (CheckBox) rootView.findViewById(R.id.checkBox3);
		mCheckBoxes[3] = (CheckBox) rootView.findViewById(R.id.checkBox4);
		mCheckBoxes[4] = (CheckBox) rootView.findViewById(R.id.checkBox5);
		mCheckBoxes[5] = (CheckBox) rootView.findViewById(R.id.checkBox6);
		mCheckBoxes[6] = (CheckBox) rootView.findViewById(R.id.checkBox7);
		mCheckBoxes[7] = (CheckBox) rootView.findViewById(R.id.checkBox8);
		mCheckBoxes[8] = (CheckBox) rootView.findViewById(R.id.checkBox9);
		mCheckBoxes[9] = (CheckBox) rootView.findViewById(R.id.checkBox10);
		// The pick-player button2 is shown only while this checkbox is checked; 0 is View.VISIBLE.
		mCheckBoxes[9].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					button2.setVisibility(0);
				} else {
					button2.setVisibility(8);
				}
			}
		});
		mCheckBoxes[10] = (CheckBox) rootView.findViewById(R.id.checkBox11);
		mCheckBoxes[11] = (CheckBox) rootView.findViewById(R.id.checkBox12);
		mCheckBoxes[12] = (CheckBox) rootView.findViewById(R.id.checkBox13);
		// Arguments are required: a missing bundle, or an ordinal read back as the -1 default,
		// fails fast with AssertionError.
		if (getArguments() == null) {
			throw new AssertionError("there must be positionOrdinal and playerConfig parameters!");
		}
		if (getArguments().getInt(DATA_KEY_POSITION_ORDINAL, -1) == -1) {
			throw new AssertionError("no positionOrdinal!");
		}
		// The ordinal must be a valid Position index, or the array access throws.
		position = Position.values()[getArguments().getInt(DATA_KEY_POSITION_ORDINAL)];
		// Goalkeepers get their own style labels and no aggression labels.
		if (position == Position.GK) {
			styles = getResources().getStringArray(R.array.goalkeeper_style);
		} else {
			styles = getResources().getStringArray(R.array.style);
			aggressions = getResources().getStringArray(R.array.agression);
		}
		// Hidden checkboxes still have their checked state loaded and written back by
		// getCurrentConfig. Example: a forward loses indexes 0 to 4, 6 and 12 plus table row 2.
		if (position == Position.FW) {    // Forward
			mCheckBoxes[0].setVisibility(View.GONE);
			mCheckBoxes[1].setVisibility(View.GONE);
			mCheckBoxes[2].setVisibility(View.GONE);
			mCheckBoxes[3].setVisibility(View.GONE);
			mCheckBoxes[4].setVisibility(View.GONE);
			mCheckBoxes[6].setVisibility(View.GONE);
			rootView.findViewById(R.id.tableRow2).setVisibility(View.GONE);
			mCheckBoxes[12].setVisibility(View.GONE);
		} else if (position == Position.CM
				|| position == Position.RM
				|| position == Position.LM) {    // Midfielder
			rootView.findViewById(R.id.tableRow2).setVisibility(View.GONE);
		} else if (position == Position.CD
				|| position == Position.RD
				|| position == Position.LD) {    // Defender
			mCheckBoxes[5].setVisibility(View.GONE);
			mCheckBoxes[6].setVisibility(View.GONE);
			mCheckBoxes[11].setVisibility(View.GONE);
		} else if (position == Position.GK) {    // Goalkeeper
			mCheckBoxes[0].setVisibility(View.GONE);
			mCheckBoxes[1].setVisibility(View.GONE);
			mCheckBoxes[2].setVisibility(View.GONE);
			mCheckBoxes[3].setVisibility(View.GONE);
			mCheckBoxes[4].setVisibility(View.GONE);
			mCheckBoxes[5].setVisibility(View.GONE);
			mCheckBoxes[6].setVisibility(View.GONE);
			mCheckBoxes[7].setVisibility(View.GONE);
			mCheckBoxes[8].setVisibility(View.GONE);
			rootView.findViewById(R.id.tableRow2).setVisibility(View.GONE);
			mCheckBoxes[10].setVisibility(View.GONE);
			mCheckBoxes[11].setVisibility(View.GONE);
			mCheckBoxes[12].setVisibility(View.GONE);
			tableRow4.setVisibility(View.GONE);
		}
		// The config is checked only after the widgets are bound, but still before any of its
		// values are loaded.
		if (getArguments().getSerializable(DATA_KEY_PLAYER_CONFIG) == null) {
			throw new AssertionError("no playerConfig!");
		}
		RequestPlayerConfig playerConfig = (RequestPlayerConfig)getArguments().getSerializable(DATA_KEY_PLAYER_CONFIG);
		mCheckBoxes[0].setChecked(playerConfig.isCenter());
		mCheckBoxes[1].setChecked(playerConfig.isLeftFlang());
		mCheckBoxes[2].setChecked(playerConfig.isRightFlang());
		mCheckBoxes[3].setChecked(playerConfig.isShortPas());
		mCheckBoxes[4].setChecked(playerConfig.isLongPas());
		mCheckBoxes[5].setChecked(playerConfig.isLongKicks());
		mCheckBoxes[6].setChecked(playerConfig.isVolley());
		mCheckBoxes[7].setChecked(playerConfig.isGoBackSet());
		mCheckBoxes[8].setChecked(playerConfig.isGoForwardSet());
		// Marking applies only when the opponent is a Team with a player list. Example: a stored
		// mark number 7 checks box 9, shows button2 and, if an opponent player wears 7, puts that
		// player in button2's tag; with no match the tag stays empty and getCurrentConfig writes
		// 0.
		if (mParent.getOpponent() instanceof Team) {
			if (playerConfig.getMarkPlayerNumber() != 0) {
				mCheckBoxes[9].setChecked(true);
				button2.setVisibility(0);
				Team oppTeam = (Team) mParent.getOpponent();
				for (Player p: oppTeam.getPlayers()) {
					if (playerConfig.getMarkPlayerNumber() == p.getNumber()) {
						setPlayerOpeka(p);
						break;
					}
				}
			} else {
				mCheckBoxes[9].setChecked(false);
				button2.setVisibility(8);
			}
		} else {
			// Any other TeamTitle hides and clears the mark checkbox, so getCurrentConfig writes
			// mark number 0.
			mCheckBoxes[9].setVisibility(8);
			mCheckBoxes[9].setChecked(false);
			button2.setVisibility(8);
		}
		mCheckBoxes[10].setChecked(playerConfig.isHoldBall());
		mCheckBoxes[11].setChecked(playerConfig.isSearchFreeZones());
		mCheckBoxes[12].setChecked(playerConfig.isActivePressing());
		// Skipped for goalkeepers because aggressions is not loaded for them.
		if (position != Position.GK) {
			mSelectedAggression = playerConfig.getAggression();
			textView4.setText(aggressions[mSelectedAggression]);
		}
		// The style index comes straight from the config, so an out-of-range value throws when its
		// label is looked up.
		mSelectedStyle = playerConfig.getStyle();
		textView3.setText(styles[mSelectedStyle]);
		// Each row opens the activity's spinner dialog preselected at the current index, and the
		// listeners above store the pick; the activity must be a CydatraActivity.
		tableRow3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((CydatraActivity)getActivity()).showSpinnerDialog(styles, mSelectedStyle, spinner2Listener);
			}
		});
		tableRow4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((CydatraActivity)getActivity()).showSpinnerDialog(aggressions, mSelectedAggression, spinner3Listener);
			}
		});
		return rootView;
	}

	/**
	 * Hands a fresh snapshot of the widgets to the parent; reachable only when an activity is the
	 * host, since button1 is hidden otherwise.
	 */
	View.OnClickListener onButton1ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mParent.onSaveClick(getCurrentConfig());
		}
	};

	View.OnClickListener onButton2ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mParent.selectOpponentPlayer();
		}
	};

	/**
	 * Builds a new config on every call from the checkboxes and the two selected indexes, so
	 * hidden checkboxes still contribute their loaded values. The mark number comes from button2's
	 * tag only while box 9 is checked; otherwise it is 0.
	 */
	public RequestPlayerConfig getCurrentConfig() {
		RequestPlayerConfig data = new RequestPlayerConfig();
		data.setCenter(mCheckBoxes[0].isChecked());
		data.setLeftFlang(mCheckBoxes[1].isChecked());
		data.setRightFlang(mCheckBoxes[2].isChecked());
		data.setShortPas(mCheckBoxes[3].isChecked());
		data.setLongPas(mCheckBoxes[4].isChecked());
		data.setLongKicks(mCheckBoxes[5].isChecked());
		data.setVolley(mCheckBoxes[6].isChecked());
		data.setGoBackSet(mCheckBoxes[7].isChecked());
		data.setGoForwardSet(mCheckBoxes[8].isChecked());
		if (mCheckBoxes[9].isChecked()) {
			if (button2.getTag() != null) {
				data.setMarkPlayerNumber(((Player)button2.getTag()).getNumber());
			} else {
				data.setMarkPlayerNumber(0);
			}
		} else {
			data.setMarkPlayerNumber(0);
		}
		data.setHoldBall(mCheckBoxes[10].isChecked());
		data.setSearchFreeZones(mCheckBoxes[11].isChecked());
		data.setActivePressing(mCheckBoxes[12].isChecked());
		data.setAggression(mSelectedAggression);
		data.setStyle(mSelectedStyle);		
		return data;
	}

	/**
	 * Called while loading and by the host after the opponent-player picker returns; the tagged
	 * player is what getCurrentConfig reads, and the label shows the name uppercased in the
	 * default locale.
	 */
	public void setPlayerOpeka(Player player) {
		button2.setTag(player);
		button2.setText(player.getName().toUpperCase(Locale.getDefault()));
	}
}
