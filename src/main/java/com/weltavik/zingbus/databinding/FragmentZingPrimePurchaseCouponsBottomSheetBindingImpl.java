/*
 * Fills the fields of the coupons bottom-sheet binding from an inflated view tree. mapBindings
 * walks the root's tree, storing the root at slot 0 and each view listed in sViewsWithIds at the
 * slot the table gives. The private constructor then casts those slots into the superclass fields.
 * No variables or observable fields are declared, so the dirty flag only goes from set by
 * invalidateAll to cleared by executeBindings, and no view is updated in between.
 */
package com.weltavik.zingbus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltavik.zingbus.R;

public class FragmentZingPrimePurchaseCouponsBottomSheetBindingImpl extends FragmentZingPrimePurchaseCouponsBottomSheetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots run from 1 to 28 with 0 kept for
     * the root, so R.id.couponLockedIv goes to slot 11 and ends up in the couponLockedIv field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.closeIv, 2);
        sViewsWithIds.put(R.id.top_coup_bg, 3);
        sViewsWithIds.put(R.id.couponsBg, 4);
        sViewsWithIds.put(R.id.activeCoupLay, 5);
        sViewsWithIds.put(R.id.coupon_codeTv, 6);
        sViewsWithIds.put(R.id.offerTxt, 7);
        sViewsWithIds.put(R.id.inActiveCoupLay, 8);
        sViewsWithIds.put(R.id.tvInActiveCouponCode, 9);
        sViewsWithIds.put(R.id.tvInActiveCouponOffer, 10);
        sViewsWithIds.put(R.id.couponLockedIv, 11);
        sViewsWithIds.put(R.id.offerAmount, 12);
        sViewsWithIds.put(R.id.hdrTitleTv, 13);
        sViewsWithIds.put(R.id.detail_ll, 14);
        sViewsWithIds.put(R.id.imageTick1, 15);
        sViewsWithIds.put(R.id.tvDetail1, 16);
        sViewsWithIds.put(R.id.imageTick2, 17);
        sViewsWithIds.put(R.id.tvDetail2, 18);
        sViewsWithIds.put(R.id.imageTick, 19);
        sViewsWithIds.put(R.id.tvDetail, 20);
        sViewsWithIds.put(R.id.termsAndCondTv, 21);
        sViewsWithIds.put(R.id.tandc, 22);
        sViewsWithIds.put(R.id.dropDownIv, 23);
        sViewsWithIds.put(R.id.tAndCTv, 24);
        sViewsWithIds.put(R.id.couponLockedLay, 25);
        sViewsWithIds.put(R.id.completeRidesTv, 26);
        sViewsWithIds.put(R.id.compRidesTv, 27);
        sViewsWithIds.put(R.id.btnProceed, 28);
    }

    public FragmentZingPrimePurchaseCouponsBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array size: the root at slot 0 plus the 28 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentZingPrimePurchaseCouponsBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observable-field count; the casts after it follow the superclass parameter
        // order, and each slot index must match the sViewsWithIds entry for that view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[28]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tag on the root, then setRootTag records this binding on it so it can later
        // be found from that view.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which with nothing to bind only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; any nonzero value counts as a pending binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // Ignores both arguments, as no variable fields exist to store a value in.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the count passed up is 0), so no change ever triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the same lock that invalidateAll uses keeps hasPendingBindings
        // consistent across threads; no view is written afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
