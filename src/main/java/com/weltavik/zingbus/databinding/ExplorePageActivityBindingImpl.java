/*
 * Concrete binding for explore_page_activity, built from the array that mapBindings fills by
 * walking the view tree into 26 slots. Slots 0–3 are tagged containers and slots 4–15 are the
 * roots of twelve ShimmerLocationLayoutBinding rows. Slots 16–25 are the views with ids listed in
 * sViewsWithIds, which feed the superclass's public fields. The layout has no variables or
 * observed fields, so the dirty-flag cycle only marks and then clears a single pending bit. No
 * view is ever updated on rebind.
 */
package com.weltavik.zingbus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

public class ExplorePageActivityBindingImpl extends ExplorePageActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null sIncludes gives mapBindings no included-layout table, so the twelve shimmer row
        // roots arrive as plain views in slots 4–15 and are bound below.
        sIncludes = null;
        // Maps each id to its slot in the bindings array. For example, R.id.rvTabs lands at index
        // 17, which the constructor hands to the rvTabs parameter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvScreenLabel, 16);
        sViewsWithIds.put(R.id.rvTabs, 17);
        sViewsWithIds.put(R.id.rvCities, 18);
        sViewsWithIds.put(R.id.clSeeAll, 19);
        sViewsWithIds.put(R.id.clSeeAllDestination, 20);
        sViewsWithIds.put(R.id.clSeeLessDestination, 21);
        sViewsWithIds.put(R.id.ivIllustration, 22);
        sViewsWithIds.put(R.id.tvFaqLabel, 23);
        sViewsWithIds.put(R.id.rvfaq, 24);
        // The shimmer_layout id fills slot 25, which becomes the superclass field shimmerLayout.
        sViewsWithIds.put(R.id.shimmer_layout, 25);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.weltavik.zingbus.databinding.ShimmerLocationLayoutBinding mboundView11;
    @Nullable
    private final com.weltavik.zingbus.databinding.ShimmerLocationLayoutBinding mboundView12;
    @Nullable
    private final com.weltavik.zingbus.databinding.ShimmerLocationLayoutBinding mboundView13;
    @Nullable
    private final com.weltavik.zingbus.databinding.ShimmerLocationLayoutBinding mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @Nullable
    private final com.weltavik.zingbus.databinding.ShimmerLocationLayoutBinding mboundView21;
    @Nullable
    private final com.weltavik.zingbus.databinding.ShimmerLocationLayoutBinding mboundView22;
    @Nullable
    private final com.weltavik.zingbus.databinding.ShimmerLocationLayoutBinding mboundView23;
    @Nullable
    private final com.weltavik.zingbus.databinding.ShimmerLocationLayoutBinding mboundView24;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @Nullable
    private final com.weltavik.zingbus.databinding.ShimmerLocationLayoutBinding mboundView31;
    @Nullable
    private final com.weltavik.zingbus.databinding.ShimmerLocationLayoutBinding mboundView32;
    @Nullable
    private final com.weltavik.zingbus.databinding.ShimmerLocationLayoutBinding mboundView33;
    @Nullable
    private final com.weltavik.zingbus.databinding.ShimmerLocationLayoutBinding mboundView34;

    public ExplorePageActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array size, covering slots 0 to 25; the highest index registered in
        // sViewsWithIds is 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ExplorePageActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed. The arguments follow the superclass
        // parameter order, not slot order: rvCities comes from slot 18 but rvTabs from slot 17.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout used to mark this view for mapBindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Each row slot may be null if that view is absent, leaving the matching field null. The
        // rows sit in three groups of four: slots 4–7, 8–11 and 12–15.
        this.mboundView11 = bindings[4] != null ? ShimmerLocationLayoutBinding.bind((View) bindings[4]) : null;
        this.mboundView12 = bindings[5] != null ? ShimmerLocationLayoutBinding.bind((View) bindings[5]) : null;
        this.mboundView13 = bindings[6] != null ? ShimmerLocationLayoutBinding.bind((View) bindings[6]) : null;
        this.mboundView14 = bindings[7] != null ? ShimmerLocationLayoutBinding.bind((View) bindings[7]) : null;
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = bindings[8] != null ? ShimmerLocationLayoutBinding.bind((View) bindings[8]) : null;
        this.mboundView22 = bindings[9] != null ? ShimmerLocationLayoutBinding.bind((View) bindings[9]) : null;
        this.mboundView23 = bindings[10] != null ? ShimmerLocationLayoutBinding.bind((View) bindings[10]) : null;
        this.mboundView24 = bindings[11] != null ? ShimmerLocationLayoutBinding.bind((View) bindings[11]) : null;
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = bindings[12] != null ? ShimmerLocationLayoutBinding.bind((View) bindings[12]) : null;
        this.mboundView32 = bindings[13] != null ? ShimmerLocationLayoutBinding.bind((View) bindings[13]) : null;
        this.mboundView33 = bindings[14] != null ? ShimmerLocationLayoutBinding.bind((View) bindings[14]) : null;
        this.mboundView34 = bindings[15] != null ? ShimmerLocationLayoutBinding.bind((View) bindings[15]) : null;
        // Stores this binding on the root so later binding lookups for that view return this
        // instance.
        setRootTag(root);
        // Marks bindings pending and schedules the first executeBindings pass. Until then, the
        // field's initial all-ones value already makes hasPendingBindings report true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use, since nothing else is tracked.
                mDirtyFlags = 0x1L;
        }
        // Schedules a rebind rather than running executeBindings immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads mDirtyFlags under the same lock that invalidateAll and executeBindings use to
        // write it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change callback ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending flag; after this, hasPendingBindings returns false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
