/*
 * Holds typed references to the main screen's views: three buttons, a logo image, a sound toggle
 * and a reference to the root layout under a second name. inflate builds R.layout.activity_main
 * and hands its root to bind. bind checks the five child ids in order and throws naming the first
 * missing one.
 */
package com.belnodex.connectword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belnodex.connectword.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three buttons are told apart only by id.
   */
  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ToggleButton soundSwitch;

  /**
   * Reached only from bind, once every required view has been found.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn1,
      @NonNull Button btn2, @NonNull Button btn3, @NonNull ConstraintLayout coordinatorLayout,
      @NonNull ImageView logo, @NonNull ToggleButton soundSwitch) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.coordinatorLayout = coordinatorLayout;
    this.logo = logo;
    this.soundSwitch = soundSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so bind sees the layout root; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn1;
      Button btn1 = (Button) rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = (Button) rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      Button btn3 = (Button) rootView.findViewById(id);
      if (btn3 == null) {
        break missingId;
      }

      // No lookup here: this field is the root view itself, so it cannot be missing and id is not
      // changed for it.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.logo;
      ImageView logo = (ImageView) rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.soundSwitch;
      ToggleButton soundSwitch = (ToggleButton) rootView.findViewById(id);
      if (soundSwitch == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as coordinatorLayout, so both refer to the same
      // view.
      return new ActivityMainBinding((ConstraintLayout) rootView, btn1, btn2, btn3,
          coordinatorLayout, logo, soundSwitch);
    }
    // Reached only by a break, with id naming the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
