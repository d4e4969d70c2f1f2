/*
 * Connects the FAQ screen's views to the binding. mapBindings walks the LinearLayout root once
 * into a 47-slot array, and the private constructor casts each slot from 1 to 46 to its view type,
 * passing them in slot order to the base constructor. Afterwards the root tag is cleared, the
 * binding is stored on the root and invalidateAll requests a pass. Because there are no variables
 * or observed fields, a pass only resets mDirtyFlags, and hasPendingBindings just tests that flag.
 */
package com.weltavik.zingbus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.BR;
import com.weltavik.zingbus.R;

/**
 * Binding for activity_value_bus_faq: no variables or expressions; the views come from the ids and the includes of
 * the layout, whose root carries the tag "layout/activity_value_bus_faq_0".
 */
public class ActivityValueBusFaqBindingImpl extends ActivityValueBusFaqBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Ids are numbered 1 to 46 in the order listed, and the same numbers index the casts in the
    // constructor. For example, R.id.desc2 goes to slot 19 and is cast to ConstraintLayout, while
    // R.id.desc4 at slot 21 is a TextView. Renumbering one entry without changing its cast would
    // hand a view of the wrong type to the base.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.close, 1);
    sViewsWithIds.put(R.id.des22Iv, 2);
    sViewsWithIds.put(R.id.des22Tv, 3);
    sViewsWithIds.put(R.id.des23Iv, 4);
    sViewsWithIds.put(R.id.des23Tv, 5);
    sViewsWithIds.put(R.id.des32Iv, 6);
    sViewsWithIds.put(R.id.des32Tv, 7);
    sViewsWithIds.put(R.id.des33Iv, 8);
    sViewsWithIds.put(R.id.des33Tv, 9);
    sViewsWithIds.put(R.id.des42Iv, 10);
    sViewsWithIds.put(R.id.des42Tv, 11);
    sViewsWithIds.put(R.id.des43Iv, 12);
    sViewsWithIds.put(R.id.des43Tv, 13);
    sViewsWithIds.put(R.id.des5Iv, 14);
    sViewsWithIds.put(R.id.des5Tv, 15);
    sViewsWithIds.put(R.id.des6Iv, 16);
    sViewsWithIds.put(R.id.des6Tv, 17);
    sViewsWithIds.put(R.id.desc1, 18);
    sViewsWithIds.put(R.id.desc2, 19);
    sViewsWithIds.put(R.id.desc3, 20);
    sViewsWithIds.put(R.id.desc4, 21);
    sViewsWithIds.put(R.id.desc5, 22);
    sViewsWithIds.put(R.id.exp_collap_1, 23);
    sViewsWithIds.put(R.id.exp_collap_2, 24);
    sViewsWithIds.put(R.id.exp_collap_3, 25);
    sViewsWithIds.put(R.id.exp_collap_4, 26);
    sViewsWithIds.put(R.id.exp_collap_5, 27);
    sViewsWithIds.put(R.id.faq1, 28);
    sViewsWithIds.put(R.id.faq2, 29);
    sViewsWithIds.put(R.id.faq3, 30);
    sViewsWithIds.put(R.id.faq4, 31);
    sViewsWithIds.put(R.id.faq5, 32);
    sViewsWithIds.put(R.id.faqs, 33);
    sViewsWithIds.put(R.id.hdr1, 34);
    sViewsWithIds.put(R.id.hdr2, 35);
    sViewsWithIds.put(R.id.hdr3, 36);
    sViewsWithIds.put(R.id.hdr4, 37);
    sViewsWithIds.put(R.id.hdr5, 38);
    sViewsWithIds.put(R.id.hdrTxt1, 39);
    sViewsWithIds.put(R.id.hdrTxt2, 40);
    sViewsWithIds.put(R.id.hdrTxt3, 41);
    sViewsWithIds.put(R.id.hdrTxt4, 42);
    sViewsWithIds.put(R.id.hdrTxt5, 43);
    sViewsWithIds.put(R.id.term_cond, 44);
    sViewsWithIds.put(R.id.textView4, 45);
    sViewsWithIds.put(R.id.textView5, 46);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityValueBusFaqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 47 is slot 0 for the root plus slots 1 to 46 for the mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
  }

  private ActivityValueBusFaqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order must match the base constructor's parameters exactly, since many share a
    // type. Slot 1, the close image, comes first and slot 46, textView5, comes last.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.ImageView) bindings[27]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
        , (android.widget.TextView) bindings[33]
        , (android.widget.ImageView) bindings[34]
        , (android.widget.ImageView) bindings[35]
        , (android.widget.ImageView) bindings[36]
        , (android.widget.ImageView) bindings[37]
        , (android.widget.ImageView) bindings[38]
        , (android.widget.TextView) bindings[39]
        , (android.widget.TextView) bindings[40]
        , (android.widget.TextView) bindings[41]
        , (android.widget.TextView) bindings[42]
        , (android.widget.TextView) bindings[43]
        , (android.widget.TextView) bindings[44]
        , (android.widget.TextView) bindings[45]
        , (android.widget.TextView) bindings[46]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag mapBindings read on the root; setRootTag then stores this binding there so it
    // can be found from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 0 is used, and any nonzero value counts as pending. requestRebind then asks the
      // base class to schedule the binding pass.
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
    // Accepts every variable id and stores nothing, returning true in all cases.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Only forwards to the base class; this binding observes no fields of its own.
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Never reports a change, matching the local field count of 0 passed to the base.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There is nothing to write into views, so the pass only marks the binding clean.
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with all bits set. The constructor's invalidateAll lowers it to 1 and executeBindings
   * lowers it to 0, so hasPendingBindings is true until the first pass runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
