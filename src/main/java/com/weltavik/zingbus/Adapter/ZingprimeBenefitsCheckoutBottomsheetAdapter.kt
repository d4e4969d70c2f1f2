/*
 * Binds ZingPrimeBenefitsCheckoutModel items to a title, a description and a logo, picking the
 * logo from the item's title. The title and the description are always shown as given. Only the
 * logo depends on the branch chain below, and the first branch that matches wins.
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
import com.weltavik.zingbus.Model.ZingPrimeBenefitsCheckoutModel
import com.weltavik.zingbus.R

class ZingprimeBenefitsCheckoutBottomsheetAdapter(var context: Context,
                                          var list: List<ZingPrimeBenefitsCheckoutModel>) :
    RecyclerView.Adapter<ZingprimeBenefitsCheckoutBottomsheetAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.adapter_zingprime_benefits_checkout,
            parent,
            false
        )

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setIsRecyclable(false)

        // Both texts are set before any logo test, so every row shows its text even when no logo
        // branch matches.
        holder.tvTitle.text = list[position].title
        holder.tvDescription.text = list[position].description

        // This is a case-insensitive search for "off" anywhere in the title, and it runs before
        // the exact string-resource comparisons. A title such as "10% OFF" takes this branch, and
        // so would any title containing those three letters. A title that matches no branch gets
        // no logo set on this bind.
        if(list[position].title.contains("off", true)){
            holder.imgLogo.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_extra_off_zingprime_checkout
                )
            )
        }
        else if(list[position].title.equals(context.getString(R.string.on_time_gurantee), true)){
            holder.imgLogo.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_on_time_gurantee_checkout
                )
            )
        }
        else if(list[position].title.equals(context.getString(R.string.free_cancellation), true)){
            holder.imgLogo.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_free_cancellation_zingprime_checkout
                )
            )
        }
        else if(list[position].title.equals(context.getString(R.string.free_travel_insurance_), true)){
            holder.imgLogo.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_free_travel_insurance_checkout
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
        val tvDescription = itemView.findViewById<TextView>(R.id.tvDescription)
        val imgLogo = itemView.findViewById<ImageView>(R.id.imgLogo)
    }
}
