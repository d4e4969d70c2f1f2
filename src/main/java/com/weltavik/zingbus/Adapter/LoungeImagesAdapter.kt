/*
 * Loads each string in the list, such as an image URL, into its row's image view with Glide.
 * setList replaces the whole list and calls notifyDataSetChanged so every visible row is bound
 * again.
 */
package com.weltavik.zingbus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.weltavik.zingbus.databinding.AdapterLoungeImagesBinding

import java.util.ArrayList

class LoungeImagesAdapter(private var list: ArrayList<String>, val context: Context,) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = AdapterLoungeImagesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns ItemViewHolder.
        val holder = holder as ItemViewHolder
        holder.setIsRecyclable(false)
        // Glide is tied to the adapter's context, not the parent view's.
        Glide.with(context).load(list[position]).into(holder.mBinding.imgLounge)
    }

    override fun getItemCount(): Int {
        return list.size
    }


    class ItemViewHolder(val mBinding: AdapterLoungeImagesBinding) : RecyclerView.ViewHolder(mBinding.root)
    fun setList(list: ArrayList<String>) {
        this.list = list
        notifyDataSetChanged()
    }
}
