/*
 * Binds the fragment_supercup layout, a LinearLayout containing a HeaderView and a ListView, into
 * an immutable object with typed fields. inflate creates the tree and optionally attaches it
 * before calling bind. bind checks headerView and then listView1 and returns a binding only if
 * both exist; otherwise it throws with the first absent id.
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
 * Binding for R.layout.fragment_supercup with a LinearLayout root; every view is required.
 */
public final class FragmentSupercupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ListView listView1;

  /**
   * Private so the only way to get an instance is through bind, which has already checked both
   * views.
   */
  private FragmentSupercupBinding(@NonNull LinearLayout rootView, @NonNull HeaderView headerView,
      @NonNull ListView listView1) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.listView1 = listView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupercupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupercupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_supercup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupercupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The HeaderView type is enforced by the implicit cast at this assignment, so a view of
      // another class under this id throws ClassCastException instead of being reported as
      // missing.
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

      return new FragmentSupercupBinding((LinearLayout) rootView, headerView, listView1);
    }
    // Only headerView or listView1 can be named here, whichever lookup came first to return null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
