/*
 * Shows state names as tappable tags, with a purple filled background and white text when an
 * entry's isEnable is true and a grey background otherwise. Taps report only the row index through
 * clickListener. Changing which tag looks enabled is left to the caller, who updates the list and
 * calls notifyAdapter to redraw every row.
 */
package com.weltavik.zingbus.exploreLastMile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.weltavik.zingbus.R
import com.weltavik.zingbus.exploreLastMile.model.ExploreResponse

class StateTagAdapter(
    var context: Context,
    var list: List<ExploreResponse.Data.OffBeatData>,
    val clickListener: (Int) -> Unit
): RecyclerView.Adapter<StateTagAdapter.ViewHolder>() {
   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflate the layout for each item
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.state_tag_adapter_item, parent, false)
        return ViewHolder(view)
   }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setIsRecyclable(false)
        // pos is read once at bind time and captured by the click handler below, so a tap reports
        // the position the row had when it was last bound.
        val pos: Int = holder.absoluteAdapterPosition
        holder.tvLabel.text = list[position].name
        // Styling depends only on isEnable, so several tags can look selected at once if several
        // entries have it set.
        if (list[position].isEnable) {
            holder.tvLabel.setBackground(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.purple_filled_round
                )
            )
            holder.tvLabel.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
        } else {
            holder.tvLabel.setBackground(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_grey_circular_f6f6f6
                )
            )
            holder.tvLabel.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.text
                )
            )
        }
        holder.tvLabel.setOnClickListener {

            clickListener.invoke(
                pos
            )
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Replaces the list and rebinds all rows, which is how a new enabled state becomes visible.
     */
    fun notifyAdapter(list: List<ExploreResponse.Data.OffBeatData>) {
        this.list = list
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvLabel: TextView = itemView.findViewById<View>(R.id.tvLabel) as TextView
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
