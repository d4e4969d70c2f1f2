/*
 * Shows a modal, non-cancelable device-permission prompt and reports the user's choice to the
 * caller, true for proceed and false for cancel, before dismissing it. The context is held weakly,
 * so nothing is shown once it has been released. Any exception during setup or show is caught and
 * logged rather than thrown.
 */
package com.weltavik.zingbus.Utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.TextView
import com.weltavik.zingbus.R
import java.lang.ref.WeakReference

open class ZingbusDialog(private var weakContext: WeakReference<Context>?) {

    var dialog: Dialog? = null
    var logger: ZingbusLogger = ZingbusLogger()

    open fun showDevicePermissionDialog(
        clickInterface: DialogClickInterface
    ) {
        if (weakContext?.get() == null) {
            return
        }

        kotlin.runCatching {

            weakContext?.get()?.let {
                dialog = Dialog(it, R.style.my_dialog_v2)
            }

            dialog?.window?.setGravity(Gravity.CENTER)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.setContentView(R.layout.dialog_device_permission)
            dialog?.setCancelable(false)
            // The click handlers capture this local rather than the field, so if a later call
            // replaces dialog, an older prompt's buttons still close only themselves.
            val currentDialog = dialog

            val tvProceed = dialog?.findViewById<TextView>(R.id.tvProceed)
            val tvCancel = dialog?.findViewById<TextView>(R.id.tvCancel)

            tvProceed?.setOnClickListener {
                clickInterface.onClicked(true)
                closeDialog(currentDialog)
            }

            tvCancel?.setOnClickListener {
                clickInterface.onClicked(false)
                closeDialog(currentDialog)
            }

            dialog?.show()

        }.onFailure {
            logger.errorLog(it.message)
        }
    }

    /**
     * Dismisses only a dialog that is currently showing; null or already-dismissed dialogs are
     * ignored.
     */
    fun closeDialog(dialog: Dialog?) {
        if (dialog?.isShowing == true) {
            dialog.dismiss()
        }
    }
}
