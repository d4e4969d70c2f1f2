/*
 * Renders each SeatPriceFilter as a tappable chip showing its price, its seat count and an
 * optional struck-through original price, styled by whether the filter is selected. Colors and
 * backgrounds are resolved once from the context when the adapter is built, and every bind reuses
 * them. A tap only reports the filter to FilterClickListener. The adapter never changes isSelected
 * itself, so the caller must update the filters and pass them to setList before the chips restyle.
 */
package com.weltavik.zingbus.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.weltavik.zingbus.Model.SeatPriceFilter
import com.weltavik.zingbus.R
import com.weltavik.zingbus.databinding.LayoutSeatFilterBinding
import com.weltavik.zingbus.extensions.goneView
import com.weltavik.zingbus.extensions.showView

class SeatPriceFilterAdapter(
        private var sortedList: ArrayList<SeatPriceFilter>,
        val context: Context,
        val listener: FilterClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the generated binding, so each bind reaches the chip's views without any lookups.
     */
    class ItemViewHolder(val mBinding: LayoutSeatFilterBinding) : RecyclerView.ViewHolder(mBinding.root)

    /**
     * Receives the exact SeatPriceFilter object that was bound to the tapped chip.
     */
    interface FilterClickListener {
        fun didTapOnFilter(seatPriceFilter: SeatPriceFilter)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LayoutSeatFilterBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    /**
     * Property initializers run after the constructor parameters are set, so context is already
     * usable here. Each color and drawable is looked up once and shared by all rows.
     */
    private val colorWhite: Int = ContextCompat.getColor(context, R.color.white)
    private val colorPurple: Int = ContextCompat.getColor(context, R.color.Text_black_4)
    private val colorGrey: Int = ContextCompat.getColor(context, R.color.CheckoutGray)
    private val purpleFillColor: Drawable? = ContextCompat.getDrawable(context, R.drawable.purple_filled_rounded_corner)
    private val purpleBorder: Drawable? = ContextCompat.getDrawable(context, R.drawable.gray_filled_rounded_corner)

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int
    ) {
        val itemHolder: ItemViewHolder = holder as ItemViewHolder
        // The holder is kept out of RecyclerView's reuse pool, so no view that was bound at one
        // position is rebound at another.
        itemHolder.setIsRecyclable(false)

        val filter = sortedList[position]

        // A selected chip gets the filled background, white texts and a leading dot icon. An
        // unselected chip gets the gray background, the muted text colors and no icon.
        if (filter.isSelected) {
            itemHolder.mBinding.clMain.setBackground(purpleFillColor)
            itemHolder.mBinding.seatFilterPrice.setTextColor(colorWhite)
            itemHolder.mBinding.strikeThroughPriceTv.setTextColor(colorWhite)
            itemHolder.mBinding.seatFilterPrice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_seat_filter_dot, 0, 0, 0)
        } else {
            itemHolder.mBinding.clMain.setBackground(purpleBorder)
            itemHolder.mBinding.seatFilterPrice.setTextColor(colorPurple)
            itemHolder.mBinding.strikeThroughPriceTv.setTextColor(colorGrey)
            itemHolder.mBinding.seatFilterPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        // -1 marks a missing discounted amount. For example, 450 shows "₹450", while -1 falls back
        // to the preformatted price_display string.
        if (filter.amountAfterDiscount != -1) {
            itemHolder.mBinding.seatFilterPrice.text = "₹${filter.amountAfterDiscount}"
        }else{
            itemHolder.mBinding.seatFilterPrice.text = filter.price_display
        }

        // Only a count of exactly 1 uses the singular: 1 gives "1 seat", while 0 or 3 give "0
        // seats" or "3 seats".
        if (filter.count == 1) {
            itemHolder.mBinding.tvSeats.text = filter.count.toString() + " seat"
        } else {
            itemHolder.mBinding.tvSeats.text = filter.count.toString() + " seats"
        }

        if (filter.displayAmount != -1) {
            itemHolder.mBinding.strikeThroughPriceTv.showView()
            // OR-ing the flag keeps any paint flags already set on the text and adds the
            // strike-through.
            itemHolder.mBinding.strikeThroughPriceTv.paintFlags = itemHolder.mBinding.strikeThroughPriceTv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            itemHolder.mBinding.strikeThroughPriceTv.text = "₹${filter.displayAmount}"
        }

        // Checked after the block above, so equal amounts hide the crossed-out price even when it
        // was just shown. For example, 500 and 500 show no strike-through, and neither do -1 and
        // -1.
        if(filter.displayAmount == filter.amountAfterDiscount){
            itemHolder.mBinding.strikeThroughPriceTv.goneView()
        }

        // The lambda captures this bind's filter, so a tap reports the item that was bound, not a
        // later position lookup.
        itemHolder.mBinding.clMain.setOnClickListener {
            listener.didTapOnFilter(filter)
        }
    }

    /**
     * Stores the caller's list itself, not a copy, and redraws every row, which is how selection
     * changes become visible.
     */
    fun setList(list: ArrayList<SeatPriceFilter>) {
        sortedList = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return sortedList.size
    }


}
