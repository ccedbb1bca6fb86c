/*
 * Shows one team structure: its picture, description, damage and level, with spectators in place
 * of level for the stadium. For the user's own team it also shows buttons that lead to the
 * management or works screens. The structure and team title come from the launching intent, or
 * from the saved state after recreation, and onSaveInstanceState writes them back under the same
 * keys. Each button starts an AsyncTask that loads data through the session behind a progress
 * dialog. On success it opens ShopActivity, SchoolActivity or StructureWorksActivity with the
 * loaded data; on failure it shows the error.
 */
package ru.cydatra.android.structure;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.ObjectResourceMapper;
import ru.cydatra.android.R;
import ru.cydatra.android.structure.school.SchoolActivity;
import ru.cydatra.android.structure.shop.ShopActivity;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.android.views.ProgressView;
import ru.cydatra.model.structure.Structure;
import ru.cydatra.model.structure.StructureTypes;
import ru.cydatra.model.structure.school.YouthPlayer;
import ru.cydatra.model.structure.school.YouthPlayerSelection;
import ru.cydatra.model.structure.shop.Shop;
import ru.cydatra.model.structure.shop.ShopException;
import ru.cydatra.model.team.TeamTitle;

public class StructureInfoActivity extends CydatraActivity {
	/**
	 * These keys serve both as intent extras from the launching screen and as bundle keys in
	 * onSaveInstanceState, so both read paths below use the same names.
	 */
	public static final String EXTRA_STRUCTURE = StructureInfoActivity.class.getCanonicalName() + ".EXTRA_STRUCTURE";
	public static final String EXTRA_TEAM_TITLE = StructureInfoActivity.class.getCanonicalName() + ".EXTRA_TEAM_TITLE";
	
	private Structure mStructure;
	private TeamTitle mTeamTitle;
	
	private HeaderView mHeaderView;
	private ImageView  mImageView1;
	private TextView   mTextViewDescription;
	private Button     mButtonManagement;
	private Button     mButtonWorks;
	private ProgressView mProgressView1;
	private ProgressView mProgressView2;
	
