/*
 * Shows a list of LoungeFaq entries as collapsible question-and-answer rows. Each bind sets both
 * texts, then shows or hides the answer and picks an up or down arrow from the item's isOpen flag.
 * Tapping the title row flips that flag on the list item itself and updates the same views in
 * place, so the open state lives in the model objects rather than in the views.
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

import com.weltavik.zingbus.Model.LoungeFaq
import com.weltavik.zingbus.R

class LoungeFaqAdapter(
    var context: Context,
    var list: List<LoungeFaq>
) : RecyclerView.Adapter<LoungeFaqAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_lounge_faq_header, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder is marked not recyclable, so its views stay tied to this row instead of being
        // reused for another position.
        holder.setIsRecyclable(false)
        holder.tvTitle.text = list[position].q
        holder.tvDescription.text = list[position].a

        // Only true counts as open, so false, or null if the field allows it, shows the row
        // collapsed with the down arrow.
        if (list[position].isOpen == true) {
            holder.tvDescription.visibility = View.VISIBLE
            holder.imgArrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_top_arrows_lounge))
        } else {
            holder.tvDescription.visibility = View.GONE
            holder.imgArrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_down_arrow_lounge))

        }
        // The new state is written back into the list item, so a later bind of this position
        // restores it. No notify call is made because the views are changed directly.
        holder.clTitle.setOnClickListener {
            if (list[position].isOpen == true) {
                list[position].isOpen = false
                holder.tvDescription.visibility = View.GONE
                holder.imgArrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_down_arrow_lounge))
            } else {

                holder.imgArrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_top_arrows_lounge))
                list[position].isOpen = true
                holder.tvDescription.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The position is used as the id, so ids follow list order, not item identity.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val clTitle = itemView.findViewById<ConstraintLayout>(R.id.clTitle)
        val tvDescription = itemView.findViewById<TextView>(R.id.tvDescription)
        val imgArrow = itemView.findViewById<ImageView>(R.id.imgArrow)
        val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
    }
}
