/*
 * Draws a trip's stop timeline. Each row has the stop time, an icon chosen by stop kind, the
 * station name, and connector lines above and below. onBindViewHolder sets the top connector by
 * position, formats the time, then calls setStnIcon and setVisibilityOfConnectingStnView. Change
 * points get a waiting-room icon, a black name and an optional grey layover. When a change point
 * has photos, tapping its icon opens a dialog with a snapping horizontal image carousel and an
 * "n/total" counter.
 */
package com.weltavik.zingbus.tripDetailsBottomSheet.adapters

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.weltavik.zingbus.Model.tripDetailsBottomSheet.TripDetailsTimeline
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.Utils.Utility
import com.weltavik.zingbus.adapter.ImageListAdapter
import com.weltavik.zingbus.extensions.goneView
import com.weltavik.zingbus.extensions.showView
import java.text.DateFormat
import java.text.MessageFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TimeLinesAdapter(
    var context: Context,
    var arrayList: List<TripDetailsTimeline>,
) :

    RecyclerView.Adapter<TimeLinesAdapter.ViewHolder>() {
    /**
     * A 12-hour pattern with an AM/PM marker, using the default locale and time zone. A local time
     * of 14:05 prints as 02:05 followed by the locale's PM marker.
     */
    var simpleDateFormat: DateFormat = SimpleDateFormat("hh:mm aa")
    /**
     * The station type is compared to this value ignoring case to choose the rest-stop icon.
     */
    var REST_STOP: String = "RESTSTOP"

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvStationName: TextView = itemView.findViewById(R.id.tv_timeline_name)
        val tvStationTime: TextView = itemView.findViewById(R.id.tv_timeline_time)
        val imageStnIcon: ImageView = itemView.findViewById(R.id.tv_timeline_image)
        val connectingView: View = itemView.findViewById(R.id.timeLineDivider)
        val timeLineDividerTop: View = itemView.findViewById(R.id.timeLineDividerTop)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_timeline, parent, false)
        return ViewHolder(view)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setIsRecyclable(false)
       // The first row hides its upper connector. INVISIBLE still keeps the view's space, so icons
       // line up across rows.
       if(position==0)  holder.timeLineDividerTop.visibility = View.INVISIBLE
       else holder.timeLineDividerTop.visibility = View.VISIBLE
        // A row is bound only when its position is a valid index into arrayList.
        if (position < arrayList.size) {
            val responseData = arrayList[position]

            val station_time = responseData.stationTime
            // Date(Long) treats stationTime as milliseconds since the epoch.
            val date = Date(station_time)
            val formattedDate = simpleDateFormat.format(date)
            holder.tvStationTime.text = formattedDate

            setStnIcon(responseData, holder)
            setVisibilityOfConnectingStnView(position, arrayList.size, holder)
        }
    }

    private fun setStnIcon(timelineResponse: TripDetailsTimeline, mViewHolder: ViewHolder) {
        if (context != null) {
            if (timelineResponse.station.type.equals(REST_STOP, true)) {
                mViewHolder.imageStnIcon
                    .setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.pantry_icon_new)
                    )
            } else {
                mViewHolder.imageStnIcon
                    .setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.timeline_bus_icon_new)
                    )
            }

            // A change point overrides the icon chosen above, so a rest stop that is also a change
            // point shows the waiting-room icon.
            if (timelineResponse.isChangePoint) {
                mViewHolder.imageStnIcon
                    .setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.waiting_room_icon_new)
                    )

                // The font tag colours the name black once Html.fromHtml turns the markup into
                // styled text.
                val customStn =
                    ("<font color=#000000>" + timelineResponse.station.name + "</font>")

                val layoverTime = timelineResponse.layoverTime

                // A layover of 0 adds no suffix. Otherwise the converted duration goes in
                // parentheses after two spaces, in grey, giving "Name  (duration)".
                if (layoverTime != 0L) {
                    val mLayOverTime = Utility.convertMillis(layoverTime).toString()

                    val customLayoverTime = ("<font color=#777777>"
                            + MessageFormat.format("  ({0})", mLayOverTime)
                            + "</font>")

                    mViewHolder.tvStationName.setText(
                        Html.fromHtml(
                            customStn
                                    + customLayoverTime
                        )
                    )
                }else{
                    mViewHolder.tvStationName.text = Html.fromHtml(customStn)
                }


                //setup inside change-point images (station_image)
                val stationImages: MutableList<String> = ArrayList()
                // The opposite image is added before the main image, so the carousel shows it
                // first. Each URL is the base, then stationId, then a slash, then the file name. A
                // null file name skips that image.
                if (timelineResponse.station.stationImageopposite !=null){
                    stationImages.add("https://images.example/"+
                                timelineResponse.stationId  + "/" +
                                timelineResponse.station.stationImageopposite
                    )
                }
                if (timelineResponse.station.stationImagemain!=null){
                    stationImages.add("https://images.example/"+
                            timelineResponse.stationId  + "/" +
                            timelineResponse.station.stationImagemain
                    )
                }

                // With no images the click listener is removed, so tapping the icon does nothing.
                if(stationImages.isNotEmpty()) {
                   mViewHolder.imageStnIcon.setOnClickListener {
                        showParticularStnImages(stationImages)
                    }
                }else{
                    mViewHolder.imageStnIcon.setOnClickListener(null)
                }
            } else {
                // Stops that are not change points show the plain name, and this method attaches
                // no image listener to them.
                mViewHolder.tvStationName.text = timelineResponse.station.name
            }
        }
    }

    private fun setVisibilityOfConnectingStnView(
        currentIndex: Int,
        listSize: Int,
        mViewHolder: ViewHolder
    ) {
        // Only the last row calls goneView on its lower connector; every other row calls showView.
        if (currentIndex == listSize - 1) {
            mViewHolder.connectingView.goneView()
        } else {
            mViewHolder.connectingView.showView()
        }
    }

    /**
     * Locale.ENGLISH keeps a decimal point in the coordinates, and %f prints six decimals, so
     * 28.6, 77.2 becomes loc:28.600000,77.200000. Any throwable, such as having no app to handle
     * the intent, is logged and not rethrown.
     */
    private fun startGoogleMapIntent(lat: Double, lng: Double) {
        try {
            if (context != null) {
                val uri = String.format(Locale.ENGLISH,
                    "http://maps.google.com/maps?q=loc:%f,%f",
                    lat,
                    lng
                )
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                context.startActivity(intent)
            }
        } catch (throwable: Throwable) {
            UsedMethods.failureLog(throwable)
        }
    }

    // Shows the station images in a swipeable dialog with a position counter
    private fun showParticularStnImages(list: List<String>) {
        // The window has a transparent background, full width, content height and a dimmed
        // backdrop. It closes on back, on an outside touch or on the close icon.
        val dialog = Dialog(context, R.style.Base_Theme_AppCompat_DialogWhenLarge)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.setContentView(R.layout.custom_images_dailog)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        val tvCounter = dialog.findViewById<TextView>(R.id.tv_counter)
        // The carousel opens on the first image, so the counter starts at "1/total".
        tvCounter.text = MessageFormat.format("1/{0}", list.size)
        val ivClose = dialog.findViewById<ImageView>(R.id.iv_close_dialog)
        val rvImageList = dialog.findViewById<RecyclerView>(R.id.rv_image_list)
        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.HORIZONTAL
        rvImageList.layoutManager = manager
        rvImageList.adapter = ImageListAdapter(list, context)

        // The snap helper settles each fling on a single image, so there is one image for the
        // counter to report.
        val helper = LinearSnapHelper()
        helper.attachToRecyclerView(rvImageList)
        val listener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The counter updates only when scrolling stops, from the snapped view's position
                // plus one; the third of four images shows "3/4". If there is no snapped view, the
                // counter keeps its previous text.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    var snapView = helper.findSnapView(manager)
                    if(snapView!=null) {
                        var position = manager.getPosition(snapView!!)
                        tvCounter.text = MessageFormat.format("{0}/{1}", position + 1, list.size)
                    }
                }
            }
        }
        rvImageList.addOnScrollListener(listener)
        ivClose.setOnClickListener { v: View? -> dialog.dismiss() }
        dialog.show()
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }
}
