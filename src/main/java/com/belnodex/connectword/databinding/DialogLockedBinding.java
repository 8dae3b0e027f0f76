/*
 * Binds the locked dialog layout, holding its title, body text and OK button as non-null fields.
 * The inflate overloads route through bind, which can also be called on an already inflated view.
 * bind throws NullPointerException naming the first of the three IDs it cannot find.
 */
package com.belnodex.connectword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belnodex.connectword.R;

public final class DialogLockedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bgTitle;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView txtBody;

  /**
   * Private, with bind as the sole caller, so every argument has passed a null check by the time
   * it arrives here.
   */
  private DialogLockedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bgTitle,
      @NonNull Button okBtn, @NonNull TextView txtBody) {
    this.rootView = rootView;
    this.bgTitle = bgTitle;
    this.okBtn = okBtn;
    this.txtBody = txtBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_locked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLockedBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.bgTitle;
      TextView bgTitle = rootView.findViewById(id);
      if (bgTitle == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.txtBody;
      TextView txtBody = rootView.findViewById(id);
      if (txtBody == null) {
        break missingId;
      }

      // The cast relies on the layout root being a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogLockedBinding((ConstraintLayout) rootView, bgTitle, okBtn, txtBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
