/*
 * Collects a trip rating for one booking and submits it: the booking details and a starting rating
 * come in through the fragment arguments, and the user picks one of three faces (1, 3 or 5),
 * toggles up to four tag chips and may type a comment. `givenStars` and `tags` are the shared
 * state: the face listeners change `givenStars` and redraw through `setUpUI`, which clears `tags`,
 * while the chip listeners add or remove labels in `tags`. On submit, analytics events are sent
 * first, then the request goes out through `ZingbusApiController.submitRatings`, and its result
 * returns asynchronously through `getApiData` or `getApiError`. `onViewCreated` must run before
 * any listener fires, because it fills the view lists, the controller and the storage objects.
 */
package com.weltavik.zingbus.feedbackModule.fragment

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.android.volley.VolleyError
import com.weltavik.zingbus.R
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.ArgumentData
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.activity.DetailActivity
import com.weltavik.zingbus.api.controller.ZingbusApiController
import com.weltavik.zingbus.cleverTap.CTUtility
import com.weltavik.zingbus.databinding.FragmentGiveRatingDetailsBinding
import com.weltavik.zingbus.feedbackModule.model.RatingSubmittedEvent
import com.weltavik.zingbus.storage.ProfileStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager
import com.weltavik.zingbus.storage.ZingbusAppStorage
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements ApiResponse, so the controller created with `this` reports the submit result back to
 * `getApiData` or `getApiError` on this same instance.
 */
class GiveRatingDetailsFragment : Fragment(), ApiResponse {
    private val TAG = GiveRatingDetailsFragment::class.java.name
    /**
     * Stays null until `onCreateView` inflates the layout; every view access goes through safe
     * calls, so before that point those calls do nothing.
     */
    var binding: FragmentGiveRatingDetailsBinding? = null

    private var zingbusAppStorage: ZingbusAppStorage? = null
    private var zingbusProgressHelper: ZingbusProgressHelper? = null

    /**
     * Filled in `onViewCreated` in the order star1, star3, star5, which matches the three face
     * choices 1, 3 and 5.
     */
    var starsList: ArrayList<ImageView?>? = null
    var star1: ImageView? = null
    var star3: ImageView? = null
    var star5: ImageView? = null

    /**
     * The four chips in the order tag0 to tag3; `clearTags` walks this list to reset every chip.
     */
    var tagsList: ArrayList<TextView?>? = null
    var tag0: TextView? = null
    var tag1: TextView? = null
    var tag2: TextView? = null
    var tag3: TextView? = null

    /**
     * The labels of the selected chips, exactly as displayed and in the order they were tapped;
     * these strings are sent as the request's "tags" and joined for analytics.
     */
    var tags = ArrayList<String>()

    /**
     * The current rating. It is 0 when the "starsGiven" argument is missing, and the face taps
     * only ever set it to 1, 3 or 5.
     */
    var givenStars = 0
    var bookingId = ""
    var bookingType = ""
    var fromCity = ""
    var toCity = ""
    private var zingbusApiController: ZingbusApiController? = null
    var profileStorageManager: ProfileStorageManager? = null
    /**
     * When true, a successful submit does not post RatingSubmittedEvent on the EventBus.
     */
    var fromHome = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_give_rating_details,
            container,
            false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var sharedPreferencesManager: SharedPreferencesManager? = null
        sharedPreferencesManager = SharedPreferencesManager.getInstance(context)
        profileStorageManager = ProfileStorageManager(context, sharedPreferencesManager)


        // A missing argument falls back to 0, an empty string or false, so later code never sees
        // null here; the two dates are only displayed and are not kept in fields.
        givenStars = arguments?.getInt("starsGiven") ?: 0
        bookingId = arguments?.getString("id") ?: ""
        bookingType = arguments?.getString("bookingType") ?: ""
        fromCity = arguments?.getString("fromCity") ?: ""
        val departureDate = arguments?.getString("departureDate") ?: ""
        toCity = arguments?.getString("toCity") ?: ""
        val arrivalDate = arguments?.getString("arrivalDate") ?: ""

