/*
 * Binds the moon_manager layout to typed fields: a header, an image, a table with one bound row,
 * sixteen text fields named after manager details, and a TeamView. Either inflate overload builds
 * the tree and passes it to bind. bind searches for the twenty children in a fixed order and
 * throws on the first absent one. Otherwise it calls the private constructor, so every field of a
 * returned binding is non-null and fixed to the views found at that moment.
 */
package ru.cydatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cydatra.android.R;
import ru.cydatra.android.presentation.view.team.TeamView;
import ru.cydatra.android.views.HeaderView;

public final class MoonManagerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so the layout's root
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TableLayout tableLayout1;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TextView tvManagerAbout;

  @NonNull
  public final TextView tvManagerBirthsday;

  @NonNull
  public final TextView tvManagerCity;

  @NonNull
  public final TextView tvManagerCountry;

  @NonNull
  public final TextView tvManagerCurrency;

  @NonNull
  public final TextView tvManagerIcq;

  @NonNull
  public final TextView tvManagerInterests;

  @NonNull
  public final TextView tvManagerInvitations;

  @NonNull
  public final TextView tvManagerName;

  @NonNull
  public final TextView tvManagerOccupation;

  @NonNull
  public final TextView tvManagerRegistrationDate;

  @NonNull
  public final TextView tvManagerReplaces;

  @NonNull
  public final TextView tvManagerSignature;

  @NonNull
  public final TextView tvManagerSkype;

  @NonNull
  public final TextView tvManagerSurname;

  /**
   * Despite the tv prefix, this is a TeamView, not a TextView. The lookup's generic result is
   * inferred as TeamView, so a plain TextView under tv_manager_team would fail with a
   * ClassCastException in bind.
   */
  @NonNull
  public final TeamView tvManagerTeam;

  private MoonManagerBinding(@NonNull LinearLayout rootView, @NonNull HeaderView headerView,
      @NonNull ImageView imageView1, @NonNull TableLayout tableLayout1,
      @NonNull TableRow tableRow1, @NonNull TextView tvManagerAbout,
      @NonNull TextView tvManagerBirthsday, @NonNull TextView tvManagerCity,
      @NonNull TextView tvManagerCountry, @NonNull TextView tvManagerCurrency,
      @NonNull TextView tvManagerIcq, @NonNull TextView tvManagerInterests,
      @NonNull TextView tvManagerInvitations, @NonNull TextView tvManagerName,
      @NonNull TextView tvManagerOccupation, @NonNull TextView tvManagerRegistrationDate,
      @NonNull TextView tvManagerReplaces, @NonNull TextView tvManagerSignature,
      @NonNull TextView tvManagerSkype, @NonNull TextView tvManagerSurname,
      @NonNull TeamView tvManagerTeam) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.imageView1 = imageView1;
    this.tableLayout1 = tableLayout1;
    this.tableRow1 = tableRow1;
    this.tvManagerAbout = tvManagerAbout;
    this.tvManagerBirthsday = tvManagerBirthsday;
    this.tvManagerCity = tvManagerCity;
    this.tvManagerCountry = tvManagerCountry;
    this.tvManagerCurrency = tvManagerCurrency;
    this.tvManagerIcq = tvManagerIcq;
    this.tvManagerInterests = tvManagerInterests;
    this.tvManagerInvitations = tvManagerInvitations;
    this.tvManagerName = tvManagerName;
    this.tvManagerOccupation = tvManagerOccupation;
    this.tvManagerRegistrationDate = tvManagerRegistrationDate;
    this.tvManagerReplaces = tvManagerReplaces;
    this.tvManagerSignature = tvManagerSignature;
    this.tvManagerSkype = tvManagerSkype;
    this.tvManagerSurname = tvManagerSurname;
    this.tvManagerTeam = tvManagerTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoonManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // This gives no parent and no attaching, so the root is returned detached and its own layout
    // attributes are not turned into parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoonManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. parent is used only to build layout params. When
    // attachToParent is true, the root is added by hand, so parent must then be non-null or
    // addView throws a NullPointerException. Any missing-view exception from bind comes after that
    // addView.
    View root = inflater.inflate(R.layout.moon_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoonManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block lets every failed lookup jump to a single error path. For example, in a tree
    // missing only tv_manager_skype, the seventeen lookups before it succeed. id is then set to
    // R.id.tv_manager_skype and that lookup returns null. The break carries that id out, and
    // tv_manager_surname and tv_manager_team are never searched for.
    missingId: {
      // Setting id before the lookup, not after, is what lets the error path know which view was
      // absent.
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

      id = R.id.tableLayout1;
      TableLayout tableLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout1 == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tv_manager_about;
      TextView tvManagerAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerAbout == null) {
        break missingId;
      }

      id = R.id.tv_manager_birthsday;
      TextView tvManagerBirthsday = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerBirthsday == null) {
        break missingId;
      }

      id = R.id.tv_manager_city;
      TextView tvManagerCity = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerCity == null) {
        break missingId;
      }

      id = R.id.tv_manager_country;
      TextView tvManagerCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerCountry == null) {
        break missingId;
      }

      id = R.id.tv_manager_currency;
      TextView tvManagerCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerCurrency == null) {
        break missingId;
      }

      id = R.id.tv_manager_icq;
      TextView tvManagerIcq = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerIcq == null) {
        break missingId;
      }

      id = R.id.tv_manager_interests;
      TextView tvManagerInterests = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerInterests == null) {
        break missingId;
      }

      id = R.id.tv_manager_invitations;
      TextView tvManagerInvitations = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerInvitations == null) {
        break missingId;
      }

      id = R.id.tv_manager_name;
      TextView tvManagerName = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerName == null) {
        break missingId;
      }

      id = R.id.tv_manager_occupation;
      TextView tvManagerOccupation = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerOccupation == null) {
        break missingId;
      }

      id = R.id.tv_manager_registration_date;
      TextView tvManagerRegistrationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerRegistrationDate == null) {
        break missingId;
      }

      id = R.id.tv_manager_replaces;
      TextView tvManagerReplaces = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerReplaces == null) {
        break missingId;
      }

      id = R.id.tv_manager_signature;
      TextView tvManagerSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerSignature == null) {
        break missingId;
      }

      id = R.id.tv_manager_skype;
      TextView tvManagerSkype = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerSkype == null) {
        break missingId;
      }

      id = R.id.tv_manager_surname;
      TextView tvManagerSurname = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerSurname == null) {
        break missingId;
      }

      // This is the last of the twenty required lookups. It is also the only one whose type
      // differs from its neighbours, so a type mismatch here surfaces as a cast failure, not a
      // missing-view error.
      id = R.id.tv_manager_team;
      TeamView tvManagerTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerTeam == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. Arguments follow the constructor's order, so
      // reordering either one without the other would swap views of the same type silently.
      return new MoonManagerBinding((LinearLayout) rootView, headerView, imageView1, tableLayout1,
          tableRow1, tvManagerAbout, tvManagerBirthsday, tvManagerCity, tvManagerCountry,
          tvManagerCurrency, tvManagerIcq, tvManagerInterests, tvManagerInvitations, tvManagerName,
          tvManagerOccupation, tvManagerRegistrationDate, tvManagerReplaces, tvManagerSignature,
          tvManagerSkype, tvManagerSurname, tvManagerTeam);
    }
    // This is only reachable through a break. getResourceName turns the saved id into its
    // package:type/entry name, which is appended to the fixed message before the
    // NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
