/*
 * Concrete binding that maps the gold coupon row's eleven views by id and evaluates no
 * expressions. The public constructor lets mapBindings fill a twelve-slot array from the id table.
 * The private constructor casts slots 1 to 11 in order into the base-class fields, takes slot 0 as
 * the root LinearLayout, and leaves a rebind pending. A lock-guarded dirty flag is the only
 * mutable state. invalidateAll sets it to 0x1, hasPendingBindings tests it, and executeBindings
 * resets it to 0.
 */
package com.weltavik.zingbus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

public class ViewOfferGoldCoupItemBindingImpl extends ViewOfferGoldCoupItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers follow the order of the base-class fields, so slot n feeds the n-th
        // view argument; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.applyBtnTv, 1);
        sViewsWithIds.put(R.id.buyBtnTv, 2);
        sViewsWithIds.put(R.id.couponCode, 3);
        sViewsWithIds.put(R.id.dropDownIv, 4);
        sViewsWithIds.put(R.id.expLay, 5);
        sViewsWithIds.put(R.id.offerDescTv, 6);
        sViewsWithIds.put(R.id.offerTextTv, 7);
        sViewsWithIds.put(R.id.rv_coup_tnc, 8);
        sViewsWithIds.put(R.id.startBgImg, 9);
        sViewsWithIds.put(R.id.tAndC_Lay, 10);
        sViewsWithIds.put(R.id.tandc, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewOfferGoldCoupItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 is the root plus the eleven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewOfferGoldCoupItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast has to match the view's type in the layout: slots 5 and 10 are LinearLayouts,
        // 8 is a RecyclerView, 4 and 9 are ImageViews, and the others are TextViews.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // The root must be a LinearLayout, or this cast throws.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The plain tag is cleared before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests a rebind, so the first pass is already pending when
        // the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: the initial all-ones value becomes 0x1 here; executeBindings later
                // makes it 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones start, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is kept; the method reports true whatever id or value it gets.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is all a pass does, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