        fromHome = arguments?.getBoolean("fromHome") ?: false

        binding?.fromCity?.setText(fromCity)
        binding?.toCity?.setText(toCity)
        binding?.fromDate?.setText(departureDate)
        binding?.toDate?.setText(arrivalDate)

        zingbusAppStorage = ZingbusAppStorage()
        // The controller is created only once and stays in a field, so a recreated view reuses it;
        // its callbacks target this fragment.
        if (zingbusApiController == null) zingbusApiController = ZingbusApiController(context, this)
        zingbusProgressHelper = ZingbusProgressHelper()

        tag0 = binding?.tag0
        tag1 = binding?.tag1
        tag2 = binding?.tag2
        tag3 = binding?.tag3
        // Built only after the tag fields are read from the binding, so each list entry is the
        // live chip view.
        tagsList = arrayListOf(tag0)
        tagsList?.add(tag1)
        tagsList?.add(tag2)
        tagsList?.add(tag3)

        star1 = binding?.star1
        star3 = binding?.star3
        star5 = binding?.star5
        starsList = arrayListOf(star1)
        starsList?.add(star3)
        starsList?.add(star5)

        // Each chip toggles its own membership in `tags` through `setTags`, using its current
        // label as the key.
        tag0?.setOnClickListener {
            setTags(tag0)
        }
        tag1?.setOnClickListener {
            setTags(tag1)
        }
        tag2?.setOnClickListener {
            setTags(tag2)
        }
        tag3?.setOnClickListener {
            setTags(tag3)
        }

        // Tapping the face that is already selected returns early, so the chosen tags survive;
        // choosing a different face redraws, and the redraw clears every selected tag.
        binding?.llStar1?.setOnClickListener {
            if (givenStars == 1) return@setOnClickListener
            givenStars = 1
            setUpUI()
        }
        binding?.llStar3?.setOnClickListener {
            if (givenStars == 3) return@setOnClickListener
            givenStars = 3
            setUpUI()
        }
        binding?.llStar5?.setOnClickListener {
            if (givenStars == 5) return@setOnClickListener
            givenStars = 5
            setUpUI()
        }

