/*
 * Concrete binding for the amenities bottom sheet layout, which declares no variables or
 * expressions. The constructor asks mapBindings to walk the inflated tree and fill a 15-slot array
 * using the id-to-slot table. It passes the id'd views up to the parent's fields and keeps slot 0
 * as the root. The rest is dirty-flag bookkeeping: invalidateAll sets a flag and schedules a
 * rebind, and executeBindings only clears it because there is nothing to evaluate.
 */
package com.weltavik.zingbus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltavik.zingbus.R;

public class FragmentAmenitiesBottomSheetBindingImpl extends FragmentAmenitiesBottomSheetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 of the bindings array is the root; fourteen ids
        // plus the root give the array size 15 used in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view8, 1);
        sViewsWithIds.put(R.id.amenitiesTv, 2);
        sViewsWithIds.put(R.id.rvAmenities, 3);
        sViewsWithIds.put(R.id.tabText, 4);
        sViewsWithIds.put(R.id.tabLay, 5);
        sViewsWithIds.put(R.id.timelineTab, 6);
        sViewsWithIds.put(R.id.zingFullfilledTxt, 7);
        sViewsWithIds.put(R.id.div_timeline, 8);
        sViewsWithIds.put(R.id.cancellationTab, 9);
        sViewsWithIds.put(R.id.partner_hdr_tv2, 10);
        sViewsWithIds.put(R.id.div_cancellation, 11);
        sViewsWithIds.put(R.id.div1, 12);
        sViewsWithIds.put(R.id.pagerLay, 13);
        sViewsWithIds.put(R.id.viewPager, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAmenitiesBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentAmenitiesBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Arguments follow the parent's parameter
        // order, not slot order: amenitiesTv is put at slot 2, so the first view argument casts
        // bindings[2], and cancellationTab at slot 9 is the next.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[14]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices since the layout has no variables.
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
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
