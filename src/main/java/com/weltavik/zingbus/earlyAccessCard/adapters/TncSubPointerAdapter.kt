/*
 * Shows each string of list as one row, inflating adapter_tnc_pointer for each row and setting its
 * title. getItemCount follows list.size, so rows match the strings one to one and an empty list
 * shows no rows.
 */
package com.weltavik.zingbus.earlyAccessCard.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.weltavik.zingbus.R

import java.util.ArrayList

/**
 * Innermost level of the terms list: one plain line per sub-point.
 */
class TncSubPointerAdapter(var context: Context, var list: ArrayList<String>) :
    RecyclerView.Adapter<TncSubPointerAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
        /**
         * The row layout contains a nested list; it is looked up only so that each bind can hide
         * it.
         */
        val rvTermsCondition = itemView.findViewById<RecyclerView>(R.id.rvTermsCondition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself.
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_tnc_pointer, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvTitle.text = list[position]
        // Hidden on every bind, so a recycled holder never shows the nested list.
        holder.rvTermsCondition.visibility = View.GONE
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
