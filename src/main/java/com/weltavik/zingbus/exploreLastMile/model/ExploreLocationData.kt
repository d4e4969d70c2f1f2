/*
 * One location: a name, a url and an optional list of activity entries.
 */
package com.weltavik.zingbus.exploreLastMile.model

class ExploreLocationData {
    var locationName:String=""
    var url:String=""
    var dataList:List<ActivityData>?=null
}
