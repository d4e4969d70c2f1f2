/*
 * Supplies one page fragment per story to a ViewPager2 host activity. It picks an image page when
 * assetType equals "image" in any letter case, and a video page for every other value.
 */
package com.weltavik.zingbus.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.weltavik.zingbus.Fragments.ImageHomeStoriesFragment
import com.weltavik.zingbus.Fragments.VideoHomeStoriesFragment
import com.weltavik.zingbus.Model.StorySection

class HomeStoriesViewPagerAdapter(
    fragment: FragmentActivity,
    var list: ArrayList<StorySection.Story>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = list.size

    override fun createFragment(position: Int): Fragment {
        return if (list[position].assetType.equals("image", true)) {
            // A null assetUrl is passed on as an empty string.
            ImageHomeStoriesFragment(list[position].assetUrl ?: "")
        } else {
            VideoHomeStoriesFragment(list[position].assetUrl ?: "")
        }
    }

}
