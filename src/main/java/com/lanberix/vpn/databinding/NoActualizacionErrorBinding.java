/*
 * Binds the no_actualizacion_error layout: a banner container, the hadsButton2 image and the GIF
 * view logoon, plus informacionLayout, which is the root itself. inflate creates the view tree and
 * calls bind. bind checks the three children in order and builds the holder, or throws a
 * NullPointerException naming the first child not found.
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

import pl.droidsonroids.gif.GifImageView;

public final class NoActualizacionErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final ImageView hadsButton2;

  /**
   * The same object as the root: bind casts rootView rather than searching for a child with this
   * id.
   */
  @NonNull
  public final LinearLayout informacionLayout;

  @NonNull
  public final GifImageView logoon;

  private NoActualizacionErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerContainer, @NonNull ImageView hadsButton2,
      @NonNull LinearLayout informacionLayout, @NonNull GifImageView logoon) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.hadsButton2 = hadsButton2;
    this.informacionLayout = informacionLayout;
    this.logoon = logoon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoActualizacionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoActualizacionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; addView below attaches only on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.no_actualizacion_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoActualizacionErrorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Order is banner_container, hadsButton2, then logoon. Each id is stored before its lookup so
    // the error can report it.
    missingId: {
      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.hadsButton2;
      ImageView hadsButton2 = ViewBindings.findChildViewById(rootView, id);
      if (hadsButton2 == null) {
        break missingId;
      }

      // id is not updated here because this step never breaks out of the block. Only a failed cast
      // can fail here, and that throws ClassCastException instead.
      LinearLayout informacionLayout = (LinearLayout) rootView;

      id = R.id.logoon;
      GifImageView logoon = ViewBindings.findChildViewById(rootView, id);
      if (logoon == null) {
        break missingId;
      }

      return new NoActualizacionErrorBinding((LinearLayout) rootView, bannerContainer, hadsButton2,
          informacionLayout, logoon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so callers that want to handle a broken layout must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
