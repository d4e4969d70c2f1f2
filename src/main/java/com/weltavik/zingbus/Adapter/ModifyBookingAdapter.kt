/*
 * Lists booking-change options as tappable rows, each shown by its label string. Binding compares
 * the label with three string resources. On a match it uses the related permission flag to choose
 * normal text colour and icon, or a grey variant. Labels that match none keep the layout's
 * defaults. Every row, greyed or not, passes its label to clickListener, so the caller decides
 * what a disabled option does.
 */
package com.weltavik.zingbus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.weltavik.zingbus.R

/**
 * The three flags only change how the matching row looks. They are read at bind time, so a changed
 * flag shows only after the rows are bound again.
 */
class ModifyBookingAdapter(
    var context: Context,
    var list: List<String>,
    var isModifyContactDetailsAvailable: Boolean,
    var isBookingReschedulingAllowed: Boolean,
    var isModifyBpDpAllowed: Boolean,
    val clickListener: (String) -> Unit
) : RecyclerView.Adapter<ModifyBookingAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_modify_booking, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rows are kept out of recycling, so each view stays with the position it was first bound
        // to.
        holder.setIsRecyclable(false)
        holder.tvType.text = list[position]

        // Matching uses exact string equality with the text resolved in the current locale. A
        // label built from another language, or with extra spaces, matches no branch and gets
        // default styling.
        if (list[position] == context.getString(R.string.modify_contact_details)) {
            if(isModifyContactDetailsAvailable){
                holder.tvType.setTextColor(ContextCompat.getColor(context, R.color.text))
                holder.imgType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_modify_booking_call))
            }
            else{
                holder.tvType.setTextColor(ContextCompat.getColor(context, R.color.colorGrey2))
                holder.imgType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_modify_booking_call_grey))
            }
        } else if (list[position] == context.getString(R.string.reschedule_booking)) {
            if(isBookingReschedulingAllowed){
                holder.tvType.setTextColor(ContextCompat.getColor(context, R.color.text))
                holder.imgType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_reschedule_booking))
            }
            else{
                holder.tvType.setTextColor(ContextCompat.getColor(context, R.color.colorGrey2))
                holder.imgType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_reschedule_booking_grey))
            }
        } else if (list[position] == context.getString(R.string.change_boarding_dropping_point)) {
            if(isModifyBpDpAllowed){
                holder.tvType.setTextColor(ContextCompat.getColor(context, R.color.text))
                holder.imgType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_modify_bp_dp_location))
            }
            else{
                holder.tvType.setTextColor(ContextCompat.getColor(context, R.color.colorGrey2))
                holder.imgType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_modify_bp_dp_location_grey))
            }
        }

        // The listener passes the label, not a position or flag. It fires even when the option is
        // shown greyed out.
        holder.clMain.setOnClickListener {
            clickListener.invoke(list[position])
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The position is used as the id, so ids follow list order rather than the option.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The views are looked up once per holder, since holders here are not recycled.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvType = itemView.findViewById<TextView>(R.id.tvType)
        val clMain = itemView.findViewById<ConstraintLayout>(R.id.clMain)
        val imgType = itemView.findViewById<ImageView>(R.id.imgType)
    }
}
