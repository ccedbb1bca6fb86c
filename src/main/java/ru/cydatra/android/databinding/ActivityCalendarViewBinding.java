/*
 * Holds typed references to the views of the calendar layout. inflate creates the layout and
 * passes its root to bind, which looks up each required child by ID and either builds the binding
 * or throws naming the first ID it could not find. A binding refers only to the views of the one
 * layout it was built from.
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
 * Binding for R.layout.activity_calendar_view with a LinearLayout root; every view is required.
 */
public final class ActivityCalendarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitlePageIndicator viewIndicator;

  @NonNull
  public final JazzyViewPager viewPager;

  private ActivityCalendarViewBinding(@NonNull LinearLayout rootView,
      @NonNull TitlePageIndicator viewIndicator, @NonNull JazzyViewPager viewPager) {
    this.rootView = rootView;
    this.viewIndicator = viewIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root rather than the parent; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_calendar_view, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was missing.
      id = R.id.view_indicator;
      // findChildViewById searches only below the root, never the root itself.
      TitlePageIndicator viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      JazzyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityCalendarViewBinding((LinearLayout) rootView, viewIndicator, viewPager);
    }
    // getResourceName gives the full name in the form package:id/entry for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
