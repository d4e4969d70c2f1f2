/*
 * Shows one image in a full-fragment view by loading the constructor's path with Glide. The path
 * defaults to an empty string and is read only in onViewCreated, once the binding exists.
 */
package com.weltavik.zingbus.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.weltavik.zingbus.R
import com.weltavik.zingbus.databinding.FragmentImageHomeStoriesBinding

class ImageHomeStoriesFragment(var path: String = "") : Fragment() {
    var binding: FragmentImageHomeStoriesBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_image_home_stories, container, false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Glide is tied to the activity's lifecycle, and the load is skipped when the fragment has
        // no activity or the binding is null.
        activity?.let {
            binding?.imagePost?.let { imagePost ->
                Glide.with(it).load(path).into(imagePost)
            }
        }
    }
}
