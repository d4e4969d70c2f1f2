/*
 * Turns the ticket details screen's inflated view tree into typed fields and keeps the dirty-flag
 * state a binding pass needs, with no data expressions to evaluate. The static sViewsWithIds table
 * gives each view id a slot. The public constructor has mapBindings fill a 165-slot array by
 * walking the tree. The private constructor then casts chosen slots into the parent's fields, in
 * the order of the parent's parameters. The only mutable state is mDirtyFlags, guarded by the
 * object's monitor: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it. The constructor wires every field before it calls invalidateAll, because that call schedules
 * the first binding pass.
 */
package com.weltavik.zingbus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

/**
 * Concrete binding for the ticket details layout; it holds no variables and observes no fields, so
 * its binding pass only resets the dirty flags.
 */
public class ActivityTicketDetailsBindingImpl extends ActivityTicketDetailsBinding  {

    /**
     * Null because the layout declares no included layouts, so mapBindings has no include slots to
     * fill from this value.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view resource ids and values are slots in the bindings array. The root takes
        // slot 0, which is why numbering here starts at 1; the highest slot, 164, is why the array
        // size passed to mapBindings is 165.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot here must match the index the private constructor reads for that view. For
        // example, hdrLay goes to slot 1 and is cast back from bindings[1] as a ConstraintLayout.
        // Renumbering one side without the other puts a view in the wrong field or throws
        // ClassCastException.
        sViewsWithIds.put(R.id.hdrLay, 1);
        sViewsWithIds.put(R.id.llCallMarshal, 2);
        sViewsWithIds.put(R.id.hdr_img, 3);
        sViewsWithIds.put(R.id.backIc, 4);
        sViewsWithIds.put(R.id.bookStatusTv, 5);
        sViewsWithIds.put(R.id.clBookingPending, 6);
        sViewsWithIds.put(R.id.tvWeStill, 7);
        sViewsWithIds.put(R.id.tvThisTakeMinute, 8);
        sViewsWithIds.put(R.id.clRefresh, 9);
        sViewsWithIds.put(R.id.refreshNow, 10);
        sViewsWithIds.put(R.id.refreshLater, 11);
        sViewsWithIds.put(R.id.rideType, 12);
        sViewsWithIds.put(R.id.zingbusRide, 13);
        sViewsWithIds.put(R.id.imageView59, 14);
        sViewsWithIds.put(R.id.tvType, 15);
        sViewsWithIds.put(R.id.valuebusRide, 16);
        sViewsWithIds.put(R.id.valueBusIc, 17);
        sViewsWithIds.put(R.id.busName, 18);
        sViewsWithIds.put(R.id.div1, 19);
        sViewsWithIds.put(R.id.clPickUpDropDetails, 20);
        sViewsWithIds.put(R.id.clBoardingDropPoint, 21);
        sViewsWithIds.put(R.id.tvFromStation, 22);
        sViewsWithIds.put(R.id.tvFromStationDate, 23);
        sViewsWithIds.put(R.id.imgArrow1, 24);
        sViewsWithIds.put(R.id.tvTransfer, 25);
        sViewsWithIds.put(R.id.tvToStation, 26);
        sViewsWithIds.put(R.id.tvToStationDate, 27);
        sViewsWithIds.put(R.id.clBooking, 28);
        sViewsWithIds.put(R.id.clBookingDetails, 29);
        sViewsWithIds.put(R.id.tvBookingDetails, 30);
        sViewsWithIds.put(R.id.tvPickUpCab, 31);
        sViewsWithIds.put(R.id.view2, 32);
        sViewsWithIds.put(R.id.tvLoungeAccess, 33);
        sViewsWithIds.put(R.id.imgDetailDropDown, 34);
        sViewsWithIds.put(R.id.clBookingDetail, 35);
        sViewsWithIds.put(R.id.view1, 36);
        sViewsWithIds.put(R.id.clcabPickUp, 37);
        sViewsWithIds.put(R.id.tvCabPickupTime, 38);
        sViewsWithIds.put(R.id.imgCab, 39);
        sViewsWithIds.put(R.id.tvCabPickupStation, 40);
        sViewsWithIds.put(R.id.tvCabPickupAddress, 41);
        sViewsWithIds.put(R.id.tvNavigateCabPickupStation, 42);
        sViewsWithIds.put(R.id.imgPickUp, 43);
        sViewsWithIds.put(R.id.clBusPickUp, 44);
        sViewsWithIds.put(R.id.tvBusPickupTime, 45);
        sViewsWithIds.put(R.id.llLayover, 46);
        sViewsWithIds.put(R.id.tvWaitingTime, 47);
        sViewsWithIds.put(R.id.imgTransfer, 48);
        sViewsWithIds.put(R.id.imgBus, 49);
        sViewsWithIds.put(R.id.tvBusPickupStation, 50);
        sViewsWithIds.put(R.id.tvBusPickupAddress, 51);
        sViewsWithIds.put(R.id.tvNavigateBusPickupStation, 52);
        sViewsWithIds.put(R.id.tvBusStationLoungeAccess, 53);
        sViewsWithIds.put(R.id.imgBusPickup, 54);
        sViewsWithIds.put(R.id.clDropStation, 55);
        sViewsWithIds.put(R.id.tvBusDropTime, 56);
        sViewsWithIds.put(R.id.llCabWaiting, 57);
        sViewsWithIds.put(R.id.tvCabWaitingTime, 58);
        sViewsWithIds.put(R.id.imgBusDrop, 59);
        sViewsWithIds.put(R.id.tvBusDropStation, 60);
        sViewsWithIds.put(R.id.tvBusDropAddress, 61);
        sViewsWithIds.put(R.id.tvNavigateBusDropStation, 62);
        sViewsWithIds.put(R.id.tvBusDropStationLoungeAccess, 63);
        sViewsWithIds.put(R.id.imgDrop, 64);
        sViewsWithIds.put(R.id.clCabDrop, 65);
        sViewsWithIds.put(R.id.tvCabDropTime, 66);
        sViewsWithIds.put(R.id.imgCabDrop, 67);
        sViewsWithIds.put(R.id.tvCabDropStation, 68);
        sViewsWithIds.put(R.id.tvCabDropAddress, 69);
        sViewsWithIds.put(R.id.tvNavigateCabDropStation, 70);
        sViewsWithIds.put(R.id.tvCabDropStationLoungeAccess, 71);
        sViewsWithIds.put(R.id.clCabPickUpPoints, 72);
        // imgcab (slot 73) and imgCab (slot 39) differ only in letter case; resource ids are
        // case-sensitive, so they stay two entries with two slots, and both are cast to
        // AppCompatImageView.
        sViewsWithIds.put(R.id.imgcab, 73);
        sViewsWithIds.put(R.id.tvCabPickAvailable, 74);
        sViewsWithIds.put(R.id.tvCabPickUpPoints, 75);
        sViewsWithIds.put(R.id.tvChargesApplicable, 76);
        sViewsWithIds.put(R.id.imgArrow2, 77);
        sViewsWithIds.put(R.id.clPickup, 78);
        sViewsWithIds.put(R.id.boardingDate, 79);
        sViewsWithIds.put(R.id.dropDate, 80);
        sViewsWithIds.put(R.id.boardingCity, 81);
        // The ids view, view1 and view2 take separate slots 82, 36 and 32, and the constructor
        // casts them to different types: ImageView for slot 82 and plain View for the other two.
        sViewsWithIds.put(R.id.view, 82);
        sViewsWithIds.put(R.id.interchangeCountLay, 83);
        sViewsWithIds.put(R.id.stopCountTv, 84);
        sViewsWithIds.put(R.id.showHideInterchangeIc, 85);
        sViewsWithIds.put(R.id.dropCity, 86);
        sViewsWithIds.put(R.id.time_ic, 87);
        sViewsWithIds.put(R.id.boardingTime, 88);
        sViewsWithIds.put(R.id.dropTime, 89);
        sViewsWithIds.put(R.id.connectingLay, 90);
        sViewsWithIds.put(R.id.interchangeTv, 91);
        sViewsWithIds.put(R.id.interchangeTimeTv, 92);
        sViewsWithIds.put(R.id.interchangeStationTv, 93);
        sViewsWithIds.put(R.id.clHomePickup, 94);
        sViewsWithIds.put(R.id.clHomePickupCreated, 95);
        sViewsWithIds.put(R.id.createdCar, 96);
        sViewsWithIds.put(R.id.createdBookNow, 97);
        sViewsWithIds.put(R.id.clHomePickupConfirmed, 98);
        sViewsWithIds.put(R.id.confirmedCar, 99);
        sViewsWithIds.put(R.id.tvHomePickupStationConfirmed, 100);
        sViewsWithIds.put(R.id.clHomePickupAssigned, 101);
        sViewsWithIds.put(R.id.assignedCar, 102);
        sViewsWithIds.put(R.id.tvVehicleNumber, 103);
        sViewsWithIds.put(R.id.assignedClock, 104);
        sViewsWithIds.put(R.id.assignedPickupLabel, 105);
        sViewsWithIds.put(R.id.assignedPickup, 106);
        sViewsWithIds.put(R.id.clHomePickupAssignedDetails, 107);
        sViewsWithIds.put(R.id.cbNumberLabel, 108);
        sViewsWithIds.put(R.id.cbCall, 109);
        sViewsWithIds.put(R.id.ivCall, 110);
        sViewsWithIds.put(R.id.cbNumber, 111);
        sViewsWithIds.put(R.id.clMaxBanner, 112);
        sViewsWithIds.put(R.id.imgMax, 113);
        sViewsWithIds.put(R.id.clModifyCancellationBooking, 114);
        sViewsWithIds.put(R.id.clModifyBooking, 115);
        sViewsWithIds.put(R.id.imgModifyBooking, 116);
        sViewsWithIds.put(R.id.tvModifyBooking, 117);
        sViewsWithIds.put(R.id.viewModifyCancellation, 118);
        sViewsWithIds.put(R.id.clCancellationBooking, 119);
        sViewsWithIds.put(R.id.imgCancelBooking, 120);
        sViewsWithIds.put(R.id.tvCancelBooking, 121);
        sViewsWithIds.put(R.id.tvPnr, 122);
        sViewsWithIds.put(R.id.tvOtp, 123);
        sViewsWithIds.put(R.id.pabLay, 124);
        sViewsWithIds.put(R.id.tvPaymentMode, 125);
        sViewsWithIds.put(R.id.tvPayAtBus, 126);
        sViewsWithIds.put(R.id.tvSubTitle, 127);
        sViewsWithIds.put(R.id.btnPayment, 128);
        sViewsWithIds.put(R.id.b_dLocationTv, 129);
        sViewsWithIds.put(R.id.boarding_ic, 130);
        sViewsWithIds.put(R.id.boardingStation, 131);
        sViewsWithIds.put(R.id.navigateBoarding, 132);
        sViewsWithIds.put(R.id.boardingChange, 133);
        sViewsWithIds.put(R.id.drop_ic, 134);
        sViewsWithIds.put(R.id.dropStation, 135);
        sViewsWithIds.put(R.id.navigateDrop, 136);
        sViewsWithIds.put(R.id.dropChange, 137);
        sViewsWithIds.put(R.id.passDet2, 138);
        sViewsWithIds.put(R.id.passengerDetRv, 139);
        sViewsWithIds.put(R.id.clCancellationPolicy, 140);
        sViewsWithIds.put(R.id.claimOnTimeLay, 141);
        sViewsWithIds.put(R.id.ic_stopWatch, 142);
        sViewsWithIds.put(R.id.onTimeTv, 143);
        sViewsWithIds.put(R.id.onTimeDescripTv, 144);
        sViewsWithIds.put(R.id.imgArrow, 145);
        sViewsWithIds.put(R.id.clAmountPaid, 146);
        sViewsWithIds.put(R.id.tvAmount, 147);
        sViewsWithIds.put(R.id.tvAmountPaid, 148);
        sViewsWithIds.put(R.id.returnTripLay, 149);
        sViewsWithIds.put(R.id.return_off_hdr, 150);
        sViewsWithIds.put(R.id.retOfferDescripTv, 151);
        sViewsWithIds.put(R.id.imageView61, 152);
        sViewsWithIds.put(R.id.returnLay, 153);
        sViewsWithIds.put(R.id.tv_return_code, 154);
        sViewsWithIds.put(R.id.ll_copy, 155);
        sViewsWithIds.put(R.id.bookAgain, 156);
        sViewsWithIds.put(R.id.cancelLay, 157);
        sViewsWithIds.put(R.id.cancelHdr, 158);
        sViewsWithIds.put(R.id.cancelDescripTv, 159);
        sViewsWithIds.put(R.id.div2, 160);
        sViewsWithIds.put(R.id.cancelClickToReadTv, 161);
        sViewsWithIds.put(R.id.cancelBtn, 162);
        sViewsWithIds.put(R.id.ll_btn_lay, 163);
        // btnTrack takes slot 164, the last one. Adding a view means giving it slot 165 and
        // raising the 165 passed to mapBindings to 166, or the new slot falls outside the array.
        sViewsWithIds.put(R.id.btnTrack, 164);
    }

    /**
     * Entry point used when the layout is inflated or bound: it resolves every view first, then
     * hands the filled array to the private constructor.
     */
    public ActivityTicketDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and stores each view whose id appears in
        // sViewsWithIds at that id's slot, with the root itself at slot 0. A slot whose view is
        // not found stays null, and the casts below pass a null through unchanged.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 165, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the slot array from mapBindings; no view is looked up by id again here, so the
     * slots alone decide which view each field holds.
     */
    private ActivityTicketDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. The 0 is the
        // count of observed local fields, then bindings[102] (assignedCar) comes first and
        // bindings[13] (zingbusRide) last. Each cast names the widget class the layout must use at
        // that slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[102]
            , (android.widget.ImageView) bindings[104]
            , (android.widget.TextView) bindings[106]
            , (android.widget.TextView) bindings[105]
            , (android.widget.TextView) bindings[129]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[133]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[79]
            , (android.widget.ImageView) bindings[130]
            , (android.widget.TextView) bindings[131]
            , (android.widget.TextView) bindings[88]
            , (androidx.appcompat.widget.AppCompatButton) bindings[156]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[128]
            , (android.widget.LinearLayout) bindings[164]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[162]
            , (android.widget.TextView) bindings[161]
            , (android.widget.TextView) bindings[159]
            , (android.widget.TextView) bindings[158]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[157]
            , (android.widget.TextView) bindings[109]
            , (android.widget.TextView) bindings[111]
            , (android.widget.TextView) bindings[108]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[146]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[65]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[72]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[119]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[140]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[94]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[101]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[107]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[98]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[95]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[112]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[115]
            , (android.widget.LinearLayout) bindings[114]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[78]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[141]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.ImageView) bindings[99]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[90]
            , (android.widget.TextView) bindings[97]
            , (android.widget.ImageView) bindings[96]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[160]
            , (android.widget.TextView) bindings[137]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[80]
            , (android.widget.ImageView) bindings[134]
            , (android.widget.TextView) bindings[135]
            , (android.widget.TextView) bindings[89]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[142]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[152]
            , (android.widget.ImageView) bindings[145]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[77]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[49]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[59]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[54]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[67]
            , (android.widget.ImageView) bindings[120]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[64]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[113]
            , (android.widget.ImageView) bindings[116]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[48]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[73]
            , (android.widget.LinearLayout) bindings[83]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[92]
            , (android.widget.TextView) bindings[91]
            , (android.widget.ImageView) bindings[110]
            , (android.widget.LinearLayout) bindings[163]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[155]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.ImageView) bindings[132]
            , (android.widget.ImageView) bindings[136]
            , (android.widget.TextView) bindings[144]
            , (android.widget.TextView) bindings[143]
            , (android.widget.LinearLayout) bindings[124]
            , (android.widget.TextView) bindings[138]
            , (androidx.recyclerview.widget.RecyclerView) bindings[139]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[151]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[153]
            , (android.widget.TextView) bindings[150]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[149]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[85]
            , (android.widget.TextView) bindings[84]
            , (android.widget.ImageView) bindings[87]
            , (android.widget.TextView) bindings[147]
            , (android.widget.TextView) bindings[148]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[74]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[75]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[121]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[76]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[100]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[117]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[123]
            , (android.widget.TextView) bindings[126]
            , (android.widget.TextView) bindings[125]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[122]
            , (android.widget.TextView) bindings[154]
            , (android.widget.TextView) bindings[127]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[103]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[82]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[118]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            );
        // clMain is slot 0, the root view; its tag is cleared before setRootTag reuses the root's
        // tag for this binding.
        this.clMain.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same root can find
        // it instead of mapping the tree again.
        setRootTag(root);
        // Runs last so the first binding pass is scheduled only after every field is assigned. It
        // also replaces the all-ones starting value of mDirtyFlags with the single bit 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the same monitor as hasPendingBindings and executeBindings, so no reader
        // sees a half-written long.
        synchronized(this) {
                // Plain assignment rather than OR, because 0x1 is the only flag this layout
                // defines; any other bits left over from the all-ones starting value are dropped
                // here.
                mDirtyFlags = 0x1L;
        }
        // requestRebind asks the base class to run executeBindings later instead of binding on
        // this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so after construction this returns true until
            // executeBindings has set the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts every variableId and returns true without storing the value; no field holds a
     * variable, and executeBindings reads none.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    // This layout has no observable fields, so no change is handled here.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The binding pass writes nothing to views because the layout has no expressions; it only
     * clears mDirtyFlags, so hasPendingBindings reports false afterwards.
     */
    @Override
    protected void executeBindings() {
        // Takes the same lock as invalidateAll, so a flag set there is seen here either before or
        // after this clear, never during it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
