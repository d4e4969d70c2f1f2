/*
 * Renders a store screen for a prime membership from cached ZingFirstStorage data. It shows either
 * a purchase offer or the current membership status, plus a benefits carousel that advances on its
 * own and a list of coupons that can be bought. Requests go through ZingFirstApiController, and
 * the results come back to getApiData or getApiError, which branch on an integer event code. A
 * pass purchase first creates the static payment SDK holder and then hands the server's SDK
 * payload to it. Once the SDK reports a result, a status endpoint is polled every two seconds
 * until the payment is captured or fails. Success refetches store data, and its response redraws
 * the screen through updateUI. Both purchase paths set purchase_type and zingcash before sending
 * the request, and the response branch reads them back, so those fields must be set first.
 */
package com.weltavik.zingbus.zingFirst.fragments

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.facebook.FacebookSdk
import com.google.android.material.tabs.TabLayoutMediator
import com.weltavik.zingbus.Fragments.ZingprimeCouponCodeBottomSheet
import com.weltavik.zingbus.Model.PrimePurchaseEvent
import com.weltavik.zingbus.Model.ZingPrimePurchaseWithCouponEvent
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.ArgumentData
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.MyUrls
import com.weltavik.zingbus.Utils.StaticFields
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.Zingbus
import com.weltavik.zingbus.activity.InviteAndReferActivity
import com.weltavik.zingbus.activity.ZingCashActivity
import com.weltavik.zingbus.cleverTap.CTUtility
import com.weltavik.zingbus.databinding.FragmentZingFirstV2Binding
import com.weltavik.zingbus.extensions.applyFullScreenWidth
import com.weltavik.zingbus.extensions.checkIsEmptyOrNull
import com.weltavik.zingbus.dortarixHelper.HyperServiceHolder
import com.weltavik.zingbus.storage.ProfileStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager
import com.weltavik.zingbus.storage.ZingCashStorage
import com.weltavik.zingbus.storage.ZingbusAppStorage
import com.weltavik.zingbus.zingFirst.BuyCouponListener
import com.weltavik.zingbus.zingFirst.CreateJsonBodies
import com.weltavik.zingbus.zingFirst.PurchaseModel
import com.weltavik.zingbus.zingFirst.ZingFirstApiController
import com.weltavik.zingbus.zingFirst.ZingFirstUtils
import com.weltavik.zingbus.zingFirst.activity.PurchasedCouponActivity
import com.weltavik.zingbus.zingFirst.activity.ZingFirstTermsCondActivityV2
import com.weltavik.zingbus.zingFirst.activity.ZingPrimeRedemptionActivityV2
import com.weltavik.zingbus.zingFirst.adapters.PrimeBenefitsAdapter
import com.weltavik.zingbus.zingFirst.adapters.V2ZingPrimeCouponAdapter
import com.weltavik.zingbus.zingFirst.parser.PurchaseParser
import com.weltavik.zingbus.zingFirst.parser.ZingFirstRewardsParser
import com.weltavik.zingbus.zingFirst.parser.ZingFirstStoreDataParser
import com.weltavik.zingbus.zingFirst.response.storeResponse.ZingFirstItemModel
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage

import `in`.dortarix.hypersdk.data.DortarixResponseHandler
import `in`.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter

import java.util.ArrayList
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import java.util.UUID

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * A screen that is both the listener for coupon purchase sheets (purchaseClicked) and the callback
 * target for ZingFirstApiController (getApiData and getApiError), so every network result for this
 * screen arrives through the overrides below.
 */
class ZingPrimeFragmentV2 : Fragment(), BuyCouponListener, ApiResponse {
    var binding: FragmentZingFirstV2Binding? = null
    var couponsAdapter: V2ZingPrimeCouponAdapter? = null
    private var zingFirstApiController: ZingFirstApiController? = null
    var TAG: String = ZingPrimeFragmentV2::class.java.simpleName
    /**
     * The code of the coupon chosen in itemClicked. couponPurchaseDialog and
     * failedToPurchaseCoupon read it later to fill their texts and the clipboard, so it must be
     * set before the purchase request goes out.
     */
    var couponCodeForPurchase: String = ""
    /**
     * The zingcash amount taken from the local balance after a successful coupon purchase. It is
     * set from the pass in purchaseZingprime and from the first purchase model in purchaseClicked.
     */
    var zingcash: Int = 0
    /**
     * Picks which part of the event-12 branch in getApiData handles the purchase response. Only
     * the exact values "value_card" and "coupon" are handled, and any other value leaves the
     * response unprocessed.
     */
    var purchase_type: String = ""

    var profileStorageManager: ProfileStorageManager? = null

    /**
     * There are two handlers so they can be cleared separately. vpHandler runs the carousel steps,
     * and handler runs the payment status polling. Calling
     * handler.removeCallbacksAndMessages(null) stops the polling without touching the carousel.
     */
    var vpHandler: Handler = Handler()
    var handler: Handler = Handler()
    var timeCounter: Runnable? = null
    var viewPager: ViewPager2? = null
    /**
     * The carousel page index, shared by the benefit tab clicks and the timer runnable. A click
     * sets it, so the auto-advance carries on from the page the user chose.
     */
    var currentIndex: Int = 0
    /**
     * The cached store state that every render reads. The event-11 and event-13 responses and the
     * captured-payment path write into it.
     */
    private var zingFirstStorage: ZingFirstStorage? = ZingFirstStorage()
    var zingbusAppStorage: ZingbusAppStorage? = ZingbusAppStorage()
    private var zingCashStorage: ZingCashStorage? = ZingCashStorage()
    private var zingbusProgressHelper: ZingbusProgressHelper? = ZingbusProgressHelper()
    /**
     * tt posts the carousel step, and vpTimer schedules tt. setViewPagerAnimation replaces both on
     * each call, and onDestroy cancels them.
     */
    var tt: TimerTask? = null
    private var vpTimer: Timer? = null
    /**
     * These three are kept so that updateUI, which runs again on every refresh, can detach or
     * remove the previous instance before adding a new one. Without that, tab mediators, page
     * callbacks and scroll listeners would pile up.
     */
    private var tabMediator: TabLayoutMediator? = null
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null
    var isRenew: Boolean = false
    var hitEventHelper: HitEventHelper? = HitEventHelper()


    init {
        isRenew = ZingFirstUtils.isRenew(zingFirstStorage)
    }


