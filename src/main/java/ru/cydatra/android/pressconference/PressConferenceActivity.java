/*
 * Shows one press conference with its comments and, when it is writable, a form for posting a
 * comment under a chosen tribune. CommentFragment gets the comment list back through getComments.
 * Posting runs SendPressconferenceCommentAsyncTask. On success it chains into
 * LoadPressConferenceAsyncTask, which reloads the conference and relaunches this activity with the
 * fresh object. A tutorial dialog opens once per activity instance, on the first layout pass.
 */
package ru.cydatra.android.pressconference;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Locale;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.comment.CommentFragment;
import ru.cydatra.android.tutorial.Tutorial;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.model.comment.Comment;
import ru.cydatra.model.federation.Federation;
import ru.cydatra.model.pressconference.PressConference;

public class PressConferenceActivity extends CydatraActivity
  implements View.OnClickListener,
             CommentFragment.Parent,
             ViewTreeObserver.OnGlobalLayoutListener {
  public static final String DATA_KEY_CONFERENCE = "DATA_KEY_CONFERENCE";
  public static final String DATA_KEY_TITLE = "DATA_KEY_TITLE";

  private PressConference mConference;
  private String mTitle;

  private Spinner mSpinner1;
  private Button mButton1;
  private EditText mEditText1;

  private HeaderView mTextView2;

  private boolean mTutorialShown = false;

  @Override
  protected void onCydatraActivityCreated(final Bundle savedInstanceState) {
    setContentView(R.layout.activity_press_conference);

    if (savedInstanceState != null) {
      mConference = (PressConference)savedInstanceState.getSerializable(DATA_KEY_CONFERENCE);
      mTitle = savedInstanceState.getString(DATA_KEY_TITLE);
    } else {
      mConference = (PressConference)getIntent().getSerializableExtra(DATA_KEY_CONFERENCE);
      mTitle = getIntent().getStringExtra(DATA_KEY_TITLE);
    }

    // The fragment is replaced on every creation, including after recreation, so its content
    // always comes from the current mConference.
    getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout1, new CommentFragment()).commit();

    mTextView2 = (HeaderView)findViewById(R.id.textView2);
    // A title passed by the caller overrides the conference's own title.
    if (mTitle != null) {
      mTextView2.setText(mTitle.toUpperCase(Locale.getDefault()));
    } else {
      mTextView2.setText(mConference.getTitle().toUpperCase(Locale.getDefault()));
    }

    if (mConference.isWritable()) {
      mSpinner1 = (Spinner)findViewById(R.id.spinner1);
      mButton1  = (Button)findViewById(R.id.button1);
      mEditText1 = (EditText)findViewById(R.id.editText1);

      ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item_text);
      arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      // Spinner position i holds tribune i. The send task turns the chosen position back into an
      // id with getTribuneId.
      for (int i=0; i<mConference.getTribunesCount(); i++) {
        arrayAdapter.add(mConference.getTribune(i));
      }
      mSpinner1.setAdapter(arrayAdapter);

      mButton1.setOnClickListener(this);
    } else {
      // On a read-only conference the form is hidden and mSpinner1, mButton1 and mEditText1 stay
      // null. No click listener is set, so the send task cannot start.
      findViewById(R.id.relativeLayout1).setVisibility(View.GONE);
    }

    // The listener is never removed and onGlobalLayout fires on every layout pass. mTutorialShown
    // keeps the dialog to a single showing, but that flag is not saved with the instance state.
    mTextView2.getViewTreeObserver().addOnGlobalLayoutListener(this);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    outState.putSerializable(DATA_KEY_CONFERENCE, mConference);
    outState.putString(DATA_KEY_TITLE, mTitle);
  }

  @Override
  public void onClick(View v) {
    addTask(new SendPressconferenceCommentAsyncTask().execute());
  }

  private class LoadPressConferenceAsyncTask extends AsyncTask<Void, Void, Exception> {
    @Override
    protected void onPreExecute() {
      showProgressDialog();
    }

    @Override
    protected Exception doInBackground(Void... arg) {
      try {
        mConference.loadPressConference(getSessionData());
        return null;
      } catch (Exception e) {
        return e;
      }
    }

    @Override
    protected void onPostExecute(Exception resultCode) {
      dismissProgressDialog();

      if (resultCode == null) {
        // The screen is refreshed by finishing and starting a new instance with the reloaded
        // conference. The title extra is copied only when one was given.
        finish();
        Intent intent = new Intent(PressConferenceActivity.this, PressConferenceActivity.class);
        intent.putExtra(PressConferenceActivity.DATA_KEY_CONFERENCE, mConference);
        if (mTitle != null) {
          intent.putExtra(DATA_KEY_TITLE, mTitle);
        }
        startActivity(intent);
      } else {
        showExceptionDialog(resultCode, null);
      }
    }
  }

  private class SendPressconferenceCommentAsyncTask extends AsyncTask<Void, Void, Exception> {
    private String text;
    private int fanat;

    @Override
    protected void onPreExecute() {
      showProgressDialog();

      // The text and tribune id are read in onPreExecute on the UI thread, because doInBackground
      // must not touch views.
      text = mEditText1.getText().toString();
      fanat = mConference.getTribuneId(mSpinner1.getSelectedItemPosition());
    }

    @Override
    protected Exception doInBackground(Void... params) {
      try {
        mConference.sendPressconferenceComment(getSessionData(), text, fanat);
        return null;
      } catch (Exception e) {
        return e;
      }
    }

    @Override
    protected void onPostExecute(Exception resultCode) {
      dismissProgressDialog();

      if (resultCode == null) {
        addTask(new LoadPressConferenceAsyncTask().execute());
      } else {
        showExceptionDialog(resultCode, null);
      }
    }
  }

  @Override
  public ArrayList<Comment> getComments() {
    return mConference.getComments();
  }

  @Override
  public int getMode() {
    return 0;
  }

  @Override
  public Federation getFederation() {
    // Any call fails with AssertionError, since this screen holds no federation.
    throw new AssertionError();
  }

  @Override
  public void onGlobalLayout() {
    if (!mTutorialShown) {
      Tutorial.CONFERENCE.showTutorialDialog(PressConferenceActivity.this);
      mTutorialShown = true;
    }
  }
}
