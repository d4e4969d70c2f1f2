/*
 * Builds the filter dialog's binding from an inflated view tree by resolving all thirty-one
 * id-bearing children in a single pass. The static table gives each id a slot from 1 to 31.
 * mapBindings walks the tree once and fills a 32-slot array, with slot 0 holding the root
 * LinearLayout. The constructor casts each slot to the type the parent expects, tags the root and
 * marks the binding dirty. The later binding pass only resets the flag.
 */
package com.weltavik.zingbus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

/**
 * Binding for R.layout.filter_search_dialog. It declares no variables and observes no fields, so a binding
 * pass only clears the dirty flag.
 */
public class FilterSearchDialogBindingImpl extends FilterSearchDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run in the same alphabetical order as the parent's parameters, so slot n is the
        // nth argument below. To add a view, insert its id, renumber the later ones, grow the
        // length passed to mapBindings and add its cast at the matching place.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgFilterSearchClose, 1);
        sViewsWithIds.put(R.id.llApplyFilter, 2);
        sViewsWithIds.put(R.id.llArrivalhl, 3);
        sViewsWithIds.put(R.id.llArrivallh, 4);
        sViewsWithIds.put(R.id.llBoarding, 5);
        sViewsWithIds.put(R.id.llDeaprturehl, 6);
        sViewsWithIds.put(R.id.llDeaprturelh, 7);
        sViewsWithIds.put(R.id.llDeparture, 8);
        sViewsWithIds.put(R.id.llDropp, 9);
        sViewsWithIds.put(R.id.llPricehl, 10);
        sViewsWithIds.put(R.id.llPricelh, 11);
        sViewsWithIds.put(R.id.llResetFilter, 12);
        sViewsWithIds.put(R.id.llSeatType, 13);
        sViewsWithIds.put(R.id.llSeatTypeSingle, 14);
        sViewsWithIds.put(R.id.llVehicle, 15);
        sViewsWithIds.put(R.id.rvFilterBoarding, 16);
        sViewsWithIds.put(R.id.rvFilterDeparture, 17);
        sViewsWithIds.put(R.id.rvFilterDrop, 18);
        sViewsWithIds.put(R.id.rvFilterVehicle, 19);
        sViewsWithIds.put(R.id.txtArrivalhl, 20);
        sViewsWithIds.put(R.id.txtArrivallh, 21);
        sViewsWithIds.put(R.id.txtBoardingShow, 22);
        sViewsWithIds.put(R.id.txtDepartureShow, 23);
        sViewsWithIds.put(R.id.txtDeparturehl, 24);
        sViewsWithIds.put(R.id.txtDeparturelh, 25);
        sViewsWithIds.put(R.id.txtDropShow, 26);
        sViewsWithIds.put(R.id.txtPricehl, 27);
        sViewsWithIds.put(R.id.txtPricelh, 28);
        sViewsWithIds.put(R.id.txtSingleSeat, 29);
        sViewsWithIds.put(R.id.txtSingleShow, 30);
        sViewsWithIds.put(R.id.txtVehicleShow, 31);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FilterSearchDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is one more than the highest slot, 31, because slot 0 is the root. The array length
        // must exceed every slot number in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FilterSearchDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If a view's class does not match its cast, for instance a TextView under llVehicle's id,
        // construction fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            );
        // The root is typed LinearLayout here, so changing the top element of filter_search_dialog
        // to another class makes this cast throw.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first rebind request sees a fully built
        // binding.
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
        // Nonzero means invalidateAll ran since the last executeBindings. Right after construction
        // this stays true until the first pass.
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
        // No observable field is registered, because the local field count is 0, so this never
        // asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Sets no view property, so the dialog's text, visibility and lists stay under the
        // caller's direct control.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
