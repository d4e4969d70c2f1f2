/*
 * Connects the bus-type filter layout to its binding. mapBindings walks the inflated tree and
 * fills nine slots: the root LinearLayout in slot 0, and two checkboxes, two images, two rows and
 * two labels in slots 1 to 8. The constructor passes those eight views up in slot order. It then
 * attaches the binding to the root and calls invalidateAll. That call sets mDirtyFlags and
 * requests a rebind, and executeBindings later resets the flag under the same lock.
 */
package com.weltavik.zingbus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

/**
 * Binding for R.layout.filters_bottom_sheet_bus_type. It declares no variables and observes no fields, so a binding
 * pass only clears the dirty flag.
 */
public class FiltersBottomSheetBusTypeBindingImpl extends FiltersBottomSheetBusTypeBinding  {

    /**
     * No included layouts, so null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its array slot. For example, R.id.ivPlus goes to slot 4, which the
        // constructor casts to ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cbPartner, 1);
        sViewsWithIds.put(R.id.cbPlus, 2);
        sViewsWithIds.put(R.id.ivPartner, 3);
        sViewsWithIds.put(R.id.ivPlus, 4);
        sViewsWithIds.put(R.id.rlPartner, 5);
        sViewsWithIds.put(R.id.rlPlus, 6);
        sViewsWithIds.put(R.id.tvPartner, 7);
        sViewsWithIds.put(R.id.tvPlus, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FiltersBottomSheetBusTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are the root plus the eight ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FiltersBottomSheetBusTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the slot numbers. Slots 1 and 2 are CheckBoxes, 3 and 4
        // ImageViews, 5 and 6 RelativeLayouts, and 7 and 8 TextViews.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Turns the all-ones initial flag into 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requests a pass that later runs executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero after construction or invalidateAll; zero once executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing it, since the class holds no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for every input because no observable fields were registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings report false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
