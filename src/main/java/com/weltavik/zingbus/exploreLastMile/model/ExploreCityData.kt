/*
 * Groups a city name with its optional list of location entries.
 */
package com.weltavik.zingbus.exploreLastMile.model

class ExploreCityData {
    var cityName:String=""
    var dataList:List<ExploreLocationData>?=null
}
