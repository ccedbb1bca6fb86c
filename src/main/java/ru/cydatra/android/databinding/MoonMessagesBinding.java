/*
 * Binds the moon_messages layout, a LinearLayout with reply and send buttons, three edit fields, a
 * detail FrameLayout and seven text views, into one object with typed, final fields. inflate
 * creates the tree and optionally attaches it, then calls bind. bind looks up each id under the
 * root in a fixed order and builds the instance only when all thirteen are found. The first absent
 * id ends the process with a NullPointerException carrying its resource name, so a caller never
 * receives a partly filled binding.
 */
package ru.cydatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cydatra.android.R;

/**
 * Binding for R.layout.moon_messages with a LinearLayout root; every view is required.
 */
public final class MoonMessagesBinding implements ViewBinding {
  /**
   * Stored as the concrete LinearLayout so getRoot returns it without a cast; it is the object
   * bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReply;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText editMessage;

  @NonNull
  public final EditText editTheme;

  @NonNull
  public final EditText editTo;

  @NonNull
  public final FrameLayout fragmentDetail;

  @NonNull
  public final TextView textIncoming;

  @NonNull
  public final TextView textNotifications;

  @NonNull
  public final TextView textOutgoing;

  @NonNull
  public final TextView textReadContent;

  @NonNull
  public final TextView textReadFrom;

  @NonNull
  public final TextView textReadTitle;

  @NonNull
  public final TextView textWrite;

  /**
   * Parameters follow the field order and bind passes them by position. Because three are EditText
   * and seven are TextView, reordering them without changing that call would compile and silently
   * swap views.
   */
  private MoonMessagesBinding(@NonNull LinearLayout rootView, @NonNull Button btnReply,
      @NonNull Button btnSend, @NonNull EditText editMessage, @NonNull EditText editTheme,
      @NonNull EditText editTo, @NonNull FrameLayout fragmentDetail, @NonNull TextView textIncoming,
      @NonNull TextView textNotifications, @NonNull TextView textOutgoing,
      @NonNull TextView textReadContent, @NonNull TextView textReadFrom,
      @NonNull TextView textReadTitle, @NonNull TextView textWrite) {
    this.rootView = rootView;
    this.btnReply = btnReply;
    this.btnSend = btnSend;
    this.editMessage = editMessage;
    this.editTheme = editTheme;
    this.editTo = editTo;
    this.fragmentDetail = fragmentDetail;
    this.textIncoming = textIncoming;
    this.textNotifications = textNotifications;
    this.textOutgoing = textOutgoing;
    this.textReadContent = textReadContent;
    this.textReadFrom = textReadFrom;
    this.textReadTitle = textReadTitle;
    this.textWrite = textWrite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoonMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoonMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done only by addView below, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.moon_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoonMessagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so when the block is left early it holds the id that
    // failed. The first missing view in field order is the one reported.
    missingId: {
      id = R.id.btn_reply;
      Button btnReply = ViewBindings.findChildViewById(rootView, id);
      if (btnReply == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edit_message;
      EditText editMessage = ViewBindings.findChildViewById(rootView, id);
      if (editMessage == null) {
        break missingId;
      }

      id = R.id.edit_theme;
      EditText editTheme = ViewBindings.findChildViewById(rootView, id);
      if (editTheme == null) {
        break missingId;
      }

      id = R.id.edit_to;
      EditText editTo = ViewBindings.findChildViewById(rootView, id);
      if (editTo == null) {
        break missingId;
      }

      id = R.id.fragment_detail;
      // fragment_detail is bound only as a FrameLayout. This binding has no field for anything
      // placed inside it later.
      FrameLayout fragmentDetail = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetail == null) {
        break missingId;
      }

      id = R.id.text_incoming;
      TextView textIncoming = ViewBindings.findChildViewById(rootView, id);
      if (textIncoming == null) {
        break missingId;
      }

      id = R.id.text_notifications;
      TextView textNotifications = ViewBindings.findChildViewById(rootView, id);
      if (textNotifications == null) {
        break missingId;
      }

      id = R.id.text_outgoing;
      TextView textOutgoing = ViewBindings.findChildViewById(rootView, id);
      if (textOutgoing == null) {
        break missingId;
      }

      id = R.id.text_read_content;
      TextView textReadContent = ViewBindings.findChildViewById(rootView, id);
      if (textReadContent == null) {
        break missingId;
      }

      id = R.id.text_read_from;
      TextView textReadFrom = ViewBindings.findChildViewById(rootView, id);
      if (textReadFrom == null) {
        break missingId;
      }

      id = R.id.text_read_title;
      TextView textReadTitle = ViewBindings.findChildViewById(rootView, id);
      if (textReadTitle == null) {
        break missingId;
      }

      id = R.id.text_write;
      TextView textWrite = ViewBindings.findChildViewById(rootView, id);
      if (textWrite == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The LinearLayout cast comes last, so a
      // root of another type fails with ClassCastException, not with the missing-id message.
      return new MoonMessagesBinding((LinearLayout) rootView, btnReply, btnSend, editMessage,
          editTheme, editTo, fragmentDetail, textIncoming, textNotifications, textOutgoing,
          textReadContent, textReadFrom, textReadTitle, textWrite);
    }
    // getResourceName expands the id into a full name such as package:id/text_write, which
    // completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
