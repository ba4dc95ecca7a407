/*
 * Gives typed access to the banner container, the hadsButton2 image and the GIF view logoon in the
 * no_actualizacion layout. inflate creates the layout and delegates to bind. bind resolves the
 * three children by id and wraps them with the root LinearLayout; a missing child aborts with a
 * NullPointerException naming its resource.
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

public final class NoActualizacionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final ImageView hadsButton2;

  @NonNull
  public final GifImageView logoon;

  private NoActualizacionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerContainer, @NonNull ImageView hadsButton2,
      @NonNull GifImageView logoon) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.hadsButton2 = hadsButton2;
    this.logoon = logoon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoActualizacionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must attach it to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoActualizacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to addView so it happens just
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.no_actualizacion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoActualizacionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Checked in the order banner_container, hadsButton2, logoon. id is updated before each
    // lookup, so it names whichever one is missing.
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

      id = R.id.logoon;
      GifImageView logoon = ViewBindings.findChildViewById(rootView, id);
      if (logoon == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view. The root cast throws ClassCastException
      // if the view passed in is not a LinearLayout.
      return new NoActualizacionBinding((LinearLayout) rootView, bannerContainer, hadsButton2,
          logoon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
