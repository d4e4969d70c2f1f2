/*
 * Shows each SubBulletPoints item as a row with its text as the title and, only when its bullets1
 * list has entries, a nested vertical list driven by TncSubPointerAdapter. Every bind builds a new
 * child adapter and layout manager for that row.
 */
package com.weltavik.zingbus.earlyAccessCard.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weltavik.zingbus.R
import com.weltavik.zingbus.earlyAccessCard.model.SubBulletPoints

import java.util.ArrayList

class TncMainPointerAdapter(var context: Context, var list: ArrayList<SubBulletPoints>) :
    RecyclerView.Adapter<TncMainPointerAdapter.ViewHolder>() {

    /**
     * Ids are just positions, so an item's id follows its place in the list rather than the item
     * itself.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
        val rvTermsCondition = itemView.findViewById<RecyclerView>(R.id.rvTermsCondition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_tnc_pointer, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The row is never reused for another position, so each nested list keeps the adapter set
        // up in its own bind.
        holder.setIsRecyclable(false)

        holder.tvTitle.text = list[position].text
        // Hidden first so an item with an empty bullets1 shows only its title.
        holder.rvTermsCondition.visibility = View.GONE

        // Sub-points are shown only when this pointer has any
        if (!list[position].bullets1.isEmpty()) {
            val adapter = TncSubPointerAdapter(context, list[position].bullets1)
            // The nested RecyclerView shows nothing without a layout manager, and
            // LinearLayoutManager lays the sub-points out vertically by default.
            holder.rvTermsCondition.layoutManager = LinearLayoutManager(context)
            holder.rvTermsCondition.adapter = adapter

            holder.rvTermsCondition.visibility = View.VISIBLE
        }

    }

    override fun getItemCount(): Int {
        // An empty list gives zero rows.
        return list.size
    }
}
