/*
 * Shows the referral program's terms screen. It reads reward amounts, a referral limit and support
 * contact details from the launching intent's extras and puts them into fixed sentences in the
 * bound text views, and the back button closes the screen.
 */
package com.weltavik.zingbus.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.weltavik.zingbus.databinding.ActivityReferralTermsConditionBinding

class ReferralTermsConditionActivity : AppCompatActivity() {


    /**
     * Nullable because it is only assigned in onCreate; every later access goes through safe
     * calls, so a missing view in the layout skips that assignment instead of crashing.
     */
    private var binding: ActivityReferralTermsConditionBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReferralTermsConditionBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // Each int extra falls back to 0 when its key is absent, so a caller that omits a value
        // makes the text show 0 rather than fail.
        val zingcashReferee = intent?.getIntExtra("zingcashReferee",0)

        val zingcashReferrer = intent?.getIntExtra("zingcashReferrer",0)

        val referAndEarn = intent?.getIntExtra("referAndEarn",0)

        val additionalCashRewardUpto = intent?.getIntExtra("additionalCashRewardUpto",0)

        val referLimit = intent?.getIntExtra("referLimit",0)

        val additionalCashRewardPercentage = intent?.getIntExtra("additionalCashRewardPercentage",0)

        // Read as a Long because phone numbers exceed the Int range; a missing key shows 0 in the
        // contact sentence.
        val supportMobileNo = intent?.getLongExtra("supportMobileNo",0)

        // No default here: an absent key gives null, and the string template below then prints the
        // word null.
        val supportEmail= intent?.getStringExtra("supportEmail")

        val additionalCashRewardValidity = intent?.getIntExtra("additionalCashRewardValidity",0)

        val singleBookingCashReward = intent?.getIntExtra("singleBookingCashReward",0)


        binding?.tvFirstReferralReward?.text =  "Once the referee completes the signup process and enters the referrer's unique code, " +
                "the referee will receive $zingcashReferee and the referrer will receive $zingcashReferrer in Zingcash credited to their Zingbus wallet."
        binding?.tvContact?.text = "For any queries or clarifications related to the Program, please reach out to our customer support at " +
                "$supportEmail or call our WhatsApp support line at $supportMobileNo"

        binding?.head?.text = "Terms and Conditions for zingbus App Referral Program:"

        // Example: with singleBookingCashReward 100 and referLimit 10 the text reads "Referrer
        // receives ₹100 in cash ... A user can refer up to 10 friends".
        binding?.tvThirdReferralRewards?.text = "After successful signup, Once the referee completes the first booking, " +
                "Referrer receives ₹${singleBookingCashReward} in cash in their bank account. A user can refer up to $referLimit friends"

        binding?.backBtn?.setOnClickListener { finish() }

    }
}
