/*
 * Shows a centered dialog that cannot be dismissed by back press or outside tap, with a
 * caller-supplied message and an OK button that closes it. The context is held weakly, so nothing
 * is shown once it has been released. Any exception while building or showing the dialog is logged
 * instead of reaching the caller.
 */
package com.weltavik.zingbus.ticketPage.manager

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.TextView
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.ZingbusLogger
import java.lang.ref.WeakReference

class CanNotCancelDialog(private var weakContext: WeakReference<Context?>?) {
    var dialog: Dialog? = null
    var logger = ZingbusLogger()

    fun showDialog(description: String?) {
        // Returns before anything is built when the context is gone, so no dialog is created
        // against a released context.
        if (weakContext?.get()==null) return

        // Failures such as an inflation error or showing on an invalid window are caught here and
        // only logged.
        runCatching {
            weakContext?.get()?.let {
                dialog = Dialog(it, R.style.my_dialog_v2)
            }
            dialog?.window?.setGravity(Gravity.CENTER)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.setContentView(R.layout.ticket_cannot_cancel_dialog)
            // With cancel disabled, the tvOkay button is the only way to close the dialog.
            dialog?.setCancelable(false)

            val ok: TextView? = dialog?.findViewById(R.id.tvOkay)
            val desc: TextView? = dialog?.findViewById(R.id.tvDesc)
            desc?.text = description

            ok?.setOnClickListener {
                closeDialog(dialog)
            }

            dialog?.show()

        }.onFailure {
            logger.errorLog(it.message)
        }
    }

    fun closeDialog(dialog: Dialog?) {
        // Calls dismiss only when the dialog is visible; a null or already hidden dialog is
        // ignored.
        dialog?.takeIf { it.isShowing }?.let { it.dismiss() }
    }
}
