/*
 * Lets the user pick between two service types, "zingbus" and "valuebus", in an expanded bottom
 * sheet. Each service type has a list of pointer strings, shown in its own RecyclerView through
 * ServiceTypeAdapter, and an optional footer. Tapping a service row or the close icon dismisses
 * the sheet and posts a SearchEvent on the default EventBus. The event carries the chosen type
 * name, or an empty string when the sheet is closed. The sheet also dismisses itself whenever the
 * fragment pauses.
 */
package com.weltavik.zingbus.Fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.Model.SearchEvent
import com.weltavik.zingbus.R
import com.weltavik.zingbus.adapter.ServiceTypeAdapter
import com.weltavik.zingbus.databinding.BottomsheetServiceTypeBinding

import org.greenrobot.eventbus.EventBus

/**
 * All content comes in through constructor properties, not fragment arguments. A footer whose
 * value is "NA" hides that footer's text view.
 */
class ServiceTypeBottomSheet(var mContext: Context, var zbPointers: List<String>, var vbPointers: List<String>,
                             var zbFooter: String, var vbFooter: String) : BottomSheetDialogFragment() {

    var binding: BottomsheetServiceTypeBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.bottomsheet_service_type, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sheet is expanded here, once the view exists, so the user sees both lists at full
        // height.
        val bottomSheetDialog = dialog as? BottomSheetDialog
        val behavior: BottomSheetBehavior<FrameLayout>? = bottomSheetDialog?.getBehavior()
        behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)

        setValueBusAdapter()
        setZingbusAdapter()

        // Each footer starts hidden. It is shown only when its text is not "NA", compared ignoring
        // case. For example, "na" stays hidden, while "Free cancellation" is shown with that text.
        binding?.tvZingbusFooter?.visibility = View.GONE
        if (zbFooter.equals("NA", true)) {
            binding?.tvZingbusFooter?.visibility = View.GONE
        } else {
            binding?.tvZingbusFooter?.visibility = View.VISIBLE
            binding?.tvZingbusFooter?.text = zbFooter
        }

        binding?.vbFooter?.visibility = View.GONE
        if (vbFooter.equals("NA", true)) {
            binding?.vbFooter?.visibility = View.GONE
        } else {
            binding?.vbFooter?.visibility = View.VISIBLE
            binding?.vbFooter?.text = vbFooter
        }

        // The sheet is dismissed before the event is posted. Subscribers receive the string
        // "zingbus", the same tag given to that list's adapter.
        binding?.viewZingbus?.setOnClickListener {
            dismiss()
            EventBus.getDefault().post(SearchEvent("zingbus"))
        }

        binding?.viewValuebus?.setOnClickListener {
            dismiss()
            EventBus.getDefault().post(SearchEvent("valuebus"))
        }

        binding?.imgClose?.setOnClickListener {
            dismiss()
            // An empty type string tells subscribers the user closed the sheet without choosing.
            EventBus.getDefault().post(SearchEvent(""))
        }
    }

    private fun setZingbusAdapter() {
        val adapterZb = ServiceTypeAdapter(mContext, zbPointers, "zingbus")
        binding?.rvZingbus?.adapter = adapterZb
    }

    private fun setValueBusAdapter() {
        val adapterVb = ServiceTypeAdapter(mContext, vbPointers, "valuebus")
        binding?.rvValueBus?.adapter = adapterVb
    }

    /**
     * Dismissing on pause means the sheet never stays open while the fragment is paused, for
     * example behind another activity.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }
}
