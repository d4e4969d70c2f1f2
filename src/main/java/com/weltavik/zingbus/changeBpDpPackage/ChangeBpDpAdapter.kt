/*
 * Shows boarding or dropping stations as rows in which at most one radio button is checked,
 * tracked by selectedPos. Each bind fills the time and name from the row's model and wires
 * handlers that report to ClickListener: toggling the selection sets the host's button state with
 * the picked stationId, and the navigate area passes the station's coordinates.
 */
package com.weltavik.zingbus.changeBpDpPackage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.weltavik.zingbus.R
import com.weltavik.zingbus.changeBpDpPackage.model.BpDpStationModel
import com.weltavik.zingbus.databinding.BpDpChangeLayoutBinding
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class ChangeBpDpAdapter(var stationList: ArrayList<BpDpStationModel>, var listener: ClickListener) :
    RecyclerView.Adapter<ChangeBpDpAdapter.BpDpViewHolder>() {


    var PATTERN: String = "hh:mm aa"
    var simpleDateFormat = SimpleDateFormat(PATTERN)
    /**
     * -1 means no row is checked, which is the starting state.
     */
    var selectedPos = -1

    interface ClickListener{
        fun didTapOnNavigate(lat : Double?, lng : Double?)
        fun setButtonColor(active : Boolean, pickedStationId: String)
    }


    class BpDpViewHolder(var itemView: View, var binding: BpDpChangeLayoutBinding) :
        RecyclerView.ViewHolder(itemView) {

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BpDpViewHolder {

        val bindingLayout: BpDpChangeLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.bp_dp_change_layout,
            parent,
            false
        )
        val view = bindingLayout.root

        return BpDpViewHolder(view, bindingLayout)
    }

    override fun onBindViewHolder(holder: BpDpViewHolder, position: Int) {


        // Epoch millis are shown as 12-hour time with AM/PM in the default zone, so 14:05 becomes
        // "02:05 PM"; a missing station leaves the text empty.
        val timeStamp: Date? = stationList.get(position).station?.stationTimeInMills?.let { Date(it) }
        val time = timeStamp?.let { simpleDateFormat.format(it) }
        holder.binding.tvStationTime.text = time
        holder.binding.tvStationName.text = stationList.get(position).station?.name
        holder.binding.rbRadioButton.isChecked = selectedPos == position


        holder.binding.rbRadioButton.setOnClickListener {
            // Re-tapping the checked row clears it; another row takes the selection but calls
            // setButtonColor only if it has a stationId.
            if (selectedPos == position) {

                selectedPos = -1
                listener.setButtonColor(false, "")

            } else {
                selectedPos = position
                    stationList.get(position).stationId?.let { listener.setButtonColor(true, it) }
            }
            // Rebinding all rows unchecks the previously selected one.
            notifyDataSetChanged()
        }

        holder.binding.llNavigate.setOnClickListener{

            listener.didTapOnNavigate(stationList.get(position).station?.lat, stationList.get(position).station?.lng)

        }


    }

    override fun getItemCount(): Int {
        return stationList.size
    }


}
