/*
 * Lists a card's route connections in a RecyclerView, one row per Connection showing the from and
 * to city names, with a divider view under every row except the last. notifyAdapter replaces the
 * list and redraws all rows.
 */
package com.weltavik.zingbus.earlyAccessCard.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.earlyAccessCard.model.Connection

class BottomSheetConnectionAdapter(
    var context: Context,
    var mobile: String,
    var list: List<Connection>
) : RecyclerView.Adapter<BottomSheetConnectionAdapter.ViewHolder>() {
    var hitEventHelper = HitEventHelper()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvFrom = itemView.findViewById<TextView>(R.id.tvFrom)
        val tvTo = itemView.findViewById<TextView>(R.id.tvTo)
        val view = itemView.findViewById<View>(R.id.view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_eac_connections, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Marks each holder non-recyclable, so a bound row keeps its own views instead of
        // returning to the shared pool.
        holder.setIsRecyclable(false)
        // With three connections, rows 0 and 1 show the divider and row 2 hides it; both branches
        // set visibility, so no state carries over from an earlier bind.
        if (holder.absoluteAdapterPosition==list.size-1) {
            holder.view.visibility = View.GONE
        }else{
            holder.view.visibility = View.VISIBLE
        }
        holder.tvFrom.text = list[position].fromCityName
        holder.tvTo.text = list[position].toCityName

    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun notifyAdapter(list: List<Connection>) {
        this.list = list
        notifyDataSetChanged()
    }
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
