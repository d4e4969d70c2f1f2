/*
 * Holds an Int path plus title, location and venture strings, all reassignable.
 */
package com.weltavik.zingbus.Model

data class ClimesTopProjectModel(var path:Int,var title:String,var location:String,var venture:String)
