/*
 * Shows each specification as a title row with a nested list under it. Binding sets the title,
 * then splits a non-empty body into lines and gives them, with the row's context, to a nested
 * adapter on the inner RecyclerView. Item ids are the positions themselves, and holders are marked
 * non-recyclable.
 */
package com.weltavik.zingbus.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.weltavik.zingbus.Model.AllOffersResponse
import com.weltavik.zingbus.R
import com.weltavik.zingbus.viewOffersPackage.adapter.OfferTermsAndCondAdapter

class SpecificationAdapter(
    var list: ArrayList<AllOffersResponse.Data.Specification>
) : RecyclerView.Adapter<SpecificationAdapter.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvHeader: TextView = itemView.findViewById(R.id.tvHeader)!!
        val rvDescription: RecyclerView = itemView.findViewById(R.id.rvDescription)!!
    }
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    override fun getItemCount() = list.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_specification,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setIsRecyclable(false)

        holder.tvHeader.text=list[position].title
        // When the body is null or empty, no adapter is set on the inner list.
        if(!list[position].body.isNullOrEmpty()){
            // A body of "Free meal\nWiFi" yields ["Free meal", "WiFi"]. A trailing newline adds an
            // empty last entry.
            val size = list[position].body.split("\n")
            holder.rvDescription.adapter=OfferTermsAndCondAdapter(holder.itemView.context, size)

        }}
}
