/*
 * Binds the dialog_sticky layout, giving typed access to its exit button, icon and message text
 * beneath a LinearLayout root. Callers either inflate the layout through one of two overloads or
 * bind a view that is already inflated. Every path ends in bind, which throws a
 * NullPointerException naming the first absent child ID.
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

public final class DialogStickyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogExitButton;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final TextView dialogMessage;

  private DialogStickyBinding(@NonNull LinearLayout rootView, @NonNull Button dialogExitButton,
      @NonNull ImageView dialogIcon, @NonNull TextView dialogMessage) {
    this.rootView = rootView;
    this.dialogExitButton = dialogExitButton;
    this.dialogIcon = dialogIcon;
    this.dialogMessage = dialogMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStickyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStickyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to parent afterwards only if attachToParent
    // is true, so a null parent with true throws at addView.
    View root = inflater.inflate(R.layout.dialog_sticky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStickyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups go exit button, icon, message; if more than one is absent, only the first in that
      // order is reported.
      id = R.id.dialogExitButton;
      Button dialogExitButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogExitButton == null) {
        break missingId;
      }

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

      // The root is cast only after all three children are found; a root of another type fails
      // here with ClassCastException.
      return new DialogStickyBinding((LinearLayout) rootView, dialogExitButton, dialogIcon,
          dialogMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
