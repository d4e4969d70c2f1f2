/*
 * One state: a name, an enable flag that starts false, and an optional list of cities.
 */
package com.weltavik.zingbus.exploreLastMile.model

class ExploreStateData {
    var stateName:String=""
    var isEnable:Boolean=false
    var dataList:List<ExploreCityData>?=null
}
