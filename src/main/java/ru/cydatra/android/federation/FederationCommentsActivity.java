/*
 * Screen for a federation's comment thread. It hosts a CommentFragment and implements
 * CommentFragment.Parent, supplying the federation, the comment list and mode 1. Data comes from
 * the launching intent or the saved bundle under the three DATA_KEY_ keys. Pressing the button
 * sends the text field's contents, reloads the comments, and replaces this activity with a fresh
 * instance carrying the new list.
 */
package ru.cydatra.android.federation;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.comment.CommentFragment;
import ru.cydatra.model.comment.Comment;
import ru.cydatra.model.federation.Federation;

public class FederationCommentsActivity extends CydatraActivity implements View.OnClickListener, CommentFragment.Parent {

	public final static String DATA_KEY_FEDERATION = "federation";
	public final static String DATA_KEY_COMMENTS = "comments";
	public final static String DATA_KEY_TITLE = "custom_title";

	private Federation mFederation;
	private ArrayList<Comment> mComments;
	private Button mButton1;
	private EditText mEditText1;
	private TextView mTextView2;
    private String mCustomTitle;

	@Override
	public void onCydatraActivityCreated(Bundle savedInstanceState) {
		setContentView(R.layout.activity_press_conference);

		if (savedInstanceState != null) {
			mFederation = (Federation) savedInstanceState.getSerializable(DATA_KEY_FEDERATION);
			mComments = (ArrayList<Comment>) savedInstanceState.getSerializable(DATA_KEY_COMMENTS);
            mCustomTitle = savedInstanceState.getString(DATA_KEY_TITLE);
		} else {
			mFederation = (Federation) getIntent().getSerializableExtra(DATA_KEY_FEDERATION);
			mComments = (ArrayList<Comment>) getIntent().getSerializableExtra(DATA_KEY_COMMENTS);
            mCustomTitle = getIntent().getStringExtra(DATA_KEY_TITLE);
		}

        mTextView2 = (TextView) findViewById(R.id.textView2);
        // The title is upper-cased in the default locale; with no title passed, the title view is
        // hidden.
        if (mCustomTitle != null) {
            mTextView2.setText(mCustomTitle.toUpperCase(Locale.getDefault()));
        } else {
            mTextView2.setVisibility(View.GONE);
        }
		mButton1 = (Button) findViewById(R.id.button1);
		mEditText1 = (EditText) findViewById(R.id.editText1);
		mButton1.setOnClickListener(this);

		// The fragment is created with no arguments; the Parent methods below are what this
		// activity exposes to it.
		getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout1, new CommentFragment()).commit();

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putSerializable(DATA_KEY_COMMENTS, mComments);
		outState.putSerializable(DATA_KEY_FEDERATION, mFederation);
        outState.putString(DATA_KEY_TITLE, mCustomTitle);
	}

	@Override
	public void onClick(View v) {
		// Any view registered with this listener starts a send, and only mButton1 is registered.
		addTask(new SendFederationCommentAsyncTask().execute());
	}

	@Override
	public ArrayList<Comment> getComments() {
		return mComments;
	}

	@Override
	public int getMode() {
		// federation comment mode
		return 1;
	}

	@Override
	public Federation getFederation() {
		return mFederation;
	}

	private class SendFederationCommentAsyncTask extends AsyncTask<Void, Void, Exception> {
		@Override
		protected void onPreExecute() {
			showProgressDialog();
		}

		@Override
		protected Exception doInBackground(Void... params) {
			try {
				// Any exception, not only I/O, is returned so onPostExecute can show it in a
				// dialog.
				mFederation.sendFederationComment(getSessionData(), mEditText1.getText().toString());
			} catch (Exception e) {
				return e;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Exception resultCode) {
			dismissProgressDialog();
			if (resultCode == null) {
				// The comment list is reloaded only after the send succeeds.
				addTask(new LoadFederationCommentsAsyncTask().execute());
			} else {
				showExceptionDialog(resultCode, null);
			}
		}
	}

	private class LoadFederationCommentsAsyncTask extends AsyncTask<Void, Void, Exception> {
		private ArrayList<Comment> comments;

		@Override
		protected void onPreExecute() {
			showProgressDialog();
		}

		@Override
		protected Exception doInBackground(Void... params) {
			try {
				// Loads the comments with argument 0, the same call for every reload.
				comments = mFederation.loadFederationComments(getSessionData(), 0);
			} catch (Exception e) {
				return e;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Exception resultCode) {
			dismissProgressDialog();
			if (resultCode == null) {
				// Finishing and starting a new instance with the fresh list rebuilds the screen;
				// the federation and the title are passed on so the new screen keeps them.
				finish();
				Intent i = new Intent(FederationCommentsActivity.this, FederationCommentsActivity.class);
				i.putExtra(DATA_KEY_FEDERATION, mFederation);
				i.putExtra(DATA_KEY_COMMENTS, comments);
                i.putExtra(DATA_KEY_TITLE, mCustomTitle);
				startActivity(i);
			} else {
				showExceptionDialog(resultCode, null);
			}
		}
	}
}
