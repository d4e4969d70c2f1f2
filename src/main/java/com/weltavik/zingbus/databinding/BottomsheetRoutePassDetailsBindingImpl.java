/*
 * Builds the route pass details sheet's binding by collecting its root and sixteen id-tagged views
 * into a 17-slot array during construction. Slots 1 to 16 go to the superclass in order and slot 0
 * stays as the root. After that, only mDirtyFlags changes: invalidateAll sets it to 0x1 and
 * requests a pass, hasPendingBindings reports any nonzero value, and executeBindings resets it
 * because no variables or fields are bound.
 */
package com.weltavik.zingbus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

/**
 * Binding for R.layout.bottomsheet_route_pass_details. It declares no variables and observes no fields, so a binding
 * pass only clears the dirty flag.
 */
public class BottomsheetRoutePassDetailsBindingImpl extends BottomsheetRoutePassDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the superclass parameter order, so the super call reads bindings[1]
        // to bindings[16] straight through. The ids tv_from_station and tv_to_station feed the
        // fields tvFromStation and tvToStation.
        sViewsWithIds.put(R.id.clApplicableRoute, 1);
        sViewsWithIds.put(R.id.clFlatSeatRates, 2);
        sViewsWithIds.put(R.id.clSeatsType, 3);
        sViewsWithIds.put(R.id.clTermsCondition, 4);
        sViewsWithIds.put(R.id.imgApplicableRoutes, 5);
        sViewsWithIds.put(R.id.imgCross, 6);
        sViewsWithIds.put(R.id.imgFlatSeatRates, 7);
        sViewsWithIds.put(R.id.imgTermsCondition, 8);
        sViewsWithIds.put(R.id.rvApplicableRoutes, 9);
        sViewsWithIds.put(R.id.rvTermsCondition, 10);
        sViewsWithIds.put(R.id.tv_from_station, 11);
        sViewsWithIds.put(R.id.tvSeaterPrice, 12);
        sViewsWithIds.put(R.id.tvSharedSleeperPrice, 13);
        sViewsWithIds.put(R.id.tvSingleSleeperPrice, 14);
        sViewsWithIds.put(R.id.tv_to_station, 15);
        sViewsWithIds.put(R.id.view1, 16);
    }
    @NonNull
    private final android.view.View mboundView0;

    public BottomsheetRoutePassDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length: root slot 0 plus sixteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private BottomsheetRoutePassDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot its id was given. For example, R.id.rvApplicableRoutes maps
        // to slot 9, which goes to the ninth parameter as a RecyclerView. Keeping the slot number
        // equal to the parameter position is what keeps same-typed views from being crossed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[16]
            );
        // The root is held as a plain View, so the layout's root class is not tied to this code.
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the tag the layout left on the root, after mapBindings has used it to place the
        // root in slot 0.
        this.mboundView0.setTag(null);
        // Records this binding on root so that a later lookup for that view returns this instance.
        setRootTag(root);
        // Starts with a pass pending, so hasPendingBindings returns true until executeBindings has
        // run.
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
     * This overrides the abstract method even without the annotation. No variables exist, so
     * nothing is stored and every id gets true.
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
