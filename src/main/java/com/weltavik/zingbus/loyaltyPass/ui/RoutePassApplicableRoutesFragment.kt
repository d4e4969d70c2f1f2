/*
 * Shows the route connections passed in through the fragment's arguments as a vertical list. Its
 * back button hands control to the activity's back dispatcher.
 */
package com.weltavik.zingbus.loyaltyPass.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.weltavik.zingbus.databinding.FragmentRoutePassApplicableRoutesBinding
import com.weltavik.zingbus.loyaltyPass.adapter.ApplicableRouteAdapter
import com.weltavik.zingbus.loyaltyPass.model.Connections

class RoutePassApplicableRoutesFragment: Fragment() {
    private var binding: FragmentRoutePassApplicableRoutesBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRoutePassApplicableRoutesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is read under the key connections. If the caller set no arguments or no such
        // list, no adapter is attached and the list stays empty.
        arguments?.getParcelableArrayList<Connections>("connections")?.let {
            setApplicableRoutesAdapter(it)
        }

        binding?.tvBackBtn?.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
    }

    private fun setApplicableRoutesAdapter(list: ArrayList<Connections>) {
        // If the fragment has no context, the adapter stays null and the RecyclerView gets no
        // adapter.
        val adapter = context?.let { ApplicableRouteAdapter(it, list) }
        binding?.rvApplicableRoutes?.layoutManager = LinearLayoutManager(context)
        binding?.rvApplicableRoutes?.adapter = adapter
    }
}
