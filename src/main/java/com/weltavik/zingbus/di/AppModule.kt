/*
 * Declares a top-level shared-preferences name constant for the di package.
 */
package com.weltavik.zingbus.di

    const val SHARED_PREF_NAME = ""
