/*
 * Completes the cancellation policy layout binding for a layout with no data variables. The public
 * constructor has mapBindings walk the inflated tree into a 49-slot array. The private constructor
 * casts the slots into the base class's fields, keeps slot 0 as the NestedScrollView root and
 * marks the binding dirty. A rebind only clears the dirty flag, because no expression updates any
 * view.
 */
package com.weltavik.zingbus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltavik.zingbus.R;

public class FragmentCancellationPolicyLayoutBindingImpl extends FragmentCancellationPolicyLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each ID maps to its slot in the array that mapBindings fills, and the constructor reads
        // the slots by these numbers, so a renumbered entry must change in both places.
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
        // IDs with underscores map to fields without them: rule0_0 at slot 11 goes to rule00, and
        // rule1_tv1 at slot 12 goes to rule1Tv1.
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
        sViewsWithIds.put(R.id.pointsRv, 48);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentCancellationPolicyLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 49 is the root slot plus the 48 IDs above; a null sIncludes means no included layout
        // gets a binding of its own.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private FragmentCancellationPolicyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order, not slot order, so
        // constraintLayout19 takes slot 2, constraintLayout22 slot 10 and div1 slot 13. The div
        // fields do not mirror the IDs one to one: div11 takes slot 15, which is R.id.div1_1,
        // while div111 takes slot 29, which is R.id.div11. In the same way div331 takes slot 41,
        // R.id.div3_3, because div33 is already slot 39. Zero means no observable fields are
        // tracked.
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
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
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
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the root view itself, cast to NestedScrollView, and the tag it carried for
        // mapBindings is cleared so it is no longer read as a binding marker.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root so the library can find it from the view
        // later; invalidateAll then schedules the first bind pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a pass is pending, and one bit is enough because no
                // expression needs a flag of its own.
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
        // Nothing is stored, and the method returns true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the base class was built with zero local fields, so no observed
        // change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; no view is written here, so views keep what the layout and
            // callers gave them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