	@Override
	protected void onCydatraActivityCreated(Bundle savedInstanceState) {
		// A saved state takes precedence over the intent, so a recreated activity keeps the values
		// it saved rather than the original extras.
		if (savedInstanceState != null) {
			mStructure = (Structure)savedInstanceState.getSerializable(EXTRA_STRUCTURE);
			mTeamTitle = (TeamTitle)savedInstanceState.getSerializable(EXTRA_TEAM_TITLE);
		} else {
			mStructure = (Structure) getIntent().getSerializableExtra(EXTRA_STRUCTURE);
			mTeamTitle = (TeamTitle) getIntent().getSerializableExtra(EXTRA_TEAM_TITLE);
		}
		
		setContentView(R.layout.moon_strcuture_info);
		
		mHeaderView = (HeaderView)findViewById(R.id.headerView);
		mImageView1 = (ImageView)findViewById(R.id.imageView1);
		mButtonWorks = (Button)findViewById(R.id.button1);
		mButtonManagement = (Button)findViewById(R.id.button2);
		mTextViewDescription = (TextView)findViewById(R.id.textView1);
		mProgressView1 = (ProgressView)findViewById(R.id.progressView1);
		mProgressView2 = (ProgressView)findViewById(R.id.progressView2);
		
		// The header joins the localized structure type name and the team name, e.g. the stadium
		// string followed by a space and the team's name.
		mHeaderView.setText(getString(ObjectResourceMapper.getString(mStructure.getType())) + " " + mTeamTitle.getName());
		mTextViewDescription.setText(getDescriptionResourceId(mStructure));
		
		Picasso.with(this).load(ObjectResourceMapper.getDrawable(mStructure.getType())).into(mImageView1);
		
		// Damage is shown as a raw value out of 100 with the percent sign turned off.
		mProgressView1.setMax(100.0);
		mProgressView1.setShowProcent(false);
		mProgressView1.setCustomText(getString(R.string.damage));
		mProgressView1.setProgress(mStructure.getDamage());
		
		// Ordinary structures have levels up to 5, while the stadium's level counts spectators up
		// to 99000; these are the same caps the works button and StructureWorksActivity test for.
		if (mStructure.getType() != StructureTypes.STADIUM) {
			mProgressView2.setMax(5.0);
			mProgressView2.setCustomText(getString(R.string.level));
		} else {
			mProgressView2.setMax(99000.0);
			mProgressView2.setCustomText(getString(R.string.spectators));
		}
		
		mProgressView2.setProgress(mStructure.getLevel());
		mProgressView2.setShowProcent(false);
		
		// Management and works buttons appear only when the shown team is the user's own team;
		// with no current team, or another team's structure, both are hidden.
		if ((getTeam() != null) && (mTeamTitle.getId() == getTeam().getId())) {
			// A shop gets a management button only once built (level above 0); a level 0 shop
			// falls through to the final branch and the button is hidden.
			if ((mStructure.getType() == StructureTypes.SHOP) && (mStructure.getLevel() > 0)) {
				mButtonManagement.setText(R.string.shop_management);
				mButtonManagement.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View view) {
						addTask(new LoadShopAsyncTask().execute());
					}
				});
			} else if (mStructure.getType() == StructureTypes.SCHOOL) {
				mButtonManagement.setText(R.string.school_management);
				mButtonManagement.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View view) {
						addTask(new LoadSchoolInfoAsyncTask().execute());
					}
				});
			} else {
				mButtonManagement.setVisibility(View.GONE);
			}
			
			mButtonWorks.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					// Below the cap, the upgrade time and cost are fetched first so the works
					// screen can show them, e.g. a level 3 club center or a 50000-seat stadium.
					if ((mStructure.getType() != StructureTypes.STADIUM && mStructure.getLevel() < 5) || 
							(mStructure.getType() == StructureTypes.STADIUM && mStructure.getLevel() < 99000)) {
						addTask(new LoadUpgradeTimeAndCostAsyncTask().execute());
					} else {
						// At the cap no cost is fetched, so StructureWorksActivity receives no
						// EXTRA_TIME_COST and opens on its repair tab.
						Intent intent = new Intent(StructureInfoActivity.this, StructureWorksActivity.class);
						intent.putExtra(StructureWorksActivity.EXTRA_STRUCTURE, mStructure);
						startActivity(intent);
					}
				}
			});
		} else {
			mButtonManagement.setVisibility(View.GONE);
			mButtonWorks.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Maps each structure type to its description string; a type not listed here leaves the result
	 * at 0.
	 */
	private static int getDescriptionResourceId(Structure struct) {
		int result = 0;
		
		switch (struct.getType()) {
		case CLUB_CENTER:
			result = R.string.club_center_description;
			break;
		case MEDICAL_CENTER:
			result = R.string.medical_center_description;
			break;
		case SCHOOL:
			result = R.string.junior_school_description;
			break;
		case SHOP:
			result = R.string.shop_description;
			break;
		case SPORTS_BASE:
			result = R.string.sports_base_description;
			break;
		case STADIUM:
			result = R.string.stadium_description;
			break;
		case TRAIN_FIELDS:
			result = R.string.train_fields_description;
			break;
		}
		
		return result;
	}
	
	/**
	 * Loads the shop off the UI thread and passes it to ShopActivity; the shop field carries the
	 * result from doInBackground to onPostExecute.
	 */
	private class LoadShopAsyncTask extends AsyncTask<Void, Void, Exception> {
		private Shop shop;
		
		@Override
		protected void onPreExecute() {
			showProgressDialog();
		}
		
		@Override
		protected Exception doInBackground(Void... params) {
			Exception resultCode = null;
			try {
				shop = Shop.load(getSessionData());
			} catch (IOException | ShopException e) {
				resultCode = e;
			}
			return resultCode;
		}
		
		@Override
		protected void onPostExecute(Exception resultCode) {
			// The dialog is dismissed first on both outcomes so it never stays over the next
			// screen or the error dialog.
			dismissProgressDialog();
			if (resultCode == null) {
				Intent intent = new Intent(StructureInfoActivity.this, ShopActivity.class);
				intent.putExtra(ShopActivity.EXTRA_SHOP, shop);
				startActivity(intent);
			} else {
				showExceptionDialog(resultCode, null);
			}
		}
	}
	
	/**
	 * Loads the youth player lists and the selection lists, both keyed by an integer, before
	 * opening the school screen.
	 */
	private class LoadSchoolInfoAsyncTask extends AsyncTask<Void, Void, Exception> {
		private HashMap<Integer, ArrayList<YouthPlayer>> mYouthPlayerList;
		private HashMap<Integer, ArrayList<YouthPlayerSelection>> mYouthPlayerSelectionList;
		
		@Override
		protected void onPreExecute() {
			showProgressDialog();
		}
		
		@SuppressWarnings("unchecked")
		@Override
		protected Exception doInBackground(Void... params) {
			Exception resultCode = null;
			try {
				mYouthPlayerList = YouthPlayer.loadYouthPlayersList(getSessionData());
				mYouthPlayerSelectionList = YouthPlayerSelection.loadYouthPlayersSelection(getSessionData());
			} catch (IOException e) {
				resultCode = e;
			}
			return resultCode;
		}
		
		@Override
		protected void onPostExecute(Exception resultCode) {
			dismissProgressDialog();
			if (resultCode == null) {
				// The school screen opens when at least one of the two maps is non-empty; when
				// both are null or empty, a message about having no junior players is shown.
				if (((mYouthPlayerList != null) && (mYouthPlayerList.size() > 0)) || ((mYouthPlayerSelectionList != null) && (mYouthPlayerSelectionList.size() > 0))) {
					Intent intent = new Intent(StructureInfoActivity.this, SchoolActivity.class);
					// SchoolActivity reads these two maps under these literal keys.
					intent.putExtra("DATA_KEY_YOUTH_PLAYERS", mYouthPlayerList);
					intent.putExtra("DATA_KEY_YOUTH_PLAYER_SELECTION", mYouthPlayerSelectionList);
					startActivity(intent);
				} else {
					showSimpleMessageDialog(R.string.junior_school, R.string.no_junior_players, null);
				}
			} else {
				showExceptionDialog(resultCode, null);
			}
		}
	}
	
	private class LoadUpgradeTimeAndCostAsyncTask extends AsyncTask<Void, Void, Exception> {
		private int[] mUpgradeTimeCost;
		
		@Override
		protected void onPreExecute() {
			showProgressDialog();
		}
		
		@Override
		protected  Exception doInBackground(Void... params) {
			Exception resultCode = null;
			try {
				// The returned array holds time and cost; StructureWorksActivity shows element 1
				// and element 0 in separate fields. Any exception, not only I/O errors, is caught
				// and reported.
				mUpgradeTimeCost = mStructure.loadUpgradeTimeAndCost(getSessionData());
			} catch (Exception e) {
				resultCode = e;
			}
			return resultCode;
		}
		
		@Override
		protected void onPostExecute(Exception resultCode) {
			dismissProgressDialog();
			if (resultCode == null) {
				Intent intent = new Intent(StructureInfoActivity.this, StructureWorksActivity.class);
				intent.putExtra(StructureWorksActivity.EXTRA_STRUCTURE, mStructure);
				intent.putExtra(StructureWorksActivity.EXTRA_TIME_COST, mUpgradeTimeCost);
				startActivity(intent);
			} else {
				showExceptionDialog(resultCode, null);
			}
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable(EXTRA_STRUCTURE, mStructure);
		outState.putSerializable(EXTRA_TEAM_TITLE, mTeamTitle);
	}
}
