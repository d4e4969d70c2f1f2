/*
 * Binds the six views of a route pass purchase row into the base class and tracks one dirty flag.
 * mapBindings fills a seven-slot array: slot 0 holds the root View, and slots 1 to 6 hold the
 * id-mapped views in the constructor's argument order. The constructor tags the root with this
 * binding and calls invalidateAll. Because nothing is bound by expression, executeBindings only
 * resets the flag.
 */
package com.weltavik.zingbus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

/**
 * Binding for R.layout.adapter_route_pass_purchase_detail. It declares no variables and observes no fields, so a binding
 * pass only clears the dirty flag.
 */
public class AdapterRoutePassPurchaseDetailBindingImpl extends AdapterRoutePassPurchaseDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot values 1 to 6 line up with the casts in the private constructor; changing one here
        // means changing its cast as well.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activeIc, 1);
        sViewsWithIds.put(R.id.expiredIc, 2);
        sViewsWithIds.put(R.id.redeemDateTv, 3);
        sViewsWithIds.put(R.id.tvAmount, 4);
        sViewsWithIds.put(R.id.tvRoutePassName, 5);
        sViewsWithIds.put(R.id.validityDateTv, 6);
    }
    @NonNull
    private final android.view.View mboundView0;

    public AdapterRoutePassPurchaseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the root plus six views; it must be at least one more than the largest slot
        // value.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterRoutePassPurchaseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts assume each mapped view has this exact widget type; a layout change to another
        // type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the plain tag on the root that was used during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty; requestRebind then schedules executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Has no variables to store, so it reports true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag changes; the views keep whatever the caller set on them directly.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
