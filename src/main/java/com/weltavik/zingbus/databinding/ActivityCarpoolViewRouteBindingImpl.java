/*
 * Concrete binding for the view route layout. A static table numbers the eighteen views that have
 * ids 1 through 18, mapBindings fills a 19-slot array from the inflated tree with the root
 * ConstraintLayout in slot 0, and the private constructor casts the slots into the parent's
 * fields. mDirtyFlags marks a pending rebind: invalidateAll sets it and schedules one, and
 * executeBindings only clears it.
 */
package com.weltavik.zingbus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ActivityCarpoolViewRouteBindingImpl extends ActivityCarpoolViewRouteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow layout order, not field order; R.id.rc_Number gets slot 4, which
        // becomes the rcNumber field.
        sViewsWithIds.put(com.weltavik.zingbus.R.id.backBtn, 1);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.textView8, 2);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.div, 3);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.rc_Number, 4);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.div1, 5);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.imageView41, 6);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.textView35, 7);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.boardingPointTv, 8);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.boardingTime, 9);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.navigateBoarding, 10);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.imageView42, 11);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.imageView40, 12);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.textView36, 13);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.dropPointTv, 14);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.dropTime, 15);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.navigateDrop, 16);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.imageView43, 17);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.div2, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityCarpoolViewRouteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the highest slot, 18, plus one for the root; a new view with an id needs a slot in
        // the table, a larger count here and a matching constructor argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityCarpoolViewRouteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slots are read out of sequence:
        // backBtn is bindings[1] but boardingPointTv is bindings[8]. A local field count of 0
        // means nothing is observed.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (View) bindings[3]
            , (View) bindings[5]
            , (View) bindings[18]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (ImageView) bindings[12]
            , (ImageView) bindings[6]
            , (ImageView) bindings[11]
            , (ImageView) bindings[17]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[16]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used while mapping; the next line then records this binding on the root
        // so DataBindingUtil.getBinding can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested, so hasPendingBindings stays true until
        // executeBindings runs.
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
            // The flag starts at -1 and invalidateAll sets it to 0x1; either nonzero value means a
            // rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field was registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
