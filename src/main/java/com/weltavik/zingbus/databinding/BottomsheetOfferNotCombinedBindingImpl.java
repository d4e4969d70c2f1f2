/*
 * Fills the two button fields of BottomsheetOfferNotCombinedBinding from an inflated tree whose
 * root is a LinearLayout. mapBindings uses the id table to place the buttons in slots 1 and 2 of a
 * 3-element array, with the root in slot 0. There are no variables or observed fields, so the
 * dirty flag is the only state; the constructor sets it, and executeBindings clears it.
 */
package com.weltavik.zingbus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

public class BottomsheetOfferNotCombinedBindingImpl extends BottomsheetOfferNotCombinedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The Eac button gets slot 1 and the Coupon button gets slot 2; the constructor below
        // depends on these numbers.
        sViewsWithIds.put(R.id.btnContinueWithEac, 1);
        sViewsWithIds.put(R.id.btnContinueWithCoupon, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public BottomsheetOfferNotCombinedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the two id slots plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BottomsheetOfferNotCombinedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes Coupon first, so slot 2 comes before slot 1 here. Swapping them
        // would bind each button to the other's field.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[2]
            , (AppCompatButton) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain inflation tag before setRootTag attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first rebind, so hasPendingBindings returns true until that rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Any variable is reported as set and then ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind has nothing to evaluate and only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
