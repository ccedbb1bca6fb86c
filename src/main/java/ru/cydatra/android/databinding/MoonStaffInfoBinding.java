/*
 * Gathers the eighteen views of an inflated moon_staff_info tree into final fields under its
 * LinearLayout root. They include two EditTexts, a Button, table rows and a HeaderView from the
 * app's own views package. The inflate overloads create the tree and call bind. bind looks the ids
 * up one after another in field order and stops at the first one it cannot find, so callers never
 * receive a partly filled holder.
 */
package ru.cydatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cydatra.android.R;
import ru.cydatra.android.views.HeaderView;

/**
 * Binding for R.layout.moon_staff_info with a LinearLayout root; every view is required.
 */
public final class MoonStaffInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button1;

  /**
   * These are two text entry fields. The binding holds the widgets, not their text, so values must
   * be read from the widgets when needed.
   */
  @NonNull
  public final EditText editText1;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TableLayout tableLayout1;

  @NonNull
  public final TableLayout tableLayout3;

  /**
   * tableRow2 to tableRow4 are found by id anywhere under the root, whichever TableLayout holds
   * them.
   */
  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TableRow tableRow3;

  @NonNull
  public final TableRow tableRow4;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  private MoonStaffInfoBinding(@NonNull LinearLayout rootView, @NonNull Button button1,
      @NonNull EditText editText1, @NonNull EditText editText2, @NonNull FrameLayout frameLayout1,
      @NonNull HeaderView headerView, @NonNull LinearLayout linearLayout1,
      @NonNull TableLayout tableLayout1, @NonNull TableLayout tableLayout3,
      @NonNull TableRow tableRow2, @NonNull TableRow tableRow3, @NonNull TableRow tableRow4,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7) {
    // The constructor only assigns fields; no view is touched or configured here.
    this.rootView = rootView;
    this.button1 = button1;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.frameLayout1 = frameLayout1;
    this.headerView = headerView;
    this.linearLayout1 = linearLayout1;
    this.tableLayout1 = tableLayout1;
    this.tableLayout3 = tableLayout3;
    this.tableRow2 = tableRow2;
    this.tableRow3 = tableRow3;
    this.tableRow4 = tableRow4;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoonStaffInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload calls the three-argument one with no parent and no attach, so the root's
    // layout_ attributes are not applied and must be supplied by whoever adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoonStaffInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's result the LinearLayout root rather than parent. Attaching
    // happens in the branch below, where a null parent would throw.
    View root = inflater.inflate(R.layout.moon_staff_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoonStaffInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null ends the block. A layout missing several
    // views reports only the first, so adding that one back can reveal the next.
    missingId: {
      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.editText1;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.editText2;
      EditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.frameLayout1;
      FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }

      // The lookup's result is cast to HeaderView, so a view with this id but of another class
      // throws ClassCastException here instead of reaching the missing-view path.
      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.tableLayout1;
      TableLayout tableLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout1 == null) {
        break missingId;
      }

      id = R.id.tableLayout3;
      TableLayout tableLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout3 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.tableRow3;
      TableRow tableRow3 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow3 == null) {
        break missingId;
      }

      id = R.id.tableRow4;
      TableRow tableRow4 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow4 == null) {
        break missingId;
      }

      // The seven TextViews are checked last, so a missing textView3 is only found after all the
      // layouts and rows above it have been found.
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

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a LinearLayout throws
      // ClassCastException only once every child id has been found.
      return new MoonStaffInfoBinding((LinearLayout) rootView, button1, editText1, editText2,
          frameLayout1, headerView, linearLayout1, tableLayout1, tableLayout3, tableRow2, tableRow3,
          tableRow4, textView1, textView2, textView3, textView4, textView5, textView6, textView7);
    }
    // This line is reached only by a break, so id is always the R.id value whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
