/*
 * Binds the activity_tables layout, a LinearLayout root containing a HeaderView, two image views,
 * a ListView and one text view. Either entry point, inflate or bind on an existing tree, ends in
 * the same five lookups. A missing view aborts with a NullPointerException naming its id, and
 * success yields an object whose public fields point straight at the found views.
 */
package ru.cydatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cydatra.android.R;
import ru.cydatra.android.views.HeaderView;

/**
 * Binding for R.layout.activity_tables with a LinearLayout root; every view is required.
 */
public final class ActivityTablesBinding implements ViewBinding {
  /**
   * Kept private and final, reachable through getRoot, which narrows the ViewBinding return type
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ListView listView1;

  @NonNull
  public final TextView textView1;

  private ActivityTablesBinding(@NonNull LinearLayout rootView, @NonNull HeaderView headerView,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ListView listView1,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.listView1 = listView1;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTablesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout parameters; attachment is always
    // false here and decided by the flag below.
    View root = inflater.inflate(R.layout.activity_tables, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTablesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run headerView, imageView1, imageView2, listView1, textView1, and the first null
    // stops the walk, so a layout missing both image views reports imageView1.
    missingId: {
      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.listView1;
      ListView listView1 = ViewBindings.findChildViewById(rootView, id);
      if (listView1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      return new ActivityTablesBinding((LinearLayout) rootView, headerView, imageView1, imageView2,
          listView1, textView1);
    }
    // Reached only through a break, with id still holding the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers are not forced to catch it; the message is
    // the fixed prefix joined to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
