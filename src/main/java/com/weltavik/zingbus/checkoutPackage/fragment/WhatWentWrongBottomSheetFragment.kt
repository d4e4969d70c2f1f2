/*
 * Runs a bottom sheet on the checkout screen that asks why the user is leaving and records the
 * answer. onCreateView inflates the binding, then onViewCreated fills six option views in shuffled
 * order and wires the buttons. Tapping an option goes through setSelectedColor, which stores the
 * chosen text in the shared reason field, enables submit and logs an event. Submit logs again,
 * swaps in the success layout, passes reason to the listener, and after a delay dismisses and
 * posts WhatWentWrongEvent. Not Interested logs, dismisses and posts the same event at once.
 */
package com.weltavik.zingbus.checkoutPackage.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.Model.PriceData
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.StaticFields
import com.weltavik.zingbus.checkoutPackage.model.WhatWentWrongEvent
import com.weltavik.zingbus.databinding.FragmentWhatWentWrongBottomSheetBinding
import com.weltavik.zingbus.storage.SelectedBusStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager

import java.util.Collections

import org.greenrobot.eventbus.EventBus

class WhatWentWrongBottomSheetFragment : BottomSheetDialogFragment {
    /**
     * Null until onCreateView runs; every UI access goes through safe calls, so calls made before
     * inflation do nothing.
     */
    var binding: FragmentWhatWentWrongBottomSheetBinding? = null

    /**
     * Built in onViewCreated; supplies the route, service and GDS fields sent with every analytics
     * event.
     */
    var selectedBusStorageManager: SelectedBusStorageManager? = null
    /**
     * Holds the text of the tapped option; stays empty until an option is chosen, which is why
     * submit starts disabled.
     */
    var reason : String = ""
    var hitEventHelper: HitEventHelper = HitEventHelper()

    var finalDate : String = ""
    var mobile : String = ""
    var inventory : String = ""
    /**
     * Filled and shuffled by addDataToList; only indices 0 to 5 are read, one per option view.
     */
    private val displayList = ArrayList<String>()
    var priceObject: PriceData? = null
    var listener: WhatWentWrongInterface? = null

