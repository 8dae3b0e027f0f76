/*
 * Typed holder for the views of the item_add_coin layout, which carries two images and two text
 * fields. A binding can come from fresh inflation, where a parent ViewGroup may supply layout
 * parameters and optionally receive the root. It can also come from bind on a view that is already
 * inflated. In each case bind checks all four IDs and throws at the first one absent.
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

public final class ItemAddCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coin;

  @NonNull
  public final TextView itemAmount;

  @NonNull
  public final ImageView itemIco;

  @NonNull
  public final TextView itemText;

  private ItemAddCoinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coin,
      @NonNull TextView itemAmount, @NonNull ImageView itemIco, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.coin = coin;
    this.itemAmount = itemAmount;
    this.itemIco = itemIco;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout parameters suited to that parent even though the
    // inflater does not attach it; the branch below adds it when attachToParent is true.
    View root = inflater.inflate(R.layout.item_add_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddCoinBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by ID.
    int id;
    // The check order coin, itemAmount, itemIco, itemText decides which ID is reported; with
    // itemIco and itemText both absent, for example, the message names itemIco.
    missingId: {
      id = R.id.coin;
      ImageView coin = rootView.findViewById(id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.itemAmount;
      TextView itemAmount = rootView.findViewById(id);
      if (itemAmount == null) {
        break missingId;
      }

      id = R.id.itemIco;
      ImageView itemIco = rootView.findViewById(id);
      if (itemIco == null) {
        break missingId;
      }

      id = R.id.itemText;
      TextView itemText = rootView.findViewById(id);
      if (itemText == null) {
        break missingId;
      }

      return new ItemAddCoinBinding((ConstraintLayout) rootView, coin, itemAmount, itemIco,
          itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
