/*
 * Provides typed references to the six required views of the new-app dialog layout, including the
 * two buttons laterBtn and tryBtn. Callers inflate through either overload or bind an existing
 * tree. bind resolves each ID in turn, stops at the first that is absent and throws with its
 * resource name, so a binding that exists has all its fields set.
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

public final class DialogNewAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dgTitle;

  @NonNull
  public final Button laterBtn;

  @NonNull
  public final ImageView mainIcon;

  @NonNull
  public final Button tryBtn;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  private DialogNewAppBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dgTitle,
      @NonNull Button laterBtn, @NonNull ImageView mainIcon, @NonNull Button tryBtn,
      @NonNull TextView txt1, @NonNull TextView txt2) {
    this.rootView = rootView;
    this.dgTitle = dgTitle;
    this.laterBtn = laterBtn;
    this.mainIcon = mainIcon;
    this.tryBtn = tryBtn;
    this.txt1 = txt1;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater read the root's layout attributes against that
    // container without adding it; the addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.dialog_new_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewAppBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by ID.
    int id;
    // Checks run in the order dgTitle, laterBtn, mainIcon, tryBtn, txt1, txt2, so with laterBtn
    // and txt1 both missing the message names laterBtn only.
    missingId: {
      id = R.id.dgTitle;
      TextView dgTitle = rootView.findViewById(id);
      if (dgTitle == null) {
        break missingId;
      }

      id = R.id.laterBtn;
      Button laterBtn = rootView.findViewById(id);
      if (laterBtn == null) {
        break missingId;
      }

      id = R.id.mainIcon;
      ImageView mainIcon = rootView.findViewById(id);
      if (mainIcon == null) {
        break missingId;
      }

      id = R.id.tryBtn;
      Button tryBtn = rootView.findViewById(id);
      if (tryBtn == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = rootView.findViewById(id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = rootView.findViewById(id);
      if (txt2 == null) {
        break missingId;
      }

      return new DialogNewAppBinding((ConstraintLayout) rootView, dgTitle, laterBtn, mainIcon,
          tryBtn, txt1, txt2);
    }
    // Only reachable by a break, at which point id is the ID for which findViewById returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
