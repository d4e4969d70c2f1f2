/*
 * Binds each story section to a tile showing its name, a thumbnail loaded through Glide, and a
 * ring that shows whether any of its stories are still unseen. Tapping a tile opens
 * HomeStoriesViewActivity with the full section list and the tapped section's id, so the viewer
 * knows where to start. notifyList swaps in a new list and redraws every row, and item ids are
 * simply row positions.
 */
package com.weltavik.zingbus.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.weltavik.zingbus.Model.StorySection
import com.weltavik.zingbus.R
import com.weltavik.zingbus.activity.HomeStoriesViewActivity

class HomeInstaStoriesAdapter(var context: Context, var list: ArrayList<StorySection>) :
    RecyclerView.Adapter<HomeInstaStoriesAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvStory: TextView = itemView.findViewById(R.id.tvStory)
        val imgStory: ImageView = itemView.findViewById(R.id.imgStory)
        val imgStoryBg: ImageView = itemView.findViewById(R.id.imgStoryBg)
        val clMain: LinearLayout = itemView.findViewById(R.id.clMain)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_home_insta_stories, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Marks this holder as not recyclable, so RecyclerView keeps it out of the reuse pool
        // while the flag is set.
        holder.setIsRecyclable(false)

        holder.tvStory.text = list[position].sectionName
        Glide.with(context)
            .load(list[position].thumbnailImg)
            .into(holder.imgStory)

        // Sections with at least one unseen story get the "not viewed" ring
        if (list[position].stories?.filter {
                // A null stories list counts as zero unseen and gets the viewed ring; for example,
                // three stories with one unseen give a filtered size of 1, so the not-viewed ring
                // is shown.
                !it.isSeen
            }?.size ?: 0 > 0) {
            holder.imgStoryBg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_home_stories_not_viewed))
        }else{
            holder.imgStoryBg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_home_stories_viewed))
        }

        holder.clMain.setOnClickListener {
            val bundle = Bundle()
            val intent = Intent(context, HomeStoriesViewActivity::class.java)
            // The whole list travels in the bundle, not just the tapped section;
            // putParcelableArrayList only compiles because StorySection is Parcelable.
            bundle.putParcelableArrayList("storylist", list)
            // The id goes as a string built by concatenation, read from the position captured when
            // this row was bound.
            bundle.putString("id", "" + list[position].id)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyList(list: ArrayList<StorySection>) {
        // Stores the reference it is given rather than a copy, so later changes to the caller's
        // list appear on the next bind.
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Ids equal positions, so an id belongs to a slot rather than to a particular section.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
