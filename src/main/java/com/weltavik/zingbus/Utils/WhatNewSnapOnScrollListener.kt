/*
 * Reports the adapter position of the item a SnapHelper treats as snapped, either on every scroll
 * callback or only once scrolling goes idle, as chosen by behavior. Both callbacks feed one change
 * check that compares against the last reported position, so the listener fires only when the
 * position actually differs. The behavior and the listener are mutable and can be swapped while
 * attached.
 */
package com.weltavik.zingbus.Utils

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class WhatNewSnapOnScrollListener(
    private val snapHelper: SnapHelper,
    var behavior: Behavior = Behavior.NOTIFY_ON_SCROLL,
    var onSnapPositionChangeListener: OnSnapPositionChangeListener? = null,
) : RecyclerView.OnScrollListener() {

    /**
     * Starts at NO_POSITION, so the first snap onto a real item is reported, while a first lookup
     * that also finds nothing is not.
     */
    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior != Behavior.NOTIFY_ON_SCROLL) return

        maybeNotifySnapPositionChange(recyclerView)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // In idle mode, intermediate states such as dragging and settling are ignored.
        if (behavior != Behavior.NOTIFY_ON_SCROLL_STATE_IDLE || newState != RecyclerView.SCROLL_STATE_IDLE) return

        maybeNotifySnapPositionChange(recyclerView)
    }

    private fun maybeNotifySnapPositionChange(recyclerView: RecyclerView) {
        val snapPosition = this.getSnapPosition(snapHelper, recyclerView)
        val snapPositionChanged = this.snapPosition != snapPosition
        if (snapPositionChanged) {
            this.onSnapPositionChangeListener?.onWhatsNewSnapPositionChange(snapPosition)
            // Updated even when no listener is set, so attaching one later won't replay an old
            // position.
            this.snapPosition = snapPosition
        }
    }

    /**
     * Returns NO_POSITION when there is no layout manager or the helper finds no snap view, for
     * example with an empty list.
     */
    private fun getSnapPosition(snapHelper: SnapHelper, recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
        val snapView = snapHelper.findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        return layoutManager.getPosition(snapView)
    }
    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE,
    }

    interface OnSnapPositionChangeListener {

        fun onWhatsNewSnapPositionChange(position: Int)
    }
}
