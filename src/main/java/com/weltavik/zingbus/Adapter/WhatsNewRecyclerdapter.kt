/*
 * Renders cards, each with a title, a subtitle and a thumbnail loaded through Glide. A tap on a
 * card passes that card's model to the listener given at construction. The host implements the
 * nested interface to receive those taps. dataList is a public var, and nothing here calls a
 * notify method when it changes.
 */
package com.weltavik.zingbus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.weltavik.zingbus.Model.homeWhatsNewModel.HomeWhatsNewModel
import com.weltavik.zingbus.R

class WhatsNewRecyclerdapter(val ctx : Context,  var dataList: ArrayList<HomeWhatsNewModel>, val listener : WhatsNewClickListener) : RecyclerView.Adapter<WhatsNewRecyclerdapter.MyViewHolder>() {
    class MyViewHolder (var itemView: View) : RecyclerView.ViewHolder(itemView){
        var whats_new_hdr : TextView = itemView.findViewById(R.id.whats_new_hdr)
        var whats_new_desc : TextView = itemView.findViewById(R.id.whats_new_desc)
        var whats_new_img : ImageView = itemView.findViewById(R.id.whats_new_img)
        var parent : ConstraintLayout = itemView.findViewById(R.id.parent)

    }

    /**
     * The host implements this and receives one call per tap, carrying the tapped card's model.
     */
    interface WhatsNewClickListener{
        fun onWhatsNewClick(data:HomeWhatsNewModel)
    }
    override fun getItemCount(): Int {
        return dataList.size
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        var view = LayoutInflater.from(ctx).inflate(R.layout.whats_new_home_rv_item,parent,false)
        return MyViewHolder(view)
    }
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.whats_new_hdr.text = dataList[position].title
        holder.whats_new_desc.text = dataList[position].subtitle
        // Glide loads thumbnailSrc in the background and sets it on the image view when ready. A
        // new load into the same view replaces any earlier pending one.
        Glide.with(ctx).load(dataList[position].thumbnailSrc).into(holder.whats_new_img)

        // The whole card is clickable through its parent layout. On a tap the lambda reads
        // dataList at the position captured during this bind.
        holder.parent.setOnClickListener {
            listener.onWhatsNewClick(dataList[position])
        }

    }


}
