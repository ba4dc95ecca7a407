/*
 * Binds the renovar_acceso_gpt layout, whose root LinearLayout holds the hadsButton container, the
 * hadsButton2 image, happLinearLayout1 and the textogana label. inflate builds the view and hands
 * the root to bind. bind looks up the four children in order and returns a holder of final
 * references, or throws a NullPointerException naming the first absent one.
 */
package com.lanberix.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanberix.vpn.R;

public final class RenovarAccesoGptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout despite the name, so it is used as a container rather than as a Button widget.
   */
  @NonNull
  public final LinearLayout hadsButton;

  @NonNull
  public final ImageView hadsButton2;

  @NonNull
  public final LinearLayout happLinearLayout1;

  @NonNull
  public final TextView textogana;

  private RenovarAccesoGptBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hadsButton, @NonNull ImageView hadsButton2,
      @NonNull LinearLayout happLinearLayout1, @NonNull TextView textogana) {
    this.rootView = rootView;
    this.hadsButton = hadsButton;
    this.hadsButton2 = hadsButton2;
    this.happLinearLayout1 = happLinearLayout1;
    this.textogana = textogana;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenovarAccesoGptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenovarAccesoGptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; addView below attaches on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.renovar_acceso_gpt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenovarAccesoGptBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Order is hadsButton, hadsButton2, happLinearLayout1, textogana. id is stored before each
    // lookup so the error after the block names the view that broke out.
    missingId: {
      id = R.id.hadsButton;
      LinearLayout hadsButton = ViewBindings.findChildViewById(rootView, id);
      if (hadsButton == null) {
        break missingId;
      }

      id = R.id.hadsButton2;
      ImageView hadsButton2 = ViewBindings.findChildViewById(rootView, id);
      if (hadsButton2 == null) {
        break missingId;
      }

      id = R.id.happLinearLayout1;
      LinearLayout happLinearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (happLinearLayout1 == null) {
        break missingId;
      }

      id = R.id.textogana;
      // findChildViewById casts to the variable's type. A view with this id that is not a TextView
      // throws ClassCastException, not the missing-view error.
      TextView textogana = ViewBindings.findChildViewById(rootView, id);
      if (textogana == null) {
        break missingId;
      }

      // Unlike its sibling renovar_acceso binding, no field here aliases the root. The cast still
      // needs a LinearLayout root.
      return new RenovarAccesoGptBinding((LinearLayout) rootView, hadsButton, hadsButton2,
          happLinearLayout1, textogana);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
