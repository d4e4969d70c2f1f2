/*
 * Manages a single full-screen, undimmed, non-cancelable progress dialog that all instances share
 * through a companion field. Showing it replaces any dialog already visible, and dismissing it
 * clears the field. It also builds a separate error dialog with a Done button. Exceptions in the
 * show and dismiss paths are swallowed by runCatching.
 */
package com.weltavik.zingbus.Utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.weltavik.zingbus.R

class ZingbusProgressHelper {
    fun dismissProgressDialog() {
        kotlin.runCatching {

            if (mProgressDialog?.isShowing == true) {
                mProgressDialog?.dismiss()
            }
        }
        // Cleared outside runCatching, so the field is reset even if dismiss throws.
        mProgressDialog = null
    }

    @Synchronized
    fun showProgressDialog(context: Context?) {
        kotlin.runCatching {
            if (mProgressDialog?.isShowing == true) {
                mProgressDialog?.dismiss()
            }

            // With a null context the field becomes null, every following call is a no-op and
            // nothing is shown.
            mProgressDialog = context?.let { Dialog(it) }
            mProgressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            mProgressDialog?.setContentView(R.layout.custom_progress_dialog_layout)
            // keep the background undimmed behind the dialog
            mProgressDialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            mProgressDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // fill the whole screen
            mProgressDialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            mProgressDialog?.setCancelable(false)
            mProgressDialog?.setCanceledOnTouchOutside(false)
            // The identity check clears the field only if the dismissed dialog is still the
            // current one, so closing a replaced dialog doesn't wipe out its successor.
            mProgressDialog?.setOnDismissListener { if (mProgressDialog === it) mProgressDialog = null }
            if (mProgressDialog?.isShowing == false) {
                mProgressDialog?.show()
            }

        }
    }

    /**
     * Each call builds a new dialog that is not stored anywhere. Its views are filled after
     * show(), and Done dismisses only that instance. Outside touches don't close it, but it stays
     * cancelable otherwise.
     */
    fun showErrorDialog(tittle: String?, message: String?, context: Context?) {
        val dialog = context?.let { Dialog(it) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog?.setContentView(R.layout.dialog_error_message)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()

        val tvMessage = dialog?.findViewById<TextView>(R.id.tvDescription)
        val tvDone = dialog?.findViewById<TextView>(R.id.btnDone)
        tvMessage?.text = message
        tvDone?.setOnClickListener {
            dialog?.dismiss()
        }
    }

    companion object {
        /**
         * Static, so every helper instance sees and replaces the same dialog.
         */
        private var mProgressDialog: Dialog? = null
    }
}
