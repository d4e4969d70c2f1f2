/*
 * Shows a bottom sheet of cancellation reasons and hands the chosen reason to a listener. The
 * reasons arrive as a JSON string array under the "data" argument and are parsed before the
 * adapter is built. The adapter reports each row tap through clicked. Picking "Others" reveals a
 * text field whose watcher supplies the reason instead. The field reason is shared by clicked, the
 * text watcher and the proceed handler, and the proceed button is enabled only while reason holds
 * a non-blank value.
 */
package com.weltavik.zingbus.Fragments.cancelSeatBottomSheet

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.weltavik.zingbus.R
import com.weltavik.zingbus.databinding.FragmentCancelReasonBottomSheetBinding
import com.weltavik.zingbus.extensions.makeDefaultKeyboardClose

class CancelReasonBottomSheetFragment: BottomSheetDialogFragment(),
    CancellationsReasonsAdapter.ItemClick {

    /**
     * Supplied by the host; if it is still null when proceed is tapped, the sheet just dismisses
     * and the reason goes nowhere.
     */
    var listener: CancelReasonBottomSheetListener? = null
    var cancellationSurveyArrayList: ArrayList<String>? = null
    /**
     * Current reason sent on proceed; it is reset to empty each time the button is disabled.
     */
    var reason:String = ""
    var binding: FragmentCancelReasonBottomSheetBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_cancel_reason_bottom_sheet,
            container,
            false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes an empty string, which Gson parses to null, so the adapter
        // then shows zero rows.
        val arg = arguments?.getString("data") ?: ""
        cancellationSurveyArrayList = Gson().fromJson(
            arg,
            object : TypeToken<ArrayList<String>>() {}.type
        )
        // The button starts disabled because no reason is selected yet.
        binding?.btnProceed?.isClickable = false
        binding?.btnProceed?.isEnabled = false
        setReasonsAdapter()
        setClickListeners()
    }

    fun setClickListeners(){
        binding?.btnProceed?.setOnClickListener{
            listener?.proceedClick(reason)
            dismiss()
        }
        binding?.closeIc?.setOnClickListener{
            dismiss()
        }
    }

    private fun setReasonsAdapter() {
        val cAdapter = CancellationsReasonsAdapter(cancellationSurveyArrayList, this)
        binding?.cancellationRv?.adapter = cAdapter
        // This watcher drives the reason only while the "Others" field is in use; clicked hides
        // the field for fixed reasons.
        binding?.reasonsEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Trimming is used only for the blank check, so the stored reason keeps its
                // spaces: "  late " is sent as "  late ", while "   " disables the button.
                if (TextUtils.isEmpty(s.toString().trim())){
                    reason = ""
                    setButtonColor(false)
                }else{
                    reason = s.toString()
                    setButtonColor(true)
                }
            }
        })
    }

    interface CancelReasonBottomSheetListener {
        fun proceedClick(reason:String)
    }

    /**
     * pos is the adapter's selected index, or -1 when nothing is selected.
     */
    override fun clicked(pos: Int) {
        if (pos == -1){
            reason = ""
            setButtonColor(false)
        }else{
            // "Others" lets the user type a custom reason
            val isOthers = (cancellationSurveyArrayList?.get(pos)?.equals("Others", ignoreCase = true) == true)
            // For "Others" the field is cleared and shown, and the button stays off until the
            // watcher sees non-blank text.
            if(isOthers){
                reason = ""
                binding?.reasonsEt?.setText("")
                binding?.reasonsEt?.visibility = View.VISIBLE
                setButtonColor(false)
            }else{
                // For a fixed reason the list text itself becomes the reason, and the free-text
                // field is hidden with its keyboard closed.
                reason = cancellationSurveyArrayList?.get(pos).toString()
                binding?.reasonsEt?.visibility = View.GONE
                makeDefaultKeyboardClose(binding?.reasonsEt)
                setButtonColor(true)
            }
        }
    }

    /**
     * Toggles both the enabled state and the colours, so the button's look always matches whether
     * it can be pressed.
     */
    private fun setButtonColor(status: Boolean) {
        if (status) {
            binding?.btnProceed?.isClickable = true
            binding?.btnProceed?.isEnabled = true
            context?.let { binding?.btnProceed?.setTextColor(ContextCompat.getColor(it, R.color.white)) }
            context?.let {
                val colorRes = ContextCompat.getColor(it, R.color.bpurple)
                binding?.btnProceed?.background?.setTint(colorRes)
            }
        } else {
            context?.let { binding?.btnProceed?.setTextColor(ContextCompat.getColor(it, R.color.CheckoutGray)) }
            context?.let {
                val colorRes = ContextCompat.getColor(it, R.color.view)
                binding?.btnProceed?.background?.setTint(colorRes)
            }
            binding?.btnProceed?.isClickable = false
            binding?.btnProceed?.isEnabled = false
        }
    }

    /**
     * Does nothing unless both the fragment's context and the field are present.
     */
    private fun makeDefaultKeyboardClose(et: EditText?) {
        context?.let { et?.let { it1 -> it1.makeDefaultKeyboardClose(it) } }
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }
}
