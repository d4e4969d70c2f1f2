/*
 * Shows cancellation policy lines as a numbered list. Each row shows its position plus one and a
 * dot, followed by that policy's text.
 */
package com.weltavik.zingbus.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.weltavik.zingbus.R

class CancellationPoliciesAdapter(
    var list: List<String>
) :
    RecyclerView.Adapter<CancellationPoliciesAdapter.ViewHolder>() {


    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_cancellation_policies, parent, false)
        return ViewHolder(view)
    }

    // binds the data to the views in each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Rows are never reused, so each bind fills a newly inflated view.
        holder.setIsRecyclable(false)

        // Numbering starts at 1, so position 0 shows "1." and position 2 shows "3.".
        holder.tvCount.text = (position + 1).toString() + "."

        holder.tvDescription.text = list[position]


    }

    override fun getItemCount(): Int {
        return list.size
    }


    //stores and recycles views as they are scrolled off screen
    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val tvCount: TextView
        val tvDescription: TextView


        init {
            tvCount = itemView.findViewById(R.id.tvCount)
            tvDescription = itemView.findViewById(R.id.tvDescription)

        }
    }

    /**
     * The id follows the row's position and not the policy text, so reordering the list changes
     * the ids.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


}
