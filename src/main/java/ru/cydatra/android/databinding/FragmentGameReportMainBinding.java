/*
 * Binds the fragment_game_report_main layout: a LinearLayout root with two buttons, two image
 * views, two ManagerView and two TeamView widgets, and four text views. inflate builds the tree
 * and hands it to bind, which resolves the twelve ids in a fixed order. The first missing id ends
 * the walk with a NullPointerException that names it, and only a complete set produces a binding.
 * The public fields are final, so the binding always points at the views of the one tree it was
 * made from.
 */
package ru.cydatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cydatra.android.R;
import ru.cydatra.android.presentation.view.manager.ManagerView;
import ru.cydatra.android.presentation.view.team.TeamView;

/**
 * Binding for R.layout.fragment_game_report_main with a LinearLayout root; every view is required.
 */
public final class FragmentGameReportMainBinding implements ViewBinding {
  /**
   * Stored as given by bind after the cast; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ManagerView managerView1;

  @NonNull
  public final ManagerView managerView2;

  @NonNull
  public final TeamView teamView1;

  @NonNull
  public final TeamView teamView2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Takes twelve child views plus the root, in the same order as the field declarations. Swapping
   * two same-typed parameters, such as teamView1 and teamView2, would compile but bind the wrong
   * views.
   */
  private FragmentGameReportMainBinding(@NonNull LinearLayout rootView, @NonNull Button button1,
      @NonNull Button button2, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull ManagerView managerView1, @NonNull ManagerView managerView2,
      @NonNull TeamView teamView1, @NonNull TeamView teamView2, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.managerView1 = managerView1;
    this.managerView2 = managerView2;
    this.teamView1 = teamView1;
    this.teamView2 = teamView2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  /**
   * Narrows ViewBinding's return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameReportMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameReportMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout parameters but without attaching, so the root is added at
    // most once, by the addView below.
    View root = inflater.inflate(R.layout.fragment_game_report_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameReportMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step assigns id before its lookup, which is why id needs no initial value: Java's
    // definite-assignment rules see it set before any break can reach the error path.
    missingId: {
      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // ManagerView and TeamView come from the app's own packages but are found the same way. If
      // managerView1 exists and managerView2 does not, id is R.id.managerView2 at the break and
      // neither team view is searched.
      id = R.id.managerView1;
      ManagerView managerView1 = ViewBindings.findChildViewById(rootView, id);
      if (managerView1 == null) {
        break missingId;
      }

      id = R.id.managerView2;
      ManagerView managerView2 = ViewBindings.findChildViewById(rootView, id);
      if (managerView2 == null) {
        break missingId;
      }

      id = R.id.teamView1;
      TeamView teamView1 = ViewBindings.findChildViewById(rootView, id);
      if (teamView1 == null) {
        break missingId;
      }

      id = R.id.teamView2;
      TeamView teamView2 = ViewBindings.findChildViewById(rootView, id);
      if (teamView2 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; a different root type passes all
      // twelve lookups and then fails here with ClassCastException.
      return new FragmentGameReportMainBinding((LinearLayout) rootView, button1, button2,
          imageView1, imageView2, managerView1, managerView2, teamView1, teamView2, textView1,
          textView2, textView3, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
