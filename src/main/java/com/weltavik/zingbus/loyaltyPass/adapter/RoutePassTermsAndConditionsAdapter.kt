/*
 * Lists the terms-and-conditions sections, each with a numbered title and an inner RecyclerView of
 * sub-items. Each bind prefixes the title with its one-based position. If the section has
 * sub-items, the bind also builds a fresh inner adapter and LinearLayoutManager. A section titled
 * "same label", in any letter case, shows a fixed discount sentence instead of its title and
 * switches its inner list to price mode.
 */
package com.weltavik.zingbus.loyaltyPass.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weltavik.zingbus.R
import com.weltavik.zingbus.loyaltyPass.model.RoutePassTermsAndConditions

class RoutePassTermsAndConditionsAdapter(
    var context: Context,
    var list: ArrayList<RoutePassTermsAndConditions>
) :
    RecyclerView.Adapter<RoutePassTermsAndConditionsAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
        val rvTermsCondition = itemView.findViewById<RecyclerView>(R.id.rvTermsCondition)



    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoutePassTermsAndConditionsAdapter.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_route_pass_terms_and_conditions, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RoutePassTermsAndConditionsAdapter.ViewHolder, position: Int) {
       holder.setIsRecyclable(false)


        // The match ignores case, so "Same Label" also takes this branch; at position 0 the row
        // reads "1. User can only avail ...".
        if (list[position].title.equals("same label",true)){

            holder.tvTitle.text = "${position+1}. User can only avail upto below mentioned discount per seat."

        }else{
            // For example, position 0 with title "Validity" shows "1. Validity".
            holder.tvTitle.text = "${position+1}. ${list[position].title}"
        }
        // With an empty sub-list, no inner adapter or layout manager is set for this row.
        if (list[position].list.isNotEmpty()){

            // the "same label" section lists prices, shown lettered by the sub adapter
            val adapter = RoutePassSubTermsAndConditionsAdapter(context,list[position].list,list[position].title.equals("same label",true))
            holder.rvTermsCondition.layoutManager = LinearLayoutManager(context)
            holder.rvTermsCondition.adapter = adapter
        }

    }

    override fun getItemCount(): Int {
        return list.size

    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
