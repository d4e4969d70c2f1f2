/*
 * Concrete binding for the trips search sheet, whose root LinearLayout includes the trip-details
 * sheet next to a RecyclerView located by id. Construction maps three slots, passes the include
 * and the list up, links the include as a child and requests a first pass. Invalidation, pending
 * checks, the lifecycle owner and the binding pass each go on to the include, so this binding
 * drives the nested tree's updates.
 */
package com.weltavik.zingbus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.BR;
import com.weltavik.zingbus.R;

/**
 * Binds trips_search_page_bottom_sheet; the layout declares no variables.
 */
public class TripsSearchPageBottomSheetBindingImpl extends TripsSearchPageBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include's parent is the root in slot 0, and its binding fills slot 1; the
        // RecyclerView below takes slot 2.
        sIncludes.setIncludes(0,
            new String[] {"trip_details_bottom_sheet"},
            new int[] {1},
            new int[] {R.layout.trip_details_bottom_sheet});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvViewTabs, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TripsSearchPageBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TripsSearchPageBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the include; the argument order must match the superclass
        // constructor.
        super(bindingComponent, root, 1
            , (com.weltavik.zingbus.databinding.TripDetailsBottomSheetBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Needs include already stored by super() and must precede invalidateAll, so the first
        // rebind reaches a linked child.
        setContainedBinding(this.include);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit 0x2; bit 0x1 belongs to field 0 and is set in onFieldChange.
                mDirtyFlags = 0x2L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when only the include is dirty.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == BR._all) {
            synchronized(this) {
                    // With localFieldId 0 the OR adds 0x1, leaving any 0x2 already set in place.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears local flags, then runs the include's pass, since all dynamic content lives there.
        executeBindingsOn(include);
    }
    /**
     * All bits set at first, then narrowed to 0x2 by the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
