/*
 * Binds the cab boarding-point layout, whose root is a LinearLayout. It gives typed access to a
 * proceed button, close and info icons, the boarding-point RecyclerView, an info panel, a
 * back-button container and a title view. Callers either inflate through the overloads or bind an
 * existing view. bind resolves seven children in order and builds the object only once every one
 * is found.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class FragmentCabBoardingPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivInfo;

  /**
   * Typed as a RecyclerView, and the lookup in bind assigns it as one.
   */
  @NonNull
  public final RecyclerView lvBoardingPoints;

  @NonNull
  public final RelativeLayout rlInfo;

  /**
   * Typed as a RelativeLayout container rather than a text view; it is found by R.id.tvBackButton.
   */
  @NonNull
  public final RelativeLayout tvBackButton;

  /**
   * Resolved from R.id.tv_tittle, so the field name and the id are spelled differently.
   */
  @NonNull
  public final TextView tvTittle;

  private FragmentCabBoardingPointBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnProceed, @NonNull ImageView ivClose, @NonNull ImageView ivInfo,
      @NonNull RecyclerView lvBoardingPoints, @NonNull RelativeLayout rlInfo,
      @NonNull RelativeLayout tvBackButton, @NonNull TextView tvTittle) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.ivClose = ivClose;
    this.ivInfo = ivInfo;
    this.lvBoardingPoints = lvBoardingPoints;
    this.rlInfo = rlInfo;
    this.tvBackButton = tvBackButton;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns a LinearLayout, unlike the ConstraintLayout roots of the other view bindings here.
    return rootView;
  }

  @NonNull
  public static FragmentCabBoardingPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCabBoardingPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here; the returned view is the layout root itself.
    View root = inflater.inflate(R.layout.fragment_cab_boarding_point, parent, false);
    if (attachToParent) {
      // Manual attach, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCabBoardingPointBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btnProceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      // Expects a RecyclerView at this id. A view of another type found here fails on assignment
      // instead of being reported as missing.
      id = R.id.lvBoardingPoints;
      RecyclerView lvBoardingPoints = ViewBindings.findChildViewById(rootView, id);
      if (lvBoardingPoints == null) {
        break missingId;
      }

      id = R.id.rlInfo;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.tvBackButton;
      RelativeLayout tvBackButton = ViewBindings.findChildViewById(rootView, id);
      if (tvBackButton == null) {
        break missingId;
      }

      id = R.id.tv_tittle;
      TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, matching getRoot's type; any other root type throws here.
      return new FragmentCabBoardingPointBinding((LinearLayout) rootView, btnProceed, ivClose,
          ivInfo, lvBoardingPoints, rlInfo, tvBackButton, tvTittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
