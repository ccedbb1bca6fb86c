package ru.cydatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.cydatra.android.R;

/**
 * Binding for R.layout.moon_transfer_fragment with a FrameLayout root and no views with ids.
 */
public final class MoonTransferFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MoonTransferFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoonTransferFragmentBinding inflate(@NonNull LayoutInflater inflater) {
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
    return new MoonTransferFragmentBinding((FrameLayout) rootView);
  }
}
