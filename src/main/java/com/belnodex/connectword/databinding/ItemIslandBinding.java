/*
 * Binds the item_island layout to a typed holder. inflate builds the view tree from the layout
 * resource and attaches it to a parent only when asked. It then hands the root to bind, which
 * finds the single image view and wraps it with the root. The root must be a ConstraintLayout,
 * because bind casts it without checking.
 */
package com.belnodex.connectword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belnodex.connectword.R;

public final class ItemIslandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView islandImg;

  /**
   * Private, so instances come only from bind, after the image view has been found.
   */
  private ItemIslandBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView islandImg) {
    this.rootView = rootView;
    this.islandImg = islandImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIslandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIslandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout parameters; attaching
    // is left to addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_island, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIslandBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.islandImg;
      ImageView islandImg = (ImageView) rootView.findViewById(id);
      if (islandImg == null) {
        break missingId;
      }

      return new ItemIslandBinding((ConstraintLayout) rootView, islandImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
