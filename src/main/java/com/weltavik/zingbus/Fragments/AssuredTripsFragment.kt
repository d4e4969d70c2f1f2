/*
 * Shows the assured-trip information screen, with two ways back and a link to its terms. Tapping
 * the terms text first logs an analytics event through hitEvents. It then opens
 * CancellationPoliciesFragment in the frameLayout container, passing "assured trips" under the
 * cancellationType argument. Both the back icon and the OK button go back through the activity.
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
import com.weltavik.zingbus.databinding.FragmentAssuredTripsBinding

class AssuredTripsFragment : Fragment() {
    private var binding : FragmentAssuredTripsBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAssuredTripsBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.imgBack?.setOnClickListener(){
            activity?.onBackPressed()
        }

        // The OK button does exactly what the back icon does, so neither one leaves any state
        // behind.
        binding?.btnOk?.setOnClickListener {
            activity?.onBackPressed()
        }
        binding?.tvTerm?.setOnClickListener {
            hitEvents("ZG Terms and Conditions Clicked")
            val bundle = Bundle()
            bundle.putString("cancellationType", "assured trips")
            val cancellationPoliciesFragment = CancellationPoliciesFragment()
            // The arguments are set before the fragment is handed to the transaction, so the new
            // fragment has them when it is created.
            cancellationPoliciesFragment.arguments = bundle
            Utility.addReplaceFragment(activity, cancellationPoliciesFragment, R.id.frameLayout,true, true)
        }
    }

    /**
     * Builds an EventMaster by chaining addKeyForEvents, passing each returned object into the
     * next call. It then sends that object under the given event name, and both keys carry the
     * value "100% Assured Trip".
     */
    private fun hitEvents(event : String)
    {
        var hitEventHelper = HitEventHelper()
        var eventMaster = EventMaster()
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), "100% Assured Trip")
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "ZG_name", "100% Assured Trip")
        hitEventHelper.hitEvent(event,eventMaster)
    }

}
