/*
 * Builds the activity_view_offers binding. It walks the inflated tree once through
 * ViewDataBinding.mapBindings, collecting the root and each view listed in sViewsWithIds into a
 * 30-slot array, and hands the slots to the parent constructor as typed fields. No variables or
 * observed fields are declared, so the rebind cycle tracks a single dirty bit. invalidateAll sets
 * the bit and requests a rebind. executeBindings clears it without writing to any view.
 * hasPendingBindings reports whether the bit is still set.
 */
package com.weltavik.zingbus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

public class ActivityViewOffersBindingImpl extends ActivityViewOffersBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so ids
        // use slots 1 to 29. For example, R.id.backBtn gets slot 2 and reaches the parent as
        // bindings[2] in its first view argument. Adding a view needs a new unique slot here, a
        // larger size in mapBindings and an argument in the matching constructor position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout7, 1);
        sViewsWithIds.put(R.id.backBtn, 2);
        sViewsWithIds.put(R.id.textView8, 3);
        sViewsWithIds.put(R.id.div, 4);
        sViewsWithIds.put(R.id.constraintLayout8, 5);
        sViewsWithIds.put(R.id.textView17, 6);
        sViewsWithIds.put(R.id.et_enter_coupon, 7);
        sViewsWithIds.put(R.id.btnApply, 8);
        sViewsWithIds.put(R.id.clReturnCoupon, 9);
        sViewsWithIds.put(R.id.tvReturnCouponHeader, 10);
        sViewsWithIds.put(R.id.tvReturnCouponDescription, 11);
        sViewsWithIds.put(R.id.tvReturnCouponSubtitle, 12);
        sViewsWithIds.put(R.id.llSpecialCoupons, 13);
        sViewsWithIds.put(R.id.tvSpecialCoupons, 14);
        sViewsWithIds.put(R.id.specialCouponsRv, 15);
        sViewsWithIds.put(R.id.tripsCouponsll, 16);
        sViewsWithIds.put(R.id.textView20, 17);
        sViewsWithIds.put(R.id.couponsRv, 18);
        sViewsWithIds.put(R.id.viewMoreCouponsTv, 19);
        sViewsWithIds.put(R.id.viewMoreTxt, 20);
        sViewsWithIds.put(R.id.dropDownIv, 21);
        sViewsWithIds.put(R.id.bankOffersCl, 22);
        sViewsWithIds.put(R.id.textView18, 23);
        sViewsWithIds.put(R.id.textView21, 24);
        sViewsWithIds.put(R.id.bankOffersRv, 25);
        sViewsWithIds.put(R.id.goldCouponsCl, 26);
        sViewsWithIds.put(R.id.textView19, 27);
        sViewsWithIds.put(R.id.textView22, 28);
        sViewsWithIds.put(R.id.goldCouponsRv, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The 30 is the array size: 29 id slots plus slot 0 for the root. It must be greater than the
     * highest slot in sViewsWithIds.
     */
    public ActivityViewOffersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot that sViewsWithIds gave to that view's id. The arguments follow the
     * parent's parameter order, not slot order.
     */
    private ActivityViewOffersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields no observable is registered, which is why onFieldChange can always
        // return false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.EditText) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        // Sets every dirty bit. The invalidateAll call at the end narrows this to the one bit the
        // class uses.
        this.mDirtyFlags = 0xffffffffffffffffL;
        // Slot 0 holds the layout root, cast here to ConstraintLayout; the cast throws if the root
        // has any other type.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has read the tree. setRootTag then attaches
        // this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass once the fields and root tag are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by this object's lock, as are the read in hasPendingBindings and the clear in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the synchronized block, so the lock is not held while requestRebind runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. After executeBindings has stored 0, this returns
            // false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports success for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change reported here can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending bits. No view value is set here, so views keep whatever the
        // layout and calling code give them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
