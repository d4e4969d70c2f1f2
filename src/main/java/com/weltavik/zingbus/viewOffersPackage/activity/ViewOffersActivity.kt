/*
 * Shows a booking's coupons and offers at checkout and sends the chosen coupon to the server to be
 * checked. onCreate loads the offers saved in CouponsStorage and the booking state passed in the
 * launching intent. It then fills one list per offer kind and hides any section that has nothing
 * to show. A typed code or a tapped card goes through getCouponJsonObject and
 * CheckOutApiController, while buying a gold coupon goes through a confirm dialog and
 * ZingFirstApiController. Replies come back to getApiData or getApiError by event code: a
 * successful coupon is posted on EventBus and the screen finishes, and a failure shows an error
 * dialog or a toast that leads back to HomeActivity.
 */
package com.weltavik.zingbus.viewOffersPackage.activity

import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.VolleyError
import com.weltavik.zingbus.R
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.ArgumentData
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.MyUrls
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.activity.HomeActivity
import com.weltavik.zingbus.checkoutPackage.CheckOutApiController
import com.weltavik.zingbus.checkoutPackage.model.CouponAppliedResponse
import com.weltavik.zingbus.checkoutPackage.model.offersModel.BankOffers
import com.weltavik.zingbus.checkoutPackage.model.offersModel.GoldCoupons
import com.weltavik.zingbus.checkoutPackage.model.offersModel.OffersModel
import com.weltavik.zingbus.checkoutPackage.model.offersModel.TripCoupons
import com.weltavik.zingbus.checkoutPackage.storage.CouponsStorage
import com.weltavik.zingbus.checkoutPackage.storage.SeatAndPassengerDetailStorageManager
import com.weltavik.zingbus.databinding.ActivityViewOffersBinding
import com.weltavik.zingbus.storage.SelectedBusStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager
import com.weltavik.zingbus.storage.ZingCashStorage
import com.weltavik.zingbus.storage.ZingbusAppStorage
import com.weltavik.zingbus.viewOffersPackage.adapter.BankOffersAdapter
import com.weltavik.zingbus.viewOffersPackage.adapter.OfferCouponsAdapter
import com.weltavik.zingbus.viewOffersPackage.adapter.OffersGoldCouponAdapter
import com.weltavik.zingbus.viewOffersPackage.adapter.SpecialCouponsAdapter
import com.weltavik.zingbus.zingFirst.CreateJsonBodies
import com.weltavik.zingbus.zingFirst.PurchaseModel
import com.weltavik.zingbus.zingFirst.ZingFirstApiController
import com.weltavik.zingbus.zingFirst.parser.PurchaseParser
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * Receives the network replies (ApiResponse) and the click callbacks of all four offer adapters,
 * so each adapter and controller created here is handed this activity.
 */
