/*
 * Holds typed references to the five buttons and three text views of the club main layout. inflate
 * creates the layout and hands its root to bind, which looks up every view by ID and either
 * returns a binding holding them all or throws naming the first ID missing. Nothing here is
 * optional, so every field is non-null once a binding exists.
 */
package ru.cydatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cydatra.android.R;

/**
 * Binding for R.layout.activity_main_club with a LinearLayout root; every view is required.
 */
public final class ActivityMainClubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAppoint;

  @NonNull
  public final Button btnPrevMatch;

  @NonNull
  public final Button btnRequest;

  @NonNull
  public final Button btnSchedule;

  @NonNull
  public final Button btnTrainingResults;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTimer;

  @NonNull
  public final TextView textTournament;

  private ActivityMainClubBinding(@NonNull LinearLayout rootView, @NonNull Button btnAppoint,
      @NonNull Button btnPrevMatch, @NonNull Button btnRequest, @NonNull Button btnSchedule,
      @NonNull Button btnTrainingResults, @NonNull TextView textStatus, @NonNull TextView textTimer,
      @NonNull TextView textTournament) {
    this.rootView = rootView;
    this.btnAppoint = btnAppoint;
    this.btnPrevMatch = btnPrevMatch;
    this.btnRequest = btnRequest;
    this.btnSchedule = btnSchedule;
    this.btnTrainingResults = btnTrainingResults;
    this.textStatus = textStatus;
    this.textTimer = textTimer;
    this.textTournament = textTournament;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainClubBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root instead of the parent, and bind
    // always receives that root.
    View root = inflater.inflate(R.layout.activity_main_club, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainClubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // IDs are checked in this order, so with several views missing the message names only the
      // first one, starting with btn_appoint.
      id = R.id.btn_appoint;
      // findChildViewById searches only below the root, never the root itself.
      Button btnAppoint = ViewBindings.findChildViewById(rootView, id);
      if (btnAppoint == null) {
        break missingId;
      }

      id = R.id.btn_prev_match;
      Button btnPrevMatch = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevMatch == null) {
        break missingId;
      }

      id = R.id.btn_request;
      Button btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.btn_schedule;
      Button btnSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnSchedule == null) {
        break missingId;
      }

      id = R.id.btn_training_results;
      Button btnTrainingResults = ViewBindings.findChildViewById(rootView, id);
      if (btnTrainingResults == null) {
        break missingId;
      }

      // id is reassigned before every lookup, which is what lets the code after the block report
      // the right name.
      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_timer;
      TextView textTimer = ViewBindings.findChildViewById(rootView, id);
      if (textTimer == null) {
        break missingId;
      }

      id = R.id.text_tournament;
      TextView textTournament = ViewBindings.findChildViewById(rootView, id);
      if (textTournament == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityMainClubBinding((LinearLayout) rootView, btnAppoint, btnPrevMatch,
          btnRequest, btnSchedule, btnTrainingResults, textStatus, textTimer, textTournament);
    }
    // getResourceName gives the full name in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
