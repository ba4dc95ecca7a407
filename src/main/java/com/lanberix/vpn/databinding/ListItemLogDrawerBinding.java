/*
 * Binds the list_item_log_drawer layout: its LinearLayout root, also exposed as
 * listItemLogsLinearLayout, and the text_log TextView, which is its only searched child. bind
 * throws a NullPointerException naming text_log when that child is absent.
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

public final class ListItemLogDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listItemLogsLinearLayout;

  @NonNull
  public final TextView textLog;

  private ListItemLogDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listItemLogsLinearLayout, @NonNull TextView textLog) {
    this.rootView = rootView;
    this.listItemLogsLinearLayout = listItemLogsLinearLayout;
    this.textLog = textLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLogDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLogDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the root joins parent through addView only when attachToParent
    // is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.list_item_log_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLogDrawerBinding bind(@NonNull View rootView) {
    // The labeled block can only be left early by the text_log lookup's break, so id always holds
    // R.id.text_log when the error path runs.
    int id;
    missingId: {
      // The root is cast before the search, so a root that is not a LinearLayout fails with
      // ClassCastException and never reaches the ID check.
      LinearLayout listItemLogsLinearLayout = (LinearLayout) rootView;

      id = R.id.text_log;
      TextView textLog = ViewBindings.findChildViewById(rootView, id);
      if (textLog == null) {
        break missingId;
      }

      return new ListItemLogDrawerBinding((LinearLayout) rootView, listItemLogsLinearLayout,
          textLog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
