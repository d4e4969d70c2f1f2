/*
 * Shows quick filter chips as cards whose background color follows each QuickFilters item's
 * isSelected flag. Tapping a card flips that flag in the list itself, recolors the card at once,
 * and reports the change to the FilterSelectedClickListener with isZingbus, the item's filterValue
 * and its display text. notify swaps in a new list and redraws every row, so the selection shown
 * always comes from the list the adapter currently holds.
 */
package com.weltavik.zingbus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weltavik.zingbus.R
import com.weltavik.zingbus.filtersModule.manager.FilterSelectedClickListener
import com.weltavik.zingbus.filtersModule.model.QuickFilters

class FiltersAndSortingAdapter(
    var context: Context,
    var list:ArrayList<QuickFilters>,
    var filterSelectedClickListener: FilterSelectedClickListener,
    var isZingbus : Boolean
    ) : RecyclerView.Adapter<FiltersAndSortingAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes holder creation fail at once if the inflated layout lacks tvName or cvMain.
         */
        val tvName = itemView.findViewById<TextView>(R.id.tvName)!!
        val cvMain = itemView.findViewById<CardView>(R.id.cvMain)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_filter, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setIsRecyclable(false)
        holder.tvName.text = list[position].display

        // Both branches set a color, so a card that is bound again after a selection change shows
        // its current state. Selected uses chipStrokeSelected and unselected uses colorLightBlack.
        if (list[position].isSelected) {
            holder.cvMain.run {
                setCardBackgroundColor(ContextCompat.getColor(this@FiltersAndSortingAdapter.context, R.color.chipStrokeSelected))
            }
        }else{
            holder.cvMain.run {
                setCardBackgroundColor(ContextCompat.getColor(this@FiltersAndSortingAdapter.context, R.color.colorLightBlack))
            }
        }

        // The position is captured at bind time, but list is read when the click happens. For
        // example, an unselected chip at position 1 becomes selected on the first tap, which
        // triggers quickFilterApplyClicked. A second tap reverses this and triggers
        // quickFilterRemoveClicked.
        holder.cvMain.setOnClickListener {

            if(list[position].isSelected) {
                list[position].isSelected = false
                holder.cvMain.run {
                    setCardBackgroundColor(ContextCompat.getColor(this@FiltersAndSortingAdapter.context, R.color.colorLightBlack))
                }
                // The flag is cleared before the listener runs, so the listener already sees the
                // item as deselected in the shared list.
                filterSelectedClickListener.quickFilterRemoveClicked(isZingbus,list[position].filterValue,list[position].display)

            }else{
                list[position].isSelected = true
                holder.cvMain.run {
                    setCardBackgroundColor(ContextCompat.getColor(this@FiltersAndSortingAdapter.context, R.color.chipStrokeSelected))
                }
                filterSelectedClickListener.quickFilterApplyClicked(isZingbus,list[position].filterValue,list[position].display)

            }


        }

    }

    override fun getItemCount() = list.size

    override fun getItemId(position: Int) = position.toLong()

    /**
     * The given ArrayList is stored without copying, so later taps change the caller's list.
     * notifyDataSetChanged then rebinds all rows.
     */
    fun notify(arrayList: ArrayList<QuickFilters>) {
        this.list= arrayList
        notifyDataSetChanged()
    }


}
