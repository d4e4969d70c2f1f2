/*
 * Shows a bottom sheet of ways to change an existing booking: contact details, boarding/dropping
 * point and rescheduling. Each tapped option opens a web page. The constructor flags come in
 * pairs: show* decides whether an option is listed, and the matching is*Allowed or *Available flag
 * decides whether it works. onViewCreated builds the label list from these flags and passes it to
 * ModifyBookingAdapter, along with the enablement flags. The adapter returns the tapped label, and
 * itemClicked matches it to pick a URL and header, logs an event, opens
 * ModifyBookingWebviewActivity and closes the sheet.
 */
package com.weltavik.zingbus.Fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.MyUrls
import com.weltavik.zingbus.Utils.ZingbusLogger
import com.weltavik.zingbus.activity.ModifyBookingWebviewActivity
import com.weltavik.zingbus.adapter.ModifyBookingAdapter
import com.weltavik.zingbus.databinding.ModifyBookingBottomsheetBinding

/**
 * All settings come only from constructor arguments. A fragment built with the defaults has an
 * empty code and type and every flag false, so its list is empty.
 */
class ModifyBookingBottomSheet(var bookingCode: String = "", var bookingType: String = "", var isModifyContactDetailsAvailable: Boolean = false, var isBookingReschedulingAllowed: Boolean = false, var showReschedulingOption: Boolean = false, var showModifyContactOption: Boolean = false, var isModifyBpDpAllowed: Boolean = false, var showModifyBpDp: Boolean = false, var eventMaster: EventMaster? = null) : BottomSheetDialogFragment() {
    var binding: ModifyBookingBottomsheetBinding? = null
    var modifyBookingAdapter: ModifyBookingAdapter? = null
    private val logger = ZingbusLogger()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (dialog as? BottomSheetDialog)?.apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding = DataBindingUtil.inflate(
            inflater, R.layout.modify_booking_bottomsheet,
            container, false
        )

        return binding?.root
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.closeIv?.setOnClickListener {
            dismiss()
        }
        // Allowed options come first, options that are shown but not allowed follow
        var list = ArrayList<String>()
        // Each option's two conditions exclude each other, so an option appears at most once. For
        // example: contact shown and allowed, BP/DP shown but not allowed, reschedule hidden. The
        // list is then contact details, then boarding/dropping point.
        if (isModifyContactDetailsAvailable && showModifyContactOption)
            list.add(getString(R.string.modify_contact_details))
        if (isModifyBpDpAllowed && showModifyBpDp)
            list.add(getString(R.string.change_boarding_dropping_point))
        if (isBookingReschedulingAllowed && showReschedulingOption)
            list.add(getString(R.string.reschedule_booking))
        if (!isModifyContactDetailsAvailable && showModifyContactOption)
            list.add(getString(R.string.modify_contact_details))
        if (!isModifyBpDpAllowed && showModifyBpDp)
            list.add(getString(R.string.change_boarding_dropping_point))
        if (!isBookingReschedulingAllowed && showReschedulingOption)
            list.add(getString(R.string.reschedule_booking))
        setAdapter(list)
    }

    private fun setAdapter(list: List<String>) {
        // If the fragment is not attached, context is null. The adapter then stays null and the
        // list shows nothing.
        modifyBookingAdapter = context?.let {
            ModifyBookingAdapter(
                it, list, isModifyContactDetailsAvailable,
                isBookingReschedulingAllowed,isModifyBpDpAllowed
            ) { pos ->
                itemClicked(pos)
            }
        }
        binding?.rvModifyBooking?.adapter = modifyBookingAdapter
    }

    /**
     * The callback passes the option's label, not its index. Matching depends on the adapter
     * returning exactly the resource strings that onViewCreated added.
     */
    private fun itemClicked(pos: String) {
        if (pos == getString(R.string.modify_contact_details)) {
            // A disabled option that is still listed can be tapped, but nothing happens and the
            // sheet stays open.
            if (isModifyContactDetailsAvailable) {
                // The analytics call is wrapped so that a failure there is only logged and does
                // not stop navigation.
                kotlin.runCatching {
                    HitEventHelper().hitEvent("Modify-Update Contact Details Clicked",eventMaster)
                }.onFailure {
                    logger.errorLog(it.message)
                }
                val intent = Intent(context, ModifyBookingWebviewActivity::class.java)
                intent.putExtra("isShowHeader", false)
                // The query string is appended straight onto the URL constant, for example
                // bookingCode=<code>&bookingType=<type>&demandSource=B2CANDROID.
                intent.putExtra(
                    "url",
                    MyUrls.MODIFY_CONTACT_DETAILS + "bookingCode=" + bookingCode + "&bookingType=" + bookingType + "&" + "demandSource=B2CANDROID"
                )
                startActivity(intent)
                // The sheet closes only after the activity is started, so it does not reappear
                // when the user returns.
                dismiss()
            }
        } else if (pos == getString(R.string.reschedule_booking)) {
            if (isBookingReschedulingAllowed) {
                kotlin.runCatching {
                    HitEventHelper().hitEvent("Modify-Reschedule Booking Clicked",eventMaster)
                }.onFailure {
                    logger.errorLog(it.message)
                }
                val intent = Intent(context, ModifyBookingWebviewActivity::class.java)
                // Rescheduling shows a header with the reschedule title, while the contact-details
                // page hides its header.
                intent.putExtra("isShowHeader", true)
                intent.putExtra("header", getString(R.string.reschedule_ticket))
                intent.putExtra(
                    "url",
                    MyUrls.RESHEDULING + "bookingCode=" + bookingCode + "&bookingType=" + bookingType + "&" + "demandSource=B2CANDROID"
                )
                startActivity(intent)
                dismiss()
            }
        } else if (pos == getString(R.string.change_boarding_dropping_point)) {
            if (isModifyBpDpAllowed) {
                kotlin.runCatching {
                    HitEventHelper().hitEvent("Modify-Change BP/DP Clicked",eventMaster)
                }.onFailure {
                    logger.errorLog(it.message)
                }
                val intent = Intent(context, ModifyBookingWebviewActivity::class.java)
                intent.putExtra("isShowHeader", true)
                // The boarding/dropping change reuses the generic modify-booking title as its
                // header.
                intent.putExtra("header", getString(R.string.modify_booking))
                intent.putExtra(
                    "url",
                    MyUrls.MODIFY_BP_DP + "bookingCode=" + bookingCode + "&bookingType=" + bookingType + "&" + "demandSource=B2CANDROID"
                )
                startActivity(intent)
                dismiss()

            }

        }
    }
}
