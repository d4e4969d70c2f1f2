/*
 * Top-level explore payload: an optional list of states plus optional FAQ entries.
 */
package com.weltavik.zingbus.exploreLastMile.model

import com.weltavik.zingbus.Model.Faq

class ExploreData {
    var dataList:List<ExploreStateData>?=null
    var faq:List<Faq>?=null
}
