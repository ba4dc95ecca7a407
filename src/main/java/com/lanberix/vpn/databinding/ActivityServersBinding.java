/*
 * Gives typed access to the views of the activity_servers layout: a CoordinatorLayout root with an
 * AppBarLayout, a RecyclerView, a LottieAnimationView and a Toolbar. The inflate overloads build
 * the view tree and hand it to bind, which checks the four ids in field order and stops at the
 * first one that is absent.
 */
package com.lanberix.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.lanberix.vpn.R;

/**
 * Instances are built only inside bind, after every lookup has found its view, so no field is ever
 * null.
 */
public final class ActivityServersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout barMain;

  @NonNull
  public final RecyclerView recyclerServers;

  @NonNull
  public final LottieAnimationView serversAnimation;

  @NonNull
  public final Toolbar toolbar;

  private ActivityServersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout barMain, @NonNull RecyclerView recyclerServers,
      @NonNull LottieAnimationView serversAnimation, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.barMain = barMain;
    this.recyclerServers = recyclerServers;
    this.serversAnimation = serversAnimation;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by addView, so bind runs on the
    // same root either way.
    View root = inflater.inflate(R.layout.activity_servers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.barMain;
      // findChildViewById searches below rootView and not rootView itself, so this id must sit on
      // a descendant.
      AppBarLayout barMain = ViewBindings.findChildViewById(rootView, id);
      if (barMain == null) {
        break missingId;
      }

      id = R.id.recycler_servers;
      RecyclerView recyclerServers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerServers == null) {
        break missingId;
      }

      id = R.id.serversAnimation;
      LottieAnimationView serversAnimation = ViewBindings.findChildViewById(rootView, id);
      if (serversAnimation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs last, so a root that is not a CoordinatorLayout fails with
      // ClassCastException only after all four ids resolve.
      return new ActivityServersBinding((CoordinatorLayout) rootView, barMain, recyclerServers,
          serversAnimation, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
