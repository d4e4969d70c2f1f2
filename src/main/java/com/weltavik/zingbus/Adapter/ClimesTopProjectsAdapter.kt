/*
 * Binds a list of top-project entries to card rows that show location, venture, title and an
 * image. The image is a drawable resource id taken from each model's path and resolved through the
 * Context passed to the constructor, which is the only use of that context.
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
import com.weltavik.zingbus.Model.ClimesTopProjectModel
import com.weltavik.zingbus.R

class ClimesTopProjectsAdapter(var list: List<ClimesTopProjectModel>, var context: Context) : RecyclerView.Adapter<ClimesTopProjectsAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvLocation = itemView.findViewById<TextView>(R.id.tvLocation)
        val tvVenture = itemView.findViewById<TextView>(R.id.tvVenture)
        val tvName = itemView.findViewById<TextView>(R.id.tvName)
        val img = itemView.findViewById<ImageView>(R.id.img)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_climes_top_projects, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holders marked not recyclable are not reused by RecyclerView for other positions, so
        // each row keeps the views it was bound with.
        holder.setIsRecyclable(false)

        holder.tvLocation.setText(list[position].location)
        holder.tvVenture.setText(list[position].venture)
        holder.tvName.setText(list[position].title)
        // path is used as a drawable resource id and looked up in the adapter's context. An id
        // that does not name a drawable makes ContextCompat.getDrawable throw at bind time rather
        // than when the list is built.
        holder.img.setImageDrawable(ContextCompat.getDrawable(context, list[position].path))
    }

    override fun getItemCount() = list.size

    override fun getItemId(position: Int) = position.toLong()

}
