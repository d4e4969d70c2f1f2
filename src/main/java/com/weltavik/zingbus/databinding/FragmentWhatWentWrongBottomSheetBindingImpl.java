/*
 * Wires the what-went-wrong bottom sheet layout to the fields of its abstract parent. mapBindings
 * walks the inflated tree into a 15-slot array using the id-to-slot table, and the private
 * constructor casts each slot to its view type and passes it up. There are no expressions or
 * variables, so binding work is limited to one dirty flag: invalidateAll sets it to 1 and
 * executeBindings resets it to 0.
 */
package com.weltavik.zingbus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

public class FragmentWhatWentWrongBottomSheetBindingImpl extends FragmentWhatWentWrongBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids in this table take slots 1 to 14, leaving slot 0 for the root. The 15
        // passed to mapBindings equals the highest slot plus one.
        sViewsWithIds.put(R.id.successLay, 1);
        sViewsWithIds.put(R.id.successLottie, 2);
        sViewsWithIds.put(R.id.successTitle, 3);
        sViewsWithIds.put(R.id.submitLay, 4);
        sViewsWithIds.put(R.id.imageView36, 5);
        sViewsWithIds.put(R.id.headerTv, 6);
        sViewsWithIds.put(R.id.opt_tv1, 7);
        sViewsWithIds.put(R.id.opt_tv2, 8);
        sViewsWithIds.put(R.id.opt_tv3, 9);
        sViewsWithIds.put(R.id.opt_tv4, 10);
        sViewsWithIds.put(R.id.opt_tv5, 11);
        sViewsWithIds.put(R.id.opt_tv6, 12);
        sViewsWithIds.put(R.id.notInterestedBtn, 13);
        sViewsWithIds.put(R.id.submitBtn, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWhatWentWrongBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentWhatWentWrongBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are read by slot to fit the parent's parameter order, so the indices are not
        // sequential. For example, headerTv comes first and reads slot 6, because the table maps
        // R.id.headerTv to 6.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to evaluate, so executing only clears the flag. After that,
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
