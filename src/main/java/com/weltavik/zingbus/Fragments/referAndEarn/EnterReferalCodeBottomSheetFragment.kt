/*
 * Shows a bottom sheet where the user enters a referral code, which is sent as JSON in a POST to
 * the referral endpoint through Volley. The sheet has an entry state and a success state.
 * onViewCreated picks the starting state from the "isSuccessPopup" argument and wires the buttons.
 * The apply button checks the input, logs an analytics event and calls referralApply. That method
 * shows a progress dialog, reuses or creates the request queue and sends the request with auth and
 * device headers. A successful reply moves the sheet to the success state and calls the listener.
 * onDestroy stops the queue.
 */
package com.weltavik.zingbus.Fragments.referAndEarn

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.MyUrls
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.Zingbus
import com.weltavik.zingbus.databinding.FragmentEnterReferalCodeBottomSheetBinding
import com.weltavik.zingbus.storage.ProfileStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager
import com.weltavik.zingbus.storage.ZingbusAppStorage
import org.json.JSONObject
import java.util.HashMap
import java.util.UUID

class EnterReferalCodeBottomSheetFragment : BottomSheetDialogFragment() {

    private val TAG = EnterReferalCodeBottomSheetFragment::class.java.getName()

    var binding: FragmentEnterReferalCodeBottomSheetBinding? = null
    /**
     * Set by the host; invoked only after the server answers with a statusCode of "ok", never on
     * failure.
     */
    var refferalAppliedListener: RefferalAppliedListener? = null
    var progHelper: ZingbusProgressHelper? = null
    var hitEventHelper: HitEventHelper? = null
    var profileStorageManager: ProfileStorageManager? = null
    var zingbusAppStorage: ZingbusAppStorage? = null
    /**
     * Created on the first apply and reused by later retries; onDestroy stops it and clears the
     * reference, so a new fragment instance builds its own.
     */
    private var requestQueue: RequestQueue? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        requestQueue?.stop()
        requestQueue = null
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // The safe cast yields null when the dialog is absent or not a BottomSheetDialog, in which
        // case the expand step is skipped.
        val layoutParams: BottomSheetDialog? = dialog as? BottomSheetDialog
        // Opening fully expanded shows the whole form without the user dragging the sheet up.
        layoutParams?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_enter_referal_code_bottom_sheet, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing bundle or key falls back to false, so the entry form is the default.
        val isSuccessPopup = arguments?.getBoolean("isSuccessPopup") ?: false

        // The two states are exclusive: afterApply with btnDone, or beforeApply with btnApply. The
        // success handler repeats these same four changes, so both places must stay in sync.
        if (isSuccessPopup) {
            binding?.afterApply?.visibility = View.VISIBLE
            binding?.beforeApply?.visibility = View.GONE
            binding?.btnApply?.visibility = View.GONE
            binding?.btnDone?.visibility = View.VISIBLE

        } else {
            binding?.afterApply?.visibility = View.GONE
            binding?.beforeApply?.visibility = View.VISIBLE
            binding?.btnApply?.visibility = View.VISIBLE
            binding?.btnDone?.visibility = View.GONE
        }


        progHelper = ZingbusProgressHelper()
        zingbusAppStorage = ZingbusAppStorage()
        hitEventHelper = HitEventHelper()


        val appStorageManager = SharedPreferencesManager.getInstance(context)
        profileStorageManager = ProfileStorageManager(context, appStorageManager)


        // referrerBonus comes from the preferences-backed profile store; if it is null, Kotlin
        // interpolation prints "null" in the text.
        binding?.referralCodeWinAmtTxt?.text = "Enter your friends referral code\nand win ${profileStorageManager?.referrerBonus} zingcash instantly"
        binding?.zingcashTxtTxt?.text = "You won ${profileStorageManager?.referrerBonus} Zingcash"

        binding?.closeIv?.setOnClickListener {
            dismiss()
        }

