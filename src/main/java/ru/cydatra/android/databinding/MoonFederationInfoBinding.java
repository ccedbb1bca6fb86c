/*
 * Wraps the view tree of the moon_federation_info layout so callers reach its buttons, table rows,
 * image, header and text fields through typed fields instead of repeated id lookups. Either
 * inflate overload builds the tree and passes it to bind. bind finds each child by id, fails on
 * the first required one that is absent, and hands the results to the private constructor. bind
 * can also be called directly on a tree inflated elsewhere. All fields are final, so a binding
 * keeps the views found when it was created, even if the tree changes later.
 */
package ru.cydatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cydatra.android.R;
import ru.cydatra.android.views.HeaderView;

public final class MoonFederationInfoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts whatever view it receives to RelativeLayout, so a
   * tree with a different root type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the one field that may be null. bind fetches it without checking the result, so a tree
   * lacking btn_championship still binds, and code using this button must test for null first.
   */
  @Nullable
  public final Button btnChampionship;

  @NonNull
  public final Button btnCup;

  @NonNull
  public final Button btnGuestbook;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TableRow tableRowJuniorCoach;

  @NonNull
  public final TableRow tableRowNationalCoach;

  @NonNull
  public final TableRow tableRowPresident;

  @NonNull
  public final TextView textFinances;

  @NonNull
  public final TextView textJuniorCoachNickname;

  @NonNull
  public final TextView textNationalCoachNickname;

  @NonNull
  public final TextView textPresidentNickname;

  @NonNull
  public final TextView textStadium;

  @NonNull
  public final TextView textStadiumCapacity;

  @NonNull
  public final TextView textTransferTax;

  @NonNull
  public final TextView textTreasury;

  /**
   * The lookup's generic result is inferred from this HeaderView type, so a view of another class
   * under view_header fails with a ClassCastException rather than reaching the null check.
   */
  @NonNull
  public final HeaderView viewHeader;

  /**
   * Only bind calls this, after confirming that every argument except btnChampionship is non-null.
   */
  private MoonFederationInfoBinding(@NonNull RelativeLayout rootView,
      @Nullable Button btnChampionship, @NonNull Button btnCup, @NonNull Button btnGuestbook,
      @NonNull ImageView iconImage, @NonNull TableRow tableRowJuniorCoach,
      @NonNull TableRow tableRowNationalCoach, @NonNull TableRow tableRowPresident,
      @NonNull TextView textFinances, @NonNull TextView textJuniorCoachNickname,
      @NonNull TextView textNationalCoachNickname, @NonNull TextView textPresidentNickname,
      @NonNull TextView textStadium, @NonNull TextView textStadiumCapacity,
      @NonNull TextView textTransferTax, @NonNull TextView textTreasury,
      @NonNull HeaderView viewHeader) {
    this.rootView = rootView;
    this.btnChampionship = btnChampionship;
    this.btnCup = btnCup;
    this.btnGuestbook = btnGuestbook;
    this.iconImage = iconImage;
    this.tableRowJuniorCoach = tableRowJuniorCoach;
    this.tableRowNationalCoach = tableRowNationalCoach;
    this.tableRowPresident = tableRowPresident;
    this.textFinances = textFinances;
    this.textJuniorCoachNickname = textJuniorCoachNickname;
    this.textNationalCoachNickname = textNationalCoachNickname;
    this.textPresidentNickname = textPresidentNickname;
    this.textStadium = textStadium;
    this.textStadiumCapacity = textStadiumCapacity;
    this.textTransferTax = textTransferTax;
    this.textTreasury = textTreasury;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoonFederationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoonFederationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. parent is passed only so the root's layout attributes
    // become layout params that suit it. Attaching is done by hand afterwards, so passing true for
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.moon_federation_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception comes after the
    // root is already in parent.
    return bind(root);
  }

  @NonNull
  public static MoonFederationInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This lookup neither sets id nor checks for null, so a missing championship button leaves
      // the field null instead of taking the error path.
      Button btnChampionship = ViewBindings.findChildViewById(rootView, R.id.btn_championship);

      // id is set before each lookup. When a break happens it still holds the id that was not
      // found, and the code after the block reads it to build the message.
      id = R.id.btn_cup;
      Button btnCup = ViewBindings.findChildViewById(rootView, id);
      if (btnCup == null) {
        break missingId;
      }

      id = R.id.btn_guestbook;
      Button btnGuestbook = ViewBindings.findChildViewById(rootView, id);
      if (btnGuestbook == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.table_row_junior_coach;
      TableRow tableRowJuniorCoach = ViewBindings.findChildViewById(rootView, id);
      if (tableRowJuniorCoach == null) {
        break missingId;
      }

      id = R.id.table_row_national_coach;
      TableRow tableRowNationalCoach = ViewBindings.findChildViewById(rootView, id);
      if (tableRowNationalCoach == null) {
        break missingId;
      }

      id = R.id.table_row_president;
      TableRow tableRowPresident = ViewBindings.findChildViewById(rootView, id);
      if (tableRowPresident == null) {
        break missingId;
      }

      id = R.id.text_finances;
      TextView textFinances = ViewBindings.findChildViewById(rootView, id);
      if (textFinances == null) {
        break missingId;
      }

      id = R.id.text_junior_coach_nickname;
      TextView textJuniorCoachNickname = ViewBindings.findChildViewById(rootView, id);
      if (textJuniorCoachNickname == null) {
        break missingId;
      }

      id = R.id.text_national_coach_nickname;
      TextView textNationalCoachNickname = ViewBindings.findChildViewById(rootView, id);
      if (textNationalCoachNickname == null) {
        break missingId;
      }

      id = R.id.text_president_nickname;
      TextView textPresidentNickname = ViewBindings.findChildViewById(rootView, id);
      if (textPresidentNickname == null) {
        break missingId;
      }

      id = R.id.text_stadium;
      TextView textStadium = ViewBindings.findChildViewById(rootView, id);
      if (textStadium == null) {
        break missingId;
      }

      id = R.id.text_stadium_capacity;
      TextView textStadiumCapacity = ViewBindings.findChildViewById(rootView, id);
      if (textStadiumCapacity == null) {
        break missingId;
      }

      id = R.id.text_transfer_tax;
      TextView textTransferTax = ViewBindings.findChildViewById(rootView, id);
      if (textTransferTax == null) {
        break missingId;
      }

      id = R.id.text_treasury;
      TextView textTreasury = ViewBindings.findChildViewById(rootView, id);
      if (textTreasury == null) {
        break missingId;
      }

      id = R.id.view_header;
      HeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // This is reached only when all fifteen checked lookups succeed. The cast assumes the root
      // is a RelativeLayout.
      return new MoonFederationInfoBinding((RelativeLayout) rootView, btnChampionship, btnCup,
          btnGuestbook, iconImage, tableRowJuniorCoach, tableRowNationalCoach, tableRowPresident,
          textFinances, textJuniorCoachNickname, textNationalCoachNickname, textPresidentNickname,
          textStadium, textStadiumCapacity, textTransferTax, textTreasury, viewHeader);
    }
    // getResourceName turns the int id into its package:type/entry name. For a tree without
    // text_finances, the exception reads "Missing required view with ID: " followed by a name
    // ending in id/text_finances.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
