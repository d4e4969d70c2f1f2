/*
 * Connects the views of an inflated layout to the fields of ActivityExplainCarpoolBinding. A
 * static table gives each view ID a slot index. The public constructor has mapBindings fill a
 * 94-slot array from the view tree using that table. The private constructor then casts each slot
 * to its view type and passes them to the superclass in that class's parameter order. The class
 * holds no variables and observes no fields, so its dirty-flag cycle (invalidateAll sets a flag,
 * requestRebind schedules a pass, executeBindings clears it) never writes to a view.
 */
package com.weltavik.zingbus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltavik.zingbus.R;

/**
 * Concrete binding: all of its view lookup happens once at construction, and its binding pass only
 * resets state.
 */
public class ActivityExplainCarpoolBindingImpl extends ActivityExplainCarpoolBinding  {

    /**
     * No included layouts are mapped, so this stays null and mapBindings resolves only the views
     * listed in sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keyed by view resource ID, valued by slot index in the bindings array. Each value must equal
     * the index the private constructor reads for that view; otherwise the wrong view reaches a
     * field, or its cast fails.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is not listed here because the constructor reads the root ConstraintLayout from
        // bindings[0]. Numbering in this table therefore starts at 1.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.constraintLayout10, 2);
        sViewsWithIds.put(R.id.sp1, 3);
        sViewsWithIds.put(R.id.sp2, 4);
        sViewsWithIds.put(R.id.sp3, 5);
        sViewsWithIds.put(R.id.sp4, 6);
        sViewsWithIds.put(R.id.sp5, 7);
        sViewsWithIds.put(R.id.textView35, 8);
        sViewsWithIds.put(R.id.textView38, 9);
        sViewsWithIds.put(R.id.desc, 10);
        sViewsWithIds.put(R.id.close, 11);
        sViewsWithIds.put(R.id.div1, 12);
        sViewsWithIds.put(R.id.constraintLayout16, 13);
        sViewsWithIds.put(R.id.imageView51, 14);
        sViewsWithIds.put(R.id.benf_1_hdr, 15);
        sViewsWithIds.put(R.id.benf_1_desc, 16);
        sViewsWithIds.put(R.id.constraintLayout17, 17);
        sViewsWithIds.put(R.id.imageView53, 18);
        sViewsWithIds.put(R.id.benf_2_hdr, 19);
        sViewsWithIds.put(R.id.benf_2_desc, 20);
        sViewsWithIds.put(R.id.safeAndVerfCl, 21);
        sViewsWithIds.put(R.id.imageView55, 22);
        sViewsWithIds.put(R.id.benf_3_hdr, 23);
        sViewsWithIds.put(R.id.benf_3_desc, 24);
        sViewsWithIds.put(R.id.affordableCl, 25);
        sViewsWithIds.put(R.id.imageView58, 26);
        sViewsWithIds.put(R.id.benf_4_hdr, 27);
        sViewsWithIds.put(R.id.benf_4_desc, 28);
        sViewsWithIds.put(R.id.bottomIv, 29);
        sViewsWithIds.put(R.id.faqs, 30);
        sViewsWithIds.put(R.id.faq1, 31);
        sViewsWithIds.put(R.id.hdr1, 32);
        sViewsWithIds.put(R.id.hdrTxt1, 33);
        sViewsWithIds.put(R.id.exp_collap_1, 34);
        sViewsWithIds.put(R.id.desc1, 35);
        sViewsWithIds.put(R.id.faq2, 36);
        sViewsWithIds.put(R.id.hdr2, 37);
        sViewsWithIds.put(R.id.hdrTxt2, 38);
        sViewsWithIds.put(R.id.exp_collap_2, 39);
        sViewsWithIds.put(R.id.desc2, 40);
        sViewsWithIds.put(R.id.des6Iv, 41);
        sViewsWithIds.put(R.id.des6Tv, 42);
        sViewsWithIds.put(R.id.des7Iv, 43);
        sViewsWithIds.put(R.id.des7Tv, 44);
        sViewsWithIds.put(R.id.des8Iv, 45);
        sViewsWithIds.put(R.id.des8Tv, 46);
        sViewsWithIds.put(R.id.des9Iv, 47);
        sViewsWithIds.put(R.id.des9Tv, 48);
        sViewsWithIds.put(R.id.des10Iv, 49);
        sViewsWithIds.put(R.id.des10Tv, 50);
        sViewsWithIds.put(R.id.faq3, 51);
        sViewsWithIds.put(R.id.hdr3, 52);
        sViewsWithIds.put(R.id.hdrTxt3, 53);
        sViewsWithIds.put(R.id.exp_collap_3, 54);
        sViewsWithIds.put(R.id.desc3, 55);
        sViewsWithIds.put(R.id.faq4, 56);
        sViewsWithIds.put(R.id.hdr4, 57);
        sViewsWithIds.put(R.id.hdrTxt4, 58);
        sViewsWithIds.put(R.id.exp_collap_4, 59);
        sViewsWithIds.put(R.id.desc4, 60);
        sViewsWithIds.put(R.id.faq5, 61);
        sViewsWithIds.put(R.id.hdr5, 62);
        sViewsWithIds.put(R.id.hdrTxt5, 63);
        sViewsWithIds.put(R.id.exp_collap_5, 64);
        sViewsWithIds.put(R.id.desc5, 65);
        sViewsWithIds.put(R.id.faq6, 66);
        sViewsWithIds.put(R.id.hdr6, 67);
        sViewsWithIds.put(R.id.hdrTxt6, 68);
        sViewsWithIds.put(R.id.exp_collap_6, 69);
        sViewsWithIds.put(R.id.desc6, 70);
        sViewsWithIds.put(R.id.faq7, 71);
        sViewsWithIds.put(R.id.hdr7, 72);
        sViewsWithIds.put(R.id.hdrTxt7, 73);
        sViewsWithIds.put(R.id.exp_collap_7, 74);
        sViewsWithIds.put(R.id.desc7, 75);
        sViewsWithIds.put(R.id.faq8, 76);
        sViewsWithIds.put(R.id.hdr8, 77);
        sViewsWithIds.put(R.id.hdrTxt8, 78);
        sViewsWithIds.put(R.id.exp_collap_8, 79);
        sViewsWithIds.put(R.id.desc8, 80);
        sViewsWithIds.put(R.id.faq9, 81);
        sViewsWithIds.put(R.id.hdr9, 82);
        sViewsWithIds.put(R.id.hdrTxt9, 83);
        sViewsWithIds.put(R.id.exp_collap_9, 84);
        sViewsWithIds.put(R.id.desc9, 85);
        sViewsWithIds.put(R.id.faq10, 86);
        sViewsWithIds.put(R.id.hdr10, 87);
        sViewsWithIds.put(R.id.hdrTxt10, 88);
        sViewsWithIds.put(R.id.exp_collap_10, 89);
        sViewsWithIds.put(R.id.desc10, 90);
        sViewsWithIds.put(R.id.term_cond, 91);
        sViewsWithIds.put(R.id.ll_btn_lay, 92);
        // btnProceed has 93, the highest index in the table, which sets the array size requested
        // by the public constructor.
        sViewsWithIds.put(R.id.btnProceed, 93);
    }
    /**
     * The root view, taken from slot 0 and kept so its tag can be reset after mapping.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Takes a root that is already inflated. The mapping runs before delegation because the
     * private constructor needs the filled array.
     */
    public ActivityExplainCarpoolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 94 covers slots 0 through 93: the root at 0 plus the highest table index, 93.
        // Adding a view with index 94 means raising this number too, or its slot would not exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 94, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view's real class in the layout; a mismatch throws
     * ClassCastException during construction. Arguments follow the superclass parameter order, not
     * slot order. For example, affordableCl has slot 25 in the table, so bindings[25] is the first
     * view argument.
     */
    private ActivityExplainCarpoolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of locally observed fields, which is why onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatButton) bindings[93]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[90]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[85]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[89]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[79]
            , (android.widget.ImageView) bindings[84]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[86]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[66]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[71]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[76]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[81]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[87]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.ImageView) bindings[82]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[83]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[92]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's view tag once mapping has consumed it, so that value does not stay on
        // the view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the library can later find the binding from that
        // view.
        setRootTag(root);
        // Called last, once every field is assigned, so the scheduled pass sees a fully built
        // binding.
        invalidateAll();
    }

    /**
     * Marks the binding dirty by setting the single flag bit 0x1 under the lock, then schedules a
     * rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the synchronized block, so the lock on this binding is not held while the
        // rebind is scheduled.
        requestRebind();
    }

    /**
     * Returns true until executeBindings has cleared the flags. The flag field starts as all ones,
     * and the constructor's invalidateAll lowers it to 0x1. Both values count as pending, because
     * only zero means nothing is left to bind.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use for their
            // writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any variableId and any value, including null. This class
     * has no variable fields to receive them.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always false: with a local field count of 0, no observed field exists whose change could
     * request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The pass has no expressions to evaluate, so it only resets the flags to 0. After that,
     * hasPendingBindings returns false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