    /**
     * With this constructor the dates, phone and inventory stay empty strings and priceObject and
     * listener stay null, so fare keys log the text "null" and submitReason reaches no one.
     */
    constructor()
    constructor(finalDate: String, priceObject: PriceData, mobile: String, inventory: String, listener: WhatWentWrongInterface?) {
        this.finalDate = finalDate
        this.mobile = mobile
        this.inventory = inventory
        this.priceObject = priceObject
        this.listener = listener

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Forces the sheet fully open instead of its peek height; the cast yields null if the
        // dialog is some other type, and the call is then skipped.
        val dialog = dialog as? BottomSheetDialog
        dialog?.behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_what_went_wrong_bottom_sheet,
            container,
            false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the selected bus from shared preferences, so the context must be attached here.
        selectedBusStorageManager = SelectedBusStorageManager(
            context,
            SharedPreferencesManager.getInstance(context)
        )
        // Replaces the instance from the field initializer, so each view creation logs through a
        // fresh helper.
        hitEventHelper = HitEventHelper()
        addDataToList()
        // Submit stays off until setSelectedColor runs; this keeps reason non-empty when submit is
        // tapped.
        binding?.submitBtn?.isEnabled = false
        binding?.notInterestedBtn?.setOnClickListener {
            var em = EventMaster()
            em = hitEventHelper.addKeyForEvents(em, HitEventHelper.getViewFrom(), "Checkout Screen")
            em = hitEventHelper.addKeyForEvents(em, HitEventHelper.getFromCity(), selectedBusStorageManager?.selectedBusObject?.fromCity)
            em = hitEventHelper.addKeyForEvents(em, HitEventHelper.getToCity(), selectedBusStorageManager?.selectedBusObject?.toCity)
            em = hitEventHelper.addKeyForEvents(em, HitEventHelper.getTripDate(), finalDate)
            // String concatenation turns a null priceObject or price into the literal text "null"
            // instead of throwing.
            em = hitEventHelper.addKeyForEvents(em, "total_fare", "" + priceObject?.totalPrice)
            em = hitEventHelper.addKeyForEvents(em, "booking_amount", "" + priceObject?.totalPayablePrice)
            em = hitEventHelper.addKeyForEvents(em, HitEventHelper.getSeatType(), StaticFields.getSeatArray())
            // Logs the size of the shared seat list as a string, for example three selected seats
            // gives "3".
            em = hitEventHelper.addKeyForEvents(em, HitEventHelper.getSeatCount(), StaticFields.getMySeatGraphModelList().size.toString() + "")
            em = hitEventHelper.addKeyForEvents(em, HitEventHelper.getServiceName(), selectedBusStorageManager?.selectedBusObject?.serviceName)
            em = hitEventHelper.addKeyForEvents(em, "service_id", selectedBusStorageManager?.selectedBusObject?.serviceId)
            em = hitEventHelper.addKeyForEvents(em, "gds_type", selectedBusStorageManager?.selectedBusObject?.gdsType)
            em = hitEventHelper.addKeyForEvents(em, "logged_in_number", mobile)
            em = hitEventHelper.addKeyForEvents(em, "Inventory", inventory)
            hitEventHelper.hitEvent("What Went Wrong Not Interested Clicked", em)
            // Dismisses and posts the event immediately, unlike submit, which waits for the
            // success screen.
            dismiss()
            EventBus.getDefault().post(WhatWentWrongEvent())
        }

        binding?.submitBtn?.setOnClickListener {
            var em = EventMaster()
            em = hitEventHelper.addKeyForEvents(em, HitEventHelper.getViewFrom(), "Checkout Screen")
            em = hitEventHelper.addKeyForEvents(em, HitEventHelper.getFromCity(), selectedBusStorageManager?.selectedBusObject?.fromCity)
            em = hitEventHelper.addKeyForEvents(em, HitEventHelper.getToCity(), selectedBusStorageManager?.selectedBusObject?.toCity)
            em = hitEventHelper.addKeyForEvents(em, HitEventHelper.getTripDate(), finalDate)
            em = hitEventHelper.addKeyForEvents(em, "Reason_Selected", reason)
            em = hitEventHelper.addKeyForEvents(em, "total_fare", "" + priceObject?.totalPrice)
            em = hitEventHelper.addKeyForEvents(em, "booking_amount", "" + priceObject?.totalPayablePrice)
            em = hitEventHelper.addKeyForEvents(em, HitEventHelper.getSeatType(), StaticFields.getSeatArray())
            em = hitEventHelper.addKeyForEvents(em, HitEventHelper.getSeatCount(), StaticFields.getMySeatGraphModelList().size.toString() + "")
            em = hitEventHelper.addKeyForEvents(em, HitEventHelper.getServiceName(), selectedBusStorageManager?.selectedBusObject?.serviceName)
            em = hitEventHelper.addKeyForEvents(em, "service_id", selectedBusStorageManager?.selectedBusObject?.serviceId)
            em = hitEventHelper.addKeyForEvents(em, "gds_type", selectedBusStorageManager?.selectedBusObject?.gdsType)
            em = hitEventHelper.addKeyForEvents(em, "logged_in_number", mobile)
            em = hitEventHelper.addKeyForEvents(em, "Inventory", inventory)
            hitEventHelper.hitEvent("What Went Wrong Submit Clicked", em)
            // The success layout is shown and the listener is called right away, while dismissal
            // and the EventBus post come two seconds later from showSuccessUi.
            showSuccessUi()
            listener?.submitReason(reason)
        }

        // Each option routes its own view to one shared handler, which resets the others, so only
        // one option is highlighted at a time.
        binding?.optTv1?.setOnClickListener {
            setSelectedColor(binding?.optTv1)
        }
        binding?.optTv2?.setOnClickListener {
            setSelectedColor(binding?.optTv2)
        }
        binding?.optTv3?.setOnClickListener {
            setSelectedColor(binding?.optTv3)
        }
        binding?.optTv4?.setOnClickListener {
            setSelectedColor(binding?.optTv4)
        }
        binding?.optTv5?.setOnClickListener {
            setSelectedColor(binding?.optTv5)
        }
        binding?.optTv6?.setOnClickListener {
            setSelectedColor(binding?.optTv6)
        }
    }

    /**
     * Builds the six fixed reasons and assigns them to the six option views after shuffling, so
     * the text in a slot differs between openings.
     */
    private fun addDataToList() {
        displayList.add("Just checking. Will book later")
        displayList.add("Found better prices elsewhere")
        displayList.add("Need to review trip details again")
        displayList.add("Unable to find preferred timing or bus")
        displayList.add("App or Booking Process Error")
        displayList.add("Preferred Payment mode unavailable")

        // options are shown in a random order
        Collections.shuffle(displayList);

        // Text is set here rather than in the layout, and setSelectedColor reads reason back from
        // the view, so the logged reason always matches what was shown.
        binding?.optTv1?.text = displayList[0]
        binding?.optTv2?.text = displayList[1]
        binding?.optTv3?.text = displayList[2]
        binding?.optTv4?.text = displayList[3]
        binding?.optTv5?.text = displayList[4]
        binding?.optTv6?.text = displayList[5]
    }

    /**
     * Hides the question layout and shows the confirmation layout; the Handler on the main looper
     * then dismisses after 2000 ms and posts WhatWentWrongEvent, so listeners of the event run
     * after the sheet closes.
     */
    private fun showSuccessUi() {
        binding?.submitLay?.visibility = View.GONE
        binding?.successLay?.visibility = View.VISIBLE

        Handler(Looper.getMainLooper()).postDelayed({
            dismiss()
            EventBus.getDefault().post(WhatWentWrongEvent())
        }, 2000)
    }

