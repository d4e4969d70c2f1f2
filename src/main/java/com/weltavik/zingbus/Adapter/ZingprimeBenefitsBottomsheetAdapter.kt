/*
 * Shows a list of benefit labels, each with a leading icon chosen by comparing the label with
 * string resources, ignoring case. The label itself is the displayed text. It is set only inside a
 * matching branch, so the text and the icon come from the same test.
 */
package com.weltavik.zingbus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weltavik.zingbus.R

class ZingprimeBenefitsBottomsheetAdapter(var context: Context,
                                          var list: List<String>) :
    RecyclerView.Adapter<ZingprimeBenefitsBottomsheetAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.adapter_zingprime_benefits,
            parent,
            false
        )

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setIsRecyclable(false)

        // This first test uses contains rather than equals, so a longer label that includes the
        // up-to-extra-off string still matches. The later tests need an exact case-insensitive
        // match. A label that matches no branch gets neither text nor icon on this bind.
        if(list[position].contains(context.getString(R.string.up_to_extra_off), true)){
            holder.tvTitle.text = list[position]

            // The icon goes on the start edge of the text view at its intrinsic size, and the
            // zeros leave the other three sides without a drawable.
            holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_up_to_extra_off, 0, 0, 0)
        }
        else if(list[position].equals(context.getString(R.string.on_time_gurantee), true)){
            holder.tvTitle.text = list[position]

            holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_on_time_gurantee, 0, 0, 0)
        }
        else if(list[position].equals(context.getString(R.string.free_cancellation), true)){
            holder.tvTitle.text = list[position]

            holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_free_cancellation_zingprime, 0, 0, 0)
        }
        else if(list[position].equals(context.getString(R.string.free_travel_insurance_), true)){
            holder.tvTitle.text = list[position]

            holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_free_cancellation_zingprme, 0, 0, 0)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
    }
}
