/*
 * Builds the fare breakup binding: it walks the inflated tree once, collects each view that has an
 * id into an array, and passes the slots to the abstract parent's constructor in its declared
 * order. The layout declares no variables and no observed fields, so the dirty flag only records
 * that a pass is pending; executeBindings clears it and sets nothing on the views. mDirtyFlags is
 * shared by invalidateAll, hasPendingBindings and executeBindings, and each of them reads or
 * writes it under the instance lock.
 */
package com.weltavik.zingbus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltavik.zingbus.R;

public class BottomSheetFareBreakupBindingImpl extends BottomSheetFareBreakupBinding {

    /**
     * There are no included layouts, so mapBindings has nothing to splice in.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, which
     * needs no id, and the ids take slots 1 to 43. For example, R.id.ivClose maps to 2,
     * mapBindings stores that ImageView in bindings[2], and the private constructor passes
     * bindings[2] as the parent's ivClose argument.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlHeader, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.rlBaseFare, 3);
        sViewsWithIds.put(R.id.tvBaseFareValue, 4);
        sViewsWithIds.put(R.id.rlConvenienceFare, 5);
        sViewsWithIds.put(R.id.tvConvenienceFareValue, 6);
        sViewsWithIds.put(R.id.rlRoutepassDiscount, 7);
        sViewsWithIds.put(R.id.tvRoutepassValue, 8);
        sViewsWithIds.put(R.id.rlCoupon, 9);
        sViewsWithIds.put(R.id.tvCoupon, 10);
        sViewsWithIds.put(R.id.tvCouponValue, 11);
        sViewsWithIds.put(R.id.rlValuebusSpecialDiscount, 12);
        sViewsWithIds.put(R.id.tvValuebusDiscountValue, 13);
        sViewsWithIds.put(R.id.rlEacDiscount, 14);
        sViewsWithIds.put(R.id.tvEacDiscount, 15);
        sViewsWithIds.put(R.id.rlOtherDiscount, 16);
        sViewsWithIds.put(R.id.tvOtherDiscountValue, 17);
        sViewsWithIds.put(R.id.rlZingPrimeDiscount, 18);
        sViewsWithIds.put(R.id.tvZingPrimeValue, 19);
        sViewsWithIds.put(R.id.rlZingCashDiscount, 20);
        sViewsWithIds.put(R.id.tvZingcashValue, 21);
        sViewsWithIds.put(R.id.rlGrandTotal, 22);
        sViewsWithIds.put(R.id.tvGrandTotalValue, 23);
        sViewsWithIds.put(R.id.rLGst, 24);
        sViewsWithIds.put(R.id.tvGstValue, 25);
        sViewsWithIds.put(R.id.rlPassPurchase, 26);
        sViewsWithIds.put(R.id.tvPassPrice, 27);
        sViewsWithIds.put(R.id.rlPrimePurchase, 28);
        sViewsWithIds.put(R.id.tvPurchaseValue, 29);
        sViewsWithIds.put(R.id.rlEacPurchase, 30);
        sViewsWithIds.put(R.id.tvEacPurchase, 31);
        sViewsWithIds.put(R.id.rlTravelProtection, 32);
        sViewsWithIds.put(R.id.tvTravelProtectionValue, 33);
        sViewsWithIds.put(R.id.rlClimes, 34);
        sViewsWithIds.put(R.id.tvClimesValue, 35);
        sViewsWithIds.put(R.id.rlNetAmount, 36);
        sViewsWithIds.put(R.id.tvNetAmountValue, 37);
        sViewsWithIds.put(R.id.cl_details_climes, 38);
        sViewsWithIds.put(R.id.climes_img, 39);
        sViewsWithIds.put(R.id.txt_climes_checkout, 40);
        sViewsWithIds.put(R.id.cbClimes, 41);
        sViewsWithIds.put(R.id.ll_climes_findwork, 42);
        sViewsWithIds.put(R.id.txt_climes_findwork, 43);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The array size 44 is the 43 mapped ids plus slot 0 for the root; a new entry in
     * sViewsWithIds needs this count raised and a matching argument in the private constructor.
     */
    public BottomSheetFareBreakupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads a fixed slot, and the arguments follow the parent constructor's parameters,
     * not the slot numbers: bindings[41] comes first because the first parameter is cbClimes. The
     * 0 is the count of observed fields.
     */
    private BottomSheetFareBreakupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[41]
            , (androidx.cardview.widget.CardView) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[43]
            );
        // Slot 0 is the root LinearLayout, kept in a private field because the parent declares no
        // field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so DataBindingUtil.getBinding(root) can later
        // return it.
        setRootTag(root);
        // Marks the binding dirty and requests a pass, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with the one in executeBindings, so setting the flag and clearing it
        // cannot interleave; 0x1L is the only nonzero value this class assigns.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, both the 0x1L set by invalidateAll and the
            // initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored for any id; the method returns true whatever variableId or value
        // it receives.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change notification is acted on; returning false means no
        // rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only clears the flags, under the same lock as invalidateAll; the layout has no
        // expressions, so nothing is evaluated or set on the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
