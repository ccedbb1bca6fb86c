/*
 * A button-styled TextView that shows a manager title's nickname and opens that manager's profile
 * when tapped. setManager stores the title and updates the text. Every constructor calls init,
 * which styles the view and makes it its own click listener.
 */
package ru.cydatra.android.manager;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.TaskTemplates;
import ru.cydatra.model.manager.Manager;
import ru.cydatra.model.manager.ManagerNull;
import ru.cydatra.model.manager.ManagerTitle;

public class ManagerView extends TextView implements View.OnClickListener {

	/**
	 * Stays null until setManager is called. Passing null later clears it but leaves the previous
	 * nickname on screen, and taps are then ignored.
	 */
	private ManagerTitle mManager = null;

	public ManagerView(Context context) {
		super(context);
		init();
	}

	public ManagerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ManagerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setOnClickListener(this);
		setTextColor(getResources().getColor(R.color.moon_button_text));
		setBackgroundResource(R.drawable.btn_moon);
		setGravity(Gravity.CENTER);

		// Horizontal padding uses the larger margin and vertical padding the regular one, so the
		// text sits wider than it is tall inside the button background.
		final int paddingH = getResources().getDimensionPixelSize(R.dimen.activity_margin_large);
		final int paddingV = getResources().getDimensionPixelSize(R.dimen.activity_margin);
		setPadding(paddingH, paddingV, paddingH, paddingV);
	}
	
	public ManagerTitle getManager() {
		return mManager;
	}

	public void setManager(ManagerTitle mManager) {
		this.mManager = mManager;
		if (mManager != null) {
			setText(mManager.getNickname());
		}
	}

	@Override
	public void onClick(View v) {
		// A null mManager is ignored here, as is a ManagerNull.
		if (mManager != null && !(mManager instanceof ManagerNull)) {
			// A full Manager is handed over directly. A plain title needs a load by id first, and
			// that path assumes the context is a CydatraActivity.
			if (mManager instanceof Manager) {
				Intent intent = new Intent(getContext(), ManagerActivity.class);
				intent.putExtra(ManagerActivity.DATA_KEY_MANAGER, (Manager) mManager);
				getContext().startActivity(intent);
			} else {
				CydatraActivity.addTask(
						getContext(),
						new TaskTemplates.LoadManagerAsyncTask(
								(CydatraActivity) getContext(), mManager.getId())
								.execute());
			}
		}
	}
	
}
