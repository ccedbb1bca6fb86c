/*
 * A centred, button-styled label for one team that shows the name in upper case under the default
 * locale and acts on click according to the stored TeamTitle's runtime type. A full Team is passed
 * in an intent to TeamActivity, any other title starts a background load by id, and null, TeamNull
 * and TeamTitleCountry clicks do nothing.
 */
package ru.cydatra.android.team;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.TaskTemplates;
import ru.cydatra.model.team.Team;
import ru.cydatra.model.team.TeamNull;
import ru.cydatra.model.team.TeamTitle;
import ru.cydatra.model.team.TeamTitleCountry;

public class TeamView extends TextView implements View.OnClickListener{

	private TeamTitle team = null;

	public TeamView(Context context) {
		super(context);
		init();
	}

	public TeamView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		init();
	}

	public TeamView(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);
		init();
	}

	/**
	 * Every constructor calls this, so the view is its own click listener and looks the same
	 * whether built in code or inflated.
	 */
	private void init() {
		setOnClickListener(this);
		setTextColor(getResources().getColor(R.color.moon_button_text));
		setBackgroundResource(R.drawable.btn_moon);
	
		setGravity(Gravity.CENTER);
		int paddingw = getResources().getDimensionPixelSize(
				R.dimen.activity_margin_large);
		int paddingh = getResources().getDimensionPixelSize(
				R.dimen.activity_margin);
		setPadding(paddingw, paddingh, paddingw, paddingh);
	}

	public TeamTitle getTeam() {
		return team;
	}

	public void setTeam(TeamTitle team) {
		this.team = team;
		if (team != null) {
			setText(team.getName().toUpperCase(Locale.getDefault()));
		}
	}

	public void setTeam(String team_name, int team_id) {
		
		// The stored team is replaced even when the name is empty; in that case the shown text is
		// left unchanged.
		team = new TeamTitle(team_id, team_name);
			
		if (!TextUtils.isEmpty(team_name)) {
			team.setmName(team_name);
			setText(team.getName().toUpperCase(Locale.getDefault()));

		}
	}
	
	/**
	 * Changes only the shown text; the stored team, and so the click behaviour, stays as it was.
	 */
	public void setTeam(String team_name) {
		if (team_name != null) {
			setText(team_name.toUpperCase(Locale.getDefault()));
		}
	}

	@Override
	public void onClick(View v) {
		if (team == null || team instanceof TeamNull || team instanceof TeamTitleCountry) {
			
		} else if (team instanceof Team) {
			Intent intent = new Intent(getContext(), TeamActivity.class);
			// The whole object travels in the intent under the key "team".
			intent.putExtra("team", team);
			getContext().startActivity(intent);
	    } else {
	    	 // Titles of other types carry only an id, so the team is fetched by that id in a task
	    	 // registered with the activity; the context must be a CydatraActivity here or the
	    	 // cast throws.
	    	 CydatraActivity.addTask(getContext(), new TaskTemplates.LoadTeamAsyncTask((CydatraActivity)getContext(), team.getId()).execute());
	    	 
	    }
	}
}