    /**
     * Resets all six options to grey before highlighting the tapped one. The tapped view gets the
     * purple background and text, and its text becomes reason, for example "Found better prices
     * elsewhere" if that string was shuffled into the tapped slot. Submit is then enabled with a
     * purple tint. Every tap, including a repeat tap on the same option, logs another Option
     * Selected event.
     */
    private fun setSelectedColor(optTv: TextView?) {
        setAllToDefault()

        // Once enabled, submit never returns to disabled, because a later tap only moves the
        // highlight.
        binding?.submitBtn?.isEnabled = true
        binding?.submitBtn?.backgroundTintList = context?.let {
            ContextCompat.getColorStateList(
                it,
                R.color.bpurple
            )
        }

        optTv?.background = context?.let { ContextCompat.getDrawable(it,R.drawable.what_went_wrong_purple_bg) }
        optTv?.setTextColor(Color.parseColor("#7B2AFF"))
        // A null view would give the string "null" here, because toString is called on the
        // nullable text.
        reason = optTv?.text.toString()
        var em = EventMaster()
        em = hitEventHelper.addKeyForEvents(em, HitEventHelper.getViewFrom(), "Checkout Screen")
        em = hitEventHelper.addKeyForEvents(em, HitEventHelper.getFromCity(), selectedBusStorageManager?.selectedBusObject?.fromCity)
        em = hitEventHelper.addKeyForEvents(em, HitEventHelper.getToCity(), selectedBusStorageManager?.selectedBusObject?.toCity)
        em = hitEventHelper.addKeyForEvents(em, HitEventHelper.getTripDate(), finalDate)
        em = hitEventHelper.addKeyForEvents(em, "Reason_Selected", reason)
        em = hitEventHelper.addKeyForEvents(em, "total_fare", "" + priceObject?.totalPrice)
        em = hitEventHelper.addKeyForEvents(em, "booking_amount", "" + priceObject?.totalPayablePrice)
        em = hitEventHelper.addKeyForEvents(em, HitEventHelper.getSeatType(), StaticFields.getSeatArray())
        em = hitEventHelper.addKeyForEvents(em, HitEventHelper.getSeatCount(), StaticFields.getMySeatGraphModelList().size.toString() + "")
        em = hitEventHelper.addKeyForEvents(em, HitEventHelper.getServiceName(), selectedBusStorageManager?.selectedBusObject?.serviceName)
        em = hitEventHelper.addKeyForEvents(em, "service_id", selectedBusStorageManager?.selectedBusObject?.serviceId)
        em = hitEventHelper.addKeyForEvents(em, "gds_type", selectedBusStorageManager?.selectedBusObject?.gdsType)
        em = hitEventHelper.addKeyForEvents(em, "logged_in_number", mobile)
        em = hitEventHelper.addKeyForEvents(em, "Inventory", inventory)
        hitEventHelper.hitEvent("What Went Wrong Option Selected", em)

    }

    /**
     * Applies the grey background and dark text to each of the six option views; setSelectedColor
     * calls it before highlighting the new choice.
     */
    private fun setAllToDefault() {
        binding?.optTv1?.background = context?.let { ContextCompat.getDrawable(it,R.drawable.what_went_wrong_grey_bg) }
        binding?.optTv1?.setTextColor(Color.parseColor("#454545"))

        binding?.optTv2?.background = context?.let { ContextCompat.getDrawable(it,R.drawable.what_went_wrong_grey_bg) }
        binding?.optTv2?.setTextColor(Color.parseColor("#454545"))

        binding?.optTv3?.background = context?.let { ContextCompat.getDrawable(it,R.drawable.what_went_wrong_grey_bg) }
        binding?.optTv3?.setTextColor(Color.parseColor("#454545"))

        binding?.optTv4?.background = context?.let { ContextCompat.getDrawable(it,R.drawable.what_went_wrong_grey_bg) }
        binding?.optTv4?.setTextColor(Color.parseColor("#454545"))

        binding?.optTv5?.background = context?.let { ContextCompat.getDrawable(it,R.drawable.what_went_wrong_grey_bg) }
        binding?.optTv5?.setTextColor(Color.parseColor("#454545"))

        binding?.optTv6?.background = context?.let { ContextCompat.getDrawable(it,R.drawable.what_went_wrong_grey_bg) }
        binding?.optTv6?.setTextColor(Color.parseColor("#454545"))
    }

    /**
     * Supplies the custom bottom sheet style used when the dialog is created.
     */
    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    } override fun onPause() {
        // Closes the sheet whenever the fragment pauses, so it does not outlive backgrounding;
        // this path posts no WhatWentWrongEvent.
        super.onPause()
        dismiss()
    }
    /**
     * The host implements this to receive the chosen option text when submit is tapped.
     */
    interface  WhatWentWrongInterface {
        fun submitReason(data: String)
    }

}
