/*
 * Lets the user create or edit one substitution: choose an outgoing and an incoming player, a
 * minute and optional conditions, then return a Replace to the caller. Player arrays, the
 * composition and any Replace being edited come from the launching intent on first creation, or
 * from the saved state after recreation. The chosen players live as tags on the two selection
 * buttons; a null tag means nothing is chosen yet. Picking a player goes through
 * PlayerSelectActivity, and selectedButton remembers which button gets the result. Every edit
 * re-renders a plain-text summary through doSome.
 */
package ru.cydatra.android.composition;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.player.PlayerSelectActivity;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.ModelUtils;
import ru.cydatra.model.composition.Composition;
import ru.cydatra.model.composition.Replace;
import ru.cydatra.model.player.Player;

/**
 * Активность, в которой происходит создание/редактирование замены
 */
public class ReplaceActivity extends CydatraActivity implements View.OnClickListener{

	/**
	 * Keys for the launching intent extras and the saved state; DATA_KEY_REPLACE is also the key
	 * under which the finished Replace is returned.
	 */
	public static final String DATA_KEY_PLAYERS_FROM = "playersFrom";
	public static final String DATA_KEY_PLAYERS_TO = "playersTo";
	public static final String DATA_KEY_REPLACE = "replace";
	public static final String DATA_KEY_SEL_BUTTON = "selectedButton";
	/**
	 * Used only in the saved-state bundle, to keep the players currently held as button tags.
	 */
	public static final String DATA_KEY_BTN_FROM = "btnFrom";
	public static final String DATA_KEY_BTN_TO = "btnTo";
	public static final String DATA_KEY_COMPOSITION = "DATA_KEY_COMPOSITION";

	/**
	 * Candidates for the outgoing player, passed whole to the selector.
	 */
	private Player[] mPlayersFrom;
	/**
	 * Candidates for the incoming player; null entries are dropped before they reach the selector.
	 */
	private Player[] mPlayersTo;
	/**
	 * The Replace being edited, or null when a new one is created; it is only read to prefill the
	 * form.
	 */
	private Replace mReplace;
	/**
	 * Converts chosen players to indices for the result, and indices of an edited Replace back to
	 * players.
	 */
	private Composition mComposition;

	/**
	 * Each button's tag holds the chosen Player; the OK handler and doSome read it.
	 */
	private Button selectPlayerViewFrom;
	private Button selectPlayerViewTo;
	private TextView tv;
	private EditText etMinute;
	private EditText etMinBallDiff;
	private EditText etMaxBallDiff;
	private EditText etBallsHit;
	private EditText etBallsMissed;
	private EditText etFiza;
	private CheckBox isYellowCard;
	private Button btnOK;

	/**
	 * Номер нажатой кнопки выбора игрока, которой достанется результат выбора:
	 * 1 - уходящий игрок; 2 - выходящий на замену; -1 - не выбрано
	 */ 
	private int selectedButton = -1;
	
