/*
 * Shows a bottom sheet with a free-return coupon code and three actions: close, book again and
 * copy the code. The two-argument constructor supplies the book-again callback and the coupon;
 * onCreateView expands the sheet and inflates the layout, and onViewCreated puts the coupon on
 * screen and wires the buttons. Each action except copy ends by dismissing the sheet.
 */
package com.weltavik.zingbus.Fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.databinding.BottomSheetFreeReturnRideBinding
import com.weltavik.zingbus.interfaces.FreeReturnCodeBookAgainInterface
import com.weltavik.zingbus.storage.ProfileStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager
import com.weltavik.zingbus.storage.ZingbusAppStorage

class FreeReturnCouponBottomSheet : BottomSheetDialogFragment {
    var binding: BottomSheetFreeReturnRideBinding? = null
    var zingbusAppStorage: ZingbusAppStorage? = null
    var profileStorageManager: ProfileStorageManager? = null
    var clickInterface: FreeReturnCodeBookAgainInterface? = null
    private lateinit var zingbusProgressHelper: ZingbusProgressHelper
    var coupon: String? = null
    var handler: Handler = Handler()

    /**
     * Used when the fragment is built with no arguments, as the framework does when it recreates a
     * fragment, so the callback stays null and Book again then only closes the sheet.
     */
    constructor() {
        coupon = ""
    }

    constructor(clickInterface: FreeReturnCodeBookAgainInterface?, coupon: String?) {
        this.clickInterface = clickInterface
        this.coupon = coupon
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val dialog = dialog
        // The type check skips a dialog that is not a BottomSheetDialog, and it is needed to reach
        // behavior; setting STATE_EXPANDED opens the sheet fully instead of at its collapsed peek
        // height.
        if (dialog is BottomSheetDialog) {
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding = BottomSheetFreeReturnRideBinding.inflate(inflater)
        return binding?.root
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        zingbusProgressHelper = ZingbusProgressHelper()
        zingbusAppStorage = ZingbusAppStorage()
        val sharedPreferencesManager =
            SharedPreferencesManager.getInstance(activity)
        // The coupon is read here, after the view exists, so the constructor value has to be set
        // before the sheet is shown.
        binding?.tvCouponCode?.text = coupon
        profileStorageManager =
            ProfileStorageManager(activity, sharedPreferencesManager)

        binding?.imgCross?.setOnClickListener {
            dismiss()
        }
        binding?.clBookAgain?.setOnClickListener {
            // The callback runs before dismiss, while the fragment is still attached; with a null
            // callback only the dismiss happens.
            clickInterface?.bookAgain()
            dismiss()
        }
        binding?.imgCopy?.setOnClickListener {
            val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE)
            val clip = android.content.ClipData.newPlainText("couponCode", coupon)
            // getSystemService returns an untyped, nullable value, and this check also covers a
            // detached fragment whose context is null; the toast is still shown even when no clip
            // was set.
            if (clipboard is android.content.ClipboardManager) {
                clipboard.setPrimaryClip(clip)
            }
            Toast.makeText(context, getString(R.string.code_copied_to_clipboard), Toast.LENGTH_SHORT).show()
        }
    }
}
