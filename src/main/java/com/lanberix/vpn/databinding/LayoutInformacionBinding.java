/*
 * Gives typed access to the layout_informacion layout: an AdView from the Google Mobile Ads
 * library named banernoupdate, three nested LinearLayouts, the textoboton TextView, and
 * informacionLayout, which is the root itself. bind searches for five children in order, stopping
 * at the first missing one and throwing a NullPointerException with its resource name. Otherwise
 * it builds the binding through the private constructor.
 */
package com.lanberix.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.lanberix.vpn.R;

public final class LayoutInformacionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found like any other child and searched first; if the layout's ad view carries another ID,
   * bind fails here before any other child is searched.
   */
  @NonNull
  public final AdView banernoupdate;

  @NonNull
  public final LinearLayout hadsButton;

  @NonNull
  public final LinearLayout hadsButton2;

  @NonNull
  public final LinearLayout happLinearLayout1;

  @NonNull
  public final LinearLayout informacionLayout;

  @NonNull
  public final TextView textoboton;

  private LayoutInformacionBinding(@NonNull LinearLayout rootView, @NonNull AdView banernoupdate,
      @NonNull LinearLayout hadsButton, @NonNull LinearLayout hadsButton2,
      @NonNull LinearLayout happLinearLayout1, @NonNull LinearLayout informacionLayout,
      @NonNull TextView textoboton) {
    this.rootView = rootView;
    this.banernoupdate = banernoupdate;
    this.hadsButton = hadsButton;
    this.hadsButton2 = hadsButton2;
    this.happLinearLayout1 = happLinearLayout1;
    this.informacionLayout = informacionLayout;
    this.textoboton = textoboton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInformacionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInformacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added afterwards only on request, and a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_informacion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInformacionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.banernoupdate;
      AdView banernoupdate = ViewBindings.findChildViewById(rootView, id);
      if (banernoupdate == null) {
        break missingId;
      }

      id = R.id.hadsButton;
      LinearLayout hadsButton = ViewBindings.findChildViewById(rootView, id);
      if (hadsButton == null) {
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

      // informacionLayout takes the root without a lookup, leaving id at R.id.happLinearLayout1
      // until textoboton is searched.
      LinearLayout informacionLayout = (LinearLayout) rootView;

      id = R.id.textoboton;
      TextView textoboton = ViewBindings.findChildViewById(rootView, id);
      if (textoboton == null) {
        break missingId;
      }

      return new LayoutInformacionBinding((LinearLayout) rootView, banernoupdate, hadsButton,
          hadsButton2, happLinearLayout1, informacionLayout, textoboton);
    }
    // Example: if hadsButton2 is missing, the lookups of banernoupdate and hadsButton succeed, id
    // becomes R.id.hadsButton2, and the break lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
