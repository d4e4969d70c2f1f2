/*
 * Shows the failure screen after a marketplace payment and offers one way out, the back text. That
 * button rebuilds a trip search from the cities and date in NotificationStorage plus the date in
 * ZingbusAppStorage. It then starts TripSearchActivityV3 and finishes every activity in the task's
 * affinity, so the payment flow can't be returned to. The system back press is swallowed, so that
 * button is the only exit.
 */
package com.weltavik.zingbus.Fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.MyUrls
import com.weltavik.zingbus.Utils.StaticFields
import com.weltavik.zingbus.activity.TripSearchActivityV3
import com.weltavik.zingbus.storage.NotificationStorage
import com.weltavik.zingbus.storage.ZingbusAppStorage

class PaymentFailedMarketPlaceFragment: Fragment() {

    var notificationStorage: NotificationStorage? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_payment_failed, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // finalDate is read once when the view is created, not at click time; it feeds the
        // selectedDate extra, while the URL uses the notification's own date.
        val finalDate: String? = ZingbusAppStorage().finalDate
        val back: TextView = view.findViewById(R.id.tvBack)
        notificationStorage = NotificationStorage()


        back.setOnClickListener {
            val intent = Intent(context, TripSearchActivityV3::class.java)
            val notification = notificationStorage?.notification
            // With fromCity "A", toCity "B" and date "D" this yields GET_SEARCH +
            // "fromCity=A&toCity=B&tripDate=D&demandSource=B2CANDROID"; a null notification or
            // field is concatenated as the text null.
            val value = (MyUrls.GET_SEARCH + "fromCity=" + notification?.fromCity
                    + "&toCity=" + notification?.toCity + "&tripDate=" + notification?.date
                    + "&demandSource=B2CANDROID");
            StaticFields.setIsRefresh(false)
            intent.putExtra("url", value)
            intent.putExtra("fromCity", notification?.fromCity)
            intent.putExtra("toCity", notification?.toCity)
            intent.putExtra("from_id", notification?.fromCityId)
            intent.putExtra("to_id", notification?.toCityId)
            intent.putExtra("from_value", notification?.fromCity)
            intent.putExtra("to_value", notification?.toCity)
            intent.putExtra("selectedDate", finalDate);
            intent.putExtra("Home", true)
            startActivity(intent)
            // Clears the whole task's activities after the search screen starts, so back from
            // search doesn't land on this failure screen.
            activity?.finishAffinity()
        }

        // Swallows back presses while this screen is shown
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {

        }
    }

}
