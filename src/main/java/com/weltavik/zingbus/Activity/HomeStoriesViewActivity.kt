/*
 * Shows home stories full screen by handing the story list and an optional starting id from the
 * intent to HomeStoriesViewFragment. It also resets the stored first-viewed time when none exists
 * or when more than a day has passed since it was stored. It closes itself as soon as it is
 * paused.
 */
package com.weltavik.zingbus.activity

import android.os.Bundle
import android.os.Parcelable
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.weltavik.zingbus.Fragments.HomeStoriesViewFragment
import com.weltavik.zingbus.Model.StorySection
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.Utility
import com.weltavik.zingbus.databinding.ActivityHomeStoriesViewBinding
import com.weltavik.zingbus.storage.ZingbusAppStorage
import java.util.Date

class HomeStoriesViewActivity : AppCompatActivity() {
  var binding: ActivityHomeStoriesViewBinding? = null
  var storySectionList: ArrayList<StorySection> = ArrayList<StorySection>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_home_stories_view)
    this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    // Stays empty when the intent has no "id" extra or its value is null.
    var id: String? = ""
    this.intent?.extras?.run {
      if (this.containsKey("id")) {
        id = this.getString("id") ?: ""
      }
    }
    var storage = ZingbusAppStorage()
    val todayDate: Date = Date()
    val yesterdayDate: Date = Date()
    // The double-bang makes this throw if storage returns null rather than 0.
    todayDate.time = storage.homeStoriesFirstTimeViewedTime!!
    // Adds one day through the Date day field, which rolls over into the next month when needed.
    todayDate.date = todayDate.date + 1

    // yesterdayDate holds the current time, so the condition asks whether now is past stored time
    // plus one day. For example, stored Monday 10:00 and now Tuesday 11:00 resets the time, while
    // Tuesday 09:00 keeps it.
    if (storage.homeStoriesFirstTimeViewedTime == 0L || yesterdayDate.after(todayDate)) {
      storage.storeHomeStoriesFirstTimeViewedTime(System.currentTimeMillis())
    }

    this.intent?.extras?.run {
      if (this.containsKey("storylist")) {
        this.getParcelableArrayList<Parcelable>("storylist")?.let {
          // The cast is unchecked, so the list elements are assumed to be StorySection.
          storySectionList.addAll(it as ArrayList<StorySection>)
        }
      }
    }
    val bundle = Bundle()
    bundle.putParcelableArrayList("storylist", storySectionList)
    bundle.putString("id", id)
    val fragment = HomeStoriesViewFragment()
    fragment.arguments = bundle
    Utility.addReplaceFragment(
      this,
      fragment,
      R.id.frameLayout,
      false,
      true
    )
  }


  override fun onPause() {
    super.onPause()
    // Any pause, such as switching apps, runs the back action and leaves the stories screen.
    onBackPressed()
  }

}
