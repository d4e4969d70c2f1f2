/*
 * Concrete binding for the rating sheet. mapBindings gathers the root and fourteen id-carrying
 * views into a 15-slot array, the private constructor casts slots 1 to 14 into the base fields in
 * parameter order, and the root is tagged with this binding. No variables or observed fields
 * exist, so invalidateAll and executeBindings only move the dirty flag between 1 and 0.
 */
package com.weltavik.zingbus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

public class FragmentGiveRatingBottomSheetBindingImpl extends FragmentGiveRatingBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers 1 to 14 follow the base constructor's parameter order. Adding the root in
        // slot 0 gives the 15 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeIv, 1);
        sViewsWithIds.put(R.id.fromCity, 2);
        sViewsWithIds.put(R.id.fromDate, 3);
        sViewsWithIds.put(R.id.llStar1, 4);
        sViewsWithIds.put(R.id.llStar3, 5);
        sViewsWithIds.put(R.id.llStar5, 6);
        sViewsWithIds.put(R.id.star1, 7);
        sViewsWithIds.put(R.id.star3, 8);
        sViewsWithIds.put(R.id.star5, 9);
        sViewsWithIds.put(R.id.toCity, 10);
        sViewsWithIds.put(R.id.toDate, 11);
        sViewsWithIds.put(R.id.tvHappy, 12);
        sViewsWithIds.put(R.id.tvNeutral, 13);
        sViewsWithIds.put(R.id.tvSad, 14);
    }
    /**
     * Declared as plain View, so nothing here depends on the root's actual class.
     */
    @NonNull
    private final android.view.View mboundView0;

    public FragmentGiveRatingBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // If mapBindings leaves a slot empty, it stays null, and the cast passes null into that
        // @NonNull field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentGiveRatingBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // The root's plain tag from inflation is cleared. setRootTag then stores this binding on
        // the root.
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after all fourteen fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only bit in use. requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from invalidateAll until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored. The result is true whatever id is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does. The city, date and star views keep their
            // current content.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
