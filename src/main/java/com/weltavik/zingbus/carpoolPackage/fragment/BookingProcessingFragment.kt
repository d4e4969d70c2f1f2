/*
 * Shows an in-progress booking screen, inflated from FragmentOfferProcessingBinding, whose done
 * button and back press both lead to HomeActivity. In each handler, HomeActivity is started first
 * and finishAffinity then closes the host activity and the activities beneath it in the task that
 * share its affinity.
 */
package com.weltavik.zingbus.carpoolPackage.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.weltavik.zingbus.activity.HomeActivity
import com.weltavik.zingbus.databinding.FragmentOfferProcessingBinding

class BookingProcessingFragment : Fragment() {

    private var binding: FragmentOfferProcessingBinding?=null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to container, because the fragment manager adds the returned
        // root itself.
        binding = FragmentOfferProcessingBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.btnDone?.setOnClickListener {
            startActivity(Intent(context, HomeActivity::class.java))
            activity?.finishAffinity()
        }

        // While this view is alive, this callback handles back instead of the default behaviour,
        // which would otherwise pop the fragment or close the activity.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            val intent = Intent(context, HomeActivity::class.java)
            startActivity(intent)
            activity?.finishAffinity()
        }
    }
}
