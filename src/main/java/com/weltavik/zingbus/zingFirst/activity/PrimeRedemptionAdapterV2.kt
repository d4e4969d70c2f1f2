/*
 * Lists Zing Prime redemptions, showing each item's validity status, payment description and
 * purchase or redeem date. The status field sets the icon and the validity wording. The
 * transaction mode together with the paid amount sets the payment text, and the mode alone sets
 * the date label.
 */
package com.weltavik.zingbus.zingFirst.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.weltavik.zingbus.R
import com.weltavik.zingbus.databinding.V2ZingprimeRedemptionDetailItemBinding
import com.weltavik.zingbus.zingFirst.response.primeRedemptionModel.ZingPrimeRedemptionModel

class PrimeRedemptionAdapterV2 (
    var context: Context,
    var data: List<ZingPrimeRedemptionModel>
    ) : RecyclerView.Adapter<PrimeRedemptionAdapterV2.ViewHolder>(){


    class ViewHolder(
        var binding: V2ZingprimeRedemptionDetailItemBinding,
        itemView: View
    ) : RecyclerView.ViewHolder(itemView){

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrimeRedemptionAdapterV2.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.v2_zingprime_redemption_detail_item, parent, false
        ) as V2ZingprimeRedemptionDetailItemBinding

        val view = binding.getRoot()
        return PrimeRedemptionAdapterV2.ViewHolder(binding,view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: PrimeRedemptionAdapterV2.ViewHolder, position: Int) {

        // Rows are never reused, so no field needs resetting from an earlier item, but each new
        // row inflates a fresh view.
        holder.setIsRecyclable(false);

        // The item is read through the holder's absolute position rather than the position
        // parameter.
        val model = data.get(holder.getAbsoluteAdapterPosition())

        // Any status other than exactly "EXPIRED", including null, shows the active icon and
        // "till".
        if(model.status == "EXPIRED"){
            holder.binding.activeIc.visibility = View.GONE
            holder.binding.expiredIc.visibility = View.VISIBLE
            holder.binding.validityDateTv.text = "on "+model.expiryDate
        }
        else
        {
            holder.binding.expiredIc.visibility = View.GONE
            holder.binding.activeIc.visibility = View.VISIBLE
            holder.binding.validityDateTv.text = "till "+model.expiryDate
        }

        // ZINGCASH with 50 shows "50 zingcash" and with 0 shows nothing. PG with 199 shows "₹199"
        // and with 0 shows "Free". CODE shows the applied code. Any other mode leaves zingcashText
        // untouched.
        if(model.transactionMode == "ZINGCASH"){

            if(model.paidAmount>0){
                holder.binding.zingcashText.text = model.paidAmount.toString()+" zingcash"
            }
            else{
                holder.binding.zingcashText.text = ""
            }
        }
        else if(model.transactionMode == "PG"){

            if(model.paidAmount>0){
                holder.binding.zingcashText.text = "₹"+model.paidAmount.toString()
            }
            else{
                holder.binding.zingcashText.text = "Free"
            }

        }
        else if(model.transactionMode == "CODE"){
            holder.binding.zingcashText.text = model.codeApplied
        }

        // Only CODE purchases read "Purchased on"; all other modes read "Redeemed on".
        if(model.transactionMode == "CODE"){
            holder.binding.redeemDateTv.text = "Purchased on "+model.dateOfPurchase
        }
        else{
            holder.binding.redeemDateTv.text = "Redeemed on "+model.dateOfPurchase
        }

    }

}
