/*
 * Typed holder for the five required views of the rating dialog layout, whose two buttons are
 * laterBtn and ofcBtn. inflate builds the tree from R.layout.dialog_rate and passes it to bind.
 * bind finds each view by ID and throws at the first one missing; otherwise it returns a binding
 * whose fields and root stay fixed for its lifetime.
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

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dgTitle;

  @NonNull
  public final Button laterBtn;

  @NonNull
  public final ImageView mainIcon;

  @NonNull
  public final Button ofcBtn;

  @NonNull
  public final TextView txt2;

  private DialogRateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dgTitle,
      @NonNull Button laterBtn, @NonNull ImageView mainIcon, @NonNull Button ofcBtn,
      @NonNull TextView txt2) {
    this.rootView = rootView;
    this.dgTitle = dgTitle;
    this.laterBtn = laterBtn;
    this.mainIcon = mainIcon;
    this.ofcBtn = ofcBtn;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind was given, so this is the view to attach or
    // display.
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent ends in NullPointerException at addView below.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by ID.
    int id;
    // A lookup also matches rootView itself if its ID equals the one sought, since findViewById
    // checks the view before its descendants.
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

      id = R.id.ofcBtn;
      Button ofcBtn = rootView.findViewById(id);
      if (ofcBtn == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = rootView.findViewById(id);
      if (txt2 == null) {
        break missingId;
      }

      return new DialogRateBinding((ConstraintLayout) rootView, dgTitle, laterBtn, mainIcon, ofcBtn,
          txt2);
    }
    // For example, a missing ofcBtn gives the fixed prefix followed by its name in
    // package:id/ofcBtn form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
