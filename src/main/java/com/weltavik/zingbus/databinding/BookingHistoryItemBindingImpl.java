/*
 * Turns an inflated booking history row into typed view fields and a single pending-bind flag.
 * Construction runs in a fixed order. First, mapBindings walks the row once and fills a 22-slot
 * array, with the root in slot 0 and every id from sViewsWithIds in its own slot. Then each slot
 * is passed to the superclass. Finally, invalidateAll marks a pass as pending. Because nothing is
 * observed, executeBindings only sets mDirtyFlags back to zero, and hasPendingBindings reads that
 * same flag.
 */
package com.weltavik.zingbus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

/**
 * Concrete binding with no variables or expressions. It only exposes the views located by id.
 */
public class BookingHistoryItemBindingImpl extends BookingHistoryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the array that mapBindings fills. Slot 0 is reserved for
        // the root, so the ids take slots 1 to 21 with no gaps.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootLay, 1);
        sViewsWithIds.put(R.id.pnrNo, 2);
        sViewsWithIds.put(R.id.statusTv, 3);
        sViewsWithIds.put(R.id.busName, 4);
        sViewsWithIds.put(R.id.zingbusRide, 5);
        sViewsWithIds.put(R.id.zingbusMaxx, 6);
        sViewsWithIds.put(R.id.valuebusRide, 7);
        sViewsWithIds.put(R.id.carpoolRide, 8);
        sViewsWithIds.put(R.id.timeIc, 9);
        sViewsWithIds.put(R.id.boardingCity, 10);
        sViewsWithIds.put(R.id.boardingDate, 11);
        sViewsWithIds.put(R.id.boardingTime, 12);
        sViewsWithIds.put(R.id.dropCity, 13);
        sViewsWithIds.put(R.id.dropDate, 14);
        sViewsWithIds.put(R.id.dropTime, 15);
        sViewsWithIds.put(R.id.div2, 16);
        sViewsWithIds.put(R.id.clCabPickUp, 17);
        sViewsWithIds.put(R.id.tvCabPickAvailable, 18);
        sViewsWithIds.put(R.id.clOnTimeGuarantee, 19);
        sViewsWithIds.put(R.id.clRateNow, 20);
        sViewsWithIds.put(R.id.viewDetails, 21);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set (-1). This initializer runs after the superclass constructor
     * returns and before the constructor body, where invalidateAll narrows it to 0x1.
     */
    @NonNull
    private long mDirtyFlags = -1L;

    public BookingHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array length: one root slot plus the 21 mapped ids. It must stay larger than
        // the highest slot number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private BookingHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Each one reads the slot
        // that sViewsWithIds gives its id, so R.id.boardingCity maps to slot 10 and becomes the
        // first argument. Each cast must match the view class used in the layout. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Runs after mapBindings has placed the root in slot 0, and clears the tag the layout left
        // on that view.
        this.mboundView0.setTag(null);
        // Records this binding on root so that a later lookup of the binding for that view returns
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is only written and read under this instance's lock, so this write cannot
        // interleave with the clear in executeBindings.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a binding pass rather than running one now; the flag stays set until
        // executeBindings clears it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is due. For example, just after construction the value
            // is 0x1, so this returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to store, so any id is accepted and true is reported.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only marks the binding clean, so
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
