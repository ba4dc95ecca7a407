/*
 * Binds the salir_minimizar layout: the cancelar image, the salir and minimizar LinearLayouts,
 * happLinearLayout1, and informacionLayout, which is the root itself. inflate creates the view
 * tree and calls bind. bind finds the four real children in order and builds the holder, or throws
 * a NullPointerException naming the first absent one.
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

public final class SalirMinimizarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelar;

  @NonNull
  public final LinearLayout happLinearLayout1;

  /**
   * Same object as the root: bind fills it by cast, so it and getRoot return one view.
   */
  @NonNull
  public final LinearLayout informacionLayout;

  /**
   * minimizar and salir are LinearLayouts, so handlers for them go on the layout containers.
   */
  @NonNull
  public final LinearLayout minimizar;

  @NonNull
  public final LinearLayout salir;

  private SalirMinimizarBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelar,
      @NonNull LinearLayout happLinearLayout1, @NonNull LinearLayout informacionLayout,
      @NonNull LinearLayout minimizar, @NonNull LinearLayout salir) {
    this.rootView = rootView;
    this.cancelar = cancelar;
    this.happLinearLayout1 = happLinearLayout1;
    this.informacionLayout = informacionLayout;
    this.minimizar = minimizar;
    this.salir = salir;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalirMinimizarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalirMinimizarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. addView attaches just when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.salir_minimizar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalirMinimizarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Order is cancelar, happLinearLayout1, minimizar, salir. id holds the current one, so a break
    // leaves it naming the missing view.
    missingId: {
      id = R.id.cancelar;
      ImageView cancelar = ViewBindings.findChildViewById(rootView, id);
      if (cancelar == null) {
        break missingId;
      }

      id = R.id.happLinearLayout1;
      LinearLayout happLinearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (happLinearLayout1 == null) {
        break missingId;
      }

      // This step leaves id unchanged and cannot break. A root that is not a LinearLayout throws
      // ClassCastException here instead.
      LinearLayout informacionLayout = (LinearLayout) rootView;

      id = R.id.minimizar;
      LinearLayout minimizar = ViewBindings.findChildViewById(rootView, id);
      if (minimizar == null) {
        break missingId;
      }

      id = R.id.salir;
      LinearLayout salir = ViewBindings.findChildViewById(rootView, id);
      if (salir == null) {
        break missingId;
      }

      return new SalirMinimizarBinding((LinearLayout) rootView, cancelar, happLinearLayout1,
          informacionLayout, minimizar, salir);
    }
    // getResourceName builds a package:id/entry name. If salir is missing, for example, the
    // message ends in id/salir.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
