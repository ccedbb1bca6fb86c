/*
 * Wraps the views of the fragment_game_statistics layout so callers get typed references instead
 * of repeated findViewById lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or hands an already inflated tree straight to bind. bind
 * looks up each required child by resource id in a fixed order and stops at the first one that is
 * absent. Otherwise it passes all of them to the private constructor, which only stores them.
 * Every field is final and set once, so a binding instance stays tied to the one view tree it was
 * built from.
 */
package ru.cydatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cydatra.android.R;
import ru.cydatra.android.views.ProgressView;

/**
 * Instances come only from bind, since the constructor is private; getRoot satisfies the
 * ViewBinding contract by returning the top-level ScrollView.
 */
public final class FragmentGameStatisticsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the inflated root to ScrollView, so the
   * layout's top element has to be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as TableLayout despite the name; the field type follows the lookup in bind, which
   * assigns the result of findChildViewById to a TableLayout variable.
   */
  @NonNull
  public final TableLayout linearLayout1;

  /**
   * The ProgressView fields come in pairs suffixed 1 and 2, twelve pairs in all, and bind resolves
   * the two members of each pair one after the other.
   */
  @NonNull
  public final ProgressView roundProgressAccuratePasses1;

  @NonNull
  public final ProgressView roundProgressAccuratePasses2;

  @NonNull
  public final ProgressView roundProgressBallHandling1;

  @NonNull
  public final ProgressView roundProgressBallHandling2;

  @NonNull
  public final ProgressView roundProgressCorners1;

  @NonNull
  public final ProgressView roundProgressCorners2;

  @NonNull
  public final ProgressView roundProgressGoals1;

  @NonNull
  public final ProgressView roundProgressGoals2;

  @NonNull
  public final ProgressView roundProgressHits1;

  @NonNull
  public final ProgressView roundProgressHits2;

  @NonNull
  public final ProgressView roundProgressHitsTarget1;

  @NonNull
  public final ProgressView roundProgressHitsTarget2;

  @NonNull
  public final ProgressView roundProgressOffsides1;

  @NonNull
  public final ProgressView roundProgressOffsides2;

  @NonNull
  public final ProgressView roundProgressPasses1;

  @NonNull
  public final ProgressView roundProgressPasses2;

  @NonNull
  public final ProgressView roundProgressPassesAccuracy1;

  @NonNull
  public final ProgressView roundProgressPassesAccuracy2;

  @NonNull
  public final ProgressView roundProgressPenalties1;

  @NonNull
  public final ProgressView roundProgressPenalties2;

  @NonNull
  public final ProgressView roundProgressViolations1;

  @NonNull
  public final ProgressView roundProgressViolations2;

  @NonNull
  public final ProgressView roundProgressVolleys1;

  @NonNull
  public final ProgressView roundProgressVolleys2;

  /**
   * Like every field here, marked NonNull because bind throws rather than build a binding when
   * this view is absent.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Takes the root plus all 27 child views in the same order bind resolves them; it does no
   * checking of its own and relies on bind having rejected null lookups.
   */
  private FragmentGameStatisticsBinding(@NonNull ScrollView rootView,
      @NonNull TableLayout linearLayout1, @NonNull ProgressView roundProgressAccuratePasses1,
      @NonNull ProgressView roundProgressAccuratePasses2,
      @NonNull ProgressView roundProgressBallHandling1,
      @NonNull ProgressView roundProgressBallHandling2,
      @NonNull ProgressView roundProgressCorners1, @NonNull ProgressView roundProgressCorners2,
      @NonNull ProgressView roundProgressGoals1, @NonNull ProgressView roundProgressGoals2,
      @NonNull ProgressView roundProgressHits1, @NonNull ProgressView roundProgressHits2,
      @NonNull ProgressView roundProgressHitsTarget1,
      @NonNull ProgressView roundProgressHitsTarget2,
      @NonNull ProgressView roundProgressOffsides1, @NonNull ProgressView roundProgressOffsides2,
      @NonNull ProgressView roundProgressPasses1, @NonNull ProgressView roundProgressPasses2,
      @NonNull ProgressView roundProgressPassesAccuracy1,
      @NonNull ProgressView roundProgressPassesAccuracy2,
      @NonNull ProgressView roundProgressPenalties1, @NonNull ProgressView roundProgressPenalties2,
      @NonNull ProgressView roundProgressViolations1,
      @NonNull ProgressView roundProgressViolations2, @NonNull ProgressView roundProgressVolleys1,
      @NonNull ProgressView roundProgressVolleys2, @NonNull TextView textView1,
      @NonNull TextView textView2) {
    // Plain assignments only; the fields refer to the live views in the hierarchy, so changes made
    // through a field show on screen.
    this.rootView = rootView;
    this.linearLayout1 = linearLayout1;
    this.roundProgressAccuratePasses1 = roundProgressAccuratePasses1;
    this.roundProgressAccuratePasses2 = roundProgressAccuratePasses2;
    this.roundProgressBallHandling1 = roundProgressBallHandling1;
    this.roundProgressBallHandling2 = roundProgressBallHandling2;
    this.roundProgressCorners1 = roundProgressCorners1;
    this.roundProgressCorners2 = roundProgressCorners2;
    this.roundProgressGoals1 = roundProgressGoals1;
    this.roundProgressGoals2 = roundProgressGoals2;
    this.roundProgressHits1 = roundProgressHits1;
    this.roundProgressHits2 = roundProgressHits2;
    this.roundProgressHitsTarget1 = roundProgressHitsTarget1;
    this.roundProgressHitsTarget2 = roundProgressHitsTarget2;
    this.roundProgressOffsides1 = roundProgressOffsides1;
    this.roundProgressOffsides2 = roundProgressOffsides2;
    this.roundProgressPasses1 = roundProgressPasses1;
    this.roundProgressPasses2 = roundProgressPasses2;
    this.roundProgressPassesAccuracy1 = roundProgressPassesAccuracy1;
    this.roundProgressPassesAccuracy2 = roundProgressPassesAccuracy2;
    this.roundProgressPenalties1 = roundProgressPenalties1;
    this.roundProgressPenalties2 = roundProgressPenalties2;
    this.roundProgressViolations1 = roundProgressViolations1;
    this.roundProgressViolations2 = roundProgressViolations2;
    this.roundProgressVolleys1 = roundProgressVolleys1;
    this.roundProgressVolleys2 = roundProgressVolleys2;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  /**
   * Returns the same ScrollView on every call, the one that was passed to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates without a parent, so the root gets no layout params from a
   * container and is not attached anywhere.
   */
  @NonNull
  public static FragmentGameStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that LayoutInflater returns the layout's own root rather
   * than the parent; the parent is still used to build layout params for that root.
   */
  @NonNull
  public static FragmentGameStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_statistics, parent, false);
    // When attachToParent is true the parent is dereferenced here, so a caller asking for
    // attachment must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so any lookup failure surfaces only once the view
    // is already in the parent.
    return bind(root);
  }

  /**
   * Accepts any inflated tree of this layout, for example a view obtained elsewhere, and either
   * returns a binding or throws NullPointerException.
   */
  @NonNull
  public static FragmentGameStatisticsBinding bind(@NonNull View rootView) {
    // On the first missing view, jump out with its id for the error message.
    int id;
    // Apart from the return at its end, the only way out of this labeled block is a break, so the
    // code after the block runs only when a lookup has failed and id still holds the failing
    // resource.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing the message names the
      // first one in this sequence, starting here with the table.
      id = R.id.linearLayout1;
      // findChildViewById searches below rootView and gives null when no descendant has the id,
      // which is what each check that follows tests for.
      TableLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.roundProgressAccuratePasses1;
      ProgressView roundProgressAccuratePasses1 = ViewBindings.findChildViewById(rootView, id);
      if (roundProgressAccuratePasses1 == null) {
        break missingId;
      }

      id = R.id.roundProgressAccuratePasses2;
      ProgressView roundProgressAccuratePasses2 = ViewBindings.findChildViewById(rootView, id);
      if (roundProgressAccuratePasses2 == null) {
        break missingId;
      }

      id = R.id.roundProgressBallHandling1;
      ProgressView roundProgressBallHandling1 = ViewBindings.findChildViewById(rootView, id);
      if (roundProgressBallHandling1 == null) {
        break missingId;
      }

      id = R.id.roundProgressBallHandling2;
      ProgressView roundProgressBallHandling2 = ViewBindings.findChildViewById(rootView, id);
      if (roundProgressBallHandling2 == null) {
        break missingId;
      }

      id = R.id.roundProgressCorners1;
      ProgressView roundProgressCorners1 = ViewBindings.findChildViewById(rootView, id);
      if (roundProgressCorners1 == null) {
        break missingId;
      }

      id = R.id.roundProgressCorners2;
      ProgressView roundProgressCorners2 = ViewBindings.findChildViewById(rootView, id);
      if (roundProgressCorners2 == null) {
        break missingId;
      }

      id = R.id.roundProgressGoals1;
      ProgressView roundProgressGoals1 = ViewBindings.findChildViewById(rootView, id);
      if (roundProgressGoals1 == null) {
        break missingId;
      }

      id = R.id.roundProgressGoals2;
      ProgressView roundProgressGoals2 = ViewBindings.findChildViewById(rootView, id);
      if (roundProgressGoals2 == null) {
        break missingId;
      }

      id = R.id.roundProgressHits1;
      ProgressView roundProgressHits1 = ViewBindings.findChildViewById(rootView, id);
      if (roundProgressHits1 == null) {
        break missingId;
      }

      id = R.id.roundProgressHits2;
      ProgressView roundProgressHits2 = ViewBindings.findChildViewById(rootView, id);
      if (roundProgressHits2 == null) {
        break missingId;
      }

      id = R.id.roundProgressHitsTarget1;
      ProgressView roundProgressHitsTarget1 = ViewBindings.findChildViewById(rootView, id);
      if (roundProgressHitsTarget1 == null) {
        break missingId;
      }

      id = R.id.roundProgressHitsTarget2;
      ProgressView roundProgressHitsTarget2 = ViewBindings.findChildViewById(rootView, id);
      if (roundProgressHitsTarget2 == null) {
        break missingId;
      }

      id = R.id.roundProgressOffsides1;
      ProgressView roundProgressOffsides1 = ViewBindings.findChildViewById(rootView, id);
      if (roundProgressOffsides1 == null) {
        break missingId;
      }

      id = R.id.roundProgressOffsides2;
      ProgressView roundProgressOffsides2 = ViewBindings.findChildViewById(rootView, id);
      if (roundProgressOffsides2 == null) {
        break missingId;
      }

      id = R.id.roundProgressPasses1;
      ProgressView roundProgressPasses1 = ViewBindings.findChildViewById(rootView, id);
      if (roundProgressPasses1 == null) {
        break missingId;
      }

      id = R.id.roundProgressPasses2;
      ProgressView roundProgressPasses2 = ViewBindings.findChildViewById(rootView, id);
      if (roundProgressPasses2 == null) {
        break missingId;
      }

      id = R.id.roundProgressPassesAccuracy1;
      ProgressView roundProgressPassesAccuracy1 = ViewBindings.findChildViewById(rootView, id);
      if (roundProgressPassesAccuracy1 == null) {
        break missingId;
      }

      id = R.id.roundProgressPassesAccuracy2;
      ProgressView roundProgressPassesAccuracy2 = ViewBindings.findChildViewById(rootView, id);
      if (roundProgressPassesAccuracy2 == null) {
        break missingId;
      }

      id = R.id.roundProgressPenalties1;
      ProgressView roundProgressPenalties1 = ViewBindings.findChildViewById(rootView, id);
      if (roundProgressPenalties1 == null) {
        break missingId;
      }

      id = R.id.roundProgressPenalties2;
      ProgressView roundProgressPenalties2 = ViewBindings.findChildViewById(rootView, id);
      if (roundProgressPenalties2 == null) {
        break missingId;
      }

      id = R.id.roundProgressViolations1;
      ProgressView roundProgressViolations1 = ViewBindings.findChildViewById(rootView, id);
      if (roundProgressViolations1 == null) {
        break missingId;
      }

      id = R.id.roundProgressViolations2;
      ProgressView roundProgressViolations2 = ViewBindings.findChildViewById(rootView, id);
      if (roundProgressViolations2 == null) {
        break missingId;
      }

      id = R.id.roundProgressVolleys1;
      ProgressView roundProgressVolleys1 = ViewBindings.findChildViewById(rootView, id);
      if (roundProgressVolleys1 == null) {
        break missingId;
      }

      id = R.id.roundProgressVolleys2;
      ProgressView roundProgressVolleys2 = ViewBindings.findChildViewById(rootView, id);
      if (roundProgressVolleys2 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The last lookup; if textView2 alone is absent, id ends as R.id.textView2 and the error
      // names that entry.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ScrollView, even after
      // all child lookups have succeeded.
      return new FragmentGameStatisticsBinding((ScrollView) rootView, linearLayout1,
          roundProgressAccuratePasses1, roundProgressAccuratePasses2, roundProgressBallHandling1,
          roundProgressBallHandling2, roundProgressCorners1, roundProgressCorners2,
          roundProgressGoals1, roundProgressGoals2, roundProgressHits1, roundProgressHits2,
          roundProgressHitsTarget1, roundProgressHitsTarget2, roundProgressOffsides1,
          roundProgressOffsides2, roundProgressPasses1, roundProgressPasses2,
          roundProgressPassesAccuracy1, roundProgressPassesAccuracy2, roundProgressPenalties1,
          roundProgressPenalties2, roundProgressViolations1, roundProgressViolations2,
          roundProgressVolleys1, roundProgressVolleys2, textView1, textView2);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown here instead of returning null, which keeps the NonNull
    // contract on bind and on both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
