/*
 * Shows an explainer screen with seven collapsible FAQ entries, a terms link and a proceed button,
 * and logs an analytics event for each tap. onCreate colours the status bar, inflates the
 * data-binding layout and wires the click listeners. When the launching intent asks for it,
 * onCreate also starts a delayed coroutine that scrolls to the bottom image, and onDestroy cancels
 * that coroutine. The FAQ headers work as an accordion: opening one first collapses all seven, so
 * after any opening tap only that entry is shown. Every handler reports through hitEvents, which
 * attaches a fixed page label before sending.
 */
package com.weltavik.zingbus.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.MyUrls
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.databinding.ActivityExplainPartnerBusBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ExplainPartnerBusActivity : AppCompatActivity() {
    /**
     * Null until setContentView returns in onCreate. Every access uses safe calls, so a view
     * missing from the layout makes that step do nothing instead of throwing.
     */
    var binding: ActivityExplainPartnerBusBinding? = null

    /**
     * One helper instance serves every hitEvents call made by this activity.
     */
    private val hitEventHelper = HitEventHelper()

    /**
     * Stays null unless the scrollNeeded extra was true. The scope it runs in is not bound to the
     * activity lifecycle, which is why onDestroy must cancel it.
     */
    private var scrollJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_explain_partner_bus)
        // Must run after binding is assigned; before that every safe call would skip and no
        // listener would be attached.
        setClickListener()
        // Defaults to false when the extra is absent, so the screen opens at the top unless the
        // caller asks otherwise.
        val scrollNeeded = intent.getBooleanExtra("scrollNeeded", false)
        if(scrollNeeded)
            // wait for the layout to settle, then scroll down to the bottom image
            scrollJob = CoroutineScope(Dispatchers.Main).launch {
                delay(1000)

                // getLocationOnScreen fills this array as [x, y] in screen pixels; only y is used.
                val location  = IntArray(2)
                binding?.bottomIv?.getLocationOnScreen(location)
                // Scrolls so the image sits 60 px below the top. For example, an image whose top
                // is at y = 1800 gives a scroll target of 1740.
                binding?.scrollView?.smoothScrollTo(0, location[1] - 60)

            }
    }

    override fun onDestroy() {
        // Cancelling first stops a pending delay from resuming and touching the scroll view after
        // the activity is torn down.
        scrollJob?.cancel()
        super.onDestroy()
    }

    /**
     * Attaches all nine handlers: terms, proceed and the seven FAQ headers. Each handler sends its
     * analytics event before acting.
     */
    fun setClickListener(){
        binding?.termCond?.setOnClickListener {
            hitEvents("VB Explainer screen View T&C")
            // Opens the terms screen and passes the page address in the url extra, built from
            // MyUrls.HOST plus a fixed path.
            startActivity(Intent(this, TermsAndConditionsActivity::class.java).putExtra("url", MyUrls.HOST + "/valuebus-tnc"))
        }
        binding?.btnProceed?.setOnClickListener {
            hitEvents("VB Explainer screen Back Clicked")
            // Only closes this activity, returning to whatever screen launched it.
            finish()
        }

        // Header 1 toggle, the pattern shared by all seven headers. The current visibility of the
        // description chooses the branch.
        binding?.hdr1?.setOnClickListener {
            hitEvents("VB Explainer screen FAQ action")
            // If it is already open, only this entry closes and the others stay as they are. If it
            // is closed, collapseAll runs before this entry opens. For example, with entry 2 open,
            // tapping header 1 hides entry 2 and then shows entry 1.
            if (binding?.desc1?.visibility == View.VISIBLE) {
                binding?.desc1?.visibility = View.GONE
                binding?.hdr1?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exp_faq_zp_hdr_collapsed_bg))
                binding?.expCollap1?.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.partner_faq_exp_ic))
            } else {
                collapseAll()
                binding?.desc1?.visibility = View.VISIBLE
                binding?.hdr1?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exp_faq_zp_hdr_expanded_bg))
                binding?.expCollap1?.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.partner_faq_collap_ic))
            }
        }

        // Same toggle for entry 2. Any change to the drawables or the event name must be repeated
        // in all seven blocks and in collapseAll to keep the entries consistent.
        binding?.hdr2?.setOnClickListener {
            hitEvents("VB Explainer screen FAQ action")
            if (binding?.desc2?.visibility == View.VISIBLE) {
                binding?.desc2?.visibility = View.GONE
                binding?.hdr2?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exp_faq_zp_hdr_collapsed_bg))
                binding?.expCollap2?.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.partner_faq_exp_ic))
            } else {
                collapseAll()
                binding?.desc2?.visibility = View.VISIBLE
                binding?.hdr2?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exp_faq_zp_hdr_expanded_bg))
                binding?.expCollap2?.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.partner_faq_collap_ic))
            }
        }

        // Same toggle for entry 3, using the desc3, hdr3 and expCollap3 views.
        binding?.hdr3?.setOnClickListener {
            hitEvents("VB Explainer screen FAQ action")
            if (binding?.desc3?.visibility == View.VISIBLE) {
                binding?.desc3?.visibility = View.GONE
                binding?.hdr3?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exp_faq_zp_hdr_collapsed_bg))
                binding?.expCollap3?.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.partner_faq_exp_ic))
            } else {
                collapseAll()
                binding?.desc3?.visibility = View.VISIBLE
                binding?.hdr3?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exp_faq_zp_hdr_expanded_bg))
                binding?.expCollap3?.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.partner_faq_collap_ic))
            }
        }
        // Same toggle for entry 4.
        binding?.hdr4?.setOnClickListener {
            hitEvents("VB Explainer screen FAQ action")
            if (binding?.desc4?.visibility == View.VISIBLE) {
                binding?.desc4?.visibility = View.GONE
                binding?.hdr4?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exp_faq_zp_hdr_collapsed_bg))
                binding?.expCollap4?.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.partner_faq_exp_ic))
            } else {
                collapseAll()
                binding?.desc4?.visibility = View.VISIBLE
                binding?.hdr4?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exp_faq_zp_hdr_expanded_bg))
                binding?.expCollap4?.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.partner_faq_collap_ic))
            }
        }

        // Same toggle for entry 5.
        binding?.hdr5?.setOnClickListener {
            hitEvents("VB Explainer screen FAQ action")
            if (binding?.desc5?.visibility == View.VISIBLE) {
                binding?.desc5?.visibility = View.GONE
                binding?.hdr5?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exp_faq_zp_hdr_collapsed_bg))
                binding?.expCollap5?.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.partner_faq_exp_ic))
            } else {
                collapseAll()
                binding?.desc5?.visibility = View.VISIBLE
                binding?.hdr5?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exp_faq_zp_hdr_expanded_bg))
                binding?.expCollap5?.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.partner_faq_collap_ic))
            }
        }

        // Same toggle for entry 6.
        binding?.hdr6?.setOnClickListener {
            hitEvents("VB Explainer screen FAQ action")
            if (binding?.desc6?.visibility == View.VISIBLE) {
                binding?.desc6?.visibility = View.GONE
                binding?.hdr6?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exp_faq_zp_hdr_collapsed_bg))
                binding?.expCollap6?.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.partner_faq_exp_ic))
            } else {
                collapseAll()
                binding?.desc6?.visibility = View.VISIBLE
                binding?.hdr6?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exp_faq_zp_hdr_expanded_bg))
                binding?.expCollap6?.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.partner_faq_collap_ic))
            }
        }

        // Same toggle for entry 7, the last header wired here.
        binding?.hdr7?.setOnClickListener {
            hitEvents("VB Explainer screen FAQ action")
            if (binding?.desc7?.visibility == View.VISIBLE) {
                binding?.desc7?.visibility = View.GONE
                binding?.hdr7?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exp_faq_zp_hdr_collapsed_bg))
                binding?.expCollap7?.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.partner_faq_exp_ic))
            } else {
                collapseAll()
                binding?.desc7?.visibility = View.VISIBLE
                binding?.hdr7?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exp_faq_zp_hdr_expanded_bg))
                binding?.expCollap7?.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.partner_faq_collap_ic))
            }
        }

    }

    /**
     * Resets all seven entries to the collapsed look, including the one the caller is about to
     * reopen; the caller then re-expands that one. Each call fetches the drawables afresh through
     * ContextCompat.
     */
    private fun collapseAll() {
        binding?.desc1?.visibility = View.GONE
        binding?.hdr1?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exp_faq_zp_hdr_collapsed_bg))
        binding?.expCollap1?.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.partner_faq_exp_ic))

        binding?.desc2?.visibility = View.GONE
        binding?.hdr2?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exp_faq_zp_hdr_collapsed_bg))
        binding?.expCollap2?.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.partner_faq_exp_ic))

        binding?.desc3?.visibility = View.GONE
        binding?.hdr3?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exp_faq_zp_hdr_collapsed_bg))
        binding?.expCollap3?.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.partner_faq_exp_ic))

        binding?.desc4?.visibility = View.GONE
        binding?.hdr4?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exp_faq_zp_hdr_collapsed_bg))
        binding?.expCollap4?.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.partner_faq_exp_ic))

        binding?.desc5?.visibility = View.GONE
        binding?.hdr5?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exp_faq_zp_hdr_collapsed_bg))
        binding?.expCollap5?.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.partner_faq_exp_ic))

        binding?.desc6?.visibility = View.GONE
        binding?.hdr6?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exp_faq_zp_hdr_collapsed_bg))
        binding?.expCollap6?.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.partner_faq_exp_ic))

        binding?.desc7?.visibility = View.GONE
        binding?.hdr7?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exp_faq_zp_hdr_collapsed_bg))
        binding?.expCollap7?.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.partner_faq_exp_ic))
    }

    private fun changeStatusBarColor() {
        // Called before setContentView in onCreate. The changes apply to the window itself, not to
        // the inflated layout.
        val window = window
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // finally change the color
        window.statusBarColor = ContextCompat.getColor(this, R.color.green5)
    }

    /**
     * Builds a new EventMaster on every call, so no keys carry over between events.
     * addKeyForEvents returns the object to use, which is why its result is reassigned before
     * hitEvent sends it under the given event name.
     */
    private fun hitEvents(eventName: String) {
        var hitEvent = EventMaster()
        hitEvent = hitEventHelper.addKeyForEvents(hitEvent, HitEventHelper.getViewFrom(), "Valuebus Explainer page")
        hitEventHelper.hitEvent(eventName, hitEvent)
    }
}
