/*
 * Drives a booking-history filter dropdown: the constructor finds a title label and a clickable
 * root in the given view and builds a popup from an inflated two-item layout. Tapping the root
 * sets one of two selection icons from the title text, then shows the popup below the root or
 * dismisses it if already open. Tapping either item reports a BookingFilters value to the callback
 * and closes the popup, while bindData writes the matching title. hideFilter and showFilter only
 * toggle the root's visibility.
 */
package com.weltavik.zingbus.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.weltavik.zingbus.R

class MyTripsFilterHolder(
    private var context: Context,
    view: View?,
    private var callback: FilterClickCallback?,
    layoutInflater: LayoutInflater?,

) {
    private var filterTextView: TextView? = null
    private var rootView: View? = null
    private var popupWindow: PopupWindow? = null

    init {
        filterTextView = view?.findViewById(R.id.filterTitleTextView)
        rootView = view?.findViewById(R.id.filter)
        popupWindow = PopupWindow(context)
        // The content is inflated with no parent, so the popup owns it; a null inflater leaves the
        // popup empty and every item lookup below null.
        var view = layoutInflater?.inflate(R.layout.filter_custom_items_layout, null)
        popupWindow?.setContentView(view)
        popupWindow?.elevation = 10.0F
        popupWindow?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.custom_shadow
            )
        )

        val itemNameTv1 = view?.findViewById<TextView>(R.id.filterItemNameTV1)
        val itemNameTv2 = view?.findViewById<TextView>(R.id.filterItemNameTV2)
        val selectedIcon1 = view?.findViewById<ImageView>(R.id.selectedIcon1)
        val selectedIcon2 = view?.findViewById<ImageView>(R.id.selectedIcon2)

        // Sync the selection icons with the current filter title, then toggle the popup
        rootView?.setOnClickListener { view ->
            if (filterTextView?.text == context.getString(R.string.show_all)) {
                // Reached only when the title equals the show_all resource text; if neither branch
                // matches, the icons keep their previous state.
                selectedIcon1?.visibility = View.GONE
                selectedIcon2?.visibility = View.VISIBLE
            } else if (filterTextView?.text == context.getString(R.string.last_1_year)) {
                selectedIcon1?.visibility = View.VISIBLE
                selectedIcon2?.visibility = View.GONE
            }
            popupWindow?.let {
                if (it.isShowing) {
                    it.dismiss()
                } else {
                    it.showAsDropDown(view)
                }
            }
        }
        itemNameTv2?.setOnClickListener {
            // The title label is not changed here; it changes only when bindData is called.
            callback?.didTapOnFilters(BookingFilters.SHOW_ALL)
            selectedIcon2?.visibility = View.GONE
            selectedIcon1?.visibility = View.VISIBLE
            popupWindow?.dismiss()
        }
        itemNameTv1?.setOnClickListener {
            callback?.didTapOnFilters(BookingFilters.LAST_1_YEAR)
            selectedIcon2?.visibility = View.VISIBLE
            selectedIcon1?.visibility = View.GONE
            popupWindow?.dismiss()
        }
    }

    fun bindData(bookingFilters: BookingFilters) {
        when (bookingFilters) {
            BookingFilters.LAST_1_YEAR -> {
                // Writes the companion constant, not the string resource that the root click
                // handler compares against.
                filterTextView?.text = LAST_1_YEAR
            }

            BookingFilters.SHOW_ALL -> {
                filterTextView?.text = SHOW_ALL
            }
        }
    }

    fun hideFilter() {
        rootView?.visibility = View.GONE
    }

    fun showFilter() {
        rootView?.visibility = View.VISIBLE
    }

    companion object {
        const val LAST_1_YEAR = "Last 1 year"
        const val SHOW_ALL = "Show All"
    }
}
