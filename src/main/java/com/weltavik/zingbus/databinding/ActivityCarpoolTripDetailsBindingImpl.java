/*
 * Concrete binding for the trip details layout. A static table gives each view with an id a slot
 * number, the public constructor has ViewDataBinding.mapBindings walk the inflated tree into a
 * 54-slot array, and the private constructor casts those slots into the parent's fields. A single
 * long, mDirtyFlags, records whether a rebind is pending: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reads it. Nothing in the binding pass
 * writes to a view; it only resets the flag.
 */
package com.weltavik.zingbus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityCarpoolTripDetailsBindingImpl extends ActivityCarpoolTripDetailsBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so ids
        // use 1 through 53 and the array needs 54 entries. For example R.id.Tv6 maps to 15, and
        // the private constructor passes bindings[15] as the Tv6 argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weltavik.zingbus.R.id.tv_back_button, 1);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.tv_ticket_status, 2);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.tv_partner_bus, 3);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.tv_from_to, 4);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.tv_bus_type, 5);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.ll_amount_paid, 6);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.tv_amount_paid_label, 7);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.tv_ticket_price1, 8);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.ll_amount_due, 9);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.tv_amount_due_label, 10);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.tv_ticket_due_price, 11);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.tv_time, 12);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.tv_market_place_text, 13);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.tv_date, 14);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.Tv6, 15);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.tv_pnr, 16);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.userProfileImage, 17);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.userProfileVerifiedBg, 18);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.carpoolVerfIc, 19);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.linearLayout6, 20);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.tvUserName, 21);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.ratingsLay, 22);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.ratings, 23);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.req_pending, 24);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.whatsAppButton, 25);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.carName, 26);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.carYear, 27);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.view10, 28);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.carColor, 29);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.view11, 30);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.carType, 31);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.rcNumber, 32);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.rateThePublisher, 33);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.submitted_rating_lay, 34);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.submittedRatingText, 35);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.tv_boarding_pont, 36);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.ll_interchange1, 37);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.txt_interchange_time, 38);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.ll_interchange2, 39);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.tv_interchange_point, 40);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.ll_interchange3, 41);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.tv_drop_point, 42);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.tv_seat_type, 43);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.rv_passenger, 44);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.tv_track_now, 45);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.tv_view_itinerary, 46);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.tv_view_route, 47);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.copassTv, 48);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.coPassDetailsRv, 49);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.btn_booking_whatsapp, 50);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.btn_booking_share, 51);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.ll_cancellation_policy, 52);
        sViewsWithIds.put(com.weltavik.zingbus.R.id.btnCancel, 53);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityCarpoolTripDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 54 is the highest slot, 53, plus one for the root in slot 0; adding a view with an id
        // means a new slot in the table above, a larger count here and a new argument in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the parent constructor's parameter type in the parent's order, which
     * differs from slot order: the first view argument is bindings[15] for Tv6 and the second is
     * bindings[51] for btnBookingShare. The local field count is 0 because no observable object is
     * tracked.
     */
    private ActivityCarpoolTripDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[51]
            , (androidx.appcompat.widget.AppCompatButton) bindings[50]
            , (com.google.android.material.button.MaterialButton) bindings[53]
            , (TextView) bindings[29]
            , (TextView) bindings[26]
            , (TextView) bindings[31]
            , (TextView) bindings[27]
            , (ImageView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (TextView) bindings[48]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[52]
            , (LinearLayout) bindings[37]
            , (LinearLayout) bindings[39]
            , (LinearLayout) bindings[41]
            , (TextView) bindings[33]
            , (TextView) bindings[23]
            , (LinearLayout) bindings[22]
            , (TextView) bindings[32]
            , (TextView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (LinearLayout) bindings[34]
            , (TextView) bindings[35]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[36]
            , (TextView) bindings[5]
            , (TextView) bindings[14]
            , (TextView) bindings[42]
            , (TextView) bindings[4]
            , (TextView) bindings[40]
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[16]
            , (TextView) bindings[43]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[45]
            , (TextView) bindings[21]
            , (TextView) bindings[46]
            , (TextView) bindings[47]
            , (TextView) bindings[38]
            , (ImageView) bindings[17]
            , (ImageView) bindings[18]
            , (View) bindings[28]
            , (View) bindings[30]
            , (LinearLayout) bindings[25]
            );
        // Slot 0 holds the root LinearLayout itself.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag was only needed while mapBindings matched views, so clearing it leaves the
        // root's tag free.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with hasPendingBindings and executeBindings, which read and clear the
        // same field under it; 0x1 is the only dirty bit used here.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; it asks the base class to run executeBindings later
        // instead of right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1 seen before the
            // constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps nothing: true is returned for every variableId and value, including null.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 in the constructor), so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the dirty flag and updates no view, so hasPendingBindings then returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
