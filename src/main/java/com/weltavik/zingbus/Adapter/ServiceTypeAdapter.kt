/*
 * Lists plain strings, each trimmed, next to a tick icon picked by type. "zingbus" (any case) gets
 * one tick drawable, and any other type gets another. Views are looked up once when a holder is
 * created. Item ids simply mirror positions.
 */
package com.weltavik.zingbus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.weltavik.zingbus.R

class ServiceTypeAdapter(var context: Context, var list: List<String>, var type:String) : RecyclerView.Adapter<ServiceTypeAdapter.ViewHolder>() {
    /**
     * The two child views are found once per inflated row instead of on every bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDescription: TextView = itemView.findViewById(R.id.tvDescription)
        val imgTick: ImageView = itemView.findViewById(R.id.imgTick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_service_type, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder is kept out of the reuse pool, so each row keeps the view inflated for it.
        holder.setIsRecyclable(false)

        // Both branches trim the text in the same way. Only the tick drawable depends on type.
        if(type.equals("zingbus",true)) {
            holder.tvDescription.text = list[position].trim()
            holder.imgTick.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_select_type_zingbus_tick))
        }else{
            holder.tvDescription.text = list[position].trim()
            holder.imgTick.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_select_type_value_bus_tick))
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        // The id equals the position, so an item's id changes whenever items before it are added
        // or removed.
        return position.toLong()
    }

}
