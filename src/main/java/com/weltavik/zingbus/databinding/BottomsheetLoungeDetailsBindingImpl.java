/*
 * Fills the fields of BottomsheetLoungeDetailsBinding from an inflated bottomsheet_lounge_details
 * tree whose root is a NestedScrollView. The id table gives 17 views slots 1 to 17, and
 * mapBindings gathers them with the root into an 18-element array. The private constructor then
 * casts each slot into the superclass field it belongs to. No variables or observed fields exist,
 * so the only state is the dirty flag, which invalidateAll sets in the constructor and
 * executeBindings clears.
 */
package com.weltavik.zingbus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.weltavik.zingbus.R;

public class BottomsheetLoungeDetailsBindingImpl extends BottomsheetLoungeDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root NestedScrollView; the ids take slots 1 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvLoungeDetails, 1);
        sViewsWithIds.put(R.id.imgClose, 2);
        sViewsWithIds.put(R.id.vpLounge, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.tvAddress, 5);
        sViewsWithIds.put(R.id.llDateTime, 6);
        sViewsWithIds.put(R.id.openFrom, 7);
        sViewsWithIds.put(R.id.tvOpenFromTime, 8);
        sViewsWithIds.put(R.id.view, 9);
        sViewsWithIds.put(R.id.tvOpenFromDate, 10);
        sViewsWithIds.put(R.id.tvNavigate, 11);
        sViewsWithIds.put(R.id.clAmenities, 12);
        sViewsWithIds.put(R.id.tvLoungeAmenities, 13);
        sViewsWithIds.put(R.id.rvAmenities, 14);
        sViewsWithIds.put(R.id.clFaq, 15);
        sViewsWithIds.put(R.id.tvFaq, 16);
        sViewsWithIds.put(R.id.rvFaq, 17);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;

    public BottomsheetLoungeDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the 17 id slots plus the root. Adding an id to the table requires raising this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private BottomsheetLoungeDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass parameters, which are alphabetical by field
        // name, so clAmenities takes slot 12 and clFaq takes slot 15. A wrong slot fails the cast
        // or binds the wrong view.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[15]
            , (AppCompatImageView) bindings[2]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (RecyclerView) bindings[14]
            , (RecyclerView) bindings[17]
            , (TextView) bindings[5]
            , (TextView) bindings[16]
            , (TextView) bindings[13]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (View) bindings[9]
            , (ViewPager) bindings[3]
            );
        // The root is held privately as its concrete NestedScrollView type; the superclass exposes
        // no field for it.
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the root's plain inflation tag before setRootTag attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first rebind, so hasPendingBindings returns true until that rebind runs.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps no value, because there are no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observed-field count is 0, so there is never a change to handle.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind has nothing to evaluate and only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
