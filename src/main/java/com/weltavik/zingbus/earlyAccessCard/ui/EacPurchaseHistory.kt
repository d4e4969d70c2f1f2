/*
 * Adds a popup menu to a screen that already exists. A tap on the view-more view opens the popup
 * as a dropdown under it, or closes it if it is showing. A tap on the screen container closes it.
 * A tap on the menu item reports HISTORY to the callback and then closes it. All of this is set up
 * in the constructor, so the view passed in must already hold both ids.
 */
package com.weltavik.zingbus.earlyAccessCard.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.weltavik.zingbus.R

class EacPurchaseHistory(private val context: Context, view: View?, private val callback: EacHistoryClickCallBack?, layoutInflater: LayoutInflater?
) {

    private var rootView: View? = null
    private var clScreen: View? = null
    private var popupWindow: PopupWindow? = null

    init {
        rootView = view?.findViewById(R.id.tvViewMore)
        clScreen = view?.findViewById(R.id.clScreen)
        popupWindow = PopupWindow(context)
        // The layout is inflated with no parent, so the root's layout params are not applied; the
        // popup becomes the only owner of this view.
        val layout = layoutInflater?.inflate(R.layout.eac_menu_item, null)
        popupWindow?.contentView = layout
        popupWindow?.elevation = 10.0f
        popupWindow?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.custom_shadow
            )
        )
        val view1 = layout?.findViewById<TextView>(R.id.filterItemNameTV1)
        rootView?.setOnClickListener {
            popupWindow?.let { window ->
                if (window.isShowing) {
                    window.dismiss()
                } else {
                    window.showAsDropDown(it)
                }
            }
        }
        // This gives a tap outside the popup, anywhere on the screen container, a way to close the
        // menu.
        clScreen?.setOnClickListener {
            popupWindow?.dismiss()
        }
        view1?.setOnClickListener {
            callback?.didTapOnFilters(EacMenu.HISTORY)
            popupWindow?.dismiss()
        }
    }

    fun bindData(menu: EacMenu) {
        when (menu) {
            EacMenu.HISTORY -> {
            }

            else -> {}
        }
    }

    companion object {
        const val HISTORY = "View Purchase History"
    }
}
