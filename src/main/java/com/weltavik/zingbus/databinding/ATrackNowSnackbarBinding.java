/*
 * Gives typed access to the views of the a_track_now_snackbar layout, whose root is a CardView.
 * The inflate methods build the tree and call bind, which finds four children by id in a fixed
 * order. bind then builds the object through the private constructor. If a child is missing,
 * binding throws a NullPointerException naming its id; a root of another type fails the final
 * cast.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class ATrackNowSnackbarBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the inflated root to be a CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Despite the field name, this is bound as a TextView, so the view under rl_track_now must be a
   * TextView or the lookup's cast fails.
   */
  @NonNull
  public final TextView rlTrackNow;

  @NonNull
  public final RelativeLayout rla;

  @NonNull
  public final TextView tvSnackBarTime;

  @NonNull
  public final TextView tvSnackbarTittle;

  private ATrackNowSnackbarBinding(@NonNull CardView rootView, @NonNull TextView rlTrackNow,
      @NonNull RelativeLayout rla, @NonNull TextView tvSnackBarTime,
      @NonNull TextView tvSnackbarTittle) {
    this.rootView = rootView;
    this.rlTrackNow = rlTrackNow;
    this.rla = rla;
    this.tvSnackBarTime = tvSnackBarTime;
    this.tvSnackbarTittle = tvSnackbarTittle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ATrackNowSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ATrackNowSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attaching happens by hand afterwards, so parent must
    // not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.a_track_now_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ATrackNowSnackbarBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      // Only descendants of rootView are searched, and the first id not found ends the block with
      // id still holding it.
      id = R.id.rl_track_now;
      TextView rlTrackNow = ViewBindings.findChildViewById(rootView, id);
      if (rlTrackNow == null) {
        break missingId;
      }

      id = R.id.rla;
      RelativeLayout rla = ViewBindings.findChildViewById(rootView, id);
      if (rla == null) {
        break missingId;
      }

      id = R.id.tv_snack_bar_time;
      TextView tvSnackBarTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSnackBarTime == null) {
        break missingId;
      }

      id = R.id.tv_snackbar_tittle;
      TextView tvSnackbarTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvSnackbarTittle == null) {
        break missingId;
      }

      // Reached once all four children are found; a root of any type other than CardView throws
      // ClassCastException here.
      return new ATrackNowSnackbarBinding((CardView) rootView, rlTrackNow, rla, tvSnackBarTime,
          tvSnackbarTittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
