/*
 * Binds the fragment_friendly_match_appoint layout: a LinearLayout root with a HeaderView, a
 * button, an edit field, two table rows and the text views textView1, textView2 and textView5.
 * inflate produces the tree and always routes through bind. bind checks the eight ids one after
 * another and throws a NullPointerException naming the first that is absent. The public fields are
 * set once and never reassigned.
 */
package ru.cydatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cydatra.android.R;
import ru.cydatra.android.views.HeaderView;

/**
 * Binding for R.layout.fragment_friendly_match_appoint with a LinearLayout root; every view is required.
 */
public final class FragmentFriendlyMatchAppointBinding implements ViewBinding {
  /**
   * Private and final; exposed through getRoot as the LinearLayout the layout must have as its
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView5;

  /**
   * Private so that every instance passes through bind's null checks; it stores the eight views
   * plus the root as given.
   */
  private FragmentFriendlyMatchAppointBinding(@NonNull LinearLayout rootView,
      @NonNull Button button1, @NonNull EditText editText1, @NonNull HeaderView headerView,
      @NonNull TableRow tableRow1, @NonNull TableRow tableRow2, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.button1 = button1;
    this.editText1 = editText1;
    this.headerView = headerView;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendlyMatchAppointBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and carries no
    // layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendlyMatchAppointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; whether the root is attached is decided by the flag
    // that follows.
    View root = inflater.inflate(R.layout.fragment_friendly_match_appoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendlyMatchAppointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // The two table rows are looked up like any other view. A layout with tableRow1 but no
      // tableRow2 stops here with id set to R.id.tableRow2, and the three text views are not
      // searched.
      id = R.id.tableRow1;
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow2 == null) {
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

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      return new FragmentFriendlyMatchAppointBinding((LinearLayout) rootView, button1, editText1,
          headerView, tableRow1, tableRow2, textView1, textView2, textView5);
    }
    // Resolves the integer id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so an absent required view surfaces as soon as the binding is
    // created, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
