/*
 * Binds the confirmar_gpt_del layout's LinearLayout root and its four required children to typed
 * fields. inflate builds the view tree and hands its root to bind. bind resolves Rojo, hadsButton,
 * hadsButton2 and happLinearLayout1 in that order and throws on the first one missing, so an
 * instance exists only with every field set.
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

public final class ConfirmarGptDelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView Rojo;

  @NonNull
  public final LinearLayout hadsButton;

  /**
   * Typed ImageView, while the field for the same id in ConectandoServidorBinding is a
   * LinearLayout. The type follows the view that each layout declares for that id.
   */
  @NonNull
  public final ImageView hadsButton2;

  @NonNull
  public final LinearLayout happLinearLayout1;

  private ConfirmarGptDelBinding(@NonNull LinearLayout rootView, @NonNull ImageView Rojo,
      @NonNull LinearLayout hadsButton, @NonNull ImageView hadsButton2,
      @NonNull LinearLayout happLinearLayout1) {
    this.rootView = rootView;
    this.Rojo = Rojo;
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
  public static ConfirmarGptDelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes get no LayoutParams and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmarGptDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.confirmar_gpt_del, parent, false);
    // Needs a non-null parent when true; addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmarGptDelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a break leaves id naming the view just
      // searched for.
      id = R.id.Rojo;
      ImageView Rojo = ViewBindings.findChildViewById(rootView, id);
      if (Rojo == null) {
        break missingId;
      }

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

      // Throws ClassCastException when rootView is not a LinearLayout.
      return new ConfirmarGptDelBinding((LinearLayout) rootView, Rojo, hadsButton, hadsButton2,
          happLinearLayout1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
