/*
 * Holds typed references to the views of the puzzle screen layout, so callers reach them as fields
 * instead of repeated lookups. Either inflate overload builds the tree from
 * R.layout.activity_puzzle and hands it to bind. bind finds every required child by ID and fails
 * fast with the name of the first absent one; only after that does it call the private
 * constructor. An instance therefore exists only when all eleven child views were found, and
 * getRoot gives back the ConstraintLayout at the top of the tree.
 */
package com.belnodex.connectword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranovio.coinsview.CoinsView;
import com.dranovio.cwv.ConnectWordView;
import com.dranovio.gridwordsview.GridWordsView;
import com.belnodex.connectword.R;

public final class ActivityPuzzleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final LinearLayout bannerContainer;

  /**
   * The three custom view types come from outside packages; bind assigns whatever findViewById
   * returns for each ID to that type, so a layout element of another class under the same ID fails
   * with ClassCastException.
   */
  @NonNull
  public final CoinsView coinsView;

  @NonNull
  public final ConnectWordView connectWordView;

  @NonNull
  public final ImageView hintBtn;

  @NonNull
  public final ImageView puzzleBackground;

  @NonNull
  public final GridWordsView puzzleGridView;

  @NonNull
  public final FrameLayout puzzleGridViewContainer;

  @NonNull
  public final TextView puzzleTitle;

  @NonNull
  public final ImageView videoBtn;

  @NonNull
  public final TextView wordTxt;

  private ActivityPuzzleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backBtn,
      @NonNull LinearLayout bannerContainer, @NonNull CoinsView coinsView,
      @NonNull ConnectWordView connectWordView, @NonNull ImageView hintBtn,
      @NonNull ImageView puzzleBackground, @NonNull GridWordsView puzzleGridView,
      @NonNull FrameLayout puzzleGridViewContainer, @NonNull TextView puzzleTitle,
      @NonNull ImageView videoBtn, @NonNull TextView wordTxt) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bannerContainer = bannerContainer;
    this.coinsView = coinsView;
    this.connectWordView = connectWordView;
    this.hintBtn = hintBtn;
    this.puzzleBackground = puzzleBackground;
    this.puzzleGridView = puzzleGridView;
    this.puzzleGridViewContainer = puzzleGridViewContainer;
    this.puzzleTitle = puzzleTitle;
    this.videoBtn = videoBtn;
    this.wordTxt = wordTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it; the false
    // flag keeps the inflater from attaching, and the branch below does that instead, throwing
    // NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_puzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws even though the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPuzzleBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by ID.
    int id;
    // id holds the ID of the lookup in progress, so after a break it names the view that was not
    // found; with both hintBtn and videoBtn absent, only hintBtn is reported because it is checked
    // first.
    missingId: {
      id = R.id.backBtn;
      ImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      LinearLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.coinsView;
      CoinsView coinsView = rootView.findViewById(id);
      if (coinsView == null) {
        break missingId;
      }

      id = R.id.connectWordView;
      ConnectWordView connectWordView = rootView.findViewById(id);
      if (connectWordView == null) {
        break missingId;
      }

      id = R.id.hintBtn;
      ImageView hintBtn = rootView.findViewById(id);
      if (hintBtn == null) {
        break missingId;
      }

      id = R.id.puzzleBackground;
      ImageView puzzleBackground = rootView.findViewById(id);
      if (puzzleBackground == null) {
        break missingId;
      }

      id = R.id.puzzleGridView;
      GridWordsView puzzleGridView = rootView.findViewById(id);
      if (puzzleGridView == null) {
        break missingId;
      }

      id = R.id.puzzleGridViewContainer;
      FrameLayout puzzleGridViewContainer = rootView.findViewById(id);
      if (puzzleGridViewContainer == null) {
        break missingId;
      }

      id = R.id.puzzleTitle;
      TextView puzzleTitle = rootView.findViewById(id);
      if (puzzleTitle == null) {
        break missingId;
      }

      id = R.id.videoBtn;
      ImageView videoBtn = rootView.findViewById(id);
      if (videoBtn == null) {
        break missingId;
      }

      id = R.id.wordTxt;
      TextView wordTxt = rootView.findViewById(id);
      if (wordTxt == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout's top element to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityPuzzleBinding((ConstraintLayout) rootView, backBtn, bannerContainer,
          coinsView, connectWordView, hintBtn, puzzleBackground, puzzleGridView,
          puzzleGridViewContainer, puzzleTitle, videoBtn, wordTxt);
    }
    // Reached only through a break. The label and this local can share the name missingId because
    // Java keeps labels and variables in separate namespaces; getResourceName returns the
    // package:type/entry form of the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
