/*
 * Turns the raw touch events of a view into swipe callbacks through a GestureDetector. onTouch
 * passes each event to the detector. Its listener classifies flings by direction and calls the
 * open onSwipe methods, which subclasses override. Taps, double taps and long presses go to
 * private empty handlers.
 */
package com.weltavik.zingbus.Utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

open class OnSwipeTouchListener(ctx: Context?) : View.OnTouchListener {
    private val gestureDetector: GestureDetector
    init {
        gestureDetector = GestureDetector(ctx, GestureListener())
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(motionEvent)
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        private val SWIPE_THRESHOLD = 100
        private val SWIPE_VELOCITY_THRESHOLD = 100
        /**
         * Returning true claims the gesture so the detector keeps receiving its later events;
         * without it no fling would be detected.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onClick()
            return super.onSingleTapUp(e)
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            onDoubleClick()
            return super.onDoubleTap(e)
        }

        override fun onLongPress(e: MotionEvent) {
            onLongClick()
            super.onLongPress(e)
        }

        /**
         * The larger axis of travel decides the direction, and both distance and speed must exceed
         * 100, in pixels and pixels per second. For dx=150, dy=40, vx=500 this calls onSwipeRight.
         * A null start event counts as starting at 0. Screen y grows downward, so a negative dy
         * means up. Returning false never reports the fling as consumed.
         */
        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            try {
                val distanceY = e2.y - (e1?.y ?: 0f)
                val distanceX = e2.x - (e1?.x ?: 0f)
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    if (Math.abs(distanceX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (distanceX > 0) onSwipeRight() else onSwipeLeft()
                    }
                } else {
                    if (Math.abs(distanceY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                        if (distanceY < 0) onSwipeUp() else onSwipeDown()
                    }
                }
            } catch (exception: Exception) {
                UsedMethods.exceptionLog(exception)
            }
            return false
        }
    }

    private fun onClick() {}
    private fun onDoubleClick() {}
    private fun onLongClick() {}
    open fun onSwipeUp() {}
    open fun onSwipeDown() {}
    open fun onSwipeLeft() {}
    open fun onSwipeRight() {}
}
