/*
 * The concrete login binding: a static table assigns each view id in the layout a slot number. The
 * public constructor calls mapBindings over the root to collect the views into an array of 34
 * slots, with slot 0 holding the root ConstraintLayout. The private constructor then passes the
 * slots to the superclass in field order. The layout declares no variables or observable fields,
 * so the rebind cycle of invalidateAll, requestRebind and executeBindings only sets and clears
 * mDirtyFlags and writes nothing to the views.
 */
package com.weltavik.zingbus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

public class LoginActivityBindingImpl extends LoginActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Maps each view id to its array slot. Slots run from 1 to 33 because slot 0 is kept for
        // the root. For example, R.id.etNumber lands in bindings[13].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topLay, 1);
        sViewsWithIds.put(R.id.imageView33, 2);
        sViewsWithIds.put(R.id.InfiniteBannerView1, 3);
        sViewsWithIds.put(R.id.pageIndicatorView1, 4);
        sViewsWithIds.put(R.id.bottom_Lay, 5);
        sViewsWithIds.put(R.id.clMobileNumber, 6);
        sViewsWithIds.put(R.id.tvZingbusLogoNumber, 7);
        sViewsWithIds.put(R.id.tvLoginSignup, 8);
        sViewsWithIds.put(R.id.tvGreatDiscounts, 9);
        sViewsWithIds.put(R.id.tvGetOtp, 10);
        sViewsWithIds.put(R.id.clNum, 11);
        sViewsWithIds.put(R.id.tv91, 12);
        sViewsWithIds.put(R.id.etNumber, 13);
        sViewsWithIds.put(R.id.tvNumberError, 14);
        sViewsWithIds.put(R.id.clOtp, 15);
        sViewsWithIds.put(R.id.tvBack, 16);
        sViewsWithIds.put(R.id.tvZingbusLogoOtp, 17);
        sViewsWithIds.put(R.id.tvOtpVerification, 18);
        sViewsWithIds.put(R.id.tvEnterOtpReceived, 19);
        sViewsWithIds.put(R.id.clEnterOtp, 20);
        sViewsWithIds.put(R.id.etOtp1, 21);
        sViewsWithIds.put(R.id.etOtp2, 22);
        sViewsWithIds.put(R.id.etOtp3, 23);
        sViewsWithIds.put(R.id.etOtp4, 24);
        sViewsWithIds.put(R.id.tvIncorrectOtp, 25);
        sViewsWithIds.put(R.id.clResend, 26);
        sViewsWithIds.put(R.id.tvResendOptIn, 27);
        sViewsWithIds.put(R.id.clResendNow, 28);
        sViewsWithIds.put(R.id.tvResendNowDsc, 29);
        sViewsWithIds.put(R.id.tvResendNow, 30);
        sViewsWithIds.put(R.id.clTncDsc, 31);
        sViewsWithIds.put(R.id.tvTncDsc, 32);
        sViewsWithIds.put(R.id.tvTnc, 33);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LoginActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the 33 id-mapped views plus the root at slot 0, so the array is large enough for
        // the highest slot number, 33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private LoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, then each slot cast to its field's type in the
        // superclass parameter order. For example, bindings[3] comes first because
        // InfiniteBannerView1 is the first field, even though topLay has slot 1.
        super(bindingComponent, root, 0
            , (com.github.infinitebanner.InfiniteBannerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[24]
            , (android.widget.ImageView) bindings[2]
            , (com.rd.PageIndicatorView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            );
        // Slot 0 is the root that mapBindings places first. It is kept separately because no
        // public field refers to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried from the layout now that mapping is done.
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so the binding can later be found from
        // the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass, which here only resets the
        // flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables, and this replaces the all-ones
                // starting value set by the field initializer.
                mDirtyFlags = 0x1L;
        }
        // requestRebind leaves it to the library to decide when executeBindings runs, so flags
        // stay set until then.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the writers, so a rebind on another thread is seen as
            // it happens. A nonzero value means a pass is still outstanding.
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
        // No observable fields are registered (local field count 0), so there is never a change
        // that needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to push to the views, so a pass consists only of clearing the dirty
        // flags under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
