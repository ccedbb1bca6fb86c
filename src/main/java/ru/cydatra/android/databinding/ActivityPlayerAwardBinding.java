/*
 * Holds typed references to the header and recycler view of the player award layout. inflate
 * creates the layout and passes its root to bind, which looks up both views by ID and either
 * builds the binding or throws naming the first ID missing.
 */
package ru.cydatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cydatra.android.R;
import ru.cydatra.android.views.HeaderView;

/**
 * Binding for R.layout.activity_player_award with a LinearLayout root; every view is required.
 */
public final class ActivityPlayerAwardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final RecyclerView recycler;

  private ActivityPlayerAwardBinding(@NonNull LinearLayout rootView, @NonNull HeaderView headerView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root; attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_player_award, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerAwardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the missing view.
      id = R.id.headerView;
      // findChildViewById searches only below the root, never the root itself.
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityPlayerAwardBinding((LinearLayout) rootView, headerView, recycler);
    }
    // getResourceName gives the full name in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
