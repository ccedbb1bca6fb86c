/*
 * Binds the activity_request layout, pairing a TitlePageIndicator with a JazzyViewPager under a
 * LinearLayout root. bind looks up indicator first and pager second, so when both are absent the
 * error names indicator. The object exists only when both were found.
 */
package ru.cydatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jfeinstein.jazzyviewpager.JazzyViewPager;
import ru.cydatra.android.R;
import ru.cydatra.android.views.viewpagerindicator.TitlePageIndicator;

/**
 * Binding for R.layout.activity_request with a LinearLayout root; every view is required.
 */
public final class ActivityRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitlePageIndicator indicator;

  @NonNull
  public final JazzyViewPager pager;

  private ActivityRequestBinding(@NonNull LinearLayout rootView,
      @NonNull TitlePageIndicator indicator, @NonNull JazzyViewPager pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned unattached unless attachToParent is true, in which case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path below, so the
    // success return inside it is reached only when every lookup found its view.
    missingId: {
      id = R.id.indicator;
      TitlePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      JazzyViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; the lookups above only search for the two child
      // ids.
      return new ActivityRequestBinding((LinearLayout) rootView, indicator, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
