/*
 * Gives typed access to a button, an image view and three text views inside R.layout.row_teams,
 * whose root is a RelativeLayout. Each inflate overload creates the row and passes it to bind.
 * bind is also the entry point for a row that was inflated elsewhere. bind only builds the binding
 * when all five children are present, and otherwise throws with the resource name of the first one
 * missing.
 */
package ru.cydatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cydatra.android.R;

/**
 * Binding for R.layout.row_teams with a RelativeLayout root; every view is required.
 */
public final class RowTeamsBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the incoming view to that type. A root of any other
   * type makes bind throw ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final TextView comment;

  @NonNull
  public final ImageView listImage;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView title;

  private RowTeamsBinding(@NonNull RelativeLayout rootView, @NonNull Button button1,
      @NonNull TextView comment, @NonNull ImageView listImage, @NonNull TextView position,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.button1 = button1;
    this.comment = comment;
    this.listImage = listImage;
    this.position = position;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params. Attaching, if
    // requested, is left to addView, which fails when parent is null.
    View root = inflater.inflate(R.layout.row_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTeamsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go button1, comment, list_image, position, title, and the first null ends them. For
    // example, with comment absent, only button1 has been resolved and the message names comment.
    missingId: {
      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.list_image;
      ImageView listImage = ViewBindings.findChildViewById(rootView, id);
      if (listImage == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded. Each field is then fixed for the lifetime
      // of the binding.
      return new RowTeamsBinding((RelativeLayout) rootView, button1, comment, listImage, position,
          title);
    }
    // Runs only after a break. getResourceName gives the full resource name of the ID still held
    // in id, which is the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
