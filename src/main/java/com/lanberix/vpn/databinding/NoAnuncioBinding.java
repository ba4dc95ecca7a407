/*
 * Wraps the no_anuncio layout, whose root LinearLayout doubles as informacionLayout and holds the
 * hadsButton2 image. inflate builds the view and calls bind, which looks up that one child and
 * fails with a NullPointerException naming it when absent.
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

public final class NoAnuncioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hadsButton2;

  /**
   * The root itself, not a child: bind fills it by cast, so it and getRoot are the same view.
   */
  @NonNull
  public final LinearLayout informacionLayout;

  private NoAnuncioBinding(@NonNull LinearLayout rootView, @NonNull ImageView hadsButton2,
      @NonNull LinearLayout informacionLayout) {
    this.rootView = rootView;
    this.hadsButton2 = hadsButton2;
    this.informacionLayout = informacionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoAnuncioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoAnuncioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so a null parent only works when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.no_anuncio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoAnuncioBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Only hadsButton2 is looked up, so it is the only id the error below can name.
    missingId: {
      id = R.id.hadsButton2;
      ImageView hadsButton2 = ViewBindings.findChildViewById(rootView, id);
      if (hadsButton2 == null) {
        break missingId;
      }

      LinearLayout informacionLayout = (LinearLayout) rootView;

      // rootView goes in twice, as the root and as informacionLayout; both casts need a
      // LinearLayout or throw ClassCastException.
      return new NoAnuncioBinding((LinearLayout) rootView, hadsButton2, informacionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
