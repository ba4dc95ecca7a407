/*
 * Binds the fragment_dialog_licenses layout, whose root is a ScrollView holding one required
 * TextView. With a single child to find, bind needs no labeled block: it checks the one lookup
 * directly and throws a NullPointerException naming the ID if it is absent.
 */
package com.lanberix.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanberix.vpn.R;

public final class FragmentDialogLicensesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView fragmentDialogLicensesAllTextView;

  private FragmentDialogLicensesBinding(@NonNull ScrollView rootView,
      @NonNull TextView fragmentDialogLicensesAllTextView) {
    this.rootView = rootView;
    this.fragmentDialogLicensesAllTextView = fragmentDialogLicensesAllTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogLicensesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogLicensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does so only when requested.
    View root = inflater.inflate(R.layout.fragment_dialog_licenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogLicensesBinding bind(@NonNull View rootView) {
    int id = R.id.fragment_dialog_licenses_all_text_view;
    TextView fragmentDialogLicensesAllTextView = ViewBindings.findChildViewById(rootView, id);
    if (fragmentDialogLicensesAllTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting to ScrollView throws ClassCastException if the inflated root is some other view
    // type.
    return new FragmentDialogLicensesBinding((ScrollView) rootView, fragmentDialogLicensesAllTextView);
  }
}
