/*
 * Shows a booking-failure screen that sends the user to HomeActivity when they tap done or press
 * back. Both handlers launch HomeActivity and then call finishAffinity on the host activity, which
 * removes it and the activities below it in the task that share its affinity.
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
import com.weltavik.zingbus.databinding.FragmentBookingFailedBinding

class BookingFailedFragment : Fragment() {

    private var binding: FragmentBookingFailedBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is assigned here and read in onViewCreated, which runs after this method
        // returns the root view.
        binding = FragmentBookingFailedBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.btnDone?.setOnClickListener {
            startActivity(Intent(context,HomeActivity::class.java))
            activity?.finishAffinity()
        }

        // Bound to viewLifecycleOwner, so the callback is removed when this view is destroyed, and
        // while registered it takes over back presses.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            val intent = Intent(context, HomeActivity::class.java)
            startActivity(intent)
            activity?.finishAffinity()
        }
    }
}
