/*
 * Shows a row of bus photos, each loaded by Glide from a string in the list, and opens a
 * full-screen dialog when one is tapped. The dialog holds a ViewPager over the whole list and a
 * page indicator, and it opens on the tapped photo. notifyAdapter replaces the list and redraws
 * every row.
 */
package com.weltavik.zingbus.adapter

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.ViewpagerIndicator

/**
 * The same context loads images with Glide and builds the Dialog, so it must be able to host a
 * dialog window, such as an Activity.
 */
class PartnerBusPhotosAdapter(
    var context: Context,
    var list: List<String>
) : RecyclerView.Adapter<PartnerBusPhotosAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_partner_bus_photos, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setIsRecyclable(false)

        Glide.with(context)
            .load(list[position]).into(holder.img)
        // The whole list and the tapped index go to the dialog, so tapping the third thumbnail
        // opens the pager at index 2 with every photo reachable by swiping.
        holder.img.setOnClickListener {
            photosDialog(list, position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Ids are just positions; they only matter if stable ids are switched on, and nothing here
     * does that.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img: ImageView = itemView.findViewById(R.id.img)!!
    }

    /**
     * Swaps the list and redraws every row; there is no diffing, so any change in size or order is
     * handled by a full rebind.
     */
    fun notifyAdapter(list: List<String>) {
        this.list = list
        notifyDataSetChanged()
    }

    private fun photosDialog(imageList : List<String>, position: Int) {
        // A black, full-screen, titleless theme; the back press and a touch outside both dismiss
        // the dialog.
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(R.layout.dialog_valuebus_photos)
        // The close icon is optional; if the layout lacks it, only back or an outside touch closes
        // the dialog.
        dialog.findViewById<ImageView>(R.id.imgCross)?.setOnClickListener {
            dialog.dismiss()
        }
        val viewPager = dialog.findViewById<ViewPager>(R.id.viewPager)

        val llIndicator = dialog.findViewById<LinearLayout>(R.id.llIndicator)
        val pagerAdapter = ValueBusViewPagerAdapter(context, imageList)
        viewPager?.adapter = pagerAdapter
        // The page is set after the adapter is attached, so the requested index exists in the
        // pager.
        viewPager?.currentItem = position

        // The pager and indicator container are force-unwrapped here, so the dialog layout must
        // contain both ids or this throws before show(). The indicator gets the same page count
        // and start position as the pager.
        ViewpagerIndicator(context, viewPager!!, imageList.size, llIndicator!!, position,"white").setPagerIndicator()
        dialog.show()
    }
}
