/*
 * Binds the departure-time filter layout. mapBindings reads the inflated tree into a 13-slot
 * array, using the static id-to-slot table below. The private constructor casts slots 1 to 12 into
 * the superclass's four RelativeLayout and eight TextView fields, and keeps slot 0 as the root
 * LinearLayout. The constructor then attaches the binding to the root and calls invalidateAll.
 * That sets the lock-guarded mDirtyFlags and schedules executeBindings, which clears the flag
 * again.
 */
package com.weltavik.zingbus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

/**
 * Binding for R.layout.filters_bottom_sheet_departure_time. It declares no variables and observes no fields, so a binding
 * pass only clears the dirty flag.
 */
public class FiltersBottomSheetDepartureTimeBindingImpl extends FiltersBottomSheetDepartureTimeBinding  {

    /**
     * Null: this layout maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow id order here. For example, R.id.tvEveningDsc goes to slot 9, which
        // becomes the tvEveningDsc field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlAfterNoon, 1);
        sViewsWithIds.put(R.id.rlEarly, 2);
        sViewsWithIds.put(R.id.rlEvening, 3);
        sViewsWithIds.put(R.id.rlMorning, 4);
        sViewsWithIds.put(R.id.tvAfterNoonDsc, 5);
        sViewsWithIds.put(R.id.tvAfterNoonLabel, 6);
        sViewsWithIds.put(R.id.tvEarlyDsc, 7);
        sViewsWithIds.put(R.id.tvEarlyLabel, 8);
        sViewsWithIds.put(R.id.tvEveningDsc, 9);
        sViewsWithIds.put(R.id.tvEveningLabel, 10);
        sViewsWithIds.put(R.id.tvMorningDsc, 11);
        sViewsWithIds.put(R.id.tvMorningLabel, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FiltersBottomSheetDepartureTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot plus twelve mapped views, the highest index being 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FiltersBottomSheetDepartureTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields. Slots 1 to 4 are cast to RelativeLayout and slots 5 to 12
        // to TextView, matching the superclass constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's plain tag after mapping; setRootTag then associates the binding with
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer set every dirty bit, leaving 0x1 and a pending rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares its lock with hasPendingBindings and executeBindings so the flag is never seen
        // half-updated.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass; executeBindings resets the flag when it runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. The result is true from construction until the first pass
            // completes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every id but stores nothing, as the class has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A later invalidateAll sets the flag again after this reset, so it is not lost.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
