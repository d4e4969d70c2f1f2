/*
 * Shows offer categories as selectable chips, using the adapter_offers_for_you_types layout. Each
 * item's isEnabled flag picks the selected or unselected background and text colour. A tap reports
 * the item's name through the ClickListener interface passed in at construction. The host changes
 * the highlight by sending an updated list to notifyAdapter, because the adapter itself keeps no
 * selection state.
 */
package com.weltavik.zingbus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weltavik.zingbus.Model.OffersCategory
import com.weltavik.zingbus.R

class OffersForYouCategoryAdapter(
    var context: Context,
    var list: List<OffersCategory>,
    private val clickListener: ClickListener
) :
    RecyclerView.Adapter<OffersForYouCategoryAdapter.ViewHolder>() {

    /**
     * The host implements this interface. It receives only the category name of the tapped chip,
     * not its position or isEnabled state.
     */
    interface ClickListener{
        fun onOfferItemClick(name: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_offers_for_you_types, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Marks the holder as not recyclable, so RecyclerView will not reuse it for another
        // position.
        holder.setIsRecyclable(false)

        holder.tvOffer.text = list.get(position).name

        // Both branches set the background and the text colour, so a rebound row always reflects
        // its item's current flag.
        if (list.get(position).isEnabled) {
            holder.clMain.setBackground(ContextCompat.getDrawable(context, R.drawable.offers_type_selected_bg))
            holder.tvOffer.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.clMain.setBackground(ContextCompat.getDrawable(context, R.drawable.offer_category_unselected_bg))
            holder.tvOffer.setTextColor(ContextCompat.getColor(context, R.color.Text_black_4));
        }

        // The click does not toggle isEnabled, so the look changes only when a new list arrives
        // through notifyAdapter.
        holder.clMain.setOnClickListener {
            clickListener.onOfferItemClick(list.get(position).name)
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Replaces the list and calls notifyDataSetChanged, which rebinds every row.
     */
    fun notifyAdapter(list: List<OffersCategory>) {
        this.list = list
        this.notifyDataSetChanged()
    }

    /**
     * The id equals the position, so position 0 gives 0L.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvOffer: TextView = itemView.findViewById<TextView>(R.id.tvOffer)
        val clMain: LinearLayout = itemView.findViewById<LinearLayout>(R.id.clMain)

    }

}
