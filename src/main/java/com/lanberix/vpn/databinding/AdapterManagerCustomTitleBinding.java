/*
 * Gives typed access to the adapter_manager_custom_title layout, a LinearLayout root with a single
 * TextView. Callers use inflate to build the tree or bind to wrap an existing one; both end in the
 * same lookup.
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

public final class AdapterManagerCustomTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView managertvTitle;

  /**
   * Private, so the only way to get an instance is through bind, which first proves both views
   * exist.
   */
  private AdapterManagerCustomTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView managertvTitle) {
    this.rootView = rootView;
    this.managertvTitle = managertvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterManagerCustomTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterManagerCustomTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment, if requested, happens through addView, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_manager_custom_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterManagerCustomTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.managertvTitle;
      TextView managertvTitle = ViewBindings.findChildViewById(rootView, id);
      if (managertvTitle == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type fails here with
      // ClassCastException.
      return new AdapterManagerCustomTitleBinding((LinearLayout) rootView, managertvTitle);
    }
    // For example, a layout lacking managertvTitle throws NullPointerException with a message
    // ending in id/managertvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
