/*
 * Holds references to the views of the tournament layout, whose root is a LinearLayout. inflate
 * builds R.layout.fragment_tournament and passes the root to bind, which can also be called on an
 * existing tree. Only the calendar button is required: bind throws if it is absent. The grid, the
 * nine image views and the nine linear layouts are looked up and stored even when the lookup
 * returns null. Code using this binding must therefore check those nineteen fields for null before
 * touching them.
 */
package ru.cydatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cydatra.android.R;

public final class FragmentTournamentBinding implements ViewBinding {
  /**
   * The root passed to bind after its cast to LinearLayout, reachable through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child field guaranteed non-null; bind refuses to build a binding without it.
   */
  @NonNull
  public final Button btnCalendar;

  /**
   * This field and each one below it may be null; a tree lacking R.id.gridview, for instance,
   * yields a binding whose gridview is null instead of an exception.
   */
  @Nullable
  public final GridView gridview;

  @Nullable
  public final ImageView imageView1;

  @Nullable
  public final ImageView imageView2;

  @Nullable
  public final ImageView imageView3;

  @Nullable
  public final ImageView imageView4;

  @Nullable
  public final ImageView imageView5;

  @Nullable
  public final ImageView imageView6;

  @Nullable
  public final ImageView imageView7;

  @Nullable
  public final ImageView imageView8;

  @Nullable
  public final ImageView imageView9;

  @Nullable
  public final LinearLayout linearLayout1;

  @Nullable
  public final LinearLayout linearLayout2;

  @Nullable
  public final LinearLayout linearLayout3;

  @Nullable
  public final LinearLayout linearLayout4;

  @Nullable
  public final LinearLayout linearLayout5;

  @Nullable
  public final LinearLayout linearLayout6;

  @Nullable
  public final LinearLayout linearLayout7;

  @Nullable
  public final LinearLayout linearLayout8;

  @Nullable
  public final LinearLayout linearLayout9;

  /**
   * Private; stores each argument unchanged, nulls included, so the nullable fields reflect
   * exactly what bind found.
   */
  private FragmentTournamentBinding(@NonNull LinearLayout rootView, @NonNull Button btnCalendar,
      @Nullable GridView gridview, @Nullable ImageView imageView1, @Nullable ImageView imageView2,
      @Nullable ImageView imageView3, @Nullable ImageView imageView4, @Nullable ImageView imageView5,
      @Nullable ImageView imageView6, @Nullable ImageView imageView7, @Nullable ImageView imageView8,
      @Nullable ImageView imageView9, @Nullable LinearLayout linearLayout1,
      @Nullable LinearLayout linearLayout2, @Nullable LinearLayout linearLayout3,
      @Nullable LinearLayout linearLayout4, @Nullable LinearLayout linearLayout5,
      @Nullable LinearLayout linearLayout6, @Nullable LinearLayout linearLayout7,
      @Nullable LinearLayout linearLayout8, @Nullable LinearLayout linearLayout9) {
    this.rootView = rootView;
    this.btnCalendar = btnCalendar;
    this.gridview = gridview;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
  }

  /**
   * Returns the root typed as LinearLayout rather than plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and its layout attributes are not applied
   * against a container.
   */
  @NonNull
  public static FragmentTournamentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here because inflating with true returns the parent rather
    // than the new root, and bind would then look for the views in the wrong tree.
    View root = inflater.inflate(R.layout.fragment_tournament, parent, false);
    // Attaching is done by hand afterwards; a true flag with a null parent ends in a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentBinding bind(@NonNull View rootView) {
    // Holds the id being checked so the error path below can name it; here only btn_calendar can
    // lead to that path.
    int id;
    missingId: {
      id = R.id.btn_calendar;
      Button btnCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendar == null) {
        break missingId;
      }

      // The remaining views are optional and may be null.
      GridView gridview = ViewBindings.findChildViewById(rootView, R.id.gridview);
      // findChildViewById returns null when no descendant of the root has the id, and these
      // results are kept without a check; a view that exists with the id but has another class
      // still throws a ClassCastException at assignment.
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, R.id.imageView1);
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.imageView2);
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, R.id.imageView3);
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, R.id.imageView4);
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, R.id.imageView5);
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, R.id.imageView6);
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, R.id.imageView7);
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, R.id.imageView8);
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, R.id.imageView9);
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, R.id.linearLayout1);
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, R.id.linearLayout2);
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, R.id.linearLayout3);
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, R.id.linearLayout4);
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, R.id.linearLayout5);
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, R.id.linearLayout6);
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, R.id.linearLayout7);
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, R.id.linearLayout8);
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, R.id.linearLayout9);

      // Reached whenever the calendar button was found, whatever the other lookups returned; the
      // cast fails if the root is not a LinearLayout.
      return new FragmentTournamentBinding((LinearLayout) rootView, btnCalendar, gridview,
          imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7,
          imageView8, imageView9, linearLayout1, linearLayout2, linearLayout3, linearLayout4,
          linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9);
    }
    // Resolves the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
