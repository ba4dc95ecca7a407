/*
 * Binds the conectando_servidor layout, rooted at a LinearLayout, to typed fields for its five
 * required children: a TextView, two LinearLayouts, an ImageView and a ProgressBar. Inflation goes
 * through bind, which resolves each child by id in field order and throws on the first one absent,
 * so a returned instance has no null field.
 */
package com.lanberix.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanberix.vpn.R;

public final class ConectandoServidorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView NameServer1;

  @NonNull
  public final LinearLayout hadsButton2;

  @NonNull
  public final LinearLayout happLinearLayout1;

  @NonNull
  public final ImageView logooperador;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Reached only from bind, after all five lookups have returned non-null.
   */
  private ConectandoServidorBinding(@NonNull LinearLayout rootView, @NonNull TextView NameServer1,
      @NonNull LinearLayout hadsButton2, @NonNull LinearLayout happLinearLayout1,
      @NonNull ImageView logooperador, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.NameServer1 = NameServer1;
    this.hadsButton2 = hadsButton2;
    this.happLinearLayout1 = happLinearLayout1;
    this.logooperador = logooperador;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConectandoServidorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConectandoServidorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies LayoutParams. Attaching is done in the next step so that bind gets
    // this layout's root and not the parent.
    View root = inflater.inflate(R.layout.conectando_servidor, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConectandoServidorBinding bind(@NonNull View rootView) {
    int id;
    // For example, if NameServer1 and hadsButton2 resolve but happLinearLayout1 does not, id stays
    // at R.id.happLinearLayout1, the remaining two lookups are skipped, and the message names that
    // id.
    missingId: {
      id = R.id.NameServer1;
      TextView NameServer1 = ViewBindings.findChildViewById(rootView, id);
      if (NameServer1 == null) {
        break missingId;
      }

      id = R.id.hadsButton2;
      LinearLayout hadsButton2 = ViewBindings.findChildViewById(rootView, id);
      if (hadsButton2 == null) {
        break missingId;
      }

      id = R.id.happLinearLayout1;
      LinearLayout happLinearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (happLinearLayout1 == null) {
        break missingId;
      }

      id = R.id.logooperador;
      ImageView logooperador = ViewBindings.findChildViewById(rootView, id);
      if (logooperador == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ConectandoServidorBinding((LinearLayout) rootView, NameServer1, hadsButton2,
          happLinearLayout1, logooperador, progressBar);
    }
    // The message ends in the resource name of the id left by the break, such as
    // com.lanberix.vpn:id/progressBar when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
