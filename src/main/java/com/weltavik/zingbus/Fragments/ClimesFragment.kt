/*
 * Shows a screen whose close control goes back through the activity's back dispatcher, and whose
 * RecyclerView shows three fixed project cards in a horizontal row. onCreateView must run before
 * onViewCreated, because setAdapter reads the binding that onCreateView stores. The card data is
 * rebuilt from drawable and string resources each time the view is created.
 */
package com.weltavik.zingbus.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltavik.zingbus.Model.ClimesTopProjectModel
import com.weltavik.zingbus.R
import com.weltavik.zingbus.adapter.ClimesTopProjectsAdapter
import com.weltavik.zingbus.databinding.FragmentClimesBinding

class ClimesFragment : Fragment() {
	private var binding: FragmentClimesBinding? = null
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View? {
		binding = FragmentClimesBinding.inflate(inflater, container, false)
		return binding?.root
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		binding?.clClose?.setOnClickListener {
			// Going through the dispatcher lets any registered back callbacks run before the
			// default back action.
			activity?.onBackPressedDispatcher?.onBackPressed()
		}
		setAdapter()
	}
	private fun setAdapter() {
		val topProjectsList = ArrayList<ClimesTopProjectModel>()
		topProjectsList.add(
			ClimesTopProjectModel(
				R.drawable.uttarakand_project,
				getString(R.string.abundance_of_the_Commons),
				getString(R.string.satoli_uttarakhand),
				getString(R.string.by_hasten_ventures)
			)
		)
		topProjectsList.add(
			ClimesTopProjectModel(
				R.drawable.bijnour_project,
				getString(R.string.incentivising_farmers),
				getString(R.string.bijnor_uttar_pradesh),
				getString(R.string.by_satyukt)
			)
		)
		topProjectsList.add(
			ClimesTopProjectModel(
				R.drawable.maharashtra_project,
				getString(R.string.converting_organic),
				getString(R.string.maharashtra_andhra_pradesh),
				getString(R.string.by_mahindra_ltd)
			)
		)
		// The adapter is null when the fragment has no context, and the RecyclerView then gets a
		// null adapter and shows no cards.
		val adapter = context?.let {
			ClimesTopProjectsAdapter(
				topProjectsList,
				it
			)
		}
		// The layout is horizontal and not reversed, so the cards appear left to right in the
		// order they were added above.
		binding?.rvTopProjects?.layoutManager =
			LinearLayoutManager(
				context,
				LinearLayoutManager.HORIZONTAL,
				false
			)
		binding?.rvTopProjects?.adapter = adapter
	}
}
