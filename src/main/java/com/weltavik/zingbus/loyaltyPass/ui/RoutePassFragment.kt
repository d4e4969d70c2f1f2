/*
 * Shows the signed-in user's route (loyalty) passes, fetched from the server, as a list with an
 * empty-state message. onViewCreated builds the helpers, attaches an empty adapter and asks
 * LoyaltyPassApiController for the list with a progress dialog. The controller answers through the
 * ApiResponse callbacks getApiData or getApiError. Parsed passes go to an activity-scoped view
 * model and into the adapter. A RoutePassPurchaseEvent on EventBus reloads the list without a
 * dialog. Tapping a pass opens RoutePassDetailFragment with its id, and "view more" opens the
 * purchase-detail bottom sheet.
 */
package com.weltavik.zingbus.loyaltyPass.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.android.volley.VolleyError
import com.weltavik.zingbus.Model.RoutePassPurchaseEvent
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.ArgumentData
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.Utils.Utility
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.databinding.FragmentRoutePassBinding
import com.weltavik.zingbus.loyaltyPass.LoyaltyPassApiController
import com.weltavik.zingbus.loyaltyPass.LoyaltyPassParser
import com.weltavik.zingbus.loyaltyPass.adapter.RoutePassListAdapter
import com.weltavik.zingbus.loyaltyPass.model.LoyaltyPass
import com.weltavik.zingbus.loyaltyPass.storage.LoyaltyPassStorage
import com.weltavik.zingbus.storage.ProfileStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager
import com.weltavik.zingbus.storage.ZingbusAppStorage
import com.weltavik.zingbus.viewmodels.RoutePassListVM
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

class RoutePassFragment : Fragment(),ApiResponse {

    /**
     * Scoped to the host activity, so the pass list stored here outlives this fragment's view and
     * is shared with any fragment of that activity that also uses RoutePassListVM.
     */
    val viewModel: RoutePassListVM by activityViewModels()
    private var binding: FragmentRoutePassBinding? = null
    private var adapter: RoutePassListAdapter? = null
    var progressHelper: ZingbusProgressHelper? = null
    var apiController: LoyaltyPassApiController? = null
    var appStorage: ZingbusAppStorage? = null
    var profileStorageManager: ProfileStorageManager? = null
    var passStorage: LoyaltyPassStorage? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRoutePassBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment itself is passed as the ApiResponse listener, so every response for this
        // controller comes back to getApiData or getApiError.
        apiController = LoyaltyPassApiController(context,this)
        appStorage = ZingbusAppStorage()
        passStorage = LoyaltyPassStorage()
        progressHelper = ZingbusProgressHelper()
        val sharedPreferencesManager = SharedPreferencesManager.getInstance(context)
        profileStorageManager = ProfileStorageManager(context, sharedPreferencesManager)
        // setAdapter reads profileStorageManager's mobile number, so it must run after the line
        // above, or the adapter gets an empty string.
        setAdapter()
        getLoyaltyPass(true)
        clickEvents()
    }

    fun setAdapter(){
          val loyaltyPas = mutableListOf<LoyaltyPass>()
          // If the fragment has no context, the adapter stays null, and the RecyclerView gets no
          // adapter.
          adapter = context?.let {
              RoutePassListAdapter(it, profileStorageManager?.mobileNumber ?: "", loyaltyPas)
              { id ->
                  itemClicked(id)
              }
          }
          binding?.rvRoutePass?.adapter = adapter
    }

    private fun itemClicked(id: String) {
        val bundle = Bundle().apply {
            // The pass id goes under the "id" key, which RoutePassDetailFragment reads from its
            // arguments.
            putString("id", id)
        }
        val fragment = RoutePassDetailFragment().apply {
            arguments = bundle
        }
        Utility.addReplaceFragment(
            activity,
            fragment,
            R.id.frameLayout, true, true
        )

    }

    fun clickEvents() {
        binding?.tvBackBtn?.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        binding?.tvViewMore?.setOnClickListener {
            val sheet = RoutePassPurchaseDetailBottomSheet()
            activity?.supportFragmentManager?.let {
                sheet.show(it, "RoutePassPurchaseDetailBottomSheet")
            }
        }
    }

    private fun getLoyaltyPass(isShowProgress : Boolean) {
        // Recreates the controller when it is null, so a reload triggered by an event still has a
        // listener bound to this fragment.
        if (apiController == null) {
            apiController = LoyaltyPassApiController(context,this)
        }
        // Without storage or a token the request is skipped before any progress dialog is shown,
        // so no dialog is left open.
        val token = appStorage?.getToken() ?: return
        if (isShowProgress) {
            progressHelper?.showProgressDialog(context)
        }
        apiController?.getLoyaltyPass(token)
    }

    override fun getApiData(events: Int, argumentData: ArgumentData?) {
       try {
           // Dismissed before parsing, so the dialog closes even if the JSON below throws.
           progressHelper?.dismissProgressDialog()
           val mainJsonObject =
               argumentData?.response?.let { JSONObject(it) }
           // A missing "statusCode" key throws JSONException, which the catch below handles. With
           // a null response, statusCode is null and the "ok" check below is false.
           val statusCode = mainJsonObject?.getString("statusCode")
           when (events) {

               // loyalty pass list response
               80 -> {
                   if (statusCode.equals("ok", ignoreCase = true)) {
                       val loyaltyPas = arrayListOf<LoyaltyPass>()
                       val dataArray = mainJsonObject?.getJSONArray("data")
                       // A null data array gives a length of 0, so the loop is skipped.
                       for (i in 0 until (dataArray?.length() ?: 0)) {
                           val dataObject = dataArray?.getJSONObject(i)
                           if (dataObject != null) {
                               loyaltyPas.add(LoyaltyPassParser().parseLoyaltyPass(dataObject))
                           }
                       }

                       // With no passes, the list is hidden and the message shown. The view model
                       // and adapter keep whatever they held before.
                       if (loyaltyPas.isEmpty()){
                           binding?.rvRoutePass?.visibility = View.GONE
                           binding?.tvNoRoutePass?.visibility = View.VISIBLE
                       }
                       else{
                           binding?.rvRoutePass?.visibility = View.VISIBLE
                           binding?.tvNoRoutePass?.visibility = View.GONE
                           viewModel.loyaltyPass.value = (loyaltyPas)
                           adapter?.notifyAdapter(loyaltyPas)
                       }
                   }
               }

           }
       }
       catch (e:JSONException){
           UsedMethods.jsonExceptionLog(e)
       }
    }

    /**
     * On a network error, only the dialog is dismissed, and the list already on screen stays.
     */
    override fun getApiError(events: Int, error: VolleyError?) {
        progressHelper?.dismissProgressDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times for one instance, and EventBus throws if the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Delivered on the main thread because the handler can touch the progress dialog and views. It
     * passes false so a refresh after a purchase shows no dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RoutePassPurchaseEvent?) {
        getLoyaltyPass(false)
    }


}
