/*
 * Renders the header entries of one terms section; EacTncAdapter creates this adapter inside each
 * of its rows. Each row shows an optional text line and, when bullets are present, an inner list
 * backed by TncMainPointerAdapter. Rows are inflated in onCreateViewHolder and filled per position
 * in onBindViewHolder.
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
import com.weltavik.zingbus.earlyAccessCard.model.Header

class TncHeaderAdapter(var context: Context, var list: ArrayList<Header>) :
    RecyclerView.Adapter<TncHeaderAdapter.ViewHolder>() {



    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val rvTermsCondition: RecyclerView = itemView.findViewById(R.id.rvTermsCondition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_tnc_header, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holderItineraries: ViewHolder, position: Int) {

        holderItineraries.setIsRecyclable(false)

        // Empty text sets the text view to GONE, so the row takes no space for it.
        if (list[position].text.isNotEmpty()){
            holderItineraries.tvTitle.text = list[position].text
            holderItineraries.tvTitle.visibility = View.VISIBLE
        } else {
            holderItineraries.tvTitle.visibility = View.GONE
        }

        // The inner list is hidden first and shown again only when bullets exist, so a header with
        // no bullets shows no list area. With 3 bullets, a new TncMainPointerAdapter and a
        // vertical LinearLayoutManager are set, and the list becomes VISIBLE.
        holderItineraries.rvTermsCondition.visibility = View.GONE
        if (list[position].bullets.isNotEmpty()){
            val adapter = TncMainPointerAdapter(context,list[position].bullets)
            holderItineraries.rvTermsCondition.layoutManager = LinearLayoutManager(context)
            holderItineraries.rvTermsCondition.adapter = adapter
            holderItineraries.rvTermsCondition.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }



}
