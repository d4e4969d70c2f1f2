/*
 * Binds one fragment layout's views to typed fields and runs an empty binding cycle over them. A
 * static table maps each view id to a slot in an 84-entry array. The public constructor fills that
 * array from the inflated tree through mapBindings, and the private one hands each slot, cast to
 * its widget type, to the superclass, keeping slot 0 as the root. A single dirty-flag word,
 * guarded by the instance lock, is set by invalidateAll, tested by hasPendingBindings and cleared
 * by executeBindings. No variables or observed fields feed that word.
 */
package com.weltavik.zingbus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

public class FragmentZingFirstV2BindingImpl extends FragmentZingFirstV2Binding  {

    /**
     * No included layouts are declared, so mapBindings has no nested bindings to create from this
     * table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view's resource id to its index in the bindings array, and mapBindings places
     * every found view in that slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because index 0 holds the root view, which the private constructor
        // reads back. For example, R.id.back is put at 2, so bindings[2] is the ImageView handed
        // to the superclass as its second view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.hdrTxt, 3);
        sViewsWithIds.put(R.id.zingcashBalanceLay, 4);
        sViewsWithIds.put(R.id.zingcashBalanceTxt, 5);
        sViewsWithIds.put(R.id.zingcashArrow, 6);
        sViewsWithIds.put(R.id.toolbar_image, 7);
        sViewsWithIds.put(R.id.scrollView2, 8);
        sViewsWithIds.put(R.id.imageView13, 9);
        sViewsWithIds.put(R.id.beforePurchase, 10);
        sViewsWithIds.put(R.id.zingprimeTxt, 11);
        sViewsWithIds.put(R.id.zingprimeDesc, 12);
        sViewsWithIds.put(R.id.redeemNow, 13);
        sViewsWithIds.put(R.id.haveCoupon, 14);
        sViewsWithIds.put(R.id.afterPurchase, 15);
        sViewsWithIds.put(R.id.savingsLayout, 16);
        sViewsWithIds.put(R.id.totalSavingTv, 17);
        sViewsWithIds.put(R.id.totalSavingTxtTv, 18);
        sViewsWithIds.put(R.id.membershipStatusLay, 19);
        sViewsWithIds.put(R.id.zingpassMemberTxt, 20);
        sViewsWithIds.put(R.id.imageView30, 21);
        sViewsWithIds.put(R.id.zingpassMemberExpiredTxt, 22);
        sViewsWithIds.put(R.id.expTv1, 23);
        sViewsWithIds.put(R.id.expTv2, 24);
        sViewsWithIds.put(R.id.expTv3, 25);
        sViewsWithIds.put(R.id.expTv4, 26);
        sViewsWithIds.put(R.id.usedOfferInfoLay, 27);
        sViewsWithIds.put(R.id.usedFreeCancellation, 28);
        sViewsWithIds.put(R.id.remainingRides, 29);
        sViewsWithIds.put(R.id.validityLay, 30);
        sViewsWithIds.put(R.id.primeStatus, 31);
        sViewsWithIds.put(R.id.primeValidityDate, 32);
        sViewsWithIds.put(R.id.dashDivLine, 33);
        sViewsWithIds.put(R.id.showHideBenifits, 34);
        sViewsWithIds.put(R.id.showHideTxt, 35);
        sViewsWithIds.put(R.id.primeBenefitdropDownIv, 36);
        sViewsWithIds.put(R.id.renewNow, 37);
        sViewsWithIds.put(R.id.haveCouponRenew, 38);
        sViewsWithIds.put(R.id.benifitsMargin, 39);
        sViewsWithIds.put(R.id.benefitsLay, 40);
        sViewsWithIds.put(R.id.view5, 41);
        sViewsWithIds.put(R.id.imageView17, 42);
        sViewsWithIds.put(R.id.imageView16, 43);
        sViewsWithIds.put(R.id.imageView15, 44);
        sViewsWithIds.put(R.id.benifitsHdr, 45);
        sViewsWithIds.put(R.id.linearLayout2, 46);
        sViewsWithIds.put(R.id.benifit1, 47);
        sViewsWithIds.put(R.id.imageView19, 48);
        sViewsWithIds.put(R.id.benifit1Tv, 49);
        sViewsWithIds.put(R.id.benifit2, 50);
        sViewsWithIds.put(R.id.imageView20, 51);
        sViewsWithIds.put(R.id.freeCancelTv, 52);
        sViewsWithIds.put(R.id.benifit3, 53);
        sViewsWithIds.put(R.id.imageView21, 54);
        sViewsWithIds.put(R.id.benifit4, 55);
        sViewsWithIds.put(R.id.imageView22, 56);
        sViewsWithIds.put(R.id.constraintLayout4, 57);
        sViewsWithIds.put(R.id.viewpager, 58);
        sViewsWithIds.put(R.id.tab_layout, 59);
        sViewsWithIds.put(R.id.term_cond, 60);
        sViewsWithIds.put(R.id.termCondTxt, 61);
        sViewsWithIds.put(R.id.termcondImg, 62);
        sViewsWithIds.put(R.id.goldcouponsTxt, 63);
        sViewsWithIds.put(R.id.couponDiscountTxt, 64);
        sViewsWithIds.put(R.id.couponsLay, 65);
        sViewsWithIds.put(R.id.couponsRecycler, 66);
        sViewsWithIds.put(R.id.noCoupAvailable, 67);
        sViewsWithIds.put(R.id.imageView31, 68);
        sViewsWithIds.put(R.id.imageView29, 69);
        sViewsWithIds.put(R.id.viewRedeemedCoupon, 70);
        sViewsWithIds.put(R.id.viewRedeemedTxt, 71);
        sViewsWithIds.put(R.id.viewRedeemedImg, 72);
        sViewsWithIds.put(R.id.referTab, 73);
        sViewsWithIds.put(R.id.referIc, 74);
        sViewsWithIds.put(R.id.refAndEarnTxt, 75);
        sViewsWithIds.put(R.id.refAndEarnTxt2, 76);
        sViewsWithIds.put(R.id.imageView63, 77);
        sViewsWithIds.put(R.id.referDiv, 78);
        sViewsWithIds.put(R.id.redemptionDetailLay, 79);
        sViewsWithIds.put(R.id.imageView62, 80);
        sViewsWithIds.put(R.id.textView10, 81);
        sViewsWithIds.put(R.id.bottomDiv, 82);
        // 83 is the highest slot, which is why the array is sized 84 in the public constructor.
        sViewsWithIds.put(R.id.margin, 83);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundRootView;

    /**
     * Entry point for an already inflated root: it collects the mapped views into an array and
     * delegates to the private constructor.
     */
    public FragmentZingFirstV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 84 is slot 0 for the root plus slots 1 to 83 from the table, so the size must cover
        // every slot the table names.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 84, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array. Each argument position below must match the superclass
     * constructor's parameter order, and each cast must match the widget actually found at that
     * slot, or construction fails with a ClassCastException.
     */
    private FragmentZingFirstV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of locally observed fields, consistent with onFieldChange never
        // reporting a change.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (android.widget.TextView) bindings[45]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[82]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (android.widget.TextView) bindings[64]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[65]
            , (androidx.recyclerview.widget.RecyclerView) bindings[66]
            , (android.view.View) bindings[33]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[52]
            , (android.widget.ImageView) bindings[63]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[38]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[80]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.LinearLayout) bindings[46]
            , (android.view.View) bindings[83]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[79]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[76]
            , (android.view.View) bindings[78]
            , (android.widget.ImageView) bindings[74]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[73]
            , (android.widget.TextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatButton) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (com.google.android.material.tabs.TabLayout) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.TextView) bindings[81]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[30]
            , (android.view.View) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[70]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.TextView) bindings[71]
            , (androidx.viewpager2.widget.ViewPager2) bindings[58]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            );
        // Slot 0 is the root ConstraintLayout, which has no entry in sViewsWithIds and is stored
        // only in this class.
        this.boundRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag runs, so the tag that stays on the root is the
        // one set for this binding.
        this.boundRootView.setTag(null);
        View view = root;
        setRootTag(view);
        // Marks the binding dirty and schedules the first pass. This replaces the all-ones initial
        // value of mDirtyFlags with a single bit before any pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write consistent with the read in hasPendingBindings and the reset
        // in executeBindings, should any of them be called from another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings. It is called outside the lock, so the
        // lock is held only for the flag write.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending, and only
            // executeBindings returns the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist to store into, so every id is reported as set and the value is
        // dropped.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no observed fields, a change notification never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so a pass only clears the dirty flags. After it,
     * hasPendingBindings returns false until invalidateAll runs again.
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
