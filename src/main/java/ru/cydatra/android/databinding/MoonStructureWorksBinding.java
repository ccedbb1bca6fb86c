/*
 * Gathers the thirteen views of an inflated moon_structure_works tree into the final fields of a
 * holder. They include a SeekBar, a Button, two TableLayouts, six TextViews and a HeaderView from
 * the app's own views package. The inflate overloads create the tree and pass its LinearLayout
 * root to bind. bind resolves every id in field order and throws at the first one that is absent,
 * so callers never see a partly filled holder.
 */
package ru.cydatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cydatra.android.R;
import ru.cydatra.android.views.HeaderView;

/**
 * Binding for R.layout.moon_structure_works with a LinearLayout root; every view is required.
 */
public final class MoonStructureWorksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final LinearLayout linearLayout1;

  /**
   * Only the SeekBar widget is held; its progress must be read from the widget, because the
   * binding stores no value of its own.
   */
  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final TableLayout tableLayout1;

  @NonNull
  public final TableLayout tableLayout2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * The constructor is private, and its only caller is bind, which passes each view only after
   * that view's null check.
   */
  private MoonStructureWorksBinding(@NonNull LinearLayout rootView, @NonNull Button button1,
      @NonNull FrameLayout frameLayout1, @NonNull HeaderView headerView,
      @NonNull LinearLayout linearLayout1, @NonNull SeekBar seekBar1,
      @NonNull TableLayout tableLayout1, @NonNull TableLayout tableLayout2,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.button1 = button1;
    this.frameLayout1 = frameLayout1;
    this.headerView = headerView;
    this.linearLayout1 = linearLayout1;
    this.seekBar1 = seekBar1;
    this.tableLayout1 = tableLayout1;
    this.tableLayout2 = tableLayout2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoonStructureWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the short form for use without a parent: nothing is attached, and the root's layout_
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoonStructureWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the call returns the LinearLayout root rather than parent, while parent
    // still shapes the layout params. A null parent with attachToParent true makes the addView
    // below throw.
    View root = inflater.inflate(R.layout.moon_structure_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoonStructureWorksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id, searches and breaks on null, so after a break id holds exactly the
    // value of the lookup that failed. For example, with button1 and frameLayout1 present but
    // headerView absent, the message names headerView.
    missingId: {
      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.frameLayout1;
      FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }

      // The lookup's result is cast to HeaderView, so a view with this id but of another class
      // throws ClassCastException here rather than reaching the missing-id path.
      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      // The same applies to the SeekBar: the view with this id must be a SeekBar or a subclass of
      // it.
      id = R.id.seekBar1;
      SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.tableLayout1;
      TableLayout tableLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout1 == null) {
        break missingId;
      }

      id = R.id.tableLayout2;
      TableLayout tableLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout2 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // This is the last lookup, so a missing textView6 is reported only after all twelve views
      // before it have been found.
      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The root cast is the final step, so a root that is not a LinearLayout is reported as
      // ClassCastException only when every child exists.
      return new MoonStructureWorksBinding((LinearLayout) rootView, button1, frameLayout1,
          headerView, linearLayout1, seekBar1, tableLayout1, tableLayout2, textView1, textView2,
          textView3, textView4, textView5, textView6);
    }
    // getResourceName puts the id's full resource name in the message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
