/*
 * Holds typed references into the dialog_reward_timer layout: two LinearLayouts, two ImageViews,
 * the timer TextView, and the root. bind finds five children by ID in a fixed order and stops at
 * the first one absent, throwing with that ID's resource name. informacionLayout is not looked up;
 * it is the root view itself, the same object getRoot() returns.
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

public final class DialogRewardTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout hadsButton;

  @NonNull
  public final ImageView hadsButton2;

  @NonNull
  public final ImageView hadsImageView;

  @NonNull
  public final LinearLayout happLinearLayout1;

  @NonNull
  public final LinearLayout informacionLayout;

  @NonNull
  public final TextView timer;

  private DialogRewardTimerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hadsButton, @NonNull ImageView hadsButton2,
      @NonNull ImageView hadsImageView, @NonNull LinearLayout happLinearLayout1,
      @NonNull LinearLayout informacionLayout, @NonNull TextView timer) {
    this.rootView = rootView;
    this.hadsButton = hadsButton;
    this.hadsButton2 = hadsButton2;
    this.hadsImageView = hadsImageView;
    this.happLinearLayout1 = happLinearLayout1;
    this.informacionLayout = informacionLayout;
    this.timer = timer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the manual addView below does the attaching. A true
    // attachToParent with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_reward_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardTimerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so the failure message reports the ID whose
      // lookup returned null. The result type comes from the receiving variable, so a child of
      // another view class throws ClassCastException on assignment.
      id = R.id.hadsButton;
      LinearLayout hadsButton = ViewBindings.findChildViewById(rootView, id);
      if (hadsButton == null) {
        break missingId;
      }

      id = R.id.hadsButton2;
      ImageView hadsButton2 = ViewBindings.findChildViewById(rootView, id);
      if (hadsButton2 == null) {
        break missingId;
      }

      id = R.id.hadsImageView;
      ImageView hadsImageView = ViewBindings.findChildViewById(rootView, id);
      if (hadsImageView == null) {
        break missingId;
      }

      id = R.id.happLinearLayout1;
      LinearLayout happLinearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (happLinearLayout1 == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, and it leaves id unchanged, so a later
      // failure on timer still reports R.id.timer.
      LinearLayout informacionLayout = (LinearLayout) rootView;

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      return new DialogRewardTimerBinding((LinearLayout) rootView, hadsButton, hadsButton2,
          hadsImageView, happLinearLayout1, informacionLayout, timer);
    }
    // Example: if hadsImageView is missing, id is R.id.hadsImageView, and the NullPointerException
    // message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
