/*
 * Two AsyncTask classes, both marked deprecated, each load one record by integer id and then open
 * a screen that shows it. Each task shows a progress dialog on the UI thread and runs the load on
 * a background thread. It then dismisses the dialog and either starts TeamActivity or
 * ManagerActivity with the loaded object as an Intent extra, or shows the caught exception in a
 * dialog. A failure reaches onPostExecute as the task's return value, while the loaded object
 * reaches it through a field.
 */
package ru.cydatra.android;

import android.content.Intent;
import android.os.AsyncTask;

import ru.cydatra.android.model.manager.Manager;
import ru.cydatra.android.model.team.Team;
import ru.cydatra.android.presentation.view.manager.ManagerActivity;
import ru.cydatra.android.presentation.view.team.TeamActivity;

public class TaskTemplates
{
	/**
	 * Асинхронная задача загрузки данных о команде
	 * Поиск данных производится по ключу id
	 */
	@Deprecated
	public static class LoadTeamAsyncTask extends AsyncTask<Void, Void, Exception>
	{
		private CydatraActivity mContext;
		private int mId;
		private Team team;

		public LoadTeamAsyncTask(CydatraActivity context, int id)
		{
			this.mContext = context;
			this.mId = id;
		}

		@Override
		protected void onPreExecute()
		{
			CydatraActivity.Companion.showProgressDialog(mContext);
		}

		@Override
		protected Exception doInBackground(Void... params)
		{
			try
			{
				// After a language change the overload without the TeamCache is called; otherwise
				// the activity's team cache is passed in.
				if (CydatraApplication.Companion.isLanguageChanged())
				{
					team = Team.loadTeam(mContext.getSessionData(), mId);
				} else
				{
					team = Team.loadTeam(mContext.getSessionData(), mContext.getTeamCache(), mId);
				}
			}
			catch (Exception e)
			{
				// The exception is returned rather than thrown, so onPostExecute, which runs on
				// the UI thread, receives it and can show it.
				return e;
			}

			return null;
		}

		@Override
		protected void onPostExecute(Exception exception)
		{
			CydatraActivity.Companion.dismissProgressDialog(mContext);

			if (exception == null)
			{
				Intent intent = new Intent(mContext, TeamActivity.class);

				// This putExtra call compiles only if Team is Serializable or Parcelable.
				intent.putExtra("team", team);

				mContext.startActivity(intent);
			}
			else
			{
				mContext.showExceptionDialog(exception, null);
			}
		}
	}

	/**
	 * Асинхронная загрузки данных о менеджере
	 * Поиск данных производится по ключу id
	 */
	@Deprecated
	public static class LoadManagerAsyncTask extends AsyncTask<Void, Void, Exception>
	{
		private CydatraActivity mContext;
		private int mId;
		private Manager mManager;

		public LoadManagerAsyncTask(CydatraActivity context, int id)
		{
			this.mContext = context;
			this.mId = id;
		}

		@Override
		protected void onPreExecute()
		{
			CydatraActivity.Companion.showProgressDialog(mContext);
		}

		@Override
		protected Exception doInBackground(Void... params)
		{
			try
			{
				mManager = Manager.loadManager(mContext.getSessionData(), mContext.getManagerCache(), mId);
			}
			catch (Exception e)
			{
				return e;
			}

			return null;
		}

		@Override
		protected void onPostExecute(Exception exception)
		{
			CydatraActivity.Companion.dismissProgressDialog(mContext);

			if (exception == null)
			{
				Intent intent = new Intent(mContext, ManagerActivity.class);

				intent.putExtra("manager", mManager);

				mContext.startActivity(intent);
			}
			else
			{
				mContext.showExceptionDialog(exception, null);
			}
		}
	}
}
