/*
 * Builds the coupon purchase sheet's binding by collecting its root and ten id-tagged views into
 * an 11-slot array, passing slots 1 to 10 to the superclass, and keeping slot 0 as the root. After
 * construction, the only state is mDirtyFlags. invalidateAll sets it and requests a pass,
 * hasPendingBindings reads it, and executeBindings clears it.
 */
package com.weltavik.zingbus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

/**
 * Binding for R.layout.bottomsheet_route_pass_coupon_purchase. It declares no variables and observes no fields, so a binding
 * pass only clears the dirty flag.
 */
public class BottomsheetRoutePassCouponPurchaseBindingImpl extends BottomsheetRoutePassCouponPurchaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 10 follow the superclass parameter order, so the super call can read
        // bindings[1] to bindings[10] in sequence. The id is et_coupon, but the field it feeds is
        // etCoupon.
        sViewsWithIds.put(R.id.clCouponApplied, 1);
        sViewsWithIds.put(R.id.clHaveACouponCode, 2);
        sViewsWithIds.put(R.id.et_coupon, 3);
        sViewsWithIds.put(R.id.ivConfetti, 4);
        sViewsWithIds.put(R.id.ivTick, 5);
        sViewsWithIds.put(R.id.tvAppliedDsc, 6);
        sViewsWithIds.put(R.id.tvErrorMessage, 7);
        sViewsWithIds.put(R.id.tvPay, 8);
        sViewsWithIds.put(R.id.tvRedeemCoupon, 9);
        sViewsWithIds.put(R.id.tvSkip, 10);
    }
    @NonNull
    private final android.view.View mboundView0;

    public BottomsheetRoutePassCouponPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length: root slot 0 plus the ten mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BottomsheetRoutePassCouponPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match parameter order exactly. For example, swapping slots 8 and 10
        // would still compile and would hand tvSkip's view to tvPay.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // The root is held as a plain View, so its concrete layout class does not matter here.
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the tag the layout left on the root once mapBindings has placed it in slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pass pending so the binding reports pending work until executeBindings runs.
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

    /**
     * This overrides ViewDataBinding's abstract method even without the annotation. It stores
     * nothing and returns true for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // A pass has nothing to evaluate, so it only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
