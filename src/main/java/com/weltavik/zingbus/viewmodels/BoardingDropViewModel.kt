package com.weltavik.zingbus.viewmodels

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

const val unAuth = "unauthorized"

/**
 * Top-level, so code in this package shares one dispatcher reference.
 */
val IO: CoroutineDispatcher = Dispatchers.IO
