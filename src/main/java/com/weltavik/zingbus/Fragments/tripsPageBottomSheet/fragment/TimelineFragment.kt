/*
 * Builds its whole view in code as a bare ListView; the stop list and the trip start time arrive
 * only through the two-argument constructor.
 */
package com.weltavik.zingbus.Fragments.tripsPageBottomSheet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView

import androidx.fragment.app.Fragment

import com.weltavik.zingbus.Model.Timeline
import com.weltavik.zingbus.Utils.StaticFields
import com.weltavik.zingbus.adapter.TimelineAdapter

/**
 * Timeline page of the amenities sheet's pager: the trip's stops, each at its offset from the
 * trip's start time.
 */
class TimelineFragment : Fragment {
  var timelineList: ArrayList<Timeline>? = null
  var startTimeInMills: Long = 0

  constructor()

  constructor(timelineList: ArrayList<Timeline>?, startTimeInMills: Long) {
    this.timelineList = timelineList
    this.startTimeInMills = startTimeInMills
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val listView = ListView(inflater.context)
    // With a null list, as after the no-argument constructor, the ListView stays empty and the
    // shared start time is not written.
    if (timelineList != null) {
      // The start time goes into app-wide static state, not into the adapter, so the last fragment
      // to build its view sets it.
      StaticFields.startmillies = startTimeInMills
      listView.adapter = TimelineAdapter(inflater.context, timelineList)
    }
    return listView
  }
}
