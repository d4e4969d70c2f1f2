/*
 * Gives typed access to the rating sheet layout's fourteen views: a close container, city and date
 * texts for both ends, three star rows with images, and three mood labels. The static inflate and
 * bind methods pass R.layout.fragment_give_rating_bottom_sheet to ViewDataBinding and return the
 * mapper's object for it. The subclass supplies each view through the protected constructor, and
 * the fields never change after that.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

/**
 * Data-binding holder for fragment_give_rating_bottom_sheet: trip cities and dates, the three stars and their labels.
 */
public abstract class FragmentGiveRatingBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout closeIv;

  @NonNull
  public final TextView fromCity;

  @NonNull
  public final TextView fromDate;

  /**
   * Stars exist only as 1, 3 and 5. Each has a separate row field (llStarN) and image field
   * (starN).
   */
  @NonNull
  public final LinearLayout llStar1;

  @NonNull
  public final LinearLayout llStar3;

  @NonNull
  public final LinearLayout llStar5;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final TextView toCity;

  @NonNull
  public final TextView toDate;

  /**
   * The three labels are not tied to any star row here. Which label sits beside which star is
   * decided in the layout.
   */
  @NonNull
  public final TextView tvHappy;

  @NonNull
  public final TextView tvNeutral;

  @NonNull
  public final TextView tvSad;

  /**
   * Parameters follow alphabetical field order and must match the subclass casts of bindings[1] to
   * bindings[14]. Swapping two views of the same type, such as fromCity and toCity, would compile
   * and bind the wrong view.
   */
  protected FragmentGiveRatingBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout closeIv, TextView fromCity, TextView fromDate, LinearLayout llStar1, LinearLayout llStar3, LinearLayout llStar5, ImageView star1, ImageView star3, ImageView star5, TextView toCity, TextView toDate, TextView tvHappy, TextView tvNeutral, TextView tvSad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.fromCity = fromCity;
    this.fromDate = fromDate;
    this.llStar1 = llStar1;
    this.llStar3 = llStar3;
    this.llStar5 = llStar5;
    this.star1 = star1;
    this.star3 = star3;
    this.star5 = star5;
    this.toCity = toCity;
    this.toDate = toDate;
    this.tvHappy = tvHappy;
    this.tvNeutral = tvNeutral;
    this.tvSad = tvSad;
  }

  @NonNull
  public static FragmentGiveRatingBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component, null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGiveRatingBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params for the inflated view.
    return ViewDataBinding.<FragmentGiveRatingBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_give_rating_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGiveRatingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGiveRatingBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is returned unattached. The caller adds it to a container.
    return ViewDataBinding.<FragmentGiveRatingBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_give_rating_bottom_sheet, null, false, component);
  }

  public static FragmentGiveRatingBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGiveRatingBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding for the view being this layout's type.
    return (FragmentGiveRatingBottomSheetBinding)bind(component, view, R.layout.fragment_give_rating_bottom_sheet);
  }
}
