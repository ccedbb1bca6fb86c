/*
 * Binds the moon_list_item_choice layout, whose root is itself a CheckedTextView with no children
 * to look up. inflate builds the view and bind wraps it, exposing it both as the root and as
 * text1.
 */
package ru.cydatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.cydatra.android.R;

public final class MoonListItemChoiceBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * This is the same object as rootView, since bind passes one view for both.
   */
  @NonNull
  public final CheckedTextView text1;

  private MoonListItemChoiceBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoonListItemChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoonListItemChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moon_list_item_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoonListItemChoiceBinding bind(@NonNull View rootView) {
    // An explicit check is needed because the casts below let null through. Without it, a null
    // root would produce a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched, so a root of any other type fails here with a
    // ClassCastException.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new MoonListItemChoiceBinding((CheckedTextView) rootView, text1);
  }
}
