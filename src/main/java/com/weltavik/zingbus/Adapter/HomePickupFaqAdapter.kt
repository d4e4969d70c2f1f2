/*
 * Renders collapsible FAQ entries, each with a question and, when its isOpen flag is set, the
 * answer and an up arrow. The adapter never changes isOpen itself. A tap on the question calls
 * clickListener with the row index and the state that row should take. The row only changes after
 * the owner updates the Faq and rebinds the list.
 */
package com.weltavik.zingbus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.weltavik.zingbus.Model.Faq
import com.weltavik.zingbus.R

class HomePickupFaqAdapter(
    var context: Context,
    var list: List<Faq>,
    val clickListener: (index: Int, isOpen: Boolean) -> Unit,
) :
    RecyclerView.Adapter<HomePickupFaqAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val question: TextView = itemView.findViewById(R.id.question)
        val answer: TextView = itemView.findViewById(R.id.answer)
        val clAnswer: ConstraintLayout = itemView.findViewById(R.id.clAnswer)
        val clQuestion: ConstraintLayout = itemView.findViewById(R.id.clQuestion)
        val arrow: ImageView = itemView.findViewById(R.id.arrow)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.home_pickup_faq_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Keeps the holder out of the recycle pool while this flag is set.
        holder.setIsRecyclable(false)

        holder.question.text = list[position].title
        holder.answer.text = list[position].description

        // Both branches set the answer visibility and the arrow, so a row's look depends only on
        // isOpen at bind time.
        if (list[position].isOpen) {
            holder.clAnswer.visibility = View.VISIBLE
            holder.arrow.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_arrow_up
                )
            )
        } else {
            holder.arrow.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_arrow_down
                )
            )
            holder.clAnswer.visibility = View.GONE
        }

        holder.clQuestion.setOnClickListener {
           // Sends the opposite of the current state; for example, tapping the open item at
           // position 2 calls clickListener(2, false).
           if(list[position].isOpen){
               clickListener.invoke(position, false)
           }else{
               clickListener.invoke(position, true)
           }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Ids are row positions, so they shift if entries are reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
