/*
 * Renders terms and conditions as sections, one row per EacTnc item, each with an optional title
 * and a nested list. Each row builds a TncHeaderAdapter over its header entries and attaches it to
 * an inner RecyclerView. The content therefore forms a multi-level list, and TncHeaderAdapter
 * supplies the deeper rows.
 */
package com.weltavik.zingbus.earlyAccessCard.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weltavik.zingbus.R
import com.weltavik.zingbus.earlyAccessCard.model.EacTnc

class EacTncAdapter (var context: Context, var list: ArrayList<EacTnc>) :
    RecyclerView.Adapter<EacTncAdapter.ViewHolder>() {



    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val rvTermsCondition: RecyclerView = itemView.findViewById(R.id.rvTermsCondition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_eac_tnc, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holderItineraries: ViewHolder, position: Int) {

        holderItineraries.setIsRecyclable(false)

        // An empty title sets the title view to GONE, so it takes no space instead of showing a
        // blank line.
        if (list[position].title.isNotEmpty()){
            holderItineraries.tvTitle.text = list[position].title
            holderItineraries.tvTitle.visibility = View.VISIBLE
        } else {
            holderItineraries.tvTitle.visibility = View.GONE
        }

        // A fresh adapter and a vertical LinearLayoutManager are set on every bind. When header is
        // empty, the inner list is left as inflated, with no adapter set.
        if (list[position].header.isNotEmpty()){
            val adapter = TncHeaderAdapter(context,list[position].header)
            holderItineraries.rvTermsCondition.layoutManager = LinearLayoutManager(context)
            holderItineraries.rvTermsCondition.adapter = adapter
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }



}
