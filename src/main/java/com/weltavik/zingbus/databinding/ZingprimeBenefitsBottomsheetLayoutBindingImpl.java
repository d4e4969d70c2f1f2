/*
 * Binds the ZingPrime benefits bottom sheet layout to typed view fields, with no bound variables.
 * The public constructor asks mapBindings to walk the inflated tree and fill a 15-slot array,
 * using sViewsWithIds to put each view that has an id into its slot. The private constructor hands
 * those slots to the superclass and keeps slot 0 as the root. The layout declares no variables or
 * observed fields, so the dirty flag is the only state: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.weltavik.zingbus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltavik.zingbus.R;

public class ZingprimeBenefitsBottomsheetLayoutBindingImpl extends ZingprimeBenefitsBottomsheetLayoutBinding {

    /**
     * This is null because the layout includes no other binding layouts, so mapBindings has no
     * included-layout slots to fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // the ids here fill slots 1 to 14, which is why 15 is passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgCross, 1);
        sViewsWithIds.put(R.id.imgZingprimeLogo, 2);
        sViewsWithIds.put(R.id.tvZingPrimeTitle, 3);
        sViewsWithIds.put(R.id.cvBenefitsApplied, 4);
        sViewsWithIds.put(R.id.llHeader, 5);
        sViewsWithIds.put(R.id.rvZingPrimeBenefits, 6);
        sViewsWithIds.put(R.id.tvZingPrimeRidesValidity, 7);
        sViewsWithIds.put(R.id.tvZingPrimeTermsAndConditions, 8);
        sViewsWithIds.put(R.id.users_got_extra_benefits_from_zingprime, 9);
        sViewsWithIds.put(R.id.tvLimitedTime, 10);
        sViewsWithIds.put(R.id.clZingPrimeAdd, 11);
        sViewsWithIds.put(R.id.tvZingPrimeAddDiscountedAmount, 12);
        sViewsWithIds.put(R.id.tvZingPrimeAddActualAmount, 13);
        sViewsWithIds.put(R.id.tvDiscountPercentage, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ZingprimeBenefitsBottomsheetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ZingprimeBenefitsBottomsheetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. Each cast must match the view held in
        // that slot by sViewsWithIds; for example, slot 11 is clZingPrimeAdd, a ConstraintLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to recognise the root, so the tag is free
        // for other use.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later lookup on that view returns this instance
        // instead of binding again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever used. The field's all-ones initial value is replaced here
                // during construction.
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
          return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the superclass was given a count of 0, so
        // this reports no change for any id.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no values to copy into views, so a rebind only resets the flag;
            // hasPendingBindings then stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