        binding?.btnApply?.setOnClickListener {

            // isEmpty catches null and zero-length text only. An input of "   " passes this check
            // and becomes "" after the trim below.
            if (TextUtils.isEmpty(binding?.etRefCode?.text)) {
                Toast.makeText(context, "Enter a referral code to proceed", Toast.LENGTH_SHORT)
                    .show()
            } else {
                // Tags the event with the view it came from and "Home Screen" before it is sent.
                val eventMaster = hitEventHelper?.addKeyForEvents(EventMaster(), HitEventHelper.getViewFrom(), "Home Screen")
                hitEventHelper?.hitEvent("Referral Apply Clicked", eventMaster)

                referralApply(
                    binding?.etRefCode?.text.toString().trim()
                )
            }
        }


        binding?.btnDone?.setOnClickListener {
            dismiss()
        }
    }

    private fun referralApply(referralCode: String) {
        progHelper?.showProgressDialog(context)
        try {

            val postparams = JSONObject()

            postparams.put("referralCode", referralCode)

            // The elvis operator reuses the stored queue; on first use, also() saves the new queue
            // so later calls share it.
            val mQueue = requestQueue ?: Volley.newRequestQueue(context).also { requestQueue = it }

            val request: JsonObjectRequest = object : JsonObjectRequest(Method.POST, MyUrls.REFERRAL, postparams, { response ->

                try {
                    progHelper?.dismissProgressDialog()

                    // The comparison ignores case, so "OK" or "Ok" also count as success. A reply
                    // without statusCode makes getString throw, and the catch below logs it.
                    if (response.getString("statusCode").equals("ok", ignoreCase = true)) {
                        Toast.makeText(context, "Referral Applied successfully", Toast.LENGTH_SHORT).show()

                        binding?.afterApply?.visibility = View.VISIBLE
                        binding?.beforeApply?.visibility = View.GONE
                        binding?.btnApply?.visibility = View.GONE
                        binding?.btnDone?.visibility = View.VISIBLE

                        binding?.zingcashTxtTxt?.text =
                            "You won ${profileStorageManager?.referrerBonus} Zingcash"
                        refferalAppliedListener?.refferalApplied()
                    } else {
                        // On a non-ok status the form stays visible so the code can be edited. The
                        // server's "data" text is shown when present, otherwise a generic message.
                        binding?.btnApply?.text = "Retry"
                        if (response.has("data")) Toast.makeText(
                            context,
                            response.getString("data") + "",
                            Toast.LENGTH_SHORT
                        )
                            .show() else Toast.makeText(
                            context,
                            "something went wrong",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Throwable) {
                    UsedMethods.failureLog(e)
                }
            }, {
                // A network error or timeout clears the progress dialog, relabels the button and
                // shows a message.
                progHelper?.dismissProgressDialog()
                binding?.btnApply?.text = "Retry"
                Toast.makeText(context, "something went wrong", Toast.LENGTH_SHORT).show()
            }) {
                override fun getHeaders(): MutableMap<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    params["Content-Type"] = "application/json"
                    params["Accept"] = "application/json"
                    // The !! operators require every id getter to return non-null; otherwise
                    // building the headers throws.
                    params["asid"] = Zingbus.getAppSetId()!!
                    params["aifa"] = Zingbus.getAndroidAdvertisingId()!!
                    params["andi"] = Zingbus.getAndroidAppId()!!
                    params["Authorization"] = "Bearer " + zingbusAppStorage?.getToken()
                    // A fresh random UUID per call gives each request its own trace id.
                    params["X-TRACE-ID"] = "B2CANDROID-${UUID.randomUUID()}"
                    return params
                }
            }

            // Raises the per-attempt timeout to 15000 ms while keeping Volley's default retry
            // count and backoff multiplier.
            request.setRetryPolicy(
                DefaultRetryPolicy(
                    15000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
            mQueue.add(request)
        } catch (e: Throwable) {
            UsedMethods.failureLog(e)
        }
    }

    /**
     * Applies the custom sheet style to the dialog this fragment creates.
     */
    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }



    /**
     * Implemented by the host to react when a referral code has been accepted.
     */
    interface RefferalAppliedListener {
        fun refferalApplied()
    }

}