        // The analytics calls run before the request is sent, so they fire even when no token is
        // stored and no request goes out.
        binding?.submit?.setOnClickListener {

            hitEvents("Rating Submit Clicked", givenStars)

            var jsonObject = JSONObject()
            jsonObject.put("demandSource", "B2CANDROID")
            jsonObject.put("bookingId", bookingId)
            jsonObject.put("bookingType", bookingType)
            // The rating is whatever `givenStars` holds at click time, which can be 0 or a value
            // passed in from the arguments.
            jsonObject.put("rating", givenStars)

            var productRating = ""
            // The trimmed comment is added only when it is non-empty; the same text is reused as
            // the analytics comment, which otherwise stays "".
            if (!TextUtils.isEmpty(binding?.customReviewEt?.text.toString().trim())) {
                jsonObject.put("comment", binding?.customReviewEt?.text.toString().trim())
                productRating = binding?.customReviewEt?.text.toString().trim()
            }


            // When no chip is selected, the "tags" key is left out of the body. Otherwise the
            // labels go into a JSON array in tap order and are also joined with commas, so
            // selections "A" then "B" give finalTag "A,B".
            if (tags.size > 0) {
                val jsonArray = JSONArray()
                var finalTag = ""
                for (i in 0 until tags.size) {
                    jsonArray.put(tags[i])
                    if (TextUtils.isEmpty(finalTag)){
                        finalTag = tags[i]
                    }else{
                        finalTag = "$finalTag,${tags[i]}"
                    }


                }

                jsonObject.put("tags", jsonArray)

                // A failure inside the analytics block is logged and caught here, so it never
                // stops the network submit below.
                try {
                    val map = HashMap<String, Any>()
                    map["view_from"] = "Ratings Screen"
                    map["from_city"] = fromCity
                    map["inventory_type"] = bookingType
                    map["rating_value"] = givenStars.toString()
                    map["rating_tags"] = finalTag
                    map["rating_comment"] = productRating
                    map["to_city"] = toCity
                    map["to_city"] = toCity
                    // Falls back to an empty string when the profile storage or the stored number
                    // is null.
                    map["mobile_number"] = profileStorageManager?.getMobileNumber() ?: ""
                    CTUtility.updatePushProfile(
                        "latestBookingRating",
                        givenStars.toString()
                    )
                    CTUtility.hitEvent("Feedback Rating Submitted", map)
                } catch (e: Throwable) {
                    UsedMethods.failureLog(e)
                }

            }else{
                // Sends the same event as the branch above, with an empty rating_tags value.
                try {
                    val map = HashMap<String, Any>()
                    map["view_from"] = "Ratings Screen"
                    map["from_city"] = fromCity
                    map["inventory_type"] = bookingType
                    map["rating_value"] = givenStars.toString()
                    map["rating_tags"] = ""
                    map["rating_comment"] = productRating
                    map["to_city"] = toCity
                    map["to_city"] = toCity
                    map["mobile_number"] = profileStorageManager?.getMobileNumber() ?: ""
                    CTUtility.updatePushProfile(
                        "latestBookingRating",
                        givenStars.toString()
                    )
                    CTUtility.hitEvent("Feedback Rating Submitted", map)
                } catch (e: Throwable) {
                    UsedMethods.failureLog(e)
                }
            }

            // The token is read from storage at click time. If it is null, no request is sent and
            // the screen shows nothing further.
            val token = zingbusAppStorage?.token

            if (token != null) {
                zingbusApiController?.submitRatings(token, jsonObject)
            }

        }

        // Runs only after the chip and face lists exist, because the redraw sets their labels and
        // images, and clears the tags.
        setUpUI()

