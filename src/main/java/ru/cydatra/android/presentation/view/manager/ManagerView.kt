/*
 * Shows a manager's nickname as a styled, centred button that opens that manager's profile when
 * tapped. A full Manager is passed straight to ManagerActivity, while other titles are first
 * loaded by id through a task registered with the hosting activity.
 */
package ru.cydatra.android.presentation.view.manager

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.R
import ru.cydatra.android.TaskTemplates
import ru.cydatra.android.model.manager.Manager
import ru.cydatra.android.model.manager.ManagerNull
import ru.cydatra.android.model.manager.ManagerTitle
import java.io.Serializable

class ManagerView: TextView, View.OnClickListener {

	/**
	 * Setting null keeps the previously shown nickname, because the text changes only for non-null
	 * values.
	 */
	var manager: ManagerTitle? = null
		set(value) {
			field = value
			if (value != null) {
				text = manager!!.nickname
			}
		}

	constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
		init()
	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		init()
	}

	constructor(context: Context) : super(context) {
		init()
	}

	/**
	 * All three constructors call this, so views from XML and from code get the same look and
	 * click handling.
	 */
	private fun init() {
		setOnClickListener(this)
		setTextColor(resources.getColor(R.color.moon_button_text))
		setBackgroundResource(R.drawable.btn_moon)
		gravity = Gravity.CENTER
		val marginHorizontal = resources.getDimensionPixelSize(R.dimen.activity_margin_large)
		val marginVertical = resources.getDimensionPixelSize(R.dimen.activity_margin)
		setPadding(marginHorizontal, marginVertical, marginHorizontal, marginVertical)
	}

	override fun onClick(v: View) {
		// A null manager or a ManagerNull makes the click do nothing.
		if (manager != null && manager !is ManagerNull) {
			// A full Manager opens the profile directly. Any other title only has an id, so the
			// manager is loaded through a task first. That path casts the context to
			// CydatraActivity and fails for any other context.
			if (manager is Manager) {
				val intent = Intent(context, ManagerActivity::class.java)
				// ManagerActivity reads this extra back under the same key and casts it to
				// Manager.
				intent.putExtra(ManagerActivity.DATA_KEY_MANAGER, manager as Serializable)
				context.startActivity(intent)
			} else {
				CydatraActivity.addTask(context, TaskTemplates.LoadManagerAsyncTask((context as CydatraActivity), manager!!.id).execute())
			}
		}
	}
}
