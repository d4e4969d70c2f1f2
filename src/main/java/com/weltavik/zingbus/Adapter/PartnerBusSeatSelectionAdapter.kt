/*
 * Lists one row per seat category, with its localised name, actual and discounted fare, the count
 * picked so far, and add or minus controls. Rows with no seats left (totalCount of zero or less)
 * turn greyed out and lose their controls. Taps never change a count here: they only report the
 * row's seatType and "add" or "minus" to clickListener. The displayed counts change only when
 * notifyAdapter gets a new list.
 */
package com.weltavik.zingbus.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.weltavik.zingbus.Model.PartnerBusSeatType
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.UsedMethods

class PartnerBusSeatSelectionAdapter(
    var context: Context,
    var list: List<PartnerBusSeatType>,
    val clickListener: (seatType: String, action: String) -> Unit
) : RecyclerView.Adapter<PartnerBusSeatSelectionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_partner_bus_seat_selection, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setIsRecyclable(false)
        // Maps six seatType keys to string resources. Any other key has no else branch, so
        // tvSeatType keeps whatever text the inflated layout gave it.
        if (list[position].seatType == "sleeper") {
            holder.tvSeatType.text = context.getString(R.string.shared_sleeper)
        } else if (list[position].seatType == "sideSleeper") {
            holder.tvSeatType.text = context.getString(R.string.single_sleeper)
        } else if (list[position].seatType == "seater") {
            holder.tvSeatType.text = context.getString(R.string.seater)
        } else if (list[position].seatType == "semiSleeper") {
            holder.tvSeatType.text = context.getString(R.string.semi_sleeper)
        } else if (list[position].seatType == "lastRowSeat") {
            holder.tvSeatType.text = context.getString(R.string.last_row)
        } else if (list[position].seatType == "lastRowSleeper") {
            holder.tvSeatType.text = context.getString(R.string.last_row_sleeper)
        }

        // toInt() drops any fractional part rather than rounding, so a fare of 499.9 shows as
        // ₹499.
        holder.tvTotalFare.text = "₹"+list[position].actualFare.toInt()
        holder.tvDiscountFare.text = "₹"+list[position].discountedFare.toInt()
        holder.tvCount.text = "${list[position].count.toString()} Seat"

        // Both fares are made visible first, so the equality check below starts from a known state
        // on every bind.
        holder.tvTotalFare.visibility = View.VISIBLE
        holder.tvDiscountFare.visibility = View.VISIBLE

        // When the fares match, only one price is shown. For example, 500 and 500 shows just ₹500,
        // while 600 and 500 shows both. The match is exact, so fares that differ only after the
        // decimal point keep both visible.
        if (list[position].actualFare == list[position].discountedFare) {
            holder.tvTotalFare.visibility = View.GONE
        }

        holder.tvCount.text = "${list[position].count.toString()} Seat"

        // totalCount above zero makes the row selectable. Zero or below shows the sold-out image,
        // hides both controls, and recolours all text to colorPrice.
        if (list[position].totalCount > 0) {

            // With a count of 0 only the single add-seat button shows; once the count is 1 or more
            // the count group replaces it. INVISIBLE keeps the hidden view's space in the layout.
            if (list[position].count == 0) {
                holder.addSeat.visibility = View.VISIBLE
                holder.llCount.visibility = View.INVISIBLE
            } else {
                holder.llCount.visibility = View.VISIBLE
                holder.addSeat.visibility = View.INVISIBLE
            }

            holder.imgSoldOut.visibility = View.GONE
            holder.tvSeatType.setTextColor(ContextCompat.getColor(context, R.color.black))
            holder.tvChooseType.setTextColor(ContextCompat.getColor(context, R.color.CheckoutGray))
            holder.tvDiscountFare.setTextColor(ContextCompat.getColor(context, R.color.text))
            holder.tvTotalFare.setTextColor(ContextCompat.getColor(context, R.color.grey6))

        } else {

            holder.imgSoldOut.visibility = View.VISIBLE
            holder.llCount.visibility = View.INVISIBLE
            holder.addSeat.visibility = View.INVISIBLE
            holder.tvSeatType.setTextColor(ContextCompat.getColor(context, R.color.colorPrice))
            holder.tvChooseType.setTextColor(ContextCompat.getColor(context, R.color.colorPrice))
            holder.tvDiscountFare.setTextColor(ContextCompat.getColor(context, R.color.colorPrice))
            holder.tvTotalFare.setTextColor(ContextCompat.getColor(context, R.color.colorPrice))

        }

        // The three sleeper keys share ic_sleeper, and semiSleeper uses ic_sidesleeper. Every
        // other key, including seater and lastRowSeat, uses ic_seater. Each icon has a grey
        // variant when totalCount is zero or below.
        if (list[position].seatType == "sleeper" || list[position].seatType == "sideSleeper" || list[position].seatType == "lastRowSleeper") {
            if (list[position].totalCount > 0) {
                holder.imgSeaterType.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_sleeper
                    )
                )
            } else {
                holder.imgSeaterType.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_sleeper_grey
                    )
                )
            }
        } else {
            if(list[position].seatType == "semiSleeper"){
                if (list[position].totalCount > 0) {
                    holder.imgSeaterType.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_sidesleeper
                        )
                    )
                } else {
                    holder.imgSeaterType.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_sidesleeper_grey
                        )
                    )
                }
            } else {
                if (list[position].totalCount > 0) {
                    holder.imgSeaterType.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_seater
                        )
                    )
                } else {
                    holder.imgSeaterType.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_seater_grey
                        )
                    )
                }
            }
        }

        // Each tap gives haptic feedback through UsedMethods before reporting. The seatType is
        // read from list[position] when the tap happens, not when the row is bound.
        holder.tvMinus.setOnClickListener {
            UsedMethods.setHepticFiedBack(it)
            clickListener.invoke(list[position].seatType,"minus")
        }
        holder.tvAdd.setOnClickListener {
            UsedMethods.setHepticFiedBack(it)
            clickListener.invoke(list[position].seatType,"add")
        }
        // Sends the same "add" as tvAdd, so the listener cannot tell which of the two buttons was
        // tapped.
        holder.addSeat.setOnClickListener {
            UsedMethods.setHepticFiedBack(it)
            clickListener.invoke(list[position].seatType,"add")
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvSeatType: TextView = itemView.findViewById(R.id.tvSeatType)!!
        val tvTotalFare: TextView = itemView.findViewById(R.id.tv_total_fare)!!
        val tvMinus: TextView = itemView.findViewById(R.id.tvMinus)!!
        val tvAdd: TextView = itemView.findViewById(R.id.tvAdd)!!
        val tvCount: TextView = itemView.findViewById(R.id.tvCount)!!
        val addSeat: TextView = itemView.findViewById(R.id.addSeat)!!
        val tvDiscountFare: TextView = itemView.findViewById(R.id.tv_discount_fare)!!
        val imgSeaterType: ImageView = itemView.findViewById(R.id.imgSeaterType)!!
        val llCount: LinearLayout = itemView.findViewById(R.id.llCount)!!
        val imgSoldOut: ImageView = itemView.findViewById(R.id.imgSoldOut)!!
        val tvChooseType: TextView = itemView.findViewById(R.id.tvChooseType)!!
    }

    /**
     * This is the only way the shown counts and availability change after a tap has been reported.
     */
    fun notifyAdapter(list: List<PartnerBusSeatType>) {
        this.list = list
        notifyDataSetChanged()
    }
}
