/*
 * Shows a static guarantee page whose three controls all act on the hosting activity. The back
 * image and the OK button both leave it through the activity's back action, and the terms link
 * pushes a cancellation policy page on top.
 */
package com.weltavik.zingbus.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.Utility
import com.weltavik.zingbus.databinding.FragmentLowestPriceGuaranteeBinding

/**
 * The lowest price guarantee page, opened by DetailActivity "LowestPriceGuaranteeFragment" from the
 * guarantee cards. Its terms link opens CancellationPoliciesFragment with "Lowest Price".
 */
class LowestPriceGuaranteeFragment : Fragment() {
    /**
     * Null until onCreateView inflates the layout, which is why every listener setup reaches the
     * views through ?. calls.
     */
    private var binding: FragmentLowestPriceGuaranteeBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLowestPriceGuaranteeBinding.inflate(inflater, container, false)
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
            val bundle = Bundle()
            bundle.putString("cancellationType", "Lowest Price")
            val fragment = CancellationPoliciesFragment()
            fragment.arguments = bundle
            // The new page goes into the activity's R.id.frameLayout container rather than into
            // this fragment's own view.
            Utility.addReplaceFragment(activity, fragment, R.id.frameLayout, true, true)
        }
    }
}
