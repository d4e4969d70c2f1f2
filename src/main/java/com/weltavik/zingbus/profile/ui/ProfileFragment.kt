/*
 * Shows the signed-in user's profile screen. On every resume it fetches the profile over Volley,
 * parses it into a UserProfile, stores it, and fills the greeting, number, wallet balance, photo
 * and a completion meter. Click handlers open related screens, send analytics, apply a referral
 * code through a second request, and log out by clearing stored session values. Both requests
 * share one lazily created queue that the fragment owns and stops in onDestroy. The view binding
 * is nulled when the view goes away, so view access uses safe calls and late network callbacks
 * skip the UI.
 */
package com.weltavik.zingbus.profile.ui

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.bumptech.glide.Glide
import com.facebook.FacebookSdk
import com.weltavik.zingbus.Fragments.AboutUsFragment
import com.weltavik.zingbus.Fragments.referAndEarn.EnterReferalCodeBottomSheetFragment
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.FirebaseHelper
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.MixPanelHelper
import com.weltavik.zingbus.Utils.MyUrls
import com.weltavik.zingbus.Utils.StaticFields
import com.weltavik.zingbus.Utils.Utility
import com.weltavik.zingbus.Utils.ZingbusLogger
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.Zingbus
import com.weltavik.zingbus.activity.ContactUsActivity
import com.weltavik.zingbus.activity.DetailActivity
import com.weltavik.zingbus.activity.InviteAndReferActivity
import com.weltavik.zingbus.activity.SplashActivity
import com.weltavik.zingbus.activity.ZingCashActivity
import com.weltavik.zingbus.checkoutPackage.CheckPassengerHistoryActivity
import com.weltavik.zingbus.checkoutPackage.storage.SeatAndPassengerDetailStorageManager
import com.weltavik.zingbus.cleverTap.CTUtility
import com.weltavik.zingbus.databinding.FragmentProfileBinding
import com.weltavik.zingbus.earlyAccessCard.ui.EarlyAccessCardActivity
import com.weltavik.zingbus.loyaltyPass.ui.LoyaltyPassActivity
import com.weltavik.zingbus.profile.model.UserProfile
import com.weltavik.zingbus.storage.ProfileStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager
import com.weltavik.zingbus.storage.ZingbusAppStorage
import org.json.JSONObject
import java.util.UUID

class ProfileFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; it is null whenever no view exists.
     */
    internal var binding: FragmentProfileBinding? = null
    private var sharedPreferencesManager: SharedPreferencesManager? = null
    private var profileStorageManager: ProfileStorageManager? = null
    private var zingbusProgressHelper: ZingbusProgressHelper? = null
    /**
     * Supplies the bearer token read in getHeaders and holds the session flags that logout resets.
     */
    internal var zingbusAppStorage: ZingbusAppStorage = ZingbusAppStorage()
    private var hitEventHelper: HitEventHelper? = HitEventHelper()
    /**
     * Built from the Facebook SDK's application context rather than the fragment's, so it can be
     * created with the fragment instance before the fragment is attached.
     */
    var mixPanelHelper = MixPanelHelper(FacebookSdk.getApplicationContext())
    /**
     * Completion percentage in steps of 25, from 0 to 100; reset to 0 at the start of each profile
     * fetch, raised while parsing, then read by setProgress.
     */
    var progress = 0
    /**
     * Last profile parsed from a successful fetch; null until then, so click handlers fall back to
     * defaults such as 0 or an empty string.
     */
    var userProfile: UserProfile? = null
    private val logger = ZingbusLogger()
    /**
     * Created on first use in getRequestQueue and stopped in onDestroy.
     */
    private var profileRequestQueue: RequestQueue? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Helpers are built here, once the fragment has an activity, because the storage managers
        // are given that activity.
        zingbusProgressHelper = ZingbusProgressHelper()
        sharedPreferencesManager = SharedPreferencesManager.getInstance(activity)
        profileStorageManager = ProfileStorageManager(activity, sharedPreferencesManager)
        hitEventHelper = HitEventHelper()
        // Labels are filled from stored values once per view creation; the completion bonus is
        // read before any fetch runs, so it shows whatever was stored earlier.
        binding?.refAndEarnTxt2?.setText("Win ".plus(zingbusAppStorage.referAndEarn) + " zingcash")
        binding?.completeLabel?.setText(
            "Complete your profile & win ₹".plus(
                java.lang.String.valueOf(
                    profileStorageManager?.profileCompletionBonus
                )
            )
        )
        clickListeners()
    }

    /**
     * Sends a named analytics event tagged with the Profile Page view source and the stored mobile
     * number; when no profile is stored, toString on the null Long sends the text null.
     */
    private fun hitEvents(eventName: String) {
        // hitEventHelper is a nullable var, so it is recreated here before the non-null assertions
        // below.
        if (hitEventHelper == null)
            hitEventHelper = HitEventHelper()
        val eventMaster: EventMaster = EventMaster()
        val eventMaster1 = hitEventHelper!!.addKeyForEvents(
            eventMaster, HitEventHelper.getViewFrom(),
            "Profile Page"
        )

        val eventMaster2 = hitEventHelper!!.addKeyForEvents(
            eventMaster1, "mobile_number",
            profileStorageManager?.profile?.mobileNo.toString()
        )
        hitEventHelper!!.hitEvent(eventName, eventMaster2)
    }

    private fun clickListeners() {
        binding?.tvApply?.setOnClickListener {
            // The dialog is shown before validation, so the empty-input branch must dismiss it
            // itself; otherwise the listeners in hitReferralApi dismiss it.
            zingbusProgressHelper?.showProgressDialog(context)
            val eventMaster: EventMaster = EventMaster()
            val eventMaster1 = hitEventHelper!!.addKeyForEvents(
                eventMaster, HitEventHelper.getViewFrom(),
                "Profile Screen"
            )
            hitEventHelper!!.hitEvent("Referral Apply Clicked", eventMaster1)
            // Input is trimmed first, so a code of only spaces counts as empty; for example, '
            // AB12 ' is sent as 'AB12'.
            if (!binding?.etReferral?.text.toString().trim().equals("", ignoreCase = true)) {
                val referralCode: String = binding?.etReferral?.text.toString().trim()
                hitReferralApi(referralCode)
            } else {
                Toast.makeText(context, "Enter Referral Code first", Toast.LENGTH_SHORT).show()
                zingbusProgressHelper?.dismissProgressDialog()
            }
        }
        binding?.tvBack?.setOnClickListener(View.OnClickListener {
            activity?.onBackPressed()
        })
        // The banner and the edit icon open the same DetailActivity, which gets its content from
        // the whichFragment extra; only the event name tells the two apart.
        binding?.completeProfile?.setOnClickListener(View.OnClickListener {
            hitEvents("Edit Profile Clicked - Banner")
            val intent = Intent(
                context, DetailActivity::class.java
            )
            intent.putExtra("whichFragment", "EditProfileFragment")
            startActivity(intent)
        })

        binding?.ivProfileEdit?.setOnClickListener(View.OnClickListener {
            hitEvents("Edit Profile Clicked - Icon")
            val intent = Intent(
                context, DetailActivity::class.java
            )
            intent.putExtra("whichFragment", "EditProfileFragment")
            startActivity(intent)
        })
        binding?.clZingCash?.setOnClickListener(View.OnClickListener {
            // Analytics failures are caught and logged so they do not stop the navigation that
            // follows; the same pattern guards the passenger list, About Us and logout events.
            try {
                mixPanelHelper.zingcash_clicked("Zingcash Screen")
            } catch (e: Throwable) {
                logger.errorLog(e.message)
            }

            startActivity(
                Intent(
                    activity,
                    ZingCashActivity::class.java
                )
            )
        })

        binding?.clPass?.setOnClickListener { view: View? ->
            startActivity(
                (Intent(
                    activity,
                    LoyaltyPassActivity::class.java
                ))
            )
        }
        // Only the EAC entry sends an event; the pass entry above opens its screen without one.
        binding?.clEac?.setOnClickListener { view: View? ->
            hitEvents("EAC Menu Item")
            startActivity(
                (Intent(
                    activity,
                    EarlyAccessCardActivity::class.java
                ))
            )
        }

        binding?.clRefer?.setOnClickListener(View.OnClickListener {
            // The wallet amount comes from the last fetched profile and is 0 before any fetch
            // succeeds; in that case the referralCode extra is null.
            mixPanelHelper.refer_home(
                profileStorageManager?.mobileNumber,
                userProfile?.zingCashWalletAmount ?: 0,
                "Profile Screen",
                "Invite And Refer Clicked"
            )
            val intent = Intent(
                activity,
                InviteAndReferActivity::class.java
            )
            intent.putExtra("referralCode", userProfile?.referralCode)
            startActivity(
                intent
            )
        })
        binding?.clPassengerList?.setOnClickListener(View.OnClickListener {
            try {
                FirebaseHelper.profile_passenger_list_click()
                mixPanelHelper.passenger_list_viewed("Passenger List Screen")
            } catch (e: Throwable) {
                logger.errorLog(e.message)
            }
            // The UI check flag is reset before it is read into the intent below, so the extra
            // carries this reset value and not one left by an earlier flow.
            StaticFields.setPassengerUiCheck("")
            val intent = Intent(
                activity,
                CheckPassengerHistoryActivity::class.java
            )
            intent.putExtra("tripsBookingTitle", StaticFields.getGetTripsBookingTitle())
            intent.putExtra("checkout_date", StaticFields.getCheckout_date())
            intent.putExtra("checkout_time", StaticFields.getCheckout_time())
            intent.putExtra("PASSENGER_UI_CHECK", StaticFields.getPassengerUiCheck())
            intent.putExtra("allEqual", java.lang.Boolean.valueOf(false))
            // The seat graph list held in StaticFields is handed to the shared-preference storage
            // manager before launch, so the opened activity can read it from there.
            val seatAndPassengerDetailStorageManager: SeatAndPassengerDetailStorageManager =
                SeatAndPassengerDetailStorageManager(context, sharedPreferencesManager)
            seatAndPassengerDetailStorageManager.mySeatGraphModelList =
                StaticFields.getMySeatGraphModelList()
            startActivity(intent)
        })

        binding?.clAboutUs?.setOnClickListener {
            try {
                val map: HashMap<String, Any> = HashMap()
                map.put("view_from", "Profile")
                map.put("mobile_number", userProfile?.mobileNo ?: "")
                CTUtility.hitEvent("About Us Clicked", map)
            } catch (e: Throwable) {
                logger.errorLog(e.message)
            }

            // The About Us screen is placed into the host activity's frameLayout container;
            // nothing happens if the fragment has no activity.
            val fragment = AboutUsFragment()
            activity?.let {
                Utility.addReplaceFragment(
                    it,
                    fragment, R.id.frameLayout, true, true
                )
            }
        }

        binding?.clContactUs?.setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    ContactUsActivity::class.java
                )
            )
        }
        binding?.btnLogout?.setOnClickListener(View.OnClickListener {
            try {
                val map: HashMap<String, Any> = HashMap()
                map.put("view_from", "Profile")
                // Logout events are sent before anything is cleared, while userProfile still holds
                // the mobile number; 0 is sent when no profile was fetched.
                map.put("mobile_number", userProfile?.mobileNo ?: 0L)
                CTUtility.hitEvent("Logout Clicked", map)
            } catch (e: Throwable) {
                logger.errorLog(e.message)
            }

            mixPanelHelper.logout_clicked(userProfile?.mobileNo ?: 0L)
            // Session data is cleared in two places: the cuid entry in shared preferences, and the
            // flags and timestamps in ZingbusAppStorage and StaticFields.
            val mPrefs: SharedPreferences? =
                activity?.getSharedPreferences(
                    StaticFields.getSHARED_PREF_NAME(),
                    Context.MODE_PRIVATE
                )
            val mEditor: SharedPreferences.Editor? = mPrefs?.edit()
            // Replaces the stored token, so later headers built from zingbusAppStorage.token no
            // longer carry the old one.
            zingbusAppStorage.saveToken("data")
            mEditor?.putString(StaticFields.getSHARED_PREF_cuid(), "")
            // apply writes asynchronously; the in-memory resets that follow do not wait for it.
            mEditor?.apply()
            zingbusAppStorage.storeIsNewUser(false)
            zingbusAppStorage.storeIsNewUserOfferPopupShow(false)
            zingbusAppStorage.storeFirstSearchDate(0L)
            StaticFields.setIsLogegdIn(false)
            StaticFields.setZingCash(0)
            zingbusAppStorage.storeHomeStoriesFirstTimeViewedTime(0L)
            // Starting SplashActivity with CLEAR_TOP and then calling finishAffinity closes this
            // activity and those below it in the task that share its affinity, so the signed-in
            // screens are not kept on that back stack.
            val intent: Intent = Intent(activity, SplashActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            activity?.finishAffinity()
        })
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume refreshes the screen after the user returns from the edit,
        // wallet or referral screens, so their changes appear without a manual reload.
        hitProfileApi()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view be collected; callbacks that arrive later see null
        // and skip their view updates.
        binding = null
    }

    override fun onDestroy() {
        // Stopping the queue halts its dispatchers; clearing the field means any later
        // getRequestQueue call builds a new queue.
        profileRequestQueue?.stop()
        profileRequestQueue = null
        super.onDestroy()
    }

    private fun getRequestQueue(): RequestQueue {
        // Returns the existing queue, or creates one with the fragment's context and keeps it, so
        // both requests go through the same queue.
        return profileRequestQueue ?: Volley.newRequestQueue(context).also { profileRequestQueue = it }
    }

    private fun hitProfileApi() {
        // Content is hidden and progress reset before the request, so the meter is rebuilt from
        // zero instead of added to the last total; without the reset, two resumes with a full
        // profile would reach 200.
        binding?.clMain?.visibility = View.GONE
        progress = 0;
        if (zingbusProgressHelper == null) {
            zingbusProgressHelper = ZingbusProgressHelper()
        }
        zingbusProgressHelper?.showProgressDialog(activity)

        val url: String = MyUrls.SHOW_PROFILE
        // The fragment's shared request queue is used for each fetch.
        val requestQueue = getRequestQueue()

        val stringRequest: StringRequest = object : StringRequest(
            Request.Method.GET,
            url,
            Response.Listener { response ->
                try {

                    val jsonObject: JSONObject = JSONObject(response)
                    // Only an ok status, compared case-insensitively, replaces userProfile; any
                    // other status keeps the previous profile, and the greeting and number below
                    // are still written from it.
                    if ((jsonObject.getString("statusCode").equals("ok", true))) {
                        val dataJsonObject: JSONObject = jsonObject.getJSONObject("data")
                        // Each field checks has and isNull, so a missing key and a JSON null both
                        // fall back to a default: an empty string, 0, 0L or false.
                        val name: String =
                            if (dataJsonObject.has("name") && !dataJsonObject.isNull("name")) dataJsonObject.getString(
                                "name"
                            ) else ""
                        val email: String =
                            if (dataJsonObject.has("email") && !dataJsonObject.isNull("email")) dataJsonObject.getString(
                                "email"
                            ) else ""
                        val mobileNo: Long =
                            if (dataJsonObject.has("mobileNo") && !dataJsonObject.isNull("mobileNo")) dataJsonObject.getLong(
                                "mobileNo"
                            ) else 0L
                        val zingCashWalletAmount: Int =
                            if (dataJsonObject.has("zingCashWalletAmount") && !dataJsonObject.isNull(
                                    "zingCashWalletAmount"
                                )
                            ) dataJsonObject.getInt("zingCashWalletAmount") else 0
                        val referralCode: String =
                            if (dataJsonObject.has("referralCode") && !dataJsonObject.isNull("referralCode")) dataJsonObject.getString(
                                "referralCode"
                            ) else ""
                        val isReferralUsed: Boolean =
                            if (dataJsonObject.has("isReferralUsed") && !dataJsonObject.isNull("isReferralUsed")) dataJsonObject.getBoolean(
                                "isReferralUsed"
                            ) else false
                        val referralBonus: Int =
                            if (dataJsonObject.has("referralBonus") && !dataJsonObject.isNull("referralBonus")) dataJsonObject.getInt(
                                "referralBonus"
                            ) else 0
                        val referrerBonus: Int =
                            if (dataJsonObject.has("referrerBonus") && !dataJsonObject.isNull("referrerBonus")) dataJsonObject.getInt(
                                "referrerBonus"
                            ) else 0
                        val isUserProfileUpdateMarked: Boolean =
                            if (dataJsonObject.has("isUserProfileUpdateMarked") && !dataJsonObject.isNull(
                                    "isUserProfileUpdateMarked"
                                )
                            ) dataJsonObject.getBoolean("isUserProfileUpdateMarked") else false
                        val gender: String =
                            if (dataJsonObject.has("gender") && !dataJsonObject.isNull("gender")) dataJsonObject.getString(
                                "gender"
                            ) else ""
                        val profileImg: String =
                            if (dataJsonObject.has("profileImg") && !dataJsonObject.isNull("profileImg")) dataJsonObject.getString(
                                "profileImg"
                            ) else ""
                        val dateOfBirth: Long =
                            if (dataJsonObject.has("dateOfBirth") && !dataJsonObject.isNull("dateOfBirth")) dataJsonObject.getLong(
                                "dateOfBirth"
                            ) else 0;
                        userProfile = UserProfile(
                            name,
                            email,
                            mobileNo,
                            zingCashWalletAmount,
                            referralCode,
                            isReferralUsed,
                            referralBonus,
                            referrerBonus,
                            isUserProfileUpdateMarked,
                            gender,
                            dateOfBirth,
                            profileImg
                        );
                        // Stored only when the key is present and non-null, so a response without
                        // it leaves the earlier stored bonus unchanged instead of writing 0.
                        if (dataJsonObject.has("referrerBonus") && !dataJsonObject.isNull("referrerBonus"))
                            profileStorageManager?.storeReferrerBonus(userProfile?.referrerBonus ?: 0)
                        // each filled field adds a quarter to the profile completion
                        if (!userProfile?.name.equals("", true)) progress += 25
                        // Date of birth counts as filled when it is not 0L. For example, name and
                        // email set, gender empty and dateOfBirth 0 gives 50, which setProgress
                        // shows as 50%.
                        if (!userProfile?.email.equals("", true)) progress += 25
                        if (!userProfile?.gender.equals("", true)) progress += 25
                        if (userProfile?.dateOfBirth != 0L) progress += 25;
                        setProgress()
                        profileStorageManager?.storeProfile(userProfile)
                        binding?.zingCashBalance?.text =
                            userProfile?.zingCashWalletAmount.toString()
                        // isReferralUsed true hides the referral entry section; false shows it.
                        userProfile?.isReferralUsed?.let { showReferralVisibility(it) }
                    }
                    // An empty name shows Hi Traveller; otherwise a name X gives Hi X.
                    if (userProfile?.name.equals("", true)) binding?.name?.text = "Hi Traveller"
                    else binding?.name?.text = "Hi " + userProfile?.name;
                    binding?.number?.text = userProfile?.mobileNo.toString()
                    // The image loads only while both the view and the activity exist; a missing
                    // profileImg is passed as an empty string.
                    binding?.imgUser?.let { imgUser ->
                        activity?.let { fragmentActivity ->
                            Glide.with(fragmentActivity)
                                .load(userProfile?.profileImg)
                                .listener(ProfileImageRequestListener(this@ProfileFragment))
                                .into(imgUser)
                        }
                    }
                    zingbusProgressHelper?.dismissProgressDialog()
                } catch (e: Throwable) {
                    // A parse error only dismisses the dialog; the content is still made visible
                    // below, with whatever values were already shown.
                    zingbusProgressHelper?.dismissProgressDialog()
                }
                // This runs after success, a non-ok status and a parse failure alike, undoing the
                // GONE set at the start.
                binding?.clMain?.visibility = View.VISIBLE

            }, Response.ErrorListener { error ->
                zingbusProgressHelper?.dismissProgressDialog()
                // Network or HTTP errors also end with the content shown again, holding its
                // previous values.
                binding?.clMain?.visibility = View.VISIBLE
            }) {
            // Headers are rebuilt on each call: the bearer token is read fresh from storage, and a
            // new random UUID gives a distinct X-TRACE-ID, written as B2CANDROID- followed by the
            // UUID.
            @Throws(AuthFailureError::class)
            override fun getHeaders(): MutableMap<String, String> {
                val params: HashMap<String, String> = HashMap()
                params.put("Content-Type", "application/json")
                params.put("Accept", "application/json");
                params.put("asid", Zingbus.getAppSetId())
                params.put("aifa", Zingbus.getAndroidAdvertisingId())
                params.put("andi", Zingbus.getAndroidAppId())
                params.put("Authorization", "Bearer " + zingbusAppStorage.token)
                val uuid: UUID = UUID.randomUUID()
                params.put("X-TRACE-ID", "B2CANDROID-$uuid")
                return params
            }
        }
        // Timeout 15000 ms, one retry, backoff multiplier 1: the retry's timeout becomes 15000 +
        // 15000 × 1 = 30000 ms, so the error listener can fire after about 45 s in the worst case.
        stringRequest.setRetryPolicy(
            DefaultRetryPolicy(
                15000,
                1,
                1f
            )
        )
        requestQueue.add(stringRequest)
    }

    private fun setProgress() {
        // The banner is hidden first and shown only below 100, so a complete profile hides it; for
        // example, 75 shows the banner with 75% and animates the indicator to 75.
        binding?.completeProfile?.visibility = View.GONE
        if (progress < 100) {
            binding?.completeProfile?.visibility = View.VISIBLE
            binding?.circularProgressIndicator?.setProgress(progress, true)
            binding?.progressText?.text = "$progress%"
        }

    }

    private fun showReferralVisibility(show: Boolean) {
        // Visibility is the inverse of the flag: true means the referral was already used, so the
        // entry section goes away.
        binding?.clHaveReferral?.visibility = if (show) View.GONE else View.VISIBLE
    }

    private fun hitReferralApi(referralCode: String) {
        try {
            // The body holds only the trimmed code, under the referralCode key.
            val jsonObject = JSONObject()
            jsonObject.put(
                "referralCode", referralCode
            )
            val requestQueue = getRequestQueue()
            val url = MyUrls.REFERRAL
            // ProfileReferralRequest receives the body, this fragment, the URL and the two
            // listeners; the response listener gets a JSONObject, and the error listener only
            // dismisses the dialog without showing a message.
            val jsonObjectRequest = ProfileReferralRequest(
                jsonObject,
                this,
                url,
                Response.Listener { jsonObject: JSONObject ->
                    try {
                        // The dialog shown by the apply click is dismissed first, before any later
                        // step can throw.
                        zingbusProgressHelper?.dismissProgressDialog()
                        if (jsonObject.getString("statusCode").equals("ok", true)) {
                            Toast.makeText(
                                context,
                                "Referral Applied successfully",
                                Toast.LENGTH_SHORT
                            ).show()
                            // On success the entry section is hidden at once, a non-cancelable
                            // bottom sheet opens with isSuccessPopup set, and the profile is
                            // fetched again so the wallet balance and referral state reflect the
                            // applied code.
                            showReferralVisibility(true)
                            val fragment = EnterReferalCodeBottomSheetFragment()
                            fragment.isCancelable = false
                            val bundle = Bundle()
                            bundle.putBoolean("isSuccessPopup", true)
                            fragment.arguments = bundle
                            fragment.show(childFragmentManager, "TAG")
                            hitProfileApi()
                        } else {
                            // Any non-ok status is reported as an invalid code, and the entry
                            // section stays visible for another try.
                            Toast.makeText(
                                context,
                                "Invalid Referral Code",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } catch (e: Throwable) {
                        logger.errorLog(e.message)
                    }
                },
                Response.ErrorListener { volleyError: VolleyError? ->
                    zingbusProgressHelper?.dismissProgressDialog()
                })
            // Same retry policy as the profile request: a 15 s attempt, then one retry with a 30 s
            // timeout.
            jsonObjectRequest.setRetryPolicy(
                DefaultRetryPolicy(
                    15000, 1,
                    1f
                )
            )
            requestQueue.add(jsonObjectRequest)
        } catch (e: Throwable) {
            // Failures while building or queueing the request are only logged.
            logger.errorLog(e.message)
        }
    }
}
