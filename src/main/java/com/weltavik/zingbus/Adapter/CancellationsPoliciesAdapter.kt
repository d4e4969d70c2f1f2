/*
 * Renders a list of cancellation rules as RecyclerView rows, one row per Rule, each showing a
 * time-window label and the share left after that rule's cancellation percentage.
 * onCreateViewHolder inflates the row layout and ViewHolder caches its four views, then
 * onBindViewHolder fills them from the rule at that position. A flag decides whether a second,
 * prime column is shown on every row. The list and the flag can be replaced through setters, which
 * do not notify the adapter themselves, so rows change only when they are next bound.
 */
package com.weltavik.zingbus.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.weltavik.zingbus.Fragments.tripsPageBottomSheet.model.Rule
import com.weltavik.zingbus.R
import com.weltavik.zingbus.singular.SingularDateMethods

class CancellationsPoliciesAdapter(
    private var list: List<Rule>,
    private var startTimeInMillscity: Long,
    private var isPrimeComparison: Boolean
) : RecyclerView.Adapter<CancellationsPoliciesAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.adapter_cancellations_policies, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Marks the holder as not recyclable, so the RecyclerView does not return it to its pool
        // for reuse at other positions.
        holder.setIsRecyclable(false)
        holder.tvRule.setText(fromToCancelTxt(list[position]))
        // Shows the complement of the cancellation percentage, so a rule with
        // cancellationPercentage 25 displays "75%".
        holder.tvPercentage.setText((100 - list[position].cancellationPercentage).toString() + "%")
        // Both branches set visibility, so the prime column's state never depends on what the row
        // showed before.
        if (isPrimeComparison) {
            holder.clPrimeComparison.setVisibility(View.VISIBLE)
            holder.primePercentageTv.setText(
                (100 - list[position].primeCancellationPercentage)
                    .toString() + "%"
            )
        } else holder.clPrimeComparison.setVisibility(View.GONE)
    }

    /**
     * A negative fromCancellationTime marks an open-ended rule, labelled only by its
     * toCancellationTime hour count. Otherwise both bounds are converted and printed with the to
     * value first.
     */
    fun fromToCancelTxt(rule: Rule): String {
        return if (rule.fromCancellationTime < 0) { //Before condition true
            "Before " + SingularDateMethods.gethrsFromMillies(
                rule.toCancellationTime,
                "hh"
            ) + "+ hrs"
        } else {
            //Between condition true
            val fromCheck: Int = SingularDateMethods.gethrsFromMillies(
                rule.fromCancellationTime, "hh"
            )
            val toCheck: Int = SingularDateMethods.gethrsFromMillies(
                rule.toCancellationTime, "hh"
            )
            "Between $toCheck-$fromCheck hrs"
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        val tvRule: TextView
        val tvPercentage: TextView
        val primePercentageTv: TextView
        val clPrimeComparison: ConstraintLayout

        init {
            tvRule = itemView.findViewById(R.id.rule1_tv1)
            tvPercentage = itemView.findViewById(R.id.percentageTv1)
            primePercentageTv = itemView.findViewById(R.id.primePercentageTv)
            clPrimeComparison = itemView.findViewById(R.id.clPrimeComparison)
        }
    }

    fun getList(): List<Rule> {
        return list
    }

    fun setList(list: List<Rule>) {
        this.list = list
    }

    fun getStartTimeInMillscity(): Long {
        return startTimeInMillscity
    }

    fun setStartTimeInMillscity(startTimeInMillscity: Long) {
        this.startTimeInMillscity = startTimeInMillscity
    }

    fun isPrimeComparison(): Boolean {
        return isPrimeComparison
    }

    fun setPrimeComparison(isPrimeComparison: Boolean) {
        this.isPrimeComparison = isPrimeComparison
    }


}
