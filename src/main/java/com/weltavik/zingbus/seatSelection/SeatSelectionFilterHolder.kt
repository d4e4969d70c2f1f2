/*
 * Builds a row of seat price filter chips inside a LinearLayout and highlights the chosen one.
 * Each filter gets a SeatFilterHolder that reports taps back here. This class restyles every
 * holder, then forwards the tap to the optional outer callback.
 */
package com.weltavik.zingbus.seatSelection

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.weltavik.zingbus.Model.SeatPriceFilter
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.StaticFields

class SeatSelectionFilterHolder(private val layoutInflater: LayoutInflater, private val container: LinearLayout, context: Context, val callback: FilterClickActionListener?) : FilterClickActionListener {

    private val filterHolders = ArrayList<SeatFilterHolder>()
    private val colorWhite = ContextCompat.getColor(context, R.color.white)
    private val colorPurple = ContextCompat.getColor(context, R.color.Text_black_4)
    private val purpleFillColor = ContextCompat.getDrawable(context, R.drawable.purple_filled_round)
    private val purpleBorder = ContextCompat.getDrawable(context, R.drawable.gray_filled_rounded)


    /**
     * Each call appends to the container and to filterHolders; the index passed to bindData is the
     * position used later to pick the holder to highlight.
     */
    fun submitSeatFilterList(filterList: List<SeatPriceFilter>?) {
        filterList?.forEachIndexed { index, seatPriceFilter ->
            val view = layoutInflater.inflate(R.layout.layout_seat_filter, null, false)
            // Passing this as the listener routes taps through didTapOnFilter here before they
            // reach the outer callback.
            val filterHolder = SeatFilterHolder(view, this)

            container.addView(view)

            filterHolder.bindData(seatPriceFilter, index)
            // Pre-highlights the filter whose catagory matches the choice stored in StaticFields,
            // ignoring case.
            if (seatPriceFilter.catagory.equals(StaticFields.getChoose_price_filter_value(), ignoreCase = true))
                filterHolder.canHighlightFilters(colorWhite, purpleFillColor, colorWhite)

            filterHolders.add(filterHolder)
        }
    }

    override fun didTapOnFilter(seatPriceFilter: SeatPriceFilter, index: Int?) {
        // A null index matches no holder, so every chip is reset to the unselected look.
        repeat(filterHolders.size, { i ->
            if (index == null || i != index)
                filterHolders[i].canHighlightFilters(colorPurple, purpleBorder, colorWhite)
            else
                filterHolders[i].canHighlightFilters(colorWhite, purpleFillColor, colorWhite)

        })
        callback?.didTapOnFilter(seatPriceFilter, index)

    }

}