    companion object {
        /**
         * This holder lives in the companion object, so all instances share it.
         * initializeDortaRixSdk replaces it on each pass purchase, and the event-12 value_card
         * branch reads it to start the payment.
         */
        var hyperServicesHolder: HyperServiceHolder? = null

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with attachToRoot set to false, because the fragment manager adds
        // the returned root view itself.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_zing_first_v2,
            container,
            false
        )
        return binding?.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller is built with this fragment as its ApiResponse, so getApiData and
        // getApiError receive its results. The click listeners set up by updateUI call it later.
        zingFirstApiController = ZingFirstApiController(context, this)
        profileStorageManager =
            ProfileStorageManager(activity, SharedPreferencesManager.getInstance(activity))
        updateUI()
    }

    /**
     * Fills the discount line and the coupon list from storage. When there are no coupons, the "no
     * coupons" view is shown in place of the list.
     */
    fun setCouponsAdapter() {
        binding?.couponDiscountTxt?.text =
            "Get up to ₹${zingFirstStorage?.goldCouponDiscountUpto} discount \n on every zingbus ride"
        if (zingFirstStorage?.zingCoupon != null) {
            // The safe cast gives null when zingCoupon is a list type other than ArrayList. The
            // size check then reads 0, so that case also shows the "no coupons" view.
            val coupArrayList = zingFirstStorage?.zingCoupon as? ArrayList<ZingFirstItemModel>
            if ((coupArrayList?.size ?: 0) > 0) {
                // The adapter calls back with (position, type, code) for a coupon row, and
                // itemClicked decides what to do with it.
                couponsAdapter = coupArrayList?.let {
                    V2ZingPrimeCouponAdapter(context, it
                    ) { pos, type, couponCode ->
                        itemClicked(pos, type, couponCode)
                    }
                }
                binding?.couponsRecycler?.adapter = couponsAdapter
                binding?.noCoupAvailable?.visibility = View.GONE
                binding?.couponsRecycler?.visibility = View.VISIBLE
            } else {
                binding?.noCoupAvailable?.visibility = View.VISIBLE
                binding?.couponsRecycler?.visibility = View.GONE
            }
        } else {
            binding?.noCoupAvailable?.visibility = View.VISIBLE
            binding?.couponsRecycler?.visibility = View.GONE
        }
    }

    /**
     * Wires every click target on the screen. It runs on every updateUI, and each call replaces
     * the previous listener on the same view, so repeated calls do not stack listeners.
     */
    fun setClickListeners() {
        if (activity != null) {
            // The referral reward text is set only while the fragment is attached to an activity.
            binding?.refAndEarnTxt2?.text = "Win ${zingbusAppStorage?.referAndEarn} zingcash"
        }

        binding?.referTab?.setOnClickListener {
            val eventMaster = EventMaster()
            val viewFromEventMaster = hitEventHelper?.addKeyForEvents(
                eventMaster,
                HitEventHelper.getViewFrom(),
                "Zingstore screen"
            )
            hitEventHelper?.hitEvent("Refer And Earn Clicked", viewFromEventMaster)
            try {
                val params: HashMap<String, Any> = HashMap<String, Any>()
                params["view_from"] = "zingStore"
                params["mobile_number"] = profileStorageManager?.getMobileNumber() ?: ""
                CTUtility.hitEvent("Zingprime Refer and Earn Clicked", params)
            } catch (e: Throwable) {
                UsedMethods.failureLog(e)
            }
            // The user's referral code is passed as the "referralCode" extra for the invite
            // screen.
            val intent = Intent(activity, InviteAndReferActivity::class.java)
            intent.putExtra("referralCode", StaticFields.getUserReferral())
            startActivity(intent)
        }
        // Each benefit tab moves the pager, highlights itself and stores its index in
        // currentIndex, so the next timer step moves on from that page. For example, tapping the
        // third tab sets index 2, and the next tick goes to 3.
        binding?.benifit1?.setOnClickListener {
            setBackgroundBenefits(binding?.benifit1)
            viewPager?.currentItem = 0
            currentIndex = 0
        }
        binding?.benifit2?.setOnClickListener {
            viewPager?.currentItem = 1
            setBackgroundBenefits(binding?.benifit2)
            currentIndex = 1
        }
        binding?.benifit3?.setOnClickListener {
            viewPager?.currentItem = 2
            setBackgroundBenefits(binding?.benifit3)
            currentIndex = 2
        }
        binding?.benifit4?.setOnClickListener {
            viewPager?.currentItem = 3
            setBackgroundBenefits(binding?.benifit4)
            currentIndex = 3
        }
        // Toggles the benefits block. The label, the spacer margin and the arrow icon are flipped
        // together with its visibility, and the current visibility decides which way the toggle
        // goes.
        binding?.showHideBenifits?.setOnClickListener {
            if (binding?.benefitsLay?.visibility == View.VISIBLE) {
                binding?.benefitsLay?.visibility = View.GONE
                binding?.showHideTxt?.text =
                    this.getString(R.string.show_zing_prime_benefits)
                binding?.benifitsMargin?.visibility = View.VISIBLE
                val img = context?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.drop_down_purple_ic
                    )
                }
                binding?.primeBenefitdropDownIv?.setImageDrawable(img)
            } else {
                binding?.benefitsLay?.visibility = View.VISIBLE
                binding?.showHideTxt?.text =
                    this.getString(R.string.hide_zing_prime_benefits)
                binding?.benifitsMargin?.visibility = View.GONE
                val img = context?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.drop_up_ic
                    )
                }
                binding?.primeBenefitdropDownIv?.setImageDrawable(img)
            }

        }
        binding?.termCond?.setOnClickListener {
            val eventMaster = EventMaster()
            hitEventHelper?.addKeyForEvents(
                eventMaster,
                HitEventHelper.getZingcashBalance(),
                zingCashStorage?.zingCash.toString()
            )
            hitEventHelper?.addKeyForEvents(
                eventMaster,
                HitEventHelper.getViewFrom(),
                "Zingstore screen"
            )
            hitEventHelper?.hitEvent("View terms and conditions clicked", eventMaster)
            context?.startActivity(
                Intent(
                    activity,
                    ZingFirstTermsCondActivityV2::class.java
                )
            )
        }
        // Logs the click and then asks for the purchased rewards. The event-13 branch of
        // getApiData either opens the list or shows a toast.
        binding?.viewRedeemedCoupon?.setOnClickListener {
            val eventMaster = EventMaster()
            hitEventHelper?.addKeyForEvents(
                eventMaster,
                HitEventHelper.getViewFrom(),
                "Zingstore screen"
            )
            hitEventHelper?.hitEvent("ZS View Redeemed Coupons Clicked", eventMaster)

            // hitting api
            getRewards()


        }
        binding?.redemptionDetailLay?.setOnClickListener {
            context?.startActivity(
                Intent(
                    activity,
                    ZingPrimeRedemptionActivityV2::class.java
                )
            )
        }
        // Logs analytics with the pass price (0 when no pass is stored) and then starts the pass
        // purchase.
        binding?.redeemNow?.setOnClickListener {
            val eventMaster = EventMaster()
            hitEventHelper?.addKeyForEvents(
                eventMaster,
                HitEventHelper.getZingcashBalance(),
                zingCashStorage?.zingCash.toString()
            )
            hitEventHelper?.addKeyForEvents(
                eventMaster,
                HitEventHelper.getViewFrom(),
                "Zingstore screen"
            )
            hitEventHelper?.hitEvent("ZS Zingstore Buy Zingprime Clicked", eventMaster)
            try {
                val params: HashMap<String, Any> = HashMap<String, Any>()
                params["view_from"] = "zingStore"
                params["mobile_number"] = profileStorageManager?.getMobileNumber() ?: ""
                params["purchase_price"] = zingFirstStorage?.zingPass?.amount ?: 0
                CTUtility.hitEvent("Zingprime Purchase Now Clicked", params)
            } catch (e: Throwable) {
                UsedMethods.failureLog(e)
            }
            purchaseZingprime()
        }
        // Renewal uses the same purchaseZingprime flow as a first purchase; only the analytics
        // event names differ.
        binding?.renewNow?.setOnClickListener {
            val eventMaster = EventMaster()
            hitEventHelper?.addKeyForEvents(
                eventMaster,
                HitEventHelper.getZingcashBalance(),
                zingCashStorage?.zingCash.toString()
            )
            hitEventHelper?.addKeyForEvents(
                eventMaster,
                HitEventHelper.getViewFrom(),
                "Zingstore screen"
            )
            hitEventHelper?.hitEvent("ZS Zingstore Renew Now Clicked", eventMaster)
            try {
                val params: HashMap<String, Any> = HashMap<String, Any>()
                params["view_from"] = "zingStore"
                params["mobile_number"] = profileStorageManager?.getMobileNumber() ?: ""
                params["purchase_price"] = zingFirstStorage?.zingPass?.amount ?: 0
                CTUtility.hitEvent("Zingprime Renew Now Clicked", params)
            } catch (e: Throwable) {
                UsedMethods.failureLog(e)
            }
            purchaseZingprime()
        }
        binding?.zingcashBalanceLay?.setOnClickListener {
            val eventMaster = EventMaster()
            hitEventHelper?.addKeyForEvents(
                eventMaster,
                HitEventHelper.getZingcashBalance(),
                zingCashStorage?.zingCash.toString()
            )
            hitEventHelper?.addKeyForEvents(
                eventMaster,
                HitEventHelper.getViewFrom(),
                "Zingstore screen"
            )
            hitEventHelper?.hitEvent("Zingcash Tag Clicked", eventMaster)
            val intent = Intent(activity, ZingCashActivity::class.java)
            activity?.startActivity(intent)
        }

        binding?.back?.setOnClickListener {
            activity?.onBackPressed()
        }

        // Both "have a coupon" buttons, for the first purchase and for renewal, open the same
        // coupon-code sheet.
        binding?.haveCoupon?.setOnClickListener {
            couponRedeemClick()
        }
        binding?.haveCouponRenew?.setOnClickListener {
            couponRedeemClick()
        }
    }


    /**
     * Logs the click to both analytics paths and then shows the coupon-code bottom sheet. If no
     * activity is attached, nothing is shown.
     */
    private fun couponRedeemClick() {
        val eventMaster = EventMaster()
        hitEventHelper?.addKeyForEvents(
            eventMaster,
            HitEventHelper.getZingcashBalance(),
            zingCashStorage?.zingCash.toString()
        )
        hitEventHelper?.addKeyForEvents(
            eventMaster,
            HitEventHelper.getViewFrom(),
            "Zingstore screen"
        )
        hitEventHelper?.addKeyForEvents(
            eventMaster,
            "mobile_number",
            profileStorageManager?.getMobileNumber()
        )
        hitEventHelper?.hitEvent(
            "free_zingprime_redemption_click",
            eventMaster
        )
        try {
            val params: HashMap<String, Any> = HashMap<String, Any>()
            params["view_from"] = "zingStore"
            params["mobile_number"] = profileStorageManager?.getMobileNumber() ?: ""
            CTUtility.hitEvent("Zingprime Have Coupon Code Clicked", params)
        } catch (e: Throwable) {
            UsedMethods.failureLog(e)
        }
        val bottomSheetFragment = ZingprimeCouponCodeBottomSheet()
        // The sheet is shown through the activity's fragment manager, not this fragment's child
        // manager.
        activity?.supportFragmentManager?.let { bottomSheetFragment.show(it, "ZingprimeCouponCodeBottomSheet") }
    }

    /**
     * Starts a pass purchase. The payment SDK holder is set up first, so it already exists when
     * the event-12 response calls process on it. Then purchase_type and zingcash are recorded for
     * that response, and one PASS item is sent to the purchase endpoint with the payment SDK query
     * parameter.
     */
    fun purchaseZingprime() {
        initializeDortaRixSdk()
        zingcash = zingFirstStorage?.zingPass?.zingCash ?: 0
        // This exact value sends the event-12 response down the payment SDK branch of getApiData.
        purchase_type = "value_card"
        val purchaseModelList = ArrayList<PurchaseModel>()
        val purchaseModel = PurchaseModel()
        purchaseModel.type = "PASS"
        // When no pass is stored, the amount falls back to 0 and the item id is null.
        purchaseModel.amount = zingFirstStorage?.zingPass?.amount ?: 0
        purchaseModel.zingStoreItemId = zingFirstStorage?.zingPass?._id
        purchaseModelList.add(purchaseModel)

        // The progress dialog stays up through the event-12 response, because getApiData does not
        // dismiss it for that code. The SDK's hide_loader event later hides it through
        // showHideProgressBar.
        zingbusProgressHelper?.showProgressDialog(context)
        zingFirstApiController?.purchase(
            CreateJsonBodies.createPurchase(purchaseModelList),
            zingbusAppStorage?.token,
            MyUrls.PURCHASE + "?useDortarix=true"
        )
    }


    /**
     * Gives all four benefit tabs the inactive background and then gives board the active one.
     * Passing null leaves all four inactive.
     */
    fun setBackgroundBenefits(board: ConstraintLayout?) {
        binding?.benifit1?.background =
            context?.let { ContextCompat.getDrawable(it, R.drawable.v2_zingfirst_benifits_inactive_bg) }
        binding?.benifit2?.background =
            context?.let { ContextCompat.getDrawable(it, R.drawable.v2_zingfirst_benifits_inactive_bg) }
        binding?.benifit3?.background =
            context?.let { ContextCompat.getDrawable(it, R.drawable.v2_zingfirst_benifits_inactive_bg) }
        binding?.benifit4?.background =
            context?.let { ContextCompat.getDrawable(it, R.drawable.v2_zingfirst_benifits_inactive_bg) }
        board?.background =
            context?.let { ContextCompat.getDrawable(it, R.drawable.v2_zingfirst_benifits_active_bg) }
    }


    /**
     * The rewards list comes back as event 13 in getApiData, which opens the purchased-coupon
     * screen or shows a toast.
     */
    fun getRewards() {
        zingFirstApiController?.getRewards(zingbusAppStorage?.token)
    }

    /**
     * Redraws the whole screen from ZingFirstStorage. It chooses the before-purchase or
     * after-purchase layout, re-registers the pager, tab, page and scroll hooks, rebinds the click
     * listeners and coupons, and restarts the carousel timer. It runs at view creation and again
     * through refreshFragment after each store-data response.
     */
    fun updateUI() {
        // Takes the larger of the two discount values, with missing values read as 0. For example,
        // 10 and 15 give "Upto \n15% OFF", and two missing values give "Upto \n0% OFF".
        var value =
            if ((zingFirstStorage?.zingPrimeBenefits?.discountValue ?: 0) > (zingFirstStorage?.zingPrimeBenefits?.gdsDiscountValue ?: 0)) {
                (zingFirstStorage?.zingPrimeBenefits?.discountValue ?: 0)
            } else {
                (zingFirstStorage?.zingPrimeBenefits?.gdsDiscountValue ?: 0)
            }
        binding?.benifit1Tv?.text = "Upto \n" + value + "% OFF"


        // The purchased layout shows unless both flags are exactly false. A null flag, or a null
        // storage, counts as purchased because null != false is true.
        if (zingFirstStorage?.isZingpassActive != false || zingFirstStorage?.getzingpassHistory() != false) {
            binding?.beforePurchase?.visibility = View.GONE
            binding?.afterPurchase?.visibility = View.VISIBLE
            // Caps used cancellations at the allowed count. For example, 5 used with 3 allowed
            // reads "3 of 3 used", and 1 used with 3 allowed reads "1 of 3 used".
            binding?.usedFreeCancellation?.text = "${
                if ((zingFirstStorage?.purchasedZingPass?.totalCancellations
                        ?: 0) > (zingFirstStorage?.purchasedZingPass?.noOfCancellationsValidFor ?: 0)
                ) {
                    zingFirstStorage?.purchasedZingPass?.noOfCancellationsValidFor ?: 0
                } else {
                    zingFirstStorage?.purchasedZingPass?.totalCancellations ?: 0
                }
            } of ${zingFirstStorage?.purchasedZingPass?.noOfCancellationsValidFor} used"
            // Remaining rides are the allowed bookings minus the times applied, with missing
            // values read as 0. For example, 10 and 4 show "6 of 10".
            val left =
                ((zingFirstStorage?.purchasedZingPass?.noOfBookingValidFor ?: 0) - (zingFirstStorage?.purchasedZingPass?.noOfTimesApplied ?: 0))
            binding?.remainingRides?.text =
                "${left} of ${zingFirstStorage?.purchasedZingPass?.noOfBookingValidFor}"
            // Only the exact status "EXPIRED" turns on the expired styling and the renew buttons.
            // Any other status, or null, shows ACTIVE.
            if (zingFirstStorage?.purchasedZingPass?.status == "EXPIRED") {
                context?.let {
                    ContextCompat.getColor(
                        it, R.color.red1
                    )
                }?.let {
                    binding?.primeStatus?.setTextColor(it)
                }
                binding?.primeStatus?.text = "EXPIRED"
                binding?.zingpassMemberTxt?.visibility = View.GONE
                binding?.zingpassMemberExpiredTxt?.visibility = View.VISIBLE
                binding?.primeValidityDate?.text =
                    "on ${zingFirstStorage?.purchasedZingPass?.expiryDate}"
                binding?.benefitsLay?.visibility = View.VISIBLE
                binding?.benifitsMargin?.visibility = View.GONE
                binding?.renewNow?.visibility = View.VISIBLE
                binding?.haveCouponRenew?.visibility = View.VISIBLE
                // The renew price is the price of the pass currently on sale (zingPass), not of
                // the pass that was bought.
                binding?.renewNow?.text =
                    "Renew Now @ ₹${zingFirstStorage?.zingPass?.amount}"
                binding?.showHideBenifits?.visibility =View.GONE


            } else {
                context?.let {
                    ContextCompat.getColor(
                        it, R.color.green
                    )
                }?.let {
                    binding?.primeStatus?.setTextColor(
                        it
                    )
                }
                binding?.primeStatus?.text = "ACTIVE"
                binding?.zingpassMemberTxt?.visibility = View.VISIBLE
                binding?.zingpassMemberExpiredTxt?.visibility = View.GONE
                binding?.primeValidityDate?.text =
                    "till ${zingFirstStorage?.purchasedZingPass?.expiryDate}"
                binding?.renewNow?.visibility = View.GONE
                binding?.haveCouponRenew?.visibility = View.GONE
                binding?.showHideBenifits?.visibility =View.VISIBLE
            }

            // The savings row shows only for a positive total. Zero or a missing value hides it.
            if ((zingFirstStorage?.totalZingstoreSavings ?: 0) > 0) {
                binding?.savingsLayout?.visibility = View.VISIBLE
                binding?.totalSavingTv?.text =
                    "₹${zingFirstStorage?.totalZingstoreSavings}"
            } else {
                binding?.savingsLayout?.visibility = View.GONE
            }


        } else {
            // The offer layout, shown when the user has neither an active pass nor a pass history.
            binding?.beforePurchase?.visibility = View.VISIBLE
            binding?.afterPurchase?.visibility = View.GONE
            val noOfBooking = zingFirstStorage?.zingPass?.noOfBookingValidFor


            val eliteDesc =
                "<font color=#FFFFFF>Get an </font><font color=#FFCE22>EXTRA ₹150 OFF on ${noOfBooking} zingbus rides <br> </font><font color=#FFFFFF>with FREE travel protection & FREE booking cancellation</font>"
            // The description carries inline font colours, so it goes through Html.fromHtml rather
            // than being set as plain text.
            binding?.zingprimeDesc?.text = Html.fromHtml(eliteDesc)

            binding?.redeemNow?.text = "Buy zingprime @  ₹${zingFirstStorage?.zingPass?.amount}"
        }

        viewPager = binding?.viewpager
        // Asks parent views not to intercept touches at this point.
        viewPager?.requestDisallowInterceptTouchEvent(true)
        // The adapter gets itemOnClick, so touches on pages pause and resume the auto-advance.
        // With no context, the adapter stays null and the pager is left empty.
        val adapter: PrimeBenefitsAdapter?

        // Pass results to ViewPagerAdapter Class
        adapter = context?.let { PrimeBenefitsAdapter(it, itemOnClick) }

        // Binds the Adapter to the ViewPager
        viewPager?.adapter = adapter

        if (binding?.tabLayout != null && viewPager != null) {
            // The previous mediator is detached before a new one is attached, because this method
            // runs again on every refresh. The empty lambda sets no tab text, so the tabs act only
            // as page indicators.
            tabMediator?.detach()
            tabMediator = TabLayoutMediator(binding!!.tabLayout, viewPager!!) { tab, position -> }
            tabMediator?.attach()
        }

        // Highlight the benefit matching the selected page
        pageCallback?.let { viewPager?.unregisterOnPageChangeCallback(it) }
        // Keeps the benefit tab highlights in step with the pager when the timer or a swipe
        // changes the page. Positions other than 0 to 3 change nothing.
        pageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> setBackgroundBenefits(binding?.benifit1)
                    1 -> setBackgroundBenefits(binding?.benifit2)
                    2 -> setBackgroundBenefits(binding?.benifit3)
                    3 -> setBackgroundBenefits(binding?.benifit4)

                }
            }
        }
        pageCallback?.let { viewPager?.registerOnPageChangeCallback(it) }

        // Listeners and coupons are rebound on every redraw, so they read the latest storage
        // values.
        setClickListeners()
        setCouponsAdapter()
        // The redeemed-coupons entry shows only when storage says a store coupon has been bought.
        // The redemption details row shows only when there is a pass history.
        if (zingFirstStorage?.isZingstoreCouponPurchased == true) binding?.viewRedeemedCoupon?.visibility = View.VISIBLE
        else binding?.viewRedeemedCoupon?.visibility = View.GONE

        if (zingFirstStorage?.getzingpassHistory() == true) binding?.redemptionDetailLay?.visibility = View.VISIBLE
        else binding?.redemptionDetailLay?.visibility = View.GONE


        // toString on a null balance gives the text "null", not an empty string.
        val zingCash = zingCashStorage?.zingCash.toString()
        binding?.zingcashBalanceTxt?.text = zingCash
        scrollListener?.let { binding?.scrollView2?.viewTreeObserver?.removeOnScrollChangedListener(it) }
        // Hides the toolbar image as soon as the scroll view leaves the top and shows it again at
        // scroll position 0. INVISIBLE keeps its space in the layout.
        scrollListener = ViewTreeObserver.OnScrollChangedListener {
            val scrollY = binding?.scrollView2?.scrollY ?: 0
            if (scrollY > 0) {
                // scrolled down: hide the toolbar image
                binding?.toolbarImage?.visibility = View.INVISIBLE
            } else {
                // at the top: show the toolbar image
                binding?.toolbarImage?.visibility = View.VISIBLE
            }
        }
        binding?.scrollView2?.viewTreeObserver?.addOnScrollChangedListener(scrollListener)

        // Restarts the carousel timer. setViewPagerAnimation cancels the earlier task and timer,
        // so repeated redraws do not stack timers.
        setViewPagerAnimation()

    }


    /**
     * The pager adapter's touch hook. A finger down removes any queued page step and cancels the
     * timer task, which stops the auto-advance while the user holds a page. Any other action, such
     * as up or cancel, restarts the three-second cycle.
     */
    val itemOnClick: (MotionEvent?) -> Unit = { event ->
        if (event != null) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                timeCounter?.let { it1 -> vpHandler.removeCallbacks(it1) }
                tt?.cancel()
            } else {
                setViewPagerAnimation()
            }
        }
    }

    /**
     * Logs a coupon click. Only rows of type "BUY" open the purchase sheet; other types just log
     * the click.
     */
    private fun itemClicked(pos: Int, type: String, couponCode: String) {
        val eventMaster = EventMaster()
        hitEventHelper?.addKeyForEvents(
            eventMaster,
            HitEventHelper.getZingcashBalance(),
            zingCashStorage?.zingCash.toString()
        )
        hitEventHelper?.addKeyForEvents(
            eventMaster,
            HitEventHelper.getViewFrom(),
            "Zingstore screen"
        )
        hitEventHelper?.hitEvent("ZS Gold Coupon Clicked", eventMaster)


        // Show bottom sheet for buying the coupon
        if (type == "BUY") {
            // The row position goes to the sheet under "pos", and the code is kept for the result
            // dialogs. The sheet reports back through purchaseClicked because this fragment is set
            // as its couponPurchaseListener.
            val bundle = Bundle()
            bundle.putInt("pos", pos)
            couponCodeForPurchase = couponCode
            val zingpassCouponBottomSheet = ZingPrimePurchaseCouponsBottomSheetFragment()
            zingpassCouponBottomSheet.couponPurchaseListener = this
            zingpassCouponBottomSheet.setArguments(bundle)
            activity?.supportFragmentManager?.let {
                zingpassCouponBottomSheet.show(
                    it,
                    "TAG"
                )
            }

        }
    }


    /**
     * Shows progress and refetches store data. The event-11 response dismisses the progress,
     * stores the data and redraws the screen.
     */
    private fun hitZingFirstApi() {
        zingbusProgressHelper?.showProgressDialog(context)
        zingFirstApiController?.getStoreData(zingbusAppStorage?.token)
    }

    /**
     * The single callback for controller results, branching on the event code. 11 stores store
     * data and redraws, 12 handles a purchase according to purchase_type, 34 forwards the result
     * on the EventBus, and 13 stores rewards and opens the coupon list.
     */
    override fun getApiData(events: Int, argumentData: ArgumentData?) {
        // The progress dialog is dismissed for every code except 12. For 12, the value_card path
        // keeps it up until the payment SDK hides the loader, and the coupon path dismisses it
        // itself.
        if (events != 12) {
            zingbusProgressHelper?.dismissProgressDialog()
        }
        if (11 == events) {
            try {
                // A null response leaves object1 null, so the status check fails and nothing is
                // stored. Malformed JSON is caught below.
                val object1 = argumentData?.response?.let { JSONObject(it) }

                // Here "ok" is matched ignoring case. The event-12 and event-13 branches use an
                // exact-case equals.
                if (object1?.getString("statusCode")
                        .equals("ok", true)
                ) {
                    val data = object1?.getJSONObject("data")
                    val storeList = ZingFirstStoreDataParser.parseData(
                        data, zingFirstStorage
                    )
                    // The parsed list is saved before refreshFragment, because updateUI reads only
                    // from storage.
                    zingFirstStorage?.storeListData(storeList)
                    refreshFragment()
                }
            } catch (e: JSONException) {
                UsedMethods.exceptionLog(e)
            }
        } else if (12 == events) {
            // Both branches parse the response text. If the response is null, toString gives the
            // string "null", which fails to parse and is caught as a JSONException.
            if (purchase_type == "value_card") {
                try {
                    val jsonObject = JSONObject(argumentData?.response.toString())
                    if (jsonObject.getString("statusCode")
                            .equals("ok")
                    ) {
                        val data = jsonObject.getJSONObject("data")
                        val rewardId = data.getString("rewardId")
                        val amountToPay = data.getInt("amountToPay")
                        val order = data.getString("order")
                        val paymentPage = data.getString("paymentPage")
                        val sdkPayload = data.getJSONObject("sdkPayload")
                        // The session id is stored before the payment starts, because
                        // paymentValidationApi sends it as X-SESSION and stops polling when it is
                        // null.
                        StaticFields.setSession(data.getString("sessionId"))
                        // The holder exists only after initializeDortaRixSdk has run. If it is null,
                        // the call is skipped and no payment page opens.
                        hyperServicesHolder?.process(sdkPayload)
                    } else if (jsonObject.getString("statusCode")
                            .equals("error")
                    ) {
                        // When statusCode is "error", the failure dialog shows the server's
                        // "details" text.
                        failedToPurchaseValueCard(jsonObject.getString("details"))
                    }
                } catch (e: JSONException) {
                    UsedMethods.exceptionLog(e)
                }
            } else if (purchase_type == "coupon") {
                // The coupon path runs without the payment SDK, so its progress dialog is
                // dismissed here. For code 12, the earlier dismissal at the top of the method was
                // skipped.
                zingbusProgressHelper?.dismissProgressDialog()
                try {
                    val object1 = JSONObject(argumentData?.response.toString())
                    if (object1.getString("statusCode")
                            .equals("ok")
                    ) {
                        val eventMaster = EventMaster()
                        hitEventHelper?.addKeyForEvents(
                            eventMaster,
                            HitEventHelper.getZingcashBalance(),
                            zingCashStorage?.zingCash.toString()
                        )
                        hitEventHelper?.addKeyForEvents(
                            eventMaster,
                            HitEventHelper.getViewFrom(),
                            "Zingstore screen"
                        )
                        hitEventHelper?.hitEvent("ZS Zingstore Redeem Coupon Clicked", eventMaster)

                        val jsonArray = object1.getJSONArray("data")
                        PurchaseParser.parseData(jsonArray.getJSONObject(0))
                        // Deducts the recorded zingcash from the local balance. For example, a
                        // balance of 500 and a coupon cost of 200 store 300, and a null balance
                        // counts as 0.
                        zingCashStorage?.storeZingCash((zingCashStorage?.zingCash ?: 0) - zingcash)
                        binding?.zingcashBalanceTxt?.text =
                            "Zingcash Balance ${zingCashStorage?.zingCash}"
                        // a coupon is now bought: its row to view the redeemed coupons shows
                        binding?.viewRedeemedCoupon?.visibility = View.VISIBLE
                        couponPurchaseDialog()
                    } else if (object1.getString("statusCode")
                            .equals("error")
                    ) {
                        failedToPurchaseCoupon(object1.getString("details"))
                    }
                } catch (e: JSONException) {
                    UsedMethods.exceptionLog(e)
                }
            }
        } else if (events == 34) {
            // Forwards the raw result to EventBus subscribers as a PrimePurchaseEvent tagged with
            // the event code.
            EventBus.getDefault().post(argumentData?.let { PrimePurchaseEvent(it, events) })
        }else if (13 == events) {
            // A try block surrounds this parse, as in the branches above.
            try {
                val object1 = JSONObject(argumentData?.response.toString())
                if (object1.getString("statusCode")
                        .equals("ok")
                ) {
                    val jsonArray = object1.getJSONArray("data")
                    ZingFirstRewardsParser.parseData(jsonArray, zingFirstStorage)
                }
            } catch (e: JSONException) {
                UsedMethods.exceptionLog(e)
            }
            // This check runs even when parsing failed, so it reflects whatever rewardCoupon
            // already holds in storage. A missing list, a list that is not an ArrayList or an
            // empty list all give the toast.
            if (zingFirstStorage?.rewardCoupon != null) {
                val rewardCoupons = zingFirstStorage?.rewardCoupon as? ArrayList<ZingFirstItemModel>
                if ((rewardCoupons?.size ?: 0) > 0) {
                    startActivity(Intent(activity, PurchasedCouponActivity::class.java))
                } else {
                    Toast.makeText(context, "No Coupons Found!!", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(context, "No Coupons Found!!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Redraws the screen from storage by calling updateUI. Store-data responses call it after
     * saving.
     */
    fun refreshFragment() {
        updateUI()
    }

    /**
     * Any controller error dismisses the progress dialog and shows the Volley message. When the
     * error or its message is null or empty, a generic text is shown.
     */
    override fun getApiError(events: Int, error: VolleyError?) {
        zingbusProgressHelper?.dismissProgressDialog()
        if (error!=null && !error.message.isNullOrEmpty())
            Toast.makeText(
                context, error.message, Toast.LENGTH_SHORT
            ).show()
        else
            Toast.makeText(context, "something went wrong!!", Toast.LENGTH_SHORT).show()
    }

    //coupon dialog
    private fun couponPurchaseDialog() {
        // The success dialog for a bought coupon. It shows the saved code and offers a copy
        // button. Touches outside do not close it.
        val zingFirstConfDialog = context?.let { Dialog(it) }
        zingFirstConfDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        zingFirstConfDialog?.setContentView(R.layout.v2_zingprime_purchased_coup_dia_lay)
        zingFirstConfDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        zingFirstConfDialog?.setCanceledOnTouchOutside(false)
        zingFirstConfDialog?.show()
        val tvDescription = zingFirstConfDialog?.findViewById<TextView>(R.id.tvDescription)
        tvDescription?.text = "Congrats!! You have successfully redeemed $couponCodeForPurchase"

        val copyCodeLay = zingFirstConfDialog?.findViewById<ConstraintLayout>(R.id.copy_code_lay)
        copyCodeLay?.setOnClickListener {
            val eventMaster = EventMaster()
            hitEventHelper?.addKeyForEvents(
                eventMaster,
                HitEventHelper.getZingcashBalance(),
                zingCashStorage?.zingCash.toString()
            )
            hitEventHelper?.addKeyForEvents(
                eventMaster,
                HitEventHelper.getViewFrom(),
                "Zingstore screen"
            )
            hitEventHelper?.hitEvent("ZS Copy Code Clicked", eventMaster)
            val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            // Copies the code saved in couponCodeForPurchase as plain text.
            val clip = ClipData.newPlainText("text", couponCodeForPurchase)
            clipboard?.setPrimaryClip(clip)
            Toast.makeText(
                context, "Code copied", Toast.LENGTH_SHORT
            ).show()
        }

        val couponCode = zingFirstConfDialog?.findViewById<TextView>(R.id.couponCodeTv)
        couponCode?.text = couponCodeForPurchase
        // Closing the dialog refetches store data, so the coupon list and balance are redrawn from
        // the server's view.
        zingFirstConfDialog?.findViewById<ImageView>(R.id.imageClose)?.setOnClickListener {
            hitZingFirstApi()
            zingFirstConfDialog?.dismiss()
        }
    }

    /**
     * The failure dialog for a coupon purchase. The success-image view gets the failure icon, and
     * the background image is hidden.
     */
    private fun failedToPurchaseCoupon(errorResponse: String?) {
        val zingFirstConfDialog = context?.let { Dialog(it) }
        zingFirstConfDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        zingFirstConfDialog?.setContentView(R.layout.zing_first_purchase_conf_dialog)
        zingFirstConfDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        zingFirstConfDialog?.setCanceledOnTouchOutside(false)
        zingFirstConfDialog?.show()
        val title = zingFirstConfDialog?.findViewById<TextView>(R.id.tvTitle)
        val success_iV = zingFirstConfDialog?.findViewById<ImageView>(R.id.success_iV)
        val tvDescription = zingFirstConfDialog?.findViewById<TextView>(R.id.tvDescription)
        val bgImg = zingFirstConfDialog?.findViewById<ImageView>(R.id.bgImg)
        bgImg?.visibility = View.GONE
        title?.text = this.getString(R.string.oops)
        // Null is turned into an empty string first. When checkIsEmptyOrNull returns true, the
        // text falls back to a message that names the saved coupon code; otherwise the server's
        // text is shown.
        if (errorResponse.orEmpty().checkIsEmptyOrNull()) tvDescription?.text =
            "Failed!! " + couponCodeForPurchase + " gold coupon redemption has failed. Please try again."
        else tvDescription?.text = errorResponse
        if (success_iV != null) success_iV.setImageDrawable(
            context?.let {
                ContextCompat.getDrawable(
                    it, R.drawable.failed_coupon_ic
                )
            }
        )
        zingFirstConfDialog?.findViewById<ImageView>(R.id.imageClose)?.setOnClickListener {
            zingFirstConfDialog?.dismiss()
        }
        zingFirstConfDialog?.findViewById<TextView>(R.id.btnOkay)?.setOnClickListener {
            zingFirstConfDialog?.dismiss()
        }
    }

    //Value Card Purchase dialog
    private fun valueCardPurchaseDialog() {
        // The success dialog after a captured pass payment. Both the close and the OK buttons
        // refetch store data, so updateUI redraws in the purchased state.
        val zingFirstConfDialog = context?.let { Dialog(it) }
        zingFirstConfDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        zingFirstConfDialog?.setContentView(R.layout.zing_first_purchase_conf_dialog)
        zingFirstConfDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        zingFirstConfDialog?.setCanceledOnTouchOutside(false)
        zingFirstConfDialog?.show()
        val tvDescription = zingFirstConfDialog?.findViewById<TextView>(R.id.tvDescription)
        tvDescription?.text = this.getString(R.string.value_card_purchased)
        zingFirstConfDialog?.findViewById<ImageView>(R.id.imageClose)?.setOnClickListener {
            hitZingFirstApi()
            zingFirstConfDialog?.dismiss()
        }
        zingFirstConfDialog?.findViewById<TextView>(R.id.btnOkay)?.setOnClickListener {
            hitZingFirstApi()
            zingFirstConfDialog?.dismiss()
        }
    }

    /**
     * The failure dialog for a pass purchase. It is used for an "error" purchase response and for
     * a "failed" payment status. When checkIsEmptyOrNull returns true for the message, a string
     * resource replaces the server's text.
     */
    private fun failedToPurchaseValueCard(errorResponse: String?) {
        val zingFirstConfDialog = context?.let { Dialog(it) }
        zingFirstConfDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        zingFirstConfDialog?.setContentView(R.layout.zing_first_purchase_conf_dialog)
        zingFirstConfDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        zingFirstConfDialog?.setCanceledOnTouchOutside(false)
        zingFirstConfDialog?.show()
        val title = zingFirstConfDialog?.findViewById<TextView>(R.id.tvTitle)
        val success_iV = zingFirstConfDialog?.findViewById<ImageView>(R.id.success_iV)
        val tvDescription = zingFirstConfDialog?.findViewById<TextView>(R.id.tvDescription)
        val bgImg = zingFirstConfDialog?.findViewById<ImageView>(R.id.bgImg)
        bgImg?.visibility = View.GONE
        title?.text = this.getString(R.string.oops)
        if (errorResponse.orEmpty().checkIsEmptyOrNull()) tvDescription?.text =
            this.getString(R.string.zing_card_purchase_failed)
        else tvDescription?.text = errorResponse
        if (success_iV != null) success_iV.setImageDrawable(
            context?.let {
                ContextCompat.getDrawable(
                    it, R.drawable.failed_coupon_ic
                )
            }
        )
        zingFirstConfDialog?.findViewById<ImageView>(R.id.imageClose)?.setOnClickListener {
            zingFirstConfDialog?.dismiss()
        }
        zingFirstConfDialog?.findViewById<TextView>(R.id.btnOkay)?.setOnClickListener {
            zingFirstConfDialog?.dismiss()
        }
    }



    private fun zingPrimeWarningPurchaseDialog(
        purchaseModelList: ArrayList<PurchaseModel>
    ) {
        val zingPassWarningDialog = context?.let { Dialog(it) }
        zingPassWarningDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        zingPassWarningDialog?.setContentView(R.layout.v2_zingprime_redeem_dia_lay)
        zingPassWarningDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        zingPassWarningDialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        zingPassWarningDialog?.setCanceledOnTouchOutside(false)
        zingPassWarningDialog?.show()
        val tvTitle = zingPassWarningDialog?.findViewById<TextView>(R.id.tvTitle)
        val verifiedCouponsCount = "${zingFirstStorage?.zingPass?.amount}"
        val couponString =
            "<font color=#454545>Redeem zingprime membership <br> using </font><font color=#15C25A>  ₹" + verifiedCouponsCount + "</font>"

        tvTitle?.text = Html.fromHtml(couponString)
        zingPassWarningDialog?.findViewById<ImageView>(R.id.imageClose)?.setOnClickListener {
            zingPassWarningDialog?.dismiss()
        }
        zingPassWarningDialog?.findViewById<TextView>(R.id.btnYes)?.setOnClickListener {
            hitZingFirstApi2(purchaseModelList)
            zingPassWarningDialog?.dismiss()
        }
    }

    private fun hitZingFirstApi2(purchaseModelList: ArrayList<PurchaseModel>) {
        zingbusProgressHelper?.showProgressDialog(context)
        zingFirstApiController?.purchase(
            CreateJsonBodies.createPurchase(purchaseModelList),
            zingbusAppStorage?.token,
            MyUrls.PURCHASE + "?useDortarix=true"
        )
    }

    private fun zingPrimeNoZingCashDialog() {
        val zingPassNoZingCashDialog = context?.let { Dialog(it) }
        zingPassNoZingCashDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        zingPassNoZingCashDialog?.setContentView(R.layout.v2_zingprime_insuff_bal_dia_lay)
        zingPassNoZingCashDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        zingPassNoZingCashDialog?.setCanceledOnTouchOutside(false)
        zingPassNoZingCashDialog?.show()

        zingPassNoZingCashDialog?.findViewById<TextView>(R.id.tvLearnToEarn)?.setOnClickListener {
            val intent = Intent(activity, InviteAndReferActivity::class.java)
            intent.putExtra("referralCode", StaticFields.getUserReferral())
            startActivity(intent)
            zingPassNoZingCashDialog?.dismiss()
        }
        zingPassNoZingCashDialog?.findViewById<ImageView>(R.id.imageClose)?.setOnClickListener {
            zingPassNoZingCashDialog?.dismiss()
        }
        zingPassNoZingCashDialog?.findViewById<TextView>(R.id.btnProceed)?.setOnClickListener {
            zingPassNoZingCashDialog?.dismiss()
        }
    }


    /**
     * Stops the carousel (the queued step, the task and the timer) and unregisters from EventBus.
     * Clearing handler also stops any payment status polling, so no poll can outlive the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        timeCounter?.let { vpHandler.removeCallbacks(it) }
        tt?.cancel()
        vpTimer?.cancel()
        EventBus.getDefault().unregister(this)
        handler.removeCallbacksAndMessages(null)
    }


    /**
     * Starts or restarts the carousel. A TimerTask on the Timer thread posts timeCounter to
     * vpHandler, so the page change runs on the handler's thread, not the timer's.
     */
    fun setViewPagerAnimation() {
        tt?.cancel()
        // Steps through 0, 1, 2, 3 and back to 0. For example, index 3 wraps to 0 and jumps there
        // without animation, while every other step animates.
        timeCounter = Runnable {
            if (currentIndex < 3) currentIndex++
            else currentIndex = 0
            if (currentIndex == 0) viewPager?.setCurrentItem(currentIndex, false)
            else viewPager?.setCurrentItem(currentIndex, true)
        }
        tt = object : TimerTask() {
            override fun run() {
                timeCounter?.let { vpHandler.post(it) }
            }
        }
        // First advance after 3 s, then every 3 s. Each call replaces the previous Timer.
        vpTimer?.cancel()
        vpTimer = Timer()
        vpTimer?.schedule(tt, 3000, 3000)
    }

    /**
     * Creates a new shared holder each time, installs the event callback and starts SDK
     * initialization. purchaseZingprime calls this before the purchase request, so the holder
     * exists when the event-12 response calls process.
     */
    private fun initializeDortaRixSdk() {
        // Initiate Jus Pay Sdk
        hyperServicesHolder = HyperServiceHolder(activity)
        hyperServicesHolder?.setCallback(createHyperPaymentsCallbackAdapter())
        initiatePaymentsSDK(createInitiatePayload())
    }


    /**
     * Builds the initiation request: the inner payload holds the action, the merchant and client
     * ids and the environment, and the outer object adds a request id and the service name.
     */
    private fun createInitiatePayload(): JSONObject? {
        val payload = JSONObject()
        val innerPayload = JSONObject()
        try {
            // Initialize Payload Properties
            innerPayload.put("action", "initiate")
            innerPayload.put("merchantId", "YOUR_MERCHANT_ID")
            innerPayload.put("clientId", "YOUR_CLIENT_ID")
            innerPayload.put("environment", MyUrls.DORTARIX_ENVIRONMENT)
            // Initiate Payload
            payload.put("requestId", "" + UUID.randomUUID())
            payload.put("service", "in.dortarix.hyperpay")
            payload.put("payload", innerPayload)
        } catch (e: Throwable) {
            UsedMethods.failureLog(e)
        }
        // If a put throws, the failure is logged and the partly filled payload is still returned.
        return payload
    }

    /**
     * Initiates only when a holder exists and reports that it is not yet initiated.
     */
    private fun initiatePaymentsSDK(initiatePayload: JSONObject?) {
        // Initiate Payment SDK
        if (hyperServicesHolder != null) {
            if (!hyperServicesHolder!!.isInitiated) {
                hyperServicesHolder!!.initiate(initiatePayload)
            }
        }
    }

    /**
     * Handles events from the payment SDK. hide_loader dismisses the progress dialog.
     * process_result starts status polling, except when the result is an error with one of the two
     * listed error codes, in which case nothing further happens.
     */
    private fun createHyperPaymentsCallbackAdapter(): HyperPaymentsCallbackAdapter? {
        return object : HyperPaymentsCallbackAdapter() {
            override fun onEvent(jsonObject: JSONObject, responseHandler: DortarixResponseHandler) {
                try {
                    val event = jsonObject.getString("event")
                    if (event == "hide_loader") {
                        showHideProgressBar(false)
                    } else if (event == "process_result") {
                        // optBoolean gives false when "error" is missing, so a result without that
                        // key takes the success path and starts polling.
                        if (jsonObject.optBoolean("error")) {
                            val errorCode = jsonObject.getString("errorCode")
                            if (!errorCode.equals("JP_008", ignoreCase = true) && !errorCode.equals(
                                    "JP_002", ignoreCase = true
                                )
                            ) {
                                checkPaymentStatus()
                            }
                        } else {
                            checkPaymentStatus()
                        }
                    }
                } catch (e: Throwable) {
                    UsedMethods.failureLog(e)
                }
            }
        }
    }

    /**
     * Shows a bottom-aligned processing dialog that the user cannot cancel, at full screen width.
     * The status polling is scheduled before the dialog is shown.
     */
    private fun checkPaymentStatus() {
        val paymentProcessingDialog = context?.let {
            Dialog(
                it,
                R.style.my_dialog
            )
        }
        paymentProcessingDialog?.window?.setGravity(Gravity.BOTTOM)
        paymentProcessingDialog?.setContentView(R.layout.a_booking_processing_dialog)
        paymentProcessingDialog.applyFullScreenWidth()
        paymentProcessingDialog?.setCancelable(false)
        // The dialog is handed to the poller, which dismisses it when polling stops for any
        // reason.
        paymentProcessingDialog?.let { schedulePaymentStatusCheck(it) }
        paymentProcessingDialog?.show()
    }

    /**
     * Polls paymentValidationApi every 2 seconds, starting 2 seconds from now. The runnable
     * re-posts itself after each call, so only a removeCallbacksAndMessages on handler ends the
     * loop. For example, a payment captured by the third check has polled at about 2 s, 4 s and 6
     * s.
     */
    fun schedulePaymentStatusCheck(progressDialog: Dialog) {
        handler.postDelayed(object : Runnable {
            override fun run() {
                // Check status api
                paymentValidationApi(progressDialog)
                // 2 seconds
                handler.postDelayed(this, 2000)
            }
        }, 2000)
    }

    /**
     * One status check. A captured status stores the reward and shows success. A failed status
     * shows the failure dialog. Any other status, or a missing data or status field, keeps the
     * polling going. A non-ok response, a parse error, a network error or a missing session stops
     * the polling and dismisses the dialog.
     */
    private fun paymentValidationApi(progressDialog: Dialog) {
        if (StaticFields.getSession() != null) {
            // A new Volley request queue is created on every poll.
            val requestQueue = Volley.newRequestQueue(activity)
            val stringRequest: StringRequest =
                object : StringRequest(Request.Method.GET, MyUrls.PRIME_STATUS,
                    { s: String ->
                        try {
                            val jsonObject = JSONObject(s)
                            if (jsonObject.getString("statusCode").equals("ok", true)) {
                                if (jsonObject.has("data")) {
                                    val data = jsonObject.getJSONObject("data")
                                    if (data.has("status")) {
                                        val status = data.getString("status")
                                        // A captured payment stops polling first, then stores the
                                        // first reward entry through storeZingPass and
                                        // updateZingPass, logs the purchase, and shows the success
                                        // dialog. That dialog's buttons refresh the screen.
                                        if (status.equals("captured", true)) {
                                            progressDialog.dismiss()
                                            handler.removeCallbacksAndMessages(null)
                                            zingFirstStorage?.storeZingPass(
                                                PurchaseParser.parseData(
                                                    data.getJSONArray(
                                                        "reward"
                                                    ).getJSONObject(0)
                                                )
                                            )
                                            zingFirstStorage?.updateZingPass(
                                                PurchaseParser.parseData(
                                                    data.getJSONArray(
                                                        "reward"
                                                    ).getJSONObject(0)
                                                )
                                            )
                                            //analytics events log
                                            try {
                                                val params: HashMap<String, Any> = HashMap<String, Any>()
                                                params["view_from"] = "zingStore"
                                                params["mobile_number"] = profileStorageManager?.getMobileNumber() ?: ""
                                                params["purchase_price"] = zingFirstStorage?.zingPass?.amount ?: 0
                                                CTUtility.hitEvent("Zingprime Purchase Successful", params)
                                            } catch (e: Throwable) {
                                                UsedMethods.failureLog(e)
                                            }
                                            valueCardPurchaseDialog()
                                        } else if (status.equals("failed", true)) {
                                            // On a failed status, the failure dialog reads
                                            // "details" from the top-level response, not from
                                            // data.
                                            handler.removeCallbacksAndMessages(null)
                                            progressDialog.dismiss()
                                            failedToPurchaseValueCard(jsonObject.getString("details"))
                                        }
                                    }
                                }
                            } else { // Non-ok status: stop polling
                                // A statusCode other than "ok" ends polling quietly, without any
                                // dialog or toast.
                                handler.removeCallbacksAndMessages(null)
                                progressDialog.dismiss()
                            }
                        } catch (throwable: Throwable) {
                            // Any exception while handling the response, such as a missing
                            // "reward" array, ends polling the same way.
                            handler.removeCallbacksAndMessages(null)
                            progressDialog.dismiss()
                        }
                    },
                    Response.ErrorListener { error: VolleyError? ->
                        handler.removeCallbacksAndMessages(null)
                        progressDialog.dismiss()
                        Toast.makeText(
                            FacebookSdk.getApplicationContext(),
                            "Something went wrong please. Try Again! ",
                            Toast.LENGTH_LONG
                        ).show()
                    }) {
                    // Each poll sends the stored session, the app and device ids, the bearer token
                    // and a trace id with a new UUID for every request.
                    override fun getHeaders(): HashMap<String, String> {
                        val hashMap = HashMap<String, String>()
                        hashMap.put("X-SESSION", StaticFields.getSession())
                        hashMap.put("asid",Zingbus.getAppSetId())
                        hashMap.put("aifa",Zingbus.getAndroidAdvertisingId())
                        hashMap.put("andi",Zingbus.getAndroidAppId())
                        hashMap["Authorization"] =
                            "Bearer " + zingbusAppStorage?.token
                        hashMap["X-TRACE-ID"] = "B2CANDROID-" + UUID.randomUUID()
                        return hashMap
                    }
                }
            // The request waits up to 15 seconds and is retried once, with Volley's default
            // backoff multiplier.
            stringRequest.retryPolicy = DefaultRetryPolicy(
                15000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            requestQueue.add(stringRequest)
        } else {
            // Without a stored session there is nothing to check, so polling stops and the dialog
            // closes.
            handler.removeCallbacksAndMessages(null)
            progressDialog.dismiss()
        }
    }

    /**
     * Shows or hides the shared progress dialog only while an activity is attached. A missing
     * helper is recreated first.
     */
    private fun showHideProgressBar(canShow: Boolean) {
        if (activity != null) {
            if (zingbusProgressHelper == null) zingbusProgressHelper = ZingbusProgressHelper()
            if (canShow) zingbusProgressHelper?.showProgressDialog(activity)
            else zingbusProgressHelper?.dismissProgressDialog()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registers only when not yet registered, because EventBus throws when the same subscriber
        // is registered twice.
        if (!EventBus.getDefault()!!.isRegistered(this)) EventBus.getDefault()!!.register(this)
    }

    /**
     * Runs on the main thread when a coupon-based prime purchase event is posted, and refetches
     * store data so the screen redraws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ZingPrimePurchaseWithCouponEvent?) {
        hitZingFirstApi()
    }

    /**
     * Called by the coupon purchase sheet. Records the type and the zingcash cost for the event-12
     * response, then posts the items to the purchase endpoint.
     */
    override fun purchaseClicked(type: String, purchaseModelList: List<PurchaseModel>) {
        // Reads the first item, so an empty list throws an IndexOutOfBoundsException here.
        zingcash = purchaseModelList[0].zingCashAmount
        purchase_type = type

        var url = MyUrls.PURCHASE
        // Only a value_card type, matched ignoring case, adds the payment SDK parameter. Coupon
        // purchases go to the plain purchase URL.
        if (type.equals("value_card", ignoreCase = true)) {
            url = MyUrls.PURCHASE + "?useDortarix=true"
        }

        zingbusProgressHelper?.showProgressDialog(context)
        zingFirstApiController?.purchase(
            CreateJsonBodies.createPurchase(purchaseModelList),
            zingbusAppStorage?.token,
            url
        )
    }
}
