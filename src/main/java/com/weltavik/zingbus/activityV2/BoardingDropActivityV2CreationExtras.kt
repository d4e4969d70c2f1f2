package com.weltavik.zingbus.activityV2

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * If the extrasProducer has created extras, use it; otherwise, use
 * the activity's default extras.
 */
class BoardingDropActivityV2CreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A non-null producer always wins, and its extras are never merged with the activity's
        // defaults.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
