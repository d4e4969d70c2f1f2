/*
 * Concrete binding for the bookings-history layout. A static table maps each child view id to a
 * slot in an 18-entry array, mapBindings fills that array from the inflated hierarchy, and the
 * constructor passes the slots on to the parent's fields. There are no variables or observable
 * fields, so the dirty flag only records that an initial binding pass is pending. invalidateAll
 * sets that flag and schedules a rebind, and executeBindings clears it.
 */
package com.weltavik.zingbus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

public class FragmentBookingsHistoryBindingImpl extends FragmentBookingsHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers index the bindings array. Slot 0 is the root, which is why the array size below
     * is 18 for 17 mapped ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include table is used; the included button layout is reached through its id in slot 1
        // instead.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.global_whatsapp, 1);
        sViewsWithIds.put(R.id.rlHeader, 2);
        sViewsWithIds.put(R.id.imgBack, 3);
        sViewsWithIds.put(R.id.filter, 4);
        sViewsWithIds.put(R.id.filterTitleTextView, 5);
        sViewsWithIds.put(R.id.expCollap, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.tabLay, 8);
        sViewsWithIds.put(R.id.upcomingRides, 9);
        sViewsWithIds.put(R.id.upcomingRidesTxt, 10);
        sViewsWithIds.put(R.id.completedRides, 11);
        sViewsWithIds.put(R.id.completedRidesTxt, 12);
        sViewsWithIds.put(R.id.sel_tab_div_lay, 13);
        sViewsWithIds.put(R.id.div_upcoming, 14);
        sViewsWithIds.put(R.id.div_completed, 15);
        sViewsWithIds.put(R.id.div, 16);
        sViewsWithIds.put(R.id.view_pager, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    private long mDirtyFlags = -1L;

    public FragmentBookingsHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentBookingsHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; for example,
        // completedRides comes from slot 11. The included layout in slot 1 is wrapped with
        // GlobalFabBinding.bind when present.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (bindings[1] != null) ? com.weltavik.zingbus.databinding.GlobalFabBinding.bind((View) bindings[1]) : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[17]
            );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the root for later
        // lookups.
        this.rootView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1L is the single flag for the initial pass; plain assignment rather than OR is
            // enough with only one bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings has run.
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
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so running bindings only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
}
