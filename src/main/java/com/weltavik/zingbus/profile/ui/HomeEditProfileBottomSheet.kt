/*
 * Shows a bottom sheet where the user edits name, email, date of birth, gender and avatar,
 * prefilled from the profile held by ProfileStorageManager. onViewCreated builds the storage
 * helpers, copies the stored profile into profileToUpdate, fills the views and wires the handlers.
 * Those handlers, and the avatar adapter through clicked, write edits into profileToUpdate. The
 * update button checks the required fields: if any is missing it shows a bonus reminder dialog,
 * otherwise hitUpdateApi sends a PATCH holding only the fields that differ from the stored
 * profile. On an "ok" reply the sheet calls the caller's onUpdate and dismisses itself, and
 * analytics events mark when the sheet is shown, skipped and submitted.
 */
package com.weltavik.zingbus.profile.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.clevertap.android.sdk.isNotNullAndEmpty
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.MyUrls
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.Utils.Utility
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.Zingbus
import com.weltavik.zingbus.databinding.HomeEditProfileBottomsheetBinding
import com.weltavik.zingbus.dialogs.SuccAppliedCouponDialog
import com.weltavik.zingbus.profile.AvatarAdapter
import com.weltavik.zingbus.profile.model.UserProfile
import com.weltavik.zingbus.storage.ProfileStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager
import com.weltavik.zingbus.storage.ZingbusAppStorage

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.UUID

import org.json.JSONObject

/**
 * Also acts as the AvatarAdapter's selection callback, so avatar taps arrive in clicked.
 */
class HomeEditProfileBottomSheet : BottomSheetDialogFragment, AvatarAdapter.SelectionClicked {

    /**
     * Only supplies the date picker's starting year, month and day, which is the time the sheet
     * was created, not the stored birth date.
     */
    private val calendar = Calendar.getInstance()
    var binding: HomeEditProfileBottomsheetBinding? = null
    /**
     * Working profile that edits are written into; hitUpdateApi compares it field by field with
     * profileStorageManager.profile to decide what to send. It stays null until onViewCreated
     * runs.
     */
    private var profileToUpdate: UserProfile? = null
    private var zingbusProgressHelper: ZingbusProgressHelper? = null
    var zingbusAppStorage = ZingbusAppStorage()
    private var profileStorageManager: ProfileStorageManager? = null
    private var sharedPreferencesManager: SharedPreferencesManager? = null
    private var hitEventHelper = HitEventHelper()
    /**
     * Currently chosen avatar URL, handed to AvatarAdapter on every rebuild and refreshed from
     * profileToUpdate in setAdapter.
     */
    var imageUrl: String = ""
    private var clickInterface: ProfileClickInterface? = null
    /**
     * Profile completion percentage from the caller, sent as perc_profile_completion with every
     * event.
     */
    var progress: Int = 0

