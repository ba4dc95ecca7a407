/*
 * Binds the app_intro2 layout, whose LinearLayout root is the one view it exposes, both through
 * getRoot and as mainLayout. No ids are looked up, so unlike bindings with child views there is no
 * missing-view error; inflate just builds the tree and hands it to bind.
 */
package com.lanberix.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanberix.vpn.R;

public final class AppIntro2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  private AppIntro2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppIntro2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppIntro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root.
    View root = inflater.inflate(R.layout.app_intro2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppIntro2Binding bind(@NonNull View rootView) {
    // A cast of null would pass, so this check stops a binding with null fields from being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout mainLayout = (LinearLayout) rootView;

    return new AppIntro2Binding((LinearLayout) rootView, mainLayout);
  }
}
