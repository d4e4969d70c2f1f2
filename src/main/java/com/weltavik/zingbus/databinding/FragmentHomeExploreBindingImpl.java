/*
 * Builds the explore-screen binding from a 31-slot array that mapBindings fills from the layout.
 * Slots 16 to 30 come from the id table and are passed, cast to type, to the parent constructor.
 * Slots 0 to 3 hold the root ConstraintLayout and three LinearLayouts kept privately. Slots 4 to
 * 15 are wrapped, four per LinearLayout group, as ShimmerLocationLayoutBinding objects. As in the
 * other data bindings here, no variable or field is observed: invalidateAll sets a single dirty
 * flag and schedules a rebind, and executeBindings only clears that flag.
 */
package com.weltavik.zingbus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

public class FragmentHomeExploreBindingImpl extends FragmentHomeExploreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared to mapBindings; slots 4 to 15 are handled by hand in
        // the constructor instead.
        sIncludes = null;
        // Only slots 16 to 30 are listed by id; mapBindings fills slots 0 to 15 from tagged views
        // rather than from this table. For example, R.id.rvViewTabs maps to 30 and is read back as
        // bindings[30], the rvViewTabs argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pullToRefresh, 16);
        sViewsWithIds.put(R.id.scrollView, 17);
        sViewsWithIds.put(R.id.tvScreenLabel, 18);
        sViewsWithIds.put(R.id.scrollview, 19);
        sViewsWithIds.put(R.id.rvTabs, 20);
        sViewsWithIds.put(R.id.rvCities, 21);
        sViewsWithIds.put(R.id.clSeeAll, 22);
        sViewsWithIds.put(R.id.clSeeAllDestination, 23);
        sViewsWithIds.put(R.id.clSeeLessDestination, 24);
        sViewsWithIds.put(R.id.ivIllustration, 25);
        sViewsWithIds.put(R.id.tvFaqLabel, 26);
        sViewsWithIds.put(R.id.rvfaq, 27);
        sViewsWithIds.put(R.id.shimmer_layout, 28);
        sViewsWithIds.put(R.id.tvUnableToLoadData, 29);
        sViewsWithIds.put(R.id.rvViewTabs, 30);
    }
    /**
     * Root of the layout, taken from slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView1, mboundView2 and mboundView3 come from slots 1, 2 and 3.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The twelve ShimmerLocationLayoutBinding fields form three groups of four: mboundView11 to 14
     * wrap slots 4 to 7, mboundView21 to 24 wrap slots 8 to 11, and mboundView31 to 34 wrap slots
     * 12 to 15.
     */
    @NonNull
    private final com.weltavik.zingbus.databinding.ShimmerLocationLayoutBinding mboundView11;
    @NonNull
    private final com.weltavik.zingbus.databinding.ShimmerLocationLayoutBinding mboundView12;
    @NonNull
    private final com.weltavik.zingbus.databinding.ShimmerLocationLayoutBinding mboundView13;
    @NonNull
    private final com.weltavik.zingbus.databinding.ShimmerLocationLayoutBinding mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final com.weltavik.zingbus.databinding.ShimmerLocationLayoutBinding mboundView21;
    @NonNull
    private final com.weltavik.zingbus.databinding.ShimmerLocationLayoutBinding mboundView22;
    @NonNull
    private final com.weltavik.zingbus.databinding.ShimmerLocationLayoutBinding mboundView23;
    @NonNull
    private final com.weltavik.zingbus.databinding.ShimmerLocationLayoutBinding mboundView24;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final com.weltavik.zingbus.databinding.ShimmerLocationLayoutBinding mboundView31;
    @NonNull
    private final com.weltavik.zingbus.databinding.ShimmerLocationLayoutBinding mboundView32;
    @NonNull
    private final com.weltavik.zingbus.databinding.ShimmerLocationLayoutBinding mboundView33;
    @NonNull
    private final com.weltavik.zingbus.databinding.ShimmerLocationLayoutBinding mboundView34;

    public FragmentHomeExploreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots cover indices 0 to 30, where 30 is rvViewTabs, the highest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentHomeExploreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing observable is registered, matching the empty onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[29]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on each mapped container after mapping, leaving the tag free on the root
        // and on slots 1 to 3.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Each slot view is wrapped through ShimmerLocationLayoutBinding.bind. If mapBindings left
        // the slot empty, the field is set to null rather than calling bind.
        this.mboundView11 = (bindings[4] != null) ? com.weltavik.zingbus.databinding.ShimmerLocationLayoutBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView12 = (bindings[5] != null) ? com.weltavik.zingbus.databinding.ShimmerLocationLayoutBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView13 = (bindings[6] != null) ? com.weltavik.zingbus.databinding.ShimmerLocationLayoutBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView14 = (bindings[7] != null) ? com.weltavik.zingbus.databinding.ShimmerLocationLayoutBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (bindings[8] != null) ? com.weltavik.zingbus.databinding.ShimmerLocationLayoutBinding.bind((android.view.View) bindings[8]) : null;
        this.mboundView22 = (bindings[9] != null) ? com.weltavik.zingbus.databinding.ShimmerLocationLayoutBinding.bind((android.view.View) bindings[9]) : null;
        this.mboundView23 = (bindings[10] != null) ? com.weltavik.zingbus.databinding.ShimmerLocationLayoutBinding.bind((android.view.View) bindings[10]) : null;
        this.mboundView24 = (bindings[11] != null) ? com.weltavik.zingbus.databinding.ShimmerLocationLayoutBinding.bind((android.view.View) bindings[11]) : null;
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (bindings[12] != null) ? com.weltavik.zingbus.databinding.ShimmerLocationLayoutBinding.bind((android.view.View) bindings[12]) : null;
        this.mboundView32 = (bindings[13] != null) ? com.weltavik.zingbus.databinding.ShimmerLocationLayoutBinding.bind((android.view.View) bindings[13]) : null;
        this.mboundView33 = (bindings[14] != null) ? com.weltavik.zingbus.databinding.ShimmerLocationLayoutBinding.bind((android.view.View) bindings[14]) : null;
        this.mboundView34 = (bindings[15] != null) ? com.weltavik.zingbus.databinding.ShimmerLocationLayoutBinding.bind((android.view.View) bindings[15]) : null;
        // Ties this binding to the root, so a later bind on that view returns this instance.
        setRootTag(root);
        // Replaces the all-ones initial flags with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it immediately.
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
        // No variable is stored, and every id reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With no cases, every change is ignored and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does, since no view is updated.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set means pending until the constructor's invalidateAll reduces it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
