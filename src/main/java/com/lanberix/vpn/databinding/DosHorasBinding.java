/*
 * Gives typed access to the dos_horas layout: the root LinearLayout, two nested LinearLayouts and
 * the textohoras TextView. bind looks up the three children in turn and throws a
 * NullPointerException carrying the missing one's resource name. A layout edit that drops an ID
 * therefore fails at bind time rather than later at first use.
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

public final class DosHorasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout hadsButtonhoras;

  @NonNull
  public final LinearLayout happLinearLayout1;

  @NonNull
  public final TextView textohoras;

  private DosHorasBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hadsButtonhoras, @NonNull LinearLayout happLinearLayout1,
      @NonNull TextView textohoras) {
    this.rootView = rootView;
    this.hadsButtonhoras = hadsButtonhoras;
    this.happLinearLayout1 = happLinearLayout1;
    this.textohoras = textohoras;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DosHorasBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, leaving the root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DosHorasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater, and the view is added by hand below when asked.
    // With a null parent and attachToParent true, addView throws.
    View root = inflater.inflate(R.layout.dos_horas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DosHorasBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order of these lookups decides which ID appears in the error when several are absent.
      id = R.id.hadsButtonhoras;
      LinearLayout hadsButtonhoras = ViewBindings.findChildViewById(rootView, id);
      if (hadsButtonhoras == null) {
        break missingId;
      }

      id = R.id.happLinearLayout1;
      LinearLayout happLinearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (happLinearLayout1 == null) {
        break missingId;
      }

      id = R.id.textohoras;
      TextView textohoras = ViewBindings.findChildViewById(rootView, id);
      if (textohoras == null) {
        break missingId;
      }

      return new DosHorasBinding((LinearLayout) rootView, hadsButtonhoras, happLinearLayout1,
          textohoras);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
