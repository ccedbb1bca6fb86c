/*
 * Binds the moon_match_appoint layout, a LinearLayout with a button, an ExpandableListView and a
 * HeaderView, into one object with typed, final fields. inflate creates the tree from the layout,
 * optionally attaches it, then passes the root to bind. bind looks up the three ids in order and
 * returns an instance only if all exist. Otherwise it throws a NullPointerException naming the
 * first absent id.
 */
package ru.cydatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cydatra.android.R;
import ru.cydatra.android.views.HeaderView;

/**
 * Binding for R.layout.moon_match_appoint with a LinearLayout root; every view is required.
 */
public final class MoonMatchAppointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final HeaderView headerView;

  /**
   * Private so each instance comes from bind, which has already confirmed that all three views
   * exist.
   */
  private MoonMatchAppointBinding(@NonNull LinearLayout rootView, @NonNull Button button1,
      @NonNull ExpandableListView expandableListView, @NonNull HeaderView headerView) {
    this.rootView = rootView;
    this.button1 = button1;
    this.expandableListView = expandableListView;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoonMatchAppointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoonMatchAppointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; attaching is done by addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.moon_match_appoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoonMatchAppointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups stop at the first miss. If button1 is present but both expandableListView and
      // headerView are absent, only expandableListView is reported.
      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.expandableListView;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      return new MoonMatchAppointBinding((LinearLayout) rootView, button1, expandableListView,
          headerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
