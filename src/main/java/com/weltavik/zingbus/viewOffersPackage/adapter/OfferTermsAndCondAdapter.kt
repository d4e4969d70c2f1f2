/*
 * Lists one coupon's terms and conditions as plain strings, one row per entry, each written into
 * the tv_tnc TextView of view_offer_term_item.
 */
package com.weltavik.zingbus.viewOffersPackage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weltavik.zingbus.R

class OfferTermsAndCondAdapter(var context: Context, var tcList:List<String>) : RecyclerView.Adapter<OfferTermsAndCondAdapter.OfferTermnConditionHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferTermnConditionHolder = OfferTermnConditionHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.view_offer_term_item, parent, false)
    )
    override fun onBindViewHolder(holder: OfferTermnConditionHolder, position: Int) {
        holder.tv_tnc.setText(tcList.get(position))
    }
    /**
     * An empty tcList gives zero rows.
     */
    override fun getItemCount(): Int {
        return tcList.size
    }

    class OfferTermnConditionHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * tv_tnc is looked up once, when the holder is created, rather than on every bind.
         */
        var tv_tnc: TextView = itemView.findViewById(R.id.tv_tnc)
    }
}
