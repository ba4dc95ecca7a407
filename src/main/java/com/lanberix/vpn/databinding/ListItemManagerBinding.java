/*
 * Holds typed references to the views of the list_item_manager layout, so callers can reach them
 * without repeated id lookups. Either inflate overload builds the layout and passes its root to
 * bind, and bind can also be called on a view inflated elsewhere. bind finds each required child
 * by id in a fixed order, then wraps them with the root LinearLayout in an object whose only state
 * is these final references.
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

public final class ListItemManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivManagerAdapterImageIcon;

  /**
   * Not found by id: bind assigns the root LinearLayout itself, so this field and getRoot return
   * the same view.
   */
  @NonNull
  public final LinearLayout ivManagerAdapterItemLayout;

  @NonNull
  public final LinearLayout listitemmanagerLinearLayout1;

  @NonNull
  public final TextView tvManagerAdapterFolderName;

  @NonNull
  public final TextView tvManagerAdapterFolderNameDate;

  private ListItemManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivManagerAdapterImageIcon,
      @NonNull LinearLayout ivManagerAdapterItemLayout,
      @NonNull LinearLayout listitemmanagerLinearLayout1,
      @NonNull TextView tvManagerAdapterFolderName,
      @NonNull TextView tvManagerAdapterFolderNameDate) {
    this.rootView = rootView;
    this.ivManagerAdapterImageIcon = ivManagerAdapterImageIcon;
    this.ivManagerAdapterItemLayout = ivManagerAdapterItemLayout;
    this.listitemmanagerLinearLayout1 = listitemmanagerLinearLayout1;
    this.tvManagerAdapterFolderName = tvManagerAdapterFolderName;
    this.tvManagerAdapterFolderNameDate = tvManagerAdapterFolderNameDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and the returned view is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; parent still supplies layout params.
    // Attaching, when asked, is done by addView below, which needs a non-null parent or throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_item_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemManagerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // id is set before every lookup, so when a break leaves the block it still holds the view that
    // was not found. The first absent view in the order icon, inner linear layout, folder name,
    // date ends the search.
    missingId: {
      id = R.id.iv_managerAdapter_imageIcon;
      ImageView ivManagerAdapterImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivManagerAdapterImageIcon == null) {
        break missingId;
      }

      // The item layout is the root itself, taken by cast rather than by lookup; a root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout ivManagerAdapterItemLayout = (LinearLayout) rootView;

      id = R.id.listitemmanagerLinearLayout1;
      LinearLayout listitemmanagerLinearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (listitemmanagerLinearLayout1 == null) {
        break missingId;
      }

      id = R.id.tv_managerAdapter_folderName;
      TextView tvManagerAdapterFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerAdapterFolderName == null) {
        break missingId;
      }

      id = R.id.tv_managerAdapter_folderName_date;
      TextView tvManagerAdapterFolderNameDate = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerAdapterFolderNameDate == null) {
        break missingId;
      }

      return new ListItemManagerBinding((LinearLayout) rootView, ivManagerAdapterImageIcon,
          ivManagerAdapterItemLayout, listitemmanagerLinearLayout1, tvManagerAdapterFolderName,
          tvManagerAdapterFolderNameDate);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name. If the date
    // view is absent, for example, the message ends in id/tv_managerAdapter_folderName_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
