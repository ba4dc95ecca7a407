/*
 * Holds typed references to the eleven child views of the chat_item layout and to its
 * RelativeLayout root, so callers reach them as fields. Both inflate overloads end in bind, which
 * looks up every required child and either returns a fully populated instance or throws, so no
 * instance holds a null view. The fields are final and set once in the private constructor, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.lanberix.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanberix.vpn.R;

public final class ChatItemBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it typed as a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatGPTIcon;

  @NonNull
  public final ImageView copyButton;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final LinearLayout layoutTipos;

  @NonNull
  public final TextView leftChatTextView;

  @NonNull
  public final TextView leftChatTextView1;

  @NonNull
  public final LinearLayout leftChatView;

  @NonNull
  public final TextView nombreTipos;

  @NonNull
  public final ImageView person;

  @NonNull
  public final TextView rightChatTextView;

  @NonNull
  public final LinearLayout rightChatView;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private ChatItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chatGPTIcon,
      @NonNull ImageView copyButton, @NonNull ImageView editButton,
      @NonNull LinearLayout layoutTipos, @NonNull TextView leftChatTextView,
      @NonNull TextView leftChatTextView1, @NonNull LinearLayout leftChatView,
      @NonNull TextView nombreTipos, @NonNull ImageView person,
      @NonNull TextView rightChatTextView, @NonNull LinearLayout rightChatView) {
    this.rootView = rootView;
    this.chatGPTIcon = chatGPTIcon;
    this.copyButton = copyButton;
    this.editButton = editButton;
    this.layoutTipos = layoutTipos;
    this.leftChatTextView = leftChatTextView;
    this.leftChatTextView1 = leftChatTextView1;
    this.leftChatView = leftChatView;
    this.nombreTipos = nombreTipos;
    this.person = person;
    this.rightChatTextView = rightChatTextView;
    this.rightChatView = rightChatView;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers can use layout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes from the XML are not turned into
   * LayoutParams and the view stays detached.
   */
  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching is wanted. The parent still lets the inflater
    // build LayoutParams, and attaching separately below means bind receives this layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.chat_item, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and the block otherwise
    // ends in a return.
    missingId: {
      // Lookups run in constructor-parameter order and stop at the first null. For example, if
      // chatGPTIcon and copyButton resolve but editButton does not, id stays at R.id.editButton
      // and the later views are never searched.
      id = R.id.chatGPTIcon;
      ImageView chatGPTIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatGPTIcon == null) {
        break missingId;
      }

      id = R.id.copyButton;
      ImageView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.editButton;
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.layoutTipos;
      LinearLayout layoutTipos = ViewBindings.findChildViewById(rootView, id);
      if (layoutTipos == null) {
        break missingId;
      }

      id = R.id.leftChatTextView;
      TextView leftChatTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftChatTextView == null) {
        break missingId;
      }

      id = R.id.leftChatTextView1;
      TextView leftChatTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (leftChatTextView1 == null) {
        break missingId;
      }

      id = R.id.leftChatView;
      LinearLayout leftChatView = ViewBindings.findChildViewById(rootView, id);
      if (leftChatView == null) {
        break missingId;
      }

      id = R.id.nombreTipos;
      TextView nombreTipos = ViewBindings.findChildViewById(rootView, id);
      if (nombreTipos == null) {
        break missingId;
      }

      id = R.id.person;
      ImageView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.rightChatTextView;
      TextView rightChatTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightChatTextView == null) {
        break missingId;
      }

      id = R.id.rightChatView;
      LinearLayout rightChatView = ViewBindings.findChildViewById(rootView, id);
      if (rightChatView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child id was found under it.
      return new ChatItemBinding((RelativeLayout) rootView, chatGPTIcon, copyButton, editButton,
          layoutTipos, leftChatTextView, leftChatTextView1, leftChatView, nombreTipos, person,
          rightChatTextView, rightChatView);
    }
    // Reached only through a break. Turns the numeric id into its resource name for the message,
    // in the form "com.lanberix.vpn:id/copyButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
