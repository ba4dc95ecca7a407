/*
 * Wraps the informacion layout, exposing the NameServer1 text view, the logooperador image, two
 * LinearLayouts found below the root, and informacionLayout, which is the root itself. inflate
 * builds the tree, and bind resolves the four searched children by ID, throwing at the first
 * absent one. getRoot() and informacionLayout return the same LinearLayout.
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

public final class InformacionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView NameServer1;

  @NonNull
  public final LinearLayout hadsButton2;

  @NonNull
  public final LinearLayout happLinearLayout1;

  /**
   * Not a separate child: bind assigns the root view here, so changes made through it also change
   * what getRoot() returns.
   */
  @NonNull
  public final LinearLayout informacionLayout;

  @NonNull
  public final ImageView logooperador;

  private InformacionBinding(@NonNull LinearLayout rootView, @NonNull TextView NameServer1,
      @NonNull LinearLayout hadsButton2, @NonNull LinearLayout happLinearLayout1,
      @NonNull LinearLayout informacionLayout, @NonNull ImageView logooperador) {
    this.rootView = rootView;
    this.NameServer1 = NameServer1;
    this.hadsButton2 = hadsButton2;
    this.happLinearLayout1 = happLinearLayout1;
    this.informacionLayout = informacionLayout;
    this.logooperador = logooperador;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformacionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the root is added by hand below only when attachToParent is
    // true, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.informacion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformacionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      // Cast rather than searched, so id still holds R.id.happLinearLayout1 until the logooperador
      // lookup replaces it.
      LinearLayout informacionLayout = (LinearLayout) rootView;

      id = R.id.logooperador;
      ImageView logooperador = ViewBindings.findChildViewById(rootView, id);
      if (logooperador == null) {
        break missingId;
      }

      return new InformacionBinding((LinearLayout) rootView, NameServer1, hadsButton2,
          happLinearLayout1, informacionLayout, logooperador);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
