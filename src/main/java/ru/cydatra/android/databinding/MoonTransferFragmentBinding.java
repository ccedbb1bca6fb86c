/*
 * Gives typed access to a button and a RecyclerView inside R.layout.moon_transfer_fragment, whose
 * root is a FrameLayout. Inflating and binding an existing tree both run through bind. bind stops
 * at the first child it cannot find and reports that child's ID.
 */
package ru.cydatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cydatra.android.R;

/**
 * Binding for R.layout.moon_transfer_fragment with a FrameLayout root; every view is required.
 */
public final class MoonTransferFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final RecyclerView recycler;

  private MoonTransferFragmentBinding(@NonNull FrameLayout rootView, @NonNull Button button1,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.button1 = button1;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoonTransferFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means no parent layout params are produced for the root, and the root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoonTransferFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moon_transfer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoonTransferFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast assumes the bound view is a FrameLayout. A different root type throws
      // ClassCastException here, even after both children were found.
      return new MoonTransferFragmentBinding((FrameLayout) rootView, button1, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
