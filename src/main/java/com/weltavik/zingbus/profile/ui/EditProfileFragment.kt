/*
 * Lets the user edit the stored profile's name, email, date of birth, gender and avatar, then send
 * only the changed fields to the server. onViewCreated loads the stored profile into
 * profileToUpdate, fills the form from it and wires the listeners. Gender taps refilter the avatar
 * list, and avatar taps come back through clicked. The update button checks the form. A failed
 * check opens a dialog that can still force the send, and a passing check goes straight to
 * hitUpdateApi. That method builds a PATCH body from fields that differ from the stored profile
 * and closes the screen after a reply.
 */
package com.weltavik.zingbus.profile.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.clevertap.android.sdk.isNotNullAndEmpty
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.MyUrls
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.Utils.Utility
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.Zingbus
import com.weltavik.zingbus.databinding.FragmentEditProfileBinding
import com.weltavik.zingbus.profile.AvatarAdapter
import com.weltavik.zingbus.profile.model.UserProfile
import com.weltavik.zingbus.storage.ProfileStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager
import com.weltavik.zingbus.storage.ZingbusAppStorage
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID

/**
 * Implements AvatarAdapter.SelectionClicked, so the avatar list reports the chosen image URL back
 * through clicked.
 */
class EditProfileFragment : Fragment(), AvatarAdapter.SelectionClicked {
    private var binding: FragmentEditProfileBinding? = null
    private var profileStorageManager: ProfileStorageManager? = null
    /**
     * Working copy that the form edits. hitUpdateApi compares it against
     * profileStorageManager.profile to decide what to send.
     */
    private var profileToUpdate: UserProfile? = null
    private var sharedPreferencesManager: SharedPreferencesManager? = null
    private var zingbusProgressHelper: ZingbusProgressHelper? = null
    /**
     * Captured once when the fragment is built, so the date picker always opens on that day, not
     * on the stored birth date.
     */
    private val calendar = Calendar.getInstance()
    private var hitEventHelper: HitEventHelper? = HitEventHelper()
    var zingbusAppStorage = ZingbusAppStorage()
    /**
     * URL of the selected avatar. setAdapter passes it to the adapter so that image shows as
     * selected.
     */
    var imageUrl = ""
    /**
     * Created lazily by hitUpdateApi and reused, then stopped and cleared in onDestroy.
     */
    private var requestQueue: RequestQueue? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEditProfileBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        zingbusProgressHelper = ZingbusProgressHelper()
        sharedPreferencesManager =
            SharedPreferencesManager.getInstance(activity)
        profileStorageManager = ProfileStorageManager(activity, sharedPreferencesManager)
        hitEventHelper = HitEventHelper()
        // All later reads and the diff in hitUpdateApi depend on this profile being loaded before
        // setInitialData fills the form.
        profileToUpdate = profileStorageManager?.profile
        setInitialData()
        clickListeners()
    }

    /**
     * Sends an analytics event tagged with the page name and the stored mobile number. The helper
     * is rebuilt if it has been cleared.
     */
    private fun hitEvents(eventName:String){
        if (hitEventHelper == null) {
            hitEventHelper = HitEventHelper()
        }
        hitEventHelper?.hitEvent(
            eventName,
            hitEventHelper!!.addKeyForEvents(
                EventMaster(), HitEventHelper.getViewFrom(), "Edit Profile Page"
            ).let { hitEventHelper!!.addKeyForEvents(it,"mobile_number", "${profileStorageManager?.profile?.mobileNo}")}
        )
    }

    private fun setInitialData() {
        // String?.equals(null, "") is false, so a null name also gets past this check, not just a
        // non-empty one.
        with(profileStorageManager?.profile?.name){
            if (!equals("",true)){
                binding?.etName?.setText(profileStorageManager?.profile?.name)
            }
        }
        with(profileStorageManager?.profile?.email){
            if (!equals("",true)){
                binding?.etEmail?.setText(profileStorageManager?.profile?.email)
            }
        }
        // A date of birth of 0 counts as unset. The text view then keeps its placeholder, which
        // the update button's check depends on.
        with(profileStorageManager?.profile){
            if (this!=null && this.dateOfBirth!=0L){
                profileToUpdate?.dateOfBirth = profileStorageManager?.profile?.dateOfBirth?:0
                binding?.tvDob?.setText(SimpleDateFormat("dd/MM/yyyy").format(profileStorageManager?.profile?.dateOfBirth))
            }
        }
        // Gender is matched ignoring case. Anything other than M or F clears it, unchecks both
        // buttons and shows every avatar.
        with(profileStorageManager?.profile?.gender){
            if (this.equals("M",true)){
                profileToUpdate?.gender = "M"
                selectMaleGender(true)
                selectFemaleMaleGender(false)
                setAdapter("M")
            }else if (profileStorageManager?.profile?.gender.equals("F",true)){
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
        }
    }

    /**
     * Rebuilds the horizontal avatar list for a gender. An empty gender keeps every image, and
     * otherwise only images whose gender matches, ignoring case, are kept. For example, entries
     * tagged M, F, M filtered with "M" yield two URLs.
     */
    private fun setAdapter(gender:String){
        // Reset from the working profile on every call, so the adapter highlights the avatar the
        // user picked last.
        imageUrl = profileToUpdate?.profileImg?:""
        with(profileStorageManager?.profileImages){
            val listOfUrls = arrayListOf<String>()
            if (this?.list!=null&& this.list.size>0){
                for(i in 0 until this.list.size){
                    if (gender.equals("",true)){
                        listOfUrls.add(this.list[i].img)
                    }else if (this.list[i].gender.equals(gender,true)){
                        listOfUrls.add(this.list[i].img)
                    }
                }
            }
            // The list is hidden when there are no stored images or none match the gender.
            if (listOfUrls.size>0) {
                binding?.rvAvatar?.visibility = View.VISIBLE
                val layoutManager = androidx.recyclerview.widget.LinearLayoutManager(
                    context,
                    androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL,
                    false
                )
                binding?.rvAvatar?.layoutManager = layoutManager
                // Skipped when the fragment has no context, which leaves the previous adapter in
                // place.
                binding?.rvAvatar?.adapter =
                    context?.let { AvatarAdapter(it, listOfUrls, this@EditProfileFragment,imageUrl) }
            }else{
                binding?.rvAvatar?.visibility = View.GONE
            }
        }

    }

    /**
     * Sets the female radio button's checked state and swaps its left drawable between the
     * selected and unselected icons.
     */
    private fun selectFemaleMaleGender(status: Boolean) {
        with(status) {
            binding?.rbFemale?.isChecked = this
            if (this) {
                binding?.rbFemale?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_profile_female_selected, 0, 0, 0)
            } else {
                binding?.rbFemale?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_profile_female_unselected, 0, 0, 0)
            }
        }
    }

    private fun selectMaleGender(status: Boolean) {
        with(status) {
            binding?.rbMale?.isChecked = this
            if (this) {
                binding?.rbMale?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_profile_male_selected, 0, 0, 0)
            } else {
                binding?.rbMale?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_profile_male_unselected, 0, 0, 0)
            }
        }
    }

    /**
     * Must run after setInitialData, because the gender taps overwrite the gender that it
     * restored.
     */
    private fun clickListeners() {
        binding?.clDob?.setOnClickListener { showDatePicker() }
        binding?.tvBack?.setOnClickListener {
            activity?.onBackPressed()
        }
        // Each gender tap updates the working profile, flips both radio buttons and refilters the
        // avatars.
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
            // The lambda trims every character at or below a space, including control characters,
            // not just whitespace.
            profileToUpdate?.name = "${binding?.etName?.text}".trim { it <= ' ' }
            profileToUpdate?.email = "${binding?.etEmail?.text}".trim { it <= ' ' }
            // Ends true when any check fails. Then the bonus dialog opens instead of the request
            // being sent.
            var proceed = false
            if ("${binding?.etName?.text}".trim { it <= ' ' } == "") {
                context?.let { binding?.clName?.background = ContextCompat.getDrawable(it,R.drawable.edit_text_red_background) }
                binding?.tvNameInfo?.visibility = View.VISIBLE
                proceed = true
            }
                // The date fails when the text still shows the placeholder or the working date of
                // birth is 0. The empty branch means the date passes.
                if ( "${binding?.tvDob?.text}" != "dd/mm/yyyy" && !(profileToUpdate != null && profileToUpdate?.dateOfBirth == 0L)) {

                } else {
                    context?.let { binding?.clDob?.background = ContextCompat.getDrawable(it,R.drawable.edit_text_red_background) }
                    proceed = true
                }
            // An empty email is marked red just like a malformed one, but the validation message
            // only appears for a malformed email.
            if ("${binding?.etEmail?.text}" != "") {
                val utility = Utility()
                if (!utility.validateEmail("${binding?.etEmail?.text}".trim())) {
                    binding?.tvEmailValidation?.visibility = View.VISIBLE
                    context?.let { binding?.clEmail?.background = ContextCompat.getDrawable(it,R.drawable.edit_text_red_background) }
                    binding?.ivEmail?.visibility = View.VISIBLE
                    proceed = true
                } else {
                    binding?.tvEmailValidation?.visibility = View.GONE
                }
            } else {
                context?.let { binding?.clEmail?.background = ContextCompat.getDrawable(it,R.drawable.edit_text_red_background) }
                binding?.ivEmail?.visibility = View.VISIBLE
                proceed = true
            }
            // A failed check shows the dialog only when a completion bonus is stored. Otherwise
            // the tap has no further effect.
            if (proceed){
                profileStorageManager?.profileCompletionBonus?.let { it1 -> showErrorDialog(it1) }
            }else{
                hitUpdateApi()
            }
        }
    }

    /**
     * Shows a date picker limited to fixed bounds. The chosen date is written to the text view and
     * also stored as milliseconds on the working profile.
     */
    private fun showDatePicker() {
        context?.let { it ->
            DatePickerDialog(
                it,
                { datePicker, year, monthOfYear, dayOfMonth ->
                    val c = Calendar.getInstance()
                    // Calendar months are zero-based, and DatePickerDialog reports monthOfYear in
                    // the same way, so it can be passed straight through.
                    c.set(year, monthOfYear, dayOfMonth)
                    val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                    binding?.tvDob?.setText(sdf.format(c.getTime()))
                    // The millis come from reparsing the formatted day, so the stored value
                    // follows UsedMethods' parsing of dd/MM/yyyy rather than the Calendar's time
                    // of day.
                    profileToUpdate?.dateOfBirth =
                        sdf.format(c.getTime())
                            .let { it1 -> UsedMethods.getMilliesFromDateFormat(it1, "dd/MM/yyyy") }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
        }?.also {
            it.datePicker.maxDate = UsedMethods.getMilliesFromDate("2013-12-31")
            it.datePicker.minDate = UsedMethods.getMilliesFromDate("1950-01-01")
            it.show()
        }
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Stops the queue's dispatchers and drops it, so any later call would create a fresh queue.
     */
    override fun onDestroy() {
        requestQueue?.stop()
        requestQueue = null
        super.onDestroy()
    }

    /**
     * Avatar adapter callback. It records the chosen URL both for re-highlighting and for the
     * update payload.
     */
    override fun clicked(data: String) {
        imageUrl = data
        profileToUpdate?.profileImg = data
    }

    /**
     * Sends a PATCH holding only the fields that are non-empty and differ from the stored profile.
     * The progress dialog is shown first and dismissed on every exit path below.
     */
    private fun hitUpdateApi(){
        zingbusProgressHelper?.showProgressDialog(activity)
        val queue = requestQueue ?: Volley.newRequestQueue(context).also { requestQueue = it }
        val jsonObject = JSONObject()
        // A thrown exception is logged and the fields already put into jsonObject are still used.
        runCatching {
            with(profileToUpdate){
                // Text fields are compared ignoring case, so changing only capitalisation sends
                // nothing for that field.
                if (!this?.name.equals("",true)&&
                    !this?.name.equals(profileStorageManager?.profile?.name,true)){
                    jsonObject.put("name",profileToUpdate?.name)
                }
                if (!this?.email.equals("",true)&&
                    !this?.email.equals(profileStorageManager?.profile?.email,true)){
                    val utility = Utility()
                    if (utility.validateEmail(profileToUpdate?.email)){
                        jsonObject.put("email",profileToUpdate?.email)
                    }
                }
                // The stored image-update flag is set here, before the request is sent, and set
                // again when the server answers ok.
                if (!this?.profileImg.equals("",true)&&
                    !this?.profileImg.equals(profileStorageManager?.profile?.profileImg,true)){
                    profileStorageManager?.storeProfileImageUpdate(true)
                    jsonObject.put("profileImg",profileToUpdate?.profileImg)
                }
                if (!this?.gender.equals("",true)&&
                    !this?.gender.equals(profileStorageManager?.profile?.gender,true)){
                    jsonObject.put("gender",profileToUpdate?.gender)
                }

                // A date of birth of 0 is never sent. Any other value is sent only when it differs
                // from the stored millis.
                if (!(this != null && this.dateOfBirth == 0L) &&
                    profileToUpdate?.dateOfBirth != profileStorageManager?.profile?.dateOfBirth){
                    jsonObject.put("dateOfBirth",profileToUpdate?.dateOfBirth)
                }
            }
        }.getOrElse {
            UsedMethods.failureLog(it)
        }
        // When the extension reports the body as not non-empty, no request is made. The toast is
        // suppressed while the email error message is visible, since that already explains why.
        if (!jsonObject.isNotNullAndEmpty()) {
            zingbusProgressHelper?.dismissProgressDialog()
            if (binding?.tvEmailValidation==null|| binding?.tvEmailValidation?.visibility != View.VISIBLE) {
                Toast.makeText(activity, "Nothing To Update", Toast.LENGTH_SHORT)
                    .show()
            }
            return
        }
        // Added only after the emptiness check, so this key alone never triggers a request.
        jsonObject.put("mixpanelDistinct",
            zingbusAppStorage.getDistinctId())
        val serviceUrl = MyUrls.CHANGE_USER_DETAILS

        val myreq: JsonObjectRequest =
            object : JsonObjectRequest(
                Request.Method.PATCH, serviceUrl,
                jsonObject,
                Response.Listener { response ->
                    runCatching {
                        // statusCode is matched ignoring case. A non-ok reply dismisses progress
                        // and leaves the screen without any message.
                        if (response.getString("statusCode").equals("ok", true)) {
                            zingbusProgressHelper?.dismissProgressDialog()
                            profileStorageManager?.storeProfileImageUpdate(true)
                            // Reading data or isZingCashBonusApplied can throw. The outer
                            // onFailure then only dismisses progress and the screen stays open.
                            val jObjectData = response.getJSONObject("data");
                            val isZingBonusApplied = jObjectData.getBoolean("isZingCashBonusApplied")

                            // When the bonus was applied, a non-cancelable success dialog shows
                            // the stored bonus amount. Its button is the only way back from here.
                            if(isZingBonusApplied){
                                kotlin.runCatching {
                                    val dialog = activity?.let { Dialog(it,R.style.my_dialog_v2) }
                                    dialog?.window?.setGravity(Gravity.CENTER)
                                    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                    dialog?.setContentView(R.layout.success_dialog_profile_complete)
                                    dialog?.setCancelable(false)
                                    val descriptionText = dialog?.findViewById<TextView>(R.id.tvDescription)
                                    val actionBtn = dialog?.findViewById<TextView>(R.id.actionBtn)
                                    descriptionText?.text = "\u20B9${profileStorageManager?.profileCompletionBonus} added to your zingcash balance"
                                    actionBtn?.setOnClickListener {
                                        if (dialog != null && dialog.isShowing) {
                                            dialog.dismiss()
                                            activity?.onBackPressed()
                                        }
                                    }
                                    dialog?.show()
                                }?.onFailure {
                                    UsedMethods.failureLog(it)
                                }
                            }else{
                                // Without a bonus, the user gets a toast and the screen closes at
                                // once.
                                Toast.makeText(context, "Details updated successfully!", Toast.LENGTH_SHORT).show()
                                activity?.onBackPressed()
                            }
                        } else {
                            zingbusProgressHelper?.dismissProgressDialog()
                            activity?.onBackPressed()
                        }
                    }.onFailure {
                        // Any failure while handling the response only dismisses progress. The
                        // form stays open for another try.
                        zingbusProgressHelper?.dismissProgressDialog()
                    }
                },
                Response.ErrorListener {
                    // Network or HTTP errors also keep the user on the form, with no message
                    // shown.
                    zingbusProgressHelper?.dismissProgressDialog()
                }) {
                // The headers carry JSON content types, the values from the Zingbus getters, the
                // stored bearer token and a new random trace ID for each request.
                override fun getHeaders(): MutableMap<String, String> {
                    val headers: MutableMap<String, String> = HashMap()
                    headers["Content-Type"] = "application/json"
                    headers["Accept"] = "application/json"
                    headers["asid"] = Zingbus.getAppSetId()
                    headers["aifa"] = Zingbus.getAndroidAdvertisingId()
                    headers["andi"] = Zingbus.getAndroidAppId()
                    headers["Authorization"] = "Bearer " + zingbusAppStorage.getToken()
                    headers["X-TRACE-ID"] = "B2CANDROID-" + UUID.randomUUID()
                    return headers
                }
            }
        // A 15000 ms timeout, one retry and a backoff of 1.0. Volley adds timeout × multiplier
        // before retrying, so the retry waits 30000 ms.
        myreq.setRetryPolicy(
            DefaultRetryPolicy(
                15000,
                1,
                1.0f
            )
        )
        queue.add(myreq)
    }



    /**
     * Tells the user how much bonus they would earn by filling every field. They can go back to
     * editing or send the incomplete data anyway.
     */
    @SuppressLint("SetTextI18n")
    fun showErrorDialog(message: Int) {
        // With no activity attached the dialog is null and every dialog call is skipped. The cast
        // to Activity below still assumes the context is one.
        val dialog = activity?.let { Dialog(it) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(R.layout.dialog_edit_profile_proceed)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
        val displaymetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displaymetrics)
        // Copies the window's current attributes so that only the width changes. It is set to 90%
        // of the screen, so a 1080 px display gives 972 px.
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog?.window?.attributes)
        lp.width = (displaymetrics.widthPixels * 0.9f).toInt()
        dialog?.window?.attributes = lp

        // message is the stored bonus amount, shown after the rupee sign.
        dialog?.findViewById<TextView>(R.id.tvDescription)?.text = "Fill in all details to earn ₹$message"
        // Logs the choice and closes the dialog, leaving the form untouched.
        dialog?.findViewById<TextView>(R.id.btnContinueEditing)?.setOnClickListener {
            hitEvents("Continue Editing Clicked")
            dialog.dismiss()
        }
        // Copies the form text into the working profile again and sends it without the form
        // checks. The diff in hitUpdateApi still drops empty or unchanged fields.
        dialog?.findViewById<TextView>(R.id.btnProceed)?.setOnClickListener {
            profileToUpdate?.name = "${binding?.etName?.text}".trim { it <= ' ' }
            profileToUpdate?.email = "${binding?.etEmail?.text}".trim { it <= ' ' }
            hitUpdateApi()
            dialog.dismiss()
        }
    }
}
