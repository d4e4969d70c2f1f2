/*
 * Binds one inflated seat price filter view. It shows the discounted or display price with the
 * seat count, plus a struck-through original price when there is one, and passes taps to the
 * listener. The owner calls bindData once per view and calls canHighlightFilters to switch between
 * the selected and unselected look.
 */
package com.weltavik.zingbus.seatSelection

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import com.weltavik.zingbus.Model.SeatPriceFilter
import com.weltavik.zingbus.R
import com.weltavik.zingbus.extensions.goneView
import com.weltavik.zingbus.extensions.showView

class SeatFilterHolder(view: View?, val listener: FilterClickActionListener) {

    private val filterPriceView: TextView? = view?.findViewById(R.id.seatFilterPrice)
    private val strikeThroughPriceTv: TextView? = view?.findViewById(R.id.strikeThroughPriceTv)

    fun bindData(seatPriceFilter: SeatPriceFilter, index: Int) {
        // An amountAfterDiscount of -1 means no discounted price was computed, so the preformatted
        // price_display text is shown instead.
        if (seatPriceFilter.amountAfterDiscount != -1) {
            filterPriceView?.text = "\u20B9" + seatPriceFilter.amountAfterDiscount + " (" + seatPriceFilter.count + ")"
        } else
            filterPriceView?.text = seatPriceFilter.price_display + " (" + seatPriceFilter.count + ")"

        if (seatPriceFilter.displayAmount != -1) {
            strikeThroughPriceTv?.showView()
            // The OR keeps the text view's existing paint flags and adds strike-through.
            strikeThroughPriceTv?.setPaintFlags(strikeThroughPriceTv?.getPaintFlags()!! or Paint.STRIKE_THRU_TEXT_FLAG)
            strikeThroughPriceTv?.text = "\u20B9" + seatPriceFilter.displayAmount
        }

        // When the original and discounted prices are equal, for example 500 and 500, nothing was
        // saved, so the struck-through price is hidden.
        if (seatPriceFilter.displayAmount == seatPriceFilter.amountAfterDiscount)
            strikeThroughPriceTv?.goneView()

        filterPriceView?.setOnClickListener {
            listener.didTapOnFilter(seatPriceFilter, index)
        }
    }

    fun canHighlightFilters(color: Int, background: Drawable?, colorWhite: Int) {
        filterPriceView?.setTextColor(color)
        filterPriceView?.setBackground(background)
        // Only the white-text (selected) state gets the leading dot; any other colour clears the
        // compound drawables.
        if (color == colorWhite)
            filterPriceView?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_seat_filter_dot, 0, 0, 0);
        else
            filterPriceView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

    }

}
