/*
 * Gives typed access to the twenty required views of the fragment_player_info layout: a header, a
 * team view, two lists, an image, a frame, a position and title text, eight table rows and four
 * row texts. Callers either inflate the layout, optionally attaching it to a parent, or pass an
 * existing root to bind. Both routes end in bind, which looks up every id in a fixed order under
 * the root and builds one immutable instance. The first absent id stops the process with a
 * NullPointerException that carries its resource name.
 */
package ru.cydatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cydatra.android.R;
import ru.cydatra.android.presentation.view.team.TeamView;
import ru.cydatra.android.views.HeaderView;

/**
 * Binding for R.layout.fragment_player_info with a LinearLayout root; every view is required.
 */
public final class FragmentPlayerInfoBinding implements ViewBinding {
  /**
   * Stored as the concrete LinearLayout so getRoot can return it without a cast. It is the same
   * object bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ImageView listImage;

  @NonNull
  public final ListView listView1;

  @NonNull
  public final ListView listView2;

  @NonNull
  public final TextView position;

  @NonNull
  public final TableRow rowPlayerContract;

  @NonNull
  public final TableRow rowPlayerGoldStar;

  @NonNull
  public final TableRow rowPlayerInjury;

  @NonNull
  public final TableRow rowPlayerMinus;

  @NonNull
  public final TableRow rowPlayerPens;

  @NonNull
  public final TableRow rowPlayerPlus;

  @NonNull
  public final TableRow rowPlayerSilverStar;

  @NonNull
  public final TableRow rowPlayerStop;

  @NonNull
  public final TeamView teamView1;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPlayerGoldStar;

  @NonNull
  public final TextView tvPlayerInjury;

  @NonNull
  public final TextView tvPlayerSilverStar;

  @NonNull
  public final TextView tvPlayerStop;

  /**
   * Takes the views in the same order as the fields, and bind passes them by position. Reordering
   * parameters without updating that call would compile and silently swap views of the same type,
   * such as two TableRows or two TextViews.
   */
  private FragmentPlayerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout1, @NonNull HeaderView headerView,
      @NonNull ImageView listImage, @NonNull ListView listView1, @NonNull ListView listView2,
      @NonNull TextView position, @NonNull TableRow rowPlayerContract,
      @NonNull TableRow rowPlayerGoldStar, @NonNull TableRow rowPlayerInjury,
      @NonNull TableRow rowPlayerMinus, @NonNull TableRow rowPlayerPens,
      @NonNull TableRow rowPlayerPlus, @NonNull TableRow rowPlayerSilverStar,
      @NonNull TableRow rowPlayerStop, @NonNull TeamView teamView1, @NonNull TextView title,
      @NonNull TextView tvPlayerGoldStar, @NonNull TextView tvPlayerInjury,
      @NonNull TextView tvPlayerSilverStar, @NonNull TextView tvPlayerStop) {
    this.rootView = rootView;
    this.frameLayout1 = frameLayout1;
    this.headerView = headerView;
    this.listImage = listImage;
    this.listView1 = listView1;
    this.listView2 = listView2;
    this.position = position;
    this.rowPlayerContract = rowPlayerContract;
    this.rowPlayerGoldStar = rowPlayerGoldStar;
    this.rowPlayerInjury = rowPlayerInjury;
    this.rowPlayerMinus = rowPlayerMinus;
    this.rowPlayerPens = rowPlayerPens;
    this.rowPlayerPlus = rowPlayerPlus;
    this.rowPlayerSilverStar = rowPlayerSilverStar;
    this.rowPlayerStop = rowPlayerStop;
    this.teamView1 = teamView1;
    this.title = title;
    this.tvPlayerGoldStar = tvPlayerGoldStar;
    this.tvPlayerInjury = tvPlayerInjury;
    this.tvPlayerSilverStar = tvPlayerSilverStar;
    this.tvPlayerStop = tvPlayerStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root has no parent layout params and is not attached; the caller places
    // it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflation does not attach the view. Attaching is
    // done only by the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_player_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labelled block skips the return and goes to the error path. Because id is
    // reassigned before each lookup, the error path always names the lookup that just failed.
    missingId: {
      // frameLayout1 is searched first, so a layout missing every view reports frameLayout1.
      id = R.id.frameLayout1;
      FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = R.id.headerView;
      // findChildViewById is generic, so the HeaderView type is enforced by the cast at this
      // assignment. A view with this id but a different class throws ClassCastException here
      // rather than taking the missing-id path.
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.list_image;
      ImageView listImage = ViewBindings.findChildViewById(rootView, id);
      if (listImage == null) {
        break missingId;
      }

      id = R.id.listView1;
      ListView listView1 = ViewBindings.findChildViewById(rootView, id);
      if (listView1 == null) {
        break missingId;
      }

      id = R.id.listView2;
      ListView listView2 = ViewBindings.findChildViewById(rootView, id);
      if (listView2 == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      // Each row lookup searches the whole tree under the root, not inside a row. The tv_ texts
      // looked up later are therefore found wherever they sit in the layout, and their nesting
      // does not affect binding.
      id = R.id.row_player_contract;
      TableRow rowPlayerContract = ViewBindings.findChildViewById(rootView, id);
      if (rowPlayerContract == null) {
        break missingId;
      }

      id = R.id.row_player_gold_star;
      TableRow rowPlayerGoldStar = ViewBindings.findChildViewById(rootView, id);
      if (rowPlayerGoldStar == null) {
        break missingId;
      }

      id = R.id.row_player_injury;
      TableRow rowPlayerInjury = ViewBindings.findChildViewById(rootView, id);
      if (rowPlayerInjury == null) {
        break missingId;
      }

      id = R.id.row_player_minus;
      TableRow rowPlayerMinus = ViewBindings.findChildViewById(rootView, id);
      if (rowPlayerMinus == null) {
        break missingId;
      }

      id = R.id.row_player_pens;
      TableRow rowPlayerPens = ViewBindings.findChildViewById(rootView, id);
      if (rowPlayerPens == null) {
        break missingId;
      }

      id = R.id.row_player_plus;
      TableRow rowPlayerPlus = ViewBindings.findChildViewById(rootView, id);
      if (rowPlayerPlus == null) {
        break missingId;
      }

      id = R.id.row_player_silver_star;
      TableRow rowPlayerSilverStar = ViewBindings.findChildViewById(rootView, id);
      if (rowPlayerSilverStar == null) {
        break missingId;
      }

      id = R.id.row_player_stop;
      TableRow rowPlayerStop = ViewBindings.findChildViewById(rootView, id);
      if (rowPlayerStop == null) {
        break missingId;
      }

      id = R.id.teamView1;
      // The TeamView type is checked by the same implicit cast as headerView, so a view of another
      // class with this id throws ClassCastException.
      TeamView teamView1 = ViewBindings.findChildViewById(rootView, id);
      if (teamView1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_player_gold_star;
      TextView tvPlayerGoldStar = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerGoldStar == null) {
        break missingId;
      }

      id = R.id.tv_player_injury;
      TextView tvPlayerInjury = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerInjury == null) {
        break missingId;
      }

      id = R.id.tv_player_silver_star;
      TextView tvPlayerSilverStar = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerSilverStar == null) {
        break missingId;
      }

      id = R.id.tv_player_stop;
      TextView tvPlayerStop = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerStop == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the root cast to LinearLayout happens last
      // and fails with ClassCastException for any other root type.
      return new FragmentPlayerInfoBinding((LinearLayout) rootView, frameLayout1, headerView,
          listImage, listView1, listView2, position, rowPlayerContract, rowPlayerGoldStar,
          rowPlayerInjury, rowPlayerMinus, rowPlayerPens, rowPlayerPlus, rowPlayerSilverStar,
          rowPlayerStop, teamView1, title, tvPlayerGoldStar, tvPlayerInjury, tvPlayerSilverStar,
          tvPlayerStop);
    }
    // getResourceName expands the saved id into a full name such as package:id/tv_player_stop,
    // which is appended to the message. Only ids from the lookups above can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
