/*
 * Shows offer categories as a row of chips built from a list of OffersCategory. Each item's own
 * isEnabled flag picks the look: enabled items get the selected background and white text, and the
 * rest get the unselected background and dark text. A tap passes the item's name to the lambda
 * given at construction. The selected state lives in the list items, so the caller changes the
 * highlight by passing a new list to notifyAdapter.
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

class OffersCategoryAdapter(
    var context: Context,
    var list: List<OffersCategory>,
    val clickListener: (pojo: String) -> Unit
) :
    RecyclerView.Adapter<OffersCategoryAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_offers_category, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Marks the holder as not recyclable, so RecyclerView will not put it back in its pool for
        // reuse at another position.
        holder.setIsRecyclable(false)

        holder.tvOfferCategory.text = list.get(position).name

        // Both branches set the background and the text colour, so every bound row matches its
        // item's current isEnabled value.
        if (list.get(position).isEnabled) {
            holder.clMain.setBackground(ContextCompat.getDrawable(context, R.drawable.offers_type_selected_bg))
            holder.tvOfferCategory.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.clMain.setBackground(ContextCompat.getDrawable(context, R.drawable.offer_category_unselected_bg))
            holder.tvOfferCategory.setTextColor(ContextCompat.getColor(context, R.color.Text_black_4));
        }

        // The tap only reports the name and does not change isEnabled, so the highlight moves only
        // after the caller sends an updated list through notifyAdapter.
        holder.clMain.setOnClickListener {
            clickListener(list[position].name)
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Replaces the list and calls notifyDataSetChanged, which rebinds all rows; no per-item change
     * events are sent.
     */
    fun notifyAdapter(list: List<OffersCategory>) {
        this.list = list
        this.notifyDataSetChanged()
    }

    /**
     * The id is just the position, so position 3 gives 3L.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvOfferCategory: TextView = itemView.findViewById<TextView>(R.id.tvOfferCategory)
        val clMain: LinearLayout = itemView.findViewById<LinearLayout>(R.id.clMain)

    }

}
