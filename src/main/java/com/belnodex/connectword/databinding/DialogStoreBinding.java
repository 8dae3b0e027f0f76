/*
 * Binds the store dialog layout, exposing its title text, a LinearLayout container and an
 * ImageButton named xBtn. Construction goes through bind, called either directly or from inflate.
 * It succeeds only when all three IDs resolve under the given root.
 */
package com.belnodex.connectword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belnodex.connectword.R;

public final class DialogStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dgTitle;

  @NonNull
  public final LinearLayout storeContainer;

  @NonNull
  public final ImageButton xBtn;

  private DialogStoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dgTitle,
      @NonNull LinearLayout storeContainer, @NonNull ImageButton xBtn) {
    this.rootView = rootView;
    this.dgTitle = dgTitle;
    this.storeContainer = storeContainer;
    this.xBtn = xBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies the context for layout parameters here; attaching is done
    // by the addView branch, so a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoreBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by ID.
    int id;
    // If storeContainer is missing, id is R.id.storeContainer at the break and xBtn is not looked
    // up at all.
    missingId: {
      id = R.id.dgTitle;
      TextView dgTitle = rootView.findViewById(id);
      if (dgTitle == null) {
        break missingId;
      }

      id = R.id.storeContainer;
      LinearLayout storeContainer = rootView.findViewById(id);
      if (storeContainer == null) {
        break missingId;
      }

      id = R.id.xBtn;
      ImageButton xBtn = rootView.findViewById(id);
      if (xBtn == null) {
        break missingId;
      }

      // The binding holds the exact views found, so later changes through its fields act on the
      // tree under rootView.
      return new DialogStoreBinding((ConstraintLayout) rootView, dgTitle, storeContainer, xBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
