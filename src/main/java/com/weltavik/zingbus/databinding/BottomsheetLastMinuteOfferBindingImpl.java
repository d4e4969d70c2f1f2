/*
 * Fills the fields of BottomsheetLastMinuteOfferBinding from an inflated
 * bottomsheet_last_minute_offer view tree. The id table assigns 14 slots, mapBindings collects the
 * views into a 15-element array, and the private constructor hands each slot to the superclass
 * with a cast. There are no variables or observed fields, so the dirty flag is the only state.
 * invalidateAll sets it in the constructor, and executeBindings clears it.
 */
package com.weltavik.zingbus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

public class BottomsheetLastMinuteOfferBindingImpl extends BottomsheetLastMinuteOfferBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 14 belong to these ids; slot 0 is the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgClose, 1);
        sViewsWithIds.put(R.id.imgOffer, 2);
        sViewsWithIds.put(R.id.tvOfferDescription, 3);
        sViewsWithIds.put(R.id.llOfferTiming, 4);
        sViewsWithIds.put(R.id.tvHours, 5);
        sViewsWithIds.put(R.id.tvMins, 6);
        sViewsWithIds.put(R.id.tvSec, 7);
        sViewsWithIds.put(R.id.clCouponCode, 8);
        sViewsWithIds.put(R.id.tvCoupon, 9);
        sViewsWithIds.put(R.id.tvCouponCode, 10);
        sViewsWithIds.put(R.id.imgCopy, 11);
        sViewsWithIds.put(R.id.tvLookFor, 12);
        sViewsWithIds.put(R.id.imgType, 13);
        sViewsWithIds.put(R.id.tvTagWhileBooking, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public BottomsheetLastMinuteOfferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the 14 id slots plus the root in slot 0. Adding an id to the table requires
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private BottomsheetLastMinuteOfferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters rather than slot numbers, so clCouponCode
        // takes slot 8 and imgClose takes slot 1. A mismatch would fail the cast or put a view in
        // the wrong field.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[8]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[13]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[14]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's plain inflation tag is cleared before this binding is attached to the root by
        // setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, and hasPendingBindings returns true until that rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; any non-zero value counts as pending.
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
        // Reports every variable as set without keeping it, because there is nothing to store it
        // in.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observed-field count is 0, so no change is ever handled.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so a rebind only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
