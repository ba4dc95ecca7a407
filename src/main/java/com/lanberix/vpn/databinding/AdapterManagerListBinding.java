/*
 * Gives typed access to the adapter_manager_list layout: a LinearLayout root with a TextView and
 * an ImageView. bind resolves both children by id, TextView first, and the inflate overloads only
 * create the tree before calling it.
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

public final class AdapterManagerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adaptertvDirName;

  @NonNull
  public final ImageView adpImageIcon;

  private AdapterManagerListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adaptertvDirName, @NonNull ImageView adpImageIcon) {
    this.rootView = rootView;
    this.adaptertvDirName = adaptertvDirName;
    this.adpImageIcon = adpImageIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterManagerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller is responsible for adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterManagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the inflated root and not the parent;
    // addView does the attaching.
    View root = inflater.inflate(R.layout.adapter_manager_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterManagerListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adaptertvDirName;
      // Only descendants are searched, so an id set on the root itself would count as missing.
      TextView adaptertvDirName = ViewBindings.findChildViewById(rootView, id);
      if (adaptertvDirName == null) {
        break missingId;
      }

      id = R.id.adpImageIcon;
      // Checked only after the TextView is found; with both absent, the error names
      // adaptertvDirName.
      ImageView adpImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (adpImageIcon == null) {
        break missingId;
      }

      // Both children exist here; the root cast still requires a LinearLayout.
      return new AdapterManagerListBinding((LinearLayout) rootView, adaptertvDirName, adpImageIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
