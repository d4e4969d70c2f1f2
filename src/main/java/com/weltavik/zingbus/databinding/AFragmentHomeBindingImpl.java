/*
 * Locates every tracked view of the a_fragment_home layout in one walk of the inflated hierarchy
 * and passes them to the abstract parent's constructor. Two static tables drive that walk.
 * sIncludes names the included layout nested under slot 0 and the slot it fills; sViewsWithIds
 * maps view ids to slots in the 79-entry array that mapBindings returns. The constructor then
 * wraps nested layouts in their own bindings, links the included bottom sheet as a contained
 * binding, and invalidates everything so that a rebind is scheduled. A dirty-flag word, read and
 * written under synchronized(this), tracks pending work. Bit 0x1 marks a change reported by the
 * bottom-sheet binding, bit 0x2 is set by invalidateAll, and executeBindings clears both before
 * running the bottom sheet's bindings.
 */
package com.weltavik.zingbus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.BR;
import com.weltavik.zingbus.R;

public class AFragmentHomeBindingImpl extends AFragmentHomeBinding  {

    /**
     * The size passed here, 79, equals the array size later given to mapBindings. Every slot index
     * used in these tables must stay below it.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(79);
        // The view at slot 0 contains an include tagged upcoming_trips_bottomsheet. mapBindings
        // inflates its binding into slot 6, and the constructor later casts slot 6 to
        // UpcomingTripsBottomsheetBinding.
        sIncludes.setIncludes(0, 
            new String[] {"upcoming_trips_bottomsheet"},
            new int[] {6},
            new int[] {R.layout.upcoming_trips_bottomsheet});
        // Maps view ids to array slots. For example, the view with R.id.toolbar lands in slot 7
        // and R.id.snackbar in slot 3. Slots 0, 1, 2, 4 and 5 appear in neither table; the
        // constructor reads them as the root, two containers and two nested layouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.snackbar, 3);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.logo_lay, 8);
        sViewsWithIds.put(R.id.zingbus_logoo, 9);
        sViewsWithIds.put(R.id.zingbusPrime, 10);
        sViewsWithIds.put(R.id.reedemZingcash, 11);
        sViewsWithIds.put(R.id.txt_home_zingcash, 12);
        sViewsWithIds.put(R.id.imgProfile, 13);
        sViewsWithIds.put(R.id.refAndEarnNudge, 14);
        sViewsWithIds.put(R.id.zingbusAnimation, 15);
        sViewsWithIds.put(R.id.imageView67, 16);
        sViewsWithIds.put(R.id.refer_nudge_txt, 17);
        sViewsWithIds.put(R.id.referNow, 18);
        sViewsWithIds.put(R.id.imageView68, 19);
        sViewsWithIds.put(R.id.scrollview, 20);
        sViewsWithIds.put(R.id.exploreZingPrime, 21);
        sViewsWithIds.put(R.id.background, 22);
        sViewsWithIds.put(R.id.prime_txt, 23);
        sViewsWithIds.put(R.id.div, 24);
        sViewsWithIds.put(R.id.ds1, 25);
        sViewsWithIds.put(R.id.descTxt, 26);
        sViewsWithIds.put(R.id.back_ic, 27);
        sViewsWithIds.put(R.id.ds2, 28);
        sViewsWithIds.put(R.id.descTxt1, 29);
        sViewsWithIds.put(R.id.back_ic1, 30);
        sViewsWithIds.put(R.id.ds3, 31);
        sViewsWithIds.put(R.id.descTxt2, 32);
        sViewsWithIds.put(R.id.back_ic2, 33);
        sViewsWithIds.put(R.id.ds4, 34);
        sViewsWithIds.put(R.id.descTxt3, 35);
        sViewsWithIds.put(R.id.back_ic3, 36);
        sViewsWithIds.put(R.id.exploreZingPrimeActive, 37);
        sViewsWithIds.put(R.id.background_active, 38);
        sViewsWithIds.put(R.id.prime_txt_active, 39);
        sViewsWithIds.put(R.id.ds1_active, 40);
        sViewsWithIds.put(R.id.descTxt_active, 41);
        sViewsWithIds.put(R.id.ds2_active, 42);
        sViewsWithIds.put(R.id.descTxt1_active, 43);
        sViewsWithIds.put(R.id.ds3_active, 44);
        sViewsWithIds.put(R.id.descTxt2_active, 45);
        sViewsWithIds.put(R.id.ds4_active, 46);
        sViewsWithIds.put(R.id.descTxt3_active, 47);
        sViewsWithIds.put(R.id.rvInstaStories, 48);
        sViewsWithIds.put(R.id.clOffers, 49);
        sViewsWithIds.put(R.id.tvOffersForYou, 50);
        sViewsWithIds.put(R.id.tvViewMore, 51);
        sViewsWithIds.put(R.id.rvOffersCategory, 52);
        sViewsWithIds.put(R.id.rvOffers, 53);
        sViewsWithIds.put(R.id.llIndicator, 54);
        sViewsWithIds.put(R.id.InfiniteBannerView, 55);
        sViewsWithIds.put(R.id.pageIndicatorView, 56);
        sViewsWithIds.put(R.id.cl_spin, 57);
        sViewsWithIds.put(R.id.clEarth, 58);
        sViewsWithIds.put(R.id.imgEco, 59);
        sViewsWithIds.put(R.id.imgFlower1, 60);
        sViewsWithIds.put(R.id.llEco, 61);
        sViewsWithIds.put(R.id.imgFlower, 62);
        sViewsWithIds.put(R.id.tvZingbusGuarantee, 63);
        sViewsWithIds.put(R.id.rvGuarantee, 64);
        sViewsWithIds.put(R.id.llZingbusOfferings, 65);
        sViewsWithIds.put(R.id.tvZingbusOfferings, 66);
        sViewsWithIds.put(R.id.rvZingbusOfferings, 67);
        sViewsWithIds.put(R.id.whatsNewTxt, 68);
        sViewsWithIds.put(R.id.whats_new_rv, 69);
        sViewsWithIds.put(R.id.clWhyZingbus, 70);
        sViewsWithIds.put(R.id.textView11, 71);
        sViewsWithIds.put(R.id.why_zingbus_rv, 72);
        sViewsWithIds.put(R.id.clInstagram, 73);
        sViewsWithIds.put(R.id.follow_us_on_instagram, 74);
        sViewsWithIds.put(R.id.joinZingTravellersCommunity, 75);
        sViewsWithIds.put(R.id.cvGoToInstagram, 76);
        sViewsWithIds.put(R.id.llInstagram, 77);
        sViewsWithIds.put(R.id.tvOffer, 78);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.weltavik.zingbus.databinding.GlobalFabBinding mboundView01;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final com.weltavik.zingbus.databinding.ASearchBusesLayoutBinding mboundView21;

    /**
     * mapBindings walks root once and returns an Object[79], one slot per tracked view. A slot
     * stays null when its view is not found in the hierarchy.
     */
    public AFragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 79, sIncludes, sViewsWithIds));
    }
    /**
     * The value 1 is the number of observed local fields. It matches the single localFieldId, 0,
     * that onFieldChange handles.
     */
    private AFragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent expects. Slot 3 is wrapped with
        // ATrackNowSnackbarBinding.bind only when non-null, so the parent's snackbar field is null
        // when that view is absent.
        super(bindingComponent, root, 1
            , (com.github.infinitebanner.InfiniteBannerView) bindings[55]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[73]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[70]
            , (androidx.cardview.widget.CardView) bindings[76]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[41]
            , (android.view.View) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.TextView) bindings[74]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[59]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[62]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[60]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[13]
            , (android.widget.TextView) bindings[75]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[77]
            , (android.widget.LinearLayout) bindings[65]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.rd.PageIndicatorView) bindings[56]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[64]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (androidx.viewpager.widget.ViewPager) bindings[53]
            , (androidx.recyclerview.widget.RecyclerView) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[67]
            , (android.widget.ScrollView) bindings[20]
            , bindings[3] != null ? com.weltavik.zingbus.databinding.ATrackNowSnackbarBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.TextView) bindings[71]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[12]
            , (com.weltavik.zingbus.databinding.UpcomingTripsBottomsheetBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[69]
            , (android.widget.TextView) bindings[68]
            , (androidx.recyclerview.widget.RecyclerView) bindings[72]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            );
        // The root view comes from slot 0. Its tag is cleared after lookup, as are those of slots
        // 1 and 2, so the tag used during mapping does not stay on the view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 5 is wrapped in a GlobalFabBinding only when present; otherwise the field is null.
        // Slot 4 below follows the same rule with ASearchBusesLayoutBinding.
        this.mboundView01 = bindings[5] != null ? com.weltavik.zingbus.databinding.GlobalFabBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = bindings[4] != null ? com.weltavik.zingbus.databinding.ASearchBusesLayoutBinding.bind((android.view.View) bindings[4]) : null;
        // Links the bottom-sheet binding to this one, so that a rebind it requests is routed
        // through this binding instead of being scheduled on its own.
        setContainedBinding(this.upcomingTripsBottomsheet);
        // Stores this binding as the root view's tag so that later bind calls on the root can find
        // it.
        setRootTag(root);
        // Runs last because invalidateAll reads upcomingTripsBottomsheet, which must already be
        // assigned by the parent constructor.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 rather than OR-ing them in, so a pending 0x1 is dropped but a
     * rebind is still due. For example, 0x1 becomes 0x2. It then invalidates the bottom sheet and
     * schedules execution through requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        upcomingTripsBottomsheet.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding's own flags are non-zero or the bottom sheet reports pending
     * work. The flag read happens under the same lock that writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (upcomingTripsBottomsheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for every variableId without reading or storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the same owner down to the bottom-sheet binding so that its observations follow the
     * same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        upcomingTripsBottomsheet.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only localFieldId 0, the bottom-sheet binding, is handled. Any other id returns false, which
     * means no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUpcomingTripsBottomsheet((com.weltavik.zingbus.databinding.UpcomingTripsBottomsheetBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId BR._all sets bit 0x1 and returns true. Any other fieldId leaves the flags
     * unchanged and returns false.
     */
    private boolean onChangeUpcomingTripsBottomsheet(com.weltavik.zingbus.databinding.UpcomingTripsBottomsheetBinding UpcomingTripsBottomsheet, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the flags under the lock before running the bottom sheet's bindings. A change that
     * arrives during that run therefore sets its bit again and is not lost. No view of this
     * binding is updated here.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(upcomingTripsBottomsheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): upcomingTripsBottomsheet
        flag 1 (0x2L): null
    flag mapping end*/
}
