/*
 * Lists the selected bus's timeline in a RecyclerView. onViewCreated first builds the
 * SelectedBusStorageManager, then setAdapter reads the timeline array from its bottom-sheet data,
 * and clickEvents wires up the back icon. The manager has to be built before setAdapter runs.
 */
package com.weltavik.zingbus.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.weltavik.zingbus.databinding.FragmentBusTimelineBinding
import com.weltavik.zingbus.storage.SelectedBusStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager
import com.weltavik.zingbus.tripDetailsBottomSheet.adapters.TimeLinesAdapter

class BusTimelineFragment : Fragment() {
    private var binding : FragmentBusTimelineBinding? = null
    private var selectedBusStorageManager: SelectedBusStorageManager? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentBusTimelineBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If this ran after setAdapter, the manager would still be null and the list would get no
        // adapter.
        selectedBusStorageManager = SelectedBusStorageManager(context, SharedPreferencesManager.getInstance(context))
        setAdapter()
        clickEvents()
    }

    fun clickEvents(){
        binding?.imgBack?.setOnClickListener(){
            // Going through the dispatcher lets any registered back callbacks run before the
            // default back handling.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    fun setAdapter(){
        // If the bottom-sheet data, its timelineArr or the context is null, the adapter stays null
        // and the list shows nothing.
        val adapter = selectedBusStorageManager?.getBottomSheetData()?.timelineArr?.let { context?.let { it1 -> TimeLinesAdapter(it1, it) } }
        binding?.rvTimeline?.adapter = adapter
    }

}
