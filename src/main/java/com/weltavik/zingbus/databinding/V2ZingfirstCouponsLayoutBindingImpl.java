/*
 * Concrete binding for the coupon card that records nine child views by id and has no variables,
 * expressions or observed fields. The public constructor maps ten slots, the root plus nine ids.
 * The private one hands slots 1 to 9 to the superclass in id order and then schedules the first
 * pass, which only resets the dirty flag.
 */
package com.weltavik.zingbus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

/**
 * Binding for R.layout.v2_zingfirst_coupons_layout. It declares no variables and observes no fields, so a binding
 * pass only clears the dirty flag.
 */
public class V2ZingfirstCouponsLayoutBindingImpl extends V2ZingfirstCouponsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 9 run in the same order as the superclass parameters, so the casts below read
        // consecutive slots.
        sViewsWithIds.put(R.id.activeCoupLay, 1);
        sViewsWithIds.put(R.id.couponLayout, 2);
        sViewsWithIds.put(R.id.couponsBg, 3);
        sViewsWithIds.put(R.id.inActiveCoupLay, 4);
        sViewsWithIds.put(R.id.tvCouponCode, 5);
        sViewsWithIds.put(R.id.tvCouponOffer, 6);
        sViewsWithIds.put(R.id.tvCouponOfferAmount, 7);
        sViewsWithIds.put(R.id.tvInActiveCouponCode, 8);
        sViewsWithIds.put(R.id.tvInActiveCouponOffer, 9);
    }
    @NonNull
    private final android.view.View mboundView0;

    public V2ZingfirstCouponsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root in slot 0 and the nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private V2ZingfirstCouponsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Held as a plain View; the only thing done with it is clearing its tag.
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the view can later be mapped back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The sole flag, 0x1, is set here and cleared by executeBindings.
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

    /**
     * Accepts every id and value, stores nothing and returns true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this binding never marks itself dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