        // Registered with viewLifecycleOwner, so back presses on this screen open the dialog and
        // the callback is removed when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            showValuableFeedbackDialog()
        }

    }


    /**
     * Maps `givenStars` to a heading, a prompt and a heading colour. A value outside 1 to 5, such
     * as 0, leaves these as the layout defines them. The chip labels are then rewritten, so
     * `setUpStars`, which clears the tags, has to run last.
     */
    private fun setUpUI() {
        when (givenStars) {
            1 -> {
                binding?.experience?.text = "Disappointed \uD83D\uDE20"
                binding?.howItWent?.text = "What went wrong ?"
                context?.let {
                    binding?.experience?.setTextColor(ContextCompat.getColor(it, R.color.red5))
                }

            }

            2 -> {
                binding?.experience?.text = "Unsatisfactory ☹\uFE0F"
                binding?.howItWent?.text = "What went wrong ?"
                context?.let {
                    binding?.experience?.setTextColor(ContextCompat.getColor(it, R.color.red5))
                }
            }

            3 -> {
                binding?.experience?.text = "Average \uD83D\uDE10"
                binding?.howItWent?.text = "Okay, where can we improve?"
                context?.let {
                    binding?.experience?.setTextColor(ContextCompat.getColor(it, R.color.orange8))
                }
            }

            4 -> {
                binding?.experience?.text = "Good \uD83D\uDE42"
                binding?.howItWent?.text = "Okay, where can we improve?"
                context?.let {
                    binding?.experience?.setTextColor(ContextCompat.getColor(it, R.color.green8))
                }
            }

            5 -> {
                binding?.experience?.text = "Excellent \uD83E\uDD29"
                binding?.howItWent?.text = "What went well?"
                context?.let {
                    binding?.experience?.setTextColor(ContextCompat.getColor(it, R.color.green8))
                }
            }
        }

        // Every rating below 5, including 0, uses the first label set, and only 5 uses the second.
        // The same split picks red or green chip backgrounds in `setTags` and `clearTags`, so the
        // three places must agree.
        if (givenStars < 5) {
            tag0?.text = "Pickup/Drop Experience \uD83D\uDC4E"
            tag1?.text = "Staff behavior \uD83D\uDC4E"
            tag2?.text = "Bus Quality \uD83D\uDC4E"
            tag3?.text = "Rest stop hygiene \uD83D\uDC4E"

        } else {
            tag0?.text = "Pickup/Drop Experience \uD83D\uDC4D"
            tag1?.text = "Staff behavior \uD83D\uDC4D"
            tag2?.text = "Bus Quality \uD83D\uDC4D"
            tag3?.text = "Rest stop hygiene \uD83D\uDC4D"
        }

        // Passes the field itself, so the parameter inside `setUpStars` always equals
        // `givenStars`.
        setUpStars(givenStars)

    }


    /**
     * Highlights exactly one face for 1, 3 or 5 and resets the other two. For any other value it
     * still clears the tags but leaves the face images and captions as they were.
     */
    private fun setUpStars(givenStars: Int) {
        clearTags()
        if (givenStars == 1) {
            star1?.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_feedback_selected_sad) })
            binding?.tvSad?.setBackground(context?.let { ContextCompat.getDrawable(it, R.drawable.feedback_selected_bg) })
            context?.let {
                binding?.tvSad?.setTextColor(ContextCompat.getColor(it, R.color.white))
            }

            star3?.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_feedback_unselected_neutral) })
            binding?.tvNeutral?.setBackground(context?.let { ContextCompat.getDrawable(it, R.drawable.feedback_unselected_bg) })
            context?.let {
                binding?.tvNeutral?.setTextColor(ContextCompat.getColor(it, R.color.black))
            }

            star5?.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_feedback_unselected_happy) })
            binding?.tvHappy?.setBackground(context?.let { ContextCompat.getDrawable(it, R.drawable.feedback_unselected_bg) })
            context?.let {
                binding?.tvHappy?.setTextColor(ContextCompat.getColor(it, R.color.black))
            }
        } else if (givenStars == 3) {
            star3?.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_feedback_selected_neutral) })
            binding?.tvNeutral?.setBackground(context?.let { ContextCompat.getDrawable(it, R.drawable.feedback_selected_bg) })
            context?.let {
                binding?.tvNeutral?.setTextColor(ContextCompat.getColor(it, R.color.white))
            }

            star1?.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_feedback_unselected_sad) })
            binding?.tvSad?.setBackground(context?.let { ContextCompat.getDrawable(it, R.drawable.feedback_unselected_bg) })
            context?.let {
                binding?.tvSad?.setTextColor(ContextCompat.getColor(it, R.color.black))
            }

            star5?.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_feedback_unselected_happy) })
            binding?.tvHappy?.setBackground(context?.let { ContextCompat.getDrawable(it, R.drawable.feedback_unselected_bg) })
            context?.let {
                binding?.tvHappy?.setTextColor(ContextCompat.getColor(it, R.color.black))
            }
        } else if (givenStars == 5) {
            star5?.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_feedback_selected_happy) })
            binding?.tvHappy?.setBackground(context?.let { ContextCompat.getDrawable(it, R.drawable.feedback_selected_bg) })
            context?.let {
                binding?.tvHappy?.setTextColor(ContextCompat.getColor(it, R.color.white))
            }

            star1?.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_feedback_unselected_sad) })
            binding?.tvSad?.setBackground(context?.let { ContextCompat.getDrawable(it, R.drawable.feedback_unselected_bg) })
            context?.let {
                binding?.tvSad?.setTextColor(ContextCompat.getColor(it, R.color.black))
            }

            star3?.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_feedback_unselected_neutral) })
            binding?.tvNeutral?.setBackground(context?.let { ContextCompat.getDrawable(it, R.drawable.feedback_unselected_bg) })
            context?.let {
                binding?.tvNeutral?.setTextColor(ContextCompat.getColor(it, R.color.black))
            }
        }

    }

    /**
     * Toggles the chip by its current label. The background family, red below 5 and green at 5, is
     * chosen from `givenStars` at tap time.
     */
    private fun setTags(tag: TextView?) {
        val tagText = tag?.text.toString()
        if (tags.contains(tagText)) {
            tags.remove(tagText)
            tag?.setTextColor(ContextCompat.getColor(requireContext(), R.color.Text_black_4))
            if (givenStars < 5)
                tag?.setBackground(context?.let { ContextCompat.getDrawable(it,R.drawable.rate_red_tag_unsel_bg) })
            else
                tag?.setBackground(context?.let { ContextCompat.getDrawable(it,R.drawable.rate_green_tag_unsel_bg) })
        } else {
            tags.add(tagText)
            tag?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            if (givenStars < 5)
                tag?.setBackground(context?.let { ContextCompat.getDrawable(it,R.drawable.rate_red_tag_sel_bg) })
            else
                tag?.setBackground(context?.let { ContextCompat.getDrawable(it,R.drawable.rate_green_tag_sel_bg) })
        }

    }

    /**
     * Resets every chip to the unselected text colour and background, using red below 5 and green
     * at 5.
     */
    private fun clearTags() {
        // tag texts may already have switched between the thumbs-down and thumbs-up versions,
        // so selections saved under the old text are dropped here as well
        tags.clear()
        // When tagsList is null the range is empty and only the clearing above takes effect.
        for (i in 0 until (tagsList?.size ?: 0)) {
            if (givenStars < 5) {
                tags.remove(tagsList?.get(i)?.text.toString())
                tagsList?.get(i)?.setBackground(context?.let { ContextCompat.getDrawable(it,R.drawable.rate_red_tag_unsel_bg) })
            } else {
                tags.remove(tagsList?.get(i)?.text.toString())
                tagsList?.get(i)?.setBackground(context?.let { ContextCompat.getDrawable(it,R.drawable.rate_green_tag_unsel_bg) })

            }
            tagsList?.get(i)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.Text_black_4))
        }

    }

    /**
     * Only event code 18 is handled, and any other code is ignored. The response is parsed as JSON
     * and its "statusCode" is compared without regard to case. A missing "statusCode" key or a
     * null response leads to the catch block or the final else branch, and both show the failure
     * dialog.
     */
    override fun getApiData(events: Int, argumentData: ArgumentData?) {
        when (events) {
            18 -> try {
                val jsonObject = argumentData?.response?.let { JSONObject(it) }
                val statusCode = jsonObject?.getString("statusCode")
                if (statusCode.equals("ok", ignoreCase = true)) {
                    // On success, the thank-you screen opens in a new DetailActivity with the
                    // rating and the fragment name as extras, then the current activity finishes.
                    if (!fromHome) EventBus.getDefault().post(RatingSubmittedEvent(true))
                    Toast.makeText(context, "Ratings Submitted Successfully", Toast.LENGTH_SHORT).show()
                    val gotoTicketDets = Intent(context, DetailActivity::class.java)
                    gotoTicketDets.putExtra("starsGiven", givenStars)
                    gotoTicketDets.putExtra("whichFragment", "ThankYouFeedbackFragment")
                    context?.startActivity(gotoTicketDets)
                    activity?.finish()
                } else if (statusCode.equals("error", ignoreCase = true)) {
                    submissionFailedDialog("Something went wrong. Try again later")
                    Toast.makeText(context, "Something went wrong. Try again later", Toast.LENGTH_SHORT).show()
                } else {
                    // Any status other than "ok" or "error" lands here.
                    Toast.makeText(context, "Something went wrong. Try again later", Toast.LENGTH_SHORT).show()
                    submissionFailedDialog("Seems something went wrong in\nRating submission")
                }
            } catch (e: Throwable) {
                // Any throw from parsing or navigating is logged and shown to the user as the
                // generic failure dialog.
                UsedMethods.failureLog(e)
                submissionFailedDialog("Seems something went wrong in\nRating submission")
            }
        }

    }

    /**
     * Shows the failure dialog for every Volley error, whatever the event code.
     */
    override fun getApiError(events: Int, error: VolleyError?) {
        submissionFailedDialog("Seems something went wrong in\nRating submission")
    }

    /**
     * Shows the failure message in a reused dialog layout. When the context is null, no dialog is
     * created and every call below does nothing. The views are looked up after `setContentView`,
     * so configuring them after `show()` still works.
     */
    private fun submissionFailedDialog(failedMessage: String) {
        val cancelDialog = context?.let { Dialog(it) }
        cancelDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        cancelDialog?.setContentView(R.layout.v2_zingprime_redeem_dia_lay)
        cancelDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        cancelDialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        cancelDialog?.setCanceledOnTouchOutside(false)
        cancelDialog?.show()
        val warningIc = cancelDialog?.findViewById<ImageView>(R.id.warningIc)
        warningIc?.setImageDrawable(context?.let { ContextCompat.getDrawable(it,R.drawable.v2_age_changed_info_ic) })

        val refundAmountTxt = cancelDialog?.findViewById<TextView>(R.id.refundAmountTxt)
        refundAmountTxt?.setVisibility(View.VISIBLE)
        refundAmountTxt?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        val currentContext = context
        if (currentContext != null && refundAmountTxt != null) {
            refundAmountTxt.setTextColor(ContextCompat.getColor(currentContext, R.color.text))
        }
        refundAmountTxt?.setText("Oops! Something went wrong")

        val tvTitleCancellationCharge = cancelDialog?.findViewById<TextView>(R.id.tvTitle)
        tvTitleCancellationCharge?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        tvTitleCancellationCharge?.text = failedMessage

        val imageClose = cancelDialog?.findViewById<ImageView>(R.id.imageClose)
        imageClose?.setVisibility(View.GONE)

        // The view with id btnYes is relabelled "Close"; it dismisses the dialog and finishes the
        // host activity, so a failed submit ends the screen.
        val btnNo = cancelDialog?.findViewById<TextView>(R.id.btnYes)
        btnNo?.text = "Close"
        btnNo?.setOnClickListener {
            cancelDialog?.dismiss()
            activity?.finish()
        }


    }

    /**
     * Full-screen transparent dialog shown when the user presses back. "Not interested" closes it
     * and finishes the activity, while continue only dismisses it and keeps the rating screen. The
     * dialog is cancelable, so back also closes it.
     */
    private fun showValuableFeedbackDialog() {
        val dialog = activity?.let { Dialog(it, R.style.Theme_Dialog) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(true)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.setContentView(R.layout.dialog_valuable_feedback)

        val notInterested = dialog?.findViewById<TextView>(R.id.tvNotInterested)
        notInterested?.setOnClickListener {
            dialog?.dismiss()
            activity?.finish()
        }

        val btnContinue = dialog?.findViewById<Button>(R.id.btnContinue)
        btnContinue?.setOnClickListener {
            dialog?.dismiss()
        }
        dialog?.show()


    }



    /**
     * Builds the event map step by step, where each `addKeyForEvents` call returns the EventMaster
     * passed to the next call, and then sends it under the given name.
     */
    private fun hitEvents(eventsName: String, rating_value: Int) {
        val hitEventHelper = HitEventHelper()
        var eventMaster = hitEventHelper.addKeyForEvents(EventMaster(), HitEventHelper.getViewFrom(), "Ratings Screen")
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "from_city", fromCity)
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "service_type", bookingType)
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "rating_value", rating_value.toString())
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "to_city", toCity)
        hitEventHelper.hitEvent(eventsName, eventMaster)
    }


}
