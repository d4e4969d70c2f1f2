/*
 * Wraps an inflated view tree of 93 slots so the views can be reached without id lookups. The
 * public constructor has mapBindings walk the root into an array: slot 0 is the root
 * ConstraintLayout, and slots 1 to 92 are the views whose ids appear in sViewsWithIds. The private
 * constructor then casts each slot and hands it to the superclass. mDirtyFlags is the only mutable
 * state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each
 * under the instance lock. No variables or observable fields are handled, so a rebind writes
 * nothing into the views.
 */
package com.weltavik.zingbus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltavik.zingbus.R;

public class ActivityExplainPartnerBusBindingImpl extends ActivityExplainPartnerBusBinding  {

    /**
     * Null because this layout maps no included layouts, so mapBindings gets no include table to
     * follow.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // Maps each view id to its index in the bindings array
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view resource ids and values are array slots, numbered 1 to 92 with no repeats;
        // slot 0 stays free for the root, which is why 93 is passed to mapBindings. A slot changed
        // here must also be changed at the matching bindings[] index in the private constructor.
        // For example, R.id.btnProceed sits in slot 92, and bindings[92] is the eighth view
        // argument given to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.constraintLayout10, 2);
        sViewsWithIds.put(R.id.sp1, 3);
        sViewsWithIds.put(R.id.sp2, 4);
        sViewsWithIds.put(R.id.sp3, 5);
        sViewsWithIds.put(R.id.sp4, 6);
        sViewsWithIds.put(R.id.sp5, 7);
        sViewsWithIds.put(R.id.textView35, 8);
        sViewsWithIds.put(R.id.textView38, 9);
        sViewsWithIds.put(R.id.imageView48, 10);
        sViewsWithIds.put(R.id.imageView49, 11);
        sViewsWithIds.put(R.id.imageView50, 12);
        sViewsWithIds.put(R.id.constraintLayout16, 13);
        sViewsWithIds.put(R.id.imageView51, 14);
        sViewsWithIds.put(R.id.imageView52, 15);
        sViewsWithIds.put(R.id.benf_1_hdr, 16);
        sViewsWithIds.put(R.id.benf_1_desc, 17);
        sViewsWithIds.put(R.id.constraintLayout17, 18);
        sViewsWithIds.put(R.id.imageView53, 19);
        sViewsWithIds.put(R.id.imageView54, 20);
        sViewsWithIds.put(R.id.benf_2_hdr, 21);
        sViewsWithIds.put(R.id.benf_2_desc, 22);
        sViewsWithIds.put(R.id.moneyValueCl, 23);
        sViewsWithIds.put(R.id.imageView55, 24);
        sViewsWithIds.put(R.id.imageView56, 25);
        sViewsWithIds.put(R.id.benf_3_hdr, 26);
        sViewsWithIds.put(R.id.benf_3_desc, 27);
        // Slot 28 is read back as an ImageView and is the seventh view argument to the superclass,
        // right before the button in slot 92.
        sViewsWithIds.put(R.id.bottomIv, 28);
        sViewsWithIds.put(R.id.constraintLayout18, 29);
        sViewsWithIds.put(R.id.imageView57, 30);
        sViewsWithIds.put(R.id.textView40, 31);
        sViewsWithIds.put(R.id.view6, 32);
        sViewsWithIds.put(R.id.imageView60, 33);
        sViewsWithIds.put(R.id.imageView58, 34);
        sViewsWithIds.put(R.id.textView41, 35);
        sViewsWithIds.put(R.id.dot2, 36);
        sViewsWithIds.put(R.id.textView42, 37);
        sViewsWithIds.put(R.id.dot3, 38);
        sViewsWithIds.put(R.id.moneyValueTv3, 39);
        sViewsWithIds.put(R.id.impPoint, 40);
        sViewsWithIds.put(R.id.ip1Iv, 41);
        sViewsWithIds.put(R.id.ip1Tv, 42);
        sViewsWithIds.put(R.id.ip2Iv, 43);
        sViewsWithIds.put(R.id.ip2Tv, 44);
        sViewsWithIds.put(R.id.ip3Iv, 45);
        sViewsWithIds.put(R.id.ip3Tv, 46);
        sViewsWithIds.put(R.id.faqs, 47);
        sViewsWithIds.put(R.id.faq1, 48);
        sViewsWithIds.put(R.id.hdr1, 49);
        sViewsWithIds.put(R.id.hdrTxt1, 50);
        sViewsWithIds.put(R.id.exp_collap_1, 51);
        sViewsWithIds.put(R.id.desc1, 52);
        sViewsWithIds.put(R.id.faq2, 53);
        sViewsWithIds.put(R.id.hdr2, 54);
        sViewsWithIds.put(R.id.hdrTxt2, 55);
        sViewsWithIds.put(R.id.exp_collap_2, 56);
        sViewsWithIds.put(R.id.desc2, 57);
        sViewsWithIds.put(R.id.faq3, 58);
        sViewsWithIds.put(R.id.hdr3, 59);
        sViewsWithIds.put(R.id.hdrTxt3, 60);
        sViewsWithIds.put(R.id.exp_collap_3, 61);
        sViewsWithIds.put(R.id.desc3, 62);
        sViewsWithIds.put(R.id.faq4, 63);
        sViewsWithIds.put(R.id.hdr4, 64);
        sViewsWithIds.put(R.id.hdrTxt4, 65);
        sViewsWithIds.put(R.id.exp_collap_4, 66);
        sViewsWithIds.put(R.id.desc4, 67);
        sViewsWithIds.put(R.id.faq5, 68);
        sViewsWithIds.put(R.id.hdr5, 69);
        sViewsWithIds.put(R.id.hdrTxt5, 70);
        sViewsWithIds.put(R.id.exp_collap_5, 71);
        sViewsWithIds.put(R.id.desc5, 72);
        sViewsWithIds.put(R.id.faq6, 73);
        sViewsWithIds.put(R.id.hdr6, 74);
        sViewsWithIds.put(R.id.hdrTxt6, 75);
        sViewsWithIds.put(R.id.exp_collap_6, 76);
        sViewsWithIds.put(R.id.desc6, 77);
        sViewsWithIds.put(R.id.desHdrTv, 78);
        sViewsWithIds.put(R.id.des6Iv, 79);
        sViewsWithIds.put(R.id.des6Tv, 80);
        sViewsWithIds.put(R.id.des7Iv, 81);
        sViewsWithIds.put(R.id.des7Tv, 82);
        sViewsWithIds.put(R.id.des8Iv, 83);
        sViewsWithIds.put(R.id.des8Tv, 84);
        sViewsWithIds.put(R.id.faq7, 85);
        sViewsWithIds.put(R.id.hdr7, 86);
        sViewsWithIds.put(R.id.hdrTxt7, 87);
        sViewsWithIds.put(R.id.exp_collap_7, 88);
        sViewsWithIds.put(R.id.desc7, 89);
        sViewsWithIds.put(R.id.term_cond, 90);
        sViewsWithIds.put(R.id.ll_btn_lay, 91);
        // Slot 92 is the highest index, so the bindings array needs 93 entries (0 through 92).
        sViewsWithIds.put(R.id.btnProceed, 92);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityExplainPartnerBusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of exactly 93 entries, indexed by the slot numbers above;
        // it runs before the private constructor so the views exist when they are cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 93, sIncludes, sViewsWithIds));
    }
    private ActivityExplainPartnerBusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked, which is consistent
        // with onFieldChange always returning false. The arguments follow the superclass parameter
        // order, not slot order; the first two are slots 17 and 16. Each cast must match the real
        // view class in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatButton) bindings[92]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.ImageView) bindings[79]
            , (android.widget.TextView) bindings[80]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.TextView) bindings[82]
            , (android.widget.ImageView) bindings[83]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[72]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[77]
            , (android.widget.TextView) bindings[89]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.ImageView) bindings[88]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[68]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[73]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[85]
            , (android.widget.TextView) bindings[47]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[86]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[87]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.LinearLayout) bindings[91]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[39]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.view.View) bindings[32]
            );
        // Slot 0 is filled by mapBindings with the root itself rather than through sViewsWithIds,
        // and it is kept only in this private field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears whatever tag the root carried after mapping, so the view no longer exposes that
        // marker.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so DataBindingUtil can later find it from the
        // view.
        setRootTag(root);
        // Called last, so the first rebind is requested only after every field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this keeps the flag write consistent with the reads in hasPendingBindings and
        // the reset in executeBindings, which may run on another thread.
        synchronized(this) {
                // Only bit 0 is ever set here; any nonzero value makes hasPendingBindings return
                // true until executeBindings resets the flag to 0.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so scheduling the rebind does not hold the monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with. For example, 0x1 after invalidateAll gives true, and 0 after executeBindings
            // gives false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored: variableId and variable are ignored, and true is returned for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (the local field count passed up is 0), so there is
        // never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // A rebind only clears the dirty flag; no view property is assigned, so every view keeps
        // the values it was inflated with.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
