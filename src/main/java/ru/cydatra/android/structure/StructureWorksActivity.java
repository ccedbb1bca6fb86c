/*
 * Lets the user repair or upgrade one structure. The structure and an optional upgrade time and
 * cost array arrive through the intent or the saved state. Two tab titles switch between a repair
 * table and an upgrade table; a seek bar picks how many damage points to repair; one action button
 * runs the repair or upgrade task, depending on which table is visible. Tabs that cannot apply are
 * hidden: an undamaged structure gets only upgrade, a structure at the level cap gets only repair,
 * and one that is both shows a gray logo instead.
 */
package ru.cydatra.android.structure;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;

import java.io.IOException;

import ru.cydatra.android.AndroidUtils;
import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.ObjectResourceMapper;
import ru.cydatra.android.R;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.structure.Structure;
import ru.cydatra.model.structure.StructureTypes;

public class StructureWorksActivity extends CydatraActivity {
	public static final String EXTRA_STRUCTURE = StructureWorksActivity.class.getCanonicalName() + ".EXTRA_STRUCTURE";
	/**
	 * Holds the upgrade time and cost array; the launching screen leaves it out when the structure
	 * is already at its level cap.
	 */
	public static final String EXTRA_TIME_COST = StructureWorksActivity.class.getCanonicalName() + ".EXTRA_TIME_COST";
	
	private Structure mStructure;
	private int[] mUpgradeTimeCost;

	private HeaderView mHeaderView;
	private TextView   mTextView1;
	private TextView   mTextView2;
	private TextView   mTextView3;
	private TextView   mTextView4;
	private TextView   mTextView5;
	private TextView   mTextView6;
	private SeekBar    mSeekBar1;
	private TableLayout mTableLayout1;
	private TableLayout mTableLayout2;
	private Button      mButton1;
	
	@Override
	protected void onCydatraActivityCreated(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			mStructure = (Structure)savedInstanceState.getSerializable(EXTRA_STRUCTURE);
			mUpgradeTimeCost = savedInstanceState.getIntArray(EXTRA_TIME_COST);
		} else {
			mStructure = (Structure) getIntent().getSerializableExtra(EXTRA_STRUCTURE);
			mUpgradeTimeCost = getIntent().getIntArrayExtra(EXTRA_TIME_COST);
		}
		
		setContentView(R.layout.moon_structure_works);
		
		mTextView1 = (TextView)findViewById(R.id.textView1);
		mTextView2 = (TextView)findViewById(R.id.textView2);
		mTextView3 = (TextView)findViewById(R.id.textView3);
		mTextView4 = (TextView)findViewById(R.id.textView4);
		mTextView5 = (TextView)findViewById(R.id.textView5);
		mTextView6 = (TextView)findViewById(R.id.textView6);
		mSeekBar1  = (SeekBar)findViewById(R.id.seekBar1);
		mTableLayout1 = (TableLayout)findViewById(R.id.tableLayout1);
		mTableLayout2 = (TableLayout)findViewById(R.id.tableLayout2);
		mHeaderView = (HeaderView)findViewById(R.id.headerView);
		mButton1 = (Button)findViewById(R.id.button1);
		
