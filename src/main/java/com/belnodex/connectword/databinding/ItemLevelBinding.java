/*
 * Binds the item_level layout to a typed holder that exposes the level image, the level-number
 * text and the lock icon. inflate builds the tree from the resource, attaches it to the parent
 * only when asked, and passes the root to bind. bind looks up the three views in a fixed order and
 * builds the holder only when all of them are found. Otherwise it throws a NullPointerException
 * naming the first absent ID.
 */
package com.belnodex.connectword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belnodex.connectword.R;

public final class ItemLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView levelImg;

  @NonNull
  public final TextView levelNumberTv;

  @NonNull
  public final ImageView lockIcon;

  private ItemLevelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView levelImg,
      @NonNull TextView levelNumberTv, @NonNull ImageView lockIcon) {
    this.rootView = rootView;
    this.levelImg = levelImg;
    this.levelNumberTv = levelNumberTv;
    this.lockIcon = lockIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.levelImg;
      ImageView levelImg = (ImageView) rootView.findViewById(id);
      if (levelImg == null) {
        break missingId;
      }

      id = R.id.levelNumberTv;
      TextView levelNumberTv = (TextView) rootView.findViewById(id);
      if (levelNumberTv == null) {
        break missingId;
      }

      id = R.id.lockIcon;
      ImageView lockIcon = (ImageView) rootView.findViewById(id);
      if (lockIcon == null) {
        break missingId;
      }

      return new ItemLevelBinding((ConstraintLayout) rootView, levelImg, levelNumberTv, lockIcon);
    }
    // Reached only through a break, with id holding the lookup that failed; for example, if
    // levelImg exists but levelNumberTv does not, id is R.id.levelNumberTv and lockIcon is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
