/*
 * Runs a two-step phone login: the mobile-number pane sends an OTP request, and the OTP pane
 * collects four digits and posts them with the number to get a session token. The four OTP boxes
 * move focus among themselves through text watchers, and a non-empty fourth box starts the login
 * request, whether typed or filled by the SMS receiver. A successful login stores the token and
 * sends analytics events, then chains through ApiResponse callbacks: booking count (event 64),
 * prime benefits (event 74), then OffersVM. onMessageEvent ends the flow by opening HomeActivity.
 * The state shared across these steps is mobileNo, isHitOtp, the countdown timer and one lazily
 * created Volley queue.
 */
package com.weltavik.zingbus.login.ui

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.github.infinitebanner.InfiniteBannerView
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.firebase.analytics.FirebaseAnalytics
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Model.AllOfferApiEvent
import com.weltavik.zingbus.Model.HomeScreenPopupSession
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.ArgumentData
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.MixPanelHelper
import com.weltavik.zingbus.Utils.MyUrls
import com.weltavik.zingbus.Utils.SmsReceiver
import com.weltavik.zingbus.Utils.StaticFields
import com.weltavik.zingbus.Utils.Utility
import com.weltavik.zingbus.Utils.ZingbusLogger
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.activity.HomeActivity
import com.weltavik.zingbus.adapter.MyBannerAdapter1
import com.weltavik.zingbus.api.controller.ZingbusApiController
import com.weltavik.zingbus.cleverTap.CTUtility
import com.weltavik.zingbus.databinding.LoginActivityBinding
import com.weltavik.zingbus.singular.CreateSingularBodies
import com.weltavik.zingbus.singular.SingularEvents
import com.weltavik.zingbus.singular.SingularMethods
import com.weltavik.zingbus.storage.HomeScreenPopupStorage
import com.weltavik.zingbus.storage.ZingbusAppStorage
import com.weltavik.zingbus.storage.homeOffers.NewOffersStorage
import com.weltavik.zingbus.viewmodels.OffersVM
import com.weltavik.zingbus.zingFirst.ZingFirstApiController
import com.weltavik.zingbus.zingFirst.parser.ZingPrimeBenefitsParser
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Passed as the ApiResponse listener to both API controllers, so their results come back through
 * getApiData and getApiError below.
 */
class LoginActivity : AppCompatActivity() , ApiResponse {

    /**
     * Built in onCreate; the ?. calls are no-ops only if this is still null.
     */
    private var zingbusAppStorage: ZingbusAppStorage? = null
    /**
     * Also rebuilt on demand in getBookingCount if it is null.
     */
    private var zingbusApiController: ZingbusApiController? = null
    /**
     * Also rebuilt on demand in getZingPrimeProfile if it is null.
     */
    private var zingFirstApiController: ZingFirstApiController? = null

    private var zingFirstStorage: ZingFirstStorage? = null

    /**
     * Created when the activity object is constructed, before onCreate, using this activity as its
     * context.
     */
    var mixPanelHelper = MixPanelHelper(this@LoginActivity)

    /**
     * Holds the single resend countdown; requestOtp cancels it before replacing it, and onDestroy
     * cancels it.
     */
    var yourCountDownTimer: CountDownTimer? = null

    /**
     * Left null until getRequestQueue first needs it, then reused for every OTP and login request.
     */
    private var requestQueue: RequestQueue? = null

    private var homeScreenPopupStorage: HomeScreenPopupStorage? = null

    var binding: LoginActivityBinding? = null

    /**
     * Sent as the referralCode field of the login body; hitLoginApi assigns it before every login.
     */
    private var reff: String = ""

    /**
     * Read from the "referal" intent extra in onCreate and cleared in hitLoginRequest; it may be
     * null when the extra is absent.
     */
    private var referal: String? = ""

    /**
     * Captured from etNumber when Get OTP passes its checks; resend, login, analytics and toLong
     * calls all reuse it, so the toLong calls need it to be all digits.
     */
    var mobileNo: String = ""
    private val logger = ZingbusLogger()

    private var isReferral: Boolean = true


    /**
     * Gate for the Get OTP button: setMobileCheck sets it true once the number field holds 10 or
     * more characters.
     */
    var isHitOtp: Boolean = false

    /**
     * Both are created in initBroadCast and registered in onResume, so initBroadCast has to run
     * before the first onResume.
     */
    private var intentFilter: IntentFilter? = null
    private var smsReceiver: SmsReceiver? = null

