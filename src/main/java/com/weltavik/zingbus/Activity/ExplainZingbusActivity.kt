/*
 * Shows the zingprime explainer screen. It reads the stored prime benefits to fill the offer
 * texts, runs a five-section FAQ accordion and runs an auto-scrolling carousel of guarantee
 * strings. onCreate binds the layout, fills the texts, wires the click listeners and builds the
 * carousel, and onResume then starts a Handler loop that moves the carousel one page every
 * guaranteeDelay milliseconds. The loop, the snap callback and the touch interception share
 * currentPos and guaranteeHandler. Swipes update currentPos, a finger down pauses the loop and
 * lifting it restarts it, and onStop clears the pending callbacks.
 */
package com.weltavik.zingbus.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.SnapOnScrollListener
import com.weltavik.zingbus.adapter.ZingbusGuaranteeAdapter
import com.weltavik.zingbus.databinding.ActivityExplainZingbusBinding
import com.weltavik.zingbus.zingFirst.activity.ZingFirstTermsCondActivityV2
import com.weltavik.zingbus.zingFirst.response.ZingPrimeBenefits
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage

/**
 * Implements both listener interfaces itself, so the snap callback and the touch interception can
 * work on currentPos and guaranteeHandler directly.
 */
class ExplainZingbusActivity : AppCompatActivity(), SnapOnScrollListener.OnSnapPositionChangeListener,
    RecyclerView.OnItemTouchListener {

    /**
     * Null until setContentView runs in onCreate; every view access goes through ?., so calls made
     * before then do nothing.
     */
    var binding : ActivityExplainZingbusBinding? = null
    /**
     * Created in onCreate only if it is still null; it supplies the benefits shown on screen.
     */
    private var zingFirstStorage: ZingFirstStorage? = null
    private val hitEventHelper: HitEventHelper = HitEventHelper()
    /**
     * Read once in onCreate; the texts built from it are not refreshed later.
     */
    var benefits: ZingPrimeBenefits? = null

    /**
     * Carousel items; the auto-scroll loop reads its size to know when to wrap back to the start.
     */
    var guaranteeList : ArrayList<String> = ArrayList()
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the activity, which is the main thread; every carousel step runs through it.
     */
    var guaranteeHandler = Handler()
    /**
     * Milliseconds used both as the first delay and as the gap between automatic page moves.
     */
    var guaranteeDelay : Long = 4500
    /**
     * Index of the carousel page taken as visible; both the loop and onSnapPositionChange write
     * it.
     */
    var currentPos = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        changeStatusBarColor()
        binding = DataBindingUtil.setContentView(this@ExplainZingbusActivity,R.layout.activity_explain_zingbus)

        if(zingFirstStorage == null)
        {
            zingFirstStorage = ZingFirstStorage()
        }

        benefits = zingFirstStorage?.zingPrimeBenefits
        // With a discountValue of 15, this reads "Extra 15% Off" and the description below reads
        // "Get 15% off on all zingbus bookings with zingprime".
        binding?.extraOff?.text = "Extra "+benefits?.discountValue+"% Off"
        binding?.extraOffDesc?.text = "Get "+benefits?.discountValue+"% off on all zingbus bookings with zingprime"
        binding?.freeCancellationDesc?.text = "Get a free cancellation monthly with instant refund"
        // The safe-call chain gives null if either the benefits or its insurance object is
        // missing.
        val amt = benefits?.freeTravelInsurance?.freeTravelInsurance
        binding?.insCovDesc?.text = "Get free trip coverage up to ₹"+amt+" with zingbus"

        // Runs after the binding exists, because both steps reach their views through it.
        setClickListener()
        setZingbusGuaranteeAdapter()
    }

    override fun onResume() {
        super.onResume()

        // Clears any pending run first, so repeated resumes never stack two loops that would each
        // advance the carousel.
        guaranteeHandler.removeCallbacksAndMessages(null)
        setHandler()
    }

    fun setClickListener()
    {
        // Logs the tap, then opens the terms screen on top of this one.
        binding?.termCond?.setOnClickListener {
            hitEvents("ZB Explainer screen View T&C")

            val intent = Intent(this@ExplainZingbusActivity,
                ZingFirstTermsCondActivityV2::class.java)
            startActivity(intent)
        }

        // Logs the tap and closes this screen, returning to whatever launched it.
        binding?.btnProceed?.setOnClickListener {
            hitEvents("ZB Explainer screen Back Clicked")
            finish()
        }

        // Each header toggles its own description, and expanding first collapses all five, so at
        // most one answer is open. For example, with desc2 open, tapping hdr4 hides desc2 through
        // collapseAll and then shows desc4; tapping hdr4 again only hides desc4.
        binding?.hdr1?.setOnClickListener {
            hitEvents("ZB Explainer screen FAQ action")
            // The description's visibility is the only open or closed state; no separate flag is
            // kept.
            val isExpanded = binding?.desc1?.visibility == View.VISIBLE

            if(isExpanded)
            {
                binding?.desc1?.visibility = View.GONE
                binding?.hdr1?.setImageDrawable(ContextCompat.getDrawable(this@ExplainZingbusActivity, R.drawable.exp_faq_zp_hdr_collapsed_bg))
                binding?.expCollap1?.setImageDrawable(ContextCompat.getDrawable(this@ExplainZingbusActivity, R.drawable.zing_faq_expand_ic))

            } else {
                // Must run before desc1 is shown, since collapseAll also hides desc1 itself.
                collapseAll()
                binding?.desc1?.visibility = View.VISIBLE
                binding?.hdr1?.setImageDrawable(ContextCompat.getDrawable(this@ExplainZingbusActivity, R.drawable.exp_faq_zp_hdr_expanded_bg))
                binding?.expCollap1?.setImageDrawable(ContextCompat.getDrawable(this@ExplainZingbusActivity, R.drawable.zing_faq_collapse_ic))
            }
        }

        // Same toggle as the first header, applied to the second set of views.
        binding?.hdr2?.setOnClickListener {
            hitEvents("ZB Explainer screen FAQ action")
            val isExpanded = binding?.desc2?.visibility == View.VISIBLE

            if(isExpanded)
            {
                binding?.desc2?.visibility = View.GONE
                binding?.hdr2?.setImageDrawable(ContextCompat.getDrawable(this@ExplainZingbusActivity, R.drawable.exp_faq_zp_hdr_collapsed_bg))
                binding?.expCollap2?.setImageDrawable(ContextCompat.getDrawable(this@ExplainZingbusActivity, R.drawable.zing_faq_expand_ic))

            } else {
                collapseAll()
                binding?.desc2?.visibility = View.VISIBLE
                binding?.hdr2?.setImageDrawable(ContextCompat.getDrawable(this@ExplainZingbusActivity, R.drawable.exp_faq_zp_hdr_expanded_bg))
                binding?.expCollap2?.setImageDrawable(ContextCompat.getDrawable(this@ExplainZingbusActivity, R.drawable.zing_faq_collapse_ic))
            }
        }

        // Same toggle, applied to the third set of views.
        binding?.hdr3?.setOnClickListener {
            hitEvents("ZB Explainer screen FAQ action")
            val isExpanded = binding?.desc3?.visibility == View.VISIBLE

            if(isExpanded)
            {
                binding?.desc3?.visibility = View.GONE
                binding?.hdr3?.setImageDrawable(ContextCompat.getDrawable(this@ExplainZingbusActivity, R.drawable.exp_faq_zp_hdr_collapsed_bg))
                binding?.expCollap3?.setImageDrawable(ContextCompat.getDrawable(this@ExplainZingbusActivity, R.drawable.zing_faq_expand_ic))

            } else {
                collapseAll()
                binding?.desc3?.visibility = View.VISIBLE
                binding?.hdr3?.setImageDrawable(ContextCompat.getDrawable(this@ExplainZingbusActivity, R.drawable.exp_faq_zp_hdr_expanded_bg))
                binding?.expCollap3?.setImageDrawable(ContextCompat.getDrawable(this@ExplainZingbusActivity, R.drawable.zing_faq_collapse_ic))
            }
        }

        // Same toggle, applied to the fourth set of views.
        binding?.hdr4?.setOnClickListener {
            hitEvents("ZB Explainer screen FAQ action")
            val isExpanded = binding?.desc4?.visibility == View.VISIBLE

            if(isExpanded)
            {
                binding?.desc4?.visibility = View.GONE
                binding?.hdr4?.setImageDrawable(ContextCompat.getDrawable(this@ExplainZingbusActivity, R.drawable.exp_faq_zp_hdr_collapsed_bg))
                binding?.expCollap4?.setImageDrawable(ContextCompat.getDrawable(this@ExplainZingbusActivity, R.drawable.zing_faq_expand_ic))

            } else {
                collapseAll()
                binding?.desc4?.visibility = View.VISIBLE
                binding?.hdr4?.setImageDrawable(ContextCompat.getDrawable(this@ExplainZingbusActivity, R.drawable.exp_faq_zp_hdr_expanded_bg))
                binding?.expCollap4?.setImageDrawable(ContextCompat.getDrawable(this@ExplainZingbusActivity, R.drawable.zing_faq_collapse_ic))
            }
        }

        // Same toggle, applied to the fifth set of views.
        binding?.hdr5?.setOnClickListener {
            hitEvents("ZB Explainer screen FAQ action")
            val isExpanded = binding?.desc5?.visibility == View.VISIBLE

            if(isExpanded)
            {
                binding?.desc5?.visibility = View.GONE
                binding?.hdr5?.setImageDrawable(ContextCompat.getDrawable(this@ExplainZingbusActivity, R.drawable.exp_faq_zp_hdr_collapsed_bg))
                binding?.expCollap5?.setImageDrawable(ContextCompat.getDrawable(this@ExplainZingbusActivity, R.drawable.zing_faq_expand_ic))

            } else {
                collapseAll()
                binding?.desc5?.visibility = View.VISIBLE
                binding?.hdr5?.setImageDrawable(ContextCompat.getDrawable(this@ExplainZingbusActivity, R.drawable.exp_faq_zp_hdr_expanded_bg))
                binding?.expCollap5?.setImageDrawable(ContextCompat.getDrawable(this@ExplainZingbusActivity, R.drawable.zing_faq_collapse_ic))
            }
        }
    }

    /**
     * Resets every FAQ section to a hidden description, the collapsed header background and the
     * expand icon.
     */
    private fun collapseAll()
    {
        binding?.desc1?.visibility = View.GONE
        binding?.hdr1?.setImageDrawable(ContextCompat.getDrawable(this@ExplainZingbusActivity, R.drawable.exp_faq_zp_hdr_collapsed_bg))
        binding?.expCollap1?.setImageDrawable(ContextCompat.getDrawable(this@ExplainZingbusActivity, R.drawable.zing_faq_expand_ic))

        binding?.desc2?.visibility = View.GONE
        binding?.hdr2?.setImageDrawable(ContextCompat.getDrawable(this@ExplainZingbusActivity, R.drawable.exp_faq_zp_hdr_collapsed_bg))
        binding?.expCollap2?.setImageDrawable(ContextCompat.getDrawable(this@ExplainZingbusActivity, R.drawable.zing_faq_expand_ic))

        binding?.desc3?.visibility = View.GONE
        binding?.hdr3?.setImageDrawable(ContextCompat.getDrawable(this@ExplainZingbusActivity, R.drawable.exp_faq_zp_hdr_collapsed_bg))
        binding?.expCollap3?.setImageDrawable(ContextCompat.getDrawable(this@ExplainZingbusActivity, R.drawable.zing_faq_expand_ic))

        binding?.desc4?.visibility = View.GONE
        binding?.hdr4?.setImageDrawable(ContextCompat.getDrawable(this@ExplainZingbusActivity, R.drawable.exp_faq_zp_hdr_collapsed_bg))
        binding?.expCollap4?.setImageDrawable(ContextCompat.getDrawable(this@ExplainZingbusActivity, R.drawable.zing_faq_expand_ic))

        binding?.desc5?.visibility = View.GONE
        binding?.hdr5?.setImageDrawable(ContextCompat.getDrawable(this@ExplainZingbusActivity, R.drawable.exp_faq_zp_hdr_collapsed_bg))
        binding?.expCollap5?.setImageDrawable(ContextCompat.getDrawable(this@ExplainZingbusActivity, R.drawable.zing_faq_expand_ic))
    }

    /**
     * Called from onCreate before setContentView; the window already exists at that point.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun changeStatusBarColor() {
        val window: Window = window
        // The window paints statusBarColor only when it draws its own system bar backgrounds, so
        // this flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this@ExplainZingbusActivity, R.color.bpurple)
    }

    /**
     * Tags the event with the view source from HitEventHelper and the fixed page name, then sends
     * it under eventName.
     */
    private fun hitEvents(eventName: String) {
        val eventMaster = hitEventHelper.addKeyForEvents(
            EventMaster(), HitEventHelper.getViewFrom(),"Zingbus Explainer page")

        hitEventHelper.hitEvent(eventName, eventMaster)
    }

    private fun setZingbusGuaranteeAdapter()
    {
        // Cleared first, so calling this again does not duplicate items.
        guaranteeList.clear()
        guaranteeList.add(getString(R.string.on_time_guarantee_))
        // Two pages, so the auto-scroll loop alternates between index 0 and index 1.
        guaranteeList.add(getString(R.string.last_minute_free_cancellation_))

        val guaranteeAdapter = ZingbusGuaranteeAdapter(this@ExplainZingbusActivity, guaranteeList, hitEventHelper, false)
        // Horizontal and not reversed, so index 0 is the leftmost page.
        val layoutManager = LinearLayoutManager(this@ExplainZingbusActivity, LinearLayoutManager.HORIZONTAL, false)
        binding?.rvGuarantee?.layoutManager = layoutManager
        binding?.rvGuarantee?.adapter = guaranteeAdapter

        // PagerSnapHelper settles every drag or fling on exactly one item, which makes the list
        // behave like pages.
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding?.rvGuarantee)
        // Reports snap position changes back to onSnapPositionChange, so currentPos follows manual
        // swipes.
        val snapOnScrollListener = SnapOnScrollListener(snapHelper, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL, this)
        binding?.rvGuarantee?.addOnScrollListener(snapOnScrollListener)

        // Lets onInterceptTouchEvent see touches so it can pause and resume the auto-scroll.
        binding?.rvGuarantee?.addOnItemTouchListener(this)
    }

    // Auto-advances the guarantee carousel, wrapping back to the first item after the last
    private fun setHandler()
    {
        // Each run reposts itself, so a single post keeps the loop going until
        // removeCallbacksAndMessages clears it.
        guaranteeHandler.postDelayed(object : Runnable {
            override fun run() {
                // With two items, currentPos goes from 0 to 1; on the next run 1 equals size-1, so
                // it wraps to 0. Each step comes 4500 ms after the previous one.
                if (currentPos < guaranteeList.size-1) {
                    currentPos++
                    binding?.rvGuarantee?.smoothScrollToPosition(currentPos)

                } else
                {
                    currentPos =  0
                    binding?.rvGuarantee?.smoothScrollToPosition(currentPos)
                }
                guaranteeHandler.postDelayed(this, guaranteeDelay)
            }
        }, guaranteeDelay)
    }

    /**
     * Keeps currentPos on the page the user landed on, so the next automatic step moves on from
     * there rather than from an old index.
     */
    override fun onSnapPositionChange(position: Int) {
        currentPos = position
    }

    override fun onStop() {
        super.onStop()

        // Stops the loop while the screen is not visible; onResume posts it again when the user
        // returns.
        guaranteeHandler.removeCallbacksAndMessages(null)
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {

        // A finger down cancels the pending step so the carousel does not move under the finger;
        // lifting or cancelling posts a new loop that first fires after guaranteeDelay.
        if(e.action == MotionEvent.ACTION_DOWN)
        {
            guaranteeHandler.removeCallbacksAndMessages(null)

        } else if(e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_CANCEL)
        {
            setHandler()
        }
        // Returning false never claims the gesture, so the RecyclerView still scrolls and snaps on
        // its own.
        return false
    }

    /**
     * Nothing to do, because this listener never intercepts and keeps no touch state to reset.
     */
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }

    /**
     * Left empty, because RecyclerView calls this only after onInterceptTouchEvent returns true,
     * which it never does.
     */
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

    }
}
