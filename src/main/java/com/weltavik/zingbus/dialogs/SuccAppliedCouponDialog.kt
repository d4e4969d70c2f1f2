/*
 * Shows two kinds of success popup over a weakly held context. One is a coupon-applied dialog in
 * either the default or the female layout, which closes itself after five seconds. The other is a
 * non-cancellable profile-complete dialog that reports a credited amount. Both store a new Dialog
 * in the shared dialog field, and each close button goes through closeDialog. Any exception while
 * building or showing a dialog is logged rather than thrown to the caller.
 */
package com.weltavik.zingbus.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.UsedMethods
import java.lang.ref.WeakReference

/**
 * Because the context is held weakly, both show methods return without doing anything once the
 * context has been collected.
 */
open class SuccAppliedCouponDialog(private var weakContext: WeakReference<Context>?) {

    var dialog: Dialog? = null
    var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Reads the dialog field when it fires, so it acts on whichever dialog was stored most
     * recently.
     */
    var runnable: Runnable = Runnable {
        if (dialog?.isShowing == true) {
            closeDialog(dialog)
        }
    }

    open fun showDialog(couponCode: String, couponValue: String, isFemale: Boolean) {
        if (weakContext?.get() == null) {
            return
        }
        try {
            dialog = weakContext?.get()?.let { Dialog(it, R.style.my_dialog_v2) }
            dialog?.window?.setGravity(Gravity.CENTER)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.setContentView(R.layout.successfully_applied_coupon_layout)
            dialog?.setCancelable(true)
            // Dismissal by any route, including the back key, cancels the pending auto-close so it
            // cannot fire later.
            dialog?.setOnDismissListener { handler.removeCallbacks(runnable) }

            val defaultLayout = dialog?.findViewById<ConstraintLayout>(R.id.normal)
            val appliedCouponHeaderTV =
                dialog?.findViewById<TextView>(R.id.appliedCouponHeaderTV)
            val appliedCouponMessage =
                dialog?.findViewById<TextView>(R.id.appliedCouponMessage)
            val closeImageView =
                dialog?.findViewById<ImageView>(R.id.closeImageView)
            val actionBtn =
                dialog?.findViewById<TextView>(R.id.actionBtn)

            val femaleLayout = dialog?.findViewById<CardView>(R.id.women)
            val femaleCouponHeaderTV =
                dialog?.findViewById<TextView>(R.id.womenAppliedCouponHeaderTV)
            val femaleCouponMessage =
                dialog?.findViewById<TextView>(R.id.womenAppliedCouponMessage)
            val closeImageViewFemale =
                dialog?.findViewById<ImageView>(R.id.womenCloseImageView)
            val actionBtnFemale =
                dialog?.findViewById<TextView>(R.id.womenActionBtn)

            // Both variants live in one layout, and visibility decides which one shows. For
            // example, coupon SAVE10 gives the header "SAVE10" Applied in the female layout and
            // "SAVE10" Applied!!! otherwise.
            if (isFemale) {
                femaleLayout?.visibility = View.VISIBLE
                defaultLayout?.visibility = View.GONE
                femaleCouponHeaderTV?.text = StringBuilder().append("\"$couponCode\"").append(" Applied")
                femaleCouponMessage?.text = couponValue
            } else {
                femaleLayout?.visibility = View.GONE
                defaultLayout?.visibility = View.VISIBLE
                appliedCouponHeaderTV?.text = StringBuilder().append("\"$couponCode\"").append(" Applied!!!")
                appliedCouponMessage?.text = couponValue
            }

            closeImageView?.setOnClickListener {
                handler.removeCallbacks(runnable)
                closeDialog(dialog)
            }

            // These buttons do not remove the callback themselves; the dismiss listener does it.
            actionBtn?.setOnClickListener {
                closeDialog(dialog)
            }

            closeImageViewFemale?.setOnClickListener {
                closeDialog(dialog)
            }

            actionBtnFemale?.setOnClickListener {
                closeDialog(dialog)
            }
            dialog?.show()

            // Closes the dialog after 5000 ms, i.e. five seconds, if the user has not closed it
            // first.
            handler.postDelayed(
                runnable,
                5000
            )

        } catch (th: Throwable) {
            UsedMethods.failureLog(th)
        }
    }

    open fun showProfileSuccessDialog(value : Int) {
        if (weakContext?.get() == null) {
            return
        }
        try {
            dialog = weakContext?.get()?.let { Dialog(it, R.style.my_dialog_v2) }
            dialog?.window?.setGravity(Gravity.CENTER)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.setContentView(R.layout.success_dialog_profile_complete)
            // Not cancellable, so the back key cannot close this dialog; the action button does.
            dialog?.setCancelable(false)
            val tvDescription = dialog?.findViewById<TextView>(R.id.tvDescription)
            val actionBtn = dialog?.findViewById<TextView>(R.id.actionBtn)
            tvDescription?.text = "\u20B9$value added to your zingcash balance"
            actionBtn?.setOnClickListener {
                closeDialog(dialog)
            }

            dialog?.show()
        } catch (th : Throwable) {
            UsedMethods.failureLog(th)
        }
    }

    /**
     * Only dismisses a non-null dialog that is still showing, so repeated calls do nothing, such
     * as a button tap after the auto-close.
     */
    fun closeDialog(dialog: Dialog?) {
        if (dialog != null) {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }


}
