/*
 * Shows one section's sub-items as RecyclerView rows in one of two modes, chosen by isPrice for
 * the whole list. In price mode only the price view is shown, and it holds a lettered line.
 * Otherwise the title and count views are shown, and the title holds the raw string. Each bind
 * reads the list by position, so the list's order decides both the rows and their letters.
 */
package com.weltavik.zingbus.loyaltyPass.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.weltavik.zingbus.R

class RoutePassSubTermsAndConditionsAdapter(
    var context: Context,
    var list: ArrayList<String>,
    var isPrice :Boolean
) :
    RecyclerView.Adapter<RoutePassSubTermsAndConditionsAdapter.ViewHolder>() {


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val price: TextView = itemView.findViewById(R.id.price)
        val tvCount: TextView = itemView.findViewById(R.id.tvCount)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoutePassSubTermsAndConditionsAdapter.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_route_pass_sub_terms_and_conditions, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RoutePassSubTermsAndConditionsAdapter.ViewHolder, position: Int) {
        // Marks the holder non-recyclable, so RecyclerView does not pool it for reuse at another
        // position and the visibility changes stay with this row.
        holder.setIsRecyclable(false)

        if (isPrice){

            holder.tvTitle.visibility = GONE
            holder.tvCount.visibility = GONE
            holder.price.visibility = VISIBLE
            // price entries are lettered a., b., c., ...
            val indexChar = 'A'
            // Adding an Int to a Char shifts the letter: position 2 gives 'C', which is lowercased
            // to "c. " before the text.
            val charValue = (indexChar + position)
            val data = "${charValue.lowercaseChar()}. ${list[position]}"
            holder.price.text = data
        }else{

            holder.price.visibility = GONE
            holder.tvCount.visibility = VISIBLE
            holder.tvTitle.visibility = VISIBLE


            holder.tvTitle.text = list[position]
        }
    }

    override fun getItemCount(): Int {
        return list.size

    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
