/*
 * Pages of the photo dialog, one per URL in imageList. Each page's root view is added to the
 * container and serves as its own key, which isViewFromObject checks by identity and destroyItem
 * removes.
 */
package com.weltavik.zingbus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.weltavik.zingbus.databinding.AdapterValuebusPhotosBinding

/**
 * Pages of the full-screen value-bus photo dialog: one adapter_valuebus_photos page per image URL.
 */
class ValueBusViewPagerAdapter(
    var context: Context,
    var imageList: List<String>
) : PagerAdapter() {

    override fun getCount() = imageList.size

    override fun isViewFromObject(view: View, `object`: Any) = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToRoot is false because instantiateItem adds the page itself and then returns it
        // as the key.
        val binding = AdapterValuebusPhotosBinding.inflate(LayoutInflater.from(context), container, false)
        Glide.with(context).load(imageList[position]).into(binding.imgBus)
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
