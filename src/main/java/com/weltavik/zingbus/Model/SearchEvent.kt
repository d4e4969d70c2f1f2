package com.weltavik.zingbus.Model

/**
 * The service type picked for a search ("zingbus", "valuebus" or "" for both).
 */
class SearchEvent(var type: String)
