/*
 * Binds the trip card layout, holding one included discount-section binding plus views mapped by
 * id, and keeps that included binding in step with this one. A static table maps each view id to a
 * slot, from 3 to 116, in a 117-slot array, with slot 1 holding the include's host and slot 2 the
 * included binding. The public constructor fills that array through mapBindings, and the private
 * one hands the typed slots to the superclass, then marks everything dirty. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also forward to the included
 * binding, and a change reported by the include sets bit 0 of mDirtyFlags.
 */
package com.weltavik.zingbus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltavik.zingbus.R;

/**
 * Binding for the trip card whose only tracked observable is the included discount section;
 * setVariable stores nothing, so all rebinding work comes from invalidation or changes in that
 * include.
 */
public class ZingbusTripCardBindingImpl extends ZingbusTripCardBinding {

    /**
     * Describes which slot hosts an included layout, so mapBindings can inflate and bind it into
     * the same array as the plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to its slot in the bindings array; views found this way are passed
     * to the superclass by slot number.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 117 is the array length, covering slot 0 (root), slot 1 (include host), slot 2 (included
        // binding) and id-mapped slots 3 through 116.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(117);
        // The view in slot 1 hosts one include: tag name, target slot 2 and layout resource are
        // matched by position across the three arrays.
        sIncludes.setIncludes(1, 
            new String[] {"v3_bus_item_discount_section"},
            new int[] {2},
            new int[] {R.layout.v3_bus_item_discount_section});
        // Entries run from slot 3 upward; a slot number here must equal the index read for that
        // view in the private constructor's super call.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: R.id.header goes to slot 3, and bindings[3] is the ConstraintLayout passed just
        // after the footer in the super call.
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.clBanners, 4);
        sViewsWithIds.put(R.id.clEacNotActive, 5);
        sViewsWithIds.put(R.id.clJust, 6);
        sViewsWithIds.put(R.id.tvJust, 7);
        sViewsWithIds.put(R.id.tvAtJust, 8);
        sViewsWithIds.put(R.id.tvEacPurchasePrice, 9);
        sViewsWithIds.put(R.id.tvEacDiscountValue, 10);
        sViewsWithIds.put(R.id.tvEacYellowText, 11);
        sViewsWithIds.put(R.id.tvEacText, 12);
        sViewsWithIds.put(R.id.clEacActive, 13);
        sViewsWithIds.put(R.id.tvEacDiscountValueActive, 14);
        sViewsWithIds.put(R.id.tvEacYellowTextActive, 15);
        sViewsWithIds.put(R.id.tvEacTextActive, 16);
        sViewsWithIds.put(R.id.clRoutePass, 17);
        sViewsWithIds.put(R.id.imgRoutePassLogo, 18);
        sViewsWithIds.put(R.id.imgRoutePassFemale, 19);
        sViewsWithIds.put(R.id.tvPassStationsWithPrice, 20);
        sViewsWithIds.put(R.id.tvAppyOnCheckout, 21);
        sViewsWithIds.put(R.id.clPrime, 22);
        sViewsWithIds.put(R.id.imgZingprime, 23);
        sViewsWithIds.put(R.id.tvAt, 24);
        sViewsWithIds.put(R.id.tvOriginalPrimePrice, 25);
        sViewsWithIds.put(R.id.tvActualPrice, 26);
        sViewsWithIds.put(R.id.tvMembership, 27);
        sViewsWithIds.put(R.id.clZingbusMaxxlogo, 28);
        sViewsWithIds.put(R.id.animation, 29);
        sViewsWithIds.put(R.id.clLastMinuteOffer, 30);
        sViewsWithIds.put(R.id.imgOffers, 31);
        sViewsWithIds.put(R.id.tvOfferDescription, 32);
        sViewsWithIds.put(R.id.llOfferTiming, 33);
        sViewsWithIds.put(R.id.imgOffer, 34);
        sViewsWithIds.put(R.id.tvHours, 35);
        sViewsWithIds.put(R.id.tvMins, 36);
        sViewsWithIds.put(R.id.tvSec, 37);
        sViewsWithIds.put(R.id.clCouponCode, 38);
        sViewsWithIds.put(R.id.tvCoupon, 39);
        sViewsWithIds.put(R.id.tvCouponCode, 40);
        sViewsWithIds.put(R.id.imgCopy, 41);
        sViewsWithIds.put(R.id.clFiftyPerRefund, 42);
        sViewsWithIds.put(R.id.clFreeReturnTicket, 43);
        sViewsWithIds.put(R.id.imgManShirt, 44);
        sViewsWithIds.put(R.id.imgFreeTicket, 45);
        sViewsWithIds.put(R.id.tvFreeTicketTitle, 46);
        sViewsWithIds.put(R.id.tvFreeTicketCoupon, 47);
        sViewsWithIds.put(R.id.tvFreeTicketApplicable, 48);
        sViewsWithIds.put(R.id.clMain, 49);
        sViewsWithIds.put(R.id.clTripType, 50);
        sViewsWithIds.put(R.id.ivTripTypeLabel, 51);
        sViewsWithIds.put(R.id.ivOTG, 52);
        sViewsWithIds.put(R.id.ivPreviouslyBooked, 53);
        sViewsWithIds.put(R.id.tv_trip_start_time, 54);
        sViewsWithIds.put(R.id.dividerBwStartTime, 55);
        sViewsWithIds.put(R.id.tv_trip_end_time, 56);
        sViewsWithIds.put(R.id.tv_time_difference, 57);
        sViewsWithIds.put(R.id.dot, 58);
        sViewsWithIds.put(R.id.tv_seats_availability, 59);
        sViewsWithIds.put(R.id.singleSeatCountTv, 60);
        // Example: R.id.BusTypeTv goes to slot 61, and bindings[61] is the first TextView passed
        // to the superclass.
        sViewsWithIds.put(R.id.BusTypeTv, 61);
        sViewsWithIds.put(R.id.discountPercentage, 62);
        sViewsWithIds.put(R.id.clPickup, 63);
        sViewsWithIds.put(R.id.yellowDivider, 64);
        sViewsWithIds.put(R.id.tvPickUpLocations, 65);
        sViewsWithIds.put(R.id.tagsLay, 66);
        sViewsWithIds.put(R.id.constraintLayout, 67);
        sViewsWithIds.put(R.id.tagThree, 68);
        sViewsWithIds.put(R.id.tagTwo, 69);
        sViewsWithIds.put(R.id.tagOne, 70);
        sViewsWithIds.put(R.id.tag4, 71);
        sViewsWithIds.put(R.id.tag5, 72);
        sViewsWithIds.put(R.id.llEacPrime, 73);
        sViewsWithIds.put(R.id.llEac, 74);
        sViewsWithIds.put(R.id.ivEacIcon, 75);
        sViewsWithIds.put(R.id.tvEacDiscount, 76);
        sViewsWithIds.put(R.id.llPrime, 77);
        sViewsWithIds.put(R.id.ivPrimeIcon, 78);
        sViewsWithIds.put(R.id.tvPrimeDiscount, 79);
        sViewsWithIds.put(R.id.value_disable_div, 80);
        sViewsWithIds.put(R.id.statusTextView, 81);
        sViewsWithIds.put(R.id.clViewDetails, 82);
        sViewsWithIds.put(R.id.viewDetails, 83);
        sViewsWithIds.put(R.id.amenitiesLay, 84);
        sViewsWithIds.put(R.id.amen_ic2, 85);
        sViewsWithIds.put(R.id.amen_ic1, 86);
        sViewsWithIds.put(R.id.amen_ic3, 87);
        sViewsWithIds.put(R.id.amenitiesCount, 88);
        sViewsWithIds.put(R.id.amenities, 89);
        sViewsWithIds.put(R.id.clBanner, 90);
        sViewsWithIds.put(R.id.clFreeReturnTicketDown, 91);
        sViewsWithIds.put(R.id.imgManShirtDown, 92);
        sViewsWithIds.put(R.id.imgFreeTicketDown, 93);
        sViewsWithIds.put(R.id.tvFreeTicketTitleDown, 94);
        sViewsWithIds.put(R.id.tvFreeTicketCouponDown, 95);
        sViewsWithIds.put(R.id.tvFreeTicketApplicableDown, 96);
        sViewsWithIds.put(R.id.clMaxBanner, 97);
        sViewsWithIds.put(R.id.imgMax, 98);
        sViewsWithIds.put(R.id.clReturnBanner, 99);
        sViewsWithIds.put(R.id.imgBanner, 100);
        sViewsWithIds.put(R.id.clAssuredTrips, 101);
        sViewsWithIds.put(R.id.imgRefund, 102);
        sViewsWithIds.put(R.id.tvAssuredTrips, 103);
        sViewsWithIds.put(R.id.tvAssured, 104);
        sViewsWithIds.put(R.id.imgArrows, 105);
        sViewsWithIds.put(R.id.clClimes, 106);
        sViewsWithIds.put(R.id.imgFlower, 107);
        sViewsWithIds.put(R.id.imgEco, 108);
        sViewsWithIds.put(R.id.clCheaperFare, 109);
        sViewsWithIds.put(R.id.tvLookingFor, 110);
        sViewsWithIds.put(R.id.tvExploreValueBus, 111);
        sViewsWithIds.put(R.id.tvExplore, 112);
        sViewsWithIds.put(R.id.clSecondFiftyPerRefund, 113);
        sViewsWithIds.put(R.id.footer, 114);
        sViewsWithIds.put(R.id.try_partner_bus_txt, 115);
        // Slot 116 is the highest index, so the array length of 117 passed to mapBindings has no
        // spare or missing slot.
        sViewsWithIds.put(R.id.explore_partner_bus, 116);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView1;

    /**
     * Walks the view tree under root once, filling a 117-entry array from sIncludes and
     * sViewsWithIds, then delegates to the private constructor with that array.
     */
    public ZingbusTripCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 117, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each filled slot to its view type and stores it through the superclass; a slot whose
     * view type differs from the cast fails here with ClassCastException.
     */
    private ZingbusTripCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observable fields, matching the single include handled in
        // onFieldChange as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[61]
            , (android.widget.ImageView) bindings[86]
            , (android.widget.ImageView) bindings[85]
            , (android.widget.ImageView) bindings[87]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[88]
            , (android.widget.LinearLayout) bindings[84]
            , (com.airbnb.lottie.LottieAnimationView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[101]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[90]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[109]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[106]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[91]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[97]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[99]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[113]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[82]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (android.widget.TextView) bindings[62]
            , (android.view.View) bindings[55]
            , (android.widget.ImageView) bindings[58]
            , (androidx.appcompat.widget.AppCompatButton) bindings[116]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[114]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[105]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[100]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[108]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[107]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[93]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[92]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[98]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[102]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (com.weltavik.zingbus.databinding.V3BusItemDiscountSectionBinding) bindings[2]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[78]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[77]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[81]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.TextView) bindings[72]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[69]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[66]
            , (android.widget.TextView) bindings[115]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[104]
            , (android.widget.TextView) bindings[103]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[112]
            , (android.widget.TextView) bindings[111]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[96]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[110]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[54]
            , (android.view.View) bindings[80]
            , (android.widget.LinearLayout) bindings[83]
            , (android.view.View) bindings[64]
            );
        // Registers the included binding as a child, so changes it reports reach onFieldChange and
        // its own binding pass runs under this one.
        setContainedBinding(this.include);
        // Slot 1 is the ConstraintLayout that hosts the include; it is kept here rather than in
        // the superclass.
        this.boundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Clears the tag that marked this view for mapping, so it no longer carries binding
        // markers once mapping is done.
        this.boundView1.setTag(null);
        // Same tag clearing for the root view held in slot 0.
        this.parent.setTag(null);
        // Stores this binding on the root view so the data binding library can find it again from
        // that view.
        setRootTag(root);
        // Forces the first binding pass; without it mDirtyFlags keeps its all-ones initial value
        // and the include is never marked invalid.
        invalidateAll();
    }

    /**
     * Marks this binding and its include fully dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 only, replacing any earlier bits; executeBindings does not test
                // individual bits, so any nonzero value triggers the pass.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated separately because its own dirty state is not covered by this
        // binding's flags.
        include.invalidateAll();
        // Schedules executeBindings on the next frame rather than running it now.
        requestRebind();
    }

    /**
     * Reports work pending if either this binding or its include still has dirty flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll, onChangeInclude and executeBindings use
            // to write the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock because the include guards its own state.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the same lifecycle owner to the include, so both bindings observe with one owner;
     * calling only super would leave the include without it.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stores nothing and returns true for every variableId, including unknown ones and a null
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding registered by setContainedBinding; any other id
        // falls through to false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.weltavik.zingbus.databinding.V3BusItemDiscountSectionBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for fieldId 0, which tells the library to schedule a rebind; other field
     * ids leave the flags unchanged.
     */
    private boolean onChangeInclude(com.weltavik.zingbus.databinding.V3BusItemDiscountSectionBinding Include, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0 by OR, so a pending bit 1 from invalidateAll is kept; the flags
                    // are cleared only in executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears this binding's flags and then runs the include's pending bindings; no view of its own
     * is updated here.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the include runs, so a change reported during that run sets a fresh
            // bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the include's executeBindings only if it has pending work.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
