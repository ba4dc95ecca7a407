/*
 * Binds the dialog_custom_message layout: inflate builds the view tree, and bind pulls out the
 * icon, the message text and the OK button as typed fields. The root LinearLayout is exposed
 * twice, through getRoot() and as dialogContainer, so both name the same view object. A missing
 * child makes bind throw rather than return a partly filled binding.
 */
package com.lanberix.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanberix.vpn.R;

public final class DialogCustomMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final Button dialogOkButton;

  private DialogCustomMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogContainer, @NonNull ImageView dialogIcon,
      @NonNull TextView dialogMessage, @NonNull Button dialogOkButton) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.dialogIcon = dialogIcon;
    this.dialogMessage = dialogMessage;
    this.dialogOkButton = dialogOkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the root is added to parent afterwards only when
    // requested, and a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.dialog_custom_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // dialogContainer is the root itself, so it needs no lookup and no id update. If the root is
      // not a LinearLayout, this cast fails with ClassCastException before any child is searched.
      LinearLayout dialogContainer = (LinearLayout) rootView;

      id = R.id.dialogIcon;
      ImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.dialogMessage;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialogOkButton;
      Button dialogOkButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogOkButton == null) {
        break missingId;
      }

      return new DialogCustomMessageBinding((LinearLayout) rootView, dialogContainer, dialogIcon,
          dialogMessage, dialogOkButton);
    }
    // Reached only through a break, with id holding the last ID tried. For example, if the icon
    // was found but the message was not, id is R.id.dialogMessage, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
