package com.weltavik.zingbus.activityV2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Used as a default [ViewModelProvider.Factory] from an [activity].
 */
class BoardingDropActivityV2ViewModelFactory(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    /**
     * Resolved on every call rather than captured when this object is built.
     */
    override fun invoke() = activity.defaultViewModelProviderFactory
}
