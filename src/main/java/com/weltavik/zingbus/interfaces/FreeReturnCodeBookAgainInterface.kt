package com.weltavik.zingbus.interfaces

/**
 * Single callback so implementers decide what rebooking does.
 */
interface FreeReturnCodeBookAgainInterface {
    /**
     * Identify the rebook again btn tap
     */
    fun bookAgain()
}
