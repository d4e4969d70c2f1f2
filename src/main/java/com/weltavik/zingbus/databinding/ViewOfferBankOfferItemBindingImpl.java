/*
 * Concrete bank offer item binding that splits the inflated hierarchy into fourteen slots, with
 * the root in slot 0 and thirteen mapped ids. It casts each slot for the parent constructor. No
 * variables or observed fields exist, so its only state is a single dirty flag. The flag is set by
 * invalidateAll during construction and cleared by executeBindings.
 */
package com.weltavik.zingbus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

public class ViewOfferBankOfferItemBindingImpl extends ViewOfferBankOfferItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 13 in the order of these puts; the constructor reads the views by
        // these indices.
        sViewsWithIds.put(R.id.collapsedLay, 1);
        sViewsWithIds.put(R.id.collapsedLlBg, 2);
        sViewsWithIds.put(R.id.offerTextTv, 3);
        sViewsWithIds.put(R.id.applyBtnTv, 4);
        sViewsWithIds.put(R.id.offerDescTv, 5);
        sViewsWithIds.put(R.id.dash_div, 6);
        sViewsWithIds.put(R.id.tAndCLay, 7);
        sViewsWithIds.put(R.id.tandc, 8);
        sViewsWithIds.put(R.id.dropDownIv, 9);
        sViewsWithIds.put(R.id.llExpStartBg, 10);
        sViewsWithIds.put(R.id.expLay, 11);
        sViewsWithIds.put(R.id.textView24, 12);
        sViewsWithIds.put(R.id.rv_coup_tnc, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewOfferBankOfferItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 is the root slot plus thirteen ids. Mapping a new id without raising this
        // count would index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewOfferBankOfferItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order. For example, applyBtnTv comes first but reads
        // slot 4, and the last argument, textView24, reads slot 12.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            );
        // The root must be a ConstraintLayout, since slot 0 is cast to that type.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores the binding on the root view before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 marks one pending rebind, so hasPendingBindings returns true until
                // the next executeBindings call.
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
        // Nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is the complete rebind, because no view values are
            // bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
