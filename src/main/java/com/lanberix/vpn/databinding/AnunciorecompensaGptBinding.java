/*
 * Gives typed access to the anunciorecompensa_gpt layout: a LinearLayout root holding two
 * LinearLayouts and an ImageView. bind resolves the ids hads_button, hads_button2 and
 * happ_linearLayout1 in that order and builds the binding only when all three are present.
 */
package com.lanberix.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanberix.vpn.R;

public final class AnunciorecompensaGptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Note the type: hadsButton is a LinearLayout, while hadsButton2 is an ImageView.
   */
  @NonNull
  public final LinearLayout hadsButton;

  @NonNull
  public final ImageView hadsButton2;

  @NonNull
  public final LinearLayout happLinearLayout1;

  private AnunciorecompensaGptBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hadsButton, @NonNull ImageView hadsButton2,
      @NonNull LinearLayout happLinearLayout1) {
    this.rootView = rootView;
    this.hadsButton = hadsButton;
    this.hadsButton2 = hadsButton2;
    this.happLinearLayout1 = happLinearLayout1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnunciorecompensaGptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnunciorecompensaGptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false returns the layout root itself; if attachToParent is true,
    // addView then attaches it, and parent must be non-null.
    View root = inflater.inflate(R.layout.anunciorecompensa_gpt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnunciorecompensaGptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.hads_button;
      // Declared types must match the layout; a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      LinearLayout hadsButton = ViewBindings.findChildViewById(rootView, id);
      if (hadsButton == null) {
        break missingId;
      }

      id = R.id.hads_button2;
      ImageView hadsButton2 = ViewBindings.findChildViewById(rootView, id);
      if (hadsButton2 == null) {
        break missingId;
      }

      id = R.id.happ_linearLayout1;
      LinearLayout happLinearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (happLinearLayout1 == null) {
        break missingId;
      }

      // All three children were found; the cast requires the root to be a LinearLayout.
      return new AnunciorecompensaGptBinding((LinearLayout) rootView, hadsButton, hadsButton2,
          happLinearLayout1);
    }
    // With hads_button present but hads_button2 absent, id is R.id.hads_button2 and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
