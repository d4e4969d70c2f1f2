/*
 * Supplies the concrete binding for the prime eligible bottom sheet layout. A static table assigns
 * each view id a slot, and the public constructor walks the inflated tree with mapBindings to fill
 * a 43-slot array. The private constructor then casts those slots into the parent's fields. The
 * binding holds no variables or observed fields, so rebinding only moves a dirty flag:
 * construction and invalidateAll set it, requestRebind schedules executeBindings, and
 * executeBindings clears it without touching any view.
 */
package com.weltavik.zingbus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

public class FragmentV2ZingPrimeEligibleBottomSheetBindingImpl extends FragmentV2ZingPrimeEligibleBottomSheetBinding {

  /**
   * Null, so mapBindings creates no bindings for included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array. Slots run from 1 to 42 and slot 0 is left
   * for the root, which is why mapBindings is asked for 43 entries.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView, 1);
    sViewsWithIds.put(R.id.closeIv, 2);
    sViewsWithIds.put(R.id.imageView3, 3);
    sViewsWithIds.put(R.id.arrowDown, 4);
    sViewsWithIds.put(R.id.hdrTitleTv, 5);
    sViewsWithIds.put(R.id.savingsLayout, 6);
    sViewsWithIds.put(R.id.saveUptoLay, 7);
    // Keys use the resource id names, which can differ from the field names: save_img fills slot
    // 8, which is passed on as saveImg.
    sViewsWithIds.put(R.id.save_img, 8);
    sViewsWithIds.put(R.id.saveUptoTxt, 9);
    sViewsWithIds.put(R.id.renewTotalSavings, 10);
    sViewsWithIds.put(R.id.totalSavedTxt, 11);
    sViewsWithIds.put(R.id.div, 12);
    sViewsWithIds.put(R.id.benfAndDisTv, 13);
    sViewsWithIds.put(R.id.constraintLayout6, 14);
    sViewsWithIds.put(R.id.p_bg, 15);
    sViewsWithIds.put(R.id.np_bg, 16);
    sViewsWithIds.put(R.id.prime_extra, 17);
    sViewsWithIds.put(R.id.prime_free_cancellation, 18);
    sViewsWithIds.put(R.id.prime_insurance, 19);
    sViewsWithIds.put(R.id.prime_protection, 20);
    sViewsWithIds.put(R.id.textView15, 21);
    sViewsWithIds.put(R.id.textView14, 22);
    sViewsWithIds.put(R.id.np_extra_off, 23);
    sViewsWithIds.put(R.id.np_free_cancel, 24);
    sViewsWithIds.put(R.id.np_travel_insurance, 25);
    sViewsWithIds.put(R.id.np_protection, 26);
    sViewsWithIds.put(R.id.offerLay1, 27);
    sViewsWithIds.put(R.id.extraTv1, 28);
    sViewsWithIds.put(R.id.extraTv2, 29);
    sViewsWithIds.put(R.id.offerLay2, 30);
    sViewsWithIds.put(R.id.offerLay3, 31);
    sViewsWithIds.put(R.id.offerLay4, 32);
    sViewsWithIds.put(R.id.imageView35, 33);
    sViewsWithIds.put(R.id.claimsOnOfferTv, 34);
    sViewsWithIds.put(R.id.termsAndCondTv, 35);
    sViewsWithIds.put(R.id.tandc, 36);
    sViewsWithIds.put(R.id.dropDownIv, 37);
    sViewsWithIds.put(R.id.tAndCTv, 38);
    sViewsWithIds.put(R.id.validTcTxt, 39);
    sViewsWithIds.put(R.id.benifitTcTxt, 40);
    sViewsWithIds.put(R.id.skip_btn, 41);
    sViewsWithIds.put(R.id.redeem_btn, 42);
  }

  public FragmentV2ZingPrimeEligibleBottomSheetBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Walks root once and places each view whose id is in sViewsWithIds at its mapped index. If a
    // view is missing from the layout, its slot stays null, and so does the parent's field despite
    // its NonNull annotation.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
  }
  private FragmentV2ZingPrimeEligibleBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order, so each cast pairs a slot
    // with the field whose id maps to it: bindings[4] becomes arrowDown because R.id.arrowDown
    // maps to 4, and bindings[0], the root, becomes constraintLayout.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[4]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[40]
      , (android.widget.TextView) bindings[34]
      , (android.widget.ImageView) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
      , (android.view.View) bindings[12]
      , (android.widget.ImageView) bindings[37]
      , (android.widget.TextView) bindings[28]
      , (android.widget.TextView) bindings[29]
      , (android.widget.TextView) bindings[5]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[33]
      , (android.widget.ImageView) bindings[16]
      , (android.widget.ImageView) bindings[23]
      , (android.widget.ImageView) bindings[24]
      , (android.widget.ImageView) bindings[26]
      , (android.widget.TextView) bindings[25]
      , (android.widget.LinearLayout) bindings[27]
      , (android.widget.LinearLayout) bindings[30]
      , (android.widget.LinearLayout) bindings[31]
      , (android.widget.LinearLayout) bindings[32]
      , (android.widget.ImageView) bindings[15]
      , (android.widget.ImageView) bindings[17]
      , (android.widget.ImageView) bindings[18]
      , (android.widget.ImageView) bindings[19]
      , (android.widget.ImageView) bindings[20]
      , (androidx.appcompat.widget.AppCompatButton) bindings[42]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
      , (android.widget.ImageView) bindings[8]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
      , (android.widget.TextView) bindings[9]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
      , (android.widget.TextView) bindings[41]
      , (androidx.core.widget.NestedScrollView) bindings[38]
      , (android.widget.TextView) bindings[36]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
      , (android.widget.ImageView) bindings[22]
      , (android.widget.TextView) bindings[21]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[39]
      );
    // Clears the root's tag, which held the data binding layout tag read during mapping. The next
    // line then stores this binding on the root so DataBindingUtil.getBinding can find it later.
    this.constraintLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first, empty rebind pass; hasPendingBindings
    // reports true until that pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because nothing else is tracked; any non-zero value counts as pending.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings rather than running it inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flag under the same lock the writers use, so a concurrent invalidateAll or
    // executeBindings is seen consistently.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields were registered, so no change callback can call for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the pending state; there are no expressions to evaluate, so no view is written.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
