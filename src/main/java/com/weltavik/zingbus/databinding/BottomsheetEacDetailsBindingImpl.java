/*
 * Connects the views of the EAC details bottom sheet to the fields of
 * BottomsheetEacDetailsBinding. The static table gives each view id a fixed slot. mapBindings
 * fills a 21-slot array from the inflated tree using that table, and the private constructor casts
 * each slot to the type the superclass expects. The layout has no binding variables and no
 * observed fields, so the dirty flag is the only state. The constructor sets that flag through
 * invalidateAll, and executeBindings, which the base class runs later, only clears it.
 */
package com.weltavik.zingbus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltavik.zingbus.R;

public class BottomsheetEacDetailsBindingImpl extends BottomsheetEacDetailsBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root view,
        // so these slots run from 1 to 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvIntroducing, 1);
        sViewsWithIds.put(R.id.clEacLogoActive, 2);
        sViewsWithIds.put(R.id.ivEacCardLogoActive, 3);
        sViewsWithIds.put(R.id.ivEacTextLogoActive, 4);
        sViewsWithIds.put(R.id.tvNotActiveDescription, 5);
        sViewsWithIds.put(R.id.ll, 6);
        sViewsWithIds.put(R.id.tvNotActiveCardName, 7);
        sViewsWithIds.put(R.id.dashed, 8);
        sViewsWithIds.put(R.id.clTermsAndConditions, 9);
        sViewsWithIds.put(R.id.clApplicableRoute, 10);
        sViewsWithIds.put(R.id.imgApplicableRoute, 11);
        sViewsWithIds.put(R.id.tvApplicableRoute, 12);
        sViewsWithIds.put(R.id.imgApplicableRoutes, 13);
        sViewsWithIds.put(R.id.clViewApplicable, 14);
        sViewsWithIds.put(R.id.rvConnections, 15);
        sViewsWithIds.put(R.id.clTermsCondition, 16);
        sViewsWithIds.put(R.id.imgTermsConditions, 17);
        sViewsWithIds.put(R.id.imgTermsCondition, 18);
        sViewsWithIds.put(R.id.rvTermsCondition, 19);
        sViewsWithIds.put(R.id.btnGotIt, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomsheetEacDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 21 is the 20 id slots plus slot 0 for the root. It must grow whenever an
        // id is added to the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private BottomsheetEacDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order, so
        // each cast picks the slot its id was given in the table; for example, btnGotIt is slot 20
        // and comes first. The leading 0 is the number of observed local fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag the root carried from inflation; setRootTag then stores this
        // binding on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used here; any non-zero value means a rebind is pending.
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
        boolean variableSet = true;
            // Accepts any id and value without storing either, and reports the variable as set,
            // because this class has no variable fields to hold it.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to react to and false is always returned.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only resets the flag, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
