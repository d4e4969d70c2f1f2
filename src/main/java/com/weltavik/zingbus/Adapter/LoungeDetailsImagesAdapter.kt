/*
 * Gives a ViewPager one page per image URL. instantiateItem inflates a page, starts a Glide load,
 * adds the page to the container and returns its root view as the key. isViewFromObject compares
 * that key by identity, and destroyItem removes the view.
 */
package com.weltavik.zingbus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.weltavik.zingbus.databinding.AdapterLoungeDetailsImagesBinding

/**
 * Pager adapter of the lounge sheet: one page per image URL, loaded through Glide.
 */
class LoungeDetailsImagesAdapter(val context: Context, var list: ArrayList<String>) : PagerAdapter() {

    override fun getCount(): Int {
        // list is a var; after it is replaced or changed, the pager sees the new count only once
        // notifyDataSetChanged is called.
        return list.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = AdapterLoungeDetailsImagesBinding.inflate(LayoutInflater.from(context), container, false)
        Glide.with(context).load(list[position]).into(binding.imgLounge)
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
