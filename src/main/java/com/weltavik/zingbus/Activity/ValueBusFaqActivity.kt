/*
 * Shows a FAQ screen with five expandable entries, a terms link and a close button. Each entry's
 * open or closed state lives in three views that must change together: the answer's visibility,
 * the header background and the toggle icon. Only the first entry is opened in code at startup.
 * Tapping a closed header first collapses all five through collapseAll and then opens the tapped
 * one, so after any expand tap only that answer shows.
 */
package com.weltavik.zingbus.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.MyUrls
import com.weltavik.zingbus.databinding.ActivityValueBusFaqBinding

class ValueBusFaqActivity : AppCompatActivity() {

    /**
     * Stays null until onCreate inflates the layout, and every access uses safe calls, so a touch
     * before then does nothing instead of throwing.
     */
    var binding: ActivityValueBusFaqBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to be inflated before setClickListeners runs, because the listeners
        // attach to views reached through binding; if binding were still null, no listener would
        // be set.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_value_bus_faq)
        setClickListeners()

        // Opens the first entry with all three of its views in the expanded state, so the first
        // answer is visible when the screen appears.
        binding?.desc1?.visibility = View.VISIBLE
        binding?.hdr1?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exp_faq_zp_hdr_expanded_bg))
        binding?.expCollap1?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.partner_faq_collap_ic))
    }

    /**
     * Wires up the terms link, the close button and one open-or-close handler per FAQ header.
     */
    private fun setClickListeners() {

        binding?.termCond?.setOnClickListener {
            // Builds the URL extra from MyUrls.HOST plus a fixed path and passes it under the key
            // "url".
            startActivity(Intent(this, TermsAndConditionsActivity::class.java).putExtra("url", MyUrls.HOST + "/valuebus-tnc"))
        }

        binding?.close?.setOnClickListener {
            // Ends this screen without setting a result.
            finish()
        }

        binding?.hdr1?.setOnClickListener{
            // Uses the answer's visibility as the only record of state, so a description set to
            // INVISIBLE would count as closed and the next tap would open it.
            if(binding?.desc1?.visibility == View.VISIBLE){
                binding?.desc1?.visibility = View.GONE
                binding?.hdr1?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exp_faq_zp_hdr_collapsed_bg))
                binding?.expCollap1?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.partner_faq_exp_ic))
            } else {
                // Collapses everything before opening. For example, with entry 1 open, tapping
                // header 3 closes entry 1 and opens entry 3. The tapped entry is also collapsed
                // here, but the next lines open it again.
                collapseAll()
                binding?.desc1?.visibility = View.VISIBLE
                binding?.hdr1?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exp_faq_zp_hdr_expanded_bg))
                binding?.expCollap1?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.partner_faq_collap_ic))

            }
        }

        // Entries 2 to 5 repeat the same toggle, each with its own desc, hdr and expCollap views.
        // A new entry needs a listener here and a matching block in collapseAll, or it would stay
        // open when another entry expands.
        binding?.hdr2?.setOnClickListener{
            if(binding?.desc2?.visibility == View.VISIBLE){
                binding?.desc2?.visibility = View.GONE
                binding?.hdr2?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exp_faq_zp_hdr_collapsed_bg))
                binding?.expCollap2?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.partner_faq_exp_ic))
            } else {
                collapseAll()
                binding?.desc2?.visibility = View.VISIBLE
                binding?.hdr2?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exp_faq_zp_hdr_expanded_bg))
                binding?.expCollap2?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.partner_faq_collap_ic))

            }
        }

        binding?.hdr3?.setOnClickListener{
            if(binding?.desc3?.visibility == View.VISIBLE){
                binding?.desc3?.visibility = View.GONE
                binding?.hdr3?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exp_faq_zp_hdr_collapsed_bg))
                binding?.expCollap3?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.partner_faq_exp_ic))
            } else {
                collapseAll()
                binding?.desc3?.visibility = View.VISIBLE
                binding?.hdr3?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exp_faq_zp_hdr_expanded_bg))
                binding?.expCollap3?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.partner_faq_collap_ic))

            }
        }

        binding?.hdr4?.setOnClickListener{
            if(binding?.desc4?.visibility == View.VISIBLE){
                binding?.desc4?.visibility = View.GONE
                binding?.hdr4?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exp_faq_zp_hdr_collapsed_bg))
                binding?.expCollap4?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.partner_faq_exp_ic))
            } else {
                collapseAll()
                binding?.desc4?.visibility = View.VISIBLE
                binding?.hdr4?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exp_faq_zp_hdr_expanded_bg))
                binding?.expCollap4?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.partner_faq_collap_ic))

            }
        }

        binding?.hdr5?.setOnClickListener{
            if(binding?.desc5?.visibility == View.VISIBLE){
                binding?.desc5?.visibility = View.GONE
                binding?.hdr5?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exp_faq_zp_hdr_collapsed_bg))
                binding?.expCollap5?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.partner_faq_exp_ic))
            } else {
                collapseAll()
                binding?.desc5?.visibility = View.VISIBLE
                binding?.hdr5?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exp_faq_zp_hdr_expanded_bg))
                binding?.expCollap5?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.partner_faq_collap_ic))

            }
        }
    }

    /**
     * Sets every entry to the collapsed look without checking its current state, so calling it
     * when some entries are already closed only reapplies the same values.
     */
    private fun collapseAll() {
        binding?.desc1?.visibility = View.GONE
        binding?.hdr1?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exp_faq_zp_hdr_collapsed_bg))
        binding?.expCollap1?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.partner_faq_exp_ic))

        binding?.desc2?.visibility = View.GONE
        binding?.hdr2?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exp_faq_zp_hdr_collapsed_bg))
        binding?.expCollap2?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.partner_faq_exp_ic))

        binding?.desc3?.visibility = View.GONE
        binding?.hdr3?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exp_faq_zp_hdr_collapsed_bg))
        binding?.expCollap3?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.partner_faq_exp_ic))

        binding?.desc4?.visibility = View.GONE
        binding?.hdr4?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exp_faq_zp_hdr_collapsed_bg))
        binding?.expCollap4?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.partner_faq_exp_ic))

        binding?.desc5?.visibility = View.GONE
        binding?.hdr5?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exp_faq_zp_hdr_collapsed_bg))
        binding?.expCollap5?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.partner_faq_exp_ic))
    }
}
