/*
 * Holds typed references to the views of the team information layout, whose root is a ScrollView.
 * Callers get an instance from inflate, which builds R.layout.fragment_team_info and hands the new
 * root to bind, or by calling bind on a tree that is already inflated. bind looks up twenty child
 * views by id, stops at the first one not found and throws, so every field of a returned instance
 * is non-null. The fields are final and set once in the private constructor, so a binding never
 * changes which views it points to.
 */
package ru.cydatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cydatra.android.R;
import ru.cydatra.android.presentation.view.manager.ManagerView;

public final class FragmentTeamInfoBinding implements ViewBinding {
  /**
   * Root of the tree given to bind, stored after the cast to ScrollView and exposed only through
   * getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TableLayout tableLayout1;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView tvTeamAverageAge;

  @NonNull
  public final TextView tvTeamAverageRealLevel;

  @NonNull
  public final TextView tvTeamAverageRealLevel11;

  @NonNull
  public final TextView tvTeamAverageTalent;

  @NonNull
  public final TextView tvTeamCapacity;

  @NonNull
  public final TextView tvTeamCity;

  @NonNull
  public final TextView tvTeamCost;

  @NonNull
  public final TextView tvTeamCountry;

  /**
   * This field is typed as ManagerView, so if the view carrying tv_team_manager is of another
   * class, bind fails with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final ManagerView tvTeamManager;

  @NonNull
  public final TextView tvTeamMoney;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTeamNumberOfDefenders;

  @NonNull
  public final TextView tvTeamNumberOfForwards;

  @NonNull
  public final TextView tvTeamNumberOfGoalkeepers;

  @NonNull
  public final TextView tvTeamNumberOfMidfielders;

  @NonNull
  public final TextView tvTeamNumberOfPlayers;

  @NonNull
  public final TextView tvTeamRating;

  @NonNull
  public final TextView tvTeamStadium;

  /**
   * Private so that instances come only from bind, which has already checked every reference; it
   * only stores the arguments.
   */
  private FragmentTeamInfoBinding(@NonNull ScrollView rootView, @NonNull TableLayout tableLayout1,
      @NonNull ImageView thumbnail, @NonNull TextView tvTeamAverageAge,
      @NonNull TextView tvTeamAverageRealLevel, @NonNull TextView tvTeamAverageRealLevel11,
      @NonNull TextView tvTeamAverageTalent, @NonNull TextView tvTeamCapacity,
      @NonNull TextView tvTeamCity, @NonNull TextView tvTeamCost, @NonNull TextView tvTeamCountry,
      @NonNull ManagerView tvTeamManager, @NonNull TextView tvTeamMoney,
      @NonNull TextView tvTeamName, @NonNull TextView tvTeamNumberOfDefenders,
      @NonNull TextView tvTeamNumberOfForwards, @NonNull TextView tvTeamNumberOfGoalkeepers,
      @NonNull TextView tvTeamNumberOfMidfielders, @NonNull TextView tvTeamNumberOfPlayers,
      @NonNull TextView tvTeamRating, @NonNull TextView tvTeamStadium) {
    this.rootView = rootView;
    this.tableLayout1 = tableLayout1;
    this.thumbnail = thumbnail;
    this.tvTeamAverageAge = tvTeamAverageAge;
    this.tvTeamAverageRealLevel = tvTeamAverageRealLevel;
    this.tvTeamAverageRealLevel11 = tvTeamAverageRealLevel11;
    this.tvTeamAverageTalent = tvTeamAverageTalent;
    this.tvTeamCapacity = tvTeamCapacity;
    this.tvTeamCity = tvTeamCity;
    this.tvTeamCost = tvTeamCost;
    this.tvTeamCountry = tvTeamCountry;
    this.tvTeamManager = tvTeamManager;
    this.tvTeamMoney = tvTeamMoney;
    this.tvTeamName = tvTeamName;
    this.tvTeamNumberOfDefenders = tvTeamNumberOfDefenders;
    this.tvTeamNumberOfForwards = tvTeamNumberOfForwards;
    this.tvTeamNumberOfGoalkeepers = tvTeamNumberOfGoalkeepers;
    this.tvTeamNumberOfMidfielders = tvTeamNumberOfMidfielders;
    this.tvTeamNumberOfPlayers = tvTeamNumberOfPlayers;
    this.tvTeamRating = tvTeamRating;
    this.tvTeamStadium = tvTeamStadium;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers can use scroll methods without a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and its layout attributes are not
   * resolved against any container; the caller must place the root itself.
   */
  @NonNull
  public static FragmentTeamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when asked to attach, because with true
    // LayoutInflater returns the parent instead of the new root and bind would then search the
    // wrong tree; passing parent still lets the root's layout attributes be resolved against it.
    View root = inflater.inflate(R.layout.fragment_team_info, parent, false);
    // Attaching is done by hand afterwards; if attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamInfoBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break out of the labelled block
    // it names the first view found missing; the order of the lookups below decides which id is
    // reported when several are absent.
    int id;
    missingId: {
      id = R.id.tableLayout1;
      // findChildViewById searches only below the root, and the result is cast to the declared
      // type at assignment, so a view with the right id but another class ends in a
      // ClassCastException.
      TableLayout tableLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout1 == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tv_team_average_age;
      TextView tvTeamAverageAge = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAverageAge == null) {
        break missingId;
      }

      id = R.id.tv_team_average_real_level;
      TextView tvTeamAverageRealLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAverageRealLevel == null) {
        break missingId;
      }

