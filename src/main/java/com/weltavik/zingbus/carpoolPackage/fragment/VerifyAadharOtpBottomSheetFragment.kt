/*
 * Runs a six-box OTP entry bottom sheet that sends the joined code, with the transaction id passed
 * in the arguments, to the carpool API and shows either a success layout or cleared boxes.
 * onCreateView expands the sheet and inflates the binding. onViewCreated then builds the helpers,
 * reads the argument, and wires the box watchers, the delete-key handling and the two buttons. The
 * done button shows a progress dialog and calls carpoolVerifyAadharOtp; the reply comes back
 * through getApiData or getApiError, which close that dialog. On success, showSuccessLayout waits,
 * then calls the host's listener and closes the sheet.
 */
package com.weltavik.zingbus.carpoolPackage.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnKeyListener
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.android.volley.VolleyError
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.ArgumentData
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.OtpTextWatcher
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.carpoolPackage.CarpoolApiController
import com.weltavik.zingbus.databinding.FragmentVerifyAadharOtpBottomSheetBinding
import com.weltavik.zingbus.storage.ZingbusAppStorage
import org.json.JSONObject

/**
 * Implements ApiResponse itself, so the controller built with this fragment reports results back
 * through getApiData and getApiError.
 */
class VerifyAadharOtpBottomSheetFragment : BottomSheetDialogFragment(), ApiResponse {
    var binding: FragmentVerifyAadharOtpBottomSheetBinding? = null
    /**
     * Starts as an empty string but is replaced in onViewCreated by the argument value, which is
     * null when the argument is absent.
     */
    var decentroTxnId: String? = ""
    var carpoolApiController: CarpoolApiController? = null
    /**
     * Replaced again in onViewCreated; both API callbacks dismiss it, so every request made from
     * the done button should end in one of them.
     */
    var progressHelper = ZingbusProgressHelper()
    interface RefreshListener {
        fun closeAndRefresh()
    }