		mHeaderView.setText(getString(R.string.works) + ": " + getString(ObjectResourceMapper.getString(mStructure.getType())));
		// The cast truncates damage before scaling, so a damage of 37.6 gives a maximum of 3699;
		// each 100 steps of the bar are one repair point, giving 1 to 37 through updateProgress.
		mSeekBar1.setMax(((int) mStructure.getDamage() * 100) - 1);
		mSeekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				updateProgress(progress);
			}
		});
		
		mTextView1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showRepairTab();
			}
		});
		
		mTextView2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showUpgradeTab();
			}
		});
		
		mButton1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mTableLayout1.getVisibility() == View.VISIBLE) {
					// Which table is visible decides the action; the repair amount uses the same
					// formula as updateProgress, so the request matches the number on screen.
					addTask(new RepairAsyncTask().execute((int)(mSeekBar1.getProgress() / 100f + 1)));
				} else if (mTableLayout2.getVisibility() == View.VISIBLE) {
					addTask(new UpgradeAsyncTask().execute());
				}
			}
		});
		
		// Less than one damage point and already at the cap (5, or 99000 for the stadium) leaves
		// nothing to do, so the controls are removed and a centred gray logo replaces the frame's
		// content.
		if (mStructure.getDamage() < 1.0f && 
				(((mStructure.getLevel() == 5) && (mStructure.getType() != StructureTypes.STADIUM)) ||
				((mStructure.getLevel() == 99000) && (mStructure.getType() == StructureTypes.STADIUM)))) {
			findViewById(R.id.linearLayout1).setVisibility(View.GONE);
			mButton1.setVisibility(View.GONE);
			
			FrameLayout frameLayout1 = (FrameLayout)this.findViewById(R.id.frameLayout1);
			ImageView imageView = new ImageView(this);
			imageView.setImageResource(R.drawable.logo_gray);
			imageView.setScaleType(ImageView.ScaleType.CENTER);
			
			frameLayout1.removeAllViews();
			frameLayout1.addView(imageView);
			
		} else if (mStructure.getDamage() < 1.0f) {
			// Undamaged only: the upgrade title is made non-clickable and takes a weight of 2 to
			// fill the row left by the hidden repair title.
			showUpgradeTab();
			
			mTextView2.setBackgroundResource(R.drawable.btn_moon_light_title);
			mTextView2.setClickable(false);
			((LinearLayout.LayoutParams)mTextView2.getLayoutParams()).weight = 2f;
			mTextView1.setVisibility(View.GONE);
		} else if ((mStructure.getLevel() == 5) && (mStructure.getType() != StructureTypes.STADIUM) ||
				(mStructure.getLevel() == 99000) && (mStructure.getType() == StructureTypes.STADIUM)) {
			// At the cap but damaged: the same treatment is applied to the repair title.
			showRepairTab();
			
			mTextView1.setBackgroundResource(R.drawable.btn_moon_light_title);
			mTextView1.setClickable(false);
			((LinearLayout.LayoutParams)mTextView1.getLayoutParams()).weight = 2f;
			mTextView2.setVisibility(View.GONE);
		}
		
		// Without the cost array the repair tab is forced on, even if the branch above chose the
		// upgrade tab.
		if (mUpgradeTimeCost != null) {
			mTextView5.setText(AndroidUtils.getDecimalFormat().format(mUpgradeTimeCost[1]));
			mTextView6.setText(AndroidUtils.getDecimalFormat().format(mUpgradeTimeCost[0]));
		} else {
			showRepairTab();
		}
		
		// Fills the repair labels for the bar's starting position, i.e. 1 point.
		updateProgress(0);
	}
	
	/**
	 * Each tab shows one table and leaves its own title without background while the other title
	 * keeps the highlight drawable; the button text matches the tab.
	 */
	private void showRepairTab() {
		mTableLayout1.setVisibility(View.VISIBLE);
		mTableLayout2.setVisibility(View.GONE);
		mTextView1.setBackgroundResource(0);
		mTextView2.setBackgroundResource(R.drawable.btn_moon_light_title);
		mButton1.setText(R.string.repair_uppercase);
	}
	
	private void showUpgradeTab() {
		mTableLayout1.setVisibility(View.GONE);
		mTableLayout2.setVisibility(View.VISIBLE);
		mTextView1.setBackgroundResource(R.drawable.btn_moon_light_title);
		mTextView2.setBackgroundResource(0);
		mButton1.setText(R.string.upgrade_uppercase);
	}
	
	private void updateProgress(int progress) {
		// Maps bar progress to repair points: 250 gives 2.5 + 1, which truncates to 3, and the
		// cost shown is 3 times the per-point repair cost.
		int procents = (int)((progress / 100f) + 1);
		
		mTextView3.setText(procents + " / " + mStructure.getDamage());
		mTextView4.setText(AndroidUtils.getDecimalFormat().format(mStructure.getPercentRepairCost() * procents));
	}
	
	/**
	 * Sends the chosen repair amount and shows the returned message text, or the exception if the
	 * call fails with an I/O error.
	 */
	private class RepairAsyncTask extends AsyncTask<Integer, Void, Exception> {
		private String result;
		
		@Override
		protected void onPreExecute() {
			showProgressDialog();
		}
		
		@Override
		protected  Exception doInBackground(Integer... params) {
			Exception resultCode = null;
			try {
				result = mStructure.repair(getSessionData(), params[0]);
			} catch (IOException e) {
				resultCode = e;
			}
			return resultCode;
		}
		
		@Override
		protected void onPostExecute(Exception resultCode) {
			dismissProgressDialog();
			if (resultCode == null) {
				showSimpleMessageDialog(getString(R.string.repair), result, null);
			} else {
				showExceptionDialog(resultCode, null);
			}
		}
	}
	
	/**
	 * Same flow as RepairAsyncTask, but it calls upgrade with no amount and shows the returned
	 * message under the repair title string.
	 */
	private class UpgradeAsyncTask extends AsyncTask<Void, Void, Exception> {
		private String result;
		
		@Override
		protected void onPreExecute() {
			showProgressDialog();
		}
		
		@Override
		protected  Exception doInBackground(Void... params) {
			Exception resultCode = null;
			try {
				result = mStructure.upgrade(getSessionData());
			} catch (IOException e) {
				resultCode = e;
			}
			return resultCode;
		}
		
		@Override
		protected void onPostExecute(Exception resultCode) {
			dismissProgressDialog();
			if (resultCode == null) {
				showSimpleMessageDialog(getString(R.string.repair), result, null);
			} else {
				showExceptionDialog(resultCode, null);
			}
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saves both values so recreation restores the same tabs and cost figures.
		super.onSaveInstanceState(outState);
		outState.putSerializable(EXTRA_STRUCTURE, mStructure);
		outState.putIntArray(EXTRA_TIME_COST, mUpgradeTimeCost);
	}
}
