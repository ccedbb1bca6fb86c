/*
 * Binds the fragment_moon_general_account view tree into one object with typed, final references
 * to its four buttons, two text views and a spinner. inflate builds the tree from the layout and
 * optionally attaches it, then hands the root to bind. bind looks up each child by id in a fixed
 * order and stops at the first one missing. Any caller, whether it inflates or binds an existing
 * root, either gets a binding where every field is non-null or an exception naming the absent id.
 */
package ru.cydatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cydatra.android.R;

/**
 * Binding for R.layout.fragment_moon_general_account with a LinearLayout root; every view is required.
 */
public final class FragmentMoonGeneralAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final Button btnBuyManagerFinances;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final Spinner viewLanguage;

  /**
   * Private so every instance comes from bind, which has already checked that each argument
   * exists. The fields are final and set only here.
   */
  private FragmentMoonGeneralAccountBinding(@NonNull LinearLayout rootView, @NonNull Button btn1,
      @NonNull Button btn2, @NonNull Button btn3, @NonNull Button btnBuyManagerFinances,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull Spinner viewLanguage) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btnBuyManagerFinances = btnBuyManagerFinances;
    this.text1 = text1;
    this.text2 = text2;
    this.viewLanguage = viewLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoonGeneralAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoonGeneralAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching is a separate addView, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_moon_general_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoonGeneralAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss. If both btn2 and view_language are
    // absent, only btn2 is reported, because id still holds R.id.btn2 when the block is left.
    missingId: {
      id = R.id.btn1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      Button btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn_buy_manager_finances;
      Button btnBuyManagerFinances = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyManagerFinances == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.view_language;
      Spinner viewLanguage = ViewBindings.findChildViewById(rootView, id);
      if (viewLanguage == null) {
        break missingId;
      }

      // The cast runs only after all seven views are found. A root that is not a LinearLayout
      // fails here with ClassCastException, not with the missing-id message.
      return new FragmentMoonGeneralAccountBinding((LinearLayout) rootView, btn1, btn2, btn3,
          btnBuyManagerFinances, text1, text2, viewLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
