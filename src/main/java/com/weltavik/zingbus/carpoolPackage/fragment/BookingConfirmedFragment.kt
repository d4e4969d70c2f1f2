/*
 * Ends a failed booking on a screen whose done button and system back button both lead to
 * HomeActivity. Each path starts HomeActivity and then calls finishAffinity, which closes the host
 * activity and the activities beneath it in the task that share its affinity.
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
import com.weltavik.zingbus.databinding.FragmentBookingConfirmedBinding

class BookingConfirmedFragment : Fragment() {

    private var binding: FragmentBookingConfirmedBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBookingConfirmedBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starting HomeActivity comes before finishAffinity, so the home screen is launched before
        // the existing activities close.
        binding?.btnDone?.setOnClickListener {
            startActivity(Intent(context,HomeActivity::class.java))
            activity?.finishAffinity()
        }

        //back press
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            // Tied to viewLifecycleOwner, this callback is active only while this view exists, and
            // it replaces the default back handling.
            val intent = Intent(context, HomeActivity::class.java)
            startActivity(intent)
            activity?.finishAffinity()
        }
    }
}
