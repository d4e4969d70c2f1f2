/*
 * Shows each string of itemsArr as one RecyclerView row. Each holder inflates the cancellation
 * item layout, and binding writes the string into that row's text view.
 */
package com.weltavik.zingbus.Fragments.tripsPageBottomSheet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.weltavik.zingbus.R

class CancellationArrayAdapter(var itemsArr: ArrayList<String>): RecyclerView.Adapter<CancellationArrayAdapter.MyViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cancellation_arr_item,parent,false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return itemsArr.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The row count comes from itemsArr.size, so position always indexes an existing string;
        // changes to itemsArr only appear after a notify call.
        holder.policyTV.text = itemsArr[position]
    }

    class MyViewHolder(var view: View): RecyclerView.ViewHolder(view){
        var policyTV = view.findViewById<TextView>(R.id.opTv1)
    }
}
