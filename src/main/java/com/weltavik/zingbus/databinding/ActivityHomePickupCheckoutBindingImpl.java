/*
 * Connects the views of activity_home_pickup_checkout to the ActivityHomePickupCheckoutBinding
 * fields once, at construction. The static id table assigns slots, mapBindings gathers the views
 * into a 24-entry array, and the private constructor casts each slot to the type the superclass
 * expects. After that, the class only tracks a dirty flag, and executeBindings clears it without
 * touching any view.
 */
package com.weltavik.zingbus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.BR;
import com.weltavik.zingbus.R;

/**
 * Binding for activity_home_pickup_checkout: no variables or expressions; the views come from the ids and the includes of
 * the layout, whose root carries the tag "layout/activity_home_pickup_checkout_0".
 */
public class ActivityHomePickupCheckoutBindingImpl extends ActivityHomePickupCheckoutBinding {

  /**
   * Null, so no included layout is mapped into this binding.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Ids get slots 1 to 23 and slot 0 is the root; each slot must match the cast at the same
    // index in the private constructor, or construction fails with a ClassCastException.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.back_ic, 1);
    sViewsWithIds.put(R.id.clMain, 2);
    sViewsWithIds.put(R.id.et_email, 3);
    sViewsWithIds.put(R.id.etNumber, 4);
    sViewsWithIds.put(R.id.footer, 5);
    sViewsWithIds.put(R.id.hdr_lay, 6);
    sViewsWithIds.put(R.id.ivCarBottom, 7);
    sViewsWithIds.put(R.id.ivCarTop, 8);
    sViewsWithIds.put(R.id.rvPassengerList, 9);
    sViewsWithIds.put(R.id.tv_amount, 10);
    sViewsWithIds.put(R.id.tvCharges, 11);
    sViewsWithIds.put(R.id.tv_contact, 12);
    sViewsWithIds.put(R.id.tvContactDetails, 13);
    sViewsWithIds.put(R.id.tv_email, 14);
    sViewsWithIds.put(R.id.tv_from, 15);
    sViewsWithIds.put(R.id.tvFromDesc, 16);
    sViewsWithIds.put(R.id.tv_header, 17);
    sViewsWithIds.put(R.id.tvNetAmount, 18);
    sViewsWithIds.put(R.id.tvPassengerDetails, 19);
    sViewsWithIds.put(R.id.tvPayNow, 20);
    sViewsWithIds.put(R.id.tv_seat, 21);
    sViewsWithIds.put(R.id.tv_to, 22);
    sViewsWithIds.put(R.id.tvToDesc, 23);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityHomePickupCheckoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 24 entries: the root plus the 23 mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private ActivityHomePickupCheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        );
    // The root is cast to LinearLayout, so the layout's root element must be a LinearLayout.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so it can later be looked up from that view.
    setRootTag(root);
    // Sets the dirty flag to 1 and asks for a rebind, replacing the all-ones starting value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id and stores nothing.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Only passes the owner on to ViewDataBinding; nothing here observes LiveData.
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flag is the whole rebind, so hasPendingBindings turns false after it.
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits stay set until the constructor's invalidateAll lowers the value to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
