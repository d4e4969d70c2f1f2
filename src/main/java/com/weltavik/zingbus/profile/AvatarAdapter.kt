/*
 * Shows a list of avatar image URLs in a RecyclerView and marks one of them as selected by showing
 * a background image behind it. onBindViewHolder loads each URL with Glide and hides the
 * background. It then shows the background on the row whose URL matches imageUrl, ignoring case,
 * and keeps that ImageView in the shared imageView field. A tap hides the background kept in that
 * field, shows the tapped row's background, stores the row's URL in imageUrl and reports the URL
 * through SelectionClicked.clicked. Rows are marked non-recyclable, so the kept ImageView always
 * stays with its own row.
 */
package com.weltavik.zingbus.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.weltavik.zingbus.R

class AvatarAdapter(var context: Context, var list: List<String>, val listener: SelectionClicked, var imageUrl: String) : RecyclerView.Adapter<AvatarAdapter.ViewHolder>(){

    /**
     * Holds the background view of the row that is currently marked. It stays null until a bound
     * row matches imageUrl or a row is tapped.
     */
    var imageView: ImageView? = null

    interface SelectionClicked{
        fun clicked(data: String)
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val imgStory = itemView.findViewById<ImageView>(R.id.imgStory)
        val imgStoryBg = itemView.findViewById<ImageView>(R.id.imgStoryBg)
        val clMain = itemView.findViewById<LinearLayout>(R.id.clMain)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.adapter_avatar_list_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setIsRecyclable(false)
        Glide.with(context).load(list[position]).into(holder.imgStory)
        holder.imgStoryBg.visibility = View.GONE

        // An empty imageUrl means no row is marked at first. Otherwise the match ignores case, so
        // "A.png" marks a row holding "a.png".
        if(imageUrl != ""){
            if(list[position].equals(imageUrl, true)){
                holder.imgStoryBg.visibility = View.VISIBLE
                holder.imgStoryBg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_home_stories_not_viewed))
                imageView = holder.imgStoryBg
            }
        }

        // Both branches end the same way. The else branch first hides the background that was
        // marked before, so only one row shows it at a time.
        holder.clMain.setOnClickListener {
            if(imageView == null){
                holder.imgStoryBg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_home_stories_not_viewed))
                imageView = holder.imgStoryBg
                holder.imgStoryBg.visibility = View.VISIBLE
                imageUrl = list[position]
                listener.clicked(list[position])

            }else{
                imageView?.visibility = View.GONE
                holder.imgStoryBg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_home_stories_not_viewed))
                imageView = holder.imgStoryBg
                holder.imgStoryBg.visibility = View.VISIBLE
                imageUrl = list[position]
                listener.clicked(list[position])
            }
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Uses the position as the item id, so an item's id follows its place in the list, not its
     * URL.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


}
