/*
 * Concrete binding for the fulfilled-ride item layout. Two static tables describe 65 slots: slot 1
 * hosts two included layouts stored at slots 2 and 3, and most other slots are views located by
 * resource id. The constructor runs mapBindings once over the root, casts each slot into the
 * superclass constructor and links the two nested bindings to this one. The layout has no
 * variables of its own, so a rebind just clears the dirty flags and forwards executeBindingsOn to
 * both nested bindings. Dirty state lives in mDirtyFlags and is read and written inside
 * synchronized(this).
 */
package com.weltavik.zingbus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.BR;
import com.weltavik.zingbus.R;

public class V3ZingFullfilledRideItemBindingImpl extends V3ZingFullfilledRideItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 65 is the slot count, indices 0 to 64, and must equal the count passed to mapBindings in
        // the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(65);
        // The three arrays are parallel: entry 0 pairs layout name v3_bus_option_layover with slot
        // 2 and its resource, entry 1 pairs v3_bus_item_discount_section with slot 3. They must
        // stay the same length and order.
        sIncludes.setIncludes(1, 
            new String[] {"v3_bus_option_layover", "v3_bus_item_discount_section"},
            new int[] {2, 3},
            new int[] {com.weltavik.zingbus.R.layout.v3_bus_option_layover,
                com.weltavik.zingbus.R.layout.v3_bus_item_discount_section});
        // Each entry maps a view id to the slot where its view is stored, and that slot must match
        // the index cast in the constructor; e.g. R.id.BusTypeTv goes to slot 17, which becomes
        // the BusTypeTv field. Slots 0 to 3 are not in this table: 0 is the root, 1 is
        // mboundView1, and 2 and 3 are the includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.clMain, 5);
        sViewsWithIds.put(R.id.clPickLocations, 6);
        sViewsWithIds.put(R.id.pickUpLocations, 7);
        sViewsWithIds.put(R.id.tvPickUpLocations, 8);
        sViewsWithIds.put(R.id.view1, 9);
        // Lookups use the id as written in the layout, so tv_trip_start_time at slot 10 ends up in
        // the tvTripStartTime field.
        sViewsWithIds.put(R.id.tv_trip_start_time, 10);
        sViewsWithIds.put(R.id.dividerBwStartTime, 11);
        sViewsWithIds.put(R.id.tv_time_difference, 12);
        sViewsWithIds.put(R.id.tv_time_difference1, 13);
        sViewsWithIds.put(R.id.tv_trip_end_time, 14);
        sViewsWithIds.put(R.id.verifiedContainer, 15);
        sViewsWithIds.put(R.id.luxeContainer, 16);
        sViewsWithIds.put(R.id.BusTypeTv, 17);
        sViewsWithIds.put(R.id.dot, 18);
        sViewsWithIds.put(R.id.tv_seats_availability, 19);
        sViewsWithIds.put(R.id.singleSeatLay, 20);
        sViewsWithIds.put(R.id.singleSeatIc, 21);
        sViewsWithIds.put(R.id.singleSeatCountTv, 22);
        sViewsWithIds.put(R.id.discountPercentage, 23);
        sViewsWithIds.put(R.id.zingValueCardActive, 24);
        sViewsWithIds.put(R.id.smallPassIc, 25);
        sViewsWithIds.put(R.id.savingsTxt, 26);
        sViewsWithIds.put(R.id.tagsLay, 27);
        sViewsWithIds.put(R.id.constraintLayout, 28);
        sViewsWithIds.put(R.id.freeCancellationTagIcon, 29);
        sViewsWithIds.put(R.id.freeSnackContainer, 30);
        sViewsWithIds.put(R.id.waitingLoungeContainer, 31);
        sViewsWithIds.put(R.id.electricContainer, 32);
        sViewsWithIds.put(R.id.value_disable_div, 33);
        sViewsWithIds.put(R.id.statusTextView, 34);
        sViewsWithIds.put(R.id.clViewDetails, 35);
        sViewsWithIds.put(R.id.viewDetails, 36);
        sViewsWithIds.put(R.id.amenitiesLay, 37);
        // Slots follow this table, not the suffix: amen_ic2 takes slot 38 and amen_ic1 slot 39, so
        // the constructor passes bindings[39] as amenIc1.
        sViewsWithIds.put(R.id.amen_ic2, 38);
        sViewsWithIds.put(R.id.amen_ic1, 39);
        sViewsWithIds.put(R.id.amen_ic3, 40);
        sViewsWithIds.put(R.id.amenitiesCount, 41);
        sViewsWithIds.put(R.id.rv_amenities, 42);
        sViewsWithIds.put(R.id.clBanner, 43);
        sViewsWithIds.put(R.id.clAssuredTrips, 44);
        sViewsWithIds.put(R.id.imgRefund, 45);
        sViewsWithIds.put(R.id.tvAssuredTrips, 46);
        sViewsWithIds.put(R.id.tvAssured, 47);
        sViewsWithIds.put(R.id.imgArrows, 48);
        sViewsWithIds.put(R.id.clClimes, 49);
        sViewsWithIds.put(R.id.imgFlower, 50);
        sViewsWithIds.put(R.id.imgEco, 51);
        sViewsWithIds.put(R.id.clPrime, 52);
        sViewsWithIds.put(R.id.imgZingprime, 53);
        sViewsWithIds.put(R.id.tvAt, 54);
        sViewsWithIds.put(R.id.tvOriginalPrimePrice, 55);
        sViewsWithIds.put(R.id.tvActualPrice, 56);
        sViewsWithIds.put(R.id.tvMembership, 57);
        sViewsWithIds.put(R.id.clCheaperFare, 58);
        sViewsWithIds.put(R.id.tvLookingFor, 59);
        sViewsWithIds.put(R.id.tvExploreValueBus, 60);
        sViewsWithIds.put(R.id.tvExplore, 61);
        sViewsWithIds.put(R.id.footer, 62);
        sViewsWithIds.put(R.id.try_partner_bus_txt, 63);
        sViewsWithIds.put(R.id.explore_partner_bus, 64);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public V3ZingFullfilledRideItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses the same slot count and tables as the static block; a mismatch would put views in
        // the wrong slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    /**
     * The literal 2 is the local field count: field 0 is stoppageContainerBusItem and field 1 is
     * include, matching the cases in onFieldChange.
     */
    private V3ZingFullfilledRideItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must line up with the superclass parameter at the same position; e.g. the 30th
        // argument, include, is bindings[3], and parent is bindings[0].
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.LinearLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatButton) bindings[64]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[48]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[51]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[50]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[53]
            , (com.weltavik.zingbus.databinding.V3BusItemDiscountSectionBinding) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[34]
            , (com.weltavik.zingbus.databinding.V3BusOptionLayoverBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[33]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[24]
            );
        // Links the nested discount binding to this one, so its rebinds are driven from here
        // instead of being scheduled on their own.
        setContainedBinding(this.include);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Clears the tag that mapBindings used to find this untagged-by-id view, so the view keeps
        // no binding marker.
        this.mboundView1.setTag(null);
        this.parent.setTag(null);
        // Same linking as for include, done for the layover binding.
        setContainedBinding(this.stoppageContainerBusItem);
        // Stores this binding on the root view so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // Schedules the first bind; without it the nested bindings would not run until something
        // invalidated them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        stoppageContainerBusItem.invalidateAll();
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (stoppageContainerBusItem.hasPendingBindings()) {
            return true;
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        stoppageContainerBusItem.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStoppageContainerBusItem((com.weltavik.zingbus.databinding.V3BusOptionLayoverBinding) object, fieldId);
            case 1 :
                return onChangeInclude((com.weltavik.zingbus.databinding.V3BusItemDiscountSectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStoppageContainerBusItem(com.weltavik.zingbus.databinding.V3BusOptionLayoverBinding StoppageContainerBusItem, int fieldId) {
        // Only a whole-object change counts; any other field id is ignored. It sets bit 0x1 as the
        // flag mapping at the end of the class lists.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(com.weltavik.zingbus.databinding.V3BusItemDiscountSectionBinding Include, int fieldId) {
        // Same rule as above, setting bit 0x2 for the discount section.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(stoppageContainerBusItem);
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stoppageContainerBusItem
        flag 1 (0x2L): include
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