      id = R.id.tv_team_average_real_level11;
      TextView tvTeamAverageRealLevel11 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAverageRealLevel11 == null) {
        break missingId;
      }

      id = R.id.tv_team_average_talent;
      TextView tvTeamAverageTalent = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAverageTalent == null) {
        break missingId;
      }

      id = R.id.tv_team_capacity;
      TextView tvTeamCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamCapacity == null) {
        break missingId;
      }

      id = R.id.tv_team_city;
      TextView tvTeamCity = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamCity == null) {
        break missingId;
      }

      id = R.id.tv_team_cost;
      TextView tvTeamCost = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamCost == null) {
        break missingId;
      }

      id = R.id.tv_team_country;
      TextView tvTeamCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamCountry == null) {
        break missingId;
      }

      id = R.id.tv_team_manager;
      ManagerView tvTeamManager = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamManager == null) {
        break missingId;
      }

      id = R.id.tv_team_money;
      TextView tvTeamMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamMoney == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tv_team_number_of_defenders;
      TextView tvTeamNumberOfDefenders = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNumberOfDefenders == null) {
        break missingId;
      }

      id = R.id.tv_team_number_of_forwards;
      TextView tvTeamNumberOfForwards = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNumberOfForwards == null) {
        break missingId;
      }

      id = R.id.tv_team_number_of_goalkeepers;
      TextView tvTeamNumberOfGoalkeepers = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNumberOfGoalkeepers == null) {
        break missingId;
      }

      id = R.id.tv_team_number_of_midfielders;
      TextView tvTeamNumberOfMidfielders = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNumberOfMidfielders == null) {
        break missingId;
      }

      id = R.id.tv_team_number_of_players;
      TextView tvTeamNumberOfPlayers = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNumberOfPlayers == null) {
        break missingId;
      }

      id = R.id.tv_team_rating;
      TextView tvTeamRating = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamRating == null) {
        break missingId;
      }

      id = R.id.tv_team_stadium;
      TextView tvTeamStadium = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamStadium == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws a ClassCastException if
      // the caller passed a root that is not a ScrollView.
      return new FragmentTeamInfoBinding((ScrollView) rootView, tableLayout1, thumbnail,
          tvTeamAverageAge, tvTeamAverageRealLevel, tvTeamAverageRealLevel11, tvTeamAverageTalent,
          tvTeamCapacity, tvTeamCity, tvTeamCost, tvTeamCountry, tvTeamManager, tvTeamMoney,
          tvTeamName, tvTeamNumberOfDefenders, tvTeamNumberOfForwards, tvTeamNumberOfGoalkeepers,
          tvTeamNumberOfMidfielders, tvTeamNumberOfPlayers, tvTeamRating, tvTeamStadium);
    }
    // Turns the numeric id into its resource name, in the package:id/entry form such as
    // ru.cydatra.android:id/thumbnail, so the message tells which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException, and no partial binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