    /**
     * Sets up the screen, resets stored session counters and wires all listeners; it always starts
     * on the mobile-number pane.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.login_activity)
        // Called right after the layout is set because the OTP listener writes into the binding's
        // OTP boxes.
        initBroadCast()
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        referal = intent.getStringExtra("referal")
        zingbusAppStorage = ZingbusAppStorage()
        hitEventHelper = HitEventHelper()
        zingbusProgressHelper = ZingbusProgressHelper()
        zingFirstStorage = ZingFirstStorage()
        homeScreenPopupStorage = HomeScreenPopupStorage()
        zingFirstApiController = ZingFirstApiController(this, this)
        zingbusApiController = ZingbusApiController(this, this)
        // These writes put popup, checkout, search and rating counters back to their start values
        // on each open of this screen.
        zingbusAppStorage?.storePartnerBusPopupCount(0)
        zingbusAppStorage?.storeCarpoolPopupCount(0)
        zingbusAppStorage?.storeCheckoutSession(true)
        zingbusAppStorage?.storeCheckoutTime(0)
        zingbusAppStorage?.storeSearchCount(0)
        zingbusAppStorage?.storeCheckoutPopupTime(0)
        zingbusAppStorage?.storeShowExploreCampaign(true)
        zingbusAppStorage?.storeRatingsData(0, "", "")
        // Resets home-screen popup session state to zero counts and flags the start of a new app
        // session.
        homeScreenPopupStorage?.storeHomeScreenSessionData(HomeScreenPopupSession(0, 0, 0))
        homeScreenPopupStorage?.storeHomeScreenAppSession(true)
        homeScreenPopupStorage?.storePrimeHomeScreenAppSession(true)
        homeScreenPopupStorage?.storePrimeHomeScreenPopupSession(0)
        homeScreenPopupStorage?.storeProfilePopupSession(0)
        // Offer display state is reset too: the -1 search count gives the session search count its
        // own starting value, apart from the 0 used for the offer search count.
        val newOffersStorage = NewOffersStorage()
        newOffersStorage.storeShowForYouOffer(false)
        newOffersStorage.storeSessionSearchCount(-1)
        newOffersStorage.storeOfferSearchCount(0)
        newOffersStorage.storeIsShow(false)
        newOffersStorage.storeShowMillis(0)

        // A missing extra gives null, which is not equal to "", so isReferral is false both for a
        // real code and for no extra at all; it is true only for an empty string.
        if (referal != "") {
            isReferral = false
        } else {
            isReferral = true
            reff = ""
        }

        // Keeps Get OTP disabled until the number watcher sees 10 characters.
        isHitOtp = false

        // The OTP pane stays hidden until requestOtp gets an "ok" response.
        binding?.clOtp?.visibility = View.GONE
        binding?.clMobileNumber?.visibility = View.VISIBLE

        // setData needs zingbusAppStorage, so it runs after the storage objects above are built.
        setData()
        setMobileCheck()
        setOtpChecks()
        setUpClickListeners()

        // Underlines the whole "T&C" label from index 0 to its length so it reads as a link; its
        // click is set in setUpClickListeners.
        val termsText = "T&C"
        val termsTextSpannableString = SpannableString(termsText)
        termsTextSpannableString.setSpan(UnderlineSpan(), 0, termsTextSpannableString.length, 0)
        binding?.tvTnc?.setText(termsTextSpannableString)
        requestHint()

    }



    /**
     * Chains the four single-digit boxes: a non-empty box moves focus forward, an emptied box
     * moves focus back, and the last box triggers login.
     */
    private fun setOtpChecks() {
        binding?.etOtp1?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // The first box has no previous box, so only the forward move applies.
            override fun afterTextChanged(s: Editable) {
                val otp1 = binding?.etOtp1?.text
                if (otp1.toString().length > 0) {
                    binding?.etOtp2?.requestFocus()
                }
            }
        })
        binding?.etOtp2?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Clearing this box, for example with backspace, sends focus back to etOtp1.
            override fun afterTextChanged(s: Editable) {
                val otp2 = binding?.etOtp2?.text
                if (otp2.toString().length > 0) {
                    binding?.etOtp3?.requestFocus()
                }else {
                    binding?.etOtp1?.requestFocus()
                }
            }
        })
        binding?.etOtp3?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                val otp3 = binding?.etOtp3?.text
                if (otp3.toString().length > 0) {
                    binding?.etOtp4?.requestFocus()
                }else {
                    binding?.etOtp2?.requestFocus()
                }
            }
        })
        binding?.etOtp4?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Fires on any change that leaves the box non-empty, including setText from the SMS
            // listener; it hides the keyboard and then calls hitLoginApi.
            override fun afterTextChanged(s: Editable) {
                val otp4 = binding?.etOtp4?.text
                if (otp4.toString().length > 0) {
                    val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    val currentFocusedView = currentFocus
                    if (currentFocusedView != null) {
                        inputMethodManager.hideSoftInputFromWindow(currentFocusedView.windowToken, 0)
                    }
                    hitLoginApi()
                }else {
                    binding?.etOtp3?.requestFocus()
                }
            }
        })
    }

    /**
     * Builds the OTP from the four boxes and starts the login request only when it has at least 4
     * characters.
     */
    private fun hitLoginApi() {
        hitEvents("Login OTP Entered", "")
        // Reads the flag that requestOtp stored from referralApplicable; every branch below leaves
        // reff as an empty string.
        val isUserReferral = StaticFields.getReferralApplicable()
        if (isUserReferral != null) {
            if ("no" == isUserReferral) {
                reff = ""

            } else if ("yes" == isUserReferral) {
                reff = ""

            } else {
                reff = ""

            }
        } else {
            reff = ""
        }

        // Trimming with it <= ' ' drops spaces and control characters at both ends of each box's
        // text.
        val otp1 = binding?.etOtp1?.text.toString().trim { it <= ' ' }
        val otp2 = binding?.etOtp2?.text.toString().trim { it <= ' ' }
        val otp3 = binding?.etOtp3?.text.toString().trim { it <= ' ' }
        val otp4 = binding?.etOtp4?.text.toString().trim { it <= ' ' }

        // Boxes holding "1", "2", "3" and "4" give "1234", which passes the length check of 4.
        val otp = (otp1 + otp2 + otp3 + otp4).trim { it <= ' ' }

        // checkValidation only enforces a minimum length. Its message goes to tvNumberError, so it
        // is also shown on tvIncorrectOtp here.
        if (checkValidation(otp, 4, "Enter Correct Otp")) {
            // The dialog shown here stays up through the whole post-login chain; onMessageEvent or
            // an error branch dismisses it.
            zingbusProgressHelper?.showProgressDialog(this@LoginActivity)
            hitLoginRequest(otp)
        } else {
            binding?.tvIncorrectOtp?.setText("Enter Correct Otp")
            binding?.tvIncorrectOtp?.visibility = View.VISIBLE
        }
    }

    /**
     * Posts the mobile number and OTP; "ok" with data logs the user in, and a "detail" response
     * resets the OTP boxes and shows the message.
     */
    private fun hitLoginRequest(otp: String) {
        val jsonObject = JSONObject()
        jsonObject.put("mobileNo", mobileNo)
        jsonObject.put("otp", otp)
        jsonObject.put("FCMToken", StaticFields.getFcmToken())
        jsonObject.put("source", "B2CANDROID")
        jsonObject.put("referralCode", reff)
        // Sends the stored distinct id along with the FCM token, so the login is tied to this
        // install.
        jsonObject.put("distinctId", zingbusAppStorage?.getDistinctId())
        // Clears the referral extra once a login attempt has been sent.
        referal = ""
        // Each call reuses this activity's Volley request queue.
        val queue = getRequestQueue()
        // Uses the same URL as requestOtp; the two bodies differ in that this one carries the otp
        // and referralCode fields.
        val url: String = MyUrls.GET_OTP
        val request = object : JsonObjectRequest(url, jsonObject, Response.Listener<JSONObject> { response ->
            try {
                // A missing statusCode throws JSONException, which the catch below logs before
                // dismissing the dialog.
                val status = response.getString("statusCode")
                if (status.equals("ok", ignoreCase = true)) {
                    if (response.has("data")) {
                        val eventMap: HashMap<String, Any?> = HashMap()
                        eventMap["view_from"] = "Login Screen"
                        eventMap["mobile_number"] = mobileNo


                        CTUtility.hitEvent("Login Successful",eventMap)

                        hitEvents("Login Successful", "")
                        // The data field holds the JWT. signUpGift, cuid and userId are read with
                        // get*, so if any is missing a JSONException jumps to the catch after the
                        // success events above were already sent.
                        val jwtToken = response.getString("data")
                        StaticFields.setSignUpGift(response.getBoolean("signUpGift"))
                        StaticFields.setCuid(response.getString("cuid"))
                        val userId = response.getString("userId")
                        // Name and email are optional; absent keys become empty strings, and the
                        // checks below keep them out of the profile.
                        val name = if (response.has("name")) response.getString("name") else ""
                        val email = if (response.has("email")) response.getString("email") else ""

                        val ctHashMap: HashMap<String?, Any?> = HashMap()
                        if (!name.equals("",true)) {
                            ctHashMap["Name"] = name
                        }
                        if (!email.equals("",true))
                        {
                            ctHashMap["Email"] = email
                        }
                        ctHashMap["Identity"] = userId
                        ctHashMap["MSG-whatsapp"] = true
                        ctHashMap["Mobile Number"] = mobileNo
                        // Mobile Number stays the bare number, while Phone gets the +91 prefix, so
                        // "9876543210" becomes "+919876543210".
                        ctHashMap["Phone"] = "+91$mobileNo"
                        // The token is kept in three places: app storage, the shared preferences
                        // file with cuid, and StaticFields.token, which is set in memory last.
                        zingbusAppStorage?.storeLoginSession(true)
                        CTUtility.updateProfile(ctHashMap)
                        StaticFields.setIsLogegdIn(true)
                        zingbusAppStorage?.saveToken(jwtToken)
                        val sp = applicationContext.getSharedPreferences(StaticFields.getSHARED_PREF_NAME(), MODE_PRIVATE)

                        val editor = sp.edit()
                        editor.putString(StaticFields.getSHARED_PREF_cuid(), response.getString("cuid"))
                        editor.putString(StaticFields.SHARED_PREF_idToken, jwtToken)
                        editor.apply()
                        StaticFields.token = jwtToken

                        val bundle = Bundle()
                        bundle.putString("mobile_number", "" + mobileNo)
                        // The server's signUpGift flag picks the branch, so one login sends either
                        // the signup events or the login events, never both.
                        if (StaticFields.isSignUpGift() == true) {
                            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this@LoginActivity)
                            mFirebaseAnalytics.logEvent("signup", bundle)
                            if(!mobileNo.equals("",true))
                            {
                                val eventMap: HashMap<String?, Any?> = HashMap()
                                eventMap["mobile_number"] = mobileNo
                                CTUtility.hitEvent("signup", eventMap)
                            }

                            //Mix Panel
                            val c = Calendar.getInstance().time
                            // The signup date is formatted as year-month-day in the device locale
                            // and passed to Mixpanel with the number as a Long.
                            val df = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            val formattedDate = df.format(c)
                            mixPanelHelper.signup_clicked(mobileNo.toLong(), formattedDate)

                            // Singular receives a signup body built from the mobile number.
                            SingularEvents.hitSingularEvent("signup", CreateSingularBodies.createSignup(mobileNo))
                        } else {
                            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this@LoginActivity)
                            mFirebaseAnalytics.logEvent("login", bundle)
                            val eventMap: HashMap<String?, Any?> = HashMap()
                            eventMap["mobile_number"] = mobileNo
                            CTUtility.hitEvent("login", eventMap)

                            //Mix Panel
                            mixPanelHelper.login(mobileNo.toLong())

                            SingularEvents.hitSingularEvent("login", CreateSingularBodies.createLogin("" + mobileNo))
                            // Sets the Singular customer id to the mobile number after the login
                            // event is sent.
                            SingularMethods.setCustomerId(mobileNo)
                        }
                        // Starts the API chain that ends in HomeActivity: booking count (64), then
                        // prime benefits (74), then offers.
                        getBookingCount()
                    }
                } else if (response.has("detail")) {
                    // Any non-ok response with a detail field counts as a wrong OTP; without
                    // detail, nothing in the UI changes.
                    val dataMsg = response.getString("detail")
                    hitEvents("Incorrect OTP entered", dataMsg)
                    binding?.etOtp1?.setText("")
                    binding?.etOtp1?.setBackgroundResource(R.drawable.login_otp_error_resource)
                    binding?.etOtp2?.setText("")
                    binding?.etOtp2?.setBackgroundResource(R.drawable.login_otp_error_resource)
                    binding?.etOtp3?.setText("")
                    binding?.etOtp3?.setBackgroundResource(R.drawable.login_otp_error_resource)
                    binding?.etOtp4?.setText("")
                    binding?.etOtp4?.setBackgroundResource(R.drawable.login_otp_error_resource)
                    // Clearing the boxes fires their watchers, which move focus back step by step
                    // and end on etOtp3, so focus is put on etOtp1 again after all four are
                    // cleared.
                    binding?.etOtp1?.requestFocus()
                    binding?.clEnterOtp?.animation = AnimationUtils.loadAnimation(this@LoginActivity, R.anim.shake_animation)
                    binding?.tvIncorrectOtp?.setText(dataMsg)
                    binding?.tvIncorrectOtp?.visibility = View.VISIBLE
                    zingbusProgressHelper?.dismissProgressDialog()
                    // Vibrates for 500 ms; API 26 and above use a one-shot VibrationEffect at the
                    // default amplitude.
                    val v = getSystemService(VIBRATOR_SERVICE) as Vibrator
                    //deprecated in API 26
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
                    } else {
                        v.vibrate(500)
                    }
                    // When the response also has reload, the screen returns to the number pane and
                    // shows the same message there, so a new OTP has to be requested.
                    if (response.has("reload")) {
                        binding?.clMobileNumber?.visibility = View.VISIBLE
                        binding?.clOtp?.visibility = View.GONE
                        binding?.tvNumberError?.setText(dataMsg)
                        binding?.tvNumberError?.visibility = View.VISIBLE
                    }
                }
            } catch (e: JSONException) {
                // Logs the parse error and dismisses the dialog; neither pane is changed.
                logger.errorLog(e.toString())
                zingbusProgressHelper?.dismissProgressDialog()
            }
        }, Response.ErrorListener { error -> zingbusProgressHelper?.dismissProgressDialog() }) {}
        // A 15 s timeout, 1 retry and a backoff multiplier of 1.0: Volley adds timeout ×
        // multiplier, so the retry waits up to 30 s.
        request.retryPolicy = DefaultRetryPolicy(15000, 1, 1.0f)
        queue.add(request)
    }

    /**
     * Initialised here and assigned again in onCreate; hitEvents uses whichever instance is
     * current.
     */
    private var hitEventHelper: HitEventHelper = HitEventHelper()

    /**
     * addKeyForEvents returns the EventMaster, so each result is assigned back before the next key
     * is added.
     */
    private fun hitEvents(eventName: String, detail: String) {
        var eventMaster = EventMaster()
        // Only "Login Successful" is tagged as coming from the Home Screen; all other events use
        // Login Screen.
        val viewFrom = if (eventName.equals("Login Successful",true)) "Home Screen"else"Login Screen"
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), viewFrom)
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "mobile_number", mobileNo)
        // error_message is added only for the wrong-OTP event, where detail holds the server's
        // message.
        if (eventName.equals("Incorrect OTP entered",true)) {
            eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "error_message", detail)
        }

        hitEventHelper.hitEvent(eventName, eventMaster)
    }

    /**
     * Wires the T&C sheet, the back link, Get OTP and Resend Now.
     */
    private fun setUpClickListeners() {
        binding?.tvTnc?.setOnClickListener {
            LoginTnCBottomSheetFragment.newInstance(0).show(
                supportFragmentManager,
                "dialog"
            )
        }

        // Only swaps panes; mobileNo, the OTP boxes and the resend timer keep their state.
        binding?.tvBack?.setOnClickListener {
            binding?.clOtp?.visibility = View.GONE
            binding?.clMobileNumber?.visibility = View.VISIBLE
        }
        // Taps do nothing until setMobileCheck has enabled the button; after that the number is
        // re-read, checked and sent.
        binding?.tvGetOtp?.setOnClickListener {
            if (isHitOtp) {
                mixPanelHelper.login_clicked("Login Screen")
                mobileNo = binding?.etNumber?.text.toString().trim { it <= ' ' }

                if (mobileNo.equals("", ignoreCase = true) || mobileNo.equals(null, ignoreCase = true)) {
                    binding?.tvNumberError?.setText("Enter Mobile number first")
                    binding?.tvNumberError?.visibility = View.VISIBLE
                    return@setOnClickListener
                } else {
                    // Counts characters equal to the first one; "9999999999" reaches 10 and is
                    // rejected. Only a count of exactly 10 triggers this message.
                    val firstDigit = mobileNo.get(0)
                    var counter = 0
                    for (i in mobileNo.indices) {
                        if (mobileNo.get(i) == firstDigit) {
                            counter++
                        }
                    }
                    // Checks run in order: all-same digits, then a leading 0–5; for example,
                    // "5123456789" fails the second check.
                    if (counter == 10) {
                        binding?.tvNumberError?.setText("All digits can't be same.")
                        binding?.tvNumberError?.visibility = View.VISIBLE
                        return@setOnClickListener
                    } else if (mobileNo.startsWith("0") ||
                        mobileNo.startsWith("1") ||
                        mobileNo.startsWith("2") ||
                        mobileNo.startsWith("3") ||
                        mobileNo.startsWith("4") ||
                        mobileNo.startsWith("5")) {
                        binding?.tvNumberError?.setText("Mobile number should start with digit 6 or more.")
                        binding?.tvNumberError?.visibility = View.VISIBLE
                        return@setOnClickListener
                    } else {
                        // Needs at least 10 characters; on failure checkValidation shows "Invalid
                        // Mobile number.".
                        if (checkValidation(mobileNo, 10, "Invalid Mobile number.")) {
                            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                            val currentFocusedView = currentFocus
                            if (currentFocusedView != null) {
                                inputMethodManager.hideSoftInputFromWindow(currentFocusedView.windowToken, 0)
                            }
                            zingbusProgressHelper?.showProgressDialog(this@LoginActivity)
                            // The SMS retriever is started before the OTP request, so it is
                            // already listening when the message arrives.
                            initSmsListener()
                            val map: MutableMap<String?, Any?> = HashMap()
                            map["view_from"] = "Login Screen"
                            map["mobile_number"] = mobileNo
                            CTUtility.hitEvent("OTP Requested", map as HashMap<String?, Any?>)
                            requestOtp(false)
                        }
                        return@setOnClickListener
                    }
                }
            } else {
                return@setOnClickListener
            }
        }
        // Resend skips the number checks and reuses the mobileNo captured by the last Get OTP tap.
        binding?.tvResendNow?.setOnClickListener {
            hitEvents("Resend OTP button Clicked", "")
            val map: MutableMap<String?, Any?> = HashMap()
            map["view_from"] = "Login Screen"
            map["mobile_number"] = mobileNo
            CTUtility.hitEvent("OTP Re Requested", map as HashMap<String?, Any?>)
            zingbusProgressHelper?.showProgressDialog(this@LoginActivity)
            requestOtp(true)
        }
    }

    /**
     * Asks the server to send an OTP; on "ok" it switches to the OTP pane and starts a 30 s resend
     * countdown, otherwise it shows the server's detail.
     */
    private fun requestOtp(isResend: Boolean) {
        val handler = Handler()
        handler.postDelayed({
            handler.removeMessages(0)
            handler.removeCallbacksAndMessages(null)
        }, 10000)
        val jsonObject = JSONObject()
        jsonObject.put("mobileNo", mobileNo)
        jsonObject.put("distinctId", zingbusAppStorage?.getDistinctId())
        jsonObject.put("hashId", "")
        jsonObject.put("source", "B2CANDROID")
        // isResend is put in the body only when true; first requests leave the field out.
        if (isResend) {
            jsonObject.put("isResend", isResend)
        }
        val queue = getRequestQueue()
        val url: String = MyUrls.GET_OTP

        val request = object : JsonObjectRequest(url, jsonObject, Response.Listener<JSONObject> { response ->
            try {
                val status = response.getString("statusCode")
                if (status.equals("ok", true)) {
                    // Stores the number as a Long for other screens; a non-digit mobileNo would
                    // throw here.
                    StaticFields.setUserMobile(mobileNo.toLong())
                    // A true referralApplicable stores "no" and a false one stores "yes";
                    // hitLoginApi reads this flag.
                    val referral = response.getBoolean("referralApplicable")
                    if (referral) {
                        StaticFields.setReferralApplicable("no")
                    } else {
                        StaticFields.setReferralApplicable("yes")
                    }

                    // Invisible CL1
                    binding?.clMobileNumber?.visibility = View.GONE

                    //Visible CL2
                    binding?.clOtp?.visibility = View.VISIBLE
                    // Shows which number the OTP went to, for example "Enter OTP received on
                    // 9876543210".
                    val enterOtp = "Enter OTP received on $mobileNo"
                    binding?.tvEnterOtpReceived?.setText(enterOtp)
                    binding?.tvResendOptIn?.visibility = View.VISIBLE


                    // Clearing the boxes fires their back-focus watchers, so etOtp1 gets focus
                    // afterwards; this also wipes a previous attempt on resend.
                    binding?.etOtp1?.setText("")
                    binding?.etOtp2?.setText("")
                    binding?.etOtp3?.setText("")
                    binding?.etOtp4?.setText("")
                    binding?.etOtp1?.requestFocus()

                    // Changing the background color.
                    binding?.etOtp1?.setBackgroundResource(R.drawable.ic_background_round_f6f6f6)
                    binding?.etOtp2?.setBackgroundResource(R.drawable.ic_background_round_f6f6f6)
                    binding?.etOtp3?.setBackgroundResource(R.drawable.ic_background_round_f6f6f6)
                    binding?.etOtp4?.setBackgroundResource(R.drawable.ic_background_round_f6f6f6)
                    binding?.tvResendOptIn?.visibility = View.VISIBLE
                    binding?.tvResendNowDsc?.visibility = View.GONE
                    binding?.tvResendNow?.visibility = View.GONE
                    binding?.clResendNow?.visibility = View.GONE
                    binding?.tvIncorrectOtp?.visibility = View.GONE

                    // Shows the resend option once the countdown ends
                    yourCountDownTimer?.cancel()
                    // Cancelling first means a resend never leaves two timers writing the same
                    // label. Each tick shows whole seconds by integer division, so 12,400 ms left
                    // reads "12 sec".
                    yourCountDownTimer = object : CountDownTimer(30000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            binding?.tvResendOptIn?.setText("Resend OTP in " + millisUntilFinished / 1000 + " sec")
                        }

                        // After 30 s the countdown text is hidden and the Resend Now views are
                        // shown.
                        override fun onFinish() {
                            binding?.tvResendOptIn?.visibility = View.GONE
                            binding?.tvResendNowDsc?.visibility = View.VISIBLE
                            binding?.tvResendNow?.visibility = View.VISIBLE
                            binding?.clResendNow?.visibility = View.VISIBLE
                        }
                    }.start()
                    zingbusProgressHelper?.dismissProgressDialog()
                } else {
                    // The error goes where the user is: the number pane for a first request, the
                    // OTP pane for a resend. A missing detail throws into the catch.
                    if (!isResend) {
                        val dataMsg = response.getString("detail")
                        binding?.tvNumberError?.setText(dataMsg)
                        binding?.tvNumberError?.visibility = View.VISIBLE
                    } else {
                        val dataMsg = response.getString("detail")
                        binding?.tvIncorrectOtp?.setText(dataMsg)
                        binding?.tvIncorrectOtp?.visibility = View.VISIBLE
                    }
                    zingbusProgressHelper?.dismissProgressDialog()
                }
            } catch (e: JSONException) {
                logger.errorLog(e.toString())
                zingbusProgressHelper?.dismissProgressDialog()
            }
        }, Response.ErrorListener { error ->
            binding?.tvNumberError?.setText("Something went wrong. Please try again in some time.")
            // Network or timeout failures show a fixed message on the number error label, whether
            // or not this was a resend.
            binding?.tvNumberError?.visibility = View.VISIBLE
            zingbusProgressHelper?.dismissProgressDialog()
        }) {}

        request.retryPolicy = DefaultRetryPolicy(15000, 1, 1.0f)
        queue.add(request)
    }


    /**
     * Created on first use with the application context, so the queue does not hold the activity;
     * onDestroy stops it.
     */
    private fun getRequestQueue(): RequestQueue {
        return requestQueue ?: Volley.newRequestQueue(applicationContext).also { requestQueue = it }
    }

    /**
     * Starts Play services' SMS retriever; a matching message comes as an SMS_RETRIEVED_ACTION
     * broadcast to smsReceiver, which is registered only between onResume and onPause.
     */
    private fun initSmsListener() {
        val client = SmsRetriever.getClient(this)
        val task = client.startSmsRetriever()
        // Both outcomes are only logged; login still works by typing the OTP.
        task.addOnSuccessListener {
            // Successfully started retriever, expect broadcast intent
            logger.errorLog("Successfully started retriever, expect broadcast intent")
        }

        task.addOnFailureListener {
            // Failed to start retriever, inspect Exception for more details
            logger.errorLog("Failed to start retriever, inspect Exception for more details")
        }
    }

    /**
     * Returns true when the text has number_size or more characters; with number_size 10,
     * "9876543210" passes and "987654321" fails.
     */
    private fun checkValidation(editText: String, number_size: Int, message: String): Boolean {
        if (editText.length < number_size) {
            binding?.tvNumberError?.setText(message)
            binding?.tvNumberError?.visibility = View.VISIBLE
            return false
        }
        return true
    }

    /**
     * Every edit hides the number error. At 10 or more characters the button turns purple and the
     * keyboard closes; at 9 or fewer the button turns grey and stays disabled.
     */
    private fun setMobileCheck() {
        binding?.etNumber?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                binding?.tvNumberError?.visibility = View.GONE
                val mobileNoStr = binding?.etNumber?.text
                if (mobileNoStr.toString().length > 9) {
                    val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    val currentFocusedView = currentFocus
                    if (currentFocusedView != null) {
                        inputMethodManager.hideSoftInputFromWindow(currentFocusedView.windowToken, 0)
                    }

                    isHitOtp = true
                    // Change the colors.
                    binding?.tvGetOtp?.setBackgroundResource(R.drawable.purple_button_background)
                } else {
                    isHitOtp = false
                    // Change the colors.
                    binding?.tvGetOtp?.setBackgroundResource(R.drawable.round_button_c2c2c2)
                }
            }
        })
    }

    /**
     * Fills the onboarding banner from one stored string split on "&"; "a&b&" gives ["a", "b"]
     * because trailing empty parts are dropped.
     */
    private fun setData() {
        val onboardingImages = zingbusAppStorage?.getOnboardingImages()?.split("&".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()

        val adapter = MyBannerAdapter1(this, onboardingImages)
        binding?.InfiniteBannerView1?.setAdapter(adapter)


        // With no stored images the array is null and the indicator count falls back to 0.
        binding?.pageIndicatorView1?.setCount(onboardingImages?.size ?: 0)
        binding?.pageIndicatorView1?.setSelection(0)

        binding?.InfiniteBannerView1?.setOnItemClickListener { view, position ->
        }

        binding?.InfiniteBannerView1?.addOnPageChangeListener(object : InfiniteBannerView.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Keeps the dot indicator on the page the banner has moved to.
            override fun onPageSelected(position: Int) {
                binding?.pageIndicatorView1?.setSelection(position)
            }
        })
    }

    private fun requestHint() {}

    /**
     * Request code that onActivityResult compares against.
     */
    private val CREDENTIAL_PICKER_REQUEST = 1

    /**
     * Creates the filter and the receiver whose listener copies the first four characters of the
     * received OTP into the boxes; setting etOtp4 last fires its watcher, which starts login.
     */
    private fun initBroadCast() {
        intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        smsReceiver = SmsReceiver()
        smsReceiver?.setOTPListener(object : SmsReceiver.OTPReceiveListener {
            override fun onOTPReceived(otp: String?) {
                binding?.etOtp1?.setText(otp?.get(0).toString())
                binding?.etOtp2?.setText(otp?.get(1).toString())
                binding?.etOtp3?.setText(otp?.get(2).toString())
                binding?.etOtp4?.setText(otp?.get(3).toString())
            }

            override fun onOTPTimeOut() {}
        })
    }

    /**
     * Registers the SMS receiver for SMS_RETRIEVED_ACTION from senders holding
     * SmsRetriever.SEND_PERMISSION; API 26 and above use the overload that also takes the
     * RECEIVER_EXPORTED flag.
     */
    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, RECEIVER_EXPORTED)
        } else {
            registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
        }
    }


    /**
     * Pairs with onResume, so OTP broadcasts are handled only while this screen is in the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        unregisterReceiver(smsReceiver)
    }

    /**
     * The isRegistered check keeps a second onStart from registering twice, which EventBus would
     * reject.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Undoes onStart's EventBus registration and stops the timer and the request queue.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        yourCountDownTimer?.cancel()
        requestQueue?.stop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CREDENTIAL_PICKER_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            val credential = data.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
        }
    }

    /**
     * Delivered on the main thread so it can touch views and start an activity; it is the last
     * step of the login chain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(allOfferApiEvent: AllOfferApiEvent) {

        // Clears the stored flag so the explore animation can run again after login.
        zingbusAppStorage?.storeIsAlreadyShowExploreAnimation(false)
        zingbusProgressHelper?.dismissProgressDialog()
        val intent = Intent(this@LoginActivity, HomeActivity::class.java)
        // Hands both the new intent and this activity's incoming intent to
        // Utility.receiveAndSetIntentData before starting HomeActivity.
        Utility.receiveAndSetIntentData(intent, this@LoginActivity.intent)
        startActivity(intent)
        finish()

    }

    /**
     * Assigned in onCreate; every use goes through ?. so the dialog calls are skipped while it is
     * null.
     */
    private var zingbusProgressHelper: ZingbusProgressHelper? = null

    /**
     * Runs only when a token is stored; its result arrives in getApiData or getApiError as event
     * 64.
     */
    private fun getBookingCount() {
        if (zingbusApiController == null) {
            zingbusApiController = ZingbusApiController(this@LoginActivity, this)
        }
        zingbusAppStorage?.token?.let { zingbusApiController?.getBookingCount(it) }
    }

    /**
     * The result arrives as event 74; this call is made only from the event 64 handlers.
     */
    fun getZingPrimeProfile() {
        if (zingFirstApiController == null) {
            zingFirstApiController = ZingFirstApiController(this, this)
        }
        zingFirstApiController?.getPrimeBenefitsV3(zingbusAppStorage?.getToken())
    }

    /**
     * Steps the post-login chain forward: 64 stores the booking count and asks for prime benefits,
     * 74 stores the benefits and asks for offers. Each step runs only while StaticFields still
     * reports a logged-in user.
     */
    override fun getApiData(events: Int, argumentData: ArgumentData?) {
        when (events) {
            // prime benefits
            74 -> {
                try {
                    // A null response skips parsing; a bad body throws JSONException, which is
                    // only logged, so the chain still moves on below.
                    val jsonObject = argumentData?.response?.let { JSONObject(it) }
                    val dataObject = jsonObject?.getJSONObject("data")
                    ZingPrimeBenefitsParser.parseProfileData(dataObject, zingFirstStorage)
                } catch (e: JSONException) {
                    logger.errorLog(e.toString())
                }
                if (StaticFields.isIsLogegdIn()) {
                    OffersVM().hitOffersApi(this, true)
                }
            }
            // booking count
            64->{
                try {
                    val jsonObject = argumentData?.response?.let { JSONObject(it) }
                    val dataObject = jsonObject?.getJSONObject("data")
                    // getInt throws if bookingsCount is missing, so the stored count keeps its old
                    // value.
                    val bookingCount = dataObject?.getInt("bookingsCount")
                    if (bookingCount != null) {
                        zingbusAppStorage?.storeBookingCount(bookingCount)
                    }

                } catch (e: JSONException) {
                    logger.errorLog(e.toString())
                }

                if (StaticFields.isIsLogegdIn()) {
                    getZingPrimeProfile()
                }
            }
        }
    }

    /**
     * Errors for either step go straight to the offers request, so a failed booking-count or
     * benefits call skips the rest of the chain instead of stopping it.
     */
    override fun getApiError(events: Int, error: VolleyError?) {
        when (events) {
            74 -> {
                if (StaticFields.isIsLogegdIn()) {
                    OffersVM().hitOffersApi(this, true)
                }
            }
            64 ->{
                if (StaticFields.isIsLogegdIn()) {
                    OffersVM().hitOffersApi(this, true)
                }

            }


        }
    }
}
