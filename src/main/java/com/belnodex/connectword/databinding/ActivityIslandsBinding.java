/*
 * Holds typed references to the islands screen's views: a back button, a discover button, the
 * island name text, a pager and left and right arrow buttons. The inflate overloads build
 * R.layout.activity_islands and pass its root to bind. bind finds each child by id in a fixed
 * order and either returns a binding or throws, naming the first view it could not find.
 */
package com.belnodex.connectword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belnodex.connectword.R;
import com.belnodex.connectword.ui.views.NonSwipeableViewPager;

public final class ActivityIslandsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out by getRoot for use as the screen's content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final Button discoverBtn;

  @NonNull
  public final TextView islandName;

  @NonNull
  public final NonSwipeableViewPager islandsPager;

  @NonNull
  public final ImageButton leftArrow;

  @NonNull
  public final ImageButton rightArrow;

  /**
   * Private, so each instance comes from bind, which has already checked that every view is
   * present.
   */
  private ActivityIslandsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backBtn,
      @NonNull Button discoverBtn, @NonNull TextView islandName,
      @NonNull NonSwipeableViewPager islandsPager, @NonNull ImageButton leftArrow,
      @NonNull ImageButton rightArrow) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.discoverBtn = discoverBtn;
    this.islandName = islandName;
    this.islandsPager = islandsPager;
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIslandsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached layout; the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIslandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set would return the parent instead of the layout root, so attaching
    // is done in the next step; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_islands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIslandsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageButton backBtn = (ImageButton) rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.discoverBtn;
      Button discoverBtn = (Button) rootView.findViewById(id);
      if (discoverBtn == null) {
        break missingId;
      }

      id = R.id.islandName;
      TextView islandName = (TextView) rootView.findViewById(id);
      if (islandName == null) {
        break missingId;
      }

      id = R.id.islandsPager;
      NonSwipeableViewPager islandsPager = (NonSwipeableViewPager) rootView.findViewById(id);
      if (islandsPager == null) {
        break missingId;
      }

      id = R.id.leftArrow;
      ImageButton leftArrow = (ImageButton) rootView.findViewById(id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageButton rightArrow = (ImageButton) rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type fails here
      // with ClassCastException.
      return new ActivityIslandsBinding((ConstraintLayout) rootView, backBtn, discoverBtn,
          islandName, islandsPager, leftArrow, rightArrow);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
