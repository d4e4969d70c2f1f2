/*
 * Turns a list of strings into RecyclerView rows: each holder inflates one label row, and each
 * bind writes the string at that position into it, so an empty list shows no rows.
 */
package com.weltavik.zingbus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weltavik.zingbus.R

/**
 * Shows one label per partner tag of an offering, laid out by the caller's flexbox.
 */
class ZingbusOfferingOurPartnerAdapter(var context: Context, var list: List<String>) :
    RecyclerView.Adapter<ZingbusOfferingOurPartnerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_zingbus_offering_our_partner, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvPartner.text = list[position]
    }

    override fun getItemCount(): Int = list.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvPartner: TextView = itemView.findViewById(R.id.tvPartner)
    }
}
