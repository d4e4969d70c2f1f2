/*
 * Shows a static screen about last-minute free cancellation. The back arrow and OK both send a
 * back press to the host activity. Tapping the terms text first logs an analytics event, then
 * opens CancellationPoliciesFragment in R.id.frameLayout with the cancellationType argument set to
 * "Last minute".
 */
package com.weltavik.zingbus.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.Utility
import com.weltavik.zingbus.databinding.FragmentLastMinuteFreeCancellationBinding

class LastMinuteFreeCancellationFragment : Fragment() {
    private var binding: FragmentLastMinuteFreeCancellationBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLastMinuteFreeCancellationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.imgBack?.setOnClickListener {
            activity?.onBackPressed()
        }

        binding?.btnOk?.setOnClickListener {
            activity?.onBackPressed()
        }

        binding?.tvTerm?.setOnClickListener {
            hitEvents("ZG Terms and Conditions Clicked")
            val bundle = Bundle()
            bundle.putString("cancellationType", "Last minute")
            val fragment = CancellationPoliciesFragment()
            // Arguments are attached before the fragment is added, so the policies screen can read
            // them when it is created.
            fragment.arguments = bundle
            Utility.addReplaceFragment(
                activity,
                fragment,
                R.id.frameLayout,
                true,
                true
            )
        }
    }

    /**
     * Builds an EventMaster with two keys, the view source and ZG_name, and sends the event under
     * eventKey. Each addKeyForEvents call returns the map, which is reassigned so the next key is
     * added to it.
     */
    private fun hitEvents(eventKey: String) {
        val hitEventHelper = HitEventHelper()
        var keyEvents = EventMaster()
        keyEvents =
            hitEventHelper.addKeyForEvents(keyEvents, HitEventHelper.getViewFrom(), "Last-minute free cancellation")
        keyEvents =
            hitEventHelper.addKeyForEvents(keyEvents, "ZG_name", "Last-minute free cancellation")
        hitEventHelper.hitEvent(eventKey, keyEvents)
    }
}
