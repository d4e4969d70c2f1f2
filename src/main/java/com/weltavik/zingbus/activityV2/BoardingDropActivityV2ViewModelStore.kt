package com.weltavik.zingbus.activityV2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Used as a default [ViewModelStore] from an [activity].
 */
class BoardingDropActivityV2ViewModelStore(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    /**
     * Looked up on each invocation, not held from construction time.
     */
    override fun invoke() = activity.viewModelStore
}
