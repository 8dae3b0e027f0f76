/*
 * Gives typed access to the five required views of the daily award dialog layout. inflate builds
 * the tree from R.layout.dialog_daily_award and delegates to bind, which checks each ID in
 * declaration order. It constructs the binding only after all five resolve, and otherwise throws
 * naming the first absent view; the instance then just exposes the fields and the root.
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

public final class DialogDailyAwardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dgTitle;

  @NonNull
  public final ImageView mainIcon;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  private DialogDailyAwardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dgTitle,
      @NonNull ImageView mainIcon, @NonNull Button okBtn, @NonNull TextView txt1,
      @NonNull TextView txt2) {
    this.rootView = rootView;
    this.dgTitle = dgTitle;
    this.mainIcon = mainIcon;
    this.okBtn = okBtn;
    this.txt1 = txt1;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailyAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent and no attachment, so the root comes
    // back unattached and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_daily_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyAwardBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by ID.
    int id;
    // The lookup order dgTitle, mainIcon, okBtn, txt1, txt2 matters only for the error: if okBtn
    // and txt2 were both missing, id would hold R.id.okBtn at the break and only that name is
    // reported.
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

      id = R.id.okBtn;
      Button okBtn = rootView.findViewById(id);
      if (okBtn == null) {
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

      return new DialogDailyAwardBinding((ConstraintLayout) rootView, dgTitle, mainIcon, okBtn,
          txt1, txt2);
    }
    // Turns the numeric ID back into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
