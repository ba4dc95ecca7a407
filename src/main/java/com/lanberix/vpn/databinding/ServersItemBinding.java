/*
 * Binds one servers_item layout, a CardView from the AndroidX cardview library holding two
 * ImageViews and two TextViews named serverImage, serverSignal, serverName and serverPais. inflate
 * creates the item and calls bind. bind resolves the four children in order and returns a holder
 * of final references, or throws a NullPointerException naming the first absent one.
 */
package com.lanberix.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanberix.vpn.R;

public final class ServersItemBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as CardView, so callers can use its card properties without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView serverImage;

  @NonNull
  public final TextView serverName;

  @NonNull
  public final TextView serverPais;

  @NonNull
  public final ImageView serverSignal;

  private ServersItemBinding(@NonNull CardView rootView, @NonNull ImageView serverImage,
      @NonNull TextView serverName, @NonNull TextView serverPais,
      @NonNull ImageView serverSignal) {
    this.rootView = rootView;
    this.serverImage = serverImage;
    this.serverName = serverName;
    this.serverPais = serverPais;
    this.serverSignal = serverSignal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching while parent still sets layout params. addView below
    // attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.servers_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServersItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Order is serverImage, serverName, serverPais, serverSignal. id is assigned before each
    // lookup, so a break leaves it on the missing view.
    missingId: {
      id = R.id.serverImage;
      ImageView serverImage = ViewBindings.findChildViewById(rootView, id);
      if (serverImage == null) {
        break missingId;
      }

      id = R.id.serverName;
      TextView serverName = ViewBindings.findChildViewById(rootView, id);
      if (serverName == null) {
        break missingId;
      }

      id = R.id.serverPais;
      TextView serverPais = ViewBindings.findChildViewById(rootView, id);
      if (serverPais == null) {
        break missingId;
      }

      id = R.id.serverSignal;
      ImageView serverSignal = ViewBindings.findChildViewById(rootView, id);
      if (serverSignal == null) {
        break missingId;
      }

      // Reached only when all four children exist. The root must be a CardView or the cast throws
      // ClassCastException.
      return new ServersItemBinding((CardView) rootView, serverImage, serverName, serverPais,
          serverSignal);
    }
    // A missing serverPais, for example, gives a message ending in id/serverPais, since
    // getResourceName returns a package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