    /**
     * The framework uses this no-argument constructor when it recreates the fragment, which leaves
     * clickInterface null and progress 0, so no onUpdate call follows an update made after such a
     * recreation.
     */
    constructor() : super()
    constructor(clickInterface: ProfileClickInterface, progress: Int) : super() {
        this.clickInterface = clickInterface
        this.progress = progress
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here because the dialog is built after onCreate, so the custom style applies to it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View?  {
        // Opens the sheet fully expanded instead of peeking; if the dialog is not a
        // BottomSheetDialog, the as? cast yields null and nothing changes.
        val behavior = (dialog as? BottomSheetDialog)?.behavior
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // The binding is kept so every other method reaches the views through it, with each access
        // guarded by ?. in case the view is gone.
        binding = HomeEditProfileBottomsheetBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        zingbusProgressHelper = ZingbusProgressHelper()
        sharedPreferencesManager = SharedPreferencesManager.getInstance(activity)
        profileStorageManager = ProfileStorageManager(activity, sharedPreferencesManager)
        // Must run before setInitialData and clickListeners, since both read and write
        // profileToUpdate.
        profileToUpdate = profileStorageManager!!.profile
        setInitialData()
        clickListeners()
        hitEvents("Bottom Sheet Shown To User")
    }

    /**
     * Builds the payload by chaining addKeyForEvents onto a fresh EventMaster: the key from
     * HitEventHelper.getViewFrom() set to Home Page, the stored mobile number and the completion
     * percentage, then sends it under eventName.
     */
    private fun hitEvents(eventName: String) {
        if(hitEventHelper == null){
            hitEventHelper = HitEventHelper()
        }
        var obj = hitEventHelper.addKeyForEvents(EventMaster(), HitEventHelper.getViewFrom(), "Home Page")
        // If the stored profile or its number is null, toString gives the text "null" rather than
        // throwing.
        obj = hitEventHelper.addKeyForEvents(obj, "mobile_number", profileStorageManager?.profile?.mobileNo.toString())
        obj = hitEventHelper.addKeyForEvents(obj, "perc_profile_completion", progress.toString())
        hitEventHelper.hitEvent(eventName,obj)
    }

    private fun setInitialData() {
        // equals on a null String? returns false, so a missing name takes this branch and setText
        // receives null, which leaves the field blank.
        if (!profileStorageManager?.profile?.name.equals("", true)) {
            binding?.etName?.setText(profileStorageManager?.profile?.name)
        }

        if (!profileStorageManager?.profile?.email.equals("", true)) {
            binding?.etEmail?.setText(profileStorageManager?.profile?.email)
        }

        // A birth date of 0 or null means none is stored, so tvDob keeps its layout text.
        // Otherwise the date is copied into profileToUpdate so the update check sees a non-zero
        // value, and shown as dd/MM/yyyy, e.g. 5 March 1990 as 05/03/1990.
        if (!((profileStorageManager?.profile?.dateOfBirth ?: 0L) == 0L)) {
            profileToUpdate?.dateOfBirth =
                if (profileStorageManager?.profile != null) {
                    profileStorageManager?.profile!!.dateOfBirth
                } else {
                    0L
                }
            val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
            binding?.tvDob?.text = simpleDateFormat.format(profileStorageManager?.profile?.dateOfBirth)
        }

        // Matching ignores case, so a stored "m" becomes "M" in profileToUpdate; any other value
        // clears the gender to empty, which hitUpdateApi then skips sending.
        if(profileStorageManager?.profile?.gender.equals("M", true)){
            profileToUpdate?.gender = "M"
            selectMaleGender(true)
            selectFemaleMaleGender(false)
            setAdapter("M")
        }else if(profileStorageManager?.profile?.gender.equals("F", true)){
            profileToUpdate?.gender = "F"
            selectMaleGender(false)
            selectFemaleMaleGender(true)
            setAdapter("F")
        }else{
            profileToUpdate?.gender = ""
            selectMaleGender(false)
            selectFemaleMaleGender(false)
            setAdapter("")
        }

        // Appends the stored bonus amount to the banner text; a null amount shows as "null".
        binding?.banner?.text = "Complete your profile & win ₹" + profileStorageManager?.getProfileCompletionBonus()
    }

    /**
     * Rebuilds the avatar strip for one gender. An empty gender keeps every image; otherwise only
     * images whose gender matches, ignoring case, are kept. For example, with images tagged M, F,
     * M, gender F shows one image and an empty gender shows all three. If nothing is kept, the
     * strip is hidden rather than shown empty.
     */
    private fun setAdapter(gender: String) {
        imageUrl = profileToUpdate?.profileImg ?: ""
        val images = profileStorageManager?.getProfileImages()
        val imgList: ArrayList<String> = ArrayList()
        if(images != null && images.list != null && images.list.size > 0) {
            for (item in 0 until images.list.size) {
                if(gender.equals("", true)){
                    imgList.add(images.list[item].img)
                }else if(images.list[item].gender.equals(gender, true)){
                    imgList.add(images.list[item].img)
                }
            }
        }
        if(imgList.size > 0){
            binding?.rvAvatar?.visibility = View.VISIBLE
            val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding?.rvAvatar?.layoutManager = layoutManager
            // Once the fragment is detached, context is null and the adapter is set to null.
            val adapter = context?.let { AvatarAdapter(it, imgList, this, imageUrl) }
            binding?.rvAvatar?.adapter = adapter
        }else{
            binding?.rvAvatar?.visibility = View.GONE
        }
    }

    /**
     * Checks or unchecks the female button and swaps its left icon to match. Every caller pairs it
     * with selectMaleGender using the opposite value, or false for both, so the two are never
     * shown selected together.
     */
    private fun selectFemaleMaleGender(select: Boolean) {
        binding?.rbFemale?.isChecked = select
        if (select) {
            binding?.rbFemale?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_profile_female_selected, 0, 0, 0)
        } else {
            binding?.rbFemale?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_profile_female_unselected, 0, 0, 0)
        }
    }

    private fun selectMaleGender(select: Boolean) {
        binding?.rbMale?.isChecked = select
        if (select) {
            binding?.rbMale?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_profile_male_selected, 0, 0, 0)
        } else {
            binding?.rbMale?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_profile_male_unselected, 0, 0, 0)
        }
    }

    private fun clickListeners() {
        binding?.clDob?.setOnClickListener {
            showDatePicker()
        }

        binding?.tvSkip?.setOnClickListener {
            hitEvents("Bottom sheet Closed - Skip Clicked")
            dismiss()
        }

        // Gender taps update profileToUpdate at once and refilter the avatars; the avatar already
        // chosen in profileToUpdate is kept.
        binding?.rbMale?.setOnClickListener {
            profileToUpdate?.gender = "M"
            selectMaleGender(true)
            selectFemaleMaleGender(false)
            setAdapter("M")
        }

        binding?.rbFemale?.setOnClickListener {
            profileToUpdate?.gender = "F"
            selectMaleGender(false)
            selectFemaleMaleGender(true)
            setAdapter("F")
        }

        binding?.btnUpdate?.setOnClickListener {
            var isRequired = false
            hitEvents("User Details Updated - Bottom Sheet(Skip)")
            // Trimming with it <= ' ' strips spaces and control characters from both ends before
            // the values are stored.
            profileToUpdate?.name = binding?.etName?.text.toString().trim { it <= ' ' }
            profileToUpdate?.email = binding?.etEmail?.text.toString().trim { it <= ' ' }

            // Checks the trimmed text, so a name of only spaces counts as missing.
            if (binding?.etName?.text.toString().trim { it <= ' ' } == "") {
                context?.let{
                    binding?.clName?.background = ContextCompat.getDrawable(it, R.drawable.edit_text_red_background)
                }
                binding?.tvNameInfo?.visibility = View.VISIBLE
                isRequired = true
            }

            // The date counts as missing if the text is still "dd/mm/yyyy" or no millisecond value
            // has been set.
            if (binding?.tvDob?.text.toString() == "dd/mm/yyyy" || profileToUpdate?.dateOfBirth == 0L) {
                context?.let {
                    binding?.clDob?.background = ContextCompat.getDrawable(it, R.drawable.edit_text_red_background)
                }
                isRequired = true
            }

            // The emptiness check uses the untrimmed text, so an email of only spaces falls
            // through to validateEmail, which receives an empty trimmed string.
            if(binding?.etEmail?.text.toString() == ""){
                context?.let{
                    binding?.clEmail?.background = ContextCompat.getDrawable(it, R.drawable.edit_text_red_background)
                }
                binding?.ivEmail?.visibility = View.VISIBLE
                isRequired = true
            }else if (Utility().validateEmail(binding?.etEmail?.text.toString().trim { it <= ' ' }) == false) {
                binding?.tvEmailValidation?.visibility = View.VISIBLE
                context?.let{
                    binding?.clEmail?.background = ContextCompat.getDrawable(it, R.drawable.edit_text_red_background)
                }
                binding?.ivEmail?.visibility = View.VISIBLE
                isRequired = true
            }else{
                binding?.tvEmailValidation?.visibility = View.GONE
            }

            // If any field failed, the bonus reminder dialog is shown instead of sending; when the
            // bonus value is null, neither a dialog appears nor a request is sent.
            if (isRequired){
                profileStorageManager?.getProfileCompletionBonus()?.let {
                    showErrorDialog(
                        it
                    )
                }
            }else {
                hitUpdateApi()
            }
        }
    }

    /**
     * Opens a date picker bounded between 1950-01-01 and 2013-12-31. A chosen date is written both
     * as dd/MM/yyyy text into tvDob and as milliseconds into profileToUpdate.
     */
    private fun showDatePicker() {
        val datePickerDialog = context?.let { context ->
            DatePickerDialog(
                context,
                { view, year, month, day ->
                    val calendar = Calendar.getInstance()
                    // The indexed set calls Calendar.set(year, month, day). The month is
                    // zero-based as the picker delivers it, so picking 7 March 1995 arrives as
                    // month 2 and formats to 07/03/1995.
                    calendar[year, month] = day
                    val date = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(calendar.time)
                    binding?.tvDob?.text = date
                    // The milliseconds are parsed back from the formatted text rather than read
                    // from calendar, so the stored value is whatever getMilliesFromDateFormat
                    // returns for that day.
                    profileToUpdate?.dateOfBirth = UsedMethods.getMilliesFromDateFormat(date, "dd/MM/yyyy")
                },
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
        }
        // The bounds are applied after the dialog is built and before it is shown.
        datePickerDialog?.datePicker?.maxDate = UsedMethods.getMilliesFromDate("2013-12-31")
        datePickerDialog?.datePicker?.minDate = UsedMethods.getMilliesFromDate("1950-01-01")
        datePickerDialog?.show()
    }

    /**
     * Records the chosen image URL for the next adapter rebuild and in profileToUpdate for
     * sending.
     */
    override fun clicked(data: String) {
        imageUrl = data
        profileToUpdate?.profileImg = data
    }

    /**
     * Each field goes into the body only if it is non-empty and differs from the stored profile;
     * strings are compared ignoring case, and the email must also pass validateEmail. For example,
     * a stored name "ABC" edited to "abc" is not sent. The method then either stops early or sends
     * the body as a PATCH.
     */
    private fun hitUpdateApi(){
        zingbusProgressHelper?.showProgressDialog(activity)
        // A new queue is created on each call and stopped on every outcome: early return, response
        // or error.
        val queue = Volley.newRequestQueue(context)
        val obj = JSONObject()
        // If putting a field throws, the error is logged and the fields gathered before it are
        // still used.
        kotlin.runCatching {
            if (!profileToUpdate?.name.equals("", true)) {
                if (!profileToUpdate?.name.equals(profileStorageManager?.profile?.name, true)) {
                    obj.put("name", profileToUpdate?.name)
                }
            }

            if (!profileToUpdate?.email.equals("", true)) {
                if (!profileToUpdate?.email.equals(profileStorageManager?.profile?.email, true)) {
                    if (Utility().validateEmail(profileToUpdate?.email)) {
                        obj.put("email", profileToUpdate?.email)
                    }
                }
            }

            if(!profileToUpdate?.profileImg.equals("", true)){
                if(!profileToUpdate?.profileImg.equals(profileStorageManager?.profile?.profileImg, true)){
                    // Marks the image as updated while building the body, before any reply
                    // arrives.
                    profileStorageManager?.storeProfileImageUpdate(true)
                    obj.put("profileImg", profileToUpdate?.profileImg)
                }
            }

            if(!profileToUpdate?.gender.equals("", true)){
                if(!profileToUpdate?.gender.equals(profileStorageManager?.profile?.gender, true)){
                    obj.put("gender", profileToUpdate?.gender)
                }
            }

            if (!(profileToUpdate?.dateOfBirth == 0L)) {
                if (!(profileToUpdate?.dateOfBirth == profileStorageManager?.profile?.dateOfBirth)) {
                    obj.put("dateOfBirth", profileToUpdate?.dateOfBirth)
                }
            }
        }.onFailure {
            UsedMethods.failureLog(it)
        }


        // Stops before any request when the body holds no fields. While the email format error is
        // visible, no toast is shown.
        if(!obj.isNotNullAndEmpty()){
            queue.stop()
            zingbusProgressHelper?.dismissProgressDialog()
            if(binding?.tvEmailValidation?.visibility == View.VISIBLE){
            }else{
                Toast.makeText(activity, "Nothing To Update", Toast.LENGTH_SHORT).show()
            }
            return
        }
        // Added only after the emptiness check, so this id on its own never triggers a request.
        obj.put("mixpanelDistinct", zingbusAppStorage.distinctId)

        val jsonObjectRequest: JsonObjectRequest = object : JsonObjectRequest(
            Request.Method.PATCH, MyUrls.CHANGE_USER_DETAILS, obj,
            { response ->
                queue.stop()
                kotlin.runCatching {
                    if (response.getString("statusCode").equals("ok", ignoreCase = true)) {
                        zingbusProgressHelper?.dismissProgressDialog()
                        // Sets the image-updated flag on every "ok" reply, whether or not an image
                        // was part of the body.
                        profileStorageManager?.storeProfileImageUpdate(true)
                        val data = response.getJSONObject("data")
                        // When the server reports the bonus as applied, the success dialog shows
                        // the stored bonus amount in place of the toast.
                        if (data.getBoolean("isZingCashBonusApplied")) {
                            val dialog = SuccAppliedCouponDialog(WeakReference<Context>(context))
                            profileStorageManager?.profileCompletionBonus?.let {
                                dialog.showProfileSuccessDialog(
                                    it
                                )
                            }
                        } else {
                            Toast.makeText(context, "Details updated successfully!", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                    // Only an "ok" reply closes the sheet and lets the caller refresh; any other
                    // shows the server's detail. If parsing throws, only the progress dialog is
                    // dismissed and the sheet stays open.
                    zingbusProgressHelper?.dismissProgressDialog()
                    if (response.getString("statusCode").equals("ok", ignoreCase = true)) {
                        clickInterface?.onUpdate()
                        dismiss()
                    } else Toast.makeText(context, response.optString("detail", "Something went wrong"), Toast.LENGTH_SHORT).show()
                }.onFailure {
                    if (it != null) {
                        zingbusProgressHelper?.dismissProgressDialog()
                    }
                }
            },
            Response.ErrorListener {
                // Network and HTTP errors end here after Volley's retries; the sheet stays open
                // with its edits so the user can tap update again.
                queue.stop()
                zingbusProgressHelper?.dismissProgressDialog()
                context?.let {
                    Toast.makeText(it, "Something went wrong", Toast.LENGTH_SHORT).show()
                }
            }) {
            // Each request carries device identifiers from Zingbus, the stored bearer token and a
            // fresh random trace id prefixed with B2CANDROID-.
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                headers["Content-Type"] = "application/json"
                headers["Accept"] = "application/json"
                headers["asid"] = Zingbus.getAppSetId()
                headers["aifa"] = Zingbus.getAndroidAdvertisingId()
                headers["andi"] = Zingbus.getAndroidAppId()
                headers["Authorization"] = "Bearer " + zingbusAppStorage.token
                headers["X-TRACE-ID"] = "B2CANDROID-" + UUID.randomUUID()
                return headers
            }
        }
        // Uses a 15000 ms initial timeout with Volley's default retry count and backoff
        // multiplier, so a timed-out PATCH can be sent again.
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(
            15000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        queue.add(jsonObjectRequest)
    }

    // Create a function to show the dialog
    fun showErrorDialog(message: Int) {
        // Shows a modal reminder with the bonus amount in message; for example, 50 gives "Fill in
        // all details to earn ₹50". Continue Editing only closes it, while Proceed sends whatever
        // valid changes exist, so an incomplete profile can still be saved.
        val dialog = activity?.let { Dialog(it) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(R.layout.dialog_edit_profile_proceed)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()

        // Set dialog width
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog?.window?.attributes)
        // Sets the dialog to 90% of the screen width, e.g. 972 px on a 1080 px screen. The cast
        // above requires the host context to be an Activity.
        layoutParams.width = (displayMetrics.widthPixels * 0.9f).toInt()
        dialog?.window?.attributes = layoutParams

        val tvMessage = dialog?.findViewById<TextView>(R.id.tvDescription)
        tvMessage?.text = "Fill in all details to earn ₹$message"
        val btnContinueEditing = dialog?.findViewById<TextView>(R.id.btnContinueEditing)
        val btnProceed = dialog?.findViewById<TextView>(R.id.btnProceed)
        btnContinueEditing?.setOnClickListener { dialog?.dismiss() }
        btnProceed?.setOnClickListener {
            // Copies name and email again before sending, in the same way as the update button.
            profileToUpdate?.name = binding?.etName?.text.toString().trim { it <= ' ' }
            profileToUpdate?.email = binding?.etEmail?.text.toString().trim { it <= ' ' }

            hitUpdateApi()
            dialog?.dismiss()
        }
    }
}
