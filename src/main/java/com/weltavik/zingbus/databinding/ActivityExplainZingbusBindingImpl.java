/*
 * Gives typed access to the views of one inflated layout by mapping 52 array slots. Slot 0 is the
 * root ConstraintLayout, and slots 1 to 51 hold the views listed in sViewsWithIds. The constructor
 * casts each slot and passes it, in the superclass parameter order, to fill the public final
 * fields. A dirty flag guarded by the instance lock links invalidateAll, hasPendingBindings and
 * executeBindings. Since there are no variables or observable fields, a rebind only clears that
 * flag.
 */
package com.weltavik.zingbus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltavik.zingbus.R;

public class ActivityExplainZingbusBindingImpl extends ActivityExplainZingbusBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // Maps each view id to its index in the bindings array
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Resource id to array slot, with slots 1 to 51 each used once; slot 0 is reserved for the
        // root, so mapBindings is asked for 52 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 becomes the second view argument to the superclass, after the button in slot 51,
        // matching the field order there.
        sViewsWithIds.put(R.id.constraintLayout10, 1);
        sViewsWithIds.put(R.id.zing_logo, 2);
        sViewsWithIds.put(R.id.title_Tv, 3);
        sViewsWithIds.put(R.id.tvDescription, 4);
        sViewsWithIds.put(R.id.rvGuarantee, 5);
        sViewsWithIds.put(R.id.titleTvOne, 6);
        sViewsWithIds.put(R.id.titleTvTwo, 7);
        sViewsWithIds.put(R.id.constraintLayout12, 8);
        sViewsWithIds.put(R.id.imageView39, 9);
        sViewsWithIds.put(R.id.extraOff, 10);
        sViewsWithIds.put(R.id.extraOffDesc, 11);
        sViewsWithIds.put(R.id.constraintLayout13, 12);
        sViewsWithIds.put(R.id.imageView45, 13);
        sViewsWithIds.put(R.id.textView36, 14);
        sViewsWithIds.put(R.id.freeCancellationDesc, 15);
        sViewsWithIds.put(R.id.constraintLayout14, 16);
        sViewsWithIds.put(R.id.imageView46, 17);
        sViewsWithIds.put(R.id.textView37, 18);
        sViewsWithIds.put(R.id.insCovDesc, 19);
        sViewsWithIds.put(R.id.constraintLayout15, 20);
        sViewsWithIds.put(R.id.imageView47, 21);
        sViewsWithIds.put(R.id.textView39, 22);
        sViewsWithIds.put(R.id.faqs, 23);
        sViewsWithIds.put(R.id.faq1, 24);
        sViewsWithIds.put(R.id.hdr1, 25);
        sViewsWithIds.put(R.id.hdrTxt1, 26);
        sViewsWithIds.put(R.id.expCollap1, 27);
        sViewsWithIds.put(R.id.desc1, 28);
        sViewsWithIds.put(R.id.faq2, 29);
        sViewsWithIds.put(R.id.hdr2, 30);
        sViewsWithIds.put(R.id.hdrTxt2, 31);
        sViewsWithIds.put(R.id.expCollap2, 32);
        sViewsWithIds.put(R.id.desc2, 33);
        sViewsWithIds.put(R.id.faq3, 34);
        sViewsWithIds.put(R.id.hdr3, 35);
        sViewsWithIds.put(R.id.hdrTxt3, 36);
        sViewsWithIds.put(R.id.expCollap3, 37);
        sViewsWithIds.put(R.id.desc3, 38);
        sViewsWithIds.put(R.id.faq4, 39);
        sViewsWithIds.put(R.id.hdr4, 40);
        sViewsWithIds.put(R.id.hdrTxt4, 41);
        sViewsWithIds.put(R.id.expCollap4, 42);
        sViewsWithIds.put(R.id.desc4, 43);
        sViewsWithIds.put(R.id.faq5, 44);
        sViewsWithIds.put(R.id.hdr5, 45);
        sViewsWithIds.put(R.id.hdrTxt5, 46);
        sViewsWithIds.put(R.id.expCollap5, 47);
        sViewsWithIds.put(R.id.desc5, 48);
        sViewsWithIds.put(R.id.term_cond, 49);
        sViewsWithIds.put(R.id.ll_btn_lay, 50);
        // Highest slot is 51, which fixes the array length at 52; a new id must take slot 52 and
        // the count in the public constructor must grow to match.
        sViewsWithIds.put(R.id.btnProceed, 51);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityExplainZingbusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns the 52-entry array before any cast is made in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private ActivityExplainZingbusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter list rather than slot order. For example,
        // btnProceed gets bindings[51], and desc1 through desc5 get slots 28, 33, 38, 43 and 48.
        // The 0 states that no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[48]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[50]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        // The root occupies slot 0 and is kept privately, since the superclass has no parameter
        // for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried after mapping.
        this.mboundView0.setTag(null);
        // Ties this binding to the root view, so the library can return it when asked for the
        // binding of that view.
        setRootTag(root);
        // Runs after every field is set, so the requested rebind sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, the only bit this class ever uses, and marks the binding as pending
                // until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, then is set to 0x1 by the constructor's invalidateAll
            // call; both are nonzero, so a new binding reports pending work until its first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and reports true for every variableId, storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, so false is always returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only effect of a rebind is this reset to 0, after which hasPendingBindings
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
