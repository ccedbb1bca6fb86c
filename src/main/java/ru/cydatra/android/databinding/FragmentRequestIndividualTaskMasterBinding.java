/*
 * Binds the fragment_request_individual_task_master layout, whose FrameLayout root must contain
 * both a RecyclerView and an empty-state TextView. inflate creates the tree and optionally
 * attaches it, then calls bind. bind checks recycler first and then text_empty, and returns an
 * instance only when both are present. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package ru.cydatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cydatra.android.R;

/**
 * Binding for R.layout.fragment_request_individual_task_master with a FrameLayout root; every view is required.
 */
public final class FragmentRequestIndividualTaskMasterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textEmpty;

  /**
   * Private so instances come only from bind, after both views have been found. Both fields are
   * final.
   */
  private FragmentRequestIndividualTaskMasterBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recycler, @NonNull TextView textEmpty) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.textEmpty = textEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestIndividualTaskMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestIndividualTaskMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a true attachToParent with a null parent fails at the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_request_individual_task_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestIndividualTaskMasterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // text_empty is required just like recycler. A layout that has the list but lacks this text
      // fails bind with a message naming text_empty.
      id = R.id.text_empty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      return new FragmentRequestIndividualTaskMasterBinding((FrameLayout) rootView, recycler,
          textEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
