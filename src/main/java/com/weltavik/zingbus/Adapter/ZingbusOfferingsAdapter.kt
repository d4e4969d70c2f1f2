/*
 * Shows offering tiles in one item layout that holds two variants, a right-hand one and a
 * left-hand one. Each bind shows one variant, hides the other and fills its texts, logo and images
 * from the ZingbusOfferings at that position. Clicking a tile first tries to send an analytics
 * event with the offering type and the stored mobile number. It then starts DetailActivity with
 * the tile's type and header as extras. notifyAdapter swaps in a new list and redraws every row.
 */
package com.weltavik.zingbus.adapter

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.weltavik.zingbus.Model.ZingbusOfferings
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.ZingbusLogger
import com.weltavik.zingbus.activity.DetailActivity
import com.weltavik.zingbus.storage.ProfileStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager

class ZingbusOfferingsAdapter(
    var context: Context,
    var list: List<ZingbusOfferings>
) : RecyclerView.Adapter<ZingbusOfferingsAdapter.ViewHolder>() {
    /**
     * This logger is used only to record failures of the click analytics.
     */
    private val logger = ZingbusLogger()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_zingbus_offerings, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The Glide callbacks below write to this holder later, so keeping it out of recycling
        // stops them from painting over a row reused for another position.
        holder.setIsRecyclable(false)
        // The click listener captures this item, so a click always reports and opens the tile that
        // was bound here.
        val data = list[position]

        // Even positions show the right-hand layout, odd positions the left-hand one
        if (position % 2 == 0) {
            // For example, positions 0 and 2 use the right variant and 1 and 3 use the left; both
            // visibilities are set explicitly on every bind.
            holder.clLeftUser.visibility = View.GONE
            holder.clRightUser.visibility = View.VISIBLE
            holder.tvDescriptionRight.text = data.offeringTitle
            holder.tvTitleRight.text = data.header
            Glide.with(context).load(data.foregroundImgUrl)
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        holder.imgPersonRight.background = resource
                    }
                })
            // The type is matched case-insensitively, so "Plus" or "PLUS" both select this logo; a
            // type matching none of the four leaves the layout's default image.
            if (data.offeringsType.equals("plus", ignoreCase = true)) {
                holder.imgLogoRight.setImageResource(R.drawable.ic_zingbus_plus_logo_home)
            }
            if (data.offeringsType.equals("partner", ignoreCase = true)) {
                holder.imgLogoRight.setImageResource(R.drawable.ic_partner_bus_logo_home)
            }
            if (data.offeringsType.equals("valuebus", ignoreCase = true)) {
                holder.imgLogoRight.setImageResource(R.drawable.ic_valuebus_logo_home)
            }
            if (data.offeringsType.equals("lite", ignoreCase = true)) {
                holder.imgLogoRight.setImageResource(R.drawable.ic_zingbus_lite_logo_home)
            }

            // The background image is applied to the whole right container, separately from the
            // foreground person image above.
            Glide.with(context).load(data.backgroundImgUrl)
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        holder.clRightUser.background = resource
                    }
                })
        } else {
            holder.clRightUser.visibility = View.GONE
            holder.clLeftUser.visibility = View.VISIBLE
            holder.tvDescriptionLeft.text = data.offeringTitle
            holder.tvTitleLeft.text = data.header

            // This branch uses the same type-to-logo mapping as the right variant, but applies it
            // to the left logo view.
            if (data.offeringsType.equals("plus", ignoreCase = true)) {
                holder.imgLogoLeft.setImageResource(R.drawable.ic_zingbus_plus_logo_home)
            }
            if (data.offeringsType.equals("partner", ignoreCase = true)) {
                holder.imgLogoLeft.setImageResource(R.drawable.ic_partner_bus_logo_home)
            }
            if (data.offeringsType.equals("valuebus", ignoreCase = true)) {
                holder.imgLogoLeft.setImageResource(R.drawable.ic_valuebus_logo_home)
            }
            if (data.offeringsType.equals("lite", ignoreCase = true)) {
                holder.imgLogoLeft.setImageResource(R.drawable.ic_zingbus_lite_logo_home)
            }

            Glide.with(context).load(data.foregroundImgUrl)
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        holder.imgPersonLeft.background = resource
                    }
                })

            // The left container's background comes from the same background URL as in the right
            // variant.
            Glide.with(context).load(data.backgroundImgUrl).into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    holder.clLeftUser.background = resource
                }
            })
        }

        // The whole card is the click target, whichever variant is visible.
        holder.clMain.setOnClickListener {

            // Any exception while building or sending the event is caught here, so navigation
            // below still happens even if analytics fails.
            kotlin.runCatching {
                val profileStorageManager = ProfileStorageManager(
                    context, SharedPreferencesManager.getInstance(
                        context
                    )
                )
                val hitEventHelper = HitEventHelper()
                // Each addKeyForEvents call is given the previous call's result, so the keys build
                // up in order: the view-from key with "Home Screen", then offering_type, then
                // mobile_number.
                val eventMaster = hitEventHelper.addKeyForEvents(
                    EventMaster(),
                    HitEventHelper.getViewFrom(),
                    "Home Screen"
                )
                val typeEventMaster =
                    hitEventHelper.addKeyForEvents(eventMaster, "offering_type", data.offeringsType)
                // If no mobile number is stored, an empty string is sent in its place.
                val mobileEventMaster = hitEventHelper.addKeyForEvents(
                    typeEventMaster,
                    "mobile_number",
                    profileStorageManager.mobileNumber ?: ""
                )
                hitEventHelper.hitEvent("Offering Tile Clicked", mobileEventMaster)

            }.onFailure {
                // Only the exception message is logged; the stack trace is dropped.
                logger.errorLog(it.message)
            }

            // The clicked tile's offering type and header are passed to DetailActivity as string
            // extras, and the fragment name is passed as a string under "whichFragment".
            val intent = Intent(context, DetailActivity::class.java)
            intent.putExtra("whichFragment", "ZingbusOfferingsDetailFragment")
            intent.putExtra("offeringsType", data.offeringsType)
            intent.putExtra("offeringsHeader", data.header)
            context.startActivity(intent)
        }

    }

    override fun getItemCount(): Int = list.size


    /**
     * This replaces the whole list and redraws every row; no per-item change information is given.
     */
    fun notifyAdapter(list: List<ZingbusOfferings>) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * Each id is the row's position, the same scheme as the features adapter.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The views of both variants are looked up once per holder; a missing id or a view of a
     * different type throws here, when the holder is created.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitleRight = itemView.findViewById<View>(R.id.tvTitleRight) as TextView
        val imgLogoRight = itemView.findViewById<View>(R.id.imgLogoRight) as ImageView
        val tvDescriptionRight = itemView.findViewById<View>(R.id.tvDescriptionRight) as TextView
        val imgPersonRight = itemView.findViewById<View>(R.id.imgPersonRight) as ImageView
        val clMain = itemView.findViewById<View>(R.id.clMain) as CardView
        val clRightUser = itemView.findViewById<View>(R.id.clRightUser) as ConstraintLayout
        val clLeftUser = itemView.findViewById<View>(R.id.clLeftUser) as ConstraintLayout
        val imgPersonLeft = itemView.findViewById<View>(R.id.imgPersonLeft) as ImageView
        val tvTitleLeft = itemView.findViewById<View>(R.id.tvTitleLeft) as TextView
        val imgLogoLeft = itemView.findViewById<View>(R.id.imgLogoLeft) as ImageView
        val tvDescriptionLeft = itemView.findViewById<View>(R.id.tvDescriptionLeft) as TextView


    }

}
