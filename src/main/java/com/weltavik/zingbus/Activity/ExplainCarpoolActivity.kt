/*
 * Shows a screen of ten collapsible question-and-answer sections, a link to a terms screen and two
 * controls that close the screen. onCreate inflates the data-binding layout into the binding field
 * and then calls setClickListener, which attaches every handler. All handlers read and write views
 * through that one binding. Each numbered header works as an accordion entry: tapping an open
 * section hides it, while tapping a closed one first runs collapseAll to reset all ten sections
 * and then opens the tapped one. Whether a section is open is read only from its description
 * view's visibility, so the views themselves hold all the state.
 */
package com.weltavik.zingbus.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.weltavik.zingbus.R
import com.weltavik.zingbus.carpoolPackage.activity.ZingPoolTermsCondActivity
import com.weltavik.zingbus.databinding.ActivityExplainCarpoolBinding

/**
 * Returns no result and keeps no section state outside its views. Nothing is written to
 * savedInstanceState, so the open or closed state of each section lives only in the inflated
 * views.
 */
class ExplainCarpoolActivity : AppCompatActivity() {
    /**
     * Nullable and public, and null until onCreate assigns it. Every access goes through ?., so a
     * call made before the assignment does nothing instead of throwing.
     */
    var binding: ActivityExplainCarpoolBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView inflates the layout, installs it as the window content and returns the
        // generated binding. Each view used below (termCond, btnProceed, close, and the numbered
        // hdr, desc and expCollap views) is reached through that binding.
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_explain_carpool)

        // Must run after the binding is assigned. If it ran before, every ?. chain would
        // short-circuit, and no view would get a listener, leaving the screen unresponsive.
        setClickListener()
    }

    /**
     * Wires all click handlers once. Calling it again would only replace each view's listener with
     * an identical one, since a view holds a single click listener. The ten header blocks differ
     * only in their index, so any change to the open or close behaviour must be made in all ten
     * blocks and matched in collapseAll.
     */
    fun setClickListener() {
        // Opens the terms screen on top of this one without finishing it. Back from there returns
        // here, with the sections as they were left.
        binding?.termCond?.setOnClickListener {
            startActivity(Intent(this,ZingPoolTermsCondActivity::class.java))
        }
        // Proceed and close both call finish with no result set, so the calling screen gets the
        // same outcome whichever one is tapped.
        binding?.btnProceed?.setOnClickListener {
            finish()
        }
        binding?.close?.setOnClickListener {
            finish()
        }
        // Toggle for section 1. The header image, the description and the expCollap icon form a
        // trio that must always change together. Sections 2 to 10 repeat this block with their own
        // index.
        binding?.hdr1?.setOnClickListener {
            // Only VISIBLE counts as open. A description that is INVISIBLE or GONE takes the else
            // branch and gets opened.
            if(binding?.desc1?.visibility==View.VISIBLE) {
                binding?.desc1?.visibility = View.GONE
                // Restores the collapsed header background, which pairs with the expand icon set
                // next, so the images always match the hidden description.
                binding?.hdr1?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.exp_faq_zp_hdr_collapsed_bg
                    )
                )
                // Only section 1 changes in this branch. Any other section left open stays open,
                // because collapseAll is not called when closing.
                binding?.expCollap1?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.zing_faq_expand_ic
                    )
                )
            }else{
                // Resetting every section first is what leaves just one section open after an
                // expand. For example, with section 3 open, tapping header 5 hides desc3 and
                // restores header 3's collapsed images, then the lines below open section 5.
                // collapseAll also resets section 1 itself, which is harmless because the next
                // lines overwrite it.
                collapseAll()
                // Must come after collapseAll; in the reverse order, collapseAll would hide this
                // description again at once.
                binding?.desc1?.visibility = View.VISIBLE
                // The expanded background and the collapse icon below mark the open state. They
                // are the counterparts of the two drawables set in the closing branch, and the two
                // branches must stay paired.
                binding?.hdr1?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.exp_faq_zp_hdr_expanded_bg
                    )
                )
                binding?.expCollap1?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.zing_faq_collapse_ic
                    )
                )
            }
        }
        // Same toggle as section 1, applied to desc2, hdr2 and expCollap2. Tapping header 2 while
        // section 1 is open closes section 1 through collapseAll before showing desc2.
        binding?.hdr2?.setOnClickListener {
            if(binding?.desc2?.visibility==View.VISIBLE) {
                binding?.desc2?.visibility = View.GONE
                binding?.hdr2?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.exp_faq_zp_hdr_collapsed_bg
                    )
                )
                binding?.expCollap2?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.zing_faq_expand_ic
                    )
                )
            }else{
                // As in every block, the reset runs only on the opening path, so closing never
                // touches the other sections.
                collapseAll()
                binding?.desc2?.visibility = View.VISIBLE
                binding?.hdr2?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.exp_faq_zp_hdr_expanded_bg
                    )
                )
                binding?.expCollap2?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.zing_faq_collapse_ic
                    )
                )
            }
        }

        // Section 3 toggle, identical in shape to section 1 apart from its own index.
        binding?.hdr3?.setOnClickListener {
            if(binding?.desc3?.visibility==View.VISIBLE) {
                binding?.desc3?.visibility = View.GONE
                binding?.hdr3?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.exp_faq_zp_hdr_collapsed_bg
                    )
                )
                binding?.expCollap3?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.zing_faq_expand_ic
                    )
                )
            }else{
                // Resets sections 1 to 10, including this one, before desc3 is shown.
                collapseAll()
                binding?.desc3?.visibility = View.VISIBLE
                binding?.hdr3?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.exp_faq_zp_hdr_expanded_bg
                    )
                )
                binding?.expCollap3?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.zing_faq_collapse_ic
                    )
                )
            }
        }

        // Section 4 toggle. It reads desc4's visibility, so a layout that starts with desc4
        // visible makes the first tap close it.
        binding?.hdr4?.setOnClickListener {
            if(binding?.desc4?.visibility==View.VISIBLE) {
                binding?.desc4?.visibility = View.GONE
                binding?.hdr4?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.exp_faq_zp_hdr_collapsed_bg
                    )
                )
                binding?.expCollap4?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.zing_faq_expand_ic
                    )
                )
            }else{
                // With any other section open, this reset closes it before section 4 opens.
                collapseAll()
                binding?.desc4?.visibility = View.VISIBLE
                binding?.hdr4?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.exp_faq_zp_hdr_expanded_bg
                    )
                )
                binding?.expCollap4?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.zing_faq_collapse_ic
                    )
                )
            }
        }
        // Section 5 toggle, following the same hide or reset-then-show pattern.
        binding?.hdr5?.setOnClickListener {
            if(binding?.desc5?.visibility==View.VISIBLE) {
                binding?.desc5?.visibility = View.GONE
                binding?.hdr5?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.exp_faq_zp_hdr_collapsed_bg
                    )
                )
                binding?.expCollap5?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.zing_faq_expand_ic
                    )
                )
            }else{
                // After this reset and the next line, section 5 is the only open section.
                collapseAll()
                binding?.desc5?.visibility = View.VISIBLE
                binding?.hdr5?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.exp_faq_zp_hdr_expanded_bg
                    )
                )
                binding?.expCollap5?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.zing_faq_collapse_ic
                    )
                )
            }
        }
        // Section 6 toggle, with the same three views per section as every block.
        binding?.hdr6?.setOnClickListener {
            if(binding?.desc6?.visibility==View.VISIBLE) {
                binding?.desc6?.visibility = View.GONE
                binding?.hdr6?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.exp_faq_zp_hdr_collapsed_bg
                    )
                )
                binding?.expCollap6?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.zing_faq_expand_ic
                    )
                )
            }else{
                // Resets all ten sections before showing desc6.
                collapseAll()
                binding?.desc6?.visibility = View.VISIBLE
                binding?.hdr6?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.exp_faq_zp_hdr_expanded_bg
                    )
                )
                binding?.expCollap6?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.zing_faq_collapse_ic
                    )
                )
            }
        }

        // Section 7 toggle. Its images come from the same four drawables shared by all sections.
        binding?.hdr7?.setOnClickListener {
            if(binding?.desc7?.visibility==View.VISIBLE) {
                binding?.desc7?.visibility = View.GONE
                binding?.hdr7?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.exp_faq_zp_hdr_collapsed_bg
                    )
                )
                binding?.expCollap7?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.zing_faq_expand_ic
                    )
                )
            }else{
                // The reset here also reverts the images of sections that were already closed. The
                // result is the same, only redone.
                collapseAll()
                binding?.desc7?.visibility = View.VISIBLE
                binding?.hdr7?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.exp_faq_zp_hdr_expanded_bg
                    )
                )
                binding?.expCollap7?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.zing_faq_collapse_ic
                    )
                )
            }
        }
        // Section 8 toggle, following the same pattern with index 8.
        binding?.hdr8?.setOnClickListener {
            if(binding?.desc8?.visibility==View.VISIBLE) {
                binding?.desc8?.visibility = View.GONE
                binding?.hdr8?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.exp_faq_zp_hdr_collapsed_bg
                    )
                )
                binding?.expCollap8?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.zing_faq_expand_ic
                    )
                )
            }else{
                // Closes every other section before section 8 opens.
                collapseAll()
                binding?.desc8?.visibility = View.VISIBLE
                binding?.hdr8?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.exp_faq_zp_hdr_expanded_bg
                    )
                )
                binding?.expCollap8?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.zing_faq_collapse_ic
                    )
                )
            }
        }
        // Section 9 toggle, the same as the blocks before it.
        binding?.hdr9?.setOnClickListener {
            if(binding?.desc9?.visibility==View.VISIBLE) {
                binding?.desc9?.visibility = View.GONE
                binding?.hdr9?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.exp_faq_zp_hdr_collapsed_bg
                    )
                )
                binding?.expCollap9?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.zing_faq_expand_ic
                    )
                )
            }else{
                // Resets all sections before desc9 becomes visible.
                collapseAll()
                binding?.desc9?.visibility = View.VISIBLE
                binding?.hdr9?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.exp_faq_zp_hdr_expanded_bg
                    )
                )
                binding?.expCollap9?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.zing_faq_collapse_ic
                    )
                )
            }
        }
        // Last section. Adding an eleventh section needs a new block here, plus matching lines in
        // collapseAll, or opening section 11 would not close the others.
        binding?.hdr10?.setOnClickListener {
            if(binding?.desc10?.visibility==View.VISIBLE) {
                binding?.desc10?.visibility = View.GONE
                binding?.hdr10?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.exp_faq_zp_hdr_collapsed_bg
                    )
                )
                binding?.expCollap10?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.zing_faq_expand_ic
                    )
                )
            }else{
                // Resets sections 1 to 10 before opening section 10.
                collapseAll()
                binding?.desc10?.visibility = View.VISIBLE
                binding?.hdr10?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.exp_faq_zp_hdr_expanded_bg
                    )
                )
                binding?.expCollap10?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.zing_faq_collapse_ic
                    )
                )
            }
        }
    }

    /**
     * Puts all ten sections into the closed state: each description GONE, each header back to the
     * collapsed background and each icon back to the expand drawable. It does not check current
     * visibility, so it rewrites closed sections too. Each call makes 20 getDrawable lookups, and
     * every tap that opens a section pays that cost.
     */
    private fun collapseAll() {
        // Sections are reset in order 1 to 10. Order does not matter here, because each section
        // touches only its own three views.
        binding?.desc1?.visibility = View.GONE
        binding?.hdr1?.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.exp_faq_zp_hdr_collapsed_bg
            )
        )
        binding?.expCollap1?.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.zing_faq_expand_ic
            )
        )
        // Same three-view reset for section 2, using the same two drawables as section 1.
        binding?.desc2?.visibility = View.GONE
        binding?.hdr2?.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.exp_faq_zp_hdr_collapsed_bg
            )
        )
        binding?.expCollap2?.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.zing_faq_expand_ic
            )
        )
        binding?.desc3?.visibility = View.GONE
        binding?.hdr3?.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.exp_faq_zp_hdr_collapsed_bg
            )
        )
        binding?.expCollap3?.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.zing_faq_expand_ic
            )
        )
        binding?.desc4?.visibility = View.GONE
        binding?.hdr4?.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.exp_faq_zp_hdr_collapsed_bg
            )
        )
        binding?.expCollap4?.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.zing_faq_expand_ic
            )
        )
        binding?.desc5?.visibility = View.GONE
        binding?.hdr5?.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.exp_faq_zp_hdr_collapsed_bg
            )
        )
        binding?.expCollap5?.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.zing_faq_expand_ic
            )
        )
        binding?.desc6?.visibility = View.GONE
        binding?.hdr6?.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.exp_faq_zp_hdr_collapsed_bg
            )
        )
        binding?.expCollap6?.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.zing_faq_expand_ic
            )
        )
        binding?.desc7?.visibility = View.GONE
        binding?.hdr7?.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.exp_faq_zp_hdr_collapsed_bg
            )
        )
        binding?.expCollap7?.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.zing_faq_expand_ic
            )
        )
        binding?.desc8?.visibility = View.GONE
        binding?.hdr8?.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.exp_faq_zp_hdr_collapsed_bg
            )
        )
        binding?.expCollap8?.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.zing_faq_expand_ic
            )
        )
        binding?.desc9?.visibility = View.GONE
        binding?.hdr9?.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.exp_faq_zp_hdr_collapsed_bg
            )
        )
        binding?.expCollap9?.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.zing_faq_expand_ic
            )
        )
        // Section 10 is reset last. The caller shows the tapped section only after this method
        // returns, so the tapped one ends up open.
        binding?.desc10?.visibility = View.GONE
        binding?.hdr10?.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.exp_faq_zp_hdr_collapsed_bg
            )
        )
        // After this line every expCollap icon shows the expand drawable, matching the hidden
        // descriptions.
        binding?.expCollap10?.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.zing_faq_expand_ic
            )
        )
    }
}
