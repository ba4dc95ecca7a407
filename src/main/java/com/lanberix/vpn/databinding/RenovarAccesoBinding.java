/*
 * Gives typed access to the renovar_acceso layout: two LinearLayouts, two ImageViews, and the root
 * LinearLayout, which also serves as informacionLayout. inflate creates the view tree and calls
 * bind. bind finds the four children in a fixed order and wraps them, or throws a
 * NullPointerException naming the first one missing.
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

public final class RenovarAccesoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a LinearLayout, not a Button, so callers treat it as a container and set any click
   * handling on the layout.
   */
  @NonNull
  public final LinearLayout hadsButton;

  @NonNull
  public final ImageView hadsButton2;

  @NonNull
  public final ImageView hadsImageView;

  @NonNull
  public final LinearLayout happLinearLayout1;

  /**
   * The root view itself: bind fills it by cast, not by id lookup.
   */
  @NonNull
  public final LinearLayout informacionLayout;

  private RenovarAccesoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout hadsButton,
      @NonNull ImageView hadsButton2, @NonNull ImageView hadsImageView,
      @NonNull LinearLayout happLinearLayout1, @NonNull LinearLayout informacionLayout) {
    this.rootView = rootView;
    this.hadsButton = hadsButton;
    this.hadsButton2 = hadsButton2;
    this.hadsImageView = hadsImageView;
    this.happLinearLayout1 = happLinearLayout1;
    this.informacionLayout = informacionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenovarAccesoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenovarAccesoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only takes layout params from parent. Attaching is left to addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.renovar_acceso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenovarAccesoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Checked in the order hadsButton, hadsButton2, hadsImageView, happLinearLayout1. id is set
    // before each lookup so a break leaves it naming the missing view.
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

      id = R.id.hadsImageView;
      ImageView hadsImageView = ViewBindings.findChildViewById(rootView, id);
      if (hadsImageView == null) {
        break missingId;
      }

      id = R.id.happLinearLayout1;
      LinearLayout happLinearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (happLinearLayout1 == null) {
        break missingId;
      }

      // Needs no id: the root is cast to LinearLayout, throwing ClassCastException if it is some
      // other type.
      LinearLayout informacionLayout = (LinearLayout) rootView;

      return new RenovarAccesoBinding((LinearLayout) rootView, hadsButton, hadsButton2, hadsImageView,
          happLinearLayout1, informacionLayout);
    }
    // getResourceName yields a package:id/entry name. A missing hadsImageView, for example, gives
    // a message ending in id/hadsImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
