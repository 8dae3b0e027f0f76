/*
 * Gives the four required views of the win dialog layout typed, non-null fields, among them the
 * nextBtn button. Either inflate overload builds R.layout.dialog_win and calls bind. bind resolves
 * the IDs in order and either constructs the binding or throws NullPointerException carrying the
 * resource name of the first missing one.
 */
package com.belnodex.connectword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belnodex.connectword.R;

public final class DialogWinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dgTitle;

  @NonNull
  public final ImageView mainIcon;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView txt1;

  /**
   * Reached only from bind, after all four lookups returned non-null.
   */
  private DialogWinBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dgTitle,
      @NonNull ImageView mainIcon, @NonNull Button nextBtn, @NonNull TextView txt1) {
    this.rootView = rootView;
    this.dgTitle = dgTitle;
    this.mainIcon = mainIcon;
    this.nextBtn = nextBtn;
    this.txt1 = txt1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root is free for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWinBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by ID.
    int id;
    // Example: a layout lacking mainIcon stops at the second check, so nextBtn and txt1 are never
    // searched and the message names mainIcon.
    missingId: {
      id = R.id.dgTitle;
      TextView dgTitle = rootView.findViewById(id);
      if (dgTitle == null) {
        break missingId;
      }

      id = R.id.mainIcon;
      ImageView mainIcon = rootView.findViewById(id);
      if (mainIcon == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      Button nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = rootView.findViewById(id);
      if (txt1 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout needs the inflated root to be that type and throws
      // ClassCastException otherwise.
      return new DialogWinBinding((ConstraintLayout) rootView, dgTitle, mainIcon, nextBtn, txt1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
