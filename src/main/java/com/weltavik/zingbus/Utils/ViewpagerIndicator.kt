/*
 * Draws one dot per ViewPager page in a LinearLayout and keeps the dot of the current page
 * highlighted. The constructor empties the layout. setPagerIndicator builds the dots, selects the
 * starting page and registers this object as page listener, and onPageSelected then repaints on
 * each change. The color string picks the drawables: grey gives grey dots with a blue selected
 * one, and any other value uses the default pair.
 */
package com.weltavik.zingbus.Utils

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.weltavik.zingbus.R

class ViewpagerIndicator(
    private var mContext: Context,
    private var viewPager: ViewPager,
    private var dotsCount: Int,
    private var llPagerDots: LinearLayout,
    private var selectedCount: Int,
    private var color: String

) : ViewPager.OnPageChangeListener {

    /**
     * Sized once from dotsCount; entries stay null until setPagerIndicator fills them, and the
     * null-safe calls skip them until then.
     */
    val dots: Array<ImageView?> by lazy {
        arrayOfNulls<ImageView>(dotsCount)
    }

    init {
        llPagerDots.removeAllViews()
    }

    /**
     * selectedCount must lie in 0 until dotsCount or the highlight lookup throws. The listener is
     * added after the page is set, so the starting highlight comes from the code below and not
     * from onPageSelected. Each call adds dotsCount more views to the layout.
     */
    fun setPagerIndicator() {
        viewPager.currentItem = selectedCount
        viewPager.addOnPageChangeListener(this)
        for (index in 0 until dotsCount) {
            dots[index] = ImageView(mContext)
            if (color.equals("grey")) {
                dots[index]?.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.custom_grey_dot_unselected
                    )
                )
            } else {
                dots[index]?.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.custom_dot_unselected
                    )
                )
            }
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Margins are in pixels, 10 on each side of every dot.
            params.setMargins(10, 0, 10, 0)
            llPagerDots.addView(dots[index], params)
        }
        if (color.equals("grey")) {
            dots[selectedCount]?.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.custom_blue_dot_selected
                )
            )
        } else {
            dots[selectedCount]?.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.custom_dot_selected
                )
            )
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * Resets every dot to unselected, then highlights the one at position. Positions of dotsCount
     * or more are ignored, so with 3 dots, selecting page 3 leaves the dots unchanged.
     */
    override fun onPageSelected(position: Int) {
        if (position < dotsCount) {
            for (index in 0 until dotsCount) {
                if (color.equals("grey")) {
                    dots[index]?.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.custom_grey_dot_unselected
                        )
                    )
                } else {
                    dots[index]?.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.custom_dot_unselected
                        )
                    )
                }
            }
            if (color.equals("grey")) {
                dots[position]?.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.custom_blue_dot_selected
                    )
                )
            } else {
                dots[position]?.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.custom_dot_selected
                    )
                )
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
