/*
 * Builds the pages of a ViewPager carousel of offers. Each page inflates an offer card and fills
 * in its title and description. It then picks either coupon-code text or label text, plus a
 * background, tag color and icon for the offer's category. Tapping the copy icon logs an analytics
 * event and puts the offer code on the clipboard. Tapping the card logs two events and opens
 * DetailActivity with the offer attached. The page view itself serves as the page key, so
 * isViewFromObject and destroyItem both cast that key to RelativeLayout.
 */
package com.weltavik.zingbus.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter

import com.weltavik.zingbus.Model.AllOffersResponse.Data
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.activity.DetailActivity
import com.weltavik.zingbus.cleverTap.CTUtility

/**
 * Every page build and click reads list at call time; mobileNumber is used only in the card-click
 * analytics map.
 */
class OfferForYouAdapter(
    val context: Context,
    var list: List<Data>,
    val mobileNumber: String
) : PagerAdapter() {

    /**
     * Reads list.size on every call, so the page count follows whatever list currently refers to.
     */
    override fun getCount(): Int {
        return list.size
    }

    /**
     * Pages are matched by identity, because instantiateItem returns the inflated view as the key.
     * The cast requires the root of adapter_offers_for_you to be a RelativeLayout.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object` as RelativeLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val mLayoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The view is inflated with attachToRoot false and added to the container by hand at the
        // end of this method.
        val itemView: View = mLayoutInflater.inflate(R.layout.adapter_offers_for_you, container, false)

        val tvOfferType = itemView.findViewById(R.id.tvOfferType) as TextView
        val imgOfferType = itemView.findViewById(R.id.imgOfferType) as ImageView
        val tvOffersType = itemView.findViewById(R.id.tvOffersType) as TextView
        val imgOffersType = itemView.findViewById(R.id.imgOffersType) as ImageView
        val clOfferBg = itemView.findViewById(R.id.clOfferBg) as ConstraintLayout
        val clOfferType = itemView.findViewById(R.id.clOfferType) as ConstraintLayout
        val clOffersType = itemView.findViewById(R.id.clOffersType) as ConstraintLayout
        val tvOfferTitle = itemView.findViewById(R.id.tvOfferTitle) as TextView
        val tvOfferDescription = itemView.findViewById(R.id.tvOfferDescription) as TextView
        val tvCouponCode = itemView.findViewById(R.id.tvCouponCode) as TextView
        val imgCopy = itemView.findViewById(R.id.imgCopy) as ImageView

        tvOfferTitle.setText(list[position].title)
        tvOfferDescription.setText(list[position].description)

        // The type is compared ignoring case, so "coupon" also matches. A null or other type hides
        // the copy icon and shows labelInfo instead of the code.
        if ("COUPON".equals(list.get(position).type, true))
        {
            tvCouponCode.setText("Coupon Code : ${list.get(position).code}")
            imgCopy.visibility = View.VISIBLE
        }
        else
        {
            imgCopy.visibility = View.GONE
            tvCouponCode.setText(list.get(position).labelInfo)
        }

        // Category is matched ignoring case. ZINGBUS, MARKETPLACE, SUV and FORYOU fill the
        // clOffersType block with white text. PAYMENTOFFER and SPECIALOFFER fill the clOfferType
        // block and give it its own rounded background. A category matching none of these keeps
        // the inflated layout's defaults.
        if ("ZINGBUS".equals(list.get(position).category, true))
        {
            clOfferType.visibility = View.GONE
            clOffersType.visibility = View.VISIBLE
            tvOffersType.setTextColor(ContextCompat.getColor(context, R.color.white))
            clOfferBg.background = ContextCompat.getDrawable(context, R.drawable.ic_offer_for_you_zingbus)
            tvOffersType.setText(list.get(position).offerTag)
            imgOffersType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.zingbus_ride_active_ic))
        }else if ("MARKETPLACE".equals(list.get(position).category, true))
        {
            clOfferType.visibility = View.GONE
            clOffersType.visibility = View.VISIBLE
            tvOffersType.setTextColor(ContextCompat.getColor(context, R.color.white))
            clOfferBg.background = ContextCompat.getDrawable(context, R.drawable.ic_offer_for_you_valuebus)
            tvOffersType.setText(list.get(position).offerTag)
            imgOffersType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_valuebus_offer_detail))
        }
        else if ("SUV".equals(list.get(position).category, true))
        {
            clOfferType.visibility = View.GONE
            clOffersType.visibility = View.VISIBLE
            tvOffersType.setTextColor(ContextCompat.getColor(context, R.color.white))
            clOfferBg.background = ContextCompat.getDrawable(context, R.drawable.ic_offer_for_you_suv)
            tvOffersType.setText(list.get(position).offerTag)
            imgOffersType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.zingbus_ride_active_ic))
        }
        else if ("PAYMENTOFFER".equals(list.get(position).category, true))
        {
            clOfferType.visibility = View.VISIBLE
            clOffersType.visibility = View.GONE
            clOfferType.background = ContextCompat.getDrawable(context, R.drawable.payment_rounded_corner)
            tvOfferType.setTextColor(ContextCompat.getColor(context, R.color.white))
            clOfferBg.background = ContextCompat.getDrawable(context, R.drawable.ic_offer_for_you_payment)
            tvOfferType.setText(list.get(position).offerTag)
            imgOfferType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_credit_card_payment))
        }
        else if ("SPECIALOFFER".equals(list.get(position).category, true))
        {
            clOfferType.visibility = View.VISIBLE
            clOffersType.visibility = View.GONE
            clOfferType.background = ContextCompat.getDrawable(context, R.drawable.special_rounded_corner)
            tvOfferType.setTextColor(ContextCompat.getColor(context, R.color.colorBrown1))
            clOfferBg.background = ContextCompat.getDrawable(context, R.drawable.ic_offer_for_you_special)
            tvOfferType.setText(list.get(position).offerTag)
            imgOfferType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_offer_detail))
        }
        else if ("FORYOU".equals(list.get(position).category, true))
        {
            clOfferType.visibility = View.GONE
            clOffersType.visibility = View.VISIBLE
            tvOffersType.setTextColor(ContextCompat.getColor(context, R.color.white))
            clOfferBg.background = ContextCompat.getDrawable(context, R.drawable.ic_for_you_offer_bg)
            tvOffersType.setText(list.get(position).offerTag)
            imgOffersType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_for_you_zingbus_logo))
        }

        // The captured position is read against list when the icon is tapped, not when the page is
        // built.
        imgCopy.setOnClickListener {
            var offersCopyCodeClicked  = HitEventHelper()
            // Event keys start from a fresh EventMaster, with "Home Screen" stored under the key
            // that HitEventHelper.getViewFrom returns.
            var eh = offersCopyCodeClicked.addKeyForEvents(EventMaster(), HitEventHelper.getViewFrom(), "Home Screen")
            offersCopyCodeClicked.hitEvent("Offers Copy Code Clicked", eh)

            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
            val clip = android.content.ClipData.newPlainText("Copied code", list.get(position).code)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, "Coupon code Copied", Toast.LENGTH_LONG).show()
        }


        clOfferBg.setOnClickListener {

            var offersBannerClicked  = HitEventHelper()
            var eh = offersBannerClicked.addKeyForEvents(EventMaster(), HitEventHelper.getViewFrom(), "Home Screen")
            // offer_category is added to the map returned by the first call, so the sent event
            // carries both keys.
            var ehCategory = offersBannerClicked.addKeyForEvents(eh, "offer_category", list.get(position).category)
            offersBannerClicked.hitEvent("Offers Banner Clicked", ehCategory)


            // A failure in the CleverTap event is logged through failureLog and caught, so the
            // detail screen still opens. offer_code becomes an empty string when code is null.
            try {
                var mapDetails: HashMap<String, Any> = HashMap<String, Any>()
                mapDetails.put("view_from", "Homepage")
                mapDetails.put("mobile_number", mobileNumber)
                mapDetails.put("offer_code", list.get(position).code?:"")
                mapDetails.put("offer_title", list.get(position).title)
                CTUtility.hitEvent("Offer Card Clicked", mapDetails)
            } catch (t: Throwable) {
                UsedMethods.failureLog(t)
            }

            val bundle = Bundle()
            val ad = list.get(position)
            // putSerializable accepts the offer only because Data is Serializable. DetailActivity
            // gets it under "offerDetail", next to "whichFragment" = "OfferDetailsFragment".
            bundle.putSerializable("offerDetail", ad)
            val inte = Intent(context, DetailActivity::class.java)
            inte.putExtra("whichFragment", "OfferDetailsFragment")
            inte.putExtras(bundle)
            context.startActivity(inte)
        }

        // The PagerAdapter contract leaves attaching the page to the adapter. The returned view
        // then serves as the key for isViewFromObject and destroyItem.
        container.addView(itemView)

        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // This reverses the addView in instantiateItem, and it relies on the same RelativeLayout
        // root as isViewFromObject.
        container.removeView(`object` as RelativeLayout)
    }
}