class ViewOffersActivity : AppCompatActivity(), ApiResponse, OfferCouponsAdapter.CouponClickListener, BankOffersAdapter.BankOffersClickListener, SpecialCouponsAdapter.SpecialCouponClickListener,
        OffersGoldCouponAdapter.GoldCouponClickListener {
    /**
     * True while couponsRv shows couponsExpandedList and false while it shows
     * couponsCollapsedList; only the view-more toggle flips it.
     */
    var couponsExpanded: Boolean = false
    /**
     * Offers read from CouponsStorage in onCreate. The purchase dialog reads a gold coupon code
     * from it by position, and the purchase reply marks that coupon purchased. The gold adapter is
     * given this same list, because the cast does not copy it, so notifyDataSetChanged shows the
     * change.
     */
    var offers: OffersModel? = null
    var goldCouponsRv: RecyclerView? = null
    var goldCouponAdapter: OffersGoldCouponAdapter? = null
    var couponsRv: RecyclerView? = null
    var bankOffersRv: RecyclerView? = null
    var specialCouponsRv: RecyclerView? = null
    /**
     * Every valid trip coupon in its original order, then at most one invalid coupon (the last
     * invalid one seen) at the end.
     */
    var couponsCollapsedList: ArrayList<TripCoupons> = ArrayList()
    /**
     * All trip coupons, valid or not, in their original order.
     */
    var couponsExpandedList: ArrayList<TripCoupons> = ArrayList()
    var couponsStorage: CouponsStorage? = null
    private var genderArrayList: List<String>? = null
    private var ageList: List<Int>? = null
    /**
     * Zingcash price of the gold coupon being bought. It is set when Yes is tapped and subtracted
     * from the stored balance once the purchase reply is ok.
     */
    var zingcash = 0
    /**
     * Number of invalid trip coupons; it decides whether the view-more toggle is shown.
     */
    var inActiveCouponsCount = 0
    var binding: ActivityViewOffersBinding? = null
    var checkOutApiController: CheckOutApiController? = null
    var passengerDetailStorageManager: SeatAndPassengerDetailStorageManager? = null
    var selectedBusStorageManager: SelectedBusStorageManager? = null
    private var zingFirstStorage: ZingFirstStorage? = null
    var progressHelper: ZingbusProgressHelper? = null
    private var zingbusAppStorage: ZingbusAppStorage? = null
    /**
     * Index into offers.goldCoupons of the coupon being bought, -1 until a purchase is confirmed.
     * It is set before the request so the reply branch can mark the right coupon.
     */
    var purchasePosition = -1
    private var zingCashStorage: ZingCashStorage? = null
    var couponCodeForPurchase = ""
    var serviceId = ""
    var toStnName = ""
    var fromStnName = ""
    var purchaseAndUseLoyaltyPass = false
    var purchaseAndUseEarlyAccessCard = false
    var useLoyaltyPass = false
    var earlyAccessCardSavingsOnTrip = 0
    var isVirtual = false
    private var booking_number: String = ""
    private var booking_mail: String = ""
    private var zingCashChecked = false
    var seatArray = ""
    var hitEventHelper: HitEventHelper = HitEventHelper()

    /**
     * paid_amount, booking_amount and climes_amount come from the intent and are used only as
     * analytics values when a coupon is rejected.
     */
    var paid_amount = 0
    var booking_amount = 0
    var climes_amount = 0
    var isPayAtBoarding = false
    var isLoyaltyPassTrip = false
    var isLoyaltyPassUser = false
    /**
     * An early-access discount above zero, together with useEarlyAccessCard or
     * purchaseAndUseEarlyAccessCard, blocks both typed and tapped coupon attempts.
     */
    var earlyAccessCardDiscount = 0
    var isMarketPlace = false
    var useEarlyAccessCard = false

    private var isEmailValidated = false

    //Trip Details
    var BOOKING_fromCity = ""
    var BOOKING_toCity: String = ""
    var getTripsBookingDate: String = ""
    var BOOKING_tripId = ""
    var BOOKING_scheduleId: String = ""
    var BOOKING_fromStationId: String = ""
    var BOOKING_toStationId: String = ""
    var prime = false
    var purchasePrime = false
    var insurance_checkbox_checked = false
    var gdsType: String = ""
    var showTravelInsuranceCheckBox = false
    var chxbox_checkout_climes = false

    // Gds
    var isGdsTrip = false
    var isFmcTrip = false
    /**
     * Set by the offer, bank and gold card callbacks and read when the 30 branch of getApiData
     * posts a success.
     */
    var coupon_type = ""
    var csid: String = ""
    var tripInventoryType: String = ""

    /**
     * Full-screen loader for coupon checks. It is separate from progressHelper's dialog, which the
     * gold coupon purchase uses.
     */
    private var mProgressDialog: Dialog? = null

    /**
     * Storages, helpers and intent extras are set up before any adapter is made, and the click
     * listeners are wired last. Each extra falls back to 0, false or an empty string when absent,
     * so a caller that omits one sends that default in the coupon request body.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_offers)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val sharedPreferencesManager = SharedPreferencesManager.getInstance(this)
        couponsStorage = CouponsStorage(sharedPreferencesManager)
        offers = couponsStorage?.getOffersData()

        goldCouponsRv = binding?.goldCouponsRv
        couponsRv = binding?.couponsRv
        bankOffersRv = binding?.bankOffersRv

        specialCouponsRv = binding?.specialCouponsRv
        checkOutApiController = CheckOutApiController(this, this)
        zingFirstStorage = ZingFirstStorage()
        zingbusAppStorage = ZingbusAppStorage()
        zingCashStorage = ZingCashStorage()
        hitEventHelper = HitEventHelper()

        passengerDetailStorageManager = SeatAndPassengerDetailStorageManager(this, sharedPreferencesManager)
        progressHelper = ZingbusProgressHelper()
        selectedBusStorageManager = SelectedBusStorageManager(this, sharedPreferencesManager)
        // Ages and genders are read once here. getCouponJsonObject reads ages again from the
        // storage manager but uses this gender snapshot.
        ageList = passengerDetailStorageManager?.ageList
        genderArrayList = passengerDetailStorageManager?.genderList

        climes_amount = intent.getIntExtra("climes_amount", 0)
        earlyAccessCardDiscount = intent.getIntExtra("earlyAccessCardDiscount", 0)
        paid_amount = intent.getIntExtra("paid_amount", 0)
        earlyAccessCardSavingsOnTrip = intent.getIntExtra("earlyAccessCardSavingsOnTrip", 0)
        booking_amount = intent.getIntExtra("booking_amount", 0)
        isPayAtBoarding = intent.getBooleanExtra("isPayAtBoarding", false)
        isLoyaltyPassTrip = intent.getBooleanExtra("isLoyaltyPassTrip", false)
        isLoyaltyPassUser = intent.getBooleanExtra("isLoyaltyPassUser", false)
        useEarlyAccessCard = intent.getBooleanExtra("useEarlyAccessCard", false)
        purchaseAndUseEarlyAccessCard = intent.getBooleanExtra("purchaseAndUseEarlyAccessCard", false)
        useLoyaltyPass = intent.getBooleanExtra("useLoyaltyPass", false)
        purchaseAndUseLoyaltyPass = intent.getBooleanExtra("purchaseAndUseLoyaltyPass", false)
        prime = intent.getBooleanExtra("prime", false)
        purchasePrime = intent.getBooleanExtra("purchasePrime", false)
        insurance_checkbox_checked = intent.getBooleanExtra("insurance_checkbox_checked", false)
        showTravelInsuranceCheckBox = intent.getBooleanExtra("showTravelInsuranceCheckBox", false)
        chxbox_checkout_climes = intent.getBooleanExtra("chxbox_checkout_climes", false)
        isMarketPlace = intent.getBooleanExtra("isMarketPlace", false)
        booking_number = intent.getStringExtra("booking_number") ?: ""
        booking_mail = intent.getStringExtra("booking_mail") ?: ""
        zingCashChecked = intent.getBooleanExtra("zingCashChecked", false)
        isEmailValidated = intent.getBooleanExtra("isEmailValidated", false)

        seatArray = intent.getStringExtra("seatArray") ?: ""

        BOOKING_fromCity = intent.getStringExtra("BOOKING_fromCity") ?: ""
        serviceId = intent.getStringExtra("serviceId") ?: ""
        BOOKING_toCity = intent.getStringExtra("BOOKING_toCity") ?: ""
        getTripsBookingDate = intent.getStringExtra("getTripsBookingDate") ?: ""
        BOOKING_tripId = intent.getStringExtra("BOOKING_tripId") ?: ""
        BOOKING_scheduleId = intent.getStringExtra("BOOKING_scheduleId") ?: ""
        BOOKING_fromStationId = intent.getStringExtra("BOOKING_fromStationId") ?: ""
        BOOKING_toStationId = intent.getStringExtra("BOOKING_toStationId") ?: ""
        isVirtual = intent.getBooleanExtra("isVirtual", false)
        isGdsTrip = intent.getBooleanExtra("isGdsTrip", false)
        isFmcTrip = intent.getBooleanExtra("isFmcTrip", false)
        gdsType = intent.getStringExtra("gdsType") ?: ""
        csid = intent.getStringExtra("csid") ?: ""
        tripInventoryType = intent.getStringExtra("tripInventoryType") ?: ""
        fromStnName = intent.getStringExtra("fromStnName") ?: ""
        toStnName = intent.getStringExtra("toStnName") ?: ""

        // Trip coupon section. Example: coupons [A valid, B invalid, C valid, D invalid] give
        // collapsed [A, C, D], expanded [A, B, C, D] and inActiveCouponsCount 2, so the toggle is
        // shown.
        if (offers?.tripCoupons != null && (offers?.tripCoupons?.size ?: 0) > 0) {
            binding?.tripsCouponsll?.visibility = View.VISIBLE
            // This local offers shadows the field and holds only the trip coupon list.
            val offers = this.offers?.tripCoupons
            val size = offers?.size ?: 0
            var inValidCoupon: TripCoupons? = null
            for (i in 0 until size) {
                //add every valid coupon to the collapsed list, no matter where it falls in list
                if (offers?.get(i)?.isValid == true) {
                    couponsCollapsedList.add(offers?.get(i) ?: TripCoupons())
                } else {
                    //count the in valid coupons, because we are displaying only 1 in collapsed view
                    inActiveCouponsCount++
                    //since we want to display the invalid coupon at last in collapsed list, we shall keep its reference, add it later.
                    inValidCoupon = offers?.get(i)
                }
            }
            //add it later
            if (inValidCoupon != null) {
                couponsCollapsedList.add(inValidCoupon)
            }
            //add all coupons to expanded list
            if (offers != null) {
                couponsExpandedList.addAll(offers)
            }
            //show view more coupons only if more than one coupon is inactive
            if (inActiveCouponsCount > 1) {
                binding?.viewMoreCouponsTv?.visibility = View.VISIBLE
            } else {
                binding?.viewMoreCouponsTv?.visibility = View.GONE
            }
            // The list starts in collapsed mode, which matches couponsExpanded = false.
            val couponsAdapter = OfferCouponsAdapter(this, couponsCollapsedList, this, hitEventHelper)
            couponsRv?.adapter = couponsAdapter
        } else {
            binding?.tripsCouponsll?.visibility = View.GONE
        }
        // Elvis binds tighter than >, so this reads as (size ?: 0) > 0; a null list and an empty
        // list both hide the section.
        if (offers?.freeCancellationCoupons != null && offers?.freeCancellationCoupons?.size ?: 0 > 0) {
            //show view special coupons,
            binding?.llSpecialCoupons?.visibility = View.VISIBLE
            // The cast needs the stored list to be an ArrayList at run time; a null list passes
            // through as null.
            val specialCouponAdapter = SpecialCouponsAdapter(this, offers?.freeCancellationCoupons as ArrayList<TripCoupons>?, this, hitEventHelper)
            specialCouponsRv?.adapter = specialCouponAdapter
        } else {
            binding?.llSpecialCoupons?.visibility = View.GONE
        }

        if (offers?.bankOffers != null && offers?.bankOffers?.size ?: 0 > 0) {
            //show view bank coupons,
            binding?.bankOffersCl?.visibility = View.VISIBLE
            // Same ArrayList requirement as the special coupons above; taps come back through
            // hitBankCoupon.
            val bankCouponAdapter = BankOffersAdapter(this, offers?.bankOffers as ArrayList<BankOffers>?, this, hitEventHelper)
            bankOffersRv?.adapter = bankCouponAdapter
        } else {
            binding?.bankOffersCl?.visibility = View.GONE
        }

        if (offers?.goldCoupons != null && offers?.goldCoupons?.size ?: 0 > 0) {
            //show gold coupons
            binding?.goldCouponsCl?.visibility = View.VISIBLE
            // Non-null cast: the stored list goes to the adapter as is, so isPurchased changes
            // made later through offers show after notifyDataSetChanged.
            var goldCouponsList: ArrayList<GoldCoupons> = offers?.goldCoupons as ArrayList<GoldCoupons>
            val goldCouponAdapter1 = OffersGoldCouponAdapter(this, goldCouponsList, this, hitEventHelper)
            // Kept in a field so the purchase reply branch can refresh the gold list.
            this.goldCouponAdapter = goldCouponAdapter1
            this.goldCouponsRv?.adapter = goldCouponAdapter1

        } else {
            binding?.goldCouponsCl?.visibility = View.GONE
        }

        // A missing bannerData or show flag counts as false and hides the return-trip banner.
        var showReturnTripBanner = offers?.bannerData?.show ?: false

        if (showReturnTripBanner) {
            //Visible
            binding?.tvReturnCouponHeader?.text = offers?.bannerData?.header
            binding?.tvReturnCouponDescription?.text = offers?.bannerData?.description
            binding?.tvReturnCouponSubtitle?.text = offers?.bannerData?.subtitle
            binding?.clReturnCoupon?.visibility = View.VISIBLE
        } else {
            //Gone
            binding?.clReturnCoupon?.visibility = View.GONE
        }
        // Listeners are set only after the lists and flags above are ready, because the handlers
        // read them.
        setOnClickListener()
    }

    /**
     * Wires the back button, the view-more toggle and the Apply button; Apply reads the typed code
     * at the moment of the tap.
     */
    fun setOnClickListener() {
        binding?.backBtn?.setOnClickListener(View.OnClickListener { finish() })
        binding?.viewMoreCouponsTv?.setOnClickListener {
            // Each toggle builds a new adapter over the other list instead of changing the current
            // one. The analytics event is sent only when expanding.
            if (couponsExpanded) {
                couponsExpanded = false
                val couponsAdapter = OfferCouponsAdapter(this, couponsCollapsedList, this, hitEventHelper)
                couponsRv?.adapter = couponsAdapter
                binding?.viewMoreTxt?.text = "View More Coupons"
                binding?.dropDownIv?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.drop_down_purple_ic))
            } else {
                var eventMaster = EventMaster()
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), HitEventHelper.getOfferPage())
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getCouponType(), HitEventHelper.getNormalCoupon())
                hitEventHelper.hitEvent("Offer Page View More Coupons Clicked", eventMaster)
                couponsExpanded = true
                val couponsAdapter = OfferCouponsAdapter(this, couponsExpandedList, this, hitEventHelper)
                couponsRv?.adapter = couponsAdapter
                binding?.viewMoreTxt?.text = "View Less Coupons"
                binding?.dropDownIv?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.drop_up_ic))
            }
        }
        binding?.btnApply?.setOnClickListener(View.OnClickListener {
            // The early-access check comes first. A card that is used or bought and gives a
            // discount above zero blocks any typed coupon, while a zero discount lets the coupon
            // through. The block is logged as an analytics event before the error dialog opens.
            if ((useEarlyAccessCard || purchaseAndUseEarlyAccessCard) && earlyAccessCardDiscount > 0) { //isEarlyAccess cards used or purchased and used
                if (hitEventHelper == null) {
                    hitEventHelper = HitEventHelper()
                }
                var eventMaster = EventMaster()
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "view_from", "Checkout Page")
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "card_id", selectedBusStorageManager?.eacBookingObject?._id)
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "card_discount", "" + earlyAccessCardSavingsOnTrip)
                hitEventHelper.hitEvent("Coupon Error Acknowledged", eventMaster)
                progressHelper?.showErrorDialog("Coupon Not Applied!", "coupon cannot be applied with early access cards", this)
            } else if (!binding?.etEnterCoupon?.text.toString().trim { it <= ' ' }.equals("", ignoreCase = true)) {
                val applied_coupon = binding?.etEnterCoupon?.text.toString().trim { it <= ' ' }
                var eventMaster = EventMaster()
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), HitEventHelper.getOfferPage())
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getCouponName(), applied_coupon)
                hitEventHelper.hitEvent("Offer Page Search Bar Apply Button Clicked", eventMaster)
                // The request is sent before the keyboard closes; the loader from hitCoupon covers
                // the screen in the meantime.
                hitCoupon(applied_coupon)
                closeKeyboard()
            } else {
                Toast.makeText(this, "Enter Coupon first", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Confirm dialog for buying a gold coupon with zingcash. Both the price shown and the price
     * charged come from the first PurchaseModel only, so the list needs at least one entry.
     * Outside taps are ignored; only the close icon or Yes dismisses it.
     */
    private fun purchaseGoldCouponDialog(position: Int, purchaseModelList: ArrayList<PurchaseModel>) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.v2_zingprime_redeem_dia_lay)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        // HTML title: grey prompt, a line break, then the amount in green, so an amount of 150
        // reads as 150 zingcash.
        val title = "<font color=#454545>Redeem Gold Coupon using <br> </font><font color=#15C25A> " + purchaseModelList[0].zingCashAmount + " zingcash</font>"
        tvTitle?.text = Html.fromHtml(title)
        val imageClose = dialog.findViewById<ImageView>(R.id.imageClose)
        imageClose?.setOnClickListener(View.OnClickListener { dialog.dismiss() })
        val btnYes = dialog.findViewById<TextView>(R.id.btnYes)
        btnYes?.setOnClickListener(View.OnClickListener {
            // purchasePosition, couponCodeForPurchase and zingcash are saved before the request,
            // because the reply branch in getApiData reads them to mark the coupon and lower the
            // balance.
            purchasePosition = position
            couponCodeForPurchase = offers?.goldCoupons?.get(purchasePosition)?.couponCode ?: ""
            val controller = ZingFirstApiController(this, this)
            zingcash = purchaseModelList[0].zingCashAmount
            try {
                // This loader belongs to progressHelper. The dismissProgressDialog calls in the 12
                // branches of getApiData and getApiError close it, not hideProgress.
                progressHelper?.showProgressDialog(this)
                var eventMaster = EventMaster()
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), HitEventHelper.getOfferPage())
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getCouponType(), HitEventHelper.getGoldCoupon())
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getCouponName(), couponCodeForPurchase)
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getCouponPrice(), purchaseModelList[0].zingCashAmount.toString())
                hitEventHelper.hitEvent("Offer Page Redeem Gold Coupon Yes Clicked", eventMaster)
                val jsonObject = CreateJsonBodies.createPurchase(purchaseModelList)
                controller.purchase(jsonObject, zingbusAppStorage?.getToken(), MyUrls.PURCHASE)
            } catch (e: JSONException) {
                UsedMethods.exceptionLog(e)
            }
            // The confirm dialog closes whether or not building the body threw.
            dialog.dismiss()
        })
    }

    /**
     * Closes any earlier loader first, so mProgressDialog refers to at most one. It then shows a
     * full-screen, white, undimmed dialog with the offer loader visible, which the back key and
     * outside taps cannot dismiss. Failures are only logged.
     */
    fun showProgressDialog() {
        try {
            hideProgress()
            mProgressDialog = Dialog(this)
            mProgressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            mProgressDialog?.setContentView(R.layout.custom_progress_dialog_layout)
            mProgressDialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            mProgressDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            mProgressDialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            mProgressDialog?.setCancelable(false)
            mProgressDialog?.setCanceledOnTouchOutside(false)
            val constraintLayout = mProgressDialog?.findViewById<ConstraintLayout>(R.id.background)
            val linearLayout = mProgressDialog?.findViewById<LinearLayout>(R.id.offerLoaderlay)
            linearLayout?.visibility = View.VISIBLE
            constraintLayout?.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            mProgressDialog?.show()
        } catch (e: Throwable) {
            UsedMethods.failureLog(e)
        }
    }

    /**
     * Does nothing when no loader has been shown; errors from dismiss are logged, not thrown.
     */
    fun hideProgress() {
        try {
            mProgressDialog?.dismiss()
        } catch (e: Throwable) {
            UsedMethods.failureLog(e)
        }
    }

    private fun closeKeyboard() {
        // this will give us the view
        // which is currently focus
        // in this layout
        val view = currentFocus
        // With nothing focused there is no window token, so the keyboard is left as it is.
        if (view != null) {
            // hide the keyboard for the focused view
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Typed-code path: shows the full-screen loader, builds the same body the card path uses and
     * sends it with the stored token through CheckOutApiController.hitCoupon. The 21 and 30
     * branches of getApiData and getApiError close this loader with hideProgress.
     */
    private fun hitCoupon(applied_coupon: String) {
        showProgressDialog()
        try {
            val jsonObject = getCouponJsonObject(applied_coupon)
            checkOutApiController?.hitCoupon(MyUrls.COUPON, jsonObject, zingbusAppStorage?.getToken())
        } catch (e: Throwable) {
            UsedMethods.failureLog(e)
        }
    }

    /**
     * Handles replies by event code. Each branch first closes the loader it uses, then reads
     * statusCode from the JSON body. Codes other than 12, 21 and 30 are ignored.
     */
    override fun getApiData(events: Int, argumentData: ArgumentData?) {
        when (events) {
            // Branch that completes a gold coupon purchase. On ok, the first data entry is parsed
            // and the stored zingcash drops by the price, for example 500 - 150 = 350. The coupon
            // at purchasePosition is then marked purchased, the reply is posted on EventBus and
            // the gold list is redrawn. An error status shows its details text, and any other
            // status does nothing.
            12 -> {
                progressHelper?.dismissProgressDialog()
                try {
                    val data: JSONObject = JSONObject(argumentData?.response.toString())
                    if (data.getString("statusCode") == "ok") {
                        PurchaseParser.parseData(data.getJSONArray("data").getJSONObject(0))
                        if (zingCashStorage != null) {
                            val curCash: Int = zingCashStorage!!.zingCash
                            zingCashStorage?.storeZingCash(curCash - zingcash)
                        }
                        offers?.goldCoupons?.get(purchasePosition)?.isPurchased = true
                        // argumentData?.let gives null instead of a CouponAppliedResponse when
                        // there is no reply data.
                        EventBus.getDefault().post(argumentData?.let { CouponAppliedResponse(it, "", events) })
                        goldCouponAdapter?.notifyDataSetChanged()
                    } else if (data.getString("statusCode") == "error") {
                        Toast.makeText(this, data.getString("details"), Toast.LENGTH_LONG).show()
                    }
                } catch (e: JSONException) {
                    UsedMethods.exceptionLog(e)
                }
            }
            // On ok, the reply is posted with an empty coupon type and the screen finishes.
            // Otherwise an analytics event with trip and amount details is sent, then
            // result.message is shown in an error dialog.
            21 -> {
                hideProgress()
                try {
                    val result: JSONObject? = argumentData?.response?.let { JSONObject(it) }
                    // equals on a nullable String returns false when result is null, so a missing
                    // reply takes the failure branch.
                    if (result?.getString("statusCode").equals("ok", ignoreCase = true)) {
                        EventBus.getDefault().post(argumentData?.let { CouponAppliedResponse(it, "", events) })
                        finish()
                    } else {
                        val jsonObject1 = result?.getJSONObject("result")
                        if (progressHelper == null) {
                            progressHelper = ZingbusProgressHelper()
                        }
                        var eventMaster = EventMaster()
                        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), "Booking Checkout Screen")
                        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getFromCity(), selectedBusStorageManager?.selectedBusObject?.fromCity)
                        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getToCity(), selectedBusStorageManager?.selectedBusObject?.toCity)
                        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getTripDate(), zingbusAppStorage?.finalDate)
                        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getServiceName(), selectedBusStorageManager?.selectedBusObject?.serviceName)
                        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getVehicleType(), selectedBusStorageManager?.selectedBusObject?.vehicleType)
                        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getBoardingPoint(), fromStnName)
                        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getDropPoint(), toStnName)
                        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getBookingAmount(), "" + booking_amount)
                        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getPaidAmount(), "" + paid_amount)
                        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getClimesAmount(), "" + climes_amount)
                        // pass_id is added only when the selected bus marks the trip as eligible
                        // for a loyalty pass.
                        if (selectedBusStorageManager?.selectedBusObject?.isLoyaltyPassEligibleForTrip == true) {
                            eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "pass_id", selectedBusStorageManager?.loyaltyPassBookingObject?.zingStoreId)
                        }
                        hitEventHelper.hitEvent("RP Coupon Acknowledgment", eventMaster)
                        // The "" prefix turns a missing result object into the text null instead
                        // of a Kotlin null.
                        progressHelper?.showErrorDialog("Coupon Not Applied!", "" + jsonObject1?.getString("message"), this)
                    }
                } catch (throwable: Throwable) {
                    UsedMethods.failureLog(throwable)
                }
            }
            // Same flow as 21, except that the success post carries the current coupon_type and
            // only JSONException is caught.
            30 -> {
                hideProgress()
                try {
                    val result: JSONObject? = argumentData?.response?.let { JSONObject(it) }
                    if (result?.getString("statusCode").equals("ok", ignoreCase = true)) {
                        EventBus.getDefault().post(argumentData?.let { CouponAppliedResponse(it, coupon_type, events) })
                        finish()
                    } else {
                        val jsonObject1: JSONObject? = result?.getJSONObject("result")
                        if (progressHelper == null) {
                            progressHelper = ZingbusProgressHelper()
                        }
                        var eventMaster = EventMaster()
                        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), "Booking Checkout Screen")
                        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getFromCity(), selectedBusStorageManager?.selectedBusObject?.fromCity)
                        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getToCity(), selectedBusStorageManager?.selectedBusObject?.toCity)
                        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getTripDate(), zingbusAppStorage?.finalDate)
                        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getServiceName(), selectedBusStorageManager?.selectedBusObject?.serviceName)
                        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getVehicleType(), selectedBusStorageManager?.selectedBusObject?.vehicleType)
                        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getBoardingPoint(), fromStnName)
                        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getDropPoint(), toStnName)
                        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getBookingAmount(), "" + booking_amount)
                        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getPaidAmount(), "" + paid_amount)
                        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getClimesAmount(), "" + climes_amount)
                        if (selectedBusStorageManager?.selectedBusObject?.isLoyaltyPassEligibleForTrip == true) {
                            eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "pass_id", selectedBusStorageManager?.loyaltyPassBookingObject?.zingStoreId)
                        }
                        hitEventHelper.hitEvent("RP Coupon Acknowledgment", eventMaster)
                        progressHelper?.showErrorDialog("Coupon Not Applied!", "" + jsonObject1?.getString("message"), this)
                    }
                } catch (e: JSONException) {
                    UsedMethods.exceptionLog(e)
                }
            }
        }
    }

    /**
     * Network failures. The 12 branch only closes the purchase loader; the 21 and 30 branches
     * close the coupon loader, show a toast and open HomeActivity.
     */
    override fun getApiError(events: Int, error: VolleyError?) {
        when (events) {
            12 -> {
                progressHelper?.dismissProgressDialog()
            }
            21 -> {
                hideProgress()
                try {
                    Toast.makeText(this, "Something went wrong please. Try Again! ", Toast.LENGTH_LONG).show()
                    val efsIntent = Intent(this, HomeActivity::class.java)
                    // NEW_TASK together with CLEAR_TASK starts HomeActivity in a fresh task and
                    // drops every activity of the current one.
                    efsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(efsIntent)
                } catch (throwable: Throwable) {
                    UsedMethods.failureLog(throwable)
                }
            }
            30 -> {
                hideProgress()
                Toast.makeText(this, "Something went wrong please. Try Again! ", Toast.LENGTH_LONG).show()
                val efsIntent = Intent(this, HomeActivity::class.java)
                // Only CLEAR_TOP here. If HomeActivity is already in the task, the activities
                // above it close; otherwise a new one starts on top, and unlike the 21 branch the
                // task is not cleared.
                efsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(efsIntent)
            }
        }
    }

    /**
     * Each card callback sets coupon_type before the shared send, so the value is in place when a
     * success reply is posted.
     */
    override fun hitOfferCoupon(applied_coupon: String?) {
        coupon_type = HitEventHelper.getNormalCoupon()
        hitAdapterCoupon(applied_coupon)
    }

    override fun hitBankCoupon(applied_coupon: String?) {
        coupon_type = HitEventHelper.getBankCoupon()
        hitAdapterCoupon(applied_coupon)
    }

    /**
     * Sets no coupon type of its own; coupon_type keeps its current value.
     */
    override fun hitSpecialCoupon(applied_coupon: String?) {
        hitAdapterCoupon(applied_coupon)
    }

    override fun hitGoldCoupon(applied_coupon: String?) {
        coupon_type = HitEventHelper.getGoldCoupon()
        hitAdapterCoupon(applied_coupon)
    }

    /**
     * Gold card buy tap: opens the confirm dialog, and nothing is sent until Yes is tapped.
     */
    override fun buyCoupon(position: Int, purchaseModelList: ArrayList<PurchaseModel>) {
        purchaseGoldCouponDialog(position, purchaseModelList)
    }

    /**
     * Builds the coupon check body: the coupon code, contact details and payment choices at the
     * top level, with trip, passenger and add-on choices under seatDetails. A JSONException is
     * logged and the object built so far is returned, so callers always get a JSONObject.
     */
    fun getCouponJsonObject(applied_coupon: String?): JSONObject {
        var jsonObject = JSONObject()
        val finalDate: String? = ZingbusAppStorage().getFinalDate()
        try {
            jsonObject.put("couponCode", applied_coupon)
            jsonObject.put("mobileNo", booking_number)
            jsonObject.put("email", booking_mail)
            // useClimes is sent only when true; otherwise the key is left out.
            if (chxbox_checkout_climes) {
                jsonObject.put("useClimes", chxbox_checkout_climes)
            }
            jsonObject.put("demandSource", "B2CANDROID")
            jsonObject.put("usePayAtBoarding", isPayAtBoarding)

            val seatObj = JSONObject()

            // Travel insurance has three outcomes: checked sends the ages and true, shown but
            // unchecked sends false, and not shown sends no key. Ages are joined with a comma and
            // a space, so [34, 29, 7] becomes "34, 29, 7"; a list that is present must not be
            // empty.
            if (insurance_checkbox_checked) {
                val ageList = passengerDetailStorageManager?.ageList
                if (ageList != null) {
                    var agesString: String
                    agesString = ageList[0].toString()
                    if (ageList.size > 1) {
                        for (i in 1 until ageList.size) {
                            agesString = agesString + ", " + ageList[i]
                        }
                    }
                    seatObj.put("ages", agesString)
                }
                seatObj.put("useTravelInsurance", true)
            }

            if (showTravelInsuranceCheckBox && !insurance_checkbox_checked) {
                seatObj.put("useTravelInsurance", false)
            }
            seatObj.put("trip", "1")
            seatObj.put("fromCity", this.BOOKING_fromCity)
            seatObj.put("zingstorev3", true)
            seatObj.put("toCity", this.BOOKING_toCity)
            seatObj.put("serviceId", this.serviceId)
            seatObj.put("date", this.getTripsBookingDate)
            var encodedTripId: String? = this.BOOKING_tripId
            // For GDS trips the stored trip id is URL-decoded, so a%2Fb becomes a/b; other trips
            // send it unchanged.
            if (isGdsTrip) {
                encodedTripId = Uri.decode(encodedTripId)
            }
            // Loyalty pass keys are sent only for loyalty-pass trips, and useLoyaltyPass only for
            // users who already hold a pass.
            if (isLoyaltyPassTrip) {
                if (isLoyaltyPassUser) {
                    seatObj.put("useLoyaltyPass", useLoyaltyPass)
                }
                if (purchaseAndUseLoyaltyPass) {
                    seatObj.put("purchaseAndUseLoyaltyPass", purchaseAndUseLoyaltyPass)
                }
            }

            seatObj.put("tripId", encodedTripId)
            seatObj.put("useEarlyAccessCard", false)
            seatObj.put("purchaseAndUseEarlyAccessCard", purchaseAndUseEarlyAccessCard)
            // tripDate comes from a newly built ZingbusAppStorage, while date uses the
            // getTripsBookingDate extra.
            seatObj.put("tripDate", finalDate)
            seatObj.put("scheduleId", this.BOOKING_scheduleId)
            seatObj.put("fromStationId", this.BOOKING_fromStationId)
            seatObj.put("isMarketPlace", isMarketPlace)
            seatObj.put("toStationId", this.BOOKING_toStationId)
            seatObj.put("isVirtualTrip", isVirtual)
            seatObj.put("bookingEmail", booking_mail)
            seatObj.put("isEmailValidated", isEmailValidated)
            seatObj.put("demandSource", "B2CANDROID")
            seatObj.put("isGdsTrip", isGdsTrip)
            seatObj.put("gdsType", gdsType)

            // allSeatsFemale is true unless some gender is M or D in any letter case; an empty or
            // missing gender list gives true. Example: [F, f] gives true and [F, m] gives false.
            val genders: List<String> = genderArrayList ?: ArrayList()
            var allFemale = true
            for (i in genders.indices) {
                if (genders.get(i).equals("M", ignoreCase = true)) {
                    allFemale = false
                } else if (genders.get(i).equals("D", ignoreCase = true)) {
                    allFemale = false
                }
            }

            seatObj.put("allSeatsFemale", allFemale)
            seatObj.put("useZingpass", prime)
            seatObj.put("purchaseAndUseZingpass", purchasePrime)
            seatObj.put("useZingCash", zingCashChecked)
            seatObj.put("useCouponCode", true)
            seatObj.put("version", "main")

            // An FMC trip sends its own csid and inventory type from the intent, and this takes
            // precedence over isMarketPlace; other trips send MARKETPLACE or ZINGBUS.
            if (isFmcTrip) {
                seatObj.put("csid", csid)
                seatObj.put("tripInventoryType", tripInventoryType)
            }else if(isMarketPlace){
                seatObj.put("tripInventoryType", "MARKETPLACE")
            } else {
                seatObj.put("tripInventoryType", "ZINGBUS")
            }

            // seats is sent as the string passed in the intent, not as a JSON array.
            seatObj.put("seats", seatArray)
            jsonObject.put("seatDetails", seatObj)

        } catch (e: JSONException) {
            UsedMethods.exceptionLog(e)
        }
        return jsonObject
    }

    /**
     * Card-tap path: the same early-access block as Apply but with no analytics event. Otherwise
     * it shows the shared loader, builds the shared body and sends it through
     * CheckOutApiController.hitAdapterCoupon.
     */
    fun hitAdapterCoupon(applied_coupon: String?) {
        if ((useEarlyAccessCard || purchaseAndUseEarlyAccessCard) && earlyAccessCardDiscount > 0) {
            progressHelper?.showErrorDialog("Coupon Not Applied!", "coupon cannot be applied with early access cards", this)
        } else {
            showProgressDialog()
            try {
                val jsonObject = getCouponJsonObject(applied_coupon)
                checkOutApiController?.hitAdapterCoupon(MyUrls.COUPON, jsonObject, zingbusAppStorage?.getToken())
            } catch (throwable: Throwable) {
                UsedMethods.failureLog(throwable)
            }
        }
    }

    //Code to hide keyboard when user touches the screen
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Runs on every touch before normal dispatch, so the keyboard closes whenever the screen
        // is touched while a view has focus. The event is still passed on and its result returned.
        if (currentFocus != null) {
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        }
        return super.dispatchTouchEvent(event)
    }
}
