/*
 * Concrete binding for a coupon row with seventeen id-mapped views and no bound expressions. The
 * public constructor fills an eighteen-slot array with mapBindings, using the id table. The
 * private constructor casts slots 1 to 17 to their widget types for the base class and keeps slot
 * 0 as the root LinearLayout. One dirty flag, read and written only under the object's lock,
 * tracks whether a rebind is pending. invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings clears it.
 */
package com.weltavik.zingbus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.BR;
import com.weltavik.zingbus.R;

/**
 * Binding for view_offer_coupons_item: no variables or expressions; the views come from the ids and the includes of
 * the layout, whose root carries the tag "layout/view_offer_coupons_item_0".
 */
public class ViewOfferCouponsItemBindingImpl extends ViewOfferCouponsItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Each id maps to the slot that mapBindings fills; the slots run from 1 to 17 because 0 is the
    // root.
    sViewsWithIds.put(R.id.applyBtnTv, 1);
    sViewsWithIds.put(R.id.clDesc, 2);
    sViewsWithIds.put(R.id.collapsedLay, 3);
    sViewsWithIds.put(R.id.collapsedLlBg, 4);
    sViewsWithIds.put(R.id.couponCode, 5);
    sViewsWithIds.put(R.id.dash_div, 6);
    sViewsWithIds.put(R.id.descTv, 7);
    sViewsWithIds.put(R.id.dropDownIv, 8);
    sViewsWithIds.put(R.id.expLay, 9);
    sViewsWithIds.put(R.id.imgDonateBox, 10);
    sViewsWithIds.put(R.id.imgZingbusLogo, 11);
    sViewsWithIds.put(R.id.llExpStartBg, 12);
    sViewsWithIds.put(R.id.rv_coup_tnc, 13);
    sViewsWithIds.put(R.id.shagunDescTv, 14);
    sViewsWithIds.put(R.id.tAndC_Lay, 15);
    sViewsWithIds.put(R.id.tandc, 16);
    sViewsWithIds.put(R.id.textView24, 17);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ViewOfferCouponsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 18 covers the root plus the seventeen mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private ViewOfferCouponsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in order, from 1 to 17. The casts fix each view's type: slots 2, 3, 9 and
    // 15 must be ConstraintLayouts, 10 an AppCompatImageView and 13 a RecyclerView. If the
    // layout's view type changes, the cast fails when the binding is built.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        );
    // The cast requires the layout's root to be a LinearLayout.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's plain tag is cleared here, and setRootTag then records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The binding is built with a rebind pending.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only bit in use; the all-ones start value is overwritten here during
      // construction.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // The flag is checked under the same lock that executeBindings uses to clear it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The value is discarded, and every call returns true.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Only passes the owner to ViewDataBinding; there is no LiveData here to observe with it.
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist (the local field count is 0), so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // With no expressions, the pass consists only of clearing the flag.
      mDirtyFlags = 0;
    }
  }

  /**
   * All ones at start; the constructor's call to invalidateAll replaces this with 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
