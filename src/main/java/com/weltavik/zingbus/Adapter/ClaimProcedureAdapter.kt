/*
 * Shows a numbered list of claim procedure steps in a RecyclerView. Each row shows its step number
 * and description, and gets its own nested adapter built from that step's sub-description list, so
 * the inner list is rebuilt every time the row is bound.
 */
package com.weltavik.zingbus.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weltavik.zingbus.Model.ClaimProcedureModel
import com.weltavik.zingbus.R

class ClaimProcedureAdapter(var list : List<ClaimProcedureModel>) : RecyclerView.Adapter<ClaimProcedureAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val tvCount = itemView.findViewById<TextView>(R.id.tvCount)
        val tvDescription = itemView.findViewById<TextView>(R.id.tvDescription)
        /**
         * This field is nullable, so a row layout without rvSubProcedure still binds, and the
         * nested adapter assignment below is then skipped.
         */
        val rvSubProcedure: RecyclerView? = itemView.findViewById<RecyclerView>(R.id.rvSubProcedure)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_claim_procedure,parent,false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setIsRecyclable(false)

        // Numbers are one-based: position 0 shows "1." and position 2 shows "3.".
        holder.tvCount.text = "${position+1}."
        holder.tvDescription.text = list[position].description
        val adapter = SubClaimProcedureAdapter(list[position].subDescriptionList)
        holder.rvSubProcedure?.adapter = adapter


    }

    override fun getItemCount() = list.size

    /**
     * The id equals the position, so position 4 has id 4.
     */
    override fun getItemId(position: Int) = position.toLong()
}
