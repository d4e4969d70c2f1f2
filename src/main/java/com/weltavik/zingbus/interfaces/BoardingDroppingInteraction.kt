/*
 * Five no-argument tap callbacks, three named for boarding and two for dropping, that an
 * implementer receives.
 */
package com.weltavik.zingbus.interfaces

interface BoardingDroppingInteraction {
    fun didTapOnCurrentLocBoarding()
    fun didTapOnNearestBoardingStn()
    fun didTapOnBoardingCurrentLocCloseIcon()
    fun didTapOnNearestDroppingStn()
    fun didTapOnDroppingCurrentLocCloseIcon()
}
