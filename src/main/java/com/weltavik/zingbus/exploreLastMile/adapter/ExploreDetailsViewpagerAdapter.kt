/*
 * Supplies ViewPager2 pages from a fragment list that is filled in call order, so fragments must
 * be added before the pager shows them, and the page count always equals the list size.
 */
package com.weltavik.zingbus.exploreLastMile.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ExploreDetailsViewpagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle):
    FragmentStateAdapter(fragmentManager,lifecycle) {

    private val fragmentList=ArrayList<Fragment>()

    override fun createFragment(position: Int)=fragmentList[position]

    fun addFragment(fragment: Fragment){
        fragmentList.add(fragment)
    }

    override fun getItemCount()=fragmentList.size
}
