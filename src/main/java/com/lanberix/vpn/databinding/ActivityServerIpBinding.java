/*
 * Gives typed access to the views of the activity_server_ip layout: a LinearLayout root holding
 * one Button and one TextView. Both inflate overloads end in bind, which looks up each child by id
 * and either builds the binding or throws, naming the first id it could not find.
 */
package com.lanberix.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanberix.vpn.R;

public final class ActivityServerIpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCerrar;

  @NonNull
  public final TextView tvIpAddress;

  private ActivityServerIpBinding(@NonNull LinearLayout rootView, @NonNull Button btnCerrar,
      @NonNull TextView tvIpAddress) {
    this.rootView = rootView;
    this.btnCerrar = btnCerrar;
    this.tvIpAddress = tvIpAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerIpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only lets the inflater build fitting layout params,
    // and addView attaches afterwards, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_server_ip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerIpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnCerrar;
      Button btnCerrar = ViewBindings.findChildViewById(rootView, id);
      if (btnCerrar == null) {
        break missingId;
      }

      id = R.id.tvIpAddress;
      TextView tvIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvIpAddress == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast needs the layout root to be a
      // LinearLayout.
      return new ActivityServerIpBinding((LinearLayout) rootView, btnCerrar, tvIpAddress);
    }
    // id still holds the failed lookup, so a missing tvIpAddress gives a message ending in
    // id/tvIpAddress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
