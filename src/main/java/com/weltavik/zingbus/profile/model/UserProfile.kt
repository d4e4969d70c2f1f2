/*
 * Holds a user's profile as a mutable data class that @Parcelize makes Parcelable, so it can be
 * passed between Android components in a Bundle or Intent. The mobile number and date of birth are
 * Longs; the wallet amount and both bonuses are Ints.
 */
package com.weltavik.zingbus.profile.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserProfile(var name: String,
                       var email: String,
                       var mobileNo: Long,
                       var zingCashWalletAmount: Int,
                       var referralCode: String,
                       var isReferralUsed: Boolean,
                       var referralBonus: Int,
                       var referrerBonus: Int,
                       var isUserProfileUpdateMarked: Boolean,
                       var gender: String,
                       var dateOfBirth: Long,
                       var profileImg: String) : Parcelable
