/*
 * Binds the config_update_layout tree to five typed fields. Four are found as descendants by id,
 * and informacionLayout is the root LinearLayout itself. Both inflate overloads end in bind, which
 * throws when any looked-up child is missing, so a returned instance never holds null.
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

import com.lanberix.vpn.R;

import pl.droidsonroids.gif.GifImageView;

public final class ConfigUpdateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout hadsButton1;

  /**
   * Same object as the view returned by getRoot; bind assigns it without a lookup.
   */
  @NonNull
  public final LinearLayout informacionLayout;

  @NonNull
  public final GifImageView logoon;

  @NonNull
  public final TextView textonotas;

  @NonNull
  public final TextView titulo;

  private ConfigUpdateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hadsButton1, @NonNull LinearLayout informacionLayout,
      @NonNull GifImageView logoon, @NonNull TextView textonotas, @NonNull TextView titulo) {
    this.rootView = rootView;
    this.hadsButton1 = hadsButton1;
    this.informacionLayout = informacionLayout;
    this.logoon = logoon;
    this.textonotas = textonotas;
    this.titulo = titulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so the view that bind receives is this layout's root
    // even when a parent is given.
    View root = inflater.inflate(R.layout.config_update_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigUpdateLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hadsButton1;
      LinearLayout hadsButton1 = ViewBindings.findChildViewById(rootView, id);
      if (hadsButton1 == null) {
        break missingId;
      }

      // There is no findChildViewById and no change to id here, because the root is this layout
      // and cannot be missing. A later failure therefore still reports the id of the lookup that
      // failed. The cast throws ClassCastException for a non-LinearLayout root before logoon and
      // the later views are searched.
      LinearLayout informacionLayout = (LinearLayout) rootView;

      id = R.id.logoon;
      GifImageView logoon = ViewBindings.findChildViewById(rootView, id);
      if (logoon == null) {
        break missingId;
      }

      id = R.id.textonotas;
      TextView textonotas = ViewBindings.findChildViewById(rootView, id);
      if (textonotas == null) {
        break missingId;
      }

      id = R.id.titulo;
      TextView titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      return new ConfigUpdateLayoutBinding((LinearLayout) rootView, hadsButton1, informacionLayout,
          logoon, textonotas, titulo);
    }
    // id is hadsButton1, logoon, textonotas or titulo, never the root, which is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
