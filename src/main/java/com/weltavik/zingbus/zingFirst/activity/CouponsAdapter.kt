/*
 * Shows a user's purchased coupons in a RecyclerView, one row per ZingFirstItemModel. Each bind
 * picks one of three states from the item's fields: expired, used or active. Each state sets
 * colours, a badge, a logo and a date line, and only active rows can copy the coupon code to the
 * clipboard. Dates come from epoch milliseconds and are formatted with a fixed +05:30 offset.
 */
package com.weltavik.zingbus.zingFirst.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.weltavik.zingbus.R
import com.weltavik.zingbus.databinding.AdapterPurshasedCouponsBinding
import com.weltavik.zingbus.zingFirst.response.storeResponse.ZingFirstItemModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class CouponsAdapter (
    var context: Context,
    var list: ArrayList<ZingFirstItemModel>,

    ) :RecyclerView.Adapter<CouponsAdapter.ViewHolder>(){


    class ViewHolder(
        var binding: AdapterPurshasedCouponsBinding,
        itemView: View
    ) : RecyclerView.ViewHolder(itemView)
    {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponsAdapter.ViewHolder {
        // The cast succeeds only while adapter_purshased_coupons generates
        // AdapterPurshasedCouponsBinding, and any other layout throws ClassCastException.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_purshased_coupons, parent, false
        ) as AdapterPurshasedCouponsBinding

        val view = binding.getRoot()
        return ViewHolder(binding,view)
    }

    override fun onBindViewHolder(holder: CouponsAdapter.ViewHolder, position: Int) {

        holder.binding.tvCouponCode.setText(list.get(position).coupon.couponCode)

        // The type match is exact and case-sensitive. PERCENTAGE with value 10 and maxDiscount 100
        // shows "Get flat 10% OFF" with "upto ₹100" on the next line. Any other type with value 50
        // shows "Get flat ₹50 OFF".
        if(list.get(position).coupon.couponType.equals("PERCENTAGE"))
        {
            holder.binding.tvCouponOffer.setText("Get flat "+list.get(position).coupon.couponValue.toString()+"% OFF \n upto ₹"+list.get(position).coupon.maxDiscount.toString())
        }
        else{

            holder.binding.tvCouponOffer.setText("Get flat ₹"+list.get(position).coupon.couponValue.toString()+" OFF")
        }

        // Dates are shown in IST
        val date = Date(list.get(position).createdOn)
        // Month names follow the device's default locale. Because of the fixed offset, a purchase
        // at 20:00 UTC appears under the next calendar day.
        val format = SimpleDateFormat("dd MMM, yyyy")
        format.setTimeZone(TimeZone.getTimeZone("GMT+05:30"))
        val dateString = format.format(date)

        holder.binding.purchaseDateTv.setText("Purchased on \n "+dateString)

        val currentTime = System.currentTimeMillis()
        // Recycled holders may come from an active row. Without this reset, an expired or used row
        // would keep the copy icon and copy on tap.
        holder.binding.tvCouponCode.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        holder.binding.tvCouponCode.setOnClickListener(null)

        // Expiry is checked before usage, so a coupon that is both expired and used shows only
        // "Expired".
        if(list.get(position).expiresOn<currentTime)
        {
            holder.binding.tvCouponCode.setTextColor(ContextCompat.getColor(context, R.color.CheckoutGray))
            holder.binding.expiryDate.setText("Expired")
            // This reuses the same +05:30 formatter and replaces the "Purchased on" text set
            // above.
            val dateStringExpires = format.format(Date(list.get(position).expiresOn))
            holder.binding.purchaseDateTv.setText("Expired on \n "+dateStringExpires)
            holder.binding.expiryDate.setTextColor(ContextCompat.getColor(context,R.color.redref))
            holder.binding.expiryDate.background = ContextCompat.getDrawable(context, R.drawable.rounded_red_bg)
            holder.binding.imgLogo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.grey_zing_logo))

        }
        else if(list.get(position).isCouponUsed)
        {


            holder.binding.tvCouponCode.setTextColor(ContextCompat.getColor(context, R.color.CheckoutGray))
            holder.binding.expiryDate.setText("Used")
            // dateOfLastUsed is shown exactly as stored, with no date formatting.
            holder.binding.purchaseDateTv.setText("Used on \n "+list.get(position).dateOfLastUsed)
            holder.binding.expiryDate.setTextColor(ContextCompat.getColor(context,R.color.green))
            holder.binding.expiryDate.background = ContextCompat.getDrawable(context, R.drawable.rounded_green_bg)
            holder.binding.imgLogo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.grey_zing_logo))
        }
        else{
            holder.binding.tvCouponCode.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.ic_copy, 0)
            holder.binding.tvCouponCode.setTextColor(ContextCompat.getColor(context, R.color.bpurple))
            // The day count comes straight from expireInNoOfDays and is not computed from
            // expiresOn.
            holder.binding.expiryDate.setText("Expires in "+list.get(position).expireInNoOfDays.toString()+" days")
            holder.binding.expiryDate.setTextColor(ContextCompat.getColor(context,R.color.redref))
            holder.binding.expiryDate.background = ContextCompat.getDrawable(context, R.drawable.rounded_red_bg)
            holder.binding.imgLogo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_zing_logo))
            // Tapping an active coupon code copies it to the clipboard
            holder.binding.tvCouponCode.setOnClickListener(View.OnClickListener {

                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The label "couponCode" is only the clip's description; the pasted text is the
                // code itself.
                val clip = ClipData.newPlainText("couponCode", list.get(position).coupon.couponCode)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context, context.getString(R.string.code_copied_to_clipboard), Toast.LENGTH_SHORT).show()

            })
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The ID equals the position, so a row's ID changes whenever items are inserted or removed
     * before it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
