/*
 * Shows guarantee cards whose titles come from a list of strings, and only the first row also gets
 * a fixed description and a stopwatch image. A tap compares the row's title with two string
 * resources to decide which DetailActivity screen to open, and passes the screen name in the
 * "whichFragment" extra. Before starting the activity it logs an analytics event through
 * HitEventHelper. The on-time card also sends a CTUtility event with the hashMap given to the
 * constructor. notifyAdapter replaces the titles and rebinds every row.
 */
package com.weltavik.zingbus.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.activity.DetailActivity
import com.weltavik.zingbus.cleverTap.CTUtility

class GuaranteeAdapter(var context: Context, var list :List<String>, var hitEventHelper: HitEventHelper, var hashMap: HashMap<String, Any?>) : RecyclerView.Adapter<GuaranteeAdapter.ViewHolder>() {


    class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){

        /**
         * Each as cast makes holder creation fail if a view is missing or has a different type.
         */
        val imgAssured = itemView.findViewById<View>(R.id.imgAssured) as ImageView
        val tvTitle = itemView.findViewById<View>(R.id.tvTitle) as TextView
        val tvDescription = itemView.findViewById<View>(R.id.tvDescription) as TextView
        val clMain = itemView.findViewById<View>(R.id.clMain) as ConstraintLayout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_guarantee,parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.setIsRecyclable(false)
        holder.tvTitle.text = list[position]

        // The description and image are chosen by index, while the tap action is chosen by title.
        // The two match only when the on-time title is first; other rows keep what the layout
        // defines.
        if (position == 0){ // On time Guarantee
            holder.tvDescription.text = context.getString(R.string.get_upto_refund_if_bus_is_late_by_mins)
            holder.imgAssured.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_stopwatch_banner))
        }


        holder.clMain.setOnClickListener {
            // Titles are compared with resource strings in the current locale, so the list must
            // hold exactly those strings. A title that matches neither string does nothing on tap.
            if (list[position] == context.getString(R.string.on_time_guarantee)){
                // The HitEventHelper event is sent before the activity starts, and the CTUtility
                // event is sent after it.
                hitEvent(hitEventHelper,"ZG Checkout Card Clicked","On Time Guarantee")

                context.startActivity(Intent(context, DetailActivity::class.java).apply {
                    putExtra("whichFragment","OnTimeGuaranteeFragment")
                })

                CTUtility.hitEvent("Guarantee Banner Clicked", hashMap)

            }else if (list[position] == context.getString(R.string.assured_trips)){
                // This branch sends only the HitEventHelper event and no CTUtility event.
                hitEvent(hitEventHelper,"ZG Checkout Card Clicked","100% Assured Trip")

                context.startActivity(Intent(context, DetailActivity::class.java).apply {
                    putExtra("whichFragment","AssuredTripsFragment")
                })
            }
        }
    }

    /**
     * The event is built in two steps: the getViewFrom key set to "Home Screen", then ZG_name set
     * to zgName. Each addKeyForEvents result feeds the next call.
     */
    private fun hitEvent(hitEventHelper: HitEventHelper, eventName: String, zgName: String) {
        val master: EventMaster = hitEventHelper.addKeyForEvents(
            EventMaster(),
            HitEventHelper.getViewFrom(),
            "Home Screen"
        )
        val master1: EventMaster = hitEventHelper.addKeyForEvents(
            master,
            "ZG_name",
            zgName
        )
        hitEventHelper.hitEvent(eventName, master1)
    }

    override fun getItemCount() = list.size

    /**
     * The new list replaces the old reference, and notifyDataSetChanged redraws every row,
     * including the position-0 description and image.
     */
    fun notifyAdapter(list: List<String>){
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * Ids equal positions, so the row at position 2 has id 2.
     */
    override fun getItemId(position: Int): Long  = position.toLong()


}
