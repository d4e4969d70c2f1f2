/*
 * Shows a row of tag labels and styles each one as selected or unselected from its isEnable flag.
 * Tapping a label reports that tag's name through clickListener. To show a changed selection, the
 * caller passes a list with updated flags to notifyAdapter, which redraws every row.
 */
package com.weltavik.zingbus.tripDetailsBottomSheet.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weltavik.zingbus.Model.TagsList
import com.weltavik.zingbus.R

class ScrollTagAdapter(
    var context: Context,
    var list: List<TagsList>,
    val clickListener : (String)-> Unit
) : RecyclerView.Adapter<ScrollTagAdapter.ViewHolder>() {



    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvLabel: TextView = itemView.findViewById(R.id.tvLabel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_zingbus_scroll_tag, parent, false)
        return ViewHolder(view)
    }

    override fun getItemId(position: Int): Long {return position.toLong()}

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setIsRecyclable(false)
        holder.tvLabel.text = list[position].name
        // Both branches set both the background and the text colour, so a label never keeps the
        // look from an earlier bind. Enabled tags get the purple rounded background with white
        // text; disabled tags get no background.
        if (list[position].isEnable){
            holder.tvLabel.background = ContextCompat.getDrawable(context, R.drawable.purple_btn_rad_5dp)
            holder.tvLabel.setTextColor(ContextCompat.getColor(context, R.color.white))
        }else{
            holder.tvLabel.background = null
            holder.tvLabel.setTextColor(ContextCompat.getColor(context, R.color.text))
        }
        // Only the name is passed back, so the caller tells tags apart by name, and two tags with
        // the same name cannot be told apart.
        holder.tvLabel.setOnClickListener {
            clickListener(list[position].name)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun notifyAdapter(
        list: List<TagsList>,
    ) {
        this.list = list
        notifyDataSetChanged()
    }
}
