/*
 * Shows a bottom sheet about one media item whose title, subtitle, thumbnail URL, media link and
 * type arrive as fragment arguments. In onViewCreated the arguments are copied into string fields,
 * an analytics event is sent, and the fields are bound into the layout. Tapping the thumbnail
 * passes the link, title and type to PabVideoPlayerActivity. The close icon and the "got it"
 * button both dismiss the sheet.
 */
package com.weltavik.zingbus.Fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.activity.PabVideoPlayerActivity
import com.weltavik.zingbus.databinding.PayAtBusVideoBottomSheetBinding

class PayAtBusVideoBottomSheet : BottomSheetDialogFragment() {

    /**
     * Null until onCreateView inflates the layout; later code reaches the views only through safe
     * calls.
     */
    var binding: PayAtBusVideoBottomSheetBinding?=null

    /**
     * These five fields are filled only in onViewCreated, each from an argument, and become an
     * empty string when the key or the arguments are missing.
     */
    var thumbnail: String? = null
    var mediaLink: String? = null
    var mediaType: String? = null
    var title: String? = null
    var subTitle: String? = null
    var hitEventHelper = HitEventHelper()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // attachToRoot is false because the dialog fragment attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater,
            R.layout.pay_at_bus_video_bottom_sheet,container,false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        title = arguments?.getString("title") ?: ""
        subTitle = arguments?.getString("subTitle") ?: ""
        thumbnail = arguments?.getString("thumbnail") ?: ""
        // The argument key is "mediaSrc", the same key later used for the player intent extra.
        mediaLink = arguments?.getString("mediaSrc") ?: ""
        mediaType = arguments?.getString("mediaType") ?: ""


        //hit card clicked event here
        var eventMap: EventMaster = EventMaster()
        // Each addKeyForEvents call returns the map, which is reassigned so the keys build up; the
        // event is sent every time the view is created, not only on first show.
        eventMap = hitEventHelper.addKeyForEvents(eventMap, HitEventHelper.getViewFrom(), "Home screen")
        eventMap = hitEventHelper.addKeyForEvents(eventMap, HitEventHelper.getVideoTitle(), title)
        val hitEventName = "Whats New Card Clicked"
        hitEventHelper.hitEvent(hitEventName, eventMap)


        binding?.apply {

            closeIv.setOnClickListener{
                dismiss()
            }

            btnGotIt.setOnClickListener{
                dismiss()
            }

            // Inside binding.apply, thumbnail, title and subTitle resolve to the binding's views,
            // so the fragment's strings must be qualified with this@PayAtBusVideoBottomSheet.
            context?.let { Glide.with(it).load(this@PayAtBusVideoBottomSheet.thumbnail).into(thumbnail) }
            this.title.setText(this@PayAtBusVideoBottomSheet.title)
            this.subTitle.setText(this@PayAtBusVideoBottomSheet.subTitle)

            // For "image" only the play icon is hidden; tapping the thumbnail still opens the
            // player with mediaType "image".
            if (mediaType == "image"){
                playIv.visibility = View.GONE
            }

            thumbnail.setOnClickListener(){
                val intent = Intent(activity, PabVideoPlayerActivity::class.java)
                intent.putExtra("mediaSrc", mediaLink)
                intent.putExtra("title", this@PayAtBusVideoBottomSheet.title)
                intent.putExtra("mediaType", mediaType)
                startActivity(intent)
            }
        }

    }

    /**
     * Gives the dialog the custom bottom sheet style.
     */
    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }


}
