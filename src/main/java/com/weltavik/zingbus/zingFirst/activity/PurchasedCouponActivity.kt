/*
 * Portrait-only screen that lists reward coupons from ZingFirstStorage using CouponsAdapter, with
 * a back button that closes it.
 */
package com.weltavik.zingbus.zingFirst.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.weltavik.zingbus.R
import com.weltavik.zingbus.databinding.ActivityPurchasedCouponBinding
import com.weltavik.zingbus.zingFirst.response.storeResponse.ZingFirstItemModel
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage

class PurchasedCouponActivity: AppCompatActivity() {

    var binding: ActivityPurchasedCouponBinding? = null
    var couponAdapter: CouponsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            R.layout.activity_purchased_coupon
        ) as ActivityPurchasedCouponBinding
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

        // The storage field below is initialised during construction, before onCreate runs, so it
        // is already set here.
        if (zingFirstStorage?.getRewardCoupon() != null) {

            val rewardCoupon = zingFirstStorage?.getRewardCoupon()
            // If the stored value is not an ArrayList, the adapter is null and the list shows
            // nothing. The element type is erased at runtime, so only the ArrayList class is
            // checked.
            couponAdapter = if (rewardCoupon is ArrayList<ZingFirstItemModel>) CouponsAdapter(
                this@PurchasedCouponActivity,
                rewardCoupon
            ) else null

            binding?.rvCoupons?.setAdapter(couponAdapter)
        }


        binding?.imgBack?.setOnClickListener(View.OnClickListener {
            finish()
        })
    }

    /**
     * A new storage object is created for each activity instance.
     */
    private var zingFirstStorage: ZingFirstStorage? = ZingFirstStorage()

}
