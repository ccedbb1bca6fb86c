/*
 * Gives typed access to thirteen required views inside R.layout.moon_transfer_info_activity. These
 * include two buttons, an edit field, a seek bar, a table, a HeaderView and a TeamView. Every
 * construction path funnels into bind, which searches the root for each ID in a fixed sequence.
 * bind builds the binding only if all thirteen children exist; otherwise it throws a
 * NullPointerException carrying the resource name of the first one missing. The private
 * constructor means callers can obtain an instance only through bind or inflate.
 */
package ru.cydatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cydatra.android.R;
import ru.cydatra.android.presentation.view.team.TeamView;
import ru.cydatra.android.views.HeaderView;

/**
 * Binding for R.layout.moon_transfer_info_activity with a LinearLayout root; every view is required.
 */
public final class MoonTransferInfoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final HeaderView headerView;

  /**
   * listImage is bound to the layout ID list_image, as the lookup in bind shows. textCount is
   * likewise bound to text_count.
   */
  @NonNull
  public final ImageView listImage;

  @NonNull
  public final TextView position;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final TableLayout tableLayout1;

  @NonNull
  public final TeamView teamView1;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private MoonTransferInfoActivityBinding(@NonNull LinearLayout rootView, @NonNull Button button1,
      @NonNull Button button2, @NonNull EditText editText1, @NonNull HeaderView headerView,
      @NonNull ImageView listImage, @NonNull TextView position, @NonNull SeekBar seekBar1,
      @NonNull TableLayout tableLayout1, @NonNull TeamView teamView1, @NonNull TextView textCount,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView title) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.editText1 = editText1;
    this.headerView = headerView;
    this.listImage = listImage;
    this.position = position;
    this.seekBar1 = seekBar1;
    this.tableLayout1 = tableLayout1;
    this.teamView1 = teamView1;
    this.textCount = textCount;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoonTransferInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoonTransferInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moon_transfer_info_activity, parent, false);
    // Attaching is done here rather than by the inflater, so bind always receives the layout's own
    // root view and not the parent. A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoonTransferInfoActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so a failed lookup can break out with id still naming
    // the view that was not found. For example, if seekBar1 is absent, the six views before it are
    // resolved, the six after it are never looked up, and the message names seekBar1.
    missingId: {
      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.editText1;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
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

      id = R.id.teamView1;
      TeamView teamView1 = ViewBindings.findChildViewById(rootView, id);
      if (teamView1 == null) {
        break missingId;
      }

      id = R.id.text_count;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast requires the bound root to be a
      // LinearLayout and otherwise throws ClassCastException.
      return new MoonTransferInfoActivityBinding((LinearLayout) rootView, button1, button2,
          editText1, headerView, listImage, position, seekBar1, tableLayout1, teamView1, textCount,
          textView2, textView3, title);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. It
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
