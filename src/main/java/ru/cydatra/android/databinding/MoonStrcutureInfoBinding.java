/*
 * Binds the moon_strcuture_info tree to final fields: two Buttons, an ImageView, a description
 * TextView, a HeaderView and two ProgressViews from the app's own views package. Both inflate
 * overloads end in bind. bind checks each id in a fixed order and calls the private constructor
 * only when all seven views are present. Otherwise it throws, naming the first missing view.
 */
package ru.cydatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cydatra.android.R;
import ru.cydatra.android.views.HeaderView;
import ru.cydatra.android.views.ProgressView;

/**
 * Binding for R.layout.moon_strcuture_info with a LinearLayout root; every view is required.
 */
public final class MoonStrcutureInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnManagement;

  @NonNull
  public final Button btnWorks;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ProgressView progressView1;

  @NonNull
  public final ProgressView progressView2;

  @NonNull
  public final TextView textDescription;

  private MoonStrcutureInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnManagement,
      @NonNull Button btnWorks, @NonNull HeaderView headerView, @NonNull ImageView imageView1,
      @NonNull ProgressView progressView1, @NonNull ProgressView progressView2,
      @NonNull TextView textDescription) {
    this.rootView = rootView;
    this.btnManagement = btnManagement;
    this.btnWorks = btnWorks;
    this.headerView = headerView;
    this.imageView1 = imageView1;
    this.progressView1 = progressView1;
    this.progressView2 = progressView2;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoonStrcutureInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unapplied, so they must come
    // from wherever the root is later added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoonStrcutureInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the root itself rather than parent. The
    // optional attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.moon_strcuture_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoonStrcutureInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break leaves it on the lookup that failed. If both
    // buttons exist but headerView does not, the message names headerView even when later views
    // are missing too.
    missingId: {
      id = R.id.btn_management;
      Button btnManagement = ViewBindings.findChildViewById(rootView, id);
      if (btnManagement == null) {
        break missingId;
      }

      id = R.id.btn_works;
      Button btnWorks = ViewBindings.findChildViewById(rootView, id);
      if (btnWorks == null) {
        break missingId;
      }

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

      // progressView1 and progressView2 share a type, so only their ids tell them apart. Swapping
      // the ids in the layout would swap the fields without any error.
      id = R.id.progressView1;
      ProgressView progressView1 = ViewBindings.findChildViewById(rootView, id);
      if (progressView1 == null) {
        break missingId;
      }

      id = R.id.progressView2;
      ProgressView progressView2 = ViewBindings.findChildViewById(rootView, id);
      if (progressView2 == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      // The LinearLayout cast follows all seven lookups, so a root of another class shows up as
      // ClassCastException only after every child has been found.
      return new MoonStrcutureInfoBinding((LinearLayout) rootView, btnManagement, btnWorks,
          headerView, imageView1, progressView1, progressView2, textDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
