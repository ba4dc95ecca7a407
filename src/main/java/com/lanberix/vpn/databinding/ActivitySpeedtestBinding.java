/*
 * Gives typed access to the views of the activity_speedtest layout: a RelativeLayout root holding
 * an ImageView, a RelativeLayout and a LinearLayout container, a ProgressBar, a Button and a
 * WebView. Inflation and binding are split, so a caller may either inflate the layout fresh or
 * bind a tree it already holds; both paths share the same id checks in bind.
 */
package com.lanberix.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanberix.vpn.R;

/**
 * Six child views are held as public final fields, set once in the private constructor and never
 * reassigned.
 */
public final class ActivitySpeedtestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView atras;

  @NonNull
  public final RelativeLayout internetLayout;

  @NonNull
  public final LinearLayout nointernetLayout;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final Button reloadid;

  @NonNull
  public final WebView webview01;

  private ActivitySpeedtestBinding(@NonNull RelativeLayout rootView, @NonNull ImageView atras,
      @NonNull RelativeLayout internetLayout, @NonNull LinearLayout nointernetLayout,
      @NonNull ProgressBar progressBar1, @NonNull Button reloadid, @NonNull WebView webview01) {
    this.rootView = rootView;
    this.atras = atras;
    this.internetLayout = internetLayout;
    this.nointernetLayout = nointernetLayout;
    this.progressBar1 = progressBar1;
    this.reloadid = reloadid;
    this.webview01 = webview01;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeedtestBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedtestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_speedtest, parent, false);
    // attachToParent true with a null parent would fail at addView, so the two arguments go
    // together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedtestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order atras, internet_layout, nointernet_layout, progressBar1, reloadid,
    // webview01; if several are absent, only the earliest in this order is reported.
    missingId: {
      id = R.id.atras;
      ImageView atras = ViewBindings.findChildViewById(rootView, id);
      if (atras == null) {
        break missingId;
      }

      id = R.id.internet_layout;
      RelativeLayout internetLayout = ViewBindings.findChildViewById(rootView, id);
      if (internetLayout == null) {
        break missingId;
      }

      id = R.id.nointernet_layout;
      LinearLayout nointernetLayout = ViewBindings.findChildViewById(rootView, id);
      if (nointernetLayout == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.reloadid;
      Button reloadid = ViewBindings.findChildViewById(rootView, id);
      if (reloadid == null) {
        break missingId;
      }

      id = R.id.webview01;
      WebView webview01 = ViewBindings.findChildViewById(rootView, id);
      if (webview01 == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root itself must be a RelativeLayout for
      // the cast to pass.
      return new ActivitySpeedtestBinding((RelativeLayout) rootView, atras, internetLayout,
          nointernetLayout, progressBar1, reloadid, webview01);
    }
    // getResourceName turns the stored int id back into its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
