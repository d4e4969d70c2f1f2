package com.weltavik.zingbus.login.ui

/**
 * Bundle key under which an item count is passed.
 */
const val ARG_ITEM_COUNT = "item_count"
