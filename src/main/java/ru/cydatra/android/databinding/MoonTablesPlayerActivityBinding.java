/*
 * Gives typed access to the header view and the two list views inside
 * R.layout.moon_tables_player_activity. Both inflate overloads end in bind, which is also the
 * entry point for a tree that was inflated elsewhere. bind looks up every child by ID, and if any
 * child is absent it fails at once with that ID's resource name. Once built, the object only holds
 * references and does no further work.
 */
package ru.cydatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cydatra.android.R;
import ru.cydatra.android.views.HeaderView;

/**
 * Binding for R.layout.moon_tables_player_activity with a LinearLayout root; every view is required.
 */
public final class MoonTablesPlayerActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as LinearLayout because bind casts the incoming view to that
   * type before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ListView listView1;

  @NonNull
  public final ListView listView2;

  private MoonTablesPlayerActivityBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderView headerView, @NonNull ListView listView1, @NonNull ListView listView2) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.listView1 = listView1;
    this.listView2 = listView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoonTablesPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoonTablesPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false lets the parent supply the root's layout params, while the
    // addView below does the attaching. A true attachToParent with a null parent therefore fails
    // with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.moon_tables_player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoonTablesPlayerActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.listView1;
      ListView listView1 = ViewBindings.findChildViewById(rootView, id);
      if (listView1 == null) {
        break missingId;
      }

      id = R.id.listView2;
      ListView listView2 = ViewBindings.findChildViewById(rootView, id);
      if (listView2 == null) {
        break missingId;
      }

      return new MoonTablesPlayerActivityBinding((LinearLayout) rootView, headerView, listView1,
          listView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
