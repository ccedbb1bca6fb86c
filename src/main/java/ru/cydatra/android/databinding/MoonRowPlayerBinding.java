/*
 * Collects the views of one moon_row_player row into final fields: an image, three TextViews and a
 * LinearLayout of statuses. inflate creates the row and passes it to bind. bind looks each child
 * up by id in a fixed order and throws, naming the first one that is absent.
 */
package ru.cydatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cydatra.android.R;

/**
 * Binding for R.layout.moon_row_player with a RelativeLayout root; every view is required.
 * The field rootContainer is the root itself, not a child looked up by id.
 */
public final class MoonRowPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final LinearLayout linearLayoutStatuses;

  @NonNull
  public final ImageView listImage;

  @NonNull
  public final TextView position;

  /**
   * This is the same object that getRoot() returns, since both are filled from one cast of the
   * root view.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView title;

  private MoonRowPlayerBinding(@NonNull RelativeLayout rootView, @NonNull TextView comment,
      @NonNull LinearLayout linearLayoutStatuses, @NonNull ImageView listImage,
      @NonNull TextView position, @NonNull RelativeLayout rootContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.comment = comment;
    this.linearLayoutStatuses = linearLayoutStatuses;
    this.listImage = listImage;
    this.position = position;
    this.rootContainer = rootContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoonRowPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoonRowPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is not attached here, so the inflater returns the row rather than parent. parent
    // still shapes the row's layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.moon_row_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoonRowPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.linearLayoutStatuses;
      LinearLayout linearLayoutStatuses = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutStatuses == null) {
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

      // Not looked up by id: the root itself fills this field.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      // The RelativeLayout cast just above runs before this lookup, so a root of another class
      // throws ClassCastException even when title is also missing. With a RelativeLayout root, a
      // missing title gives the missing-view error naming title, because filling rootContainer
      // neither searches nor changes id.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MoonRowPlayerBinding((RelativeLayout) rootView, comment, linearLayoutStatuses,
          listImage, position, rootContainer, title);
    }
    // Resources.getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
