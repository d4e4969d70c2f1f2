/*
 * Shows Faq items as expandable rows, where tapping a row's title header shows or hides its
 * description and swaps the arrow between up and down. The open or closed state is kept in each
 * Faq item's isOpen flag, not in the view holder. onBindViewHolder applies that flag to the views
 * on every bind, and the click handler flips the flag before changing the same views. Holders are
 * kept out of recycling, and item ids are list positions.
 */
package com.weltavik.zingbus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weltavik.zingbus.Model.Faq
import com.weltavik.zingbus.R

class ZingbusOfferingsFaqAdapter(var context: Context,
                                 var list: List<Faq>) :
    RecyclerView.Adapter<ZingbusOfferingsFaqAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.adapter_zingbus_offerings_faq,
            parent,
            false
        )

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Opting the holder out of recycling means a bound row view is not put back in the pool
        // for reuse at another position.
        holder.setIsRecyclable(false)

        holder.tvTitle.text = list[position].title
        holder.tvDescription.text = list[position].description

        // Description visibility and the arrow drawable follow the stored flag on every bind.
        if(list[position].isOpen){
            holder.tvDescription.visibility = View.VISIBLE
            holder.imgArrow.setImageDrawable(
                ContextCompat.getDrawable(
                context,
                R.drawable.ic_top_arrow_zingbus_offering))
        }
        else{
            holder.tvDescription.visibility = View.GONE
            holder.imgArrow.setImageDrawable(
                ContextCompat.getDrawable(
                context,
                R.drawable.ic_down_arrow_zingbus_offering))
        }

        // The listener keeps the position it was bound with and flips isOpen on that list item.
        // For example, a closed item becomes isOpen = true, its description shows and the arrow
        // points up, so a later rebind reproduces the open state.
        holder.clTitle.setOnClickListener {

            if(list[position].isOpen){
                list[position].isOpen = false
                holder.tvDescription.visibility = View.GONE
                holder.imgArrow.setImageDrawable(
                    ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_down_arrow_zingbus_offering))
            }
            else{
                holder.imgArrow.setImageDrawable(
                    ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_top_arrow_zingbus_offering))
                list[position].isOpen = true
                holder.tvDescription.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The id is the position itself, so it follows the slot in the list rather than a particular
     * Faq item.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val clTitle = itemView.findViewById<ConstraintLayout>(R.id.clTitle)
        val tvDescription = itemView.findViewById<TextView>(R.id.tvDescription)
        val imgArrow = itemView.findViewById<ImageView>(R.id.imgArrow)
        val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
    }
}
