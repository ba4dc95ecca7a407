/*
 * Binds the five named views of the nav_header layout, whose root is a RelativeLayout, into one
 * object of final fields. inflate builds the view tree and hands its root to bind. bind looks up
 * each child by id and stops at the first absent one with a NullPointerException naming it;
 * otherwise it returns a holder whose getRoot gives back that same root.
 */
package com.lanberix.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanberix.vpn.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView navHeaderAppVersion;

  @NonNull
  public final LinearLayout nouser00;

  @NonNull
  public final TextView textyear;

  @NonNull
  public final CircleImageView userImage1;

  @NonNull
  public final TextView userName1;

  private NavHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView navHeaderAppVersion,
      @NonNull LinearLayout nouser00, @NonNull TextView textyear,
      @NonNull CircleImageView userImage1, @NonNull TextView userName1) {
    this.rootView = rootView;
    this.navHeaderAppVersion = navHeaderAppVersion;
    this.nouser00 = nouser00;
    this.textyear = textyear;
    this.userImage1 = userImage1;
    this.userName1 = userName1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached header view; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while parent still supplies layout params. addView
    // attaches only on request, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Lookups run in the order app version, nouser00, textyear, userImage1, userName1. id always
    // holds the one being checked, so the code after the block can name it.
    missingId: {
      id = R.id.navHeaderAppVersion;
      TextView navHeaderAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderAppVersion == null) {
        break missingId;
      }

      id = R.id.nouser00;
      LinearLayout nouser00 = ViewBindings.findChildViewById(rootView, id);
      if (nouser00 == null) {
        break missingId;
      }

      id = R.id.textyear;
      TextView textyear = ViewBindings.findChildViewById(rootView, id);
      if (textyear == null) {
        break missingId;
      }

      id = R.id.userImage1;
      // findChildViewById returns the view cast to the variable's type. A view with this id that
      // is not a CircleImageView fails with ClassCastException, not with the missing-view error.
      CircleImageView userImage1 = ViewBindings.findChildViewById(rootView, id);
      if (userImage1 == null) {
        break missingId;
      }

      id = R.id.userName1;
      TextView userName1 = ViewBindings.findChildViewById(rootView, id);
      if (userName1 == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout. Any other root type throws ClassCastException, even
      // after all five children were found.
      return new NavHeaderBinding((RelativeLayout) rootView, navHeaderAppVersion, nouser00,
          textyear, userImage1, userName1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
