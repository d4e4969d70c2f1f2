/*
 * Lists the reasons as rows, each with a radio button, and keeps a single selection in sel_pos. A
 * tap on either the radio button or the reason text sets sel_pos and rebinds every row so only
 * that row shows as checked. It then passes sel_pos to the ItemClick listener.
 */
package com.weltavik.zingbus.Fragments.cancelSeatBottomSheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weltavik.zingbus.R

class CancellationsReasonsAdapter(var cancellationSurveyArrayList: ArrayList<String>?, var listener:ItemClick): RecyclerView.Adapter<CancellationsReasonsAdapter.CancellationsReasonsViewHolder>() {
    /**
     * Index of the selected row, or -1 when none is selected.
     */
    var sel_pos:Int = -1
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CancellationsReasonsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cancellation_reason_item, parent, false)
        return CancellationsReasonsViewHolder(view)
    }

    override fun onBindViewHolder(holder: CancellationsReasonsViewHolder, position: Int) {
        holder.reasonTv.text = cancellationSurveyArrayList?.get(position) ?: ""

        // Checked state comes from sel_pos on every bind, so a recycled view never keeps a stale
        // check.
        holder.radioButton.isChecked = (position == sel_pos)

        holder.radioButton.setOnClickListener{
            // Reads the button's state after the click has already toggled it.
            if (holder.radioButton.isChecked) {
                sel_pos = position
            } else {
                sel_pos = -1
            }
            // Rebinding all rows unchecks the previously selected one.
            notifyDataSetChanged()
            listener.clicked(sel_pos)
        }

        // A tap on the text checks the radio button first, so it selects the row just as a radio
        // tap does.
        holder.reasonTv.setOnClickListener {
            if (!holder.radioButton.isChecked) {
                holder.radioButton.isChecked = true
            }
            if (holder.radioButton.isChecked) {
                sel_pos = position
            } else {
                sel_pos = -1
            }
            notifyDataSetChanged()
            listener.clicked(sel_pos)
        }
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows.
        return cancellationSurveyArrayList?.size ?: 0
    }

    class CancellationsReasonsViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var reasonTv: TextView = itemView.findViewById(R.id.optionTv)
        var radioButton: RadioButton = itemView.findViewById(R.id.rb_radio_button)
    }

    interface ItemClick {
        fun clicked(pos:Int)
    }
}
