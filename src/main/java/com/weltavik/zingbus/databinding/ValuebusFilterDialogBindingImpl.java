/*
 * Concrete filter dialog binding that maps seventeen slots from the inflated hierarchy, with the
 * root in slot 0. It casts each slot to its widget type and hands the views to the parent
 * constructor. It binds no variables and watches no fields. Its only state is a dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package com.weltavik.zingbus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

public class ValuebusFilterDialogBindingImpl extends ValuebusFilterDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 through 16, leaving slot 0 for the root. The mapped index of each id
        // decides which array entry the constructor casts for that view.
        sViewsWithIds.put(R.id.img_filter_search_close, 1);
        sViewsWithIds.put(R.id.ll_deaprturelh, 2);
        sViewsWithIds.put(R.id.txt_departurelh, 3);
        sViewsWithIds.put(R.id.ll_deaprturehl, 4);
        sViewsWithIds.put(R.id.txt_departurehl, 5);
        sViewsWithIds.put(R.id.ll_arrivallh, 6);
        sViewsWithIds.put(R.id.txt_arrivallh, 7);
        sViewsWithIds.put(R.id.ll_arrivalhl, 8);
        sViewsWithIds.put(R.id.txt_arrivalhl, 9);
        sViewsWithIds.put(R.id.ll_pricelh, 10);
        sViewsWithIds.put(R.id.txt_pricelh, 11);
        sViewsWithIds.put(R.id.ll_pricehl, 12);
        sViewsWithIds.put(R.id.txt_pricehl, 13);
        sViewsWithIds.put(R.id.rl_filter_footer, 14);
        sViewsWithIds.put(R.id.ll_reset_filter, 15);
        sViewsWithIds.put(R.id.ll_apply_filter, 16);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ValuebusFilterDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 is the root slot plus the sixteen mapped ids. The count must rise with any new
        // id, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ValuebusFilterDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run in the parent's parameter order, not in slot order. For example,
        // llApplyFilter is the second argument and reads slot 16, and the final txtPricelh reads
        // slot 11.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        // The root is cast to CardView, so the layout's top element must be that type or the cast
        // throws ClassCastException.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view before invalidateAll requests the first rebind.
        setRootTag(root);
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use, so a
        // concurrent reset is seen consistently.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, and afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
