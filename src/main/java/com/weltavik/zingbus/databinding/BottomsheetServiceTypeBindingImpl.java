/*
 * Ties an inflated service-type bottom sheet to its seven id-bearing child views and runs a
 * binding cycle that has nothing to write. The constructor finds the children once through the
 * static id-to-slot table and hands them to the parent class. It then tags the root with this
 * binding and marks it dirty. invalidateAll requests a rebind, and executeBindings only clears the
 * flag that hasPendingBindings reads.
 */
package com.weltavik.zingbus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

/**
 * Binds bottomsheet_service_type; the layout declares no variables.
 */
public class BottomsheetServiceTypeBindingImpl extends BottomsheetServiceTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the length passed below is 8, one more than the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgClose, 1);
        sViewsWithIds.put(R.id.viewZingbus, 2);
        sViewsWithIds.put(R.id.rvZingbus, 3);
        sViewsWithIds.put(R.id.tvZingbusFooter, 4);
        sViewsWithIds.put(R.id.viewValuebus, 5);
        sViewsWithIds.put(R.id.rvValueBus, 6);
        sViewsWithIds.put(R.id.vbFooter, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BottomsheetServiceTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BottomsheetServiceTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order, so slot 6
        // (rvValueBus) is passed before slot 3 (rvZingbus). Each cast must read the slot its id
        // was given in the static table.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag the inflater left on the root LinearLayout. setRootTag then stores
        // this binding on the root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
     * Ignores both arguments and returns true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts at all ones. This initializer runs after super returns, and the constructor's
     * invalidateAll then sets it to bit 0 alone.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
