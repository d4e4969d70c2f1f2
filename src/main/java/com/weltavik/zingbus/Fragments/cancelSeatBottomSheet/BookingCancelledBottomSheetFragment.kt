/*
 * Shows a bottom sheet after a booking is cancelled, offering to close it or to search the same
 * route again. Route details arrive as fragment arguments and are read in onViewCreated. The "book
 * again" button works out tomorrow's date and converts it to yyyy-MM-dd through StringToDate,
 * which stores it and posts a DateUpdateEvent. It then saves the route to shared preferences and
 * static fields, looks up city ids, and starts HomeActivity with a search URL. Listeners are
 * attached in onViewCreated, after onCreateView has set binding.
 */
package com.weltavik.zingbus.Fragments.cancelSeatBottomSheet

import android.annotation.SuppressLint
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.Model.DateUpdateEvent
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.MyUrls
import com.weltavik.zingbus.Utils.StaticFields
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.activity.HomeActivity
import com.weltavik.zingbus.databinding.FragmentBookingCancelledBottomSheetBinding
import com.weltavik.zingbus.storage.ZingbusAppStorage
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.EventBus

class BookingCancelledBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Null until onCreateView inflates the layout, so every access goes through safe calls.
     */
    var binding: FragmentBookingCancelledBottomSheetBinding? = null

    var boarding_point: String = ""
    var drop_point: String = ""
    var to_value: String = ""
    var to_id: String = ""
    var from_id: String = ""
    var from_value: String = ""
    var finalDate: String? = null
    var zingbusAppStorage: ZingbusAppStorage? = null
    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog // Apply the custom theme
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The as? cast leaves the state untouched when the dialog is absent or of another type;
        // otherwise the sheet opens fully instead of peeking.
        val dialog = dialog as? BottomSheetDialog
        dialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_booking_cancelled_bottom_sheet,
            container,
            false
        )

        return binding?.root
    }

    @SuppressLint("SimpleDateFormat")
    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        zingbusAppStorage = ZingbusAppStorage()
        // The stored date is the starting value, and it stays in the URL if the conversion below
        // fails.
        finalDate = zingbusAppStorage!!.finalDate

        // Get the arguments
        boarding_point = arguments?.getString("boarding_point") ?: ""
        drop_point = arguments?.getString("drop_point") ?: ""
        to_value = arguments?.getString("to_value") ?: ""
        to_id = arguments?.getString("to_id") ?: ""
        from_id = arguments?.getString("from_id") ?: ""
        from_value = arguments?.getString("from_value") ?: ""

        binding?.closeIc?.setOnClickListener {
            dismiss()
        }


        binding?.btnBookAgain?.setOnClickListener {
            val i1 = Intent(activity, HomeActivity::class.java)
            StaticFields.setGetTripsBookingTitle(
                "$boarding_point to $drop_point"
            )
            // This replaces the shared calendar, so any other reader of
            // StaticFields.myCalenderInstance now sees tomorrow.
            StaticFields.myCalenderInstance = Calendar.getInstance()
            StaticFields.myCalenderInstance.add(Calendar.DAY_OF_YEAR, 1) // Set to tomorrow
            val myCalenderTomorrow = StaticFields.myCalenderInstance.time
            val myFormat = "dd-MMM-yyyy"
            var sdf = SimpleDateFormat(myFormat)
            val tomorowDate = sdf.format(myCalenderTomorrow)

            // A parse failure is only logged; finalDate then keeps its earlier value and no event
            // is posted.
            runCatching {
                StringToDate(tomorowDate)
            }.onFailure { error -> UsedMethods.failureLog(error) }


            // If the fragment is detached, activity is null, so the preferences and editor are
            // null and none of these writes happen.
            val sharedPreferences =
                activity?.applicationContext?.getSharedPreferences(StaticFields.SHARED_PREF_NAME, MODE_PRIVATE)
            val editor = sharedPreferences?.edit()
            editor?.putString("from", boarding_point)
            editor?.putString("to", drop_point)
            editor?.putString("to_value", to_value)
            editor?.putString("to_id", to_id)
            editor?.putString("from_id", from_id)
            editor?.putString("from_value", from_value)
            editor?.apply()
            StaticFields.setGetTripsBookingTitle(
                "$boarding_point to $drop_point"
            )

            // Built after StringToDate has run, so tripDate holds the converted yyyy-MM-dd value
            // when parsing succeeded.
            val urlStr =
                MyUrls.GET_SEARCH + "fromCity=" + boarding_point + "&toCity=" + drop_point + "&tripDate=" + finalDate + "&demandSource=" + "B2CANDROID"
            StaticFields.BOOKING_fromCity = boarding_point
            StaticFields.BOOKING_toCity = drop_point

            // Every city is checked case-insensitively. If several match, the last one's id wins.
            // If none match, the previously set id is left in place.
            var i = 0
            while (i < StaticFields.citiesLists.size) {
                if (StaticFields.citiesLists[i].city.equals(StaticFields.BOOKING_fromCity, ignoreCase = true)) {
                    StaticFields.setFrom_city_id(StaticFields.citiesLists[i]._id)
                }
                if (StaticFields.citiesLists[i].city.equals(StaticFields.BOOKING_toCity, ignoreCase = true)) {
                    StaticFields.setTo_city_id(StaticFields.citiesLists[i]._id)
                }
                i++
            }
            i1.putExtra("url", urlStr)
            // CLEAR_TOP reuses an existing HomeActivity in the task and finishes the activities
            // above it, instead of stacking a new home screen.
            i1.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(i1)
            dismiss()
        }
    }

    @SuppressLint("SimpleDateFormat")
    @Throws(ParseException::class)
    private fun StringToDate(dob1: String) {
        // The date string is parsed with the same pattern used to format it and then rewritten in
        // the pattern the search URL uses. Storage and the event bus are only updated when parsing
        // yields a date.
        val dateFormat = SimpleDateFormat("dd-MMM-yyyy")
        val currentDate: Date? = dateFormat.parse(dob1)
        val dateFormat2 = SimpleDateFormat("yyyy-MM-dd")
        finalDate = if (currentDate != null) dateFormat2.format(currentDate) else null
        zingbusAppStorage?.storeFinalDate(finalDate)

        val date = finalDate
        if (date != null) {
            // Subscribers registered on the default EventBus receive the new yyyy-MM-dd string.
            EventBus.getDefault().post(DateUpdateEvent(date))
        }

    }


}
