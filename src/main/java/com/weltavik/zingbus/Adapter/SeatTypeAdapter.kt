/*
 * Builds one seat-chart row per deck: position 0 is the lower deck with the steering icon, and
 * every later position shows the upper deck. Each row flattens its deck's SeatGraph, a list of
 * rows whose childList entries may be null, into one list padded to a rectangle by getListForGrid.
 * That list is handed to SeatSelectionGridAdapter. When type is "BUS" (any case), the plain
 * gridView is used; otherwise expandableGridview is used. The same steps run on either grid.
 * Although numColumns is first set from row 0's width, getListForGrid runs before the adapter is
 * assigned and overwrites it with the widest row's width.
 */
package com.weltavik.zingbus.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView

import androidx.recyclerview.widget.RecyclerView

import com.weltavik.zingbus.Model.BookingSeatView
import com.weltavik.zingbus.Model.SeatGraph
import com.weltavik.zingbus.Model.SeatGraphModel
import com.weltavik.zingbus.R
import com.weltavik.zingbus.databinding.AdapterSeatChartBinding

class SeatTypeAdapter(
    private var seatView: BookingSeatView,
    val context: Context,
    var deckCount: Int,
    var type:String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the seat-chart binding, which contains the deck label, divider, steering icon and both
     * grid views.
     */
    class ItemViewHolder(val mBinding: AdapterSeatChartBinding) : RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AdapterSeatChartBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int
    ) {
        val itemHolder: ItemViewHolder = holder as ItemViewHolder
        // Holders are kept out of the reuse pool, so each deck row is bound into its own freshly
        // inflated view.
        itemHolder.setIsRecyclable(false)

        // With a single deck, the lower/upper label and its divider are hidden, since there is
        // nothing to tell apart.
        if (deckCount == 1) {
            itemHolder.mBinding.tvDeckType.visibility = View.GONE
            itemHolder.mBinding.view.visibility = View.GONE
        } else {
            itemHolder.mBinding.tvDeckType.visibility = View.VISIBLE
            itemHolder.mBinding.view.visibility = View.VISIBLE
        }

        // Only position 0 shows the steering image and the "lower" label. INVISIBLE on other rows
        // hides the image but keeps its space.
        if (position == 0) {
            itemHolder.mBinding.imgSteering.visibility = View.VISIBLE
            itemHolder.mBinding.tvDeckType.text = context.getString(R.string.lower)
        } else {
            itemHolder.mBinding.tvDeckType.text = context.getString(R.string.upper)
            itemHolder.mBinding.imgSteering.visibility = View.INVISIBLE
        }

        // Exactly one grid is visible per row. The other is set to GONE so it takes no space.
        if(type.equals("BUS",true)) {
            itemHolder.mBinding.gridView.visibility = View.VISIBLE
            itemHolder.mBinding.expandableGridview.visibility = View.GONE
            // A single-deck bus always shows the lower deck, whatever the upper deck holds.
            if (deckCount == 1) {
                // Requires the seat graph to have at least one row, since list[0] is read here.
                // This width is then replaced inside getListForGrid.
                itemHolder.mBinding.gridView.numColumns =  seatView.seatMap.lowerDeck.seatGraph.list[0].childList.size
                itemHolder.mBinding.gridView.adapter = SeatSelectionGridAdapter(context,getListForGrid(seatView.seatMap.lowerDeck.seatGraph,itemHolder.mBinding.gridView))
            } else {
                if(position == 0) {
                    itemHolder.mBinding.gridView.numColumns = seatView.seatMap.lowerDeck.seatGraph.list[0].childList.size
                    itemHolder.mBinding.gridView.adapter = SeatSelectionGridAdapter(context, getListForGrid(seatView.seatMap.lowerDeck.seatGraph,itemHolder.mBinding.gridView))
                }else{
                    itemHolder.mBinding.gridView.numColumns =  seatView.seatMap.upperDeck.seatGraph.list[0].childList.size
                    itemHolder.mBinding.gridView.adapter = SeatSelectionGridAdapter(context,getListForGrid(seatView.seatMap.upperDeck.seatGraph,itemHolder.mBinding.gridView))
                }
            }
        }else{
            itemHolder.mBinding.gridView.visibility = View.GONE
            itemHolder.mBinding.expandableGridview.visibility = View.VISIBLE
            // The expandable grid is marked expanded before its columns and adapter are set.
            itemHolder.mBinding.expandableGridview.isExpanded = true

            // The deck is chosen in the same way as for the plain grid: single deck or position 0
            // reads lowerDeck, and any other position reads upperDeck.
            if (deckCount == 1) {
                itemHolder.mBinding.expandableGridview.numColumns =  seatView.seatMap.lowerDeck.seatGraph.list[0].childList.size
                itemHolder.mBinding.expandableGridview.adapter = SeatSelectionGridAdapter(context,getListForGrid(seatView.seatMap.lowerDeck.seatGraph,itemHolder.mBinding.expandableGridview))
            } else {
                if(position == 0) {
                    itemHolder.mBinding.expandableGridview.numColumns = seatView.seatMap.lowerDeck.seatGraph.list[0].childList.size
                    itemHolder.mBinding.expandableGridview.adapter = SeatSelectionGridAdapter(context, getListForGrid(seatView.seatMap.lowerDeck.seatGraph,itemHolder.mBinding.expandableGridview))
                }else{
                    itemHolder.mBinding.expandableGridview.numColumns =  seatView.seatMap.upperDeck.seatGraph.list[0].childList.size
                    itemHolder.mBinding.expandableGridview.adapter = SeatSelectionGridAdapter(context,getListForGrid(seatView.seatMap.upperDeck.seatGraph,itemHolder.mBinding.expandableGridview))
                }
            }
        }
    }

    /**
     * Flattens the rows of seatGraph into one row-major list for the grid, padding each kept row
     * with nulls up to the widest row, and sets gridView.numColumns to that width. A null entry
     * stands for an empty cell. Throws if seatGraph.list is empty, because row 0 is read first.
     */
    private fun getListForGrid(seatGraph: SeatGraph,gridView: GridView): List<SeatGraphModel?> {
        val list = mutableListOf<SeatGraphModel?>()
        var maxCol = seatGraph.list[0].childList.size

        // Graphs with more than 5 rows drop rows that hold no seat. Graphs with 5 or fewer rows
        // keep every row, even empty ones.
        if (seatGraph.list.size > 5) {
            for (i in 0 until seatGraph.list.size) {
                // Finds the widest row. For example, widths 4, 5 and 4 give maxCol 5.
                if (maxCol < seatGraph.list[i].childList.size) {
                    maxCol = seatGraph.list[i].childList.size
                }
            }
            for (i in 0 until seatGraph.list.size) {
                if(i > 0) {

                    // A row is kept outright if any of its seats has dimension "1" (any case).
                    var isSleeperAvailable = false

                    for (l in 0 until  seatGraph.list[i].childList.size) {
                        if(seatGraph.list[i].childList[l] != null && seatGraph.list[i].childList[l].dimension.equals("1", true)){
                            isSleeperAvailable = true
                        }
                    }

                    if (!isSleeperAvailable) {
                        // Here isSeatAvailable ends up false once any non-null seat is found, so
                        // the row is added only when it holds at least one seat.
                        var isSeatAvailable = true

                        for (l in 0 until seatGraph.list[i].childList.size) {
                            if (seatGraph.list[i].childList[l] != null) {
                                isSeatAvailable = false
                            }
                        }
                        if (!isSeatAvailable) {

                            list.addAll(seatGraph.list[i].childList)

                            // Pads a short row so the next row starts at column 0. For example, 4
                            // seats with maxCol 5 adds one null.
                            if (maxCol > seatGraph.list[i].childList.size) {
                                var remainingSpace =
                                    maxCol - seatGraph.list[i].childList.size
                                while (remainingSpace > 0) {
                                    list.add(null)
                                    remainingSpace--
                                }
                            }
                        }
                    } else {
                        list.addAll(seatGraph.list[i].childList)
                        if (maxCol > seatGraph.list[i].childList.size) {
                            var remainingSpace = maxCol - seatGraph.list[i].childList.size
                            while (remainingSpace > 0) {
                                list.add(null)
                                remainingSpace -= 1
                            }
                        }
                    }
                }else{
                    // Row 0 is kept only if it has at least one non-null seat. Its width still set
                    // the starting maxCol above.
                    var isSeatAvailable = false
                    for (k in 0 until seatGraph.list[i].childList.size) {
                        if (seatGraph.list[i].childList[k] != null) {
                            isSeatAvailable = true
                        }
                    }
                    if (isSeatAvailable) {
                        list.addAll(seatGraph.list[i].childList)
                        if (maxCol > seatGraph.list[i].childList.size) {
                            var remainingSpace = maxCol - seatGraph.list[i].childList.size
                            while (remainingSpace > 0) {
                                list.add(null)
                                remainingSpace -= 1
                            }
                        }
                    }
                }
            }
            // This repeats the earlier width scan and yields the same maxCol, which becomes the
            // grid's column count.
            for (i in 0 until seatGraph.list.size) {
                if (maxCol < seatGraph.list[i].childList.size) {
                    maxCol = seatGraph.list[i].childList.size
                }
            }
            gridView.numColumns = maxCol
        } else {
            for (i in 0 until seatGraph.list.size) {
                if (maxCol < seatGraph.list[i].childList.size) {
                    maxCol = seatGraph.list[i].childList.size
                }
            }
            // Every row is appended, so rows of widths 5, 4 and 5 produce 15 entries, with one
            // null after the middle row.
            for (i in 0 until seatGraph.list.size) {
                list.addAll(seatGraph.list[i].childList)
                var remainingSpace = maxCol - seatGraph.list[i].childList.size
                while (remainingSpace > 0) {
                    list.add(null)
                    remainingSpace -= 1
                }
            }
            gridView.numColumns = maxCol
        }
        return list
    }

    override fun getItemCount(): Int {
        // One chart row per deck, so a deckCount of 1 shows only the lower deck.
        return deckCount
    }


}
