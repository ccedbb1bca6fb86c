/*
 * Binds the activity_write_message layout, whose root is a ViewFlipper rather than a plain layout,
 * around one button and three edit fields. bind finds the four children by id in order and builds
 * the object only when all exist. Otherwise the first missing id is named in a
 * NullPointerException. Because getRoot returns the ViewFlipper itself, callers can switch its
 * displayed child through the binding.
 */
package ru.cydatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cydatra.android.R;

/**
 * Binding for R.layout.activity_write_message with a ViewFlipper root; every view is required.
 */
public final class ActivityWriteMessageBinding implements ViewBinding {
  /**
   * Typed as ViewFlipper, so getRoot and the cast in bind both require the layout's root element
   * to be one.
   */
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final EditText editText3;

  private ActivityWriteMessageBinding(@NonNull ViewFlipper rootView, @NonNull Button button1,
      @NonNull EditText editText1, @NonNull EditText editText2, @NonNull EditText editText3) {
    this.rootView = rootView;
    this.button1 = button1;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false keeps the root detached while still giving it layout
    // parameters derived from parent.
    View root = inflater.inflate(R.layout.activity_write_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteMessageBinding bind(@NonNull View rootView) {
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

      id = R.id.editText2;
      EditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.editText3;
      EditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      // If rootView is not a ViewFlipper, this cast throws ClassCastException even though all four
      // children were found.
      return new ActivityWriteMessageBinding((ViewFlipper) rootView, button1, editText1, editText2,
          editText3);
    }
    // id still equals whichever of button1, editText1, editText2 or editText3 was looked up last,
    // and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
