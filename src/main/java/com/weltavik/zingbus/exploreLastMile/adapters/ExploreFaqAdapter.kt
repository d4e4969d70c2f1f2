/*
 * Lists FAQ entries as expandable rows: an open entry shows its answer with an up arrow, while a
 * closed one hides the answer and shows a down arrow. A tap on the question does not change the
 * row itself. It reports the position and the wanted open state to clickListener, and the row only
 * changes after the caller updates isOpen and the row is bound again.
 */
package com.weltavik.zingbus.exploreLastMile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.weltavik.zingbus.R
import com.weltavik.zingbus.exploreLastMile.model.ExploreResponse

class ExploreFaqAdapter(
    var context: Context,
    var list: List<ExploreResponse.Data.Faq>,
    val clickListener: (Int, Boolean) -> Unit
) :
    RecyclerView.Adapter<ExploreFaqAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflate the layout for each item
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.home_pickup_faq_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Keeps the holder out of recycling so the click handler set below stays with the row it
        // was bound for.
        holder.setIsRecyclable(false)
        holder.question.text = list[position].question
        holder.answer.text = list[position].answer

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
            // GONE takes the answer out of the layout, so a closed row shrinks to just the
            // question.
            holder.clAnswer.visibility = View.GONE
        }

        holder.clQuestion.setOnClickListener {
            // Sends the opposite of the current state: an open item at position 4 reports (4,
            // false), and a closed one reports (4, true).
            if (list[position].isOpen) {
                clickListener.invoke(position, false)
            } else {
                clickListener.invoke(position, true)
            }
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val question: TextView = itemView.findViewById(R.id.question)
        val answer: TextView = itemView.findViewById(R.id.answer)
        val clAnswer: ConstraintLayout = itemView.findViewById(R.id.clAnswer)
        val clQuestion: ConstraintLayout = itemView.findViewById(R.id.clQuestion)
        val arrow: ImageView = itemView.findViewById(R.id.arrow)
    }

    /**
     * Ids equal positions, so an id follows the slot rather than the FAQ entry.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
