/*
 * Lists claim sub-steps, one string per row, each with a letter label before it. Item ids equal
 * positions, and each holder is marked non-recyclable.
 */
package com.weltavik.zingbus.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.weltavik.zingbus.R

class SubClaimProcedureAdapter(
    var list: List<String>
) : RecyclerView.Adapter<SubClaimProcedureAdapter.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDescriptionCount: TextView = itemView.findViewById(R.id.tvDescriptionCount)
        val tvSubDescription: TextView = itemView.findViewById(R.id.tvSubDescription)
    }
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    override fun getItemCount() = list.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_sub_claim_procedure,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Because holders are not reused, each row keeps the labels set for it here.
        holder.setIsRecyclable(false)
        // Only the first row gets "a."; every later row gets "b.". So a three-item list reads a.,
        // b., b.
        if (position==0) {
            holder.tvDescriptionCount.text = "a."
        }
        else{
            holder.tvDescriptionCount.text = "b."
        }
        holder.tvSubDescription.text=list[position]

    }
}
