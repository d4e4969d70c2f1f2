/*
 * Locates the views of the cancellation policy bottom sheet layout without ever writing to them,
 * since it declares no variables and no expressions. The public constructor scans the inflated
 * tree once with mapBindings, filling a 51-slot array from the id table in the static block. The
 * private constructor then casts each slot and hands it to the superclass. After construction a
 * single dirty bit is set and a rebind is requested; executeBindings later just clears that bit.
 * Every read and write of mDirtyFlags happens under the instance lock.
 */
package com.weltavik.zingbus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltavik.zingbus.R;

public class CancellationPolicyBottomSheetUiBindingImpl extends CancellationPolicyBottomSheetUiBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null, so mapBindings treats the layout as having no included layouts and creates no
        // nested bindings.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots run from 1 to 50, and slot 0
        // is left for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llPrime, 1);
        sViewsWithIds.put(R.id.constraintLayout19, 2);
        sViewsWithIds.put(R.id.textView46, 3);
        sViewsWithIds.put(R.id.tvRefund, 4);
        sViewsWithIds.put(R.id.hdr1, 5);
        sViewsWithIds.put(R.id.llPrimeComparison, 6);
        sViewsWithIds.put(R.id.tvPrimeComparisonHeader, 7);
        sViewsWithIds.put(R.id.tvPrimeHeader, 8);
        sViewsWithIds.put(R.id.rvCancellationPolicy1, 9);
        sViewsWithIds.put(R.id.constraintLayout22, 10);
        sViewsWithIds.put(R.id.rule0_0, 11);
        sViewsWithIds.put(R.id.rule1_tv1, 12);
        sViewsWithIds.put(R.id.div1, 13);
        sViewsWithIds.put(R.id.percentageTv1, 14);
        sViewsWithIds.put(R.id.div1_1, 15);
        sViewsWithIds.put(R.id.rule0_1, 16);
        sViewsWithIds.put(R.id.rule1_tv2, 17);
        sViewsWithIds.put(R.id.div2, 18);
        sViewsWithIds.put(R.id.percentageTv2, 19);
        sViewsWithIds.put(R.id.div1_2, 20);
        sViewsWithIds.put(R.id.rule0_2, 21);
        sViewsWithIds.put(R.id.rule1_tv3, 22);
        sViewsWithIds.put(R.id.div3, 23);
        sViewsWithIds.put(R.id.percentageTv3, 24);
        sViewsWithIds.put(R.id.hdr2, 25);
        sViewsWithIds.put(R.id.policy_2, 26);
        sViewsWithIds.put(R.id.rule1_0, 27);
        sViewsWithIds.put(R.id.rule2_tv1, 28);
        sViewsWithIds.put(R.id.div11, 29);
        sViewsWithIds.put(R.id.percentageTv11, 30);
        sViewsWithIds.put(R.id.div2_1, 31);
        sViewsWithIds.put(R.id.rule1_1, 32);
        sViewsWithIds.put(R.id.rule2_tv2, 33);
        sViewsWithIds.put(R.id.div22, 34);
        sViewsWithIds.put(R.id.percentageTv22, 35);
        sViewsWithIds.put(R.id.div2_2, 36);
        sViewsWithIds.put(R.id.rule1_2, 37);
        sViewsWithIds.put(R.id.rule2_tv3, 38);
        sViewsWithIds.put(R.id.div33, 39);
        sViewsWithIds.put(R.id.percentageTv33, 40);
        sViewsWithIds.put(R.id.div3_3, 41);
        sViewsWithIds.put(R.id.rule1_3, 42);
        sViewsWithIds.put(R.id.rule2_tv4, 43);
        sViewsWithIds.put(R.id.div34, 44);
        sViewsWithIds.put(R.id.percentageTv44, 45);
        sViewsWithIds.put(R.id.rvCancellationPolicy, 46);
        sViewsWithIds.put(R.id.tvNoteZingPrime, 47);
        sViewsWithIds.put(R.id.tvCancellationTnc, 48);
        sViewsWithIds.put(R.id.ivCancellationTnc, 49);
        sViewsWithIds.put(R.id.pointsRv, 50);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CancellationPolicyBottomSheetUiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 51 is the slot count: the 50 ids in sViewsWithIds plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private CancellationPolicyBottomSheetUiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass there are no observable fields to watch. Each cast picks the
        // slot given to that id in the static block, in the superclass parameter order; for
        // example constraintLayout19 comes from slot 2, the index put for R.id.constraintLayout19.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[44]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 holds the root LinearLayout, which has no entry in the id table.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapping relied on; setRootTag then stores this binding on the
        // root view so DataBindingUtil can return it for that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings reports true until
        // executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit used; it replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // Asks the superclass to schedule executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this is true from construction until the first
            // executeBindings call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and ignores the value, so nothing is stored and no rebind is
        // requested.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, as the local field count is 0, so a change never
        // calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, since there are no expressions to evaluate; every
        // view keeps the state it was inflated with.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
