/*
 * Holds typed references to the levels screen's views: a back button, a banner container, a
 * background image, a level list and its title. Either inflate overload builds
 * R.layout.activity_levels and sends its root to bind. bind looks up the five children by id in
 * order and throws on the first one it cannot find.
 */
package com.belnodex.connectword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belnodex.connectword.R;
import com.belnodex.connectword.ui.views.SlowRecyclerView;

public final class ActivityLevelsBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; the other fields are children found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final ImageView levelBackground;

  @NonNull
  public final SlowRecyclerView levelsRv;

  @NonNull
  public final TextView levelsTitle;

  /**
   * Only bind calls this, after each view has been found, so no field is ever null.
   */
  private ActivityLevelsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backBtn,
      @NonNull LinearLayout bannerContainer, @NonNull ImageView levelBackground,
      @NonNull SlowRecyclerView levelsRv, @NonNull TextView levelsTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bannerContainer = bannerContainer;
    this.levelBackground = levelBackground;
    this.levelsRv = levelsRv;
    this.levelsTitle = levelsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the result is not attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so bind always receives the layout root;
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_levels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageButton backBtn = (ImageButton) rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      // Each lookup sets id before searching, so a failed search leaves id holding the view that
      // was missing.
      id = R.id.bannerContainer;
      LinearLayout bannerContainer = (LinearLayout) rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.levelBackground;
      ImageView levelBackground = (ImageView) rootView.findViewById(id);
      if (levelBackground == null) {
        break missingId;
      }

      id = R.id.levelsRv;
      SlowRecyclerView levelsRv = (SlowRecyclerView) rootView.findViewById(id);
      if (levelsRv == null) {
        break missingId;
      }

      id = R.id.levelsTitle;
      TextView levelsTitle = (TextView) rootView.findViewById(id);
      if (levelsTitle == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; any other root
      // type throws ClassCastException.
      return new ActivityLevelsBinding((ConstraintLayout) rootView, backBtn, bannerContainer,
          levelBackground, levelsRv, levelsTitle);
    }
    // Converts the id of the first missing view to its resource name so the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
