/*
 * Shows a bottom sheet where the user fills in name, email, date of birth, gender and avatar, then
 * sends only the changed fields as a PATCH request. onViewCreated loads the stored profile into
 * profileToUpdate and the form. The gender buttons refilter the avatar list, and the date picker
 * and avatar callback write straight into profileToUpdate. The update button validates the form:
 * failures open a dialog whose proceed button still submits, and a clean form submits at once.
 * hitUpdateApi compares profileToUpdate with the stored profile, and an "ok" reply notifies the
 * ProfileClickInterface and closes the sheet.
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
import android.widget.DatePicker
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.content.ContextCompat

import com.android.volley.DefaultRetryPolicy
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
import com.weltavik.zingbus.databinding.HomeEditProfileDoItLaterBinding
import com.weltavik.zingbus.dialogs.SuccAppliedCouponDialog
import com.weltavik.zingbus.profile.AvatarAdapter
import com.weltavik.zingbus.profile.model.UserProfile
import com.weltavik.zingbus.storage.ProfileStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager
import com.weltavik.zingbus.storage.ZingbusAppStorage

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID

import org.json.JSONObject

/**
 * Acts as the AvatarAdapter's selection listener through clicked, so avatar taps land in this
 * fragment.
 */
class HomeEditProfileBottomSheetDoItLater() : BottomSheetDialogFragment(), AvatarAdapter.SelectionClicked {
    /**
     * Supplies the callback and the completion percentage. The no-argument constructor leaves
     * clickInterface null and progress 0, so an instance built that way reports 0 in its events
     * and notifies no one after a successful update.
     */
    constructor(clickInterface: ProfileClickInterface,progress:Int): this() {
        this.clickInterface = clickInterface
        this.progress = progress
    }
    /**
     * Captured once when the fragment is created and only read as the date the picker opens on;
     * picked dates never write back to it.
     */
    private val calendar = Calendar.getInstance()
    private var sharedPreferencesManager: SharedPreferencesManager? = null
    private var profileStorageManager: ProfileStorageManager? =null
    /**
     * Working copy changed by the form, the gender buttons, the date picker and the avatar
     * callback. hitUpdateApi compares it field by field with the profile read again from
     * profileStorageManager.
     */
    private var profileToUpdate: UserProfile?= null
    var binding : HomeEditProfileDoItLaterBinding? = null
    var zingbusAppStorage = ZingbusAppStorage()
    private var zingbusProgressHelper: ZingbusProgressHelper? = null
    /**
     * Avatar URL handed to the adapter. setAdapter reloads it from profileToUpdate on each call,
     * and clicked replaces it.
     */
    var imageUrl: String = ""
    private var hitEventHelper: HitEventHelper? = HitEventHelper()
    private var clickInterface:ProfileClickInterface ?= null
    private var progress = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialog)
    }

    private fun hitEvents(eventName:String) {
        // Recreates the helper if the field has been cleared, so events still fire. Each event
        // records the view source as the home page, the stored mobile number and progress; before
        // onViewCreated sets profileStorageManager, the number is rendered as the text "null".
        val helper = hitEventHelper ?: HitEventHelper().also { hitEventHelper = it }
        var map = EventMaster()
        map = helper.addKeyForEvents(map, HitEventHelper.getViewFrom(),"Home Page")
        map = helper.addKeyForEvents(map, "mobile_number","${profileStorageManager?.profile?.mobileNo}")
        map = helper.addKeyForEvents(map, "perc_profile_completion","$progress")
        helper.hitEvent(eventName,map)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Open the bottom sheet fully expanded
        val bottomSheetDialog = dialog as? BottomSheetDialog
        // Setting the state here works because BottomSheetDialogFragment builds its dialog in
        // onCreateDialog before onCreateView runs.
        val bottomSheet = bottomSheetDialog?.behavior
        bottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
        binding = HomeEditProfileDoItLaterBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the storage managers must exist before setInitialData reads the profile
        // and before the first event reads the mobile number.
        zingbusProgressHelper = ZingbusProgressHelper()
        val preferencesManager = SharedPreferencesManager.getInstance(activity)
        sharedPreferencesManager = preferencesManager
        profileStorageManager = ProfileStorageManager(activity, preferencesManager)
        profileToUpdate = profileStorageManager?.profile
        setInitialData()
        clickListeners()
        hitEvents("Bottom Sheet Shown To User")
    }

    private fun setInitialData() {
        val profile = profileStorageManager?.profile
        // Name and email fill their fields only when the stored value is not the empty string, so
        // the layout hints stay in place otherwise.
        if (!profile?.name.equals("", true)) binding?.etName?.setText(profile?.name)
        if (!profile?.email.equals("", true)) binding?.etEmail?.setText(profile?.email)
        // A date of birth of 0 counts as unset. A nonzero one is copied into profileToUpdate and
        // shown in the same day/month/year pattern the picker writes.
        if (!((profile?.dateOfBirth ?: 0L) == 0L)) {
            profileToUpdate?.dateOfBirth = profile?.dateOfBirth?:0L
            val sdf = SimpleDateFormat("dd/MM/yyyy")
            binding?.tvDob?.text = sdf.format(profile?.dateOfBirth)
        }
        // Matching ignores case and stores the upper-case letter. A stored "m" is shown as male
        // but is not sent as a change, because hitUpdateApi also compares ignoring case.
        if (profile?.gender.equals("M", true)) {
            profileToUpdate?.gender = "M"
            selectMaleGender(true)
            selectFemaleMaleGender(false)
            setAdapter("M")
        } else if (profile?.gender.equals("F", true)) {
            profileToUpdate?.gender = "F"
            selectMaleGender(false)
            selectFemaleMaleGender(true)
            setAdapter("F")
        } else {
            // Any other value, including null, clears the gender, leaves both buttons unchecked
            // and lists every avatar.
            profileToUpdate?.gender = ""
            selectMaleGender(false)
            selectFemaleMaleGender(false)
            setAdapter("")
        }
        // The bonus amount comes from profileStorageManager and is the same figure the error
        // dialog and the success dialog show.
        binding?.banner?.text = "Complete your profile & win ₹${profileStorageManager?.profileCompletionBonus}"
    }

    /**
     * Builds the avatar strip for a gender. An empty gender keeps every image; otherwise only
     * avatars whose gender matches, ignoring case, are kept. For avatars tagged M, F, M and gender
     * "M", newList holds the first and third images.
     */
    private fun setAdapter(gender: String) {
        imageUrl = profileToUpdate?.profileImg?:""
        val avatarList = profileStorageManager?.profileImages?.list
        val newList = ArrayList<String>()
        if (avatarList != null && avatarList.size > 0) {
            for (avatar in avatarList) {
                if (gender.equals("", true)) {
                    newList.add(avatar.img)
                } else {
                    if (avatar.gender.equals(gender, true)) {
                        newList.add(avatar.img)
                    }
                }
            }
        }
        // With no match the strip is hidden. A new layout manager and adapter are set on every
        // call, so switching gender rebuilds the list and passes it the current imageUrl.
        if (newList.size > 0) {
            binding?.rvAvatar?.visibility = View.VISIBLE
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding?.rvAvatar?.layoutManager = layoutManager
            val adapter = context?.let { AvatarAdapter(it, newList,this@HomeEditProfileBottomSheetDoItLater,imageUrl) }
            binding?.rvAvatar?.adapter = adapter
        } else {
            binding?.rvAvatar?.visibility = View.GONE
        }
    }

    /**
     * Keeps the female button's checked state and icon in step. Every caller pairs it with
     * selectMaleGender, so one button or neither shows as selected.
     */
    private fun selectFemaleMaleGender(check: Boolean) {
        binding?.rbFemale?.isChecked = check
        if (check) binding?.rbFemale?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_profile_female_selected,0,0,0)
        else binding?.rbFemale?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_profile_female_unselected,0,0,0)
    }

    private fun selectMaleGender(check: Boolean) {
        binding?.rbMale?.isChecked = check
        if (check) binding?.rbMale?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_profile_male_selected,0,0,0)
        else binding?.rbMale?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_profile_male_unselected,0,0,0)
    }

    private fun clickListeners() {
        binding?.clDob?.setOnClickListener {
            showDatePicker()
        }
        // Closes the sheet without calling hitUpdateApi.
        binding?.btnDoItLater?.setOnClickListener {
            hitEvents("Bottom sheet Closed - Do It Later Clicked")
            dismiss()
        }
        // A gender tap sets profileToUpdate before refiltering. An avatar already picked stays in
        // profileImg even if the new list no longer contains it.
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
            hitEvents("User Details Updated - Bottom Sheet(Do It Later)")
            // Every check runs before the decision, so all invalid fields turn red at once instead
            // of stopping at the first one.
            var isEmpty = false
            // Store the trimmed name and email before validating
            profileToUpdate?.name = binding?.etName?.text.toString().trim { it <= ' ' }
            profileToUpdate?.email = binding?.etEmail?.text.toString().trim { it <= ' ' }
            if (binding?.etName?.text.toString().trim { it <= ' ' } == "") {
                if(context!=null)binding?.clName?.background = ContextCompat.getDrawable(context as Context, R.drawable.edit_text_red_background)
                binding?.tvNameInfo?.visibility = View.VISIBLE
                isEmpty = true
            }
            // The date counts as missing while the text still shows the placeholder "dd/mm/yyyy"
            // or profileToUpdate holds no date.
            if (binding?.tvDob?.text.toString() == "dd/mm/yyyy" || profileToUpdate?.dateOfBirth==0L) {
                if(context!=null)binding?.clDob?.background = ContextCompat.getDrawable(context as Context, R.drawable.edit_text_red_background)
                isEmpty = true
            }
            // Emptiness is tested on the untrimmed text. Input made only of spaces skips this
            // branch and reaches validateEmail as an empty trimmed string.
            if (binding?.etEmail?.text.toString() == "") {
                if(context!=null)binding?.clEmail?.background = ContextCompat.getDrawable(context as Context, R.drawable.edit_text_red_background)
                binding?.ivEmail?.visibility =View.VISIBLE
                isEmpty = true
            } else {
                val utility = Utility()
                var valueEmail = utility.validateEmail(binding?.etEmail?.text.toString().trim { it <= ' ' })
                if (!valueEmail) {
                    binding?.tvEmailValidation?.visibility = View.VISIBLE
                    if(context!=null)binding?.clEmail?.background =ContextCompat.getDrawable(context as Context, R.drawable.edit_text_red_background)
                    binding?.ivEmail?.visibility = View.VISIBLE
                    isEmpty = true
                } else {
                    binding?.tvEmailValidation?.visibility = View.GONE
                }
            }
            // A failure does not block saving: showErrorDialog's proceed button submits whatever
            // fields hitUpdateApi accepts. The dialog is skipped if profileStorageManager is null.
            if (isEmpty) {
                profileStorageManager?.let { showErrorDialog(it.profileCompletionBonus) }
            }
            else hitUpdateApi()
        }
    }

    /**
     * Opens on the date held in calendar and limits the choice to two fixed bounds that are set
     * just before show.
     */
    private fun showDatePicker() {
        val datePickerDialog = context?.let { datePickerContext ->
            DatePickerDialog(
                datePickerContext,
                { _: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
                    val selectedDate = Calendar.getInstance()
                    // DatePicker months are zero-based like Calendar's, so the month passes
                    // through unchanged. The chosen date is formatted, then parsed back to
                    // milliseconds by UsedMethods, so tvDob and dateOfBirth come from the same
                    // string.
                    selectedDate.set(year, month, dayOfMonth)
                    val selectedDateString =
                        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(selectedDate.time)
                    binding?.tvDob?.text = selectedDateString // Update your TextView on the screen
                    profileToUpdate?.dateOfBirth = UsedMethods.getMilliesFromDateFormat(selectedDateString,"dd/MM/yyyy")
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
        }
        // If context is null no dialog is built, and these calls and show do nothing.
        datePickerDialog?.datePicker?.maxDate = UsedMethods.getMilliesFromDate("2013-12-31")
        datePickerDialog?.datePicker?.minDate = UsedMethods.getMilliesFromDate("1950-01-01")

        datePickerDialog?.show()
    }

    /**
     * Callback from AvatarAdapter. The chosen URL goes into profileToUpdate, which hitUpdateApi
     * later compares with the stored image.
     */
    override fun clicked(data: String) {
        imageUrl = data
        profileToUpdate?.profileImg = data
    }

    /**
     * Each call shows the progress dialog and creates its own request queue, which every exit path
     * stops.
     */
    private fun hitUpdateApi() {
        zingbusProgressHelper?.showProgressDialog(activity)
        val queue = Volley.newRequestQueue(context)
        val jsonObject = JSONObject()
        // A field is sent only when it is non-empty (nonzero for the date) and differs from the
        // stored profile; string fields compare ignoring case, so "ABC" against a stored "abc"
        // sends nothing. A thrown exception is logged, and the request goes on with the fields
        // already added.
        runCatching {
            if (!profileToUpdate?.name.equals("", true)) {
                if (!(profileToUpdate?.name.equals(profileStorageManager?.profile?.name,true))) {
                    jsonObject.put("name", profileToUpdate?.name)
                }
            }
            if (!profileToUpdate?.email.equals("", true)) {
                if (!profileToUpdate?.email.equals(profileStorageManager?.profile?.email,true)) {
                    val utility = Utility()
                    val isValidEmail = utility.validateEmail(profileToUpdate?.email)
                    if(isValidEmail){
                        jsonObject.put("email", profileToUpdate?.email)
                    }
                }
            }
            // Changing the avatar marks the image update in storage before the request is sent,
            // and the success path marks it again.
            if (!profileToUpdate?.profileImg.equals("", true)) {
                if (!profileToUpdate?.profileImg.equals(profileStorageManager?.profile?.profileImg,true)) {
                    profileStorageManager?.storeProfileImageUpdate(true)
                    jsonObject.put("profileImg", profileToUpdate?.profileImg)
                }
            }
            if (!profileToUpdate?.gender.equals("", true)) {
                if (!profileToUpdate?.gender.equals(profileStorageManager?.profile?.gender,true)) {
                    jsonObject.put("gender", profileToUpdate?.gender)
                }
            }
            if (!(profileToUpdate?.dateOfBirth==0L)) {
                if (profileToUpdate?.dateOfBirth != profileStorageManager?.profile?.dateOfBirth) {
                    jsonObject.put("dateOfBirth", profileToUpdate?.dateOfBirth)
                }
            }
        }.onFailure {
            UsedMethods.failureLog(it)
        }
        // An empty set of changes ends here without a network call. The toast is held back while
        // the email validation message shows, so proceeding with only an invalid email does not
        // also claim there is nothing to update.
        if (!jsonObject.isNotNullAndEmpty()) {
            queue.stop()
            zingbusProgressHelper?.dismissProgressDialog()
            if(binding?.tvEmailValidation?.visibility != View.VISIBLE)Toast.makeText(activity, "Nothing To Update", Toast.LENGTH_SHORT).show()
            return
        }
        // Added only after the emptiness check, so this tracking id alone never triggers a
        // request.
        jsonObject.put("mixpanelDistinct",zingbusAppStorage.distinctId)
        val url = MyUrls.CHANGE_USER_DETAILS
        val majorJsonObjectRequest: JsonObjectRequest =
            object : JsonObjectRequest(Method.PATCH,url,jsonObject,
                Response.Listener { response ->
                    queue.stop()
                    // getString throws when statusCode is missing, and getJSONObject or getBoolean
                    // throw when data or its flag is missing. onFailure then only hides the
                    // progress, so onUpdate and dismiss are skipped even after an "ok".
                    runCatching {
                        if (response.getString("statusCode").equals("ok", true)) {
                            zingbusProgressHelper?.dismissProgressDialog()
                            profileStorageManager?.storeProfileImageUpdate(true)
                            val data = response.getJSONObject("data")
                            // When the bonus is applied, the success dialog with the completion
                            // bonus replaces the plain toast.
                            val isZingCashBonusApplied = data.getBoolean("isZingCashBonusApplied")
                            if (isZingCashBonusApplied) {
                                val successAppliedCouponDialog = SuccAppliedCouponDialog(
                                    WeakReference(context)
                                )
                                profileStorageManager?.let {
                                    successAppliedCouponDialog.showProfileSuccessDialog(it.profileCompletionBonus)
                                }
                            } else {
                                Toast.makeText(context, "Details updated successfully!", Toast.LENGTH_SHORT).show()
                            }
                        }
                        // The progress dialog is hidden for any statusCode; only "ok" calls
                        // onUpdate and closes the sheet, any other shows the server's detail.
                        zingbusProgressHelper?.dismissProgressDialog()
                        if (response.getString("statusCode").equals("ok", true)) {
                            clickInterface?.onUpdate()
                            this@HomeEditProfileBottomSheetDoItLater.dismiss()
                        } else Toast.makeText(context, response.optString("detail", "Something went wrong"), Toast.LENGTH_SHORT).show()
                    }.onFailure {
                        zingbusProgressHelper?.dismissProgressDialog()
                    }
                },
                Response.ErrorListener { _ ->
                    queue.stop()
                    // Network and HTTP errors only hide the progress; the sheet stays open and
                    // shows no message.
                    zingbusProgressHelper?.dismissProgressDialog()
                }) {
                // Each request carries JSON content headers, device identifiers from the
                // application class, the stored bearer token and a fresh random trace id.
                override fun getHeaders(): Map<String, String> {
                    val params = HashMap<String, String>()
                    params["Content-Type"] = "application/json"
                    params["Accept"] = "application/json"
                    params["asid"] = Zingbus.getAppSetId()
                    params["aifa"] = Zingbus.getAndroidAdvertisingId()
                    params["andi"] = Zingbus.getAndroidAppId()
                    params["Authorization"] = "Bearer " + zingbusAppStorage.token
                    params["X-TRACE-ID"] = "B2CANDROID-" + UUID.randomUUID()
                    return params
                }
            }
        // Volley's DefaultRetryPolicy adds timeout times the multiplier on each retry, so the
        // first attempt waits 15000 ms and the single retry waits 30000 ms.
        majorJsonObjectRequest.retryPolicy =
            DefaultRetryPolicy(15000, // time out limit 15 seconds
                1, // only one retry attempt
                1.0f
            )
        queue.add(majorJsonObjectRequest)
    }

    /**
     * Tells the user the bonus needs every field. Continue editing only closes the dialog, while
     * proceed submits.
     */
    fun showErrorDialog(bonusValue:Int) {
        val dialog = activity?.let { Dialog(it) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(R.layout.dialog_edit_profile_proceed)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        var continueEditing:TextView? = null
        var proceed:TextView? = null
        var description:TextView? = null
        // A touch outside does not close it, so the user normally leaves through one of the two
        // buttons.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()

        // After show, the width is set to 90% of the display width, for example 972 px on a 1080
        // px display. The cast assumes the fragment's context is an Activity.
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog?.window?.attributes)
        layoutParams.width = (displayMetrics.widthPixels * 0.90f).toInt()
        dialog?.window?.attributes = layoutParams

        description = dialog?.findViewById<TextView>(R.id.tvDescription)
        description?.text = "Fill in all details to earn ₹$bonusValue"
        continueEditing = dialog?.findViewById<TextView>(R.id.btnContinueEditing)
        continueEditing?.setOnClickListener {
            dialog?.dismiss()
        }
        proceed = dialog?.findViewById<TextView>(R.id.btnProceed)
        // Rereads the trimmed fields into profileToUpdate before sending. hitUpdateApi still
        // leaves out an empty name, an invalid email and an unset date.
        proceed?.setOnClickListener {
            profileToUpdate?.name = binding?.etName?.text.toString().trim { it <= ' ' }
            profileToUpdate?.email = binding?.etEmail?.text.toString().trim { it <= ' ' }
            hitUpdateApi()
            dialog?.dismiss()
        }
    }

}
