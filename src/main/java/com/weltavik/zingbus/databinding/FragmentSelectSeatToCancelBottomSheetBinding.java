/*
 * Typed access to the seat cancellation sheet, covering eight views from a cancel text through a
 * recycler list to refund and seat count texts. The static inflate methods go through
 * ViewDataBinding.inflateInternal with R.layout.fragment_select_seat_to_cancel_bottom_sheet, and
 * bind wraps an existing view for that layout id. Fields are assigned only by the protected
 * constructor, which the subclass calls with views in a fixed order.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

/**
 * Data-binding holder for fragment_select_seat_to_cancel_bottom_sheet: the seat list, refund texts and the cancel button.
 */
public abstract class FragmentSelectSeatToCancelBottomSheetBinding extends ViewDataBinding {
  /**
   * A TextView, not a Button. The subclass casts slot 1 to TextView to match.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout closeIc;

  /**
   * Nothing in this class attaches an adapter or layout manager to the list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as plain View, so callers need a cast to use TextView methods on it.
   */
  @NonNull
  public final View selectedTv;

  @NonNull
  public final TextView tvTotalRefundFare;

  @NonNull
  public final TextView tvTotalSeat;

  @NonNull
  public final TextView tvdisclaimer;

  /**
   * Order must match the subclass casts of bindings[1] to bindings[8]. Four parameters are
   * TextViews, so a swap among them would still compile.
   */
  protected FragmentSelectSeatToCancelBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, ConstraintLayout cl1, ConstraintLayout closeIc, RecyclerView recyclerView, View selectedTv, TextView tvTotalRefundFare, TextView tvTotalSeat, TextView tvdisclaimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.cl1 = cl1;
    this.closeIc = closeIc;
    this.recyclerView = recyclerView;
    this.selectedTv = selectedTv;
    this.tvTotalRefundFare = tvTotalRefundFare;
    this.tvTotalSeat = tvTotalSeat;
    this.tvdisclaimer = tvdisclaimer;
  }

  @NonNull
  public static FragmentSelectSeatToCancelBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component, null unless set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectSeatToCancelBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root is the parent for layout params. The view is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentSelectSeatToCancelBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_select_seat_to_cancel_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectSeatToCancelBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectSeatToCancelBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached root, which the caller must add to a container.
    return ViewDataBinding.<FragmentSelectSeatToCancelBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_select_seat_to_cancel_bottom_sheet, null, false, component);
  }

  public static FragmentSelectSeatToCancelBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectSeatToCancelBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper's binding for this layout being this type.
    return (FragmentSelectSeatToCancelBottomSheetBinding)bind(component, view, R.layout.fragment_select_seat_to_cancel_bottom_sheet);
  }
}