    /**
     * Set by the host; when null, a successful verification still closes the sheet but no one is
     * notified.
     */
    var listener: RefreshListener? = null
    var zingbusAppStorage: ZingbusAppStorage? = null

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // If the dialog is not a BottomSheetDialog, the safe cast yields null and the sheet keeps
        // its default state.
        dialog?.let { dialog ->
            val behavior = (dialog as? BottomSheetDialog)?.behavior
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // attachToParent is false because the dialog fragment adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_verify_aadhar_otp_bottom_sheet, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressHelper= ZingbusProgressHelper()
        // Passing this makes the fragment the receiver of the controller's results.
        carpoolApiController = CarpoolApiController(context, this)
        zingbusAppStorage = ZingbusAppStorage()

        decentroTxnId = arguments?.getString("decentroTxnId")

        // One shared array whose indexes 0 to 5 follow the box order; every watcher below receives
        // this same array.
        val editTextArray: Array<EditText?> = arrayOfNulls(6)
        val etOtpOne = binding?.etOtpOne
        val etOtpTwo = binding?.etOtpTwo
        val etOtpThree = binding?.etOtpThree
        val etOtpFour = binding?.etOtpFour
        val etOtpFive = binding?.etOtpFive
        val etOtpSix = binding?.etOtpSix

        editTextArray[0] = etOtpOne
        editTextArray[1] = etOtpTwo
        editTextArray[2] = etOtpThree
        editTextArray[3] = etOtpFour
        editTextArray[4] = etOtpFive
        editTextArray[5] = etOtpSix

        etOtpOne?.addTextChangedListener(OtpTextWatcher(etOtpOne, editTextArray, context))
        etOtpTwo?.addTextChangedListener(OtpTextWatcher(etOtpTwo, editTextArray, context))
        etOtpThree?.addTextChangedListener(OtpTextWatcher(etOtpThree, editTextArray, context))
        etOtpFour?.addTextChangedListener(OtpTextWatcher(etOtpFour, editTextArray, context))
        etOtpFive?.addTextChangedListener(OtpTextWatcher(etOtpFive, editTextArray, context))
        etOtpSix?.addTextChangedListener(OtpTextWatcher(etOtpSix, editTextArray, context))

        // A delete key in any box clears the whole OTP and moves back to the first box
        etOtpTwo?.setOnKeyListener(OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                etOtpOne?.setText("")
                etOtpTwo?.setText("")
                etOtpThree?.setText("")
                etOtpFour?.setText("")
                etOtpFive?.setText("")
                etOtpSix?.setText("")
                etOtpOne?.requestFocus()
            }
            // Returning false leaves the key event unconsumed, so the box also gets its normal
            // delete handling after the reset. The first box has no key listener and keeps only
            // the default behaviour.
            false
        })
        etOtpThree?.setOnKeyListener(OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                etOtpOne?.setText("")
                etOtpTwo?.setText("")
                etOtpThree?.setText("")
                etOtpFour?.setText("")
                etOtpFive?.setText("")
                etOtpSix?.setText("")
                etOtpOne?.requestFocus()
            }
            false
        })
        etOtpFour?.setOnKeyListener(OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                etOtpOne?.setText("")
                etOtpTwo?.setText("")
                etOtpThree?.setText("")
                etOtpFour?.setText("")
                etOtpFive?.setText("")
                etOtpSix?.setText("")
                etOtpOne?.requestFocus()
            }
            false
        })
        etOtpFive?.setOnKeyListener(OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                etOtpOne?.setText("")
                etOtpTwo?.setText("")
                etOtpThree?.setText("")
                etOtpFour?.setText("")
                etOtpFive?.setText("")
                etOtpSix?.setText("")
                etOtpOne?.requestFocus()
            }
            false
        })
        etOtpSix?.setOnKeyListener(OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                etOtpOne?.setText("")
                etOtpTwo?.setText("")
                etOtpThree?.setText("")
                etOtpFour?.setText("")
                etOtpFive?.setText("")
                etOtpSix?.setText("")
                etOtpOne?.requestFocus()
            } else {
                // Uses whatever view holds focus only to get a window token for hiding the
                // keyboard.
                val currentFocusedView: View = view.findFocus()
                // For any key other than delete, the keyboard is hidden once the last box has
                // text.
                if (etOtpSix.text.toString().trim().isNotEmpty()) {
                    val imm =
                        context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.hideSoftInputFromWindow(currentFocusedView.windowToken, 0)
                }
            }
            false
        })

        binding?.doneBtn?.setOnClickListener {
            try {
                // Joins the trimmed text of all six boxes in order; for example, boxes 1,2,3,4,5,6
                // give "123456".
                val otpString=binding?.etOtpOne?.text.toString().trim()
                    .plus(binding?.etOtpTwo?.text.toString().trim())
                    .plus(binding?.etOtpThree?.text.toString().trim())
                    .plus(binding?.etOtpFour?.text.toString().trim())
                    .plus(binding?.etOtpFive?.text.toString().trim())
                    .plus(binding?.etOtpSix?.text.toString().trim())
                // Only the length is checked: "12345" (length 5) shows the toast and sends
                // nothing, while any six characters are sent.
                if(otpString.length<6){
                    Toast.makeText(context,"Enter Correct Otp",Toast.LENGTH_SHORT).show()
                }else {
                    progressHelper.showProgressDialog(context)
                    // The request body has the form {"transactionId": <id>, "otp": "123456"};
                    // org.json drops the transactionId key when the id is null.
                    val dataObject = JSONObject()
                    dataObject.put("transactionId", decentroTxnId)
                    dataObject.put("otp", otpString)
                    val token = zingbusAppStorage?.token
                    // The verify request goes out only when the stored token is non-null.
                    if (token != null) {
                        carpoolApiController?.carpoolVerifyAadharOtp(token, dataObject)
                    }
                }
            } catch (e: Throwable) {
                // Any exception in building or sending the request is logged and not rethrown.
                UsedMethods.failureLog(e)
            }
        }


        binding?.closeIv?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Closes the progress dialog for every event, but only event 48 is handled further.
     */
    override fun getApiData(events: Int, argumentData: ArgumentData?) {
        progressHelper.dismissProgressDialog()
        if (events == 48) {
            try {
                val jsonObject = argumentData?.response?.let { JSONObject(it) }
                // getString throws when statusCode is missing, so the catch below shows the
                // generic toast.
                val status=jsonObject?.getString("statusCode")
                // The comparison ignores case, so "ok" also passes; a null status fails it, and
                // nothing else happens.
                if (status.equals("OK", true)) {
                    val data = jsonObject?.getJSONObject("data")
                    // The == true check turns a null result into false, so that case takes the
                    // not-verified branch.
                    val isAadharVerified = data?.getBoolean("isAadharVerified") == true
                    if (isAadharVerified) {
                        showSuccessLayout()
                    }else{
                        context?.let { Toast.makeText(it,"Please enter correct otp",Toast.LENGTH_SHORT).show() }
                        binding?.etOtpOne?.setText("")
                        binding?.etOtpTwo?.setText("")
                        binding?.etOtpThree?.setText("")
                        binding?.etOtpFour?.setText("")
                        binding?.etOtpFive?.setText("")
                        binding?.etOtpSix?.setText("")
                        binding?.etOtpOne?.requestFocus()
                        // Shows the re-enter hint only after a failed attempt; nothing here hides
                        // it again.
                        binding?.reEnterOtpTv?.visibility=View.VISIBLE
                    }
                }
            } catch (e: Throwable) {
                // Non-JSON responses and missing keys all end here with the same generic message.
                context?.let { Toast.makeText(it,"Something went wrong",Toast.LENGTH_SHORT).show() }
            }
        }
    }

    /**
     * Swaps the OTP layout for the success layout at once; the close and callback happen later on
     * the main thread.
     */
    fun showSuccessLayout() {
        binding?.successLay?.visibility=View.VISIBLE
        binding?.otpLay?.visibility=View.GONE
        // The 3000 ms delay keeps the success layout on screen. The listener is notified before
        // the sheet is dismissed; by then the screen may be in the background or recreated.
        Handler(Looper.getMainLooper()).postDelayed({
            listener?.closeAndRefresh()
            // isAdded skips the dismiss when the sheet was already removed during the delay, for
            // example through the close icon. dismissAllowingStateLoss still works after the host
            // has saved its state.
            if (isAdded) dismissAllowingStateLoss()
        }, 3000)
    }

    /**
     * Any network error for event 48 shows a generic toast; the entered boxes and the layout are
     * left unchanged.
     */
    override fun getApiError(events: Int, error: VolleyError?) {
        progressHelper.dismissProgressDialog()
        if (events == 48) {
            context?.let { Toast.makeText(it,"Something went wrong",Toast.LENGTH_SHORT).show() }
        }
    }
}
