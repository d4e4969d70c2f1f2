/*
 * Pairs a String path with a String type, and both take part in data class equality.
 */
package com.weltavik.zingbus.Model

data class HomeStoriesModel(var path:String,var type:String)