	@Override
	public void onCydatraActivityCreated(Bundle savedInstanceState) {
		// The layout must be set before any findViewById call below.
		setContentView(R.layout.activity_replace);

		selectPlayerViewFrom = (Button) findViewById(R.id.selectPlayerView1);
		selectPlayerViewTo = (Button) findViewById(R.id.selectPlayerView2);

		selectPlayerViewFrom.setOnClickListener(this);
		selectPlayerViewTo.setOnClickListener(this);
		
		//Достаем игроков из state или intent
		if(savedInstanceState != null){
			// Restoring after recreation; the button tags are restored here, before the prefill
			// from mReplace, so a choice the user already made is not overwritten by the edited
			// Replace.
			mPlayersFrom = ModelUtils.castSerializableToPlayerArray(savedInstanceState.getSerializable(DATA_KEY_PLAYERS_FROM));
			mPlayersTo = ModelUtils.castSerializableToPlayerArray(savedInstanceState.getSerializable(DATA_KEY_PLAYERS_TO));
			mReplace = (Replace)savedInstanceState.getSerializable(DATA_KEY_REPLACE);
			mComposition = (Composition)savedInstanceState.getSerializable(DATA_KEY_COMPOSITION);
			
			// Keeps the pending selector target if the activity was recreated while
			// PlayerSelectActivity was open.
			this.selectedButton = savedInstanceState.getInt(DATA_KEY_SEL_BUTTON, -1);
			Player from = (Player)savedInstanceState.getSerializable(DATA_KEY_BTN_FROM);
			Player to = (Player)savedInstanceState.getSerializable(DATA_KEY_BTN_TO);
			if(from != null){
				selectPlayerViewFrom.setTag(from);
				selectPlayerViewFrom.setText(from.getName().toUpperCase(Locale.getDefault()));									
			}
			if(to != null){
				selectPlayerViewTo.setTag(to);
				selectPlayerViewTo.setText(to.getName().toUpperCase(Locale.getDefault()));							
			}
		} else{
			// First creation: the tags stay null until the prefill below or a selection sets them.
			mPlayersFrom = ModelUtils.castSerializableToPlayerArray(getIntent().getSerializableExtra(DATA_KEY_PLAYERS_FROM));
			mPlayersTo = ModelUtils.castSerializableToPlayerArray(getIntent().getSerializableExtra(DATA_KEY_PLAYERS_TO));
			mReplace = (Replace)getIntent().getSerializableExtra(DATA_KEY_REPLACE);
			mComposition = (Composition)getIntent().getSerializableExtra(DATA_KEY_COMPOSITION);
		}
		
				
		// Взять нужные view по id
		tv = (TextView) findViewById(R.id.tv_synopsis);
		etMinute = (EditText) findViewById(R.id.editText1);
		etMinBallDiff = (EditText) findViewById(R.id.editText2);
		etMaxBallDiff = (EditText) findViewById(R.id.editText3);
		etBallsHit = (EditText) findViewById(R.id.editText4);
		etBallsMissed = (EditText) findViewById(R.id.editText5);
		etFiza = (EditText) findViewById(R.id.editText6);
		isYellowCard = (CheckBox) findViewById(R.id.checkBox1);

		// Every change of the checkbox and of the text fields refreshes the summary.
		isYellowCard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				doSome();
			}
		});

		// One watcher is shared by all fields; only afterTextChanged does work.
		TextWatcher watcher = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				doSome();
			}
		};

		// Установить обработчики
		etMinute.addTextChangedListener(watcher);
		// Each setFilters call replaces all filters of the field; the minute accepts 1 to 120.
		etMinute.setFilters(new InputFilter[] { new InputFilterMinMax(1, 120) });

		etMinBallDiff.addTextChangedListener(watcher);
		etMinBallDiff.setFilters(new InputFilter[] { new InputFilterMinMax(-20,
				20) });

		etMaxBallDiff.addTextChangedListener(watcher);
		etMaxBallDiff.setFilters(new InputFilter[] { new InputFilterMinMax(-20,
				20) });

		etBallsHit.addTextChangedListener(watcher);
		etBallsHit.setFilters(new InputFilter[] { new InputFilterMinMax(0, 30) });

		etBallsMissed.addTextChangedListener(watcher);
		etBallsMissed.setFilters(new InputFilter[] { new InputFilterMinMax(0,
				30) });

		etFiza.addTextChangedListener(watcher);
		etFiza.setFilters(new InputFilter[] { new InputFilterMinMax(0, 100) });

		// Button text changes when a player is picked, so the summary refreshes from here too.
		selectPlayerViewFrom.addTextChangedListener(watcher);
		selectPlayerViewTo.addTextChangedListener(watcher);

		btnOK = (Button) findViewById(R.id.button1);
		btnOK.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A lone "-" passes every InputFilterMinMax, so it is rejected here as well as an
				// empty minute.
				if (etMinute.getText().toString().trim().equals("")
						|| etMinute.getText().toString().trim().equals("-")) {
					showSimpleMessageDialog(R.string.replace,
							R.string.replace_err_minute, null);
				} else if (selectPlayerViewFrom.getTag() == null) {
					showSimpleMessageDialog(R.string.replace,
							R.string.replace_err_player_from, null);
				} else if (selectPlayerViewTo.getTag() == null) {
					showSimpleMessageDialog(R.string.replace,
							R.string.replace_err_player_to, null);
				} else {
					// Defaults for optional fields left empty or holding only "-"; the minute
					// default is not reached, because an empty minute was rejected above.
					int minute = 45;
					int minBallDif = -20;
					int maxBallDif = 20;
					int goalsHit = 0;
					int goalsMissed = 0;
					int minFiza = 100;

					String minuteString = etMinute.getText().toString().trim();
					String minBallDifString = etMinBallDiff.getText().toString()
							.trim();
					String maxBallDifString = etMaxBallDiff.getText()
							.toString().trim();
					String goalsHitString = etBallsHit.getText().toString()
							.trim();
					String goalsMissedString = etBallsMissed.getText()
							.toString().trim();
					String minFizaString = etFiza.getText().toString().trim();

					if (!TextUtils.isEmpty(minuteString)) {
						// Text reaching here was accepted by the field's range filter when typed.
						minute = Integer.valueOf(minuteString);
					}
					if (!TextUtils.isEmpty(minBallDifString) && !minBallDifString.equals("-")) {
						minBallDif = Integer.valueOf(minBallDifString);
					}
					if (!TextUtils.isEmpty(maxBallDifString) && !maxBallDifString.equals("-")) {
						maxBallDif = Integer.valueOf(maxBallDifString);
					}
					// For example, a minimum of 3 and a maximum of -1 show the error and leave the
					// activity open without a result.
					if (minBallDif > maxBallDif) {
						showSimpleMessageDialog(
								R.string.error,
								R.string.dialog_min_ball_diff_must_be_less_than_max,
								null);
						return;
					}

					if (!TextUtils.isEmpty(goalsHitString) && !goalsHitString.equals("-")) {
						goalsHit = Integer.valueOf(goalsHitString);
					}
					if (!TextUtils.isEmpty(goalsMissedString) && !goalsMissedString.equals("-")) {
						goalsMissed = Integer.valueOf(goalsMissedString);
					}
					if (!TextUtils.isEmpty(minFizaString) && !minFizaString.equals("-")) {
						minFiza = Integer.valueOf(minFizaString);
					}

					// The outgoing player is stored by its index among the composition's players,
					// the incoming one by its index among its replacements; mComposition must be
					// non-null here.
					Replace replace = new Replace(minute, minBallDif,
							maxBallDif, goalsHit, goalsMissed, isYellowCard
									.isChecked(), minFiza, mComposition.indexOfPlayer((Player)selectPlayerViewFrom.getTag()),
									mComposition.indexOfReplace((Player)selectPlayerViewTo.getTag()));

					Intent intent = new Intent();
					intent.putExtra(DATA_KEY_REPLACE, replace);
					setResult(RESULT_OK, intent);
					finish();
				}
			}
		});
		
        HeaderView hv = (HeaderView) findViewById(R.id.headerView);
        hv.setText(getString(R.string.add_replace));
    
		// Prefill for editing; each setText fires the watcher and refreshes the summary. Only the
		// tags are set here, not the button captions.
		if(mReplace != null){
			etMinute.setText(String.valueOf(mReplace.getMinute()));
			etMinBallDiff.setText(String.valueOf(mReplace.getMinBallDif()));
			etMaxBallDiff.setText(String.valueOf(mReplace.getMaxBallDif()));
			etBallsHit.setText(String.valueOf(mReplace.getGoalsHit()));
			etBallsMissed.setText(String.valueOf(mReplace.getGoalsMissed()));
			etFiza.setText(String.valueOf(mReplace.getMinFiza()));	        
			isYellowCard.setChecked(mReplace.isYellowCard());
			if (selectPlayerViewFrom.getTag() == null)
				selectPlayerViewFrom.setTag(mComposition.getPlayer(mReplace.getpFromIndex()));
			if (selectPlayerViewTo.getTag() == null)
				selectPlayerViewTo.setTag(mComposition.getPlayerReplace(mReplace.getpToIndex()));			
		}

		// Renders the summary once even when nothing was prefilled.
		doSome();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		// The arrays and composition are saved so that recreation does not depend on the intent.
		outState.putSerializable(DATA_KEY_PLAYERS_FROM, mPlayersFrom);
		outState.putSerializable(DATA_KEY_PLAYERS_TO, mPlayersTo);
		outState.putSerializable(DATA_KEY_REPLACE, mReplace);
		outState.putSerializable(DATA_KEY_COMPOSITION, mComposition);
		outState.putInt(DATA_KEY_SEL_BUTTON, this.selectedButton);
		
		// Tags are saved only when set, matching the null checks on restore.
		if(selectPlayerViewFrom.getTag() != null)
			outState.putSerializable(DATA_KEY_BTN_FROM, (Player)selectPlayerViewFrom.getTag());
		if(selectPlayerViewTo.getTag() != null)
			outState.putSerializable(DATA_KEY_BTN_TO, (Player)selectPlayerViewTo.getTag());
	}

	/**
	 * Accepts an edit only if the whole resulting text is a lone "-" or an integer within the
	 * range.
	 */
	public class InputFilterMinMax implements InputFilter {

		private int min, max;

		public InputFilterMinMax(int min, int max) {
			this.min = min;
			this.max = max;
		}

		@Override
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {
			try {
				// Builds the text as it would be after the edit, e.g. dest "1" with "5" inserted
				// at 1 gives "15": kept for 0 to 30, while "35" is dropped.
				String newVal = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
						+ dest.subSequence(dend, dest.length());
				// Allowed for every range so that negative numbers can be typed digit by digit.
				if (newVal.equals("-")) {
					return null;
				} else {
					// Checks the text as it would be after the edit; any parse failure rejects
					// the edit.
					int input = Integer.parseInt(newVal);
					if (isInRange(min, max, input))
						return null;
				}
			} catch (NumberFormatException nfe) {
			}
			// Returning "" replaces the inserted text with nothing. A pure deletion already has an
			// empty source, so deletions go through even when the remaining text is empty or out
			// of range, e.g. "0" left in the minute field after deleting the "1" of "10".
			return "";
		}

		private boolean isInRange(int min, int max, int value) {
			// Bounds may be given in either order: (20, -20) accepts the same values as (-20, 20).
			return max > min ? value >= min && value <= max : value >= max
					&& value <= min;
		}

	}

	/**
	 * Builds the Russian summary from the raw field text and the button tags. The minute is
	 * inserted as typed, even when empty. The ball-difference bounds are combined into one clause,
	 * then goals, fitness and the yellow card are added only when set.
	 */
	public void doSome() {

		// Placeholder shown for a player that is not chosen yet.
		String name1 = "<Не выбрано>";
		String name2 = "<Не выбрано>";
		if (selectPlayerViewFrom.getTag() != null) {
			name1 = ((Player) selectPlayerViewFrom.getTag()).getName();
		}
		if (selectPlayerViewTo.getTag() != null) {
			name2 = ((Player) selectPlayerViewTo.getTag()).getName();
		}

		StringBuilder text = new StringBuilder("На "
				+ etMinute.getText().toString()
				+ " минуте заменить игрока "
				+ name1
				+ " на "
				+ name2);

		// For example, a minimum of "-2" and a maximum of "3" give one clause "... >= -2 и <= 3";
		// a maximum alone gets its own clause.
		if (!etMinBallDiff.getText().toString().trim().equals("")) {
			text.append(" при условии, что разница между забитыми и пропущенными мячами >= "
					+ etMinBallDiff.getText().toString().trim());
			if (!etMaxBallDiff.getText().toString().trim().equals("")) {
				text.append(" и <= "
						+ etMaxBallDiff.getText().toString().trim());
			}
		} else if (!etMaxBallDiff.getText().toString().trim().equals("")) {
			text.append(" при условии, что разница между забитыми и пропущенными мячами <= "
					+ etMaxBallDiff.getText().toString().trim());
		}

		// The nested branches below run only when at least one of these four conditions is set.
		if (!etBallsHit.getText().toString().trim().equals("")
				|| !etBallsMissed.getText().toString().trim().equals("")
				|| !etFiza.getText().toString().trim().equals("")
				|| isYellowCard.isChecked()) {
			if (!etBallsHit.getText().toString().trim().equals("")) {
				text.append(" а также число забитых мячей >= "
						+ etBallsHit.getText());
				if (!etBallsMissed.getText().toString().trim().equals("")) {
					text.append(", а число пропущенных мячей >= "
							+ etBallsMissed.getText());
				}
			} else if (!etBallsMissed.getText().toString().trim().equals("")) {
				text.append(" а также число пропущенных мячей >= "
						+ etBallsMissed.getText());
			}
			if (!etFiza.getText().toString().trim().equals("")) {
				text.append(". Физа уходящего игрока должна быть <= "
						+ etFiza.getText());
				if (isYellowCard.isChecked()) {
					text.append(" и у уходящего игрока должна быть желтая карточка");
				}
			} else if (isYellowCard.isChecked()) {
				text.append(". У уходящего игрока должна быть желтая карточка");
			}
		}

		// The closing period is appended whatever clauses were added.
		text.append(".");

		tv.setText(text.toString());
	}

	@Override
	public void onClick(View v) {
		// Handles both selection buttons; any view other than the "from" button is treated as the
		// "to" button.
		Intent intent = new Intent(this, PlayerSelectActivity.class);
		if(v == selectPlayerViewFrom){
			// The array is wrapped in an ArrayList so that it can be passed as a serializable
			// extra under "players".
			intent.putExtra("players",new ArrayList<Player>(Arrays.asList(mPlayersFrom)));
			selectedButton = 1;
		}
		else{
			// Null entries in mPlayersTo are skipped, so the selector only receives real players.
			ArrayList<Player> list = new ArrayList<Player>(mPlayersTo.length);
			for(Player p:mPlayersTo)
				if(p != null)
					list.add(p);
			intent.putExtra("players",list);
			selectedButton = 2;
		}
		// Request code 1 is matched in onActivityResult.
		startActivityForResult(intent, 1);
	}
	
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (requestCode == 1) {
    		
			// On cancel or missing data, the pending target is cleared and no tag changes.
			if(data == null || resultCode != RESULT_OK){
				 selectedButton = -1;
				 return;
			}
			
    		Player p = (Player)data.getSerializableExtra("player");
    		Button b = null;
    		// The stored selectedButton decides which button receives the player; with -1 the
    		// result is ignored.
    		if(selectedButton == 1){
    			b = selectPlayerViewFrom;
    		} else if(selectedButton == 2){
    			b = selectPlayerViewTo;
    		}
    		else{
    			return;
    		}
    		// setText also fires the text watcher; doSome is still called explicitly afterwards.
    		b.setTag(p);
    		b.setText(p.getName().toUpperCase(Locale.getDefault()));
    		doSome();
    	}
		else{
			// Results for other request codes go to the base activity.
			super.onActivityResult(requestCode, resultCode, data);
		}
    }    
}
